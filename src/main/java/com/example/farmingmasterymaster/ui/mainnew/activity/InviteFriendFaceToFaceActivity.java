/*
 * Shows a face-to-face invite screen whose QR image and description come from the launching
 * intent. initView reads the "pic" extra into a field and loads it into ivQcode with Glide. If a
 * "desc" extra is present, it is rendered as HTML into tvDesc. The other bound views keep whatever
 * the layout gives them.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.InviteFriendFaceToFaceView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.InviteFriendFaceToFacePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class InviteFriendFaceToFaceActivity extends MvpActivity<InviteFriendFaceToFaceView, InviteFriendFaceToFacePresenter> implements InviteFriendFaceToFaceView {


    @BindView(R.id.tb_invite_friend_face)
    TitleBar tbInviteFriendFace;
    @BindView(R.id.iv_qcode)
    ImageView ivQcode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_center)
    LinearLayout rlCenter;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.space_bottom)
    Space spaceBottom;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Image source taken from the "pic" extra. It stays null when the extra is absent, and then
     * nothing is loaded.
     */
    private String pic;

    @Override
    protected InviteFriendFaceToFacePresenter createPresenter() {
        return new InviteFriendFaceToFacePresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend_face_to_face;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_invite_friend_face;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity through its generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
       // pic is only read when an intent is present. Otherwise it stays null and the image load
       // below is skipped.
       if(EmptyUtils.isNotEmpty(getIntent())){
           pic = getIntent().getStringExtra("pic");
           // tvDesc is only touched when "desc" exists. Html.fromHtml turns markup in it into
           // styled text, so tags such as bold show as formatting rather than literal text.
           if(getIntent().hasExtra("desc"))
               tvDesc.setText(Html.fromHtml(getIntent().getStringExtra("desc")));
       }
       // An empty or null pic leaves ivQcode with its layout default instead of starting a load.
       if(EmptyUtils.isNotEmpty(pic))
           GlideApp.with(this)
                   .load(pic)
                   .into(ivQcode);
    }
}
