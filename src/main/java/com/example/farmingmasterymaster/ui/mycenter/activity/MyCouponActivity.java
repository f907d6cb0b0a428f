/*
 * Shows the signed-in user's coupons in a list. When opened with a non-empty "type" extra, it also
 * lets the user pick one coupon to hand back to the caller. initView reads the extra, wraps
 * llContent in a LoadSir state layout and builds the adapter. initData then asks the presenter for
 * the list using the stored token, and the presenter answers through postCouponsResultSuccess or
 * postCouponsResultError, which switch the state layout. A tap returns the chosen coupon with
 * result code 301 in picking mode, or opens the VIP screen otherwise.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCouponBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyCouponView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyCouponPresenter;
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
 * 我的优惠券
 */
public class MyCouponActivity extends MvpActivity<MyCouponView, MyCouponPresenter> implements MyCouponView, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_my_coupon)
    TitleBar tbMyCoupon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent so it can switch between the success, empty and error layouts; it is set in
     * initView, so the result callbacks rely on initView having run first.
     */
    private LoadService loadSir;
    //列表数据
    private BaseQuickAdapter<MyCouponBean, BaseViewHolder> couponAdapter;
    //类型，非空时为选择优惠券
    private String type="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_coupon;
    }

    @Override
    protected void initView() {
        if (getIntent()!=null){
            // getStringExtra returns null when no "type" extra was passed, so the "" default is
            // replaced by null in that case; the only check of type, in the click listener, goes
            // through EmptyUtils.isNotEmpty.
            type=getIntent().getStringExtra("type");
        }
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The adapter must exist before initListener attaches the click listener to it, so these
        // two calls keep this order.
        initRecylerView();
        initListener();
    }

    //组装适配器
    private void initRecylerView() {
        couponAdapter = new BaseQuickAdapter<MyCouponBean, BaseViewHolder>(R.layout.item_my_center_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, MyCouponBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
    }

    //给item布局设置数据
    private void setDataForItemLayout(BaseViewHolder helper, MyCouponBean item) {
        TextView tvUse = helper.getView(R.id.tv_use);
        if (EmptyUtils.isNotEmpty(item)){
            // Each text falls back to a fixed value when its field is empty, so a recycled row
            // never keeps text from an earlier coupon.
            helper.setText(R.id.tv_money, EmptyUtils.isEmpty(item.getPrice())?"":item.getPrice());
            helper.setText(R.id.tv_title,EmptyUtils.isEmpty(item.getMoney())?"满0满减":"满"+item.getMoney()+"满减");
            // Builds the validity line from start and end: start "A" with end "B" reads
            // "有效期:A-至B", start "A" with no end reads "有效期:A-至", and no start gives just "有效期:"
            // whatever the end is.
            helper.setText(R.id.tv_time,!EmptyUtils.isEmpty(item.getStarttime())?("有效期:"+item.getStarttime()+"-"+(!EmptyUtils.isEmpty(item.getEndtime())?"至"+item.getEndtime():"至")):"有效期:");
            // Status 1 marks the label selected with "去使用", while 2 and 3 clear the selection and
            // show "已使用" or "已过期"; a null or other status leaves the label as the recycled view
            // last had it.
            if (EmptyUtils.isNotEmpty(item.getStatus())){
                switch (item.getStatus()){
                    case 1:
                        tvUse.setSelected(true);
                        tvUse.setText("去使用");
                        break;
                    case 2:
                        tvUse.setSelected(false);
                        tvUse.setText("已使用");
                        break;
                    case 3:
                        tvUse.setSelected(false);
                        tvUse.setText("已过期");
                        break;

                }
            }


        }
    }

    private void initListener() {
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                MyCouponBean item = (MyCouponBean) adapter.getData().get(position);
                //如果是选中使用
                    if (EmptyUtils.isNotEmpty(type)){
                        if (EmptyUtils.isNotEmpty(item.getStatus())){
                            switch (item.getStatus()){//1正常使用  2.已使用3已过期
                                case 1:
                                    Intent intent = new Intent();
                                    // putExtra accepts the bean only as a Serializable or
                                    // Parcelable, so MyCouponBean must stay one of those for this
                                    // to compile; the result carries it under the key "data".
                                    intent.putExtra("data", item);
                                    // setResult-->必须手动指定RESULT_CODE；
                                    setResult(301, intent);
                                    // 手动指定结果页面被销毁
                                    finish();
                                    break;
                                case 2:
                                    // Used or expired coupons cannot be picked: the screen stays
                                    // open and only a toast explains why.
                                    ToastUtils.showToast("优惠券已使用");
                                    break;
                                case 3:
                                    ToastUtils.showToast("优惠券已过期");
                                    break;

                            }
                        }



                        }else {//跳转会员中心
                            startActivity(VipActivity.class);
                        }
                    new Intent();
                }

        });
    }

    @Override
    protected void initData() {
        mPresenter.getMyCouponList(SpUtils.getToken());
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter(this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void postCouponsResultSuccess(List<MyCouponBean> list) {
        // showSuccess runs first, and an empty or null list then switches to the empty layout, so
        // either the list or the empty layout ends up shown.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(list)&&list.size()>0){
            // setNewData replaces the whole list, so a second response would not append to the
            // first.
            couponAdapter.setNewData(list);
        }else {
            loadSir.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void postCouponsResultError(BaseBean errorbean) {
        // Any failure, whatever its code, shows the error layout; the error details are not read.
        loadSir.showCallback(ErrorCallback.class);
    }
}
