/*
 * Supplies a fragment with the user's saved encyclopedia entries and a call that sends one entry
 * to the encyclopedia collection endpoint. The listing call reads the token from storage, while
 * getEncyclopediaCollection uses whatever token the caller passes in. Results from both are
 * forwarded as-is to the supplied callback through the fragment-bound subscribe helper.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionWikiBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionWikiModel extends MvpModel {
    public MyCollectionWikiModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }


    /**
     * This is a paged list request: page and num go out verbatim, for example {page: "1", num:
     * "20"}, and the reply is parsed as MyCollectionWikiBean.
     */
    public void getListData(String page, String num, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyCollectionListWiki(SpUtils.getToken(), map), new HttpSubscriber<MyCollectionWikiBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyCollectionWikiBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<MyCollectionWikiBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * 百科收藏
     *
     * @param cyid
     * @param token
     * @param onRequestCallback
     */
    public void getEncyclopediaCollection(String cyid, String token, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cyid", cyid);
        // The token argument is used instead of the stored one, so the caller decides which token
        // authorises this request. The entry id travels under the key cyid.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaCollection(token, map), new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
