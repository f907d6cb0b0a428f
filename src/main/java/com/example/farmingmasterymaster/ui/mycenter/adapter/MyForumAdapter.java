/*
 * Shows the user's forum posts in a RecyclerView with two row layouts, picked per item by the
 * bean's getItemType(): 1 gives the layout with a picture, and any other value gives the text-only
 * layout. The rows come from mDataList, which notifyDataSetChanged(list) replaces, addData appends
 * to and removeData shrinks, each followed by a full refresh. onBindViewHolder fills each row and
 * sets a click handler on its container that calls the registered listener with a type code, the
 * holder, the position and the item.
 */
package com.example.farmingmasterymaster.ui.mycenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyForumBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

public class MyForumAdapter extends BaseAdapter<MyForumBean.DataBean, RecyclerView.ViewHolder> {
    private List<MyForumBean.DataBean> mDataList;
    private OnItemClickListener onItemClickListener;
    public Context context;

    public MyForumAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addData and removeData calls
     * change that same list.
     */
    @Override
    public void notifyDataSetChanged(List<MyForumBean.DataBean> listBeans) {
        mDataList = listBeans;
        super.notifyDataSetChanged();
    }

    /**
     * Returns null when no list is set, the list is empty or the position is past the end; for
     * example, with 3 items, position 3 fails the check 3 >= 4 and gives null.
     */
    public MyForumBean.DataBean getItemData(int position) {
        if (mDataList != null && mDataList.size() > 0 && mDataList.size() >= position + 1) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Expects a list to have been set through notifyDataSetChanged(list) first, because it adds
     * straight into mDataList.
     */
    public void addData(List<MyForumBean.DataBean> list) {
        mDataList.addAll(list);
        super.notifyDataSetChanged();
    }

    /**
     * A position outside the list leaves it unchanged, but the view is refreshed either way.
     */
    public void removeData(int position) {
        if (mDataList != null && mDataList.size() > 0 && mDataList.size() >= position + 1) {
            mDataList.remove(position);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View type 1 builds the picture row; any other value, such as 0 or 2, builds the
        // text-only row.
        if (viewType==1){
             viewHolder = new ViewHolder(getInflater().inflate(R.layout.center_item_my_forum_image, parent, false),context);
        }else{
             viewHolder = new ViewHolder1(getInflater().inflate(R.layout.center_item_my_forum_noimage, parent, false),context);

        }
        return viewHolder;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The holder class tells the two layouts apart, and the listener receives 2 for text-only
      // rows and 1 for picture rows.
      if (holder instanceof ViewHolder1){
          ViewHolder1 holder1=(ViewHolder1) holder;
          holder1.linearLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (onItemClickListener!=null){
                      // The position is the one captured when the row was bound; because every
                      // data change does a full refresh, rows are bound again and get their
                      // current positions.
                      onItemClickListener.onItemClick(2,holder,position,mDataList.get(position));
                  }
              }
          });
          holder1.setData(mDataList.get(position));
      }else{
          ViewHolder holder1=(ViewHolder) holder;
          holder1.llContent.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (onItemClickListener!=null){
                      onItemClickListener.onItemClick(1,holder,position,mDataList.get(position));
                  }
              }
          });
          holder1.setData(mDataList.get(position));
      }
    }
    @Override
    public int getItemViewType(int position) {
        // Decides which holder onCreateViewHolder creates for this position.
        return mDataList.get(position).getItemType();
    }
    /**
     * Holds the views of the picture row, and keeps the context so Glide can load the picture.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNumber;
        TextView tvTime;
        ImageView imageView;
        private ConstraintLayout llContent;
        private Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context=context;
            tvTitle=itemView.findViewById(R.id.tv_my_forum_image_title);
            tvNumber=itemView.findViewById(R.id.tv_my_forum_image_sum);
            tvTime=itemView.findViewById(R.id.tv_my_forum_image_time);
            imageView=itemView.findViewById(R.id.iv_my_forum_image);
            llContent=itemView.findViewById(R.id.ll_content_image);
        }

        public void setData(MyForumBean.DataBean dataBean) {
            if (EmptyUtils.isNotEmpty(dataBean)) {
                tvTitle.setText(EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
                // An empty count shows as 0; otherwise the count is followed by the suffix text,
                // so a count of 5 becomes 5 and then that suffix.
                tvNumber.setText(EmptyUtils.isEmpty(dataBean.getSum()) ?"0回帖":dataBean.getSum()+"回帖");
                tvTime.setText(EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
                // The picture is requested only when the bean has one.
                if (EmptyUtils.isNotEmpty(dataBean.getPics()))
                Glide.with(context).load(dataBean.getPics()).into(imageView);
            }
        }
    }
    /**
     * Holds the views of the text-only row, which has title, time and count but no picture.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNum;
        TextView tvTime;
        private LinearLayout linearLayout;
        private Context context;
        public ViewHolder1(View itemView,Context context) {
            super(itemView);
            this.context=context;
            tvTitle=itemView.findViewById(R.id.tv_my_forum_noimage_title);
            tvTime=itemView.findViewById(R.id.tv_my_forum_noimage_time);
            linearLayout=itemView.findViewById(R.id.ll_content_no_image);
            tvNum=itemView.findViewById(R.id.tv_my_forum_image_sum);
        }

        public void setData(MyForumBean.DataBean dataBean) {
            if (EmptyUtils.isNotEmpty(dataBean)) {
                tvTitle.setText(EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
                tvTime.setText(EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
              tvNum.setText(EmptyUtils.isEmpty(dataBean.getSum()) ?"0回帖":dataBean.getSum()+"回帖");
            }
        }
    }
    /**
     * The type argument is 1 for a picture row and 2 for a text-only row.
     */
    public interface OnItemClickListener {
        void onItemClick(int type,RecyclerView.ViewHolder holder, int position, MyForumBean.DataBean dataBean);
    }
}
