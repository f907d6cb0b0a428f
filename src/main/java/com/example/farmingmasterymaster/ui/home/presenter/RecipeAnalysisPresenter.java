/*
 * Backs the recipe analysis fragment. Each method sends one RecipeAnalysisModel request and routes
 * the outcome to a pair of RecipeAnalysisView methods. On success it casts the BaseBean payload to
 * a List, String, Integer or bean type; on failure it forwards the raw BaseBean. Int arguments
 * become strings through String.valueOf before reaching the model. Several methods also hand
 * arguments back through their callbacks: some are sent to the model as well (kind in
 * getAnalysisKind, type in getAnalysisAuth), and some are kept only for the view (isCall,
 * position, title). The two large analysis calls pass their string fields positionally, so the
 * argument order must match the model's signature.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.bean.AnalysisCowBean;
import com.example.farmingmasterymaster.bean.AnalysisParamsBean;
import com.example.farmingmasterymaster.bean.AnalysisSleepBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ExportInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.RecipeAnalysisView;
import com.example.farmingmasterymaster.ui.home.model.RecipeAnalysisModel;

import java.util.List;

public class RecipeAnalysisPresenter extends MvpPresenter {


    private RecipeAnalysisView recipeAnalysisView;
    private RecipeAnalysisModel recipeAnalysisModel;

    public RecipeAnalysisPresenter(RecipeAnalysisView recipeAnalysisView, MvpLazyFragment fragment) {
        this.recipeAnalysisView = recipeAnalysisView;
        this.recipeAnalysisModel = new RecipeAnalysisModel(fragment);
    }

    /**
     * 获取牛的种类
     */
    public void getAnalysisKind(final int kind, final boolean isCall) {
        // kind is both sent and echoed. For example, kind 2 is requested as "2" and the view gets
        // 2 back with the list and isCall.
        recipeAnalysisModel.getAnalysisKind(String.valueOf(kind), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                recipeAnalysisView.postKindSuccess(data, isCall, kind);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postKindError(baseBean);
            }
        });
    }

    /**
     * 获取饲料目的
     */
    public void getAnalysisFeedTarget(final boolean isCall) {
        recipeAnalysisModel.getFeedTarget(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                // isCall only reaches the view; the feed-target request itself takes no arguments.
                recipeAnalysisView.postCowFeedTargetSuccess(data, isCall);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postCowFeedTargetError(baseBean);
            }
        });
    }

    /**
     * 睡眠分析
     * 最后两个参数以交换后的顺序传给模型
     */
    public void analysisSleep(String key1, String key2, String key3, String key4,
                              String key5, String key6, String key7, String key8,
                              String key9, String key10, String key11, String key12,
                              String key13, String key14, String key15, String key16, String key17, String key18,
                              String key19) {

        // No key is checked here; each string, null or empty included, goes to the model as
        // received, apart from the order noted above.
        recipeAnalysisModel.analysiSleep(key1, key2, key3, key4, key5, key6, key7, key8, key9,
                key10, key11, key12, key13, key14, key15, key16, key17, key19, key18, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        AnalysisSleepBean data = (AnalysisSleepBean) result.getData();
                        recipeAnalysisView.postSleepAnalysisResultSuccess(data);
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        recipeAnalysisView.postSleepAnalysisResultError(baseBean);
                    }
                });
    }

    /**
     * 牛采食分析
     */
    public void analysisCow(String key1, String key2, String key3, String key4,
                            String key5, String key6, String key7, String key8,
                            String key9, String key10, String key11, String key12,
                            String key13, String key14, String key15, String key16, String key17, String key18, String key19,
                            String key20) {

        // All twenty keys go to analysiCow in the order received, unlike analysisSleep, and none
        // is validated here.
        recipeAnalysisModel.analysiCow(key1, key2, key3, key4, key5, key6, key7, key8, key9,
                key10, key11, key12, key13, key14, key15, key16, key17, key18, key19, key20,
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        AnalysisCowBean data = (AnalysisCowBean) result.getData();
                        recipeAnalysisView.postCowAnalysisResultSuccess(data);
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        recipeAnalysisView.postCowAnalysisResultError(baseBean);
                    }
                });
    }

    /**
     * 获取专家信息
     */
    public void getExpertInfo() {
        // Takes no arguments; the expert profile comes back cast to ExportInfoBean.
        recipeAnalysisModel.getExpertInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                ExportInfoBean data = (ExportInfoBean) result.getData();
                recipeAnalysisView.postExpertInfoResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postExpertInfoResultErro(baseBean);
            }
        });
    }

    /**
     * 获取采食量数据
     */
    public void getCowStoreDesc(final boolean isCall) {
        recipeAnalysisModel.getCowStoreDesc(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The intake description is read as a String; isCall is captured only for the view
                // and is not part of the request.
                String data = (String) result.getData();
                recipeAnalysisView.postCowStoreDescResultSuccess(data, isCall);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postCowStoreDescResultError(baseBean);
            }
        });
    }

    /**
     * 干物质替换
     */
    public void getMtrData(String mtr, String datatype, String source, final int kind) {
        // kind is not part of the request; the callback holds it and returns it to
        // postMTRAnalysisResultSuccess together with the replacement list.
        recipeAnalysisModel.getMtrResult(datatype, mtr, source, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                recipeAnalysisView.postMTRAnalysisResultSuccess(data, kind);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postMTRAnalysisResultError(baseBean);
            }
        });
    }

    public void getAnalysisAuth(final String type, final String title) {
        // type is sent to getPostAuth and also echoed, while title is kept only for the view. Both
        // come back to postAuthResultSuccess alongside the Integer auth result.
        recipeAnalysisModel.getPostAuth(type, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                Integer data = (Integer) result.getData();
                recipeAnalysisView.postAuthResultSuccess(data, type, title);
            }

            @Override
            public void onFailed(BaseBean iView) {
                recipeAnalysisView.postAuthResultError(iView);
            }
        });
    }

    /**
     * 获取饲料仓库
     */
    public void getFooderList(String type, String tags, final boolean isCall) {
        // type and tags form the request; isCall is kept for the view and returned with the fodder
        // list.
        recipeAnalysisModel.getFooderList(type, tags, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                recipeAnalysisView.postFooderListSuccess(data, isCall);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postFooderListError(baseBean);
            }
        });
    }

    /**
     * 删除饲料
     */
    public void delFodder(String tag, final int position) {
        // Only tag goes to the model. position is captured and returned on success, and the
        // response body is not read.
        recipeAnalysisModel.delFodder(tag, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                recipeAnalysisView.postDelFodderResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postDelFodderResultError(baseBean);
            }
        });
    }

    /**
     * 获取分析参数
     */
    public void getAnalysisParams() {
        recipeAnalysisModel.getAnalysisParams(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The AnalysisParamsBean is forwarded without inspection.
                AnalysisParamsBean data = (AnalysisParamsBean) result.getData();
                recipeAnalysisView.postAnalysisParamsResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postAnalysisParamsResultError(baseBean);
            }
        });
    }

    /**
     * 成本效益分析
     */
    public void getProfitAndLoss(String id, String total) {
        // id and total are passed through as strings unchanged, and the result is read as a
        // String.
        recipeAnalysisModel.analysiProfitAndLoss(id, total, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                String data = (String) result.getData();
                recipeAnalysisView.postAnalysisProfitAndLossResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postAnalysisProfitAndLossResultError(baseBean);
            }
        });
    }

    /**
     * 获取排粪状况
     */
    public void getSleepShitDesc(final int positon, final boolean isCall) {
        // The request takes only the callback; positon and isCall are echoed with the list. The
        // success and failure view methods differ only in letter case (postSleepShitDesc vs
        // postSleepSHitDesc), so renaming either must keep the two apart.
        recipeAnalysisModel.getSleepShitDesc(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                recipeAnalysisView.postSleepShitDesc(data, positon, isCall);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postSleepSHitDesc(baseBean);
            }
        });
    }

    /**
     * 分析选择
     */
    public void choiceAnalysis(int kind) {
        // kind is converted with String.valueOf, e.g. 3 is sent as "3"; success carries no data to
        // the view.
        recipeAnalysisModel.postChoiceAnalysisTypes(String.valueOf(kind), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                recipeAnalysisView.postChoiceAnalysisTypesResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                recipeAnalysisView.postCHoiceAnalysisTypesResultError(baseBean);
            }
        });
    }
}
