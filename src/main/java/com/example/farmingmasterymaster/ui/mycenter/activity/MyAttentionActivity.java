/*
 * Paged list of the users the current user follows, with pull-to-refresh, load-more, a swipe menu
 * to unfollow and a tap that opens a user's profile. Requests go to the presenter with pageNum as
 * a string. Results come back in postMyAttentionListSuccess or postMyAttentionListError, which
 * update the adapter, the LoadSir state view over llContent and the loadMore flag. pageNum and
 * loadMore are the shared paging state: refresh and reload reset both, load-more advances the page
 * only while loadMore is true, and a failed later page steps the page back. Unfollow results
 * arrive with the row position.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAttentionNesBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAttentionView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyAttentionPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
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
 * function: 我的关注
 */
public class MyAttentionActivity extends MvpActivity<MyAttentionView, MyAttentionPresenter> implements
        MyAttentionView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_my_attention_title)
    TitleBar tbMyAttentionTitle;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * True while more pages may exist. It is cleared when the last page or an empty page arrives,
     * and set again on refresh and reload.
     */
    private boolean loadMore = true;
    /**
     * Wraps llContent so it can be swapped for the empty or error view. It is created in initView,
     * and the list callbacks use it.
     */
    private LoadService loadSir;
    private BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_attention_title;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Retrying from the empty or error view restarts at the first page, exactly as a
        // pull-to-refresh does.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMore = true;
                pageNumClear();
                mPresenter.getMyAttentionList(String.valueOf(pageNum));
            }
        });
        // initRecylerView must run first, because initListener attaches its click listener to the
        // adapter created there.
        initRecylerView();
        initListener();
    }

    //item点击事件监听
    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's id is passed to the profile screen as a string under the key
                // "id".
                MyAttentionNesBean.DataBean dataBean = (MyAttentionNesBean.DataBean) adapter.getData().get(position);
                //跳转到用户详情界面
                Intent intent = new Intent(MyAttentionActivity.this, UserInfoActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        // Each row inflates center_item_my_fans and is filled by setDataForItemLayout.
        adapter = new BaseQuickAdapter<MyAttentionNesBean.DataBean, BaseViewHolder>(R.layout.center_item_my_fans) {
            @Override
            protected void convert(BaseViewHolder helper, MyAttentionNesBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.bg_ebebeb)));
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setAdapter(adapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, MyAttentionNesBean.DataBean item) {
        CircleImageView tvCenterItemMyFansAvaral = helper.getView(R.id.tv_center_item_my_fans_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            // The avatar is loaded only when a picture is present, otherwise cleared. A null or
            // empty name is shown as "".
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(tvCenterItemMyFansAvaral);
            } else {
                // Rows are recycled, so clearing stops a row with no picture from keeping the
                // avatar of an earlier item.
                Glide.with(this).clear(tvCenterItemMyFansAvaral);
            }
            helper.setText(R.id.tv_center_item_fans_name, EmptyUtils.isEmpty(item.getName()) ? "" :
                    item.getName());
        }
    }

    @Override
    protected void initData() {
        mPresenter.getMyAttentionList(String.valueOf(pageNum));
    }

    @Override
    protected MyAttentionPresenter createPresenter() {
        return new MyAttentionPresenter(this, this);
    }

    @Override
    public void postMyAttentionListSuccess(MyAttentionNesBean myAttentionNesBean) {
        // Both indicators are stopped and the content view is restored before the data is checked,
        // so even an empty response ends the spinners.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();

        if (EmptyUtils.isNotEmpty(myAttentionNesBean) && EmptyUtils.isNotEmpty(myAttentionNesBean.getCurrent_page()
        ) && EmptyUtils.isNotEmpty(myAttentionNesBean.getLast_page())) {
            // For example, current 2 of last 5 keeps loadMore true, and current 5 of 5 sets it
            // false. If current is greater than last, the flag is left as it was.
            int currentPager = Integer.valueOf(myAttentionNesBean.getCurrent_page());
            int totalPager = Integer.valueOf(myAttentionNesBean.getLast_page());

            if (currentPager == totalPager) {
                loadMore = false;
            } else if (currentPager < totalPager) {
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(myAttentionNesBean) && EmptyUtils.isNotEmpty(myAttentionNesBean.getData(
        )) && myAttentionNesBean.getData().size() > 0) {
            // The code treats page 1 as a fresh load, so the list is replaced. Later pages append:
            // a refresh returning 10 rows shows 10, and the next page of 10 makes 20.
            if (pageNum == 1) {
                adapter.setNewData(myAttentionNesBean.getData());
            } else {
                adapter.addData(myAttentionNesBean.getData());
            }
        } else {
            // An empty first page shows the empty view. An empty later page keeps the rows already
            // shown and only stops further loading.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postMyAttentionListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // 401 clears the stored preferences and opens login without the error view. Other
            // codes show the server message, and on the first page also the error view.
            if (baseBean.getCode() != 401) {
                if (pageNum == 1) {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }

        }
        // onLoadMore calls nextPage before requesting, so a failed later page moves the counter
        // back. For example, pageNum 3 becomes 2 after a failure, and the next load-more requests
        // that page again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postDelMyAttentionResultSuccess(int pos) {
        ToastUtils.showCenterToast("取消关注成功");
        // pos is the adapter position passed to cancleAttention from the swipe menu, and the row
        // at that index is removed.
        if (adapter != null && EmptyUtils.isNotEmpty(pos)) {
            adapter.remove(pos);
        }
    }

    @Override
    public void postDelMyAttentionResultError(BaseBean baseBean) {
        // Handles 401 the same way as the list error, but without touching the state view or the
        // page counter.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When no pages remain, no request is made and the footer is finished so it stops
        // spinning.
        if (loadMore) {
            nextPage();
            mPresenter.getMyAttentionList(String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadMore is reset because the previous list may have reached its last page.
        loadMore = true;
        pageNumClear();
        mPresenter.getMyAttentionList(String.valueOf(pageNum));
    }

    public void clearRefrshAndLoadMore() {
        // The null check covers calls made after the view binding's unbind has cleared this field.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    //侧滑菜单的创建监听
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The dp_60 dimension resource is converted to pixels for the button width, and the
            // button's height fills the row.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            //侧滑菜单
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackground(R.color.color_ff6215) // 背景颜色
                    .setText("取消\n关注") // 按钮的文字
                    .setTextColor(Color.WHITE) // 文字颜色
                    .setWidth(width) // 按钮的大小。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 按钮的大小
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。

        }
    };

    //侧滑菜单的监听
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first, so the row slides back whatever the request later returns.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // Only the right side gets a menu item, so clicks from any other direction are
            // ignored.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) { // 点击的是右侧菜单。
                MyAttentionNesBean.DataBean dataBean = (MyAttentionNesBean.DataBean) adapter.getData().get(adapterPosition);
                // The position is sent along with the id so the success callback can remove that
                // same row.
                mPresenter.cancleAttention(String.valueOf(dataBean.getId()), adapterPosition);
            }
        }
    };
}
