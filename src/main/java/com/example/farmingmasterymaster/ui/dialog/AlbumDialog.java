/*
 * Bottom sheet that lists albums as rows with an icon, name, remark and check box, and lets the
 * user pick one. The Builder sets up the list and its adapter. setData fills the list and scrolls
 * to the first preselected album. A row tap moves the single check mark to that row and redraws
 * the list. After a short delay it reports the choice through OnListener and closes the dialog.
 * Selection state lives only in each AlbumInfo's select flag, which the adapter reads whenever it
 * binds a row.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.glideapp.GlideApp;

import java.util.List;

/**
 *    desc   : 相册列表对话框
 */
public final class AlbumDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final RecyclerView mRecyclerView;
        private final BaseQuickAdapter<AlbumInfo, BaseViewHolder> mAdapter;

        /** 点击监听 */
        private OnListener mListener;

        /**
         * Window settings and the content view come first, because findViewById below looks inside
         * that layout. The sheet spans the screen width, wraps its height and slides in from the
         * bottom.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.album_dialog);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            mRecyclerView = findViewById(R.id.rv_album_list);

            mAdapter = new BaseQuickAdapter<AlbumInfo, BaseViewHolder>(R.layout.album_item) {

                @Override
                protected void convert(@NonNull BaseViewHolder helper, @Nullable AlbumInfo item) {
                    // Rows are rebound on every refresh, so the check box is always set from the
                    // item's flag rather than kept by the recycled view.
                    CheckBox checkBox = helper.getView(R.id.rb_album_check);
                    ImageView iconView = helper.getView(R.id.iv_album_icon);
                    helper.setText(R.id.tv_album_name, item.getName());
                    helper.setText(R.id.tv_album_remark, item.getRemark());
                    GlideApp.with(getContext())
                            .asBitmap()
                            .load(item.getIcon())
                            .into(iconView);
                    checkBox.setChecked(item.isSelect());

                }
            };

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setItemAnimator(null);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    List<AlbumInfo> data = mAdapter.getData();
                    if (data == null) {
                        return;
                    }

                    // Clears only the first selected item found, which keeps one check mark as
                    // long as at most one item starts selected. For example, with item 2 selected
                    // and row 5 tapped, item 2 is cleared and item 5 set.
                    for (AlbumInfo item : data) {
                        if(item.isSelect()) {
                            item.setSelect(false);
                            break;
                        }
                    }
                    data.get(position).setSelect(true);
                    // A full refresh redraws both the old and the new check box.
                    mAdapter.notifyDataSetChanged();
                    // The 300 ms delay leaves the new check mark on screen before the callback
                    // fires. Dismiss runs even when no listener is set.
                    postDelayed(() -> {
                        if (mListener != null) {
                            mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
                        }
                        dismiss();
                    }, 300);
                }
            });
        }

        /**
         * Appends rather than replaces, so a second call adds more rows. The scroll index comes
         * from the passed list, which matches adapter positions only when the adapter started
         * empty.
         */
        public Builder setData(List<AlbumInfo> list) {
            mAdapter.addData(list);
            for (int i=0; i<list.size(); i++) {
                if(list.get(i).isSelect()) {
                    mRecyclerView.scrollToPosition(i);
                    return this;
                }
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public static class AlbumInfo {
        private String icon;
        private String name;
        private String remark;
        private boolean select;

        public AlbumInfo(String icon, String name, String remark, boolean select) {
            this.icon = icon;
            this.name = name;
            this.remark = remark;
            this.select = select;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public interface OnListener {

        /**
         * 选中回调
         */
        void onSelected(BaseDialog dialog, int position, AlbumInfo data);
    }
}
