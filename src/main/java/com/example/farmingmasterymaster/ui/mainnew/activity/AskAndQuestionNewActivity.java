/*
 * Hosts the question-and-answer section as five tabbed fragment pages with a search field.
 * initView can first open a dialog for choosing the kind of question to post, then builds the tabs
 * and pager and links the search field to the search history screen. fragmentList, titles and the
 * switch in onTabSelected use the same order, so an index means the same page in each.
 * onTabSelected and switchFragment share fromFragment to hide the previous page and then add or
 * show the next one in R.id.container.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.dialog.ChoicePostAskQuestionTypesDialog;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.main.activity.SearchHistoryForAskAnswerActivity;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAAllFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAFarmingKnowledgeFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAIllnessStateFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QAOtherFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.QARewardFragment;
import com.example.farmingmasterymaster.ui.mainnew.iview.AskAndQuestionNewView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.AskAndQuestionNewPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class AskAndQuestionNewActivity extends MvpActivity<AskAndQuestionNewView, AskAndQuestionNewPresenter> implements AskAndQuestionNewView, TabLayout.OnTabSelectedListener {


    @BindView(R.id.tb_ask_question)
    TitleBar tbAskQuestion;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * This is the pager's page order. Adding, removing or reordering a fragment means changing
     * titles and the onTabSelected cases to match.
     */
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    QAAllFragment qaAllFragment = QAAllFragment.newInstance();
    QAIllnessStateFragment qaIllnessStateFragment = QAIllnessStateFragment.newInstance();
    QAOtherFragment qaOtherFragment = QAOtherFragment.newInstance();
    QARewardFragment qaRewardFragment = QARewardFragment.newInstance();
    QAFarmingKnowledgeFragment qaFarmingKnowledgeFragment=QAFarmingKnowledgeFragment.newInstance();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_and_question_new;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the base class has run its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Opens the post-type dialog only when the intent carries tag equal to "show". The tabs
        // are set up either way.
        if (EmptyUtils.isNotEmpty(getIntent()) && getIntent().hasExtra("tag") && getIntent().getStringExtra("tag").equals("show")) {
            showChoicePostAskDialog();
        }
        initTabLayout();
        initListener();
    }

    private void initListener() {
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchHistoryForAskAnswerActivity.class);
            }
        });
    }

    private void initTabLayout() {
        fragmentList.add(qaAllFragment);
        fragmentList.add(qaIllnessStateFragment);
        fragmentList.add(qaOtherFragment);
        fragmentList.add(qaRewardFragment);
        fragmentList.add(qaFarmingKnowledgeFragment);
        titles.add("全部问答");
        titles.add("病情问答");
        titles.add("其他问答");
        titles.add("悬赏问答");
        titles.add("养殖百科");
        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }
        // Once the pager gets its adapter after setupWithViewPager, TabLayout rebuilds its tabs
        // from the adapter's page titles. The shown tabs therefore follow the titles list passed
        // to the adapter.
        tab.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AskAndQuestionNewPresenter createPresenter() {
        return new AskAndQuestionNewPresenter(this, this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions outside 0 to 4 leave mvpFragment null, which switchFragment ignores.
        MvpLazyFragment mvpFragment = null;
        switch (tab.getPosition()) {
            case 0:
                mvpFragment = qaAllFragment;
                break;
            case 1:
                mvpFragment = qaIllnessStateFragment;
                break;
            case 2:
                mvpFragment = qaOtherFragment;
                break;
            case 3:
                mvpFragment = qaRewardFragment;
                break;
            case 4:
                mvpFragment = qaFarmingKnowledgeFragment;
                break;
        }
        switchFragment(fromFragment, mvpFragment);//切换Fragment
        fromFragment = mvpFragment;
    }

    /**
     * Fragment currently shown in R.id.container by switchFragment. It is null until the first tab
     * selection.
     */
    private Fragment fromFragment;

    /**
     * Hides frome and makes to visible. The first time a page is chosen it is added to
     * R.id.container; after that it is only shown again. For example, selecting tab 0 adds the
     * all-questions page. Tab 1 then hides it and adds the illness page. Tab 0 again hides that
     * page and shows the existing all-questions page.
     */
    private void switchFragment(Fragment frome, Fragment to) {
        if (fromFragment != to) {
            // fromFragment is overwritten here, so the hide steps below rely on the frome argument
            // to know the previous page.
            fromFragment = to;
            if (to != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {    // 先判断是否被add过
                    if (frome != null) {
                        transaction.hide(frome);
                        frome.setUserVisibleHint(false);
                    }
                    to.setUserVisibleHint(true);
                    // setUserVisibleHint is toggled together with hide and show, so each page's
                    // visible flag matches what is on screen.
                    transaction.add(R.id.container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    if (frome != null) {
                        transaction.hide(frome);
                        frome.setUserVisibleHint(false);
                    }
                    to.setUserVisibleHint(true);
                    transaction.show(to).commit(); // 隐藏当前的fragment，显示下一个
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void showChoicePostAskDialog() {
        new ChoicePostAskQuestionTypesDialog.Builder(this)
                .setOnListener(new ChoicePostAskQuestionTypesDialog.OnListener() {
                    @Override
                    public void onClick(int questionType, Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed whatever the choice. Type 1 opens
                        // PostIllnessEventActivity and type 2 opens
                        // PostIllnessEventNormalActivity; any other value only closes the dialog.
                        if (EmptyUtils.isEmpty(questionType)) {
                            return;
                        }
                        switch (questionType) {
                            case 1:
                                startActivity(PostIllnessEventActivity.class);
                                break;
                            case 2:
                                startActivity(PostIllnessEventNormalActivity.class);
                                break;
                        }
                    }
                })
                .show();
    }
}
