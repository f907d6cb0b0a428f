/*
 * A bottom-sheet dialog that lets the user pick fodder items from six category tabs and hand the
 * picks back to a listener. A horizontal tab list sets the current type code and tells the caller
 * through postData. The caller then fills the rows with setData, which sends type "5" rows to a
 * swipe-to-delete list and all other rows to a plain list. Tapping a row flips its selected flag
 * and records it, keyed by row position, in the per-type map that choiceParams holds under the
 * type code. handlerData replays those maps onto freshly set rows, and the confirm button passes
 * choiceParams out once any type map holds an item.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.Base1Dialog;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.FooderListTitleBean;
import com.example.farmingmasterymaster.ui.analysis.activity.AddFodderActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.SizeUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only the listener contract and the Builder; the dialog itself is configured and built
 * through Builder.
 */
public class AddFodder1Dialog {
    /**
     * Callbacks the Builder fires; each call site first checks that a listener is set, so setting
     * one is optional.
     */
    public interface OnClickListener {
        /**
         * 确认选择时回调已选择的数据
         */
        void choiceData(Map<String, Map> choiceParams, Dialog dialog);

        /**
         * Fired after every tab tap with the tapped tab's type code as a string, such as "6" for
         * the fifth tab; setData afterwards routes rows by that same code.
         */
        void postData(String type);


        /**
         * Fired from the right-side delete menu with the row item's id turned into a string and
         * the row position; the row stays in the list until delPosition is called with that
         * position.
         */
        void postDelItem(String id, int position);
    }

    /**
     * Chainable setup for the dialog: the base builder is typed on this class so its setters
     * return Builder. The unchecked suppression covers the raw Map and adapter casts used when
     * taking in caller maps and reading adapter rows.
     */
    @SuppressWarnings("unchecked")
    public static class Builder extends Base1Dialog.Builder<Builder> {

        /**
         * Three adapters share two row binders: the tab adapter uses setDataForTitleLayout, while
         * listAdapter (types other than "5") and swipeAdapter (type "5") both use
         * setDataForItemLayout.
         */
        private BaseQuickAdapter titelAdapter;
        private BaseQuickAdapter listAdapter;
        private BaseQuickAdapter swipeAdapter;


        private GestureDetector mGestureDetector;

        /**
         * 类型  1=粗饲料，2=精饲料，3=预混料，4=浓缩料，5=自定义,6=添加剂
         */
        private String type = "1";//默认
        private String status;



        /**
         * Set through setOnClickListener; it may stay null, and every place that calls it checks
         * it first.
         */
        private OnClickListener onClickListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            // initView looks its views up inside this layout, so the content view is set before
            // initView runs at the end of the constructor.
            setContentView(R.layout.dialog_add_fodder);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The height is fixed at 540 dp converted to pixels for the screen density, while the
            // width fills the parent.
            setHeight(SizeUtils.dp2px(activity, 540));
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            initView();

        }

        /**
         * Builds all three lists and wires every listener; it runs once from the constructor, so
         * each later setter works on adapters that already exist.
         */
        private void initView() {
            TitleBar titleBar = findViewById(R.id.tb_fodder_list);
            RecyclerView titleRlv = findViewById(R.id.rlv_title);
            RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
            SmartRefreshLayout mRefreshLayout = findViewById(R.id.smartRefresh);
            LinearLayout llContent = findViewById(R.id.ll_content);
            TextView tbAddFodder = findViewById(R.id.tb_add_fodder);
            // The swipe list and its container ll_content_del replace the plain list and
            // ll_content while the "自定义" tab is active; the tab click switches between them.
            SwipeRecyclerView swipeRecyclerView = findViewById(R.id.swipe_recylerview);
            LinearLayout llContentDel = findViewById(R.id.ll_content_del);

            //标题头
            titelAdapter = new BaseQuickAdapter<FooderListTitleBean, BaseViewHolder>(R.layout.item_analysis_fooder_list_title) {
                @Override
                protected void convert(BaseViewHolder holder, FooderListTitleBean item) {
                    //   设置item item_analysis_fooder_list_title 内部的数据
                    setDataForTitleLayout(holder, item);
                }
            };


            listAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
                @Override
                protected void convert(BaseViewHolder holder, FooderListBean item) {
                    //   设置item item_analysis_fooder_list 内部的数据
                    setDataForItemLayout(holder, item);
                }
            };

            swipeAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
                @Override
                protected void convert(BaseViewHolder holder, FooderListBean item) {
                    //   设置item item_analysis_fooder_list 内部的数据
                    setDataForItemLayout(holder, item);
                }
            };

            // The menu click listener and menu creator are field initialisers, which run after the
            // super call and before the rest of the constructor, so both are ready when passed
            // here.
            swipeRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            // 设置菜单创建器。
            swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            swipeRecyclerView.setAdapter(swipeAdapter);


            //设置分割线

            swipeRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
            swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


//        设置分割线
            mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(listAdapter);


            //标题头
            titleRlv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            titleRlv.setAdapter(titelAdapter);
            // Tabs are filled once here; which tab shows as selected is set later by setType or by
            // a tap.
            setTitleData();//设置标题数据

            // The add button is only visible in the "自定义" tab; it opens AddFodderActivity from the
            // builder's context and leaves the dialog as it is.
            tbAddFodder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AddFodderActivity.class);
                    getContext().startActivity(intent);
                }
            });

            //标题单项点击监听
            titelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    //  adapter.getData() 获得List数据
                    List datas = adapter.getData();
                    // The type comes from the bean, not the position: tab 4 holds type 6 and tab 5
                    // holds type 5, because setTitleData lists 添加剂 before 自定义.
                    type = String.valueOf(((FooderListTitleBean) datas.get(position)).getType());
                    //设置标题被点击
                    for (int i = 0; i < datas.size(); i++) {
                        ((FooderListTitleBean) datas.get(i)).setSelected(i == position);
                    }
                    // After the loop exactly one tab carries the selected flag; the full refresh
                    // redraws every tab's highlight.
                    titelAdapter.notifyDataSetChanged();
                    if (EmptyUtils.isNotEmpty(onClickListener)) {
                        // The listener is told before the lists are switched; rows for the new
                        // type only reach the dialog when the caller calls setData.
                        onClickListener.postData(type);
                    }
                    // Position 5 is the last tab, type "5", whose rows use the swipe list with a
                    // delete menu and an add button; every other tab uses the plain list and hides
                    // the button.
                    if (position == 5) {
                        llContentDel.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        tbAddFodder.setVisibility(View.VISIBLE);//添加按钮
                    } else {
                        tbAddFodder.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        llContentDel.setVisibility(View.GONE);
                    }

                }
            });

            //item单项选择监听   自定义
            swipeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    //设置选择
                    FooderListBean item = (FooderListBean) adapter.getData().get(position);
                    // The flag is flipped on the bean itself, so it stays until setData replaces
                    // the list.
                    item.setSelected(!item.isSelected());
                    // In this tab the type is "5", so addParams records the toggle in params5
                    // keyed by the row position.
                    addParams(item, position);
                    swipeAdapter.notifyDataSetChanged();
                }
            });


            //item单项选择监听
            if (listAdapter != null) {
                // Same toggle as the swipe list, but the current type decides which of params1 to
                // params4 or params6 receives it; for example tapping row 3 under type "2" puts
                // row 3 into params2.
                listAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        //设置选择
                        FooderListBean item = (FooderListBean) adapter.getData().get(position);
                        item.setSelected(!item.isSelected());
                        addParams(item, position);
                        // A full refresh redraws every row's check icon, since
                        // setDataForItemLayout reads the flag on each bind.
                        listAdapter.notifyDataSetChanged();

                    }
                });
            }

            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View titleBar) {
                    // The back button closes the dialog without reporting anything; stored
                    // selections stay in the maps.
                    dismiss();
                }

                @Override
                public void onTitleClick(View titleBar) {

                }

                @Override
                public void onRightClick(View titleBar) {
                    // Checks that at least one type's inner map holds a selected item.
                    if (!hasChoice()) {
                        // With no stored selection the listener is not called and the dialog stays
                        // open.
                        ToastUtils.showCenterToast("请先选择饲料");
                        return;
                    }
                    // The dialog is not dismissed here; it is handed to the listener along with
                    // choiceParams, which maps each type code to its position-keyed map.
                    if (onClickListener != null) {
                        onClickListener.choiceData(choiceParams, getDialog());
                    }

                }
            });

        }

        /**
         * Returns true on the first inner map with at least one entry; null values are skipped,
         * and a type whose items were all deselected still has an entry but an empty map, so it
         * does not count.
         */
        private boolean hasChoice() {
            for (Map m : choiceParams.values()) {
                if (m != null && !m.isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 选择的项数据添加
         *
         * @param item     item 数据
         * @param position 位置
         */
        private void addParams(FooderListBean item, int position) {
            // choiceParams is replaced with a new map whenever EmptyUtils reports it empty, so the
            // first toggle always has a map to write into.
            if (EmptyUtils.isEmpty(choiceParams)) {
                choiceParams = new HashMap<>();
            }
            // With no type or no item nothing is recorded, although the caller has already flipped
            // the row's flag.
            if (EmptyUtils.isEmpty(type)) {
                return;
            }
            if (EmptyUtils.isEmpty(item)) {
                return;
            }
            // Each case toggles the row in its own type map: selected adds position to item,
            // deselected removes that key, and the map is put again under the type code so
            // choiceParams holds it. Example: under type "4", tapping row 2 twice first stores {2:
            // item}, then leaves params4 empty but still listed under "4". A type outside "1" to
            // "6" records nothing.
            switch (type) {
                case "1":
                    //添加数据到所在type   的Map

                    if (item.isSelected()) {
                        params1.put(position, item);//添加数据到本类型params
                    } else {
                        if (params1.containsKey(position)) {
                            params1.remove(position);
                        }
                    }
                    choiceParams.put(type, params1);
                    break;
                case "2":
                    //添加数据到所在type   的Map

                    if (item.isSelected()) {
                        params2.put(position, item);//添加数据到本类型params
                    } else {
                        if (params2.containsKey(position)) {
                            params2.remove(position);
                        }
                    }

                    choiceParams.put(type, params2);
                    break;
                case "3":

                    if (item.isSelected()) {
                        params3.put(position, item);//添加数据到本类型params
                    } else {
                        if (params3.containsKey(position)) {
                            params3.remove(position);
                        }
                    }

                    choiceParams.put(type, params3);
                    break;
                case "4":
                    if (item.isSelected()) {
                        params4.put(position, item);//添加数据到本类型params
                    } else {
                        if (params4.containsKey(position)) {
                            params4.remove(position);
                        }
                    }
                    choiceParams.put(type, params4);
                    break;
                case "5":
                    if (item.isSelected()) {
                        params5.put(position, item);//添加数据到本类型params
                    } else {
                        if (params5.containsKey(position)) {
                            params5.remove(position);
                        }
                    }
                    choiceParams.put(type, params5);
                    break;
                case "6":
                    if (item.isSelected()) {
                        params6.put(position, item);//添加数据到本类型params
                    } else {
                        if (params6.containsKey(position)) {
                            params6.remove(position);
                        }
                    }
                    choiceParams.put(type, params6);
                    break;
            }
        }


        /**
         * Outer map from type code string ("1" to "6") to that type's position map; its raw Map
         * values are the params maps below.
         */
        private Map<String, Map> choiceParams = new HashMap<>();//选择数据的  集合

        /**
         * Per-type selections keyed by row position in that type's list; addParams stores each one
         * in choiceParams under its type code.
         */
        private Map<Integer, FooderListBean> params1 = new HashMap<>();//粗饲料
        private Map<Integer, FooderListBean> params2 = new HashMap<>();//精饲料
        private Map<Integer, FooderListBean> params3 = new HashMap<>();//预混料
        private Map<Integer, FooderListBean> params4 = new HashMap<>();//浓缩料
        private Map<Integer, FooderListBean> params5 = new HashMap<>();//自定义
        private Map<Integer, FooderListBean> params6 = new HashMap<>();//添加剂


        /**
         * For each type code present in the given map, the matching params field is pointed at the
         * caller's own inner map, and the outer map itself becomes choiceParams, so later toggles
         * change the caller's maps directly. Example: passing {"1": m} makes params1 refer to m,
         * and tapping row 0 under type "1" puts row 0 into m.
         */
        public Builder setChoiceParams(Map<String, Map> choiceParams) {
            if (EmptyUtils.isNotEmpty(choiceParams)) {
                //类型  1=粗饲料，2=精饲料，3=预混料，4=浓缩料，5=自定义,6=添加剂
                //找到所在的 map  并赋值
                if (choiceParams.containsKey("1")) {
                    params1 = (Map<Integer, FooderListBean>) choiceParams.get("1");
                    LogUtils.e("params1不为空");
                }
                if (choiceParams.containsKey("2")) {
                    params2 = choiceParams.get("2");
                    LogUtils.e("params2不为空");
                }
                if (choiceParams.containsKey("3")) {
                    params3 = choiceParams.get("3");
                    LogUtils.e("params3不为空");
                }
                if (choiceParams.containsKey("4")) {
                    params4 = choiceParams.get("4");
                    LogUtils.e("params4不为空");
                }
                if (choiceParams.containsKey("5")) {
                    params5 = choiceParams.get("5");
                    LogUtils.e("params5不为空");
                }
                if (choiceParams.containsKey("6")) {
                    params6 = choiceParams.get("6");
                    LogUtils.e("params6不为空");
                }

            }
            // The assignment happens even when the map is empty; then no params field is replaced,
            // and addParams swaps in a fresh map on the first toggle.
            this.choiceParams = choiceParams;
            return this;
        }


        private void creatList(int position) {
            switch (position) {
                case 0:
                    if (EmptyUtils.isEmpty(params1)) {
                        params1 = new HashMap<>();
                    }

                    break;
                case 1:
                    if (EmptyUtils.isEmpty(params2)) {
                        params2 = new HashMap<>();
                    }
                    break;
                case 2:
                    if (EmptyUtils.isEmpty(params3)) {
                        params3 = new HashMap<>();
                    }
                    break;
                case 3:
                    if (EmptyUtils.isEmpty(params4)) {
                        params4 = new HashMap<>();
                    }
                    break;
                case 4:
                    if (EmptyUtils.isEmpty(params6)) {
                        params6 = new HashMap<>();
                    }
                    break;
                case 5:
                    if (EmptyUtils.isEmpty(params5)) {
                        params5 = new HashMap<>();
                    }
                    break;
            }
        }

        /**
         * Overridden only to pass through to the base setter, returning this Builder for chaining.
         */
        @Override
        public Builder setText(int viewId, CharSequence text) {
            return super.setText(viewId, text);
        }

        /**
         * 设置value
         *
         * @param helper item_analysis_fooder_list 的helper
         * @param item   数据
         */
        private void setDataForItemLayout(BaseViewHolder helper, FooderListBean item) {
            // item_analysis_fooder_list 里面的选择图标
            ImageView ivCheck = helper.getView(R.id.iv_item_fooder_list);
            // 设置数据
            if (EmptyUtils.isNotEmpty(item)) {


                // A missing name is shown as an empty string.
                helper.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                if (EmptyUtils.isNotEmpty(item.isSelected())) {
                    //提供修饰数据真实反馈
                    if (item.isSelected()) {
                        // The check icon's selected state is set from the item's flag on every
                        // bind, so a refresh after a toggle updates the icon.
                        ivCheck.setSelected(true);
                    } else {
                        ivCheck.setSelected(false);
                    }
                }
            }
        }


        /**
         * 设置标题被选择或默认选择  粗饲料
         *
         * @param newType
         * @return
         */
        public Builder setType(String newType) {

            // The type is stored as given and setData routes by it, so call setType before setData
            // when opening on a tab other than the default "1".
            this.type = String.valueOf(newType);
            if (EmptyUtils.isNotEmpty(titelAdapter)) {
                //标题
                if (EmptyUtils.isNotEmpty(titelAdapter.getData())) {
                    if (titelAdapter.getData().size() > 0) {
                        List datas = titelAdapter.getData();
                        for (int i = 0; i < datas.size(); i++) {
                            // Tabs are matched by type code, not position, so setType("5") selects
                            // the last tab and setType("6") the fifth; a non-numeric code makes
                            // Integer.valueOf throw NumberFormatException. Unlike a tab tap, this
                            // neither switches list visibility nor calls postData.
                            if (((FooderListTitleBean) datas.get(i)).getType() == Integer.valueOf(newType)) {
                                ((FooderListTitleBean) datas.get(i)).setSelected(true);
                            } else {
                                ((FooderListTitleBean) datas.get(i)).setSelected(false);
                            }
                        }
                        titelAdapter.notifyDataSetChanged();
                    }
                }
            }
            return this;

        }


        /**
         * 设置列表数据
         *
         * @param datas 列表数据
         */
        public Builder setData(List<FooderListBean> datas) {
            // When EmptyUtils reports the input empty, the target list gets a new empty list;
            // otherwise handlerData marks stored selections on the given list and returns that
            // same list, which then replaces the target adapter's data.
            if (EmptyUtils.isNotEmpty(datas)) {
                if (datas.size() > 0) {
                    List<FooderListBean> newData = handlerData(datas);
                    if (EmptyUtils.isNotEmpty(newData)) {
                        if (newData.size() > 0) {
                            // Type "5" sends rows to swipeAdapter and any other type to
                            // listAdapter; for example, after a tap on the last tab the type is
                            // "5", so rows land in the swipe list, which is the visible one.
                            if (type.equals("5")) {
                                swipeAdapter.setNewData(newData);
                            } else {
                                listAdapter.setNewData(newData);
                            }

                        } else {
                            if (type.equals("5")) {
                                swipeAdapter.setNewData(datas);
                            } else {
                                listAdapter.setNewData(datas);
                            }
                        }
                    } else {
                        if (type.equals("5")) {
                            swipeAdapter.setNewData(datas);
                        } else {
                            listAdapter.setNewData(datas);
                        }
                    }

                }
            } else {
                if (type.equals("5")) {
                    swipeAdapter.setNewData(new ArrayList<FooderListBean>());
                } else {
                    listAdapter.setNewData(new ArrayList<FooderListBean>());
                }
            }

            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * Removes only from the swipe list, and leaves an empty list untouched. The position must
         * lie within the current list. It pairs with postDelItem, which reports the same position.
         * Keys in params5 are positions; the removed row's key is dropped and later keys shift down.
         */
        public Builder delPosition(int position) {
            if (EmptyUtils.isNotEmpty(swipeAdapter)) {
                if (swipeAdapter.getData() != null) {
                    if (swipeAdapter.getData().size() > 0) {
                        // Example: with params5 keys {1, 3, 4} and position 3, key 3 is dropped, 1
                        // stays and 4 becomes 3, giving {1, 3}, so the keys keep matching the
                        // rows' new indexes.
                        swipeAdapter.remove(position);
                        Map<Integer, FooderListBean> shifted = new HashMap<>();
                        for (Map.Entry<Integer, FooderListBean> e : params5.entrySet()) {
                            if (e.getKey() < position) {
                                shifted.put(e.getKey(), e.getValue());
                            } else if (e.getKey() > position) {
                                shifted.put(e.getKey() - 1, e.getValue());
                            }
                        }
                        // Cleared and refilled in place rather than reassigned, so a map that
                        // choiceParams holds under "5" through this field sees the shift.
                        params5.clear();
                        params5.putAll(shifted);
                        swipeAdapter.notifyDataSetChanged();
                    }
                }
            }
            return this;
        }

        /**
         * 处理数据，在选择数据的  map集合中 找到所对应类型的map ,再找到所对应的符合的数据
         * 将其数据的选择字段修饰为选择状态
         *
         * @param datas
         */
        private List<FooderListBean> handlerData(List<FooderListBean> datas) {
            check();
            // Here index is the type code minus one ("5" → 4 → params5, "6" → 5 → params6).
            // creatList and the title click use the tab position instead. Any other type leaves
            // datas unchanged.
            int index = -1;//未知类型不处理
            switch (type) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
                case "5":
                    index = 4;
                    break;
                case "6":
                    index = 5;
                    break;
            }
            // Each case returns the list untouched when that type has no stored selection;
            // otherwise it marks rows whose index equals a stored key. Keys past the end of the
            // list match no index and are ignored, and rows not in the map keep whatever flag they
            // arrived with. Example: params1 keys {0, 2} and three rows select rows 0 and 2.
            switch (index) {
                case 0:
                    LogUtils.e("类型为1");
                    if (EmptyUtils.isNotEmpty(params1)) {
                        if (params1.isEmpty()) {
                            return datas;
                        }
                    } else {
                        return datas;
                    }
                    // The inner scan compares every index with the key, so each key marks at most
                    // one row, the one at that index.
                    Iterator iter = params1.entrySet().iterator(); //获得为指定key-value 的迭代器
                    while (iter.hasNext()) {

                        //在其顺序中某个key-value
                        Map.Entry entry = (Map.Entry) iter.next();

                        //获得key
                        Integer keyInteger = (Integer) entry.getKey();

                        for (int j = 0; j < datas.size(); j++) {
                            if (j == keyInteger) {
                                datas.get(j).setSelected(true);
                            }
                        }
                    }
                    break;
                case 1:
                    LogUtils.e("类型为2" + "params2是否为空" + EmptyUtils.isEmpty(params2));
                    if (EmptyUtils.isNotEmpty(params2)) {
                        if (params2.isEmpty()) {
                            return datas;
                        }
                    } else {
                        if (params2.isEmpty()) {
                            return datas;
                        }
                    }
                    Iterator iter2 = params2.entrySet().iterator(); //获得为指定key-value 的迭代器
                    while (iter2.hasNext()) {

                        //在其顺序中某个key-value
                        Map.Entry entry = (Map.Entry) iter2.next();

                        //获得key
                        Integer keyInteger = (Integer) entry.getKey();

                        for (int j = 0; j < datas.size(); j++) {
                            if (j == keyInteger) {
                                datas.get(j).setSelected(true);
                            }
                        }
                    }
                    break;
                case 2:
                    LogUtils.e("类型为3");
                    if (EmptyUtils.isNotEmpty(params3)) {
                        if (params3.isEmpty()) {
                            return datas;
                        }
                    } else {
                        return datas;
                    }
                    Iterator iter3 = params3.entrySet().iterator(); //获得为指定key-value 的迭代器
                    while (iter3.hasNext()) {

                        //在其顺序中某个key-value
                        Map.Entry entry = (Map.Entry) iter3.next();

                        //获得key
                        Integer keyInteger = (Integer) entry.getKey();

                        for (int j = 0; j < datas.size(); j++) {
                            if (j == keyInteger) {
                                datas.get(j).setSelected(true);
                            }
                        }
                    }
                    break;
                case 3:
                    LogUtils.e("类型为4");
                    if (EmptyUtils.isNotEmpty(params4)) {
                        if (params4.isEmpty()) {
                            return datas;
                        }
                    } else {
                        return datas;
                    }
                    Iterator iter4 = params4.entrySet().iterator(); //获得为指定key-value 的迭代器
                    while (iter4.hasNext()) {

                        //在其顺序中某个key-value
                        Map.Entry entry = (Map.Entry) iter4.next();

                        //获得key
                        Integer keyInteger = (Integer) entry.getKey();

                        for (int j = 0; j < datas.size(); j++) {
                            if (j == keyInteger) {
                                datas.get(j).setSelected(true);
                            }
                        }
                    }
                    break;
                case 4:
                    LogUtils.e("类型为5");
                    if (EmptyUtils.isNotEmpty(params5)) {
                        if (params5.isEmpty()) {
                            return datas;
                        }
                    } else {
                        return datas;
                    }
                    // Under type "5" the keys are swipe-list positions, which delPosition shifts
                    // down when a row is removed.
                    Iterator iter5 = params5.entrySet().iterator(); //获得为指定key-value 的迭代器
                    while (iter5.hasNext()) {

                        //在其顺序中某个key-value
                        Map.Entry entry = (Map.Entry) iter5.next();

                        //获得key
                        Integer keyInteger = (Integer) entry.getKey();

                        for (int j = 0; j < datas.size(); j++) {
                            if (j == keyInteger) {
                                datas.get(j).setSelected(true);
                            }
                        }
                    }
                    break;
                case 5:
                    LogUtils.e("类型为6");
                    if (EmptyUtils.isNotEmpty(params6)) {
                        if (params6.isEmpty()) {
                            return datas;
                        }
                    } else {
                        return datas;
                    }
                    // Keys here are positions from taps made while the type was "6", that is, in
                    // the fifth tab.
                    Iterator iter6 = params6.entrySet().iterator(); //获得为指定key-value 的迭代器
                    while (iter6.hasNext()) {

                        //在其顺序中某个key-value
                        Map.Entry entry = (Map.Entry) iter6.next();

                        //获得key
                        Integer keyInteger = (Integer) entry.getKey();

                        for (int j = 0; j < datas.size(); j++) {
                            if (j == keyInteger) {
                                datas.get(j).setSelected(true);
                            }
                        }
                    }
                    break;
            }

            // The returned list is the one passed in, now with its selected flags set.
            return datas;
        }

        private void check() {
            if (EmptyUtils.isEmpty(type)) {
                return;
            }
            if (type.equals("1")) {
                if (EmptyUtils.isEmpty(params1)) {
                    return;
                }
            }
            if (type.equals("1")) {
                if (params1.isEmpty()) {
                    return;
                }
            }

            if (type.equals("2")) {
                if (EmptyUtils.isEmpty(params2)) {
                    return;
                }
            }

            if (type.equals("2")) {
                if (params2.isEmpty()) {
                    return;
                }
            }

            if (type.equals("3")) {
                if (EmptyUtils.isEmpty(params3)) {
                    return;
                }
            }
            if (type.equals("3")) {
                if (params3.isEmpty()) {
                    return;
                }
            }

            if (type.equals("4")) {
                if (EmptyUtils.isEmpty(params4)) {
                    return;
                }
            }
            if (type.equals("4")) {
                if (params4.isEmpty()) {
                    return;
                }
            }

            if (type.equals("5")) {
                if (EmptyUtils.isEmpty(params5)) {
                    return;
                }
            }
            if (type.equals("5")) {
                if (params5.isEmpty()) {
                    return;
                }
            }

            if (type.equals("6")) {
                if (EmptyUtils.isEmpty(params6)) {
                    return;
                }
            }
            if (type.equals("6")) {
                if (params6.isEmpty()) {
                    return;
                }
            }

        }

        /**
         * 设置标题数据
         */
        private void setTitleData() {
            //类型  1=粗饲料，2=精饲料，3=预混料，4=浓缩料，5=自定义,6=添加剂
            List<FooderListTitleBean> data = new ArrayList<>();
            // Tabs in display order with their type codes; the last two are out of numeric order,
            // so tab position and type code differ for "添加剂" (position 4, type 6) and "自定义"
            // (position 5, type 5). The title click's position 5 check relies on "自定义" being last.
            data.add(new FooderListTitleBean("粗饲料", 1));
            data.add(new FooderListTitleBean("精饲料", 2));
            data.add(new FooderListTitleBean("预混料", 3));
            data.add(new FooderListTitleBean("浓缩料", 4));
            data.add(new FooderListTitleBean("添加剂", 6));
            data.add(new FooderListTitleBean("自定义", 5));

            // Replaces the tab data as a whole; a second call would drop any tab selection already
            // made.
            titelAdapter.setNewData(data);
        }

        /**
         * 设置选择的value
         *
         * @param helper item_analysis_fooder_list_title 的helper
         * @param item   数据
         */
        private void setDataForTitleLayout(BaseViewHolder helper, FooderListTitleBean item) {
            // item_analysis_fooder_list_title 里面的标题
            TextView tv = helper.getView(R.id.tv_item_fooder_title);
            // 设置数据
            if (EmptyUtils.isNotEmpty(item)) {
                // A missing title shows as an empty string, and the text view's selected state
                // follows the bean, so the tab refresh after a tap or setType redraws the
                // highlight.
                helper.setText(R.id.tv_item_fooder_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                if (EmptyUtils.isNotEmpty(item.isSelected())) {
                    //提供修饰数据真实反馈
                    if (item.isSelected()) {
                        tv.setSelected(true);
                    } else {
                        tv.setSelected(false);
                    }
                }
            }
        }

        /**
         * 创建菜单：
         */
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // Builds the same single right-side menu for every row: one "删除" item whose width
            // comes from the dp_60 dimension and whose height matches the row.
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                            .setBackground(R.color.color_ff6215)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(height);
                    rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
                }
            }
        };

        /**
         * 菜单点击监听。
         */
        private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed first, so the row slides back before the click is handled.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // Only right-side items act, and the only menu built is the right "删除" item. The
                // row is read from swipeAdapter at the given position to get its id, and nothing
                // is removed until the caller answers with delPosition.
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION && swipeAdapter != null) {
                    FooderListBean swipeItem = (FooderListBean) swipeAdapter.getData().get(position);
                    if (onClickListener != null) {
                        onClickListener.postDelItem(String.valueOf(swipeItem.getId()), position);
                    }
                }
            }
        };


    }

}
