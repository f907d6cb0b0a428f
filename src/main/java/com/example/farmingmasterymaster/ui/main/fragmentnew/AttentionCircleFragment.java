/*
 * Shows circle posts fetched through AttentionCirclePresenter as a paged list, with
 * pull-to-refresh, load-more, a like toggle and navigation to CircleDetailActivity. initView wires
 * SmartRefreshLayout, a LoadSir wrapper around llContent and a BaseQuickAdapter whose rows are
 * filled by setDataForItemLayout; initData then asks for the first page. Refresh and load-more
 * adjust pageNum and loadMore before calling the presenter. Replies come back through the
 * AttentionCircleView callbacks, which replace the list on page 1, append on later pages and
 * switch LoadSir between content, empty and error layouts. A like tap keeps its row in likeBeans
 * until postCircleLikeSuccess flips that row's count and state locally.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.main.iview.AttentionCircleView;
import com.example.farmingmasterymaster.ui.main.presenter.AttentionCirclePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//我的关注
public class AttentionCircleFragment extends MvpLazyFragment<AttentionCircleView, AttentionCirclePresenter> implements AttentionCircleView, OnRefreshLoadMoreListener {


    /**
     * Raw-typed, but every row it holds is a CircleBean.DataBean, which the click handlers and
     * postCircleLikeSuccess cast to.
     */
    private BaseQuickAdapter circleAdapter;
    //点赞请求对应的条目
    private final SparseArray<CircleBean.DataBean> likeBeans = new SparseArray<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Gates onLoadMore. It is cleared when the current page equals the last page or a response
     * brings no rows, and set again by onRefresh or when the current page is below the last.
     */
    private boolean loadMore = true;
    /**
     * LoadSir wrapper around llContent that swaps between the list, EmptyCallback and
     * ErrorCallback layouts.
     */
    private LoadService loadSir;

    public static AttentionCircleFragment newInstance() {
        return new AttentionCircleFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_circle;
    }

    @Override
    protected void initView() {
        // The fragment itself handles both pull-to-refresh and load-more.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        // The adapter must exist before initListener attaches click listeners to it, so this order
        // matters.
        iniRecylerView();
        initListener();
    }


    private void initLoadSir() {
        // Registering llContent puts it under LoadSir control, and showSuccess in the list
        // callback reveals it again. The reload listener is empty, so tapping an empty or error
        // layout sends no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initListener() {
        //条目整体点击
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, and the tapped row's id goes to
                // CircleDetailActivity under the key "id".
                CircleBean.DataBean bean = (CircleBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });



        //条目上的某些控件点击事件
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                CircleBean.DataBean bean = (CircleBean.DataBean) adapter.getData().get(position);
                // Only the three ids registered with addChildClickViewIds reach this switch.
                switch (view.getId()) {
                    case R.id.tv_main_item_noimage_report://评论
                    case R.id.tv_main_item_noimage_share://分享
                        // Comment and share taps do not act in place; both open the post's detail
                        // screen, just as a whole-row tap does.
                        intent = new Intent(getActivity(), CircleDetailActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_main_item_noimage_like://点赞
                        ToastUtils.showCenterToast("点赞");
                        // position is passed through so postCircleLikeSuccess can find the bean
                        // stored under it when the reply arrives.
                        likeBeans.put(position, bean);
                        mPresenter.setCircleLike(bean.getId(), position);
                        break;

                }
            }
        });



    }


    private void iniRecylerView() {
        (circleAdapter = new BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            @Override
            protected void convert(BaseViewHolder holder, CircleBean.DataBean bean) {
                setDataForItemLayout(holder, bean);
            }
        }).addChildClickViewIds(R.id.tv_main_item_noimage_report, R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(circleAdapter);
    }

    @Override
    protected void initData() {
        // Requests the first page. onRefresh and onLoadMore reuse the same presenter call with
        // whatever pageNum holds.
        mPresenter.getMyAttentionList(pageNum);
    }

    @Override
    protected AttentionCirclePresenter createPresent() {
        return new AttentionCirclePresenter(this, this);
    }

    @Override
    public void postForumAttentionSuccess(int position) {

    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {

    }

    @Override
    public void postCircleLikeSuccess(Object baseBean, int position) {
        // Nothing is updated if the adapter is not there.
        if (!EmptyUtils.isNotEmpty(circleAdapter)) return;
        // The entry is taken out as soon as the reply arrives, so likeBeans holds only likes still
        // waiting for a reply; a missing entry yields null.
        CircleBean.DataBean likedBean = likeBeans.get(position);
        likeBeans.remove(position);
        // The row is found by the stored bean rather than by position, since a refresh or
        // load-more between the tap and the reply can shift positions. If the bean is no longer in
        // the list, indexOf gives -1 and nothing changes.
        int index = circleAdapter.getData().indexOf(likedBean);
        CircleBean.DataBean attentionBean = index < 0 ? null : (CircleBean.DataBean) circleAdapter.getData().get(index);
        if (!(EmptyUtils.isNotEmpty(attentionBean) && EmptyUtils.isNotEmpty(attentionBean.getIs_zan()))) {
            return;
        }
        // The toggle is applied locally from is_zan rather than from the reply. For example, zan
        // "5" with is_zan 1 becomes "4" with is_zan 0, and zan "5" with is_zan 0 becomes "6" with
        // is_zan 1.
        if (attentionBean.getIs_zan() == 1) {//已点赞->取消点赞
            ToastUtils.showCenterToast("取消点赞成功");
            attentionBean.setZan(String.valueOf(Integer.valueOf(attentionBean.getZan()) - 1));
            attentionBean.setIs_zan(0);
        } else {//未点赞->点赞
            ToastUtils.showCenterToast("点赞成功");
            attentionBean.setZan(String.valueOf(Integer.valueOf(attentionBean.getZan()) + 1));
            attentionBean.setIs_zan(1);
        }
        // Rebinding every row lets setDataForItemLayout redraw the new count and like icon.
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void postCircleLikeError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 code clears everything in SpUtils and opens LoginActivity; any other code just
            // shows the server message.
            if (baseBean.getCode() != 401){
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postCircleShareSuccess(Object baseBean, int position) {

    }

    @Override
    public void postCircleShareError(BaseBean baseBean) {

    }


    @Override
    public void postMyAttentionListSuccess(CircleBean data) {
        // The refresh header or load-more footer is stopped first, whatever the payload holds.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // Paging flags change only when both page numbers are present. They arrive as strings and
        // are parsed: current "2" with last "5" keeps load-more on, while "5" with "5" turns it
        // off. A current page above the last leaves loadMore as it was.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            if (Integer.valueOf(data.getCurrent_page()).equals(Integer.valueOf(data.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page 1 replaces the list, so a refresh drops earlier rows; later pages append.
            if (pageNum == 1) {
                circleAdapter.setNewData(data.getData());
            } else {
                circleAdapter.addData(data.getData());
            }
        } else {
            // An empty first page shows the empty layout, while an empty later page keeps the rows
            // already shown. In both cases no further pages are requested.
            if (pageNum == 1){
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postMyAttentionListError(BaseBean baseBean) {
        // The spinners are stopped before any branch runs.
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401){
                // When a later page fails, pageNum is stepped back by one and the rows already
                // shown stay; a failed first page shows the error layout instead.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }


    private void setDataForItemLayout(BaseViewHolder holder, CircleBean.DataBean data) {
        // Views come from a recycled holder, which is why the avatar and nine-grid are explicitly
        // cleared or hidden when a row has no data for them.
        CircleImageView ivAvatar = holder.getView(R.id.iv_main_item_noimage_avaral);
        NineGridView nineGridView = holder.getView(R.id.rlv_image);
        TextView tvLike = holder.getView(R.id.tv_main_item_noimage_like);
        TextView tvShare = holder.getView(R.id.tv_main_item_noimage_share);
        TextView tvAttetion = holder.getView(R.id.tv_attention);
        // The follow label is hidden on every row of this list.
        holder.setGone(R.id.tv_attention, true);
        if (EmptyUtils.isNotEmpty(data)) {
            //头像
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                GlideApp.with(getActivity()).load(data.getPic()).into(ivAvatar);
            } else {
                // Clearing cancels any pending Glide load for this recycled view, so an earlier
                // row's avatar cannot appear later.
                GlideApp.with(getActivity()).clear(ivAvatar);
                ivAvatar.setImageDrawable(null);
            }

            if (EmptyUtils.isNotEmpty(data.getIs_look())) {
                // is_look is a string: "0" shows the follow prompt and "1" the followed text.
                // Other values leave the label's text as it was.
                switch (data.getIs_look()) {
                    case "0": //未关注
                        holder.setText(R.id.tv_attention, "+关注");
                        break;
                    case "1": //关注
                        holder.setText(R.id.tv_attention, "已关注");
                        break;
                }
            }
            //用户类型
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Type 1 hides the role badge, while 2 and 3 show it with a fixed label. Other
                // values leave the badge untouched, and a missing type hides it.
                switch (data.getType()) {
                    case 1://无标识
                        holder.setGone(R.id.tv_main_item_noimage_position, true);
                        break;
                    case 2://执业医师
                        holder.setVisible(R.id.tv_main_item_noimage_position, true);
                        holder.setText(R.id.tv_main_item_noimage_position, "执业医师");
                        break;
                    case 3://企业账号
                        holder.setVisible(R.id.tv_main_item_noimage_position, true);
                        holder.setText(R.id.tv_main_item_noimage_position, "企业账号");
                        break;
                }
            } else {
                holder.setGone(R.id.tv_main_item_noimage_position, true);
            }
            //昵称
            holder.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            //内容
            holder.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            //分享
            holder.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen()));
            //喜欢
            holder.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan()));
            //时间
            holder.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());

            // is_zan 1 gets the selected like icon and any other value the plain one. With no
            // is_zan, the icon is left as previously bound.
            if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
                if (data.getIs_zan() == 1) {
                    ViewUtils.setLeft(getActivity(), tvLike, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(getActivity(), tvLike, R.mipmap.icon_like);
                }
            }
            // Each picture URL serves as both thumbnail and full-size image. With no pictures the
            // grid is hidden, so a recycled row shows none.
            List<ImageInfo> imageInfo = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                nineGridView.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(data.getPics().get(i));
                    info.setBigImageUrl(data.getPics().get(i));
                    imageInfo.add(info);
                }
                nineGridView.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int position, List<ImageInfo> imageInfo) {
                        // Any image tap opens the preview with this row's whole picture list.
                        ImagePreviewActivity.start(getActivity(), data.getPics());
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        ImageView imageView = super.generateImageView(context);
                        // Cells are center-cropped, so pictures of any aspect ratio fill their
                        // grid slot.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                });
            } else {
                nineGridView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * smartRefresh is null once unbind has run, so presenter replies that arrive late skip
     * finishing the animations.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages, only the footer animation is stopped and no request is sent.
        if (loadMore) {
            nextPage();
            mPresenter.getMyAttentionList(pageNum);
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is re-enabled and pageNumClear resets the page counter before the request; the
        // success callback replaces the list only when pageNum is 1.
        loadMore = true;
        pageNumClear();
        mPresenter.getMyAttentionList(pageNum);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
