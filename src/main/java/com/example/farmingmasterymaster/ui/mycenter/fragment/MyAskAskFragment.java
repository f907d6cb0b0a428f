/*
 * Shows a paged, pull-to-refresh list of MyQuestionBean rows with swipe-to-delete, backed by
 * MyAskFragmentPresenter. initData, onRefresh and onLoadMore send getDataList with the shared
 * pageNum, and the presenter answers through postListSuccess or postListError. Those handlers stop
 * the refresh indicators, update loadMore and switch the LoadSir layout between content, empty and
 * error. Tapping a row opens one of two detail screens, chosen by the row's status and price. The
 * swipe menu's delete item sends delMyAsk with the row id and position, and
 * postDelAnswerResultSuccess removes the row at the position it receives. initView must run before
 * any reply arrives, because the reply handlers use loadSir and adapter without setting them up.
 */
package com.example.farmingmasterymaster.ui.mycenter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAnswerOrQuestionBean;
import com.example.farmingmasterymaster.bean.MyQuestionBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAskFragmentView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyAskFragmentPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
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
 * class ：我的问答提问
 */
public class MyAskAskFragment extends MvpLazyFragment<MyAskFragmentView, MyAskFragmentPresenter> implements MyAskFragmentView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * Created in initRecylerView; the row click, the swipe delete and the reply handlers all read
     * or change rows through it by adapter position.
     */
    private BaseQuickAdapter adapter;
    /**
     * Decides whether onLoadMore may request another page. onRefresh sets it to true, the
     * current_page/last_page pair in a reply updates it, and a reply with no rows sets it to
     * false.
     */
    private boolean loadMore = true;
    /**
     * Wraps llContent so the reply handlers can swap that area for the empty or error layout and
     * back again; it is set in initView.
     */
    private LoadService loadSir;

    public static MyAskAskFragment newInstance() {
        return new MyAskAskFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_ask_ask;
    }

    @Override
    protected void initView() {
        // Registering llContent hands that area to LoadSir. The reload listener is empty, so
        // tapping the empty or error layout sends no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //do nothing
            }
        });
        // This fragment receives both the pull-to-refresh and the load-more events from the
        // layout.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The adapter has to exist before initListener attaches the item click listener to it.
        initRecylerView();
        initListener();

    }

    private void initRecylerView() {
        // Each row binds one MyQuestionBean.DataBean through setDataForItemLayout.
        adapter = new BaseQuickAdapter<MyQuestionBean.DataBean, BaseViewHolder>(R.layout.center_item_my_question) {
            @Override
            protected void convert(BaseViewHolder helper, MyQuestionBean.DataBean item) {
               setDataForItemLayout(helper,item);
            }
        };
        // The swipe listener and the menu creator are fields set when the fragment is constructed,
        // so both already exist at this point.
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb),10,10));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void setDataForItemLayout(BaseViewHolder baseViewHolder, MyQuestionBean.DataBean dataBean) {
        // A row whose bean is empty is left untouched. Otherwise the reward block is shown only
        // for a non-empty, nonzero price: price 0 or an empty price hides it, and price 5 shows it
        // with "5" in tv_reward.
        if (EmptyUtils.isNotEmpty(dataBean)) {
            if (EmptyUtils.isNotEmpty(dataBean.getPrice())) {
                if (dataBean.getPrice() == 0) {
                    baseViewHolder.setGone(R.id.ll_reward, true);
                } else {
                    baseViewHolder.setVisible(R.id.ll_reward, true);
                }
            } else {
                baseViewHolder.setGone(R.id.ll_reward, true);
            }
            // With a type, the content is HTML: the type and a colon in the fixed font colour,
            // followed by the title. For example, type "Pest" and title "Leaves" give
            // "Pest:Leaves" with only "Pest:" coloured. Without a type, only the title is shown. A
            // missing title becomes empty text in both cases.
            if (EmptyUtils.isNotEmpty(dataBean.getType())) {
                baseViewHolder.setText(R.id.tv_center_item_my_question_content, Html.fromHtml("<font color=\"" + "#04E49D" + "\">" + dataBean.getType() + ":</font>" + (EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle())));
            } else {
                baseViewHolder.setText(R.id.tv_center_item_my_question_content, EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
            }
            // An empty price, time or sum becomes empty text rather than being passed to
            // String.valueOf.
            baseViewHolder.setText(R.id.tv_reward, EmptyUtils.isEmpty(dataBean.getPrice()) ? "" : String.valueOf(dataBean.getPrice()));
            baseViewHolder.setText(R.id.tv_center_item_my_question_time, EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
            baseViewHolder.setText(R.id.tv_history_sum, EmptyUtils.isEmpty(dataBean.getSum()) ? "" : String.valueOf(dataBean.getSum()));
        }
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyQuestionBean.DataBean dataBean = (MyQuestionBean.DataBean) adapter.getData().get(position);
                // Rows are routed by status. Status 1 always opens the reward detail screen.
                // Status 2 opens it only when the price is above zero and opens the plain detail
                // screen otherwise, so status 2 with price 0 goes to QAIllnessEventDetailActivity.
                // Any other status, or an empty status, opens nothing.
                if (EmptyUtils.isNotEmpty(dataBean.getStatus())) {
                    switch (dataBean.getStatus()) {
                        case 1:
                            //悬赏问答
                            Intent intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                            // Both detail screens receive the row id as a string extra under "id".
                            intent.putExtra("id", String.valueOf(dataBean.getId()));
                            startActivity(intent);
                            break;
                        case 2:
                            if (EmptyUtils.isNotEmpty(dataBean.getPrice()) && dataBean.getPrice() > 0) {
                                //有奖
                                Intent intent1 = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                                intent1.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(intent1);
                            } else {
                                //无奖励
                                Intent intent1 = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                                intent1.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(intent1);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * 创建侧滑菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Every row gets the same single right-side delete item, dp_60 wide and as tall as the
            // row; the left menu stays empty.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    // 点击侧滑菜单
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu(); // 先关闭菜单
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition();
            // Only the right menu holds an item, so only right-side clicks act. The position is
            // the adapter index of the swiped row, and it is sent with the id.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (adapter != null) {
                    MyQuestionBean.DataBean bean =(MyQuestionBean.DataBean)adapter.getData().get(position);
                    mPresenter.delMyAsk(String.valueOf(bean.getId()),position);
                }
            }
        }
    };


    @Override
    protected void initData() {
        // The first load requests the current pageNum with the same fixed first argument that
        // refresh and load more use.
        mPresenter.getDataList(String.valueOf(1), String.valueOf(pageNum));
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected MyAskFragmentPresenter createPresent() {
        return new MyAskFragmentPresenter(this, this);
    }

    /**
     * Indicators stop first on every error. Code 401 clears stored preferences and opens login
     * without showing the error layout. Other codes toast the message and show the error layout
     * on the first page; a failed later page keeps the loaded rows and steps pageNum back. A null
     * message only stops the indicators.
     */
    @Override
    public void postListError(BaseBean massage) {
        // The indicators stop before the null check, so even a null message ends the spinner.
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(massage)) {
            if (massage.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(massage.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);

            }
        }
    }

    @Override
    public void postListSuccess(MyQuestionBean result) {
        clearRefreshAndLoadMoreState();

        // The content layout is shown first, so a later branch can still switch it to the empty
        // layout. On pages after the first, the rows already loaded stay visible.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(result)) {
            // Paging state works like this: a current_page equal to last_page (3 and 3) stops
            // further loads, and a smaller one (2 of 5) allows them. A larger current_page, or a
            // missing value, leaves loadMore as it was.
            if (EmptyUtils.isNotEmpty(result.getCurrent_page()) && EmptyUtils.isNotEmpty(result.getLast_page())) {
                if (Integer.valueOf(result.getCurrent_page()).equals(Integer.valueOf(result.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(result.getCurrent_page()) < Integer.valueOf(result.getLast_page())) {
                    loadMore = true;
                }
            }
            if (EmptyUtils.isNotEmpty(result.getData()) && result.getData().size() > 0) {

                // Page 1 replaces the whole list, which is how a refresh drops old rows; later
                // pages are appended.
                if (pageNum == 1) {
                    adapter.setNewData(result.getData());
                } else {
                    adapter.addData(result.getData());
                }
            } else {
                // An empty later page keeps the earlier rows and only ends paging. An empty page 1
                // shows the empty layout instead.
                if (pageNum == 1) {
                    loadSir.showCallback(EmptyCallback.class);
                }
                loadMore = false;
            }
        } else {
            // A null reply is treated like an empty page.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postDelAnswerResultSuccess(int position) {
        // The success toast always shows, and the row at the given position is removed, which
        // moves every later row up by one index.
        ToastUtils.showCenterToast("删除我的提问成功");
        if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isNotEmpty(position)) {
            adapter.remove(position);
        }
    }

    @Override
    public void postDelAnswerResultError(BaseBean massage) {
        // Uses the same 401 handling as the list error, but changes no indicator or layout, and
        // the list stays as it was.
        if (EmptyUtils.isNotEmpty(massage)) {
            if (massage.getCode() != 401) {
                ToastUtils.showCenterToast(massage.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);

            }
        }

    }

    @Override
    public void postDelAskResultError(BaseBean massage) {

    }

    @Override
    public void postDelAskResultSuccess(int position) {

    }

    @Override
    public void postAnswerListSuccess(MyAnswerOrQuestionBean result) {

    }

    @Override
    public void postAnswerListError(BaseBean massage) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last reply ended paging, only the footer indicator is stopped and no request is
        // sent.
        if (loadMore) {
            nextPage();
            mPresenter.getDataList(String.valueOf(1), String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadMore and pageNum are reset before the request, so the reply takes the page-1 branch
        // that replaces the list.
        loadMore = true;
        pageNumClear();
        mPresenter.getDataList(String.valueOf(1), String.valueOf(pageNum));
    }

    /**
     * Stops both indicators. It runs first in each list reply and when load more is refused. The
     * null check covers a reply that arrives after unbind has set smartRefresh to null.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }
}
