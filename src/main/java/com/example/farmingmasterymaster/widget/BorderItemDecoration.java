package com.example.farmingmasterymaster.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: a gap of the given color between the columns and between the rows of a
 * GridLayoutManager list (a plain list is treated as one column). The outer edges get no gap.
 */
public class BorderItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Gap between two columns, in pixels. */
    private final int mColumnSpace;
    /** Gap between two rows, in pixels. */
    private final int mRowSpace;

    /**
     * @param color       color painted in the gaps
     * @param columnSpace horizontal gap between items, in pixels
     * @param rowSpace    vertical gap between rows, in pixels
     */
    public BorderItemDecoration(int color, int columnSpace, int rowSpace) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mColumnSpace = columnSpace;
        mRowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Each item gives up the same total width, so the columns stay equally wide.
        outRect.left = column * mColumnSpace / spanCount;
        outRect.right = mColumnSpace - (column + 1) * mColumnSpace / spanCount;
        outRect.top = position >= spanCount ? mRowSpace : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mColumnSpace == 0 && mRowSpace == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            c.drawRect(left - offsets.left, top - offsets.top, left, bottom, mPaint);
            c.drawRect(right, top - offsets.top, right + offsets.right, bottom, mPaint);
            c.drawRect(left, top - offsets.top, right, top, mPaint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }
}
