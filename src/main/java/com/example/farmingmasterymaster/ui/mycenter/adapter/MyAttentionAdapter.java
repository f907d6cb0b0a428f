/*
 * Adapter listing MyAttentionBean.DataBean items with a name and a circular avatar, reusing the
 * center_item_my_fans layout and its view ids. notifyDataSetChanged(list) stores the caller's list
 * by reference and addData appends to it, and each is followed by a full refresh. Binding reads
 * the item at the given position and hands the adapter's context to the holder for Glide.
 */
package com.example.farmingmasterymaster.ui.mycenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyAttentionBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class MyAttentionAdapter extends BaseAdapter<MyAttentionBean.DataBean, MyAttentionAdapter.ViewHolder> {
    /**
     * Null until notifyDataSetChanged(list) runs, and addData needs it set first.
     */
    private List<MyAttentionBean.DataBean> mDataList;
    private Context context;
    public MyAttentionAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void notifyDataSetChanged(List<MyAttentionBean.DataBean> mDataList) {
        this.mDataList=mDataList;
        super.notifyDataSetChanged();
    }
    /**
     * Appends in place to the list the caller passed earlier, then refreshes every row.
     */
    public void addData(List<MyAttentionBean.DataBean> data){
        mDataList.addAll(data);
        super.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Zero while no list is set, so nothing is bound before the first
        // notifyDataSetChanged(list).
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyAttentionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new MyAttentionAdapter.ViewHolder(getInflater().inflate(R.layout.center_item_my_fans, parent, false));
    }


    @Override
    public void onBindViewHolder(MyAttentionAdapter.ViewHolder holder, int position) {
        // The name and avatar URL are read from the item at this position and bound separately.
        holder.setData(mDataList.get(position).getName());
        holder.setAvarl(mDataList.get(position).getPic(),context);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView imageView;
        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_center_item_fans_name);
            imageView = view.findViewById(R.id.tv_center_item_my_fans_avaral);
        }

        /**
         * Null or empty names show as blank text, so a reused row never keeps an old name.
         */
        public void setData(String name) {
            tvName.setText(EmptyUtils.isEmpty(name) ? "" : name);
        }

        public void setAvarl(String url,Context context){
            // An empty URL clears the avatar, so a reused row shows none from before.
            if (EmptyUtils.isNotEmpty(url)){
                Glide.with(context).load(url).into(imageView);
            }else {
                Glide.with(context).clear(imageView);
            }
        }
    }
}
