/*
 * Shows the images from the launching intent in a pager of PreviewImageView pages. On Android 5.0
 * and up, it animates into and out of the screen with a shared-element transition. initView holds
 * the enter transition until the pager's first draw. initData builds one view per image, loads the
 * starting image, and installs a callback that maps the currently shown page as the shared
 * element. Tapping a page posts a PhotoPreviewAnimationEvent with the list position and that
 * image's URL, then runs the reverse transition; back press uses the same exit path.
 */
package com.example.farmingmasterymaster.ui.home.activity;

import android.app.SharedElementCallback;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.event.PhotoPreviewAnimationEvent;
import com.example.farmingmasterymaster.helper.ImageLoader;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.home.adapter.PhotoPreviewPagerAdapter;
import com.example.farmingmasterymaster.ui.home.iview.IPhotoPreviewView;
import com.example.farmingmasterymaster.ui.home.presenter.PhotoPreviewPresenter;
import com.example.farmingmasterymaster.widget.PreviewImageView;
import com.example.farmingmasterymaster.widget.XTextView;
import com.example.farmingmasterymaster.widget.XViewPager;
import com.hjq.bar.TitleBar;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreviewActivity extends MvpActivity<IPhotoPreviewView, PhotoPreviewPresenter> implements IPhotoPreviewView, PhotoPreviewPagerAdapter.OnViewPageClickList, ViewPager.OnPageChangeListener {


    @BindView(R.id.square_photoPreciew_titlebar)
    TitleBar squarePhotoPreciewTitlebar;
    @BindView(R.id.square_photoPreciew_vp_photo)
    XViewPager squarePhotoPreciewVpPhoto;
    @BindView(R.id.square_photoPreciew_xtv_pageNum)
    XTextView squarePhotoPreciewXtvPageNum;

    /**
     * Intent extra keys read in initData; the launching code must use the same names.
     */
    public static final String JUMP_DATA_MODELS = "jumpDataModels";
    public static final String JUMP_DATA_POSITION = "jumpDataPosition";
    public static final String JUMP_DATA_LIST_POSITION = "jumpDataListPosition";
    /**
     * One view per image, kept in the same index order as mNinePhotoInfoBeans and handed to the
     * pager adapter.
     */
    private List<PreviewImageView> mPhotoViewList = new ArrayList<>();
    private ArrayList<ImageInfo> mNinePhotoInfoBeans = new ArrayList();
    private PhotoPreviewPagerAdapter mPhotoPreviewPagerAdapter;
    private int mCurrentPosition;
    /**
     * Read from the extras and used only in the PhotoPreviewAnimationEvent posted on a tap.
     */
    private int mCurrentListPosition;

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the entering shared-element animation until the target views exist; otherwise
            // it would start against a pager with nothing laid out.
            postponeEnterTransition();
        }
        squarePhotoPreciewVpPhoto.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this body run on the first pre-draw only.
                // Returning true lets that frame draw.
                squarePhotoPreciewVpPhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startPostponedEnterTransition();
                }
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            mCurrentPosition = getIntent().getExtras().getInt(JUMP_DATA_POSITION, 0);
            mCurrentListPosition = getIntent().getExtras().getInt(JUMP_DATA_LIST_POSITION, 0);
            mNinePhotoInfoBeans = getIntent().getExtras().getParcelableArrayList(JUMP_DATA_MODELS);
        }
        for (int i = 0; i < mNinePhotoInfoBeans.size(); i++) {
            PreviewImageView previewImageView = new PreviewImageView(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Prefixing the index keeps names distinct when two images share a URL. Indexes 0
                // and 1 with URL "u" give "0u" and "1u".
                previewImageView.setTransitionName(i + mNinePhotoInfoBeans.get(i).getBigImageUrl());
            }
            mPhotoViewList.add(previewImageView);
        }
        mPhotoPreviewPagerAdapter = new PhotoPreviewPagerAdapter(this, mPhotoViewList);
        mPhotoPreviewPagerAdapter.setOnViewPageClickList(this);
        squarePhotoPreciewVpPhoto.setOnPageChangeListener(this);
        squarePhotoPreciewVpPhoto.setAdapter(mPhotoPreviewPagerAdapter);
        // mCurrentPosition must be a valid index into the list. If it is not, or the list is
        // empty, the get calls below throw.
        squarePhotoPreciewVpPhoto.setCurrentItem(mCurrentPosition);

        // Only the starting page gets an image in this method.
        ImageLoader.display(getActivity(), mNinePhotoInfoBeans.get(mCurrentPosition).getBigImageUrl(), mPhotoViewList.get(mCurrentPosition));
        Glide.with(getActivity())
                .asBitmap()
                .load(mNinePhotoInfoBeans.get(mCurrentPosition).getBigImageUrl())
                .thumbnail(0.1f)
                .apply(ImageLoader.mRequestOptions())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mPhotoViewList.get(mCurrentPosition).setImageBitmap(resource);
                    }
                });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Drops whatever the framework proposed and maps the page visible at this
                    // moment, keyed by its URL. The return animation therefore targets the image
                    // the user ended on, not the one that was opened.
                    names.clear();
                    sharedElements.clear();
                    names.add(mNinePhotoInfoBeans.get(squarePhotoPreciewVpPhoto.getCurrentItem()).getBigImageUrl());
                    sharedElements.put(mNinePhotoInfoBeans.get(squarePhotoPreciewVpPhoto.getCurrentItem()).getBigImageUrl(), mPhotoViewList.get(squarePhotoPreciewVpPhoto.getCurrentItem()));
                }
            });
        }
    }

    @Override
    protected PhotoPreviewPresenter createPresenter() {
        return new PhotoPreviewPresenter(this, this);
    }


    @Override
    public void onViewPageClick(PreviewImageView previewImageView, int currentPosition) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs only on Android 5.0 and up; below that, the tap does nothing. The event carries
            // the list position the screen was opened with and the tapped image's URL.
            EventBus.getDefault().post(new PhotoPreviewAnimationEvent(mCurrentListPosition, mNinePhotoInfoBeans.get(currentPosition).getBigImageUrl()));
            finishAfterTransition();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Plays the reverse shared-element transition before closing; older versions simply
            // finish.
            finishAfterTransition();
        } else {
            finish();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_photoPreciew_titlebar;
    }
}
