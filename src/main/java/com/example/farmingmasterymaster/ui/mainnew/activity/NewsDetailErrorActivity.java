/*
 * Form where the user sends feedback or a report about an item: the "type" intent extra picks
 * which, and the "id" extra names the item. Setup reads both extras, retitles the bar, shows or
 * hides the top card and wires the submit button to hand id, type and the typed text to the
 * presenter. The view callbacks take the results: the profile callback fills the avatar, name and
 * position view, and the report callbacks show a toast and, on success, close the screen.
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
import com.example.farmingmasterymaster.ui.mainnew.iview.NewsDetailErrorView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.NewsDetailErrorPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

/**
 * 用户举报/反馈
 * */
public class NewsDetailErrorActivity extends MvpActivity<NewsDetailErrorView, NewsDetailErrorPresenter> implements NewsDetailErrorView {


    /**
     * Each view below is set from its id by NewsDetailErrorActivity_ViewBinding and nulled when
     * that binding is unbound.
     */
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tb_reprot)
    TitleBar tbReprot;
    @BindView(R.id.card_top)
    CardView cardTop;
    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    /**
     * "1" means feedback and "2" a report. Any other value keeps the default title and card and
     * gets no success toast.
     */
    private String type;
    private String id;//需要反馈或举报的ID
    @Override
    protected void initView() {
        // Extras are read here, and the listener reads id and type only at click time, so it
        // always sends what initIntent stored.
        initIntent();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission when the text is empty per EmptyUtils. id and type go out as
                // read, null if the extra was absent.
                if(EmptyUtils.isEmpty(etContent.getText().toString())){
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                mPresenter.postError(id, type, etContent.getText().toString());
            }
        });
    }

    private void initIntent() {
        if(getIntent() != null){
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");//反馈或举报
        }
        // "1" retitles the bar and hides the top card, and "2" retitles it and shows the card.
        // Other values leave the layout's title and visibility.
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
        // Requests the user's own profile, which fills the header in postPersonInfoSuccess.
        mPresenter.getPersonInfo();
    }

    @Override
    protected NewsDetailErrorPresenter createPresenter() {
        return new NewsDetailErrorPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farming_knowledge_report_error;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reprot;
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean bean) {
        //获取自己的个人信息
        if(EmptyUtils.isNotEmpty(bean)){
            // The avatar loads only when a picture is set. Otherwise the layout's image stays.
            if(EmptyUtils.isNotEmpty(bean.getPic())){
                Glide.with(this).load(bean.getPic()).into(ivAvaral);
            }
            tvName.setText(EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // Type 2 shows the position view, and 1 and 3 hide it. Any other non-empty type leaves
            // it unchanged, and an empty type hides it.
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
        // The toast depends on type, but the screen closes after every success, even with a
        // missing or unknown type.
        if(EmptyUtils.isNotEmpty(type)){
            switch (type) {
                case "1":
                    ToastUtils.showToast("反馈成功");
                    break;
                case "2":
                    ToastUtils.showToast("报错成功");
                    break;
            }
        }
        finish();
    }

    @Override
    public void postToReportError(BaseBean bean) {
        // Shows the failure bean's message. The screen stays open so the text can be sent again.
        if(EmptyUtils.isNotEmpty(bean)){
            ToastUtils.showToast(bean.getMsg());
        }
    }
}
