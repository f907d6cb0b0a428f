/*
 * Shows forum posts that match a keyword in a paged list with pull-to-refresh. The keyword comes
 * from the intent's "search" extra, and initData requests the first page with it. Later searches
 * come from the title bar's right button or the keyboard's search key, both of which read the text
 * box. Each request goes through the presenter, which answers through postSearchResultSuccess or
 * postSearchResultError. These update the adapter, the LoadSir state view and the loadMore flag,
 * and onLoadMore reads that flag before asking for another page. Tapping a row opens that post's
 * detail screen by its id.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.adapter.MainForumAdapter;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.SearchResultView;
import com.example.farmingmasterymaster.ui.main.presenter.SearchResultPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class SearchResultActivity extends MvpActivity<SearchResultView, SearchResultPresenter> implements SearchResultView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_search_Result_title)
    TitleBar tbSearchResultTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Wraps llContent so the result callbacks can switch the content area between the list, the
     * empty view and the error view.
     */
    private LoadService loadSir;
    /**
     * Becomes false once the server reports the last page or a page comes back with no rows; while
     * it is false, onLoadMore only stops the spinner.
     */
    private boolean loadMore = true;
    /**
     * Keyword used by every page request, refresh and load-more. It changes only when a search is
     * submitted, so typing in the box alone does not change what later pages fetch.
     */
    private String search;
    private MainForumAdapter forumAdapter;


    @Override
    protected void initView() {
        loadSir = LoadSir.getDefault().
                register(llContent, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                    }
                });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        if (getIntent() != null) {
            // Only the stored keyword is set here. The text box is not filled, so the right button
            // and the search key use whatever the user has typed.
            search = getIntent().getStringExtra("search");
        }
        // The adapter must exist before initListener attaches its item click listener, so these
        // two calls must stay in this order.
        initRecylerView();
        initListener();


    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // An empty box only shows a toast. Otherwise loadMore and the page number are reset before
        // the request, so the response counts as a first page and replaces the list.
        if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showToast("请输入搜索的关键字");

        } else {
            loadMore = true;
            pageNumClear();
            search = etSearch.getText().toString();
            mPresenter.getSearchData(search, String.valueOf(pageNum));
        }
    }

    private void initListener() {
        //编辑框中的监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        search = etSearch.getText().toString();
                        pageNumClear();
                        loadMore = true;
                        mPresenter.getSearchData(search, String.valueOf(pageNum));
                    } else {
                        ToastUtils.showToast("请输入搜索的关键字");
                    }
                    return true;
                }
                return false;
            }
        });
        forumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because the adapter receives its rows only from MainForumBean
                // pages in postSearchResultSuccess; the id is passed on as a string.
                MainForumBean.DataBean dataBean = (MainForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });


    }


    private void initRecylerView() {
        forumAdapter = new MainForumAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(forumAdapter);


    }


    @Override
    protected int getTitleBarId() {
        return R.id.tb_search_Result_title;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }


    @Override
    protected void initData() {
        // A first request is sent only when the intent carried a keyword; otherwise the screen
        // waits for the user to search.
        if (EmptyUtils.isNotEmpty(search) == true) {
            mPresenter.getSearchData(search, String.valueOf(pageNum));
        }
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this, this);
    }


    public void save() {
        String name = etSearch.getText().toString();
        String histrory = SpUtils.getMainHistory();
        if (!TextUtils.isEmpty(name)) {
            SpUtils.saveMainHistory(name + "," + histrory);
        }
    }


    @Override
    public void postSearchResultSuccess(MainForumBean bean) {
        // The spinners are stopped first, so both a refresh and a load-more end whatever the
        // response holds.
        clearRefreshAndLoadMoreState();
        // Success is shown first and may be replaced by the empty view below, so a first page with
        // no rows still ends in the empty state.
        loadSir.showSuccess();
        // If current_page equals last_page (for example 3 of 3), loading stops. If it is lower
        // (for example 2 of 5), loading stays on. If it is higher, or either value is missing, the
        // flag is left as it was.
        if (EmptyUtils.isNotEmpty(bean)) {
            if (EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page()))
                if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                    loadMore = true;
                }
        }
        // A first page replaces the list and a later page is appended. A missing or empty page
        // shows the empty view only when it is the first page, so rows already loaded stay
        // visible, and it stops further loading in both cases.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            if (pageNum == 1) {
                forumAdapter.setNewData(bean.getData());
            } else {
                forumAdapter.addData(bean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }


    }

    @Override
    public void postSearchResultError(BaseBean error) {
        clearRefreshAndLoadMoreState();
        // Code 401 clears all stored preferences and opens login. Other codes show the server
        // message and, on the first page, the error view; a failed later page keeps the loaded
        // rows and steps pageNum back. A null error only stops the spinners.
        if (EmptyUtils.isNotEmpty(error)) {
            if (error.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(error.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No request is made when loadMore is false, so the spinner has to be stopped here.
        if (loadMore) {
            nextPage();
            mPresenter.getSearchData(search, String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh asks again for the first page of the last submitted keyword and turns loading
        // back on.
        loadMore = true;
        pageNumClear();
        mPresenter.getSearchData(search, String.valueOf(pageNum));


    }

    /**
     * The binding's unbind sets smartRefresh to null, so a response that arrives after that skips
     * these calls.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }


}
