/*
 * Shows a paged forum list under a three-column tag grid, loading posts with 2 as the first
 * argument to CommonFragmentPresenter.getForumList. initView wires the refresh layout, registers
 * the LoadSir state view over llContent and builds both adapters before any listener is attached.
 * The presenter callbacks fill the adapters and keep loadMore and the inherited pageNum in step
 * with the server's paging fields. Pull-to-refresh, load-more and a sticky ForumRefreshEvent of
 * type 1 each send the next request from those values. A 401 from either request clears stored
 * preferences and opens LoginActivity.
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

public class NewestFragment extends MvpLazyFragment<CommonFragmentView, CommonFragmentPresenter>
        implements CommonFragmentView, OnRefreshLoadMoreListener {
    /**
     * Bound by NewestFragment_ViewBinding and nulled again by its unbind, which is why
     * smartRefresh is null-checked before the spinners are stopped.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlv_main_forum_tag)
    RecyclerView rlvMainForumTag;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //是否还能加载下一页
    private boolean loadMore = true;

    public static NewestFragment newInstance() {
        return new NewestFragment();
    }

    /**
     * Page one replaces this adapter's rows and later pages are appended, so what it holds is
     * every page loaded since the last reset.
     */
    private ForumAdapter forumAdapter;
    /**
     * Raw adapter whose items are ForumTagBean; the click listener casts them back to that type.
     */
    private BaseQuickAdapter tagAdapter;
    /**
     * Assigned only in initView, so every list callback that switches to EmptyCallback or
     * ErrorCallback relies on initView having run.
     */
    private LoadService loadSir;

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // initListener attaches listeners only to adapters that already exist, so this call must
        // come first or taps would do nothing.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        if (tagAdapter != null) {
            tagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ForumTagBean forumTagBean = (ForumTagBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ForumTagDetailActivity.class);
                    // Sends status "2" (the same value this fragment sends to getForumList)
                    // together with the tag's id and name.
                    intent.putExtra("status", String.valueOf(2));
                    intent.putExtra("type", forumTagBean.getId());
                    intent.putExtra("title", forumTagBean.getName());
                    startActivity(intent);
                }
            });
        }
        if (forumAdapter != null) {
            forumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Looks up the row by adapter position and sends its id as a String, so 7
                    // arrives as "7".
                    ForumBean.DataBean dataBean = (ForumBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    private void initRecylerView() {
        tagAdapter = new BaseQuickAdapter<ForumTagBean, BaseViewHolder>(R.layout.main_item_forum_tag) {

            @Override
            protected void convert(BaseViewHolder helper, ForumTagBean item) {
                setDataForTagItemLayout(helper, item);
            }
        };
        forumAdapter = new ForumAdapter(new ArrayList<ForumBean.DataBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(forumAdapter);
        // Three columns put positions 0 to 5 in the first two rows, the only positions that get a
        // coloured background.
        rlvMainForumTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvMainForumTag.setAdapter(tagAdapter);
    }

    private void setDataForTagItemLayout(BaseViewHolder helper, ForumTagBean item) {
        // When item is null the text is left untouched, so a recycled holder keeps its earlier
        // label.
        TextView view = helper.getView(R.id.tv_main_item_forum_tag);
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_main_item_forum_tag, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
        // The colour is picked by adapter position, not by tag, and positions 6 and above match no
        // case and get no background set here.
        switch (helper.getAdapterPosition()) {
            case 0:
                view.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_fd8b53));
                break;
            case 1:
                view.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_ffc263));
                break;
            case 2:
                view.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_5bbfff));
                break;
            case 3:
                view.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_759cff));
                break;
            case 4:
                view.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_fe6464));
                break;
            case 5:
                view.setBackground(getResources().getDrawable(R.drawable.shape_radius_tl8_br8_ffa675));
                break;
        }
    }

    @Override
    protected void initData() {
        mPresenter.getForumTyps();
        // The tags and page one are requested separately and land in separate adapters through
        // their own callbacks.
        mPresenter.getForumList(String.valueOf(2), String.valueOf(pageNum));
    }

    @Override
    protected CommonFragmentPresenter createPresent() {
        return new CommonFragmentPresenter(this, this);
    }

    @Override
    public void postForumListSuccess(ForumBean forumBean) {
        // Ends the active spinner first, so every outcome below, empty pages included, stops it.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(forumBean)
                && EmptyUtils.isNotEmpty(forumBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(forumBean.getLast_page())) {
            // Compares the paging fields: 4 of 4 turns loading more off, 1 of 4 turns it on, and 5
            // of 4 leaves the flag unchanged.
            if (Integer.valueOf(forumBean.getCurrent_page()).intValue() == Integer.valueOf(forumBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(forumBean.getCurrent_page()) < Integer.valueOf(forumBean.getLast_page())){
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(forumBean)
                && EmptyUtils.isNotEmpty(forumBean.getData())
                && forumBean.getData().size() > 0) {
            // Page one replaces the rows, later pages add theirs.
            if (pageNum == 1) {
                forumAdapter.setNewData(forumBean.getData());
            } else {
                forumAdapter.addData(forumBean.getData());
            }
        } else {
            // Only an empty first page replaces the list with the empty view; an empty later page
            // keeps its rows. Either way loadMore is cleared, so later load-more gestures just
            // stop the spinner.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        // With a null baseBean the spinners stop and no message or view change follows.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // 401 clears stored preferences and opens login. Any other code shows the server
            // message, and on the first page also the error view.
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
        // A failed later page is requested again on the next load more.
        if (pageNum > 1) {
            // Unlike the checks above, this step runs for every outcome, including a 401 and a
            // null baseBean: pageNum 3 drops to 2, while pageNum 1 is left as it is.
            pageNum--;
        }
    }

    @Override
    public void postForumTypesSuccess(List<ForumTagBean> forumTagBeans) {
        // A null or empty result keeps the tags already shown.
        if (EmptyUtils.isNotEmpty(forumTagBeans)
                && forumTagBeans.size() > 0) {
            tagAdapter.setNewData(forumTagBeans);
        }
    }

    @Override
    public void postForumTypesError(BaseBean baseBean) {
        // A failed tag request shows the message or handles a 401, but leaves pageNum and the
        // state view alone.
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
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold all four views that NewestFragment_ViewBinding looks up, or
        // binding throws.
        return R.layout.fragment_newest;
    }

    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            // Both finishers are called because the request may have come from either a refresh or
            // a load-more.
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    //上滑加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last page is already loaded, the gesture is ended without a request.
        if (loadMore == true) {
            nextPage();
            mPresenter.getForumList(String.valueOf(2), String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadMore is reset so that paging works again after page one comes back.
        loadMore = true;
        pageNumClear();
        mPresenter.getForumList(String.valueOf(2), String.valueOf(pageNum));
    }

    //论坛列表刷新事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refrshNewLocation(ForumRefreshEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            // A sticky event is also delivered when the subscriber registers, so a type-1 event
            // posted earlier still reloads page one; other types are ignored here.
            if (event.getType() == 1) {
                loadMore = true;
                pageNumClear();
                mPresenter.getForumList(String.valueOf(2), String.valueOf(pageNum));
            }
        }
    }
}
