/*
 * Shows the user's search history as wrapping tags and opens the search result screen for a chosen
 * keyword. initView registers the content area with LoadSir, builds the list, then attaches the
 * listeners. initData asks the presenter for the history, and the presenter answers through the
 * post callbacks, which switch the LoadSir state and fill the adapter. A tag tap, the keyboard
 * search key and the title bar's right button all lead to jumpToSearchResultPage. Long-pressing a
 * tag asks the presenter to delete it by id, and the row leaves the adapter only when the success
 * callback hands its position back.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.SearchHistoryView;
import com.example.farmingmasterymaster.ui.main.presenter.SearchHistoryPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.StringUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 *   搜索历史界面
 */
public class SearchHistoryActivity extends MvpActivity<SearchHistoryView, SearchHistoryPresenter> implements SearchHistoryView {


    /**
     * Local copy of stored keywords: save() pushes new ones onto the front, and initHistoryData
     * replaces the whole list with the split preference string.
     */
    private List<String> mHistoryKeywords = new ArrayList<>();
    /**
     * Raw-typed adapter created in initRecylerView, so it is null before that; save() checks for
     * null for this reason.
     */
    private BaseQuickAdapter historyAdapter;
    @BindView(R.id.tb_search_history_title)
    TitleBar tbSearchHistoryTitle;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent; the presenter callbacks switch it between the success, empty and error
     * layouts.
     */
    private LoadService loadSir;


    /**
     * Empty text is rejected with a centered toast before any navigation happens.
     */
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        //在右侧设置一个搜索按钮
        //点击事件
        if (EmptyUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showCenterToast("搜索内容不能为空");
            return;
        }
        jumpToSearchResultPage(etSearch.getText().toString());


    }

    //点击右侧搜索按钮以及键盘
    private void jumpToSearchResultPage(String keyword) {
        //点击事件
        //进行搜索
        Intent mIntent = new Intent(SearchHistoryActivity.this, SearchResultActivity.class);
        //搜索关键词
        mIntent.putExtra("search", keyword);

        startActivity(mIntent);
    }

    /**
     * initRecylerView must run before initListener, because the listeners attach to
     * historyAdapter, which would otherwise still be null.
     */
    @Override
    protected void initView() {
        //设置Loading界面
        loadSir = LoadSir.getDefault()
                .register(llContent, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Retries the same history request that initData makes.
                        mPresenter.getSearchHistory();
                    }
                });
        initRecylerView();
        initListener();


    }

    //初始化所有事件
    private void initListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //进行后续事件
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        jumpToSearchResultPage(etSearch.getText().toString());

                    } else {
                        ToastUtils.showToast("请输入搜索的关键字");
                    }


                    // 表示完成输入
                    return true;
                }
                return false;
            }
        });

        // position indexes the adapter's SearchBean rows, and the row's name becomes the search
        // keyword.
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击事件
                SearchBean item = (SearchBean) adapter.getData().get(position);
                //跳转到搜索界面
                jumpToSearchResultPage(item.getName());
            }
        });

        //长点击事件
        historyAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The id goes to the server as a String, and position travels with the request so
                // the success callback can remove the same row.
                SearchBean item = (SearchBean) adapter.getData().get(position);
                //调用接口去删除
                mPresenter.delSearchHistory(String.valueOf(item.getId()), position);


                // Returning false reports the long click as not consumed.
                return false;
            }
        });


    }


    //初始化recylerview
    private void initRecylerView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW,
                FlexWrap.WRAP) {
            // With vertical scrolling disabled, the tags wrap into rows and the list does not
            // scroll on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rlvHistory.setLayoutManager(layoutManager);

        historyAdapter = new BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.main_item_search_history) {
            @Override
            protected void convert(BaseViewHolder helper, SearchBean item) {
                //给相应的id
                helper.setText(R.id.tv_search_history, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            }
        };


        rlvHistory.setAdapter(historyAdapter);
        // Child long-clicks fire only for registered view ids, so this makes the tag text the
        // long-press target.
        historyAdapter.addChildLongClickViewIds(R.id.tv_search_history);
    }

    @Override
    protected void initData() {
        mPresenter.getSearchHistory();

    }

    @Override
    protected SearchHistoryPresenter createPresenter() {
        return new SearchHistoryPresenter(this, this);
    }

    //其实就是保存一次数据就可以了。
    public void save() {
        String keyword = etSearch.getText().toString();
        String history = SpUtils.getMainHistory();
        if (!TextUtils.isEmpty(keyword)) {
            SpUtils.saveMainHistory(keyword + "," + history);
            mHistoryKeywords.add(0, keyword);

        }
        if (historyAdapter != null) {
            historyAdapter.setNewData(mHistoryKeywords);
            historyAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Splits the stored string on commas. "corn,rice" gives [corn, rice], and "corn," gives [corn]
     * because String.split drops trailing empty parts. An empty stored value leaves the list and
     * the adapter as they were.
     */
    private void initHistoryData() {


        String history = SpUtils.getMainHistory();

        if (StringUtils.isNotEmpty(history)) {
            List<String> list = new ArrayList<>();
            String[] keywords = history.split(",");
            for (String s : keywords) {
                list.add(s);
            }

            mHistoryKeywords = list;
            //然后recylerview设置值。
            //通知刷新
            historyAdapter.setNewData(list);


        }


    }



    //获取数据成功
    @Override
    public void postSearchHistoryResultSuccess(List<SearchBean> searchBean) {
        // showSuccess runs first and is replaced by the empty layout when the list is null or
        // empty. The adapter is also cleared so that old tags do not remain.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(searchBean) && searchBean.size() > 0) {
            historyAdapter.setNewData(searchBean);

        } else {
            //显示空数据的布局
            loadSir.showCallback(EmptyCallback.class);
            historyAdapter.setNewData(new ArrayList<>());

        }


    }

    //获取数据失败

    @Override
    public void postSearchHistoryResultError(BaseBean errorBean) {
        if (EmptyUtils.isNotEmpty(errorBean)) {
            // A 401 code clears all stored preferences and opens the login screen instead of
            // showing the error layout.
            if (errorBean.getCode() != 401) {
                //不是401时才显示错误
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(errorBean.getMsg());
            } else {

                SpUtils.clear();
                startActivity(LoginActivity.class);

            }


        }


    }

    @Override
    public void postDeleteSearchHistoryResultSuccess(int position) {
        ToastUtils.showCenterToast("删除搜索历史记录成功");
        // position is the one passed to delSearchHistory by the long-click handler.
        if (EmptyUtils.isNotEmpty(historyAdapter) && EmptyUtils.isNotEmpty(position)) {
            historyAdapter.remove(position);
        }

    }

    @Override
    public void postDeleteSearchHistoryResultError() {
        ToastUtils.showCenterToast("删除搜索历史记录失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_search_history_title;
    }


}
