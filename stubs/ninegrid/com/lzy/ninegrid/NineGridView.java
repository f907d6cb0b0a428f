/*
 * Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Lays out up to nine pictures of its adapter in rows of three (two by two for four), loading
 * each thumbnail through the static ImageLoader.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static ImageLoader sImageLoader;

    private final int mSpacing;
    private NineGridViewAdapter mAdapter;
    private int mColumns = 3;
    private int mCellSize;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_COUNT);
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, index, mAdapter.getImageInfo()));
            addView(imageView);
            if (sImageLoader != null) {
                sImageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int rows = (count + mColumns - 1) / mColumns;
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Cells are always a third of the inner width, even for a single picture: 300 px inner
        // with 3 px spacing gives 98 px. The library sizes a single picture by its own
        // single-image size and ratio instead.
        mCellSize = Math.max(0, (inner - 2 * mSpacing) / 3);
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * mCellSize + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCellSize + mSpacing);
            child.layout(left, top, left + mCellSize, top + mCellSize);
        }
    }

    /** Loads pictures into the grid's image views. */
    public interface ImageLoader {

        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
