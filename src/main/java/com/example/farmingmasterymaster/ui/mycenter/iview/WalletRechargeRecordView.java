/*
 * A single callback pair for loading records, passing a RechargeRecordBean on success and a
 * BaseBean on failure.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RechargeRecordBean;

public interface WalletRechargeRecordView {
    void postRecordsResultSuccess(RechargeRecordBean sub);
    void postRecordsResultError(BaseBean kind);
}
