/*
 * Reserves size px to the right of and below each item, then paints those strips in the given
 * colour in onDraw, which runs before the items themselves are drawn.
 */
package com.example.farmingmasterymaster.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a given colour and thickness (px) on the right and bottom of every item.
 */
public class SDNormalDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public SDNormalDecoration(int color, int size) {
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, so the last column and the last row also get a strip.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The right strip runs down to bottom + size and fills the corner square. For an item
            // spanning x 0 to 100 with size 2, it covers x 100 to 102, while the bottom strip
            // covers x 0 to 100.
            c.drawRect(right, top, right + size, bottom + size, paint);
            c.drawRect(left, bottom, right, bottom + size, paint);
        }
    }
}
