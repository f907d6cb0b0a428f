/*
 * Delivers coupons as a List of MyCouponBean rather than a wrapping bean, or else a BaseBean
 * error.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCouponBean;

import java.util.List;

public interface MyCouponView {
    void postCouponsResultSuccess(List<MyCouponBean> info);
    void postCouponsResultError(BaseBean errorInfo);
}
