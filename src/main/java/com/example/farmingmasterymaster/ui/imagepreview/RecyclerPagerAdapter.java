package com.example.farmingmasterymaster.ui.imagepreview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Shows each item of a RecyclerView adapter as one ViewPager page. The page views are made and
 * bound by the wrapped adapter's own onCreateViewHolder and onBindViewHolder.
 */
public class RecyclerPagerAdapter extends PagerAdapter {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @SuppressWarnings("unchecked")
    public RecyclerPagerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView.ViewHolder holder = mAdapter.onCreateViewHolder(container, mAdapter.getItemViewType(position));
        mAdapter.onBindViewHolder(holder, position);
        // A holder outside a RecyclerView has no adapter position, so a quick adapter's own click
        // handling ignores taps; the page passes them to its item click listener instead.
        if (mAdapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter<?, ?> quickAdapter = (BaseQuickAdapter<?, ?>) mAdapter;
            OnItemClickListener listener = quickAdapter.getOnItemClickListener();
            if (listener != null) {
                int itemPosition = position - quickAdapter.getHeaderLayoutCount();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(quickAdapter, v, itemPosition);
                    }
                });
            }
        }
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((RecyclerView.ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((RecyclerView.ViewHolder) object).itemView;
    }
}
