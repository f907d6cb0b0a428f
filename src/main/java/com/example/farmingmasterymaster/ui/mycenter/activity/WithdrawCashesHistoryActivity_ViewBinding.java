/*
 * Binds the activity's four view fields by id and releases them again. The constructors look each
 * view up under a root view and store it in the matching field. unbind clears the same fields and
 * the stored target, after which a second unbind throws.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawCashesHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private WithdrawCashesHistoryActivity target;

    public WithdrawCashesHistoryActivity_ViewBinding(WithdrawCashesHistoryActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawCashesHistoryActivity_ViewBinding(WithdrawCashesHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
        // quoted field name goes into that error message.
        target.tbWithdrawCashesHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tb_withdraw_cashes_history_title, "field 'tbWithdrawCashesHistoryTitle'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawCashesHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is why code such as clearRefrshAndLoadMore checks smartRefresh for
        // null.
        target.tbWithdrawCashesHistoryTitle = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.llContent = null;
    }
}
