/*
 * Shows a paged list of SupplyAndDemandBean1.DataBean entries with pull-to-refresh, load-more, a
 * tap that opens SupplyAndDemandNewDetailActivity, and a right swipe menu whose single button
 * deletes an entry. Loading works as in MyStoreActivity: initData and the refresh gestures ask
 * MySupplyPresenter for page pageNum, and postMySupplyList or postMySupplyListError report back
 * and update loadMore, pageNum and the LoadSir state. A delete sends the entry's id and its
 * adapter position to the presenter, and postDelMySupplyResultSuccess uses that same position to
 * remove the row.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean1;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.MySupplyView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MySupplyPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Acts as the view MySupplyPresenter reports to and as the listener for both smartRefresh
 * gestures.
 */
public class MySupplyActivity extends MvpActivity<MySupplyView, MySupplyPresenter> implements MySupplyView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_my_supply_title)
    TitleBar tbMySupplyTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Starts true; each success response with paging fields sets it, and onRefresh turns it back
     * on.
     */
    private boolean loadMore = true;
    private LoadService loadSir;
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The activity receives both pull-to-refresh and load-more callbacks.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The list is built before initListener, since initListener attaches to the adapter and
        // does nothing while it is null.
        initRecylerView();

        //添加点击事件
        initListener();
    }

    private void initListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped row's item is read from the adapter's data by position, and its
                    // id goes to the detail screen as a String extra named "id".
                    SupplyAndDemandBean1.DataBean bean = (SupplyAndDemandBean1.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(MySupplyActivity.this, SupplyAndDemandNewDetailActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    startActivity(intent);
                }
            });
        }

    }

    //侧滑那个类的对象 用来添加menu
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu menu,
                                 SwipeMenu targetMenu,
                                 int targetPosition) {
            // The button is dp_60 wide and as tall as the row.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 创建删除按钮
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackground(R.color.color_ff6215).setText("删除").setTextColor(Color.WHITE).setWidth(width).setHeight(height);
            // 添加右侧的，如果不添加，则右侧不会出现菜单
            targetMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Runs when a swipe menu button is tapped; position is the row's adapter position.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position。
            int menuPosition = menuBridge.getPosition();
            // Only right-side menu taps delete, and the row stays in the list until the presenter
            // reports success.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION && adapter != null) {
                SupplyAndDemandBean1.DataBean bean = (SupplyAndDemandBean1.DataBean) adapter.getData().get(position);

                //删除列表中 对应的item
                mPresenter.delMySupply(String.valueOf(bean.getId()), position);
            }
        }
    };

    /**
     * The menu creator and the menu click listener are set before setAdapter, the order
     * SwipeRecyclerView requires.
     */
    private void initRecylerView() {
        //适配器
        adapter = new BaseQuickAdapter<SupplyAndDemandBean1.DataBean, BaseViewHolder>(R.layout.main_item_supply_and_demand) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyAndDemandBean1.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };

//---侧滑useStart---
        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
