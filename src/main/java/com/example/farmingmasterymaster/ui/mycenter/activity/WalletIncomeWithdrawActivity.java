/*
 * Lets the user move income to the balance either by picking a preset amount from a three-column
 * grid filled by the presenter or by typing an amount. The two choices are kept exclusive only
 * from the typing side: any text change, including the clearing done by the three fixed buttons,
 * unselects the grid, while tapping a grid item leaves the text as it is. On submit a grid choice
 * is sent in preference to the text. The presenter's callbacks then either close the screen or
 * show the server message.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CashOutBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletIncomeWithdrawView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.WalletIncomeWithdrawPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

/**
 * 文件描述：钱包-收益提现到余额界面实现类
 */
public class WalletIncomeWithdrawActivity extends MvpActivity<WalletIncomeWithdrawView, WalletIncomeWithdrawPresenter> implements WalletIncomeWithdrawView, View.OnClickListener {

    @BindView(R.id.tb_income_withdraw)
    TitleBar tbIncomeWithdraw;
    @BindView(R.id.tv_money_type1)
    TextView tvMoneyType1;
    @BindView(R.id.tv_money_type2)
    TextView tvMoneyType2;
    @BindView(R.id.tv_money_type3)
    TextView tvMoneyType3;
    @BindView(R.id.et_money_num)
    ClearEditText etMoneyNum;
    @BindView(R.id.cb_pay_type)
    CheckBox cbPayType;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    @BindView(R.id.tv_sumbit_post)
    TextView tvSumbitPost;
    @BindView(R.id.rlv_cash)
    RecyclerView rlvCash;



    /**
     * Set to 1, 2 or 3 by the matching fixed-amount button; stays -1 until one of them is tapped.
     */
    private int type = -1;

    /**
     * Raw-typed adapter for the grid of CashOutBean amounts. It is created in initRecycleView and
     * is used by initListener and by the selection helpers below.
     */
    private BaseQuickAdapter cashAdapter;
    @Override
    protected void initView() {
        // Order matters: initListener attaches the item click listener to cashAdapter, which only
        // initRecycleView creates, so swapping these calls would dereference null.
        initRecycleView();
        initListener();
    }

    private void initRecycleView() {
        cashAdapter=new BaseQuickAdapter<CashOutBean,BaseViewHolder>(R.layout.item_cash_out) {
            @Override
            protected void convert(BaseViewHolder helper, CashOutBean item) {
                // Shows the amount with a yuan suffix, e.g. money 50 gives "50元"; an empty amount
                // shows "0元".
                helper.setText(R.id.tv_money_type, EmptyUtils.isEmpty(item.getMoney())?"0元":(item.getMoney()+"元"));
                TextView textView = helper.getView(R.id.tv_money_type);
                // The item's selected flag sets the view's selected state. When EmptyUtils rejects
                // the flag, the view's state is left as it was.
                if (EmptyUtils.isNotEmpty(item.isSelected())) {
                    if (item.isSelected()) {
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                    }
                }

            }
        };
        // The span count of 3 here matches the GridLayoutManager below, so the 23dp spacing is
        // computed for the same columns.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 23), false);
        rlvCash.addItemDecoration(itemDecoration);
        rlvCash.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rlvCash.setAdapter(cashAdapter);
    }

