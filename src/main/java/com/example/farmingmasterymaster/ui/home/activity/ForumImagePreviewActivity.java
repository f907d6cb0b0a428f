/*
 * Shows a swipeable, full-screen preview of the images passed in through the launching intent,
 * with one fragment per image. initView creates the fragment adapter. initData needs that adapter
 * already built: it reads the extras, fills the adapter, attaches it to the pager and jumps to the
 * requested page. The activity registers itself as the pager's page listener, and the page counter
 * text is rewritten whenever a page scrolls.
 */
package com.example.farmingmasterymaster.ui.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ForumImagePreviewActivity extends MvpActivity<IImgPreviewView, ImgPreviewPresenter> implements IImgPreviewView, ViewPager.OnPageChangeListener {
    @BindView(R.id.square_photoPreciew_titlebar)
    TitleBar squarePhotoPreciewTitlebar;
    @BindView(R.id.square_photoPreciew_vp_photo)
    XViewPager squarePhotoPreciewVpPhoto;
    @BindView(R.id.square_photoPreciew_xtv_pageNum)
    XTextView squarePhotoPreciewXtvPageNum;

    /**
     * Index of the image to open first, taken from the "jumpDataPosition" extra, with 0 as the
     * default.
     */
    private int mCurrentPosition;
    /**
     * Read from the "jumpDataListPosition" extra, with 0 as the default.
     */
    private int mCurrentListPosition;
    /**
     * Starts empty, so the loop in initData runs zero times when the intent carries no extras.
     */
    private ArrayList<ImageInfo> mNinePhotoInfoBeans = new ArrayList();
    private BaseFragmentAdapter<ImgPreviewVPFragment> mImgPreviewVpAdapter;

    @Override
    protected void initView() {
        mImgPreviewVpAdapter = new BaseFragmentAdapter(getActivity());
    }

    @Override
    protected void initData() {
        // Without extras, the position stays 0 and the list stays empty, which leaves the pager
        // with no pages.
        if (getIntent().getExtras() != null) {
            mCurrentPosition = getIntent().getExtras().getInt("jumpDataPosition", 0);
            mCurrentListPosition = getIntent().getExtras().getInt("jumpDataListPosition", 0);
            mNinePhotoInfoBeans = getIntent().getExtras().getParcelableArrayList("jumpDataModels");
        }
        for (int i = 0; i < mNinePhotoInfoBeans.size(); i++) {
            ImgPreviewVPFragment imgPreviewVPFragment = new ImgPreviewVPFragment();
            imgPreviewVPFragment.setData(mNinePhotoInfoBeans.get(i));
            mImgPreviewVpAdapter.addFragment(imgPreviewVPFragment);
        }
        squarePhotoPreciewVpPhoto.setAdapter(mImgPreviewVpAdapter);
        // Must follow setAdapter, because the pager can only select a page once it knows the page
        // count.
        squarePhotoPreciewVpPhoto.setCurrentItem(mCurrentPosition);
        squarePhotoPreciewVpPhoto.setOnPageChangeListener(this);
        showPageNum(mCurrentPosition);
    }

    @Override
    protected ImgPreviewPresenter createPresenter() {
        return new ImgPreviewPresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in the activity's window, so the
        // layout must already be inflated when this runs.
        ButterKnife.bind(this);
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Builds a 1-based "current/total" label. On the third of five images, position 2 gives
        // "3/5". The total is the adapter's fragment count, which matches the number of images
        // added in initData.
        squarePhotoPreciewXtvPageNum.setText((position + 1) + "/" + mImgPreviewVpAdapter.getAllFragment().size());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showPageNum(int position) {

    }
}
