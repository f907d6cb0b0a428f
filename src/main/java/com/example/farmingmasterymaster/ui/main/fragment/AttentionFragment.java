/*
 * Shows a grid of forum tags above a paged list of forum posts, both requested from the presenter
 * in initData. The tag list is fetched once and replaced only by a non-empty reply; its errors
 * show a toast without touching paging or the status layout. For the post list, onRefresh,
 * onLoadMore and a ForumRefreshEvent of type 0 set pageNum and loadMore before each request.
 * postForumListSuccess and posForumListError read them back to replace or append rows, or to show
 * the empty or error layout. Tapping a tag opens its tag detail screen, and tapping a post opens
 * that post.
 */
package com.example.farmingmasterymaster.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.event.ForumRefreshEvent;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumTagDetailActivity;
import com.example.farmingmasterymaster.ui.main.iview.CommonFragmentView;
import com.example.farmingmasterymaster.ui.main.presenter.CommonFragmentPresenter;
import com.example.farmingmasterymaster.ui.mainnew.adapter.ForumAdapter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 论坛页面
 * @Detail 论坛页面
 */
public class AttentionFragment extends MvpLazyFragment<CommonFragmentView, CommonFragmentPresenter> implements CommonFragmentView, OnRefreshLoadMoreListener {
    @BindView(R.id.rlv_main_forum_tag)
    RecyclerView rlvMainForumTag;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Tag grid adapter, filled only by postForumTypesSuccess.
     */
    private BaseQuickAdapter tagAdapter;
    private ForumAdapter forumAdapter;
    private LoadService loadSir;
    /**
     * Whether load-more may request another page; cleared when a reply reports its current page as
     * the last or brings no rows, and set again on refresh or on a type 0 ForumRefreshEvent.
     */
    private boolean loadMore = true;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    @Override
    protected void initView() {
        // Wraps llContent so the post-list callbacks can cover it with the empty or error layout
        // and restore it with showSuccess.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Both adapters are created here and initListener skips each one that is still null, so
        // this order is needed for any click to work.
        initRecylerView();
        initListener();
    }

