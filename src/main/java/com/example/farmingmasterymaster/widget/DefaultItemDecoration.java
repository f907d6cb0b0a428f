/*
 * Computes each item's gaps in getItemOffsets from its adapter position, the span count and the
 * orientation. onDraw then paints those gaps by reading each child's insets back from the layout
 * manager, so the two methods stay in step. Horizontal linear lists get a gap after every item but
 * the last; vertical lists and grids get a bottom divider on every row but the last, plus column
 * gaps shared between neighbours.
 */
package com.example.farmingmasterymaster.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of one color between list items: a line of the given height below each row that has
 * another row after it, and for a grid also a gap of the given width between columns.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private final int mHeight;

    /**
     * A one-pixel-high divider of the given color.
     */
    public DefaultItemDecoration(int color) {
        this(color, 1, 1);
    }

    /**
     * @param color  divider color
     * @param width  gap between grid columns, in pixels
     * @param height divider height between rows, in pixels
     */
    public DefaultItemDecoration(int color, int width, int height) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Items being removed or not yet bound report NO_POSITION and get no gap.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        int spanCount = getSpanCount(parent);
        if (isHorizontal(parent)) {
            // Horizontal lists: only a right gap of the width, left off after the last item; e.g.
            // 5 items give gaps after positions 0 to 3.
            outRect.set(0, 0, position < count - 1 ? mWidth : 0, 0);
            return;
        }
        // Assumes every item fills exactly one span.
        int column = position % spanCount;
        // The last row holds count % spanCount items, or a full row when that is 0; e.g. 7 items
        // in 3 columns start the last row at position 6, 6 items at position 3.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        // Each column gives up the same total width, so columns stay equally wide; with width 9
        // and 3 columns, left and right are 0/6, 3/3 and 6/0.
        outRect.left = column * mWidth / spanCount;
        outRect.right = spanCount > 1 ? mWidth - (column + 1) * mWidth / spanCount : 0;
        outRect.bottom = lastRow ? 0 : mHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reads the child's decoration insets, which include the offsets set in
            // getItemOffsets, so painting follows the gaps layout actually gave.
            manager.calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.bottom > 0) {
                // The bottom bar also spans the left and right gaps, which fills the crossing
                // points between grid cells.
                c.drawRect(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, mPaint);
            }
            if (offsets.right > 0) {
                // The column gap is painted only beside the child, from its top to its bottom.
                c.drawRect(right, child.getTop(), right + offsets.right, bottom, mPaint);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    private boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here and grids always
        // take the vertical path.
        return manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }
}
