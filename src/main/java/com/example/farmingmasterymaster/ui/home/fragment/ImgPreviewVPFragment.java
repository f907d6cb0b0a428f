/*
 * Shows one large image inside a preview pager page and closes the hosting activity when the image
 * is tapped. The image can arrive before or after the views are bound: setData stores the
 * ImageInfo and loads it at once if the image view already exists, and initData loads the stored
 * value when the base class runs it, so either order ends with the big image URL displayed.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.helper.ImageLoader;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.iview.IImgPreviewVPView;
import com.example.farmingmasterymaster.ui.home.presenter.ImgPreviewVPPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.LoadingProgressBar;
import com.example.farmingmasterymaster.widget.PreviewImageView;
import com.lzy.ninegrid.ImageInfo;

/**
 * 大图预览
 */
public class ImgPreviewVPFragment extends MvpLazyFragment<IImgPreviewVPView, ImgPreviewVPPresenter> implements IImgPreviewVPView {

    @BindView(R.id.squareVp_imgPreview_iv_photo)
    PreviewImageView mSquareVpImgPreviewIvPhoto;
    @BindView(R.id.squareVp_imgPreview_bar_loading)
    LoadingProgressBar mSquareVpImgPreviewBarLoading;
    /**
     * Holds the image given to setData until initData can show it; null means there is nothing to
     * load.
     */
    private ImageInfo mPhotoInfoBean;

    @Override
    protected ImgPreviewVPPresenter createPresent() {
        return new ImgPreviewVPPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_vp_img_preview;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 as the title bar id, since this page declares none.
        return 0;
    }

    @Override
    protected void initView() {
        mSquareVpImgPreviewIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the fragment being detached, when getActivity returns null.
                if (EmptyUtils.isNotEmpty(getActivity())) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (mPhotoInfoBean != null) {
            ImageLoader.display(getContext(), mPhotoInfoBean.getBigImageUrl(), mSquareVpImgPreviewIvPhoto);
        }
    }

    public void setData(ImageInfo photoInfoBean) {
        mPhotoInfoBean = photoInfoBean;
        // The view field is null before binding and after unbind; in that case loading waits for
        // initData.
        if (EmptyUtils.isNotEmpty(mSquareVpImgPreviewIvPhoto) && EmptyUtils.isNotEmpty(photoInfoBean)) {
            ImageLoader.display(getContext(), photoInfoBean.getBigImageUrl(), mSquareVpImgPreviewIvPhoto);
        }
    }
}
