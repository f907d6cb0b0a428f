/*
 * Gives EventBus a precomputed table of subscriber methods so that registering these activities
 * and fragments needs no reflective scan. The static block fills a map keyed by subscriber class
 * once, when the class loads; putIndex stores one entry per class. getSubscriberInfo answers the
 * lookup EventBus makes when an object registers. Every entry asks EventBus to check superclasses
 * too, and every listed method is delivered on the main thread.
 */
package com.example.farmingmasterymaster;

import com.example.farmingmasterymaster.event.FodderEvent;
import com.example.farmingmasterymaster.event.ForumRefreshEvent;
import com.example.farmingmasterymaster.event.LocationRefreshEvent;
import com.example.farmingmasterymaster.event.LoginEvent;
import com.example.farmingmasterymaster.event.PostPriceEvent;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.event.VipEvent;
import com.example.farmingmasterymaster.ui.analysis.activity.FodderListActivity;
import com.example.farmingmasterymaster.ui.home.fragment.MainFragment;
import com.example.farmingmasterymaster.ui.home.fragment.MainNewFragment;
import com.example.farmingmasterymaster.ui.home.fragment.MyCenterFragment;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForCityActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForProvinceActivity;
import com.example.farmingmasterymaster.ui.main.fragment.AttentionFragment;
import com.example.farmingmasterymaster.ui.main.fragment.HotFragment;
import com.example.farmingmasterymaster.ui.main.fragment.NewestFragment;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; a later putIndex for the same class replaces the earlier entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The trailing 0 and true mean priority 0 and sticky delivery. On registration the
        // fragment also receives the last PostPriceEvent posted as sticky, not only events posted
        // afterwards.
        putIndex(new SimpleSubscriberInfo(MainNewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", LocationRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rerefreshPostPrice", PostPriceEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Each name must match a method on the class that takes the given event type, because
        // EventBus resolves it by name and parameter. Here the VipEvent handler uses the name
        // refrshLocation.
        putIndex(new SimpleSubscriberInfo(VipActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", VipEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", LocationRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rerefreshPostPrice", PostPriceEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // AttentionFragment, HotFragment and NewestFragment each have a sticky ForumRefreshEvent
        // handler. A refresh posted as sticky therefore reaches each of them even when the
        // fragment registers after the post.
        putIndex(new SimpleSubscriberInfo(AttentionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshAttentionLocation", ForumRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(HotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshHotLocation", ForumRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(NewestFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshNewLocation", ForumRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(PersonInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", UserInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LocationForCityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", LocationRefreshEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", UserInfoEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FodderListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", FodderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", LoginEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LocationForProvinceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refrshLocation", LocationRefreshEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Takes the key from the info object itself, so an entry's key always matches the class it
     * describes.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not in the map, which tells EventBus this index has no data
        // for it. The if and else branches give the same result as returning the lookup directly.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
