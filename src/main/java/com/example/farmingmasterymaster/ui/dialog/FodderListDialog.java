/*
 * Shows a dialog of fodder in six category tabs, lets the user tick items in each tab, and hands
 * the collected choices back through the OnClickListener callbacks. Choosing a tab by tap or
 * horizontal fling updates type, redraws the tab strip and calls postData with the new type. Data
 * then passed to setData is routed by the current type: to the plain list, or for type 5 to the
 * swipe-to-delete list, with earlier ticks restored. Each tick is recorded by addParams in a
 * per-type map keyed by adapter position, and choiceParams maps each type string to that map. The
 * title bar's right button hands choiceParams to choiceData; swipe deletes go out through
 * postDelItem and come back through delPosition.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.FooderListTitleBean;
import com.example.farmingmasterymaster.ui.analysis.activity.AddFodderActivity;
import com.example.farmingmasterymaster.utils.DisplayUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The dialog is also the touch listener of the plain item list, so horizontal flings over that
 * list switch tabs the same way as flings over the dialog itself.
 */
public class FodderListDialog extends Dialog implements View.OnTouchListener {
    /**
     * Type of the current tab as a string "1" to "6". It selects which per-type map addParams and
     * handlerData use, and when it is "5" setData fills the swipe list instead of the plain list.
     */
    private String type = "1";
    /**
     * Minimum horizontal travel, in pixels, between the first and last points of a fling for it to
     * switch tabs; it is compared against raw MotionEvent x differences.
     */
    protected static final float FLIP_DISTANCE = 100;
    private GestureDetector gestureDetector;
    /**
     * Maps a type string to that type's map of selected items. addParams stores paramsN under its
     * type on every toggle, so both refer to the same inner map object.
     */
    private Map<String, Map> choiceParams;//保存的参数

    /**
     * Per-type selections for types 1 to 6, each keyed by the item's adapter position in the list
     * shown for that type; a present key means that row is ticked. Positions, not ids, are stored,
     * so a reloaded list must keep the same order for handlerData to restore ticks onto the same
     * rows.
     */
    private Map<Integer, FooderListBean> params1;
    private Map<Integer, FooderListBean> params2;
    private Map<Integer, FooderListBean> params3;
    private Map<Integer, FooderListBean> params4;
    private Map<Integer, FooderListBean> params5;
    private Map<Integer, FooderListBean> params6;
    private RecyclerView rlvTitle;
    /**
     * Plain list for every type except 5. The swipe list for type 5 is looked up locally in
     * initRecylerView and is reached afterwards through swipeAdapter.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter of the horizontal tab strip, holding the six FooderListTitleBean entries from
     * setTitleData.
     */
    private BaseQuickAdapter titelAdapter;
    private BaseQuickAdapter listAdapter;
    /**
     * Adapter of the swipe-to-delete list used while type is "5". It binds rows with the same
     * layout and method as listAdapter.
     */
    private BaseQuickAdapter swipeAdapter;
    private OnClickListener onClickListener;
    private String status;
    private Context mContext;
    private View contentView;
    /**
     * Builds the whole view tree in the constructor, before onCreate, so setData and setType can
     * fill adapters before the dialog is first shown. The gesture detector is created after
     * init(), which works because the touch handlers installed by init() read the gestureDetector
     * field only when an event arrives.
     */
    public FodderListDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        contentView = init();
        initGestureDetetor(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs when the dialog is first shown and creates any per-type map that is still
        // missing. Maps passed to setChoiceParams before the first show are kept.
        if (choiceParams == null) choiceParams = new HashMap<>();
        if (params1 == null) params1 = new HashMap<>();
        if (params2 == null) params2 = new HashMap<>();
        if (params3 == null) params3 = new HashMap<>();
        if (params4 == null) params4 = new HashMap<>();
        if (params5 == null) params5 = new HashMap<>();
        if (params6 == null) params6 = new HashMap<>();
        this.setCanceledOnTouchOutside(true);
        // init() already ran in the constructor, so the view built there is set as content and
        // data given to setData before this point is shown.
        setContentView(contentView);
    }

