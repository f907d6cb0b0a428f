/*
 * Shows the face-to-face share screen: MvpActivity gets the layout and title bar ids, and
 * ShareFaceToFacePresenter is created with this activity as its view. Its bound views get no setup
 * here, since initView and initData are empty.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.ShareFaceToFaceView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ShareFaceToFacePresenter;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class ShareFaceToFaceActivity extends MvpActivity<ShareFaceToFaceView, ShareFaceToFacePresenter> implements ShareFaceToFaceView {
    /**
     * Filled from the matching ids in activity_share_face_to_face when the views are bound.
     */
    @BindView(R.id.tb_face_to_face)
    TitleBar tbFaceToFace;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_qr)
    LinearLayout llQr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_face_to_face;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_face_to_face;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected ShareFaceToFacePresenter createPresenter() {
        // The activity fills both constructor arguments, the same pattern RewardActivity uses for
        // its presenter.
        return new ShareFaceToFacePresenter(this, this);
    }
}
