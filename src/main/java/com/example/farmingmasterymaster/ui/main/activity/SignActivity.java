/*
 * Shows the daily check-in screen: whether the user has signed in today, the run of consecutive
 * days, and the points and done-state of four tasks. initData fetches sign info with the stored
 * token, or opens login when there is none. Tapping the sign button calls presenter.sign. Its
 * success callback runs initData again, so the screen reloads with the new state. Both error
 * callbacks treat code 401 by clearing stored preferences and opening login, and show the server
 * message for any other code. The task rows open their screens, and the title bar's right button
 * opens MyStoreActivity.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SignInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.main.iview.SignView;
import com.example.farmingmasterymaster.ui.main.presenter.SignPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndQuestionNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyStoreActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;

public class SignActivity extends MvpActivity<SignView, SignPresenter> implements SignView,View.OnClickListener {
    @BindView(R.id.tb_sign_title)
    TitleBar tbSignTitle;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_daysnum)
    TextView tvSignDaysnum;
    @BindView(R.id.iv_sign_post_bolgs)
    ImageView ivSignPostBolgs;
    @BindView(R.id.tv_post_bolgs_title)
    TextView tvPostBolgsTitle;
    @BindView(R.id.tv_post_forum_awardstore)
    TextView tvPostForumAwardstore;
    @BindView(R.id.cl_post_forum)
    ConstraintLayout clPostForum;
    @BindView(R.id.iv_post_answer_answer)
    ImageView ivPostAnswerAnswer;
    @BindView(R.id.iv_sign_answer_bolgs)
    ImageView ivSignAnswerBolgs;
    @BindView(R.id.tv_answer_bolgs_title)
    TextView tvAnswerBolgsTitle;
    @BindView(R.id.tv_post_answer_title)
    TextView tvPostAnswerTitle;
    @BindView(R.id.tv_post_answer_awardstore)
    TextView tvPostAnswerAwardstore;
    @BindView(R.id.tv_post_forum)
    TextView tvPostForum;
    @BindView(R.id.tv_post_ask_answer)
    TextView tvPostAskAnswer;
    @BindView(R.id.cl_post_answer)
    ConstraintLayout clPostAnswer;
    @BindView(R.id.iv_sign_reply_bolgs)
    ImageView ivSignReplyBolgs;
    @BindView(R.id.tv_reply_bolgs_title)
    TextView tvReplyBolgsTitle;
    @BindView(R.id.tv_reply_forum_awardstore)
    TextView tvReplyForumAwardstore;
    @BindView(R.id.cl_forum)
    ConstraintLayout clForum;
    @BindView(R.id.tv_ask_question_awardstore)
    TextView tvAskQuestionAwardstore;
    @BindView(R.id.cl_ask)
    ConstraintLayout clAsk;
    @BindView(R.id.tv_reply_forum)
    TextView tvReplyForum;
    @BindView(R.id.tv_reply_ask_answer)
    TextView tvReplyAskAnswer;

    @Override
    protected void initView() {
        // These five views are the click targets handled in onClick. The cl_ask and cl_post_answer
        // rows lead to the same screen.
        tvSign.setOnClickListener(this);
        clPostForum.setOnClickListener(this);
        clForum.setOnClickListener(this);
        clAsk.setOnClickListener(this);
        clPostAnswer.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Without a stored token no request is made. LoginActivity opens instead.
        if(EmptyUtils.isNotEmpty(SpUtils.getToken())){
            mPresenter.getSignInfo(SpUtils.getToken());
        }else{
            startActivity(LoginActivity.class);
        }
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this,this);
    }
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivity(MyStoreActivity.class);
    }
    /**
     * Signing does not update the views directly. It re-fetches sign info, so the button and day
     * count come from the server.
     */
    @Override
    public void postSignSuccess() {
        initData();
    }

    @Override
    public void postSignError(BaseBean baseBean) {
        if(EmptyUtils.isNotEmpty(baseBean)){
            // Code 401 clears every stored value and opens LoginActivity. Any other code shows the
            // message, and a null bean is ignored.
            if(baseBean.getCode() != 401){
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else{
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postSignInfoSuccess(SignInfoBean signInfoBean) {
        if(EmptyUtils.isNotEmpty(signInfoBean)){
            setDataForLayout(signInfoBean);
        }
    }

    private void setDataForLayout(SignInfoBean signInfoBean) {
        // An empty type skips the whole method, so points and task states are not filled in
        // either.
        if(EmptyUtils.isNotEmpty(signInfoBean.getType())){
            // Type 0 is the not-yet-signed state and shows the points from qjf, so qjf 5 reads as
            // the prompt with 5 points. Type 1 shows the signed text. Any other type leaves the
            // button unchanged, while the fields below are still filled.
            switch (signInfoBean.getType()){
                case 0:
                    tvSign.setTextColor(getResources().getColor(R.color.color_ff3304));
                    tvSign.setText(EmptyUtils.isEmpty(signInfoBean.getQjf()) ? "立即签到\n领取0积分" : ("立即签到\n领取"+signInfoBean.getQjf()+"积分"));
                    break;
                case 1:
                    tvSign.setTextColor(getResources().getColor(R.color.bg_white_color));
                    tvSign.setText("已签到");
                    break;
            }
            // Each missing number falls back to 0 in its label. fjf, hjf, wjf and whjf feed the
            // post-forum, reply-forum, post-answer and ask-question reward labels.
            tvSignDaysnum.setText(EmptyUtils.isEmpty(signInfoBean.getDay()) ? "已连续签到0天" : ("已连续签到"+signInfoBean.getDay()+"天"));
            tvPostForumAwardstore.setText(EmptyUtils.isEmpty(signInfoBean.getFjf()) ? "奖励0积分" : ("奖励"+signInfoBean.getFjf()+"积分"));
            tvReplyForumAwardstore.setText(EmptyUtils.isEmpty(signInfoBean.getHjf()) ? "奖励0积分" : ("奖励"+signInfoBean.getHjf()+"积分"));
            tvPostAnswerAwardstore.setText(EmptyUtils.isEmpty(signInfoBean.getWjf()) ? "奖励0积分" : ("奖励"+signInfoBean.getWjf()+"积分"));
            tvAskQuestionAwardstore.setText(EmptyUtils.isEmpty(signInfoBean.getWhjf()) ? "奖励0积分" : ("奖励"+signInfoBean.getWhjf()+"积分"));
            // Each status field uses the same coding: 1 marks the task done and sets the view
            // selected, and 2 shows the action text and clears the selection. Other values leave
            // the view as it was.
            if(EmptyUtils.isNotEmpty(signInfoBean.getFtype())){
                switch (signInfoBean.getFtype()){
                    case 1:
                        tvPostForum.setText("已完成");
                        tvPostForum.setSelected(true);
                        break;
                    case 2:
                        tvPostForum.setText("点击发帖");
                        tvPostForum.setSelected(false);
                        break;
                }
            }
            if(EmptyUtils.isNotEmpty(signInfoBean.getHtype())){
                switch (signInfoBean.getHtype()){
                    case 1:
                        tvReplyForum.setText("已完成");
                        tvReplyForum.setSelected(true);
                        break;
                    case 2:
                        tvReplyForum.setText("点击看帖");
                        tvReplyForum.setSelected(false);
                        break;
                }
            }
            // getFwsum follows the same 1/2 coding and drives the post-answer task label.
            if(EmptyUtils.isNotEmpty(signInfoBean.getFwsum())){
                switch (signInfoBean.getFwsum()){
                    case 1:
                        tvPostAskAnswer.setText("已完成");
                        tvPostAskAnswer.setSelected(true);
                        break;
                    case 2:
                        tvPostAskAnswer.setText("点击前往");
                        tvPostAskAnswer.setSelected(false);
                        break;
                }
            }
            if(EmptyUtils.isNotEmpty(signInfoBean.getWhtype())){
                switch (signInfoBean.getWhtype()){
                    case 1:
                        tvReplyAskAnswer.setText("已完成");
                        tvReplyAskAnswer.setSelected(true);
                        break;
                    case 2:
                        tvReplyAskAnswer.setText("点击前往");
                        tvReplyAskAnswer.setSelected(false);
                        break;
                }
            }

        }
    }

    @Override
    public void postSignInfoError(BaseBean baseBean) {
        if(EmptyUtils.isNotEmpty(baseBean)){
            if(baseBean.getCode() != 401){
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else{
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_sign_title;
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.tv_sign:
               // Signing needs a stored token. Without one, LoginNewActivity opens, not the
               // LoginActivity used by initData.
               if(EmptyUtils.isNotEmpty(SpUtils.getToken())){
                   mPresenter.sign(SpUtils.getToken());
               }else{
                   startActivity(LoginNewActivity.class);
               }
               break;
           case R.id.cl_post_forum:
               startActivity(PostForumActivity.class);
               break;
           case R.id.cl_forum:
               startActivity(ForumNewsActivity.class);
               break;
           // cl_ask falls through to cl_post_answer, so both rows open AskAndQuestionNewActivity.
           case R.id.cl_ask:
           case R.id.cl_post_answer:
               startActivity(AskAndQuestionNewActivity.class);
               break;
       }
    }
}
