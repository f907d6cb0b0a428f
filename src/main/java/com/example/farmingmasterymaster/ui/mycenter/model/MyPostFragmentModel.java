/*
 * Serves a fragment rather than an activity. It lists the user's forum posts filtered by a status
 * and page, and deletes a draft by id. Both calls read the token from SpUtils and return early
 * when it is empty. They then pass the request and an HttpSubscriber to doFragmentSubscribe and
 * relay each result to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyForumBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyPostFragmentModel extends MvpModel {
    public MyPostFragmentModel(MvpLazyFragment mvpLazyFragment) {
        // The fragment goes to MvpModel, which makes it available below as mvpLazyFragment.
        super(mvpLazyFragment);
    }

    public void getMyForumList(String type, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // An empty token ends the call here with no request and no callback.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The type parameter is sent under the key "status", not "type"; page is sent under
        // "page".
        map.put("status", type);
        map.put("page", page);
        // The subscriber is built with the fragment's host activity from getActivity, and the
        // request is started through doFragmentSubscribe instead of the activity variant.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyForumList(SpUtils.getToken(), map), new HttpSubscriber<MyForumBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyForumBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyForumBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    public void delForum(String fid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The id passed as fid is sent under the key "cdid" to delMyDraftForum.
        map.put("cdid", fid);
        // A successful delete comes back as BaseBean<String, NULLBean>, and it is forwarded
        // without being inspected.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).delMyDraftForum(SpUtils.getToken(), map), new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }


}
