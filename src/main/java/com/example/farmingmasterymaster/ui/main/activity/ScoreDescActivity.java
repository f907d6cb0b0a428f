/*
 * Points score description screen that inflates its layout and binds one title bar; initData and
 * initView do nothing, so everything shown comes from the layout itself.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.ScoreDescView;
import com.example.farmingmasterymaster.ui.main.presenter.ScoreDescPresenter;
import com.hjq.bar.TitleBar;

/**
 * 积分说明界面
 */
public class ScoreDescActivity extends MvpActivity<ScoreDescView, ScoreDescPresenter> implements ScoreDescView {
    /**
     * Bound by ScoreDescActivity_ViewBinding, and its id is the one returned by getTitleBarId.
     */
    @BindView(R.id.tb_score_desc_title)
    TitleBar tbScoreDescTitle;


    @Override
    protected ScoreDescPresenter createPresenter() {
        return new ScoreDescPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_score_desc_title;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_desc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