    /**
     * Only onFling acts; every other callback reports the event as not handled. A horizontal fling
     * longer than FLIP_DISTANCE moves to the neighbouring tab in the strip order built by
     * setTitleData (types 1, 2, 3, 4, 6, 5), and vertical flings are left unhandled.
     */
    private void initGestureDetetor(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
                    // Returning false for the down event keeps the detector's result false at the
                    // start of a gesture, so the RecyclerView handlers that consult it do not take
                    // over the down, and the lists can still scroll or take item clicks.
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Finger moved left by more than FLIP_DISTANCE: advance to the tab on the
                        // right. The first switch turns the current type into a code and the
                        // second applies it; for example type "4" gives code 2, which selects type
                        // 6, the fifth tab.
                        if (e1.getX() - e2.getX() > FLIP_DISTANCE) {//向左滑动
                            LogUtils.e("最右边");
                            // Stays -1 for a type outside "1" to "6"; then no case of the next
                            // switch matches, so nothing changes, yet the fling is still reported
                            // as handled.
                            int index = -1;
                            switch (type) {
                                case "1":
                                    index = 5;
                                    break;
                                case "2":
                                    index = 4;
                                    break;
                                case "3":
                                    index = 3;
                                    break;
                                case "4":
                                    index = 2;
                                    break;
                                case "5":
                                    index = 0;
                                    break;
                                case "6":
                                    index = 1;
                                    break;
                            }
                            switch (index) {
                                // Code 0 comes from type 5, the last tab, so only a toast is shown
                                // and the strip is scrolled to its last position, 5.
                                case 0:
                                    ToastUtils.showToast("已经是最右边");
                                    if (EmptyUtils.isNotEmpty(rlvTitle)) {
                                        rlvTitle.scrollToPosition(5);
                                    }
                                    break;
                                case 1:
                                    if (EmptyUtils.isNotEmpty(rlvTitle)) {
                                        rlvTitle.scrollToPosition(4);
                                    }
                                    type = String.valueOf(5);
                                    changeTitle(5);
                                    break;
                                case 2:
                                    type = String.valueOf(6);
                                    changeTitle(6);
                                    break;
                                case 3:
                                    type = String.valueOf(4);
                                    changeTitle(4);
                                    break;
                                case 4:
                                    type = String.valueOf(3);
                                    changeTitle(3);
                                    break;
                                case 5:
                                    type = String.valueOf(2);
                                    changeTitle(2);
                                    break;
                            }
                            return true;
                        } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {//向右滑动
                            LogUtils.e("最左边");
                            int index = -1;
                            switch (type) {
                                case "1":
                                    index = 0;
                                    break;
                                case "2":
                                    index = 1;
                                    break;
                                case "3":
                                    index = 2;
                                    break;
                                case "4":
                                    index = 3;
                                    break;
                                case "5":
                                    index = 4;
                                    break;
                                case "6":
                                    index = 5;
                                    break;
                            }
                            // Code 0 is type 1, the first tab, which only shows a toast and
                            // scrolls the strip to its start; every other code calls changeTitle
                            // with the preceding type.
                            switch (index) {
                                case 0:
                                    //已经是最左边了
                                    ToastUtils.showToast("已经是最左边");
                                    if (EmptyUtils.isNotEmpty(rlvTitle)) {
                                        rlvTitle.scrollToPosition(0);
                                    }
                                    break;
                                case 1:
                                    type = String.valueOf(1);
                                    changeTitle(1);
                                    if (EmptyUtils.isNotEmpty(rlvTitle)) {
                                        rlvTitle.scrollToPosition(1);
                                    }
                                    break;
                                case 2:
                                    type = String.valueOf(2);
                                    changeTitle(2);
                                    break;
                                case 3:
                                    type = String.valueOf(3);
                                    changeTitle(3);
                                    break;
                                case 4:
                                    type = String.valueOf(6);
                                    changeTitle(6);
                                    break;
                                case 5:
                                    type = String.valueOf(4);
                                    changeTitle(4);
                                    break;
                            }
                            return true;
                        } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {//向上滑动
                            return false;
                        } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {//向下滑动
                            return false;
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * 切换title
     */
    private void changeTitle(int selectType) {
        // Marks the tab whose type equals selectType, tells the listener, and switches the body
        // between the plain list and, for type 5, the swipe list plus the add-fodder button.
        // Callers set type first, so data the listener sends back through setData already sees the
        // new type. Nothing happens, not even the listener call, when the tab strip has no data;
        // the constructor fills it through setTitleData.
        if (titelAdapter != null && titelAdapter.getData() != null && titelAdapter.getData().size() > 0) {
            List<FooderListTitleBean> data = titelAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (selectType == data.get(i).getType()) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
            if (EmptyUtils.isNotEmpty(onClickListener)) {
                onClickListener.postData(String.valueOf(selectType));
            }
            titelAdapter.notifyDataSetChanged();
            // Type 5 is the custom category. Views are looked up by id in contentView because the
            // local view references of initRecylerView are not kept as fields.
            boolean custom = selectType == 5;
            contentView.findViewById(R.id.ll_content_del).setVisibility(custom ? View.VISIBLE : View.GONE);
            contentView.findViewById(R.id.ll_content).setVisibility(custom ? View.GONE : View.VISIBLE);
            contentView.findViewById(R.id.tb_add_fodder).setVisibility(custom ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Touches on the dialog that no child consumed go to the gesture detector, so a fling over
     * empty dialog space also switches tabs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (EmptyUtils.isNotEmpty(gestureDetector)) {
            return gestureDetector.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Installed on the plain item list. A recognised horizontal fling is reported as consumed,
     * while other events go on to the list's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
    /**
     * 初始化控件
     */
    private View init() {
        // The returned root is kept in contentView; onCreate sets it as the dialog content and
        // changeTitle looks up its panels in it.
        View view = View.inflate(mContext, R.layout.dialog_add_fodder, null);
        initRecylerView(view);
        return view;
    }

    /**
     * Runs the normal dispatch, then reports every event as handled whatever value super returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Looks up the dialog's views, creates the three adapters and wires all listeners. It runs
     * from the constructor, so nothing here may depend on onCreate having run. Both lists share
     * one row layout and binder; the visibility of their containers decides which one the user
     * sees.
     */
    private void initRecylerView(View view) {
        TitleBar titleBar = view.findViewById(R.id.tb_fodder_list);
        rlvTitle = view.findViewById(R.id.rlv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        TextView tbAddFodder = view.findViewById(R.id.tb_add_fodder);
        SwipeRecyclerView swipeRecyclerView = view.findViewById(R.id.swipe_recylerview);
        LinearLayout llContentDel = view.findViewById(R.id.ll_content_del);
        titelAdapter = new BaseQuickAdapter<FooderListTitleBean, BaseViewHolder>(R.layout.item_analysis_fooder_list_title) {
            @Override
            protected void convert(BaseViewHolder helper, FooderListTitleBean item) {
                setDataForTitleLayout(helper, item);
            }
        };

        // The two row adapters keep separate data sets, so loading the custom list into
        // swipeAdapter leaves the plain list's rows in place, and the other way round.
        listAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder helper, FooderListBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        swipeAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder helper, FooderListBean item) {
                setDataForItemLayout(helper, item);
            }
        };

        // Flings that start on the plain list reach the gesture detector through onTouch; the
        // swipe list is given no such touch listener.
        recyclerView.setOnTouchListener(this);
        swipeRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        swipeRecyclerView.setAdapter(swipeAdapter);
        swipeRecyclerView.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.bg_ebebeb)));
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);
        // A horizontal layout puts the six tabs side by side in a scrollable strip, which is why
        // the fling code scrolls the strip by position.
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titelAdapter);
        // Filled here, during construction, so changeTitle and setType find tab data even before
        // the dialog is shown.
        setTitleData();
        // changeTitle and the tab click make this button visible only for the custom tab; it opens
        // AddFodderActivity with the dialog's context.
        tbAddFodder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddFodderActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Offers every touch on the tab strip to the gesture detector first. When the detector
        // reports a fling, the strip intercepts the gesture, so a horizontal swipe switches
        // category instead of scrolling the strip.
        rlvTitle.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                boolean result = false;
                if (gestureDetector.onTouchEvent(e)) {
                    result = true;//返回true表示拦截
                } else {
                    result = false;//不拦截
                }
                return result;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // A tap on a tab sets type from the tapped bean, not from its position, then redraws the
        // strip and tells the listener. The custom-panel test below uses position 5, which
        // setTitleData fills with type 5.
        titelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<FooderListTitleBean> data = (List<FooderListTitleBean>) adapter.getData();
                type = String.valueOf(data.get(position).getType());
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                titelAdapter.notifyDataSetChanged();
                if (EmptyUtils.isNotEmpty(onClickListener)) {
                    onClickListener.postData(type);
                }
                if (position == 5) {//自定义的情况
                    llContentDel.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    tbAddFodder.setVisibility(View.VISIBLE);
                } else {
                    tbAddFodder.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    llContentDel.setVisibility(View.GONE);
                }

            }
        });
        // A tap on a custom row flips its tick and records or drops it under the current type
        // through addParams, keyed by the tapped position.
        swipeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<FooderListBean> data = (List<FooderListBean>) adapter.getData();
                // addParams reads the bean's own selected flag to decide between adding and
                // removing, so the flag must be flipped before the call.
                data.get(position).setSelected(!data.get(position).isSelected());

                addParams(data.get(position), position);
                swipeAdapter.notifyDataSetChanged();
            }
        });
        if (listAdapter != null) {
            // Same toggle as on the swipe list. Which per-type map receives the item depends only
            // on type, not on which list was tapped.
            listAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    List<FooderListBean> data = (List<FooderListBean>) adapter.getData();
                    data.get(position).setSelected(!data.get(position).isSelected());

                    addParams(data.get(position), position);
                    listAdapter.notifyDataSetChanged();
                }
            });
        }

        // The left button closes the dialog without reporting choices; the right button confirms.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A type key whose inner map was emptied by deselecting does not count as a choice.
                boolean hasChoice = false;
                // Scans every type's map; a tick in any single category is enough to confirm.
                for (Map m : choiceParams.values()) {
                    if (m != null && !m.isEmpty()) hasChoice = true;
                }
                if (!hasChoice) {
                    ToastUtils.showCenterToast("请先选择饲料");
                } else {
                    // The dialog is passed to the listener and is not dismissed here, so closing
                    // it after confirmation is left to choiceData.
                    if (onClickListener != null) {
                        onClickListener.choiceData(choiceParams, FodderListDialog.this);
                    }

                }
            }
        });
    }

    /**
     * 设置参数
     */
    public void setChoiceParams(Map<String, Map> choiceParams) {
        // Each inner map found under "1" to "6" becomes that type's selection map, shared by
        // reference, so later ticks made in the dialog are written into those same map objects.
        // Types missing from the argument keep their current maps, and an empty argument changes
        // no per-type map.
        if (EmptyUtils.isNotEmpty(choiceParams)) {
            if (choiceParams.containsKey("1")) {
                params1 = choiceParams.get("1");
                LogUtils.e("params1不为空");
            }
            if (choiceParams.containsKey("2")) {
                params2 = choiceParams.get("2");
                LogUtils.e("params2不为空");
            }
            if (choiceParams.containsKey("3")) {
                params3 = choiceParams.get("3");
                LogUtils.e("params3不为空");
            }
            if (choiceParams.containsKey("4")) {
                params4 = choiceParams.get("4");
                LogUtils.e("params4不为空");
            }
            if (choiceParams.containsKey("5")) {
                params5 = choiceParams.get("5");
                LogUtils.e("params5不为空");
            }
            if (choiceParams.containsKey("6")) {
                params6 = choiceParams.get("6");
                LogUtils.e("params6不为空");
            }
        }
        this.choiceParams = choiceParams;
    }

    /**
     * Changes the current type and the tab highlight, but unlike changeTitle it neither calls
     * postData nor switches panels. The argument must parse as an integer: tab data exists from
     * construction on, so Integer.valueOf throws on anything else. Call it before setData so the
     * list lands in the right adapter.
     */
    public void setType(String type) {
        this.type = String.valueOf(type);
        if (EmptyUtils.isNotEmpty(titelAdapter) && EmptyUtils.isNotEmpty(titelAdapter.getData()) && titelAdapter.getData().size() > 0) {
            List<FooderListTitleBean> list = titelAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == Integer.valueOf(type)) {
                    list.get(i).setSelected(true);
                } else {
                    list.get(i).setSelected(false);
                }
            }
            titelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores earlier ticks onto the incoming beans through handlerData and installs the list in
     * swipeAdapter when type is "5", otherwise in listAdapter. The current type must already match
     * the list's category, because both the tick lookup and the target adapter are chosen from it.
     * A list EmptyUtils reports empty clears the target adapter with a fresh empty list.
     */
    public void setData(List<FooderListBean> list) {
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            // handlerData marks beans in place and returns the same list object.
            list = handlerData(list);
            if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                if (type.equals("5")) {
                    swipeAdapter.setNewData(list);
                } else {
                    LogUtils.e("设置数据" + list.size());
                    if (listAdapter != null) {
                        listAdapter.setNewData(list);
                    }
                }
            } else {
                if (type.equals("5")) {
                    swipeAdapter.setNewData(list);
                } else {
                    if (listAdapter != null) {
                        listAdapter.setNewData(list);
                    }
                }
            }
        } else {
            if (type.equals("5")) {
                swipeAdapter.setNewData(new ArrayList<FooderListBean>());
            } else {
                listAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks from the dialog to its host; each call site skips the call when no listener has
     * been set.
     */
    public interface OnClickListener {
        /**
         * Receives the new type string on each tab tap and on each fling that moves to another
         * tab.
         */
        void postData(String type);

        /**
         * Receives the live choiceParams map, not a copy, together with this dialog, when confirm
         * is pressed with at least one tick.
         */
        void choiceData(Map<String, Map> params, Dialog dialog);

        /**
         * Receives the id of the custom item whose delete button was pressed and that row's
         * position in the swipe list; the row stays until delPosition is called.
         */
        void postDelItem(String id, int index);
    }

    /**
     * Removes the custom row at position from swipeAdapter and renumbers the type-5 selections so
     * their position keys still point at the same beans. Example: with ticks at {0, 2, 3},
     * deleting position 2 gives {0, 2}; the old key 3 becomes 2 and the deleted row's tick is
     * dropped. Nothing happens when the swipe list is empty.
     */
    public void delPosition(int position) {
        if (EmptyUtils.isNotEmpty(swipeAdapter) && swipeAdapter.getData() != null && swipeAdapter.getData().size() > 0) {
            swipeAdapter.remove(position);
            swipeAdapter.notifyDataSetChanged();
            if (params5 != null) {
                // The shifted keys are collected in a separate map because rewriting keys while
                // iterating params5 would disturb the iteration.
                Map<Integer, FooderListBean> shifted = new HashMap<>();
                for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                    if (entry.getKey() < position) {
                        shifted.put(entry.getKey(), entry.getValue());
                    } else if (entry.getKey() > position) {
                        shifted.put(entry.getKey() - 1, entry.getValue());
                    }
                }
                // params5 is refilled in place rather than replaced, because choiceParams, and any
                // map passed to setChoiceParams, may hold this same object.
                params5.clear();
                params5.putAll(shifted);
            }
        }
    }

    /**
     * Gives each custom row one right-side delete button, 60dp wide from resources and as tall as
     * the row. Field initialisers run before the constructor body, so this object and
     * mMenuItemClickListener already exist when init() hands them to the swipe list.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Closes the swiped menu and, for the right-side delete button, reports the row's id and
     * position through postDelItem without changing the list itself.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：

            int menuPosition = menuBridge.getPosition();
            // Only the right menu holds an item, so only this direction reports a delete.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (swipeAdapter != null) {
                    List<FooderListBean> data = swipeAdapter.getData();
                    FooderListBean fooderListBean = data.get(adapterPosition);
                    if (onClickListener != null) {
                        onClickListener.postDelItem(String.valueOf(fooderListBean.getId()), adapterPosition);
                    }
                }


            }
        }
    };

    /**
     * Ticks the beans whose index appears as a key in the current type's selection map and returns
     * the same list. For example, with type "2" and params2 keys {1, 3}, a list of five beans gets
     * items 1 and 3 marked; keys beyond the list size match nothing. Beans are only marked
     * selected here, never cleared, and an unknown type or an empty map returns the list
     * untouched.
     */
    private List<FooderListBean> handlerData(List<FooderListBean> list) {
        check();
        int index = -1;
        switch (type) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
            case "4":
                index = 3;
                break;
            case "5":
                index = 4;
                break;
            case "6":
                index = 5;
                break;
        }

        switch (index) {
            case 0:
                LogUtils.e("类型为1");
                if (EmptyUtils.isNotEmpty(params1)) {
                    Iterator<Map.Entry<Integer, FooderListBean>> iterator = params1.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, FooderListBean> next = iterator.next();
                        Integer key = next.getKey();
                        // Each key is checked against every index, so the work is keys times list
                        // length; a key with no matching index is ignored.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == key) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    return list;
                }
                break;
            case 1:
                LogUtils.e("类型为2params2是否为空" + EmptyUtils.isEmpty(params2));
                if (EmptyUtils.isNotEmpty(params2) && !params2.isEmpty()) {
                    Iterator<Map.Entry<Integer, FooderListBean>> iterator = params2.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, FooderListBean> next = iterator.next();
                        Integer key = next.getKey();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == key) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    return list;
                }

                break;
            case 2:
                LogUtils.e("类型为3");
                if (EmptyUtils.isNotEmpty(params3)) {
                    Iterator<Map.Entry<Integer, FooderListBean>> iterator = params3.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, FooderListBean> next = iterator.next();
                        Integer key = next.getKey();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == key) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    return list;
                }
                break;
            case 3:
                LogUtils.e("类型为4");
                if (EmptyUtils.isNotEmpty(params4)) {

                    Iterator<Map.Entry<Integer, FooderListBean>> iterator = params4.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, FooderListBean> next = iterator.next();
                        Integer key = next.getKey();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == key) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    return list;
                }
                break;
            case 4:
                LogUtils.e("类型为5");
                if (EmptyUtils.isNotEmpty(params5)) {
                    Iterator<Map.Entry<Integer, FooderListBean>> iterator = params5.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, FooderListBean> next = iterator.next();
                        Integer key = next.getKey();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == key) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    return list;
                }
                break;
            case 5:
                LogUtils.e("类型为6");
                if (EmptyUtils.isNotEmpty(params6)) {
                    Iterator<Map.Entry<Integer, FooderListBean>> iterator = params6.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, FooderListBean> next = iterator.next();
                        Integer key = next.getKey();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == key) {
                                list.get(i).setSelected(true);
                            }
                        }
                    }
                } else {
                    return list;
                }
                break;
        }
        return list;
    }

    private void check() {
        if (EmptyUtils.isEmpty(type)) {
            return;
        }

        if (type.equals("1")) {
            if (EmptyUtils.isEmpty(params1)) {
                return;
            }
            if (params1.isEmpty()) {
               return;
            }
        }

        if (type.equals("2")) {
            if (EmptyUtils.isEmpty(params2)) {
                return;
            }

            if (params2.isEmpty()) {
                return;
            }
        }

        if (type.equals("3")) {
            if (EmptyUtils.isEmpty(params3)) {
               return;
            }
            if (params3.isEmpty()) {
               return;
            }
        }

        if (type.equals("4")) {
            if (EmptyUtils.isEmpty(params4)) {
               return;
            }

            if (params4.isEmpty()) {
                return;
            }
        }

        if (type.equals("5")) {
            if (EmptyUtils.isEmpty(params5)) {
                return;
            }
            if (params5.isEmpty()) {
               return;
            }
        }

        if (type.equals("6")) {
            if (EmptyUtils.isEmpty(params6)) {
               return;
            }
            if (params6.isEmpty()) {
            }
        }
    }

    /**
     * Shows the dialog, then sizes its window to full width and three fifths of the display
     * height, anchored to the bottom; a call while it is already showing does nothing. Example: on
     * a 2000 px tall display the height is 2000 * 3 / 5 = 1200 px.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtils.getDisplayHeight(mContext) * 3 / 5;
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Builds the tabs in strip order 1, 2, 3, 4, 6, 5, so the custom type 5 sits last at position
     * 5 and type 6 at position 4. The fling code and the position test in the tab click depend on
     * this order.
     */
    private void setTitleData() {
        List<FooderListTitleBean> titleBeans = new ArrayList<>();
        titleBeans.add(new FooderListTitleBean("粗饲料", 1));
        titleBeans.add(new FooderListTitleBean("精饲料", 2));
        titleBeans.add(new FooderListTitleBean("预混料", 3));
        titleBeans.add(new FooderListTitleBean("浓缩料", 4));
        titleBeans.add(new FooderListTitleBean("添加剂", 6));
        titleBeans.add(new FooderListTitleBean("自定义", 5));
        titelAdapter.setNewData(titleBeans);
    }

    /**
     * Binds one fodder row: the name, blank when empty, and the selected state of the row image
     * taken from the bean's flag.
     */
    private void setDataForItemLayout(BaseViewHolder helper, FooderListBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_fooder_list);
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
            }
        }
    }

    /**
     * Binds one tab: its title, blank when empty, and the selected state of the text view that
     * highlights the current tab.
     */
    private void setDataForTitleLayout(BaseViewHolder helper, FooderListTitleBean item) {

        TextView textView = helper.getView(R.id.tv_item_fooder_title);
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_item_fooder_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        }
    }

    /**
     * Records or drops one toggled row in the current type's map, keyed by its position, then
     * stores that map in choiceParams under the type string. Example: with type "3", ticking
     * position 4 puts 4 -> item into params3 and sets choiceParams "3" to params3. Unticking
     * removes key 4 but leaves the now empty map under "3", which the confirm button counts as no
     * choice. The per-type maps exist from onCreate on, and rows can only be tapped once the
     * dialog is shown.
     */
    private void addParams(FooderListBean item, int position) {
        // A fresh map is used when EmptyUtils reports choiceParams empty, so the put calls below
        // always have a target.
        if (EmptyUtils.isEmpty(choiceParams)) {
            choiceParams = new HashMap<>();
        }
        if (EmptyUtils.isNotEmpty(type)) {
            int index = -1;
            if (EmptyUtils.isNotEmpty(item)) {
                switch (type) {
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                    case "4":
                        index = 3;
                        break;
                    case "5":
                        index = 4;
                        break;
                    case "6":
                        index = 5;
                        break;
                }
                switch (index) {
                    case 0:
                        // The click handler has already flipped the bean's flag, so selected means
                        // add and not selected means remove.
                        if (item.isSelected()) {
                            params1.put(position, item);
                        } else {
                            if (params1.containsKey(position)) {
                                params1.remove(position);
                            }
                        }

                        choiceParams.put(type, params1);
                        break;
                    case 1:
                        if (item.isSelected()) {
                            params2.put(position, item);
                        } else {
                            if (params2.containsKey(position)) {
                                params2.remove(position);
                            }
                        }

                        choiceParams.put(type, params2);
                        break;
                    case 2:
                        if (item.isSelected()) {
                            params3.put(position, item);
                        } else {
                            if (params3.containsKey(position)) {
                                params3.remove(position);
                            }
                        }
                        choiceParams.put(type, params3);
                        break;
                    case 3:
                        if (item.isSelected()) {
                            params4.put(position, item);
                        } else {
                            if (params4.containsKey(position)) {
                                params4.remove(position);
                            }
                        }
                        choiceParams.put(type, params4);
                        break;
                    case 4:
                        if (item.isSelected()) {
                            params5.put(position, item);
                        } else {
                            if (params5.containsKey(position)) {
                                params5.remove(position);
                            }
                        }
                        choiceParams.put(type, params5);
                        break;
                    case 5:
                        if (item.isSelected()) {
                            params6.put(position, item);
                        } else {
                            if (params6.containsKey(position)) {
                                params6.remove(position);
                            }
                        }
                        choiceParams.put(type, params6);
                        break;
                }
            }
        }
    }
}
