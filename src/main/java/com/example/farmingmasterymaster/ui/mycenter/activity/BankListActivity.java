/*
 * Shows the user's bank cards in a pull-to-refresh list, returns a tapped card to the caller, and
 * opens AddBankActivity to add more. initView attaches the refresh listener and registers a
 * LoadSir empty/error overlay over the content area. It then builds the adapter before
 * initListener registers the item click on it. Every presenter fetch ends in postBankListSuccess
 * or postBankListError, which stop the spinners and swap the overlay. The loadMore flag is shared
 * between paging, refresh, the add-card result and the empty-list branch.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.BankListView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.BankListPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 银行卡列表界面
 */
public class BankListActivity extends MvpActivity<BankListView, BankListPresenter> implements BankListView ,OnRefreshLoadMoreListener{

    @BindView(R.id.tb_bank_list_title)
    TitleBar tbBankListTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initRecylerView and null until then, which is why initRecylerView runs before
     * initListener.
     */
    private BaseQuickAdapter adapter;
    /**
     * Overlay service wrapping llContent: showSuccess reveals the list, and showCallback covers it
     * with the empty or error layout.
     */
    private LoadService loadSir;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_add_bank_card)
    RelativeLayout rlAddBankCard;
    /**
     * True while another page may be requested. An empty result clears it, and a refresh or a
     * successful add sets it again.
     */
    private boolean loadMore = true;

    @Override
    protected BankListPresenter createPresenter() {
        return new BankListPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_bank_list_title;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load more is switched off on the layout, so onLoadMore runs only if paging is
        // re-enabled, while pull-to-refresh stays active.
        smartRefresh.setEnableLoadMore(false);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        initRecylerView();
        initListener();
    }

    private void initListener(){
        rlAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankListActivity.this,AddBankActivity.class);
                // Request code 170 pairs with the 171 result AddBankActivity sets on success, and
                // onActivityResult checks both.
                startActivityForResult(intent,170);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped BankBean goes back in the "data" extra under result code 159 and this
                // screen closes, so a caller that started it for a result reads that code and
                // extra.
                BankBean bean = (BankBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("data",bean);
                setResult(159,intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a successful add (request 170 with result 171) reloads; anything else leaves the
        // list as it was. The reload repeats onRefresh's steps: re-allow paging, call
        // pageNumClear, then fetch.
        if (requestCode==170&&resultCode==171){
            loadMore =true;
            pageNumClear();
            mPresenter.getBankList();
        }
    }

    private void initRecylerView(){
        adapter = new BaseQuickAdapter<BankBean,BaseViewHolder>(R.layout.center_item_bank) {
            @Override
            protected void convert(BaseViewHolder helper, BankBean item) {
                // Each row inflates center_item_bank, and setDataForItemLayout fills it from that
                // row's BankBean.
                setDataForItemLayout(helper,item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, BankBean item) {
        ImageView imageView = helper.getView(R.id.iv_bank_pic);
        // A null item leaves the row's views as they were. An empty name or type shows as blank
        // text, and a non-empty card number is masked by getHideBankCardNum.
        if(EmptyUtils.isNotEmpty(item)){
            helper.setText(R.id.tv_bank_name,EmptyUtils.isEmpty(item.getNick())?"":item.getNick());
            helper.setText(R.id.tv_bank_type,EmptyUtils.isEmpty(item.getType())?"":String.valueOf(item.getType()));
            helper.setText(R.id.tv_bank_num,!EmptyUtils.isEmpty(item.getCar())?getHideBankCardNum(item.getCar()):"");
        }
    }

    @Override
    protected void initData() {
        mPresenter.getBankList();
    }
    

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is false no request is made, so the spinners are stopped here directly.
        // Otherwise nextPage runs before the fetch.
        if(loadMore){
            nextPage();
            mPresenter.getBankList();
        }else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore =true;
        pageNumClear();
        mPresenter.getBankList();
    }

    /**
     * 结束刷新和加载更多
     */
    public void clearRefrshAndLoadMore(){
        // The null check covers calls that arrive after unbind has set smartRefresh to null.
        if(null != smartRefresh){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Masks a card number as its first four characters, then " **** **** ", then its last four, so
     * "6222021234567890" becomes "6222 **** **** 7890". A null number gives "未绑定", and four
     * characters or fewer come back unchanged. Any exception is printed and the input is returned
     * as it stood.
     */
    public static String getHideBankCardNum(String bankCard) {
        try{
            if(bankCard == null){
                return "未绑定";
            }
            int length = bankCard.length();
            if (length > 4) {
                final String start = bankCard.substring(0, 4);
                final String end = bankCard.substring(length - 4, length);
                bankCard = start + " **** **** " + end;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return bankCard;
    }

    @Override
    public void postBankListSuccess(List<BankBean> list) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // A non-empty list replaces the adapter's data. A null or empty list puts the empty
        // overlay over the showSuccess state and stops further paging.
        if(EmptyUtils.isNotEmpty(list)&&list.size()>0){
            adapter.setNewData(list);
        }else {
            //显示空布局
            loadSir.showCallback(EmptyCallback.class);
            loadMore = false;
        }
    }

    @Override
    public void postBankListError(BaseBean errorBean) {
        clearRefrshAndLoadMore();
        if(EmptyUtils.isNotEmpty(errorBean)){
            // Code 401 clears stored preferences with SpUtils.clear and opens LoginActivity
            // instead of the error overlay. Any other code shows the error overlay and the
            // server's message. A null bean only stops the spinners.
            if(errorBean.getCode()!=401){
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(errorBean.getMsg());
            }else{
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }
}
