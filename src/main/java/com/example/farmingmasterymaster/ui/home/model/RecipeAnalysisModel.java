/*
 * Sends the recipe-analysis requests for a lazily loaded fragment and hands each reply back
 * through a caller-supplied callback. Each public method builds a string-keyed parameter map if
 * the endpoint takes one, gets the RequestApi service from HttpClientApi, and passes the call to
 * doFragmentSubscribe together with an HttpSubscriber built on the fragment's activity. On either
 * outcome the subscriber forwards the whole BaseBean unchanged: onSuccess goes to the callback's
 * onSuccess, and onError goes to its onFailed. Some methods read the login token from SpUtils on
 * every call, and five of them return early when it is empty. The methods share nothing but the
 * fragment passed to the constructor, so they can be called in any order.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AnalysisCowBean;
import com.example.farmingmasterymaster.bean.AnalysisFeedTargetBean;
import com.example.farmingmasterymaster.bean.AnalysisKindBean;
import com.example.farmingmasterymaster.bean.AnalysisParamsBean;
import com.example.farmingmasterymaster.bean.AnalysisSleepBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ExportInfoBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.SleepShitDescBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeAnalysisModel extends MvpModel {
    /**
     * The fragment goes to MvpModel, and every request below reads it back as mvpLazyFragment to
     * get the activity its HttpSubscriber is built on.
     */
    public RecipeAnalysisModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    //获取类型
    public void getAnalysisKind(String kind, OnRequestCallback requestCallback) {
        // The kind argument is sent under the key "type". No token is read or sent, so this
        // request does not depend on a stored login.
        Map<String, Object> params = new HashMap<>();
        params.put("type", kind);
        // No parsing happens here: the BaseBean holding the list reaches the callback as it
        // arrived, on both the success path and the error path.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalysisKind(params),
                new HttpSubscriber<List<AnalysisKindBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<AnalysisKindBean>, NULLBean> listNULLBeanBaseBean) {
                        requestCallback.onSuccess(listNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<AnalysisKindBean>, NULLBean> listNULLBeanBaseBean) {
                        requestCallback.onFailed(listNULLBeanBaseBean);
                    }
                });
    }

    //获取目标
    public void getFeedTarget(OnRequestCallback requestCallback) {
        // Takes no parameters and sends no token. The reply is a list wrapped in BaseBean and is
        // forwarded untouched.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getFeedTarget(),
                new HttpSubscriber<List<AnalysisFeedTargetBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<AnalysisFeedTargetBean>, NULLBean> listNULLBeanBaseBean) {
                        requestCallback.onSuccess(listNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<AnalysisFeedTargetBean>, NULLBean> listNULLBeanBaseBean) {
                        requestCallback.onFailed(listNULLBeanBaseBean);
                    }
                });
    }

    //肉羊配方计算
    public void analysiSleep(String sum, String kind, String price, String sex, String day, String sums, String jkg,
                             String dkg, String ckg, String feed, String money, String kg, String type,
                             String sign, String sheng, String city, String qu, String sta, String water, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // With no stored token the method returns before building or sending anything, so neither
        // onSuccess nor onFailed is ever called. A caller waiting on the callback gets no signal,
        // so it must check the login itself if it needs feedback.
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        // All nineteen form values are put into the map exactly as given. No value is checked or
        // converted in this method, so any validation of empty or malformed input is left to the
        // server.
        params.put("sum", sum);
        params.put("kind", kind);
        params.put("price", price);
        params.put("sex", sex);
        params.put("day", day);
        params.put("sums", sums);
        params.put("jkg", jkg);
        params.put("dkg", dkg);
        params.put("ckg", ckg);
        params.put("feed", feed);
        params.put("money", money);
        params.put("kg", kg);
        params.put("type", type);
        params.put("sign", sign);
        params.put("sheng", sheng);
        params.put("city", city);
        params.put("qu", qu);
        params.put("sta", sta);
        params.put("water", water);

        // The token is read again here instead of being kept from the guard above, so the request
        // carries whatever SpUtils holds at the moment of the call.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).analysisSleep(SpUtils.getToken(), params),
                new HttpSubscriber<AnalysisSleepBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<AnalysisSleepBean, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<AnalysisSleepBean, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }


    //肉牛配方计算
    public void analysiCow(String sum, String kind, String price, String sums, String jkg, String dkg, String ckg,
                           String feed, String money, String kg, String sign, String type, String sheng, String city,
                           String qu, String mid, String tdn, String water, String sta, String month,
                           OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // The same empty-token guard applies here: if no token is stored, the method returns
        // silently and the callback is never invoked.
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        // Unlike the sheep request, this map carries "mid" and "tdn" and has no "sex" or "day"
        // keys. The other shared keys are sent under the same names.
        params.put("sum", sum);
        params.put("kind", kind);
        params.put("price", price);
        params.put("jkg", jkg);
        params.put("dkg", dkg);
        params.put("ckg", ckg);
        params.put("feed", feed);
        params.put("money", money);
        params.put("kg", kg);
        params.put("type", type);
        params.put("sign", sign);
        params.put("sheng", sheng);
        params.put("city", city);
        params.put("qu", qu);
        params.put("mid", mid);
        params.put("tdn", tdn);
        params.put("sums", sums);
        params.put("water", water);
        params.put("sta", sta);

        // The reply type here is AnalysisCowBean, while the sheep request expects
        // AnalysisSleepBean. Both are forwarded whole to the callback.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).analysisCow(SpUtils.getToken(), params),
                new HttpSubscriber<AnalysisCowBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<AnalysisCowBean, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<AnalysisCowBean, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }

    /**
     * Needs no token or parameters. It calls getAnalysisExportInfo on the service and forwards the
     * ExportInfoBean reply as received.
     */
    public void getExpertInfo(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalysisExportInfo(),
                new HttpSubscriber<ExportInfoBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<ExportInfoBean, NULLBean> exportInfoBeanNULLBeanBaseBean) {
                        onRequestCallback.onSuccess(exportInfoBeanNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<ExportInfoBean, NULLBean> exportInfoBeanNULLBeanBaseBean) {
                        onRequestCallback.onFailed(exportInfoBeanNULLBeanBaseBean);
                    }
                });
    }

    //料槽管理
    public void getCowStoreDesc(OnRequestCallback onRequestCallback) {
        // The payload type is a plain String, so the callback gets a BaseBean whose body is text
        // and not a structured bean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalysisCowStoreDesc(),
                new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        onRequestCallback.onSuccess(stringNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        onRequestCallback.onFailed(stringNULLBeanBaseBean);
                    }
                });
    }

    //mtr结果
    public void getMtrResult(String id, String kg, String name, OnRequestCallback onRequestCallback) {
        // The argument names do not match the wire keys: kg is sent as "mkg", id as "fdid" and
        // name as "sum". Values must therefore be passed in the order id, kg, name.
        Map<String, Object> params = new HashMap<>();
        params.put("mkg", kg);
        params.put("fdid", id);
        params.put("sum", name);

        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalysisMtr(params),
                new HttpSubscriber<List<AnalysisCowBean.MkBean>, NULLBean>(mvpLazyFragment.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<AnalysisCowBean.MkBean>, NULLBean> listNULLBeanBaseBean) {
                        onRequestCallback.onSuccess(listNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<AnalysisCowBean.MkBean>, NULLBean> listNULLBeanBaseBean) {
                        onRequestCallback.onFailed(listNULLBeanBaseBean);
                    }
                });
    }

    //获取权限
    public void getPostAuth(String type, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();

        // Returns silently when no token is stored, and then no callback fires. Otherwise it sends
        // type, and the reply body is an Integer.
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        params.put("type", type);

        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalysisAuth(SpUtils.getToken(), params),
                new HttpSubscriber<Integer, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<Integer, NULLBean> integerNULLBeanBaseBean) {
                        onRequestCallback.onSuccess(integerNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<Integer, NULLBean> integerNULLBeanBaseBean) {
                        onRequestCallback.onFailed(integerNULLBeanBaseBean);
                    }
                });
    }

    //获取料方列表
    public void getFooderList(String type, String month, OnRequestCallback requestCallback) {
        Map<String, Object> params = new HashMap<>();

        // Like the other guarded methods, this one skips the request and the callback entirely
        // when the token is empty.
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        params.put("type", type);
        // The month argument is sent under the key "status", not "month".
        params.put("status", month);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getFooderList(SpUtils.getToken(), params),
                new HttpSubscriber<List<FooderListBean>, NULLBean>(mvpLazyFragment.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<List<FooderListBean>, NULLBean> listNULLBeanBaseBean) {
                        requestCallback.onSuccess(listNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<FooderListBean>, NULLBean> listNULLBeanBaseBean) {
                        requestCallback.onFailed(listNULLBeanBaseBean);
                    }
                });
    }

    //删除料方
    public void delFodder(String fid, OnRequestCallback requestCallback) {
        Map<String, Object> params = new HashMap<>();

        // With no stored token the call is dropped without notifying the callback. Otherwise it
        // sends fid under the key "fid".
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        params.put("fid", fid);

        // Passes false to HttpSubscriber, as the list and MTR requests do. The String reply is
        // forwarded unchanged.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).delFooder(SpUtils.getToken(), params),
                new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        requestCallback.onSuccess(stringNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        requestCallback.onFailed(stringNULLBeanBaseBean);
                    }
                });
    }


    //盈亏
    public void analysiProfitAndLoss(String fid, String feed, OnRequestCallback requestCallback) {
        Map<String, Object> params = new HashMap<>();

        // Renames its arguments on the wire: fid is sent as "fdid" and feed as "ckg".
        params.put("fdid", fid);
        params.put("ckg", feed);

        // There is no empty-token guard here, so the request is sent and a callback fires whatever
        // value SpUtils.getToken() returns.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalsysiProfitAndLoss(SpUtils.getToken(), params),
                new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        requestCallback.onSuccess(stringNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        requestCallback.onFailed(stringNULLBeanBaseBean);
                    }
                });
    }

    //参数设置
    public void getAnalysisParams(OnRequestCallback requestCallback) {
        // Sends only the token and builds no parameter map. An AnalysisParamsBean comes back
        // wrapped in BaseBean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAnalsysiParams(SpUtils.getToken()),
                new HttpSubscriber<AnalysisParamsBean, NULLBean>(mvpLazyFragment.getActivity(), true) {

                    @Override
                    public void onSuccess(BaseBean<AnalysisParamsBean, NULLBean> analysisParamsBeanNULLBeanBaseBean) {
                        requestCallback.onSuccess(analysisParamsBeanNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<AnalysisParamsBean, NULLBean> analysisParamsBeanNULLBeanBaseBean) {
                        requestCallback.onFailed(analysisParamsBeanNULLBeanBaseBean);
                    }
                });
    }

    //羊粪便内虫虫显微检测描述
    public void getSleepShitDesc(OnRequestCallback requestCallback) {
        // Token-only request with no empty-token check. The reply is a list of SleepShitDescBean
        // forwarded to the callback.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getSleepShitDesc(SpUtils.getToken()),
                new HttpSubscriber<List<SleepShitDescBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<SleepShitDescBean>, NULLBean> shitDescBeanNULLBeanBaseBean) {
                        requestCallback.onSuccess(shitDescBeanNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<SleepShitDescBean>, NULLBean> shitDescBeanNULLBeanBaseBean) {
                        requestCallback.onFailed(shitDescBeanNULLBeanBaseBean);
                    }
                });
    }

    //点击配方记录
    public void postChoiceAnalysisTypes(String id, OnRequestCallback onRequestCallback) {
        // The id argument is sent under the key "type". The token is passed without the empty
        // check used by the guarded methods.
        Map<String, Object> params = new HashMap<>();
        params.put("type", id);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).postChoiceAnalysisTypes(SpUtils.getToken(), params),
                new HttpSubscriber<String, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        onRequestCallback.onSuccess(stringNULLBeanBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> stringNULLBeanBaseBean) {
                        onRequestCallback.onFailed(stringNULLBeanBaseBean);
                    }
                });
    }
}
