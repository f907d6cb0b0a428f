/*
 * Connects a price-list screen to its model. Each public method turns the view's arguments into a
 * model request with an anonymous callback. That callback casts the BaseBean payload and passes it
 * to the matching success method on the view, or passes the failed BaseBean to the error method.
 * The view and the model are fixed in the constructor, and the model is built from the lazy
 * fragment passed in. The paged price request and the province request are independent, and
 * nothing here orders them.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumQuotedPriceView;
import com.example.farmingmasterymaster.ui.mainnew.model.ForumQuotedPriceModel;

import java.util.List;

public class ForumQuotedPricePresenter extends MvpPresenter {

    private ForumQuotedPriceView forumQuotedPriceView;
    private ForumQuotedPriceModel forumQuotedPriceModel;

    public ForumQuotedPricePresenter(ForumQuotedPriceView forumQuotedPriceView, MvpLazyFragment mvpLazyFragment){
        this.forumQuotedPriceView = forumQuotedPriceView;
        forumQuotedPriceModel = new ForumQuotedPriceModel(mvpLazyFragment);
    }

    /**
     * 获得Presenter层的数据------->通知从网络获取数据
     * @param currentPage 分页请求的当前页
     * @param pagerSize 每页的数量
     * @param token 用户token
     */
    public void getMainPrice(int currentPage, int pagerSize, String province, String token) {
        // Paging numbers go out as decimal strings, so page 2 with 20 per page is sent as "2" and
        // "20". province and token are forwarded unchanged.
        forumQuotedPriceModel.getPriceList(String.valueOf(currentPage),String.valueOf(pagerSize),
                province, token,new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // getData() is cast to MainNewsPriceBean, so a payload of another type
                        // throws ClassCastException here instead of reaching the view.
                        MainNewsPriceBean mainNewsPriceBean = (MainNewsPriceBean) baseBean.getData();
                        forumQuotedPriceView.postPriceListResultSuccess(mainNewsPriceBean);
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        forumQuotedPriceView.postPriceListResultError(baseBean);
                    }
                });
    }

    /**
     * 获得省份列表信息
     * @param token 用户token
     */
    public void getProvinceList(String token){
        forumQuotedPriceModel.getProvincesList(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The province list goes on as a raw List with no element check, so the view must
                // cast each entry itself.
                List data = (List) baseBean.getData();
                forumQuotedPriceView.postProvinceListResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumQuotedPriceView.postProvinceListResultError(baseBean);
            }
        });
    }
}
