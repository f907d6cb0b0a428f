/*
 * Serves a fixed list of PreviewImageView pages to a ViewPager, reusing the same view objects
 * instead of creating new ones. instantiateItem attaches the list entry at a position to the
 * container and returns that same view as the page key, which is why isViewFromObject compares by
 * identity; destroyItem detaches it again. A listener given to setOnViewPageClickList is wired
 * only into pages instantiated after it is set, so it should be registered before the pager first
 * builds its pages.
 */
package com.example.farmingmasterymaster.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.farmingmasterymaster.widget.PreviewImageView;

import java.util.List;

public class PhotoPreviewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<PreviewImageView> mPhotoViewList;
    private OnViewPageClickList mOnViewPageClickList;

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param photoViewList 装载了imageview的集合
     */
    public PhotoPreviewPagerAdapter(Context context, List<PreviewImageView> photoViewList) {
        mContext = context;
        mPhotoViewList = photoViewList;
    }

    /**
     * 返回当前的图标项目总数
     *
     * @return
     */
    @Override
    public int getCount() {
        return mPhotoViewList.size();
    }

    /**
     * 判断一个View是否和一个对象关联
     *
     * @param view   View
     * @param object Object 和view建立关联的对象
     * @return
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final PreviewImageView previewImageView = mPhotoViewList.get(position);
        container.addView(previewImageView);
        // Pages already built keep whatever listener they had; no listener is attached when none
        // was set.
        if (mOnViewPageClickList != null) {
            previewImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Position is captured when the page is built, so the callback gets that
                    // view's index in the list.
                    mOnViewPageClickList.onViewPageClick(previewImageView, position);
                }
            });
        }

        return previewImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes by list position rather than using object; both point to the same view because
        // instantiateItem returned it.
        container.removeView(mPhotoViewList.get(position));
    }

    public interface OnViewPageClickList {
        void onViewPageClick(PreviewImageView parentView, int position);
    }

    public void setOnViewPageClickList(OnViewPageClickList onViewPageClickList) {
        mOnViewPageClickList = onViewPageClickList;
    }

}
