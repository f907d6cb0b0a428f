/*
 * RecyclerView adapter for a collection list that mixes two row layouts. getItemViewType returns
 * each item's getItemType, and onCreateViewHolder maps type 1 to ViewHolder, which has an extra
 * picture, and every other value to ViewHolder1. The list is held by reference:
 * notifyDataSetChanged(list) installs it and addData appends to it, and each is followed by a full
 * refresh. Clicking a row's outer layout passes the item and its bound position to the registered
 * OnItemClickListener.
 */
package com.example.farmingmasterymaster.ui.mycenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyCollectionBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.List;

public class CollectionAdapter extends BaseAdapter<MyCollectionBean.DataBean, RecyclerView.ViewHolder> {
    /**
     * Null until notifyDataSetChanged(list) runs. addData, onBindViewHolder and getItemViewType
     * all read it, so addData needs that call first.
     */
    private List<MyCollectionBean.DataBean> mDataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Passed to each holder for Glide image loading.
     */
    public Context context;

    public CollectionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(List<MyCollectionBean.DataBean> mDataList) {
        this.mDataList = mDataList;
        super.notifyDataSetChanged();
    }

    /**
     * Appends in place to the list stored by notifyDataSetChanged, which is also the caller's
     * list.
     */
    public void addData(List<MyCollectionBean.DataBean> data) {
        mDataList.addAll(data);
        super.notifyDataSetChanged();
    }

    /**
     * position is an int, so this removes by index. The RecyclerView is not notified here, so the
     * caller has to do that.
     */
    public void removeItem(int position) {
        if (EmptyUtils.isNotEmpty(mDataList) && mDataList.size() > 0 && EmptyUtils.isNotEmpty(position)) {
            mDataList.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // Zero before any list is set, so the RecyclerView asks for no rows until then.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: an item whose getItemType is 1 gets main_item_forum_type1, while 2 or any other
        // value gets main_item_forum_type2.
        if (viewType == 1) {
            return new ViewHolder(getInflater().inflate(R.layout.main_item_forum_type1, parent, false), context);
        } else {
            return new ViewHolder1(getInflater().inflate(R.layout.main_item_forum_type2, parent, false), context);
        }

    }

    /**
     * Returns null instead of throwing when the list is missing or empty.
     */
    public MyCollectionBean.DataBean getItemData(int position) {
        if (EmptyUtils.isNotEmpty(mDataList) && mDataList.size() > 0 && EmptyUtils.isNotEmpty(position)) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by the view type, decides which setData and which clickable
        // layout apply. The listener captures this bind-time position and reads the item from
        // mDataList when clicked.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder = (ViewHolder1) holder;
            viewHolder.setData(mDataList.get(position));

            viewHolder.lltype2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(mDataList.get(position), position);
                    }
                }
            });
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(mDataList.get(position));
            viewHolder.lltype1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(mDataList.get(position), position);
                    }
                }
            });
        }
    }

    /**
     * Passing null turns row clicks into no-ops, since each click checks for a listener first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked item together with the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(MyCollectionBean.DataBean dataBean, int position);
    }


    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder receives.
        return mDataList.get(position).getItemType();
    }

    /**
     * Holder for type 1 rows, which add a picture (imageView) to the fields that ViewHolder1
     * shows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        TextView tvTitle, tvName, tvNumber, tvTime, tvPosition;
        CircleImageView avaral;
        ImageView imageView;
        LinearLayout lltype1;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            tvTitle = view.findViewById(R.id.tv_main_item_forum_title);
            tvName = view.findViewById(R.id.tv_main_item_name);
            tvNumber = view.findViewById(R.id.tv_main_item_forum_number);
            tvTime = view.findViewById(R.id.tv_main_item_time);
            tvPosition = view.findViewById(R.id.tv_main_item_forum_position);
            avaral = view.findViewById(R.id.iv_main_item_forum_user_image);
            imageView = view.findViewById(R.id.iv_image);
            lltype1 = view.findViewById(R.id.ll_type1);
        }

        public void setData(MyCollectionBean.DataBean item) {
            // A null item binds nothing, so a reused holder keeps its previous row's content.
            if (EmptyUtils.isNotEmpty(item)) {
                tvTitle.setText(EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                tvName.setText(EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                // The reply count gets the suffix "回帖", so a sum of 5 shows as "5回帖".
                tvNumber.setText(EmptyUtils.isEmpty(item.getSum()) ? "" : item.getSum() + "回帖");
                tvTime.setText(!EmptyUtils.isEmpty(item.getAddtime()) ? item.getAddtime() : "");
                // Only types 1 to 3 set the poster label. Other values leave it blank.
                if (EmptyUtils.isNotEmpty(item.getType())) {
                    switch (item.getType()) {
                        case 1://个人
                            tvPosition.setText("个人");
                            break;
                        case 2://医师
                            tvPosition.setText("医师");
                            break;
                        case 3://企业
                            tvPosition.setText("企业");
                            break;
                        default:
                            tvPosition.setText("");
                            break;

                    }
                }
                // Images load only for non-empty URLs. Otherwise the image the view last showed is
                // cleared.
                if (EmptyUtils.isNotEmpty(item.getPic())) {
                    Glide.with(context).load(item.getPic()).into(avaral);
                } else {
                    Glide.with(context).clear(avaral);
                }
                if (EmptyUtils.isNotEmpty(item.getPics())) {
                    Glide.with(context).load(item.getPics()).into(imageView);
                } else {
                    Glide.with(context).clear(imageView);
                }
            }
        }
    }

    /**
     * Holder for every view type other than 1. It has the same text fields and avatar as
     * ViewHolder, without the picture.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        private Context context;
        TextView tvTitle, tvName, tvNumber, tvTime, tvPosition;
        CircleImageView avaral;
        LinearLayout lltype2;

        public ViewHolder1(View view, Context context) {
            super(view);
            this.context = context;
            tvTitle = view.findViewById(R.id.tv_main_item_forum_title);
            tvName = view.findViewById(R.id.tv_main_item_name);
            tvNumber = view.findViewById(R.id.tv_main_item_forum_number);
            tvTime = view.findViewById(R.id.tv_main_item_time);
            tvPosition = view.findViewById(R.id.tv_main_item_forum_position);
            avaral = view.findViewById(R.id.iv_main_item_forum_user_image);
            lltype2 = view.findViewById(R.id.ll_type2);
        }

        public void setData(MyCollectionBean.DataBean item) {
            if (EmptyUtils.isNotEmpty(item)) {
                tvTitle.setText(EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                tvName.setText(EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                tvNumber.setText(EmptyUtils.isEmpty(item.getSum()) ? "" : item.getSum() + "回帖");
                tvTime.setText(!EmptyUtils.isEmpty(item.getAddtime()) ? item.getAddtime() : "");
                // An empty type skips the switch entirely, so tvPosition keeps the label from the
                // row this holder last showed.
                if (EmptyUtils.isNotEmpty(item.getType())) {
                    switch (item.getType()) {
                        case 1://个人
                            tvPosition.setText("个人");
                            break;
                        case 2://医师
                            tvPosition.setText("医师");
                            break;
                        case 3://企业
                            tvPosition.setText("企业");
                            break;
                        default:
                            tvPosition.setText("");
                            break;

                    }
                }
                if (EmptyUtils.isNotEmpty(item.getPic())) {
                    Glide.with(context).load(item.getPic()).into(avaral);
                } else {
                    Glide.with(context).clear(avaral);
                }
            }
        }
    }
}
