/*
 * Renders each FodderMultiBean group as a row holding its own nested list of FooderListBean
 * entries: item type 1 uses a plain RecyclerView, and type 2 uses a SwipeRecyclerView with a
 * right-side delete menu. Both kinds build a fresh BaseQuickAdapter on every bind, fill it from
 * the group's data or an empty list, and draw entries through setDataForItemLayout. Tapping an
 * entry flips its selected flag, redraws the nested list and reports to the one
 * OnSubItemClickListener. A delete-menu tap passes the entry and its nested adapter to that
 * listener, which is read at click time and so can be set after construction.
 */
package com.example.farmingmasterymaster.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.FodderMultiBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析创建抽屉列表界面配方2个布局的展示
 */
public class FodderAdapter extends BaseMultiItemQuickAdapter<FodderMultiBean, BaseViewHolder> {

    /**
     * Shared by both nested-list types; while it is null, taps still toggle selection but nothing
     * is reported and delete taps do nothing.
     */
    private OnSubItemClickListener onSubItemClickListener;

    /**
     * The ids 1 and 2 registered here are the only view types convert handles.
     */
    public FodderAdapter(List<FodderMultiBean> data) {
        super(data);
        addItemType(1, R.layout.item_fodder_type1);
        addItemType(2, R.layout.item_fodder_type2);
    }

    @Override
    protected void convert(BaseViewHolder holder, FodderMultiBean item) {
        // The type comes from the bound bean; a type other than 1 or 2 leaves the row unbound.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1://展示recyclerview
                setForItmeLayoutType1(holder,item);
                break;
            case 2://展示swipeRecyclerview
                setForItmeLayoutType2(holder, item);
                break;
        }
    }

    private void setForItmeLayoutType2(BaseViewHolder holder, FodderMultiBean item) {
        SwipeRecyclerView swipeRecyclerView = holder.getView(R.id.swipe_recylerview);

        // A new adapter is made on every bind, so the only state that outlives a bind is the
        // group's data list and the flags on its entries.
        BaseQuickAdapter<FooderListBean, BaseViewHolder> swipeAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder holder, FooderListBean fooderListBean) {
                setDataForItemLayout(holder, fooderListBean);
            }
        };

        swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();  // 关闭被点击的菜单。
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // Only the right menu ever gets an item in onCreateMenu, so any other direction is
                // ignored.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) { // 右侧菜单
                    if (swipeAdapter != null) {
                        // adapterPosition indexes this nested adapter's list; the adapter itself
                        // is handed to the listener so the entry can be removed from it and the
                        // list refreshed.
                        FooderListBean data = swipeAdapter.getData().get(adapterPosition);
                        if(onSubItemClickListener!=null){
                            onSubItemClickListener.onSumItemDelListener(adapterPosition,data,swipeAdapter);
                        }
                    }
                }
            }
        });

        //设置侧滑删除
        swipeRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
                // The width comes from a dimension resource converted to pixels, so the delete
                // button keeps the same physical width on every screen density.
                int width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60);

                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.color_ff6215)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        });

        swipeRecyclerView.setAdapter(swipeAdapter);
        // A null group or one with no entries gets an empty list, so a reused row does not keep
        // showing the previous group's entries.
        if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getData()) && item.getData().size() > 0) {
            swipeAdapter.setNewData(item.getData());
        } else {
            swipeAdapter.setNewData(new ArrayList<>());
        }
        // The same view is rebound many times; adding a divider on each bind would stack them, so
        // it is added only once.
        if (swipeRecyclerView.getItemDecorationCount() == 0) {
            swipeRecyclerView.addItemDecoration(new DefaultItemDecoration(getContext().getResources().getColor(R.color.bg_ebebeb)));
        }
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The entry object is changed in place, so the new flag is still there when the
                // group is bound again.
                FooderListBean data = (FooderListBean) adapter.getData().get(position);
                boolean selected = data.isSelected();
                data.setSelected(!selected);
                // The icon's selected state is read back from the flag in setDataForItemLayout, so
                // redrawing the list is what makes the toggle visible.
                swipeAdapter.notifyDataSetChanged();
                if (onSubItemClickListener != null) {
                    onSubItemClickListener.onSubItemClickListener(position,data);
                }
            }
        });
    }


    public void setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
    }

    /**
     * Same entry binding and tap handling as the swipe type, without a delete menu; no layout
     * manager or divider is set on this list here.
     */
    private void setForItmeLayoutType1(BaseViewHolder holder, FodderMultiBean item) {

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        //当前实际的列表适配器对象
        BaseQuickAdapter<FooderListBean, BaseViewHolder> listAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder holder, FooderListBean fooderListBean) {
                setDataForItemLayout(holder, fooderListBean);
            }
        };
        recyclerView.setAdapter(listAdapter);

        if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getData()) && item.getData().size() > 0) {
            listAdapter.setNewData(item.getData());
        } else {
            //空数组
            listAdapter.setNewData(new ArrayList<>());
        }
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // As in the swipe list, the flag is flipped on the shared entry object before the
                // redraw and the callback.
                FooderListBean data = (FooderListBean) adapter.getData().get(position);
                boolean selected = data.isSelected();
                data.setSelected(!selected);
                listAdapter.notifyDataSetChanged();
                if (onSubItemClickListener != null) {
                    onSubItemClickListener.onSubItemClickListener(position,data);
                }
            }
        });
    }

    /**
     * 设置数据到itemview
     */
    private void setDataForItemLayout(BaseViewHolder holder, FooderListBean fooderListBean) {
        //这里设置item控件的相应值
        ImageView iv = holder.getView(R.id.iv_item_fooder_list);
        // A null entry leaves the title and icon as the row's previous bind left them.
        if (EmptyUtils.isNotEmpty(fooderListBean)) {
            //name
            holder.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(fooderListBean.getName()) ? "" : fooderListBean.getName());
            // The image view's selected state mirrors the flag, which a state-based drawable can
            // show as checked or unchecked.
            if (EmptyUtils.isNotEmpty(fooderListBean.isSelected())) {
                if (fooderListBean.isSelected()) {
                    iv.setSelected(true);
                } else {
                    iv.setSelected(false);
                }
            }
        }
    }


    /**
     * Callbacks for the nested lists: a tap reports the new flag already set on the bean, and a
     * delete passes the nested adapter so the receiver decides how the entry is removed.
     */
    public interface OnSubItemClickListener {

        public void onSubItemClickListener(int position, FooderListBean bean);

        public void onSumItemDelListener(int position, FooderListBean bean,BaseQuickAdapter adapter);
    }
}
