/*
 * Shows question-and-answer entries that match a keyword in a paged list with pull-to-refresh, and
 * records each submitted keyword in the stored ask history. initView copies the intent's "search"
 * extra into the text box, and initData then searches with the box's text. Later searches come
 * from the title bar's right button or the keyboard's search key. Every request, including refresh
 * and load-more, reads the box's current text and goes through the presenter. The presenter's
 * callbacks fill the adapter, switch the LoadSir state view and set the loadMore flag. Tapping a
 * row opens a detail screen chosen from the entry's status and price.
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
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.adapter.AskAdapter;
import com.example.farmingmasterymaster.ui.main.iview.SearchResultForAskAnswerView;
import com.example.farmingmasterymaster.ui.main.presenter.SearchResultForAskAnswerPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class SearchResultForAskAnswerActivity extends MvpActivity<SearchResultForAskAnswerView,
        SearchResultForAskAnswerPresenter> implements SearchResultForAskAnswerView, OnRefreshLoadMoreListener {


    @BindView(R.id.tb_search_title)
    TitleBar tbSearchTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent so results can switch the content area between the list, the empty view and
     * the error view.
     */
    private LoadService loadSir;
    /**
     * Becomes false when the last page is reached or a page comes back with no rows; onLoadMore
     * then only stops the spinner.
     */
    private boolean loadMore = true;
    /**
     * Holds the intent's keyword only so it can be put into the text box; requests always read the
     * box, never this field.
     */
    private String search;
    private AskAdapter adapter;


    @Override
    protected int getTitleBarId() {
        return R.id.tb_search_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            search = getIntent().getStringExtra("search");
        }
        loadSir = LoadSir.getDefault().
                register(llContent, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                    }
                });

        // The box is filled here because initData searches with the box's text, not with the
        // stored keyword.
        if (EmptyUtils.isNotEmpty(search) == true) {
            etSearch.setText(search);
        }
        initRecylerView();
        initListener();
    }


    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // An empty box only shows a toast. Otherwise the keyword is saved to history and paging is
        // reset, so the response replaces the list as a first page.
        if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showCenterToast("请输入搜索的关键字");
        } else {
            save();
            loadMore = true;
            pageNumClear();
            mPresenter.getSearchResult(etSearch.getText().toString(), String.valueOf(pageNum));
        }
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AskAndAnswerBean.DataBean itemData = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                // Status 1 always opens the reward detail. Status 2 opens the reward detail when
                // price is above zero (for example 5) and the plain detail when price is 0 or
                // missing. Any other status, or a missing one, does nothing.
                if (EmptyUtils.isNotEmpty(itemData.getStatus())) {
                    switch (itemData.getStatus()) {
                        case 1:
                            Intent intent1 = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                            intent1.putExtra("id", String.valueOf(itemData.getId()));
                            startActivity(intent1);
                            break;
                        case 2:
                            if (EmptyUtils.isNotEmpty(itemData.getPrice()) && itemData.getPrice() > 0) {
                                Intent intent3 = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                                intent3.putExtra("id", String.valueOf(itemData.getId()));
                                startActivity(intent3);
                            } else {
                                Intent intent2 = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                                intent2.putExtra("id", String.valueOf(itemData.getId()));
                                startActivity(intent2);
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    private void initRecylerView() {
        // The keyboard search listener is attached here, next to the list setup. It saves history
        // and resets paging the same way the right button does, and it consumes only the search
        // action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        save();
                        pageNumClear();
                        loadMore = true;
                        mPresenter.getSearchResult(etSearch.getText().toString(), String.valueOf(pageNum));
                    } else {
                        ToastUtils.showToast("请输入搜索的关键字");
                    }
                    return true;
                }
                return false;
            }
        });
        adapter = new AskAdapter(new ArrayList<>());
        // Registers the tv_main_main_recomment view inside each row as a source of child-click
        // events.
        adapter.addChildClickViewIds(R.id.tv_main_main_recomment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider between rows in the bg_ebebeb color.
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(adapter);
        // The refresh and load-more listener is attached only after the adapter is in place.
        smartRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_for_ask_answer;
    }


    /**
     * Prepends the keyword and a comma to the stored history; for example, "wheat" onto
     * "rice,corn" gives "wheat,rice,corn". Repeated keywords are kept, and an empty box stores
     * nothing.
     */
    public void save() {
        String name = etSearch.getText().toString();
        String histrory = SpUtils.getAskHistory();
        if (!TextUtils.isEmpty(name)) {
            SpUtils.saveAskHistory(name + "," + histrory);
        }
    }


    @Override
    protected void initData() {
        // With no keyword from the intent the box is empty, so opening the screen shows the prompt
        // toast instead of searching. With a keyword, the first search also records it in history.
        if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showCenterToast("请输入搜索的关键字");
        } else {
            save();
            loadMore = true;
            pageNumClear();
            mPresenter.getSearchResult(etSearch.getText().toString(), String.valueOf(pageNum));

        }
    }

    @Override
    protected SearchResultForAskAnswerPresenter createPresenter() {
        return new SearchResultForAskAnswerPresenter(this, this);
    }


    @Override
    public void postSearchResultSuccess(AskAndAnswerBean bean) {
        // The spinners are stopped before anything else, so both refresh and load-more end on any
        // reply.
        clearRefreshAndLoadMoreState();
        // Success is shown first and may be replaced by the empty view below for an empty first
        // page.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(bean)) {
            // If current_page equals last_page (for example 4 of 4), loading stops. If it is lower
            // (for example 1 of 3), loading stays on. If it is higher, or either value is missing,
            // the flag is unchanged.
            if (EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page()))
                if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                    loadMore = true;
                }
        }
        // A first page replaces the rows and a later page is appended. A missing or empty page
        // shows the empty view only on the first page and stops further loading in both cases.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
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
        // A later page is stepped back on any failure, before the error is checked, so pageNum
        // again names the last page that loaded.
        if (pageNum > 1) {
            pageNum--;
        }
        if (EmptyUtils.isNotEmpty(error)) {
            // Any failure other than 401 switches the content area to the error view, on later
            // pages too, and shows the server's message. 401 clears all stored preferences and
            // opens login. A null error only stops the spinners and steps the page back.
            if (error.getCode() != 401) {
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(error.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the box is checked, and a request is sent only while the box
        // has text. The box's current text therefore decides the keyword for each new page.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(etSearch.getText().toString())) {
                mPresenter.getSearchResult(etSearch.getText().toString(), String.valueOf(pageNum));
            }
        } else {
            clearRefreshAndLoadMoreState();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables loading and asks for the first page of whatever the box holds; an
        // empty box sends nothing.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(etSearch.getText().toString())) {
            mPresenter.getSearchResult(etSearch.getText().toString(), String.valueOf(pageNum));
        }
    }

    /**
     * The binding's unbind nulls smartRefresh, so a late response skips these calls.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }





}