    private void initListener() {
        etMoneyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including the clearing done by clearTopState, unselects every grid
                // amount, so a typed amount and a grid choice are not both active from this
                // direction.
                clearSelectState();
            }
        });
        tvMoneyType1.setOnClickListener(this);
        tvMoneyType2.setOnClickListener(this);
        tvMoneyType3.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
        tvSumbitPost.setOnClickListener(this);
        cashAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: tapping position 1 of three items leaves the flags false, true,
                // false. The edit text is not touched, so a typed amount can remain alongside the
                // choice.
                List<?> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CashOutBean cashOutBean = (CashOutBean) data.get(i);
                    cashOutBean.setSelected(i == position);
                }
                cashAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_money_type1:
                // Emptying the field triggers the TextWatcher, which also clears any grid
                // selection before this button is highlighted.
                clearTopState();
                type = 1;
                updateViewState(true, false, false);
                break;
            case R.id.tv_money_type2:
                clearTopState();
                type = 2;
                updateViewState(false, true, false);

                break;
            case R.id.tv_money_type3:
                clearTopState();
                type = 3;
                updateViewState(false, false, true);
                break;
            case R.id.tv_sumbit_post:
                // The grid choice takes precedence. With "50" typed and a 100 item selected, the
                // request is incomeWithdraw("100", "2"); with no selection, it sends the trimmed
                // text "50" with "1". getSelectData is called only after isSelectData has
                // confirmed a selection, so it cannot return null here.
                if (check()) {
                    if(isSelectData()){
                        CashOutBean cashOutBean = getSelectData();
                        mPresenter.incomeWithdraw(String.valueOf(cashOutBean.getMoney()), String.valueOf(2));
                    }else {
                        mPresenter.incomeWithdraw(etMoneyNum.getText().toString().trim(), String.valueOf(1));
                    }
                }

                break;
            default:
                break;
        }
    }

    private void clearTopState() {
        etMoneyNum.setText("");
    }

    /**
     * 验证
     */
    private boolean check() {
        // Passes when the field has text or a grid item is selected; only when both are missing is
        // the request blocked and a toast shown.
        if(EmptyUtils.isEmpty(etMoneyNum.getText().toString())&&!isSelectData()){
            ToastUtils.showToast("选择或者填写要提现的金额");
            return false;
        }
        return true;
    }

    /**
     * 改变View选中状态
     *
     * @param type1Selected
     * @param type2Selected
     * @param type3Selected
     */
    private void updateViewState(boolean type1Selected, boolean type2Selected, boolean type3Selected) {
        // onClick always passes exactly one true, so only the tapped button stays highlighted; the
        // grid is not affected here.
        tvMoneyType1.setSelected(type1Selected);
        tvMoneyType2.setSelected(type2Selected);
        tvMoneyType3.setSelected(type3Selected);
    }


    /**
     * A linear scan that returns true at the first selected bean, and false when the adapter or
     * its data is empty.
     */
    public boolean isSelectData(){
        if (EmptyUtils.isNotEmpty(cashAdapter)) {
            List<CashOutBean> mData = cashAdapter.getData();
            if (EmptyUtils.isNotEmpty(mData) && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    CashOutBean cashOutBean = mData.get(i);
                    boolean selected = cashOutBean.isSelected();
                    if (selected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The same scan as isSelectData, but it returns the first selected bean, or null when none is
     * selected, so callers check isSelectData first.
     */
    public CashOutBean getSelectData(){
        if (EmptyUtils.isNotEmpty(cashAdapter)) {
            List<CashOutBean> mData = cashAdapter.getData();
            if (EmptyUtils.isNotEmpty(mData) && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    CashOutBean cashOutBean = mData.get(i);
                    boolean selected = cashOutBean.isSelected();
                    if (selected) {
                        return cashOutBean;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Resets every flag and redraws the list. It is called on each text change, so it runs on
     * every keystroke, and it does nothing when the list is empty.
     */
    public void clearSelectState(){
        if (EmptyUtils.isNotEmpty(cashAdapter)) {
            List<CashOutBean> mData = cashAdapter.getData();
            if (EmptyUtils.isNotEmpty(mData) && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    CashOutBean cashOutBean = mData.get(i);
                    cashOutBean.setSelected(false);
                }
                cashAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    protected void initData() {
        // Loads the preset amounts; the grid stays empty until postCashOutListResultSuccess
        // delivers a non-empty list.
        mPresenter.getCashOutList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_income_withdraw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_income_withdraw;
    }

    @Override
    protected WalletIncomeWithdrawPresenter createPresenter() {
        return new WalletIncomeWithdrawPresenter(this, this);
    }


    @Override
    public void postIncomeWithdrawResultSuccess() {
        ToastUtils.showToast("收益提现到余额成功");
        finish();
    }

    @Override
    public void postIncomeWithdrwaResultError(BaseBean baseBean) {
        // Appends the server message to the failure prefix; a null bean shows no toast.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast("收益提现到余额失败"+baseBean.getMsg());
        }
    }

    @Override
    public void postCashOutListResultSuccess(List<CashOutBean> cashOutBeanList) {
        // A null or empty list is ignored and the current grid is kept; otherwise setNewData
        // replaces the adapter contents.
        if (EmptyUtils.isNotEmpty(cashOutBeanList)) {
            if (cashOutBeanList.size() > 0) {
                if (EmptyUtils.isNotEmpty(cashAdapter)) {
                    cashAdapter.setNewData(cashOutBeanList);
                }
            }
        }
    }

    @Override
    public void postCashOutListResultError(BaseBean baseBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WalletIncomeWithdrawActivity_ViewBinding, which
        // searches the window's decor view.
        ButterKnife.bind(this);
    }
}
