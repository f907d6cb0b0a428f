/*
 * Screen with a title bar, a list and a SmartRefreshLayout container. It supplies MvpActivity with
 * its layout id, title bar id and presenter. Its view fields are filled by
 * BelongsToRelationActivity_ViewBinding. initView and initData are empty, so the screen adds no
 * setup or data loading of its own.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.BelongsToRelationView;
import com.example.farmingmasterymaster.ui.main.presenter.BelongsToRelationPresenter;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BelongsToRelationActivity extends MvpActivity<BelongsToRelationView, BelongsToRelationPresenter> implements BelongsToRelationView {


    /**
     * These fields stay null until the binding class runs, and they go back to null after its
     * unbind.
     */
    @BindView(R.id.tb_belongs_to_relation_title)
    TitleBar tbBelongsToRelationTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_belongs_to_relation;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_belongs_to_relation_title;
    }

    @Override
    protected BelongsToRelationPresenter createPresenter() {
        // The same activity is passed as both constructor arguments, serving the presenter in both
        // roles.
        return new BelongsToRelationPresenter(this,this);
    }

    /**
     * Left empty, so the bound views keep their layout defaults.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

}
