/*
 * Two requests for archive records: a paged list fetch returning an ArchivesManagerBean, and the
 * deletion of one record by its fdid. Each builds a params map, sends it with the stored token and
 * forwards the BaseBean to onSuccess or onFailed. The two guard differently: the list call checks
 * the page argument, while the delete checks the token.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.ArchivesManagerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class FileManagerModel extends MvpModel {

    public FileManagerModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * @获取档案管理列表
     *
     * @param onRequestCallback
     */
    public void getFileManagerList(String page, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // An empty page string returns with no request and no callback. The token is not checked
        // here, so an empty token is still sent.
        if (EmptyUtils.isEmpty(page)) {
            return;
        }
        // page is passed as a String, for example "2", and sent unchanged; it is neither parsed
        // nor validated beyond the emptiness check.
        params.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getArchivesManagerList(SpUtils.getToken(), params), new HttpSubscriber<ArchivesManagerBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ArchivesManagerBean, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<ArchivesManagerBean, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }

    /**
     * @删除记录
     *
     * @param onRequestCallback
     */
    public void delRecords(String fdid, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // An empty token ends the call before any request is made. fdid itself is not checked, so
        // a null or empty fdid is put into the map as given.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("fdid", fdid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).delAnalysisRecords(SpUtils.getToken(), params), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }
}