    //初始化监听器
    private void initListener() {
        if (tagAdapter != null) {
            tagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ForumTagBean forumTagBean = (ForumTagBean) adapter.getData().get(position);
                    //跳转到标签详情
                    Intent intent = new Intent(getActivity(), ForumTagDetailActivity.class);
                    // The tag detail screen receives status "1", the tag id as type and the tag
                    // name as title.
                    intent.putExtra("status", String.valueOf(1));
                    intent.putExtra("type", forumTagBean.getId());
                    intent.putExtra("title", forumTagBean.getName());
                    startActivity(intent);
                }
            });
        }
        //论坛item的监听器
        if (forumAdapter != null) {
            forumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Rows are ForumBean.DataBean items, and the id is passed as a string
                    // under "id".
                    ForumBean.DataBean dataBean = (ForumBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    //初始化列表
    private void initRecylerView() {
        // Tag cells use main_item_forum_tag and get their text and background from
        // setDataForTagItemLayout.
        tagAdapter = new BaseQuickAdapter<ForumTagBean, BaseViewHolder>(R.layout.main_item_forum_tag) {
            @Override
            protected void convert(BaseViewHolder holder, ForumTagBean item) {
                setDataForTagItemLayout(holder, item);
            }
        };
        //论坛适配器
        forumAdapter = new ForumAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(forumAdapter);
        // Tags are laid out three to a row, while posts use a plain vertical list.
        rlvMainForumTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvMainForumTag.setAdapter(tagAdapter);
    }

    /**
     * Sets the tag name, blank when empty, then picks a background by adapter position. Positions
     * 0 to 5 each get their own drawable, and any other position gets no setBackground call. With
     * three columns, positions 0 to 2 form the first row and 3 to 5 the second.
     */
    private void setDataForTagItemLayout(BaseViewHolder holder, ForumTagBean item) {
        TextView textView = holder.getView(R.id.tv_main_item_forum_tag);
        if (EmptyUtils.isNotEmpty(item)) {
            holder.setText(R.id.tv_main_item_forum_tag, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
        switch (holder.getAdapterPosition()) {
            case 0:
                textView.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_fd8b53));
                break;
            case 1:
                textView.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_ffc263));
                break;
            case 2:
                textView.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_5bbfff));
                break;
            case 3:
                textView.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_759cff));
                break;
            case 4:
                textView.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_fe6464));
                break;
            case 5:
                textView.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_ffa675));
                break;
            default:
                break;
        }
    }

    /**
     * Tags and posts are separate requests, each with its own success and error callback, so
     * either may answer first. The post request passes the fixed value 1 here, in onLoadMore, in
     * onRefresh and in the event handler.
     */
    @Override
    protected void initData() {
        //获取论坛标签列表
        mPresenter.getForumTyps();
        //论坛列表加载
        mPresenter.getForumList(String.valueOf(1), String.valueOf(pageNum));
    }


    @Override
    protected CommonFragmentPresenter createPresent() {
        return new CommonFragmentPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void postForumListSuccess(ForumBean forumBean) {
        // Spinners stop and the success layout shows first; an empty first page then swaps in the
        // empty layout.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(forumBean)) {
            // Current 4 of last 4 stops paging, current 1 of last 4 allows it, and a current page
            // above the last or a missing count leaves loadMore as it was.
            if (EmptyUtils.isNotEmpty(forumBean.getCurrent_page()) && EmptyUtils.isNotEmpty(forumBean.getLast_page())) {
                if (Integer.valueOf(forumBean.getCurrent_page()).intValue() == Integer.valueOf(forumBean.getLast_page()).intValue()) {
                    loadMore = false;
                } else if (Integer.valueOf(forumBean.getCurrent_page()) < Integer.valueOf(forumBean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        // Page one replaces the rows, later pages add theirs. No rows: the first page shows the
        // empty view, and paging stops.
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getData()) && forumBean.getData().size() > 0) {
            if (pageNum == 1) {
                forumAdapter.setNewData(forumBean.getData());
            } else {
                forumAdapter.addData(forumBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 clears stored preferences and opens login. Other codes show the server message,
            // and on the first page the error layout; a failed load-more keeps the loaded rows and
            // returns to the last page that loaded, so it is requested again. A null response only
            // stops the spinners.
            if (baseBean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postForumTypesSuccess(List<ForumTagBean> tagBeans) {
        // A null or empty tag list leaves the current tags in place.
        if (EmptyUtils.isNotEmpty(tagBeans) && tagBeans.size() > 0) {
            tagAdapter.setNewData(tagBeans);
        }
    }

    @Override
    public void postForumTypesError(BaseBean baseBean) {
        // Tag errors show the server message but leave pageNum and the status layout alone; a 401
        // clears preferences and opens login, as the post callbacks do.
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
        // Without more pages, the spinner is finished straight away and no request is sent.
        if (loadMore) {
            nextPage();
            mPresenter.getForumList(String.valueOf(1), String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables paging and calls pageNumClear before the request, so the success callback's
        // pageNum checks apply to this reload.
        loadMore = true;
        pageNumClear();
        mPresenter.getForumList(String.valueOf(1), String.valueOf(pageNum));
    }

    /**
     * The null check covers replies that arrive after unbind in AttentionFragment_ViewBinding has
     * nulled smartRefresh.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refrshAttentionLocation(ForumRefreshEvent forumRefreshEvent) {
        // As a sticky main-thread subscriber, this also receives the last posted ForumRefreshEvent
        // when it registers, not only events posted later. Only type 0 reloads, doing what
        // onRefresh does but without the pull gesture; other types are ignored.
        if (EmptyUtils.isNotEmpty(forumRefreshEvent) && forumRefreshEvent.getType() == 0) {
            loadMore = true;
            pageNumClear();
            mPresenter.getForumList(String.valueOf(1), String.valueOf(pageNum));
        }
    }
}
