/*
 * Feeds a list screen with three separate loads: a filtered list from a parameter map, plus
 * variety and address option lists. Each request runs on the model it owns and reports to its own
 * success and error methods on the view. The two option loads carry a boolean that is not sent to
 * the model but is handed back to the view along with the result.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SupplyAndDemandView;
import com.example.farmingmasterymaster.ui.main.model.SupplyAndDemandModel;

import java.util.List;
import java.util.Map;

public class SupplyAndDemandPresenter extends MvpPresenter {
    private SupplyAndDemandView supplyAndDemandView;
    private SupplyAndDemandModel supplyAndDemandModel;

    public SupplyAndDemandPresenter(SupplyAndDemandView view,
                                    MvpActivity activity) {
        this.supplyAndDemandView = view;
        this.supplyAndDemandModel = new SupplyAndDemandModel(activity);
    }

    /**
     * The filter map goes to the model's getMySupplyList unchanged. Keys and values are not
     * checked here, and the method used is getMySupplyList, whatever the presenter method's name.
     */
    public void getSupplyList(Map<String, Object> map) {
        supplyAndDemandModel.getMySupplyList(map, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                SupplyAndDemandBean bean = (SupplyAndDemandBean) response.getData();
                supplyAndDemandView.postMySupplyList(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandView.postMySupplyListError(response);
            }
        });
    }

    /**
     * isClickSelectBtn is never sent to the model. The anonymous callback captures it, which Java
     * allows because it is effectively final, and returns it with the list, so the view learns
     * which trigger started this load. The error path drops the flag.
     */
    public void getVarietyList(boolean isClickSelectBtn) {
        supplyAndDemandModel.getVarietyList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // The payload is an unchecked raw List, passed on without any check of its
                // elements.
                List varietyList = (List) response.getData();
                supplyAndDemandView.postVarietyResultSuccess(varietyList, isClickSelectBtn);
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandView.postVarietyResultError(response);
            }
        });
    }

    /**
     * This works like getVarietyList: the flag is captured and echoed back on success only. A
     * failure reaches postAddressResultError without it, so the view's error handler cannot tell
     * whether a button click caused the load.
     */
    public void getAddressList(boolean isClickSelectBtn) {
        supplyAndDemandModel.getAddressList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                List addressList = (List) response.getData();
                supplyAndDemandView.postAddressResultSuccess(addressList, isClickSelectBtn);
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandView.postAddressResultError(response);
            }
        });
    }
}
