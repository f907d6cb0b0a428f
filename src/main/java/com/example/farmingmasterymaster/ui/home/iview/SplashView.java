/*
 * Price callbacks: a success receiving the parsed MainPriceBean list and an error receiving a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.home.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;

import java.util.List;

public interface SplashView {
   void postPriceSuccess(List<MainPriceBean> list);
    void postPriceError(BaseBean baseBean);
}