//---侧滑useEnd---

        //线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //绑适配器
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills one list row. Example: price 12 shows "12元/头" and an empty price only "元/头"; sum 3
     * shows "3头".
     */
    private void setDataForItemLayout(BaseViewHolder helper, SupplyAndDemandBean1.DataBean item) {
        // These two views are fetched up front because the image goes through Glide and the tag
        // needs setSelected, which setText on the helper does not cover.
        RoundImageView ivMainItemSupply = helper.getView(R.id.iv_main_item_supply);
        TextView tvMainItemSupplyTag = helper.getView(R.id.tv_main_item_supply_tag);
        // A null item leaves the recycled row's views unchanged.
        if (EmptyUtils.isNotEmpty(item)) {
            //求 供求模块-供求icon
            if (EmptyUtils.isNotEmpty(item.getPics())) {
                // Without pics the view is cleared so a recycled row shows no earlier image.
                Glide.with(this).load(item.getPics()).into(ivMainItemSupply);
            } else {
                Glide.with(this).clear(ivMainItemSupply);
            }
            //求 供求模块-供求title
            helper.setText(R.id.tv_main_item_supply_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            //求 供求模块-供求价格
            helper.setText(R.id.tv_main_item_supply_price, EmptyUtils.isEmpty(item.getPrice()) ? "元/头" : String.valueOf(item.getPrice()) + "元/头");
            //求 供求模块-供求发布时间
            helper.setText(R.id.tv_main_item_supply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

            //求 供求模块 供求个数  供求tag
            if (EmptyUtils.isNotEmpty(item.getF1())) {
                // f1 1 marks the tag selected and f1 2 unselected. Other values leave the tag and
                // the count blank.
                switch (item.getF1()) {
                    // Cases 1 and 2 set the same texts and differ only in setSelected. An empty f1
                    // skips the switch, so the tag and the count keep what the recycled row last
                    // showed.
                    case 1:
                        //求 供求模块 供求tag
                        helper.setText(R.id.tv_main_item_supply_tag, EmptyUtils.isEmpty(item.getWord()) ? "" : item.getWord());
                        tvMainItemSupplyTag.setSelected(true);
                        //求 供求模块-供求个数
                        helper.setText(R.id.tv_main_item_supply_num, EmptyUtils.isEmpty(item.getSum()) ? "头" : item.getSum() + "头");
                        break;
                    case 2:
                        //求 供求模块 供求tag
                        helper.setText(R.id.tv_main_item_supply_tag, EmptyUtils.isEmpty(item.getWord()) ? "" : item.getWord());
                        tvMainItemSupplyTag.setSelected(false);
                        //求 供求模块-供求个数
                        helper.setText(R.id.tv_main_item_supply_num, EmptyUtils.isEmpty(item.getSum()) ? "头" : item.getSum() + "头");
                        break;
                    default:
                        helper.setText(R.id.tv_main_item_supply_tag, "");
                        helper.setText(R.id.tv_main_item_supply_num, "");
                        break;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Requests the current page, with pageNum sent as a string.
        mPresenter.getSupplyList(String.valueOf(pageNum));
    }


    @Override
    protected MySupplyPresenter createPresenter() {
        // The presenter is given this activity for both of its arguments.
        return new MySupplyPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_supply;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_supply_title;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        if (loadMore) {
            //pagenum+ 再请求
            nextPage();
            // Whether pageNum stays advanced depends on the response: a failure on a later page
            // steps it back in postMySupplyListError.
            mPresenter.getSupplyList(String.valueOf(pageNum));
        } else {
            //不需要再加载更多 直接取消
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新，获取最新数据
        loadMore = true;
        //重置加载页数,pagenum归一
        pageNumClear();
        // Whatever page 1 returns replaces the list in postMySupplyList.
        mPresenter.getSupplyList(String.valueOf(pageNum));
    }

    @Override
    public void postMySupplyList(SupplyAndDemandBean1 data) {
//刷新加载更多取消
        clearRefreshAndLoadMoreState();
//loadSir 成功还是空白页
        loadSir.showSuccess();
        // Example: current_page 4 and last_page 4 set loadMore false, 1 and 4 set it true, and a
        // current page above the last or a missing field leaves it unchanged.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            if (Integer.valueOf(data.getCurrent_page()).intValue() == Integer.valueOf(data.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page 1 replaces the list, so a refresh drops earlier pages; later pages are
            // appended.
            if (pageNum == 1) {
                //给适配器喂数据
                adapter.setNewData(data.getData());
            } else {
                adapter.addData(data.getData());
            }
        } else {
            // An empty later page keeps the loaded rows and shows no empty page.
            if (pageNum == 1) {
                //空白页展示
                loadSir.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void postMySupplyListError(BaseBean bean) {
        //刷新加载更多取消
        clearRefreshAndLoadMoreState();
        // A null bean only stops the spinners: no page switch, no toast and no change to pageNum.
        if (EmptyUtils.isNotEmpty(bean)) {
            // Code 401 clears stored data and opens login, and pageNum is not stepped back in that
            // case.
            if (bean.getCode() != 401) {
                // Only page 1 shows the error page; on later pages the rows stay and only the
                // toast appears.
                if (pageNum == 1) {
                    //显示网络异常页
                    loadSir.showCallback(ErrorCallback.class);
                } else {
                    // Roll back the page advanced in onLoadMore so it is requested again.
                    pageNum--;
                }
                ToastUtils.showCenterToast(bean.getMsg());
            } else {
                //token过期，跳转登录
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postDelMySupplyResultSuccess(int adapterPosition) {
        ToastUtils.showCenterToast("删除我的供求成功");
        //删除成功，移除对应Item
        if (adapter != null) {
            // Removes the row by the position captured when the delete was tapped and carried
            // through the presenter call.
            adapter.remove(adapterPosition);
        }
    }

    @Override
    public void postDelMySupplyResultError(BaseBean bean) {
    }

    //关闭刷新和加载更多
    private void clearRefreshAndLoadMoreState() {
        // Stops both animations; the null check covers smartRefresh not being bound.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }
}
