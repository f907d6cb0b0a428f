package com.example.farmingmasterymaster.ui.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the plain RecyclerView adapters in this folder. It keeps a LayoutInflater made from the
 * constructor's context for the subclasses' row layouts; each subclass keeps its own rows.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Inflater for the row layouts, built from the context given to the constructor.
     */
    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Replaces the shown rows with the given list and refreshes the whole list.
     */
    public abstract void notifyDataSetChanged(List<T> dataList);
}
