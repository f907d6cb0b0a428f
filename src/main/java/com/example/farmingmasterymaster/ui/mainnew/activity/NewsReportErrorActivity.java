/*
 * Feedback or report form driven by the "id" and "type" intent extras. Setup reads them, retitles
 * the bar, shows or hides the top card and wires the submit button to pass id, type and the
 * entered text to the presenter. Profile callbacks fill the avatar, name and position view. On
 * success the report callback shows a toast and closes the screen, but only for a known type. It
 * reads the extras inline and uses its own layout and presenter.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.NewsReportErrorView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.NewsReportErrorPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

/**
 * 用户举报/反馈
 * */
public class NewsReportErrorActivity extends MvpActivity<NewsReportErrorView, NewsReportErrorPresenter> implements NewsReportErrorView {
    /**
     * Views set from these ids by NewsReportErrorActivity_ViewBinding and released on its unbind.
     */
    @BindView(R.id.tb_reprot)
    TitleBar tbReprot;
    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.card_top)
    CardView cardTop;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * "1" is feedback and "2" a report. The value picks the title, the card's visibility and
     * whether a success closes the screen.
     */
    private String type;
    private String id;//需要反馈或举报的ID
    @Override
    protected void initView() {
        // Extras are stored in fields before any click can happen, and the listener reads id and
        // type only when pressed.
        if(getIntent() != null){
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");//反馈或举报
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input per EmptyUtils gets a toast and no request. Otherwise id and type go
                // out as read, null if the extra was absent.
                if(EmptyUtils.isEmpty(etContent.getText().toString())){
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                mPresenter.postError(id, type, etContent.getText().toString());
            }
        });
        // Any value other than "1" or "2" keeps the layout's title and card visibility.
        if(EmptyUtils.isNotEmpty(type)){
            switch (type) {
                case "1":
                    tbReprot.setTitle("反馈");
                    cardTop.setVisibility(View.GONE);
                    break;
                case "2":
                    tbReprot.setTitle("举报");
                    cardTop.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        mPresenter.getPersonInfo();
    }

    @Override
    protected NewsReportErrorPresenter createPresenter() {
        return new NewsReportErrorPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_report_error;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reprot;
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean bean) {
        if(EmptyUtils.isNotEmpty(bean)){
            // The avatar loads only when a picture is set, and the name falls back to an empty
            // string.
            if(EmptyUtils.isNotEmpty(bean.getPic())){
                Glide.with(this).load(bean.getPic()).into(ivAvaral);
            }
            tvName.setText(EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // Type 2 shows the position view, and 1 and 3 hide it. Other non-empty types leave it
            // unchanged, and an empty type hides it.
            if(EmptyUtils.isNotEmpty(bean.getType())){
                switch (bean.getType()) {
                    case 1:
                        tvPosition.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvPosition.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvPosition.setVisibility(View.GONE);
                        break;
                }
            }else{
                tvPosition.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void postPersonInfoError(BaseBean bean) {

    }

    @Override
    public void postToReportSuccess() {
        // finish is called inside each case. After a success with an empty or unknown type, the
        // form stays open with no toast.
        if(EmptyUtils.isNotEmpty(type)){
            switch (type) {
                case "1":
                    LogUtils.e("提交成功"+type);
                    ToastUtils.showToast("反馈成功");
                    finish();
                    break;
                case "2":
                    ToastUtils.showToast("举报成功");
                    finish();
                    break;
            }
        }
    }

    @Override
    public void postToReportError(BaseBean bean) {
        // Shows the failure bean's message and keeps the form open for another try.
        if(EmptyUtils.isNotEmpty(bean)){
            ToastUtils.showToast(bean.getMsg());
        }
    }
}
