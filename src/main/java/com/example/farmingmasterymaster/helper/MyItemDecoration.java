package com.example.farmingmasterymaster.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.farmingmasterymaster.utils.SizeUtils;

/**
 * Equal gaps (in dp) around the cards of a two-column staggered grid: at the outer edges, between
 * the columns and between the rows.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyItemDecoration(Context context, int spaceDp) {
        this.space = SizeUtils.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean leftColumn = true;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            leftColumn = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
        }
        // The two columns share the middle gap half and half.
        outRect.left = leftColumn ? space : space / 2;
        outRect.right = leftColumn ? space / 2 : space;
        outRect.top = parent.getChildAdapterPosition(view) < 2 ? space : 0;
        outRect.bottom = space;
    }
}
