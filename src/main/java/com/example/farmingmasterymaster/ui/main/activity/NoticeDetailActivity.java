/*
 * Shows one notice. initView reads the "id" extra, and initData asks the presenter for the notice
 * only when that id is non-empty. The success callback loads the HTML content into the WebView and
 * fills the title and time. The error callback does nothing, so a failed request leaves the views
 * as the layout set them.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.NoticeDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.NoticeDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

// 通知详情页

public class NoticeDetailActivity extends MvpActivity<NoticeDetailView, NoticeDetailPresenter> implements NoticeDetailView {

    @BindView(R.id.tb_notice_detail_title)
    TitleBar tbNoticeDetailTitle;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Notice id from the launching Intent; it stays null when the extra is absent, and then no
     * request is made.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_notice_detail_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getNoticeDetail(id);
        }
    }

    @Override
    protected NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter(this, this);
    }

    @Override
    public void postNoitceDetailSuccess(NoticeDetailBean noticeDetailBean) {
        if (EmptyUtils.isNotEmpty(noticeDetailBean)) {
            // The content is passed to WebViewUtils.setH5Data as HTML rather than set as plain
            // text.
            WebViewUtils.setH5Data(webView,noticeDetailBean.getContent());
            // A missing time shows only the "时间:" label, and a missing title shows an empty title.
            tvTime.setText(EmptyUtils.isEmpty(noticeDetailBean.getAddtime())?"时间:":"时间:"+noticeDetailBean.getAddtime());
            tvTitle.setText(EmptyUtils.isEmpty(noticeDetailBean.getTitle())?"":noticeDetailBean.getTitle());
        }
    }

    @Override
    public void postNoticeDetailError(BaseBean baseBean) {

    }
}
