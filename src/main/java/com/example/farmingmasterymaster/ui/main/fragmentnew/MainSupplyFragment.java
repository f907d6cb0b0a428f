/*
 * Shows a two-column list of supply posts fetched page by page through MainSupplyPresenter, ten
 * items per request, with the user's token. initView sets up load-more, a LoadSir status layer,
 * the adapter and the click listeners; initData and setUserVisibleHint start loading. The
 * presenter answers through postSupplyResultSuccess or postSupplyResultError. Both stop the
 * indicators and use the base class's pageNum: page 1 replaces the list, later pages append, and a
 * failed later page steps pageNum back. Tapping an item opens its detail screen, and the post
 * button is gated on the stored VIP type.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsSupplyBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.MyItemDecoration;
import com.example.farmingmasterymaster.helper.RadiusBackgroundSpan;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.MainSupplyView;
import com.example.farmingmasterymaster.ui.main.presenter.MainSupplyPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostSellOrBuyActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SizeUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * The type arguments tie the lazy base fragment to this view interface and presenter, and the
 * fragment also serves as smartRefresh's load-more listener.
 */
public class MainSupplyFragment extends MvpLazyFragment<MainSupplyView, MainSupplyPresenter>
        implements MainSupplyView, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    /**
     * Starts true and is set false when the server reports current page equal to last page or a
     * page comes back empty. It is set true again when current is below last.
     */
    private boolean loadMore = true;
    /**
     * Raw type, but it only ever holds MainNewsSupplyBean.DataBean items, which the item click
     * listener casts back.
     */
    private BaseQuickAdapter supplyAdapter;
    /**
     * Status layer registered over llContent; it switches between the content, the empty callback
     * and the error callback.
     */
    private LoadService loadSir;

    public static MainSupplyFragment newInstance() {
        return new MainSupplyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_supply;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        initSmartRefresh();
        initLoadSir();
        initRecylerView();
        // Must run after initRecylerView, because it sets the item click listener on
        // supplyAdapter, which is still null before then.
        initListener();
    }

    private void initSmartRefresh() {
        // Pull-to-refresh is off; reloading from the first page happens in setUserVisibleHint
        // instead.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void initRecylerView() {
        supplyAdapter = new BaseQuickAdapter<MainNewsSupplyBean.DataBean, BaseViewHolder>(R.layout.item_news_question_ask) {
            @Override
            protected void convert(BaseViewHolder helper, MainNewsSupplyBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        // Two vertical columns in a staggered grid, so cards keep their own heights.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new MyItemDecoration(getContext(), 10));
        recyclerView.setAdapter(supplyAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, MainNewsSupplyBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_supply);
        CircleImageView imageViewAvatar = helper.getView(R.id.iv_item_question_ask);
        if (EmptyUtils.isNotEmpty(item)) {
            // Clearing matters because rows are recycled; without it a reused row would keep the
            // previous item's picture or avatar.
            if (EmptyUtils.isNotEmpty(item.getPics())) {
                GlideApp.with(getContext()).load(item.getPics()).into(imageView);
            } else {
                GlideApp.with(getContext()).clear(imageView);
            }
            if (EmptyUtils.isNotEmpty(item.getUimg())) {
                GlideApp.with(getContext()).load(item.getUimg()).into(imageViewAvatar);
            } else {
                GlideApp.with(getContext()).clear(imageViewAvatar);
            }
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getUname()) ? "" : item.getUname());
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // An empty count falls back to "0" followed by the same reply label.
            helper.setText(R.id.tv_item_reply, EmptyUtils.isEmpty(item.getNum()) ? "0回帖" : item.getNum() + "回帖");
            //特殊标记：如禁售 白色字体 蓝色背景色
            // 禁售的16进制  背景色 #6A98FF    字体色 #ffffff

            //start 开始标记的第几个字符
            //end      结束标记的下标
            if (EmptyUtils.isNotEmpty(item.getF3())) {
                // The tag text is put before the title so the spans can cover it alone. With a
                // 2-character tag and a 10-character title, the string is 12 characters long and
                // both spans cover indexes 0 to 2 exclusive.
                SpannableString spannableStringF3 = new SpannableString(item.getF3() + item.getTitle());
                spannableStringF3.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15),
                                10, 10, Color.parseColor("#ffffff"), Color.parseColor("#6A98FF")), 0,
                        item.getF3().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A plain background span in the same blue is laid over the same range as the
                // rounded span.
                spannableStringF3.setSpan(new BackgroundColorSpan(Color.parseColor("#6A98FF")), 0, item.getF3().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_title, spannableStringF3);
            } else {
                helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }

        }


    }

    private void initListener() {
        supplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item id is sent as a string under the key "id".
                MainNewsSupplyBean.DataBean dataBean = (MainNewsSupplyBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), SupplyAndDemandNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the VIP type is empty or negative. Type 0 gets the
                // buy-membership dialog, and any positive type opens the post screen.
                if (EmptyUtils.isNotEmpty(SpUtils.getVipType()) && SpUtils.getVipType() >= 0) {
                    if (SpUtils.getVipType() == 0) {
                        showNoticeDialog();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PostSellOrBuyActivity.class);
                    // The type extra is passed as the string "2", not as an int.
                    intent.putExtra("type", String.valueOf(2));
                    startActivity(intent);
                }
            }
        });
    }

    private void showNoticeDialog() {
        new CommonDialog.Builder(getContext()).setContent("成为会员之后才能发布供求\n请去购买会员")
                .setSure("立即购买会员")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        // The dialog is dismissed before the VIP screen opens, so it is not left
                        // showing when the user comes back.
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // First request for the current pageNum.
        mPresenter.getSupplyList(pageNum, 10, SpUtils.getToken());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible and isLazyLoad() holds, the page counter is
            // reset and the list is fetched again, which takes the page-1 branch in
            // postSupplyResultSuccess.
            if (isLazyLoad()) {
                pageNumClear();
                mPresenter.getSupplyList(pageNum, 10, SpUtils.getToken());
            }
        }
    }

    @Override
    protected MainSupplyPresenter createPresent() {
        return new MainSupplyPresenter(this, this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            // pageNum is advanced before the request; if the request fails, postSupplyResultError
            // steps it back.
            nextPage();
            mPresenter.getSupplyList(pageNum, 10, SpUtils.getToken());
        } else {
            // With no more pages, the load-more indicator still has to be finished, or it stays
            // spinning.
            clearRefrshAndLoadMore();
        }
    }

    public void clearRefrshAndLoadMore() {
        // Guarded because the binding nulls smartRefresh on unbind, and a presenter callback may
        // still arrive after that.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void postSupplyResultSuccess(MainNewsSupplyBean mainNewsSupplyBean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(loadSir)) {
            loadSir.showSuccess();
        }
        if (EmptyUtils.isNotEmpty(mainNewsSupplyBean)) {
            if (EmptyUtils.isNotEmpty(mainNewsSupplyBean.getCurrent_page()) && EmptyUtils.isNotEmpty(mainNewsSupplyBean.getLast_page())) {
                // For current "3" and last "3", loading stops; for "2" and "5", it stays on. A
                // current page above the last one leaves the flag unchanged.
                if (Integer.valueOf(mainNewsSupplyBean.getCurrent_page()).equals(Integer.valueOf(mainNewsSupplyBean.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(mainNewsSupplyBean.getCurrent_page()) < Integer.valueOf(mainNewsSupplyBean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(mainNewsSupplyBean) && EmptyUtils.isNotEmpty(mainNewsSupplyBean.getData()) && mainNewsSupplyBean.getData().size() > 0) {
            // Page 1 replaces whatever the list showed, and later pages are appended below it.
            if (pageNum == 1) {
                supplyAdapter.setNewData(mainNewsSupplyBean.getData());
            } else {
                supplyAdapter.addData(mainNewsSupplyBean.getData());
            }
        } else {
            // An empty first page shows the empty callback. An empty later page keeps the loaded
            // items and only stops further loading.
            if (pageNum == 1) {
                if (EmptyUtils.isNotEmpty(loadSir)) {
                    loadSir.showCallback(EmptyCallback.class);
                }
            }
            loadMore = false;
        }
    }

    @Override
    public void postSupplyResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 clears all stored preferences and opens login without showing the error page.
            // A failed load-more goes back to the previous page, so the next load-more asks for the
            // same page again, and keeps the loaded items instead of the error page. A null
            // baseBean only stops the indicators.
            if (baseBean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else if (EmptyUtils.isNotEmpty(loadSir)) {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }
}
