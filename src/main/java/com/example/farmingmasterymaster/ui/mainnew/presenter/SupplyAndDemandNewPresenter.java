/*
 * Loads data for a fragment: supply and buying listings filtered by a parameter map and a page
 * number, plus category, address and type lists. The listing calls turn the int page into its
 * decimal string before calling the model. The three lookup calls take a show flag that never
 * reaches the model and is handed back with the result on success only. Each success casts the
 * data and forwards it, and each failure forwards the whole BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.SupplyBuyingBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.SupplyAndDemandNewView;
import com.example.farmingmasterymaster.ui.mainnew.model.SupplyAndDemandNewModel;

import java.util.List;
import java.util.Map;

public class SupplyAndDemandNewPresenter extends MvpPresenter {

    /**
     * Built from the lazy fragment in the constructor and shared by all five request methods.
     */
    private SupplyAndDemandNewModel supplyAndDemandNewModel ;
    private SupplyAndDemandNewView supplyAndDemandNewView ;
    public SupplyAndDemandNewPresenter(SupplyAndDemandNewView supplyAndDemandNewView , MvpLazyFragment mvpLazyFragment) {
        this.supplyAndDemandNewView = supplyAndDemandNewView ;
        supplyAndDemandNewModel = new SupplyAndDemandNewModel(mvpLazyFragment) ;
    }

    /**
     * 获取供应列表
     * @param paramMaps
     * @param pages
     */
    public void getSupplyList(Map<String, Object> paramMaps, int pages) {
        // pages is converted with String.valueOf, for example 3 becomes "3". paramMaps goes to the
        // model as the same map object the caller passed.
        supplyAndDemandNewModel.getMySupplyList(paramMaps, String.valueOf(pages), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches postMySupplyList as null; a payload that is not a
                // SupplyAndDemandBean throws ClassCastException.
                SupplyAndDemandBean supplyAndDemandBean = (SupplyAndDemandBean) baseBean.getData() ;
                supplyAndDemandNewView.postMySupplyList(supplyAndDemandBean);

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                supplyAndDemandNewView.postMySupplyListError(baseBean);
            }
        });
    }

    /**
     * 获取品类列表
     * @param token
     * @param show
     */
    public void getVarietyList(String token , boolean show) {
        // token goes to the model, while show is only captured for the callback and returned with
        // the list.
        supplyAndDemandNewModel.getVarietyList(token , new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List categoryBeans = (List) baseBean.getData() ;
                // The raw List cast checks only the collection type, not the element type.
                supplyAndDemandNewView.postVarietyResultSuccess(categoryBeans , show);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // show is not passed on failure, so the error method cannot tell which mode
                // requested the list.
                supplyAndDemandNewView.postVarietyResultError(baseBean);
            }
        });
    }

    public void getAddressList(boolean show) {
        // Unlike the variety and type lookups, no token is sent here; show is echoed back only on
        // success.
        supplyAndDemandNewModel.getAddressList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List addressBeans = (List) baseBean.getData() ;
                supplyAndDemandNewView.postAddressResultSuccess(addressBeans , show);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                supplyAndDemandNewView.postAddressResultError(baseBean);
            }
        });
    }

    /**
     * Loads the types, with show echoed back in the same way.
     */
    public void getTypes(String token , boolean show) {
        supplyAndDemandNewModel.getTypes(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast checks only that the data is a List; the elements are not checked.
                List categoryBeans = (List) baseBean.getData() ;
                supplyAndDemandNewView.postTypesResultSuccess(categoryBeans , show);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                supplyAndDemandNewView.postTypesResultError(baseBean);
            }
        });
    }

    /**
     * Loads one page of buying entries. pages becomes a String as in getSupplyList, and token
     * is passed through unchanged.
     */
    public void getBuyingList(Map<String, Object> paramMaps, int pages , String token) {
        // The cast that follows expects a SupplyBuyingBean rather than the SupplyAndDemandBean
        // used by the supply list.
        supplyAndDemandNewModel.getBuyingList(paramMaps, String.valueOf(pages) , token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                SupplyBuyingBean supplyBuyingBean = (SupplyBuyingBean) baseBean.getData() ;
                supplyAndDemandNewView.postBuyingListResultSuccess(supplyBuyingBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                supplyAndDemandNewView.postBuyingListResultError(baseBean);
            }
        });
    }


}
