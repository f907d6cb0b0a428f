/*
 * Builds a pager of image-preview fragments from the images passed in the launching intent and
 * opens it at the requested page. initView must create the adapter before initData runs. initData
 * reads the extras, adds one fragment per image, attaches the adapter and selects the start page.
 * The activity registers itself as the page-change listener of its own pager.
 */
package com.example.farmingmasterymaster.ui.home.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseFragmentAdapter;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.home.fragment.ImgPreviewVPFragment;
import com.example.farmingmasterymaster.ui.home.iview.IImgPreviewView;
import com.example.farmingmasterymaster.ui.home.presenter.ImgPreviewPresenter;
import com.example.farmingmasterymaster.widget.XTextView;
import com.example.farmingmasterymaster.widget.XViewPager;
import com.hjq.bar.TitleBar;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;

public class ImgPreviewActivity extends MvpActivity<IImgPreviewView, ImgPreviewPresenter> implements IImgPreviewView, ViewPager.OnPageChangeListener {

    @BindView(R.id.square_photoPreciew_titlebar)
    TitleBar squarePhotoPreciewTitlebar;
    @BindView(R.id.square_photoPreciew_vp_photo)
    XViewPager squarePhotoPreciewVpPhoto;
    @BindView(R.id.square_photoPreciew_xtv_pageNum)
    XTextView squarePhotoPreciewXtvPageNum;

    /**
     * Starts empty, so that initData adds no fragments when the intent has no extras.
     */
    private ArrayList<ImageInfo> mNinePhotoInfoBeans = new ArrayList();
    /**
     * Index of the first image to show, read from "jumpDataPosition", with 0 as the default.
     */
    private int mCurrentPosition;
    /**
     * Read from "jumpDataListPosition", with 0 as the default.
     */
    private int mCurrentListPosition;
    private BaseFragmentAdapter<ImgPreviewVPFragment> mImgPreviewVpAdapter;

    @Override
    protected void initView() {
        mImgPreviewVpAdapter = new BaseFragmentAdapter(getActivity());
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            mCurrentPosition = getIntent().getExtras().getInt("jumpDataPosition", 0);
            mCurrentListPosition = getIntent().getExtras().getInt("jumpDataListPosition", 0);
            mNinePhotoInfoBeans = getIntent().getExtras().getParcelableArrayList("jumpDataModels");
        }
        // Adds one fragment per image in list order, so page i shows image i.
        for (int i = 0; i < mNinePhotoInfoBeans.size(); i++) {
            ImgPreviewVPFragment imgPreviewVPFragment = new ImgPreviewVPFragment();
            imgPreviewVPFragment.setData(mNinePhotoInfoBeans.get(i));
            mImgPreviewVpAdapter.addFragment(imgPreviewVPFragment);
        }
        squarePhotoPreciewVpPhoto.setAdapter(mImgPreviewVpAdapter);
        // Called after setAdapter so the pager knows the page count. ViewPager clamps an index
        // beyond that count to the last page, so a start position of 7 with three images opens
        // page 2.
        squarePhotoPreciewVpPhoto.setCurrentItem(mCurrentPosition);
        squarePhotoPreciewVpPhoto.setOnPageChangeListener(this);
        showPageNum(mCurrentPosition);
    }

    @Override
    protected ImgPreviewPresenter createPresenter() {
        return new ImgPreviewPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_photoPreciew_titlebar;
    }

    @Override
    public void showPageNum(int position) {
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
}
