/*
 * Shows one supply-or-demand post, identified by the "id" intent extra, with its comments and
 * actions to report, comment, see more comments or dial the contact. initView reads the id and
 * sets up the banner, the comment list and the click listeners; initData asks the presenter for
 * the detail and the comment list. The presenter answers through the SupplyAndDemandDetailView
 * callbacks below, which fill the bound views or handle errors. The field id is shared by the
 * loads, the report and more-comments screens, and the reload after a comment is posted.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.InputDialogUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.adapter.ImageTitleNumAdapter;
import com.example.farmingmasterymaster.ui.main.iview.SupplyAndDemandDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.SupplyAndDemandDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class SupplyAndDemandDetailActivity extends MvpActivity<SupplyAndDemandDetailView, SupplyAndDemandDetailPresenter>
        implements SupplyAndDemandDetailView {

    @BindView(R.id.tb_supply_and_demand_detail_title)
    TitleBar tbSupplyAndDemandDetailTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_user_avaral)
    CircleImageView ivUserAvaral;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_vertify_state)
    TextView tvUserVertifyState;
    @BindView(R.id.tv_user_vip_level)
    TextView tvUserVipLevel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_supply_detail_content)
    TextView tvSupplyDetailContent;
    @BindView(R.id.tv_supply_detail_time)
    TextView tvSupplyDetailTime;
    @BindView(R.id.tv_supply_detail_views_num)
    TextView tvSupplyDetailViewsNum;
    @BindView(R.id.tv_supply_detail_info_type)
    TextView tvSupplyDetailInfoType;
    @BindView(R.id.tv_supply_detail_region_name)
    TextView tvSupplyDetailRegionName;
    @BindView(R.id.tv_supply_detail_varieties)
    TextView tvSupplyDetailVarieties;
    @BindView(R.id.tv_supply_detail_lending)
    TextView tvSupplyDetailLending;
    @BindView(R.id.tv_supply_detail_price)
    TextView tvSupplyDetailPrice;
    @BindView(R.id.tv_supply_detail_weight)
    TextView tvSupplyDetailWeight;
    @BindView(R.id.tv_supply_detail_numb)
    TextView tvSupplyDetailNumb;
    @BindView(R.id.tv_supply_detail_business_name)
    TextView tvSupplyDetailBusinessName;
    @BindView(R.id.tv_supply_detail_business_contact)
    TextView tvSupplyDetailBusinessContact;
    @BindView(R.id.tv_supply_detail_business_type)
    TextView tvSupplyDetailBusinessType;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.tv_supply_and_demand_detail_report)
    TextView tvSupplyAndDemandDetailReport;
    @BindView(R.id.tv_supply_and_demand_detail_comment)
    TextView tvSupplyAndDemandDetailComment;
    @BindView(R.id.tv_supply_and_demand_detail_call_phone)
    TextView tvSupplyAndDemandDetailCallPhone;
    /**
     * Post id from the launching intent; it stays null when the extra is absent, and then no data
     * is loaded and the report and more-comments taps do nothing.
     */
    private String id;
    private InputDialogUtils inputDialogUtils;
    /**
     * Raw-typed adapter whose items are CommentBean.DataBean; it is created in initRecylerView and
     * refilled by postSupplyCommentListSuccess.
     */
    private BaseQuickAdapter commentAdapter;
    /**
     * Set from the detail response only when the phone is non-empty; the dial button reads the
     * text of tvContactPhone instead of this field.
     */
    private String contactPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_and_demand_detail;
    }

    @Override
    protected int getTitleBarId() {
        // Same id as the bound tbSupplyAndDemandDetailTitle field.
        return R.id.tb_supply_and_demand_detail_title;
    }

    @Override
    protected void initView() {
        // Both checks guard the read: with no intent or no "id" extra, id keeps its null default.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        initBanner();
        initRecylerView();
        initListener();
    }

    /**
     * The report and more-comments taps pass the same id extra to their screens and do nothing
     * without an id; the dial tap depends on the phone text already shown.
     */
    private void initListener() {
        tvSupplyAndDemandDetailReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(id)) {
                    Intent intent = new Intent(SupplyAndDemandDetailActivity.this, ReportActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        tvSupplyAndDemandDetailComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
        tvCommentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(id)) {
                    Intent intent = new Intent(SupplyAndDemandDetailActivity.this, MoreCommentActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        tvSupplyAndDemandDetailCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed contact phone is filled by setDataForLayout, so before the detail
                // arrives, or when the post has no phone, the text is empty and the tap does
                // nothing.
                if (EmptyUtils.isNotEmpty(tvContactPhone.getText().toString()))
                    callPhone(tvContactPhone.getText().toString());
            }
        });
    }

    /**
     * 评论
     */
    private void showCommentDialog() {
        // The dialog is created lazily: the first call only constructs it and does not call
        // show(), while later calls reuse and show the existing instance. The listener is set
        // again on every call, replacing the previous one.
        if (inputDialogUtils == null) {
            inputDialogUtils = new InputDialogUtils(this, R.style.BottomDialog2);
        } else {
            inputDialogUtils.show();
        }
        inputDialogUtils.setListener(new InputDialogUtils.InputDialogListener() {
            @Override
            public void onInput(String msg) {
            }
        });
    }

    /**
     * 初始化评论
     */
    private void initRecylerView() {
        // Each comment row inflates main_item_reply and is filled by setDataForItemLayout.
        commentAdapter = new BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder>(R.layout.main_item_reply) {

            @Override
            protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.setAdapter(commentAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, CommentBean.DataBean item) {
        CircleImageView ivCommentHead = helper.getView(R.id.iv_main_item_reply);
        // A null item leaves the row's texts and avatar as they were.
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(ivCommentHead);
            } else {
                // Rows are recycled, so clearing the image stops a row with no picture from
                // showing the avatar of the comment it showed before.
                Glide.with(this).clear(ivCommentHead);
            }
            // Each empty field is shown as an empty string rather than left out, so a recycled row
            // never keeps an old name, time or text.
            helper.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            helper.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }
    }

    private void initBanner() {
        List<Integer> lists = new ArrayList<>();
        lists.add(R.mipmap.bg_banner);
        lists.add(R.mipmap.bg_banner);
        lists.add(R.mipmap.bg_banner);
        // The indicator is removed here; the banner's adapter is set only later, by
        // setDataForLayout, when the detail has pictures.
        banner.removeIndicator();
    }

    @Override
    protected void initData() {
        // Both requests need the post id, so with no id the screen stays on its layout defaults.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getSupplyDetail(id);
            // The comment list is requested with the inherited pageNum as a string;
            // postCommentSuccess repeats this same request.
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    @Override
    protected SupplyAndDemandDetailPresenter createPresenter() {
        return new SupplyAndDemandDetailPresenter(this, this);
    }

    @Override
    public void postSupplyDetailSuccess(SupplyAndDemandDetailBean dataBean) {
        // The layout is filled first; the phone is then stored only when the bean and its phone
        // are both non-empty.
        setDataForLayout(dataBean);
        if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getPhone())) {
            contactPhone = dataBean.getPhone();
        }
    }

    private void setDataForLayout(SupplyAndDemandDetailBean dataBean) {
        if (EmptyUtils.isNotEmpty(dataBean)) {
            tvUserName.setText(EmptyUtils.isEmpty(dataBean.getUname()) ? "" : dataBean.getUname());
            if (EmptyUtils.isNotEmpty(dataBean.getPic())) {
                Glide.with(this).load(dataBean.getPic()).into(ivUserAvaral);
            }
            if (EmptyUtils.isNotEmpty(dataBean.getIs_real())) {
                // Only the values 0, 1 and 2 change the verification label; any other value leaves
                // the label text from the layout.
                switch (dataBean.getIs_real()) {
                    case 0:// 未认证
                        tvUserVertifyState.setText("未实名");
                        break;
                    case 1:// 审核中
                        tvUserVertifyState.setText("待认证");
                        break;
                    case 2:// 已实名
                        tvUserVertifyState.setText("已认证");
                        break;
                }
            }

            // The banner gets its adapter only when there is at least one picture, so a post
            // without pictures leaves it without content.
            if (EmptyUtils.isNotEmpty(dataBean.getPics()) && dataBean.getPics().size() > 0) {
                banner.setAdapter(new ImageTitleNumAdapter(dataBean.getPics(), getActivity()));
            }
            if (EmptyUtils.isNotEmpty(dataBean.getVips())) {
                // Value 0 hides the label with INVISIBLE, which keeps its space; 1 and 2 set the
                // text and left icon and show it, and other values change nothing.
                switch (dataBean.getVips()) {
                    case 0:// 非会员
                        tvUserVipLevel.setVisibility(View.INVISIBLE);
                        break;
                    case 1:// 普通会员
                        tvUserVipLevel.setText("普通会员");
                        ViewUtils.setLeft(this, tvUserVipLevel, R.mipmap.icon_vip);
                        tvUserVipLevel.setVisibility(View.VISIBLE);
                        break;
                    case 2:// 高级会员
                        tvUserVipLevel.setText("高级会员");
                        ViewUtils.setLeft(this, tvUserVipLevel, R.mipmap.icon_vip_senior);
                        tvUserVipLevel.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // The header price falls back to "0" with the unit when empty, while the detail price
            // row below shows an empty string in that case.
            tvPrice.setText(EmptyUtils.isEmpty(dataBean.getPrice()) ? "0元/头" : dataBean.getPrice() + "元/头");
            tvSupplyDetailContent.setText(EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
            tvSupplyDetailTime.setText(EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
            tvSupplyDetailViewsNum.setText(EmptyUtils.isEmpty(dataBean.getLook()) ? "" : String.valueOf(dataBean.getLook()));
            // The info type is a string code: only "1", "2" and "3" set a label, and any other
            // value keeps the layout text.
            if (EmptyUtils.isNotEmpty(dataBean.getF2())) {
                switch (dataBean.getF2()) {
                    case "1":
                        tvSupplyDetailInfoType.setText("不限");
                        break;
                    case "2":
                        tvSupplyDetailInfoType.setText("供应");
                        break;
                    case "3":
                        tvSupplyDetailInfoType.setText("求购");
                        break;
                }
            }
            // The ternary covers the whole concatenation: if getSheng() is empty the row is empty
            // even when city or qu are set. Example: sheng "A", city empty, qu "C" gives "AC".
            tvSupplyDetailRegionName.setText(EmptyUtils.isEmpty(dataBean.getSheng()) ? "" : dataBean.getSheng() +
                    (EmptyUtils.isEmpty(dataBean.getCity()) ? "" : dataBean.getCity())
                    + (EmptyUtils.isEmpty(dataBean.getQu()) ? "" : dataBean.getQu()));
            tvSupplyDetailVarieties.setText(EmptyUtils.isEmpty(dataBean.getF1()) ? "" : dataBean.getF1());
            tvSupplyDetailLending.setText("当面交易");
            tvSupplyDetailPrice.setText(EmptyUtils.isEmpty(dataBean.getPrice()) ? "" : dataBean.getPrice() + "元/头");
            // An empty weight shows as "0" with the unit; an empty sum shows nothing at all.
            tvSupplyDetailWeight.setText(EmptyUtils.isEmpty(dataBean.getWeight()) ? "0公斤" : String.valueOf(dataBean.getWeight()) + "公斤");
            tvSupplyDetailNumb.setText(EmptyUtils.isEmpty(dataBean.getSum()) ? "" : String.valueOf(dataBean.getSum()) + "头");
            tvSupplyDetailBusinessName.setText(EmptyUtils.isEmpty(dataBean.getUname()) ? "" : dataBean.getUname());
            tvSupplyDetailBusinessContact.setText(EmptyUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
            tvSupplyDetailBusinessType.setText(EmptyUtils.isEmpty(dataBean.getF3()) ? "" : dataBean.getF3());
            tvContactName.setText(EmptyUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
            tvContactPhone.setText(EmptyUtils.isEmpty(dataBean.getPhone()) ? "" : dataBean.getPhone());
        }
    }

    @Override
    public void postSupplyDetailError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 calls SpUtils.clear() and opens LoginActivity; every other code shows the
            // server message as a toast, and a null bean is ignored.
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postForumAttentionSuccess() {

    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {

    }

    @Override
    public void postSupplyCommentListSuccess(CommentBean commentBean) {
        // The list is replaced only when data is non-empty, so an empty or null response keeps the
        // comments shown before.
        if (EmptyUtils.isNotEmpty(commentBean) && commentBean.getData() != null && commentBean.getData().size() > 0) {
            commentAdapter.setNewData(commentBean.getData());
        }
    }

    @Override
    public void postSupplyCommentListError(BaseBean baseBean) {

    }

    @Override
    public void postCommentSuccess() {
        // After a successful post, the first request is repeated so that the new comment appears
        // in the list.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    @Override
    public void postCommentError(BaseBean baseBean) {
        // Same 401 handling as postSupplyDetailError: clear, then open login; other codes show a
        // toast.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in from a "tel:" URI; the user still
        // has to start the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
