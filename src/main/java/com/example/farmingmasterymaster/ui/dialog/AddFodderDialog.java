/*
 * Builds a bottom-sheet dialog in which the user picks feed items from six categories and confirms
 * the picks to a host listener. Tapping a category tab stores its type code and calls postData, so
 * the host can load that category's items and pass them back through setData, which re-marks
 * earlier picks. Item taps toggle a bean's selected flag and then record or drop the bean in that
 * type's position-keyed map; all of these maps are collected under choiceParams. The confirm
 * button hands choiceParams and the dialog to choiceData. Type "5" uses a swipe list whose delete
 * asks the host through postDelItem and then expects delPosition to remove the row.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import java.util.List;
import java.util.Map;

/**
 * Groups only the Builder and the OnClickListener callback interface.
 */
public class AddFodderDialog {

    /**
     * Builder state lasts as long as the dialog. type selects the active category and which
     * adapter receives data. The params maps keep picks across tab switches because each type has
     * its own map.
     */
    public static class Builder extends Base1Dialog.Builder<Builder>{

        /**
         * Feeds the horizontal category tabs; setTitleData fixes their order.
         */
        private BaseQuickAdapter titelAdapter;
        /**
         * Shows items for every type except "5". setData and setChoiceStatus choose between this
         * adapter and swipeAdapter by type alone.
         */
        private BaseQuickAdapter listAdapter;
        //Swip
        private BaseQuickAdapter swipeAdapter;
        /**
         * Host callback. Each use of it is null-checked, so without one the dialog still opens,
         * but confirm and delete reach no one.
         */
        private OnClickListener onClickListener;
        /**
         * Starts as "1", the first tab's type, so picks made before any tab tap go into params1.
         */
        private String type = "1";
        private String status;
        //侧滑删除
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu( SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Adds one delete item to the right side of each row, dp_60 wide and as tall as
                // the row. The creator runs for every position, so each row in the swipe list can
                // be swiped to delete.
                int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
                SwipeMenuItem delItem = new SwipeMenuItem(getContext()).setBackground(R.color.color_ff6215)
                        .setText("删除").setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(delItem);// 在Item右侧添加一个菜单。
            }
        };

        /**
         * Only right-side menu clicks act. position is the row index in swipeAdapter, used to read
         * the bean whose id goes to the host. The row is not removed here; it stays until the host
         * calls delPosition with the same position.
         */
        private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // 先关闭菜单
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();

                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // 删除：通知外部请求删除该item
                    if (swipeAdapter != null) {
                        FooderListBean swipItem = (FooderListBean) swipeAdapter.getData().get(position);
                        if (onClickListener != null) {
                            onClickListener.postDelItem(String.valueOf(swipItem.getId()),position);
                        }
                    }
                }
            }
        };

        /**
         * Maps each type code string to that type's position map. addParams puts the same map
         * objects in here, so this is a live view of params1 to params6, not a snapshot.
         */
        private Map<String,Map> choiceParams = new HashMap<>();//总的选择参数
        /**
         * params1 to params6 are keyed by the item's position in the list shown for that type, not
         * by its id. A pick only lands on the right item if the host delivers the list in the same
         * order each time. Example: picking the third row of type "2" stores key 2 in params2.
         */
        private Map<Integer,FooderListBean> params1 = new HashMap<>();//1
        private Map<Integer,FooderListBean> params2 = new HashMap<>();//2
        private Map<Integer,FooderListBean> params3 = new HashMap<>();//3
        private Map<Integer,FooderListBean> params4 = new HashMap<>();//4
        private Map<Integer,FooderListBean> params5 = new HashMap<>();//5
        private Map<Integer,FooderListBean> params6 = new HashMap<>();//6

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_add_fodder);

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Height is 540dp converted with the activity's density. Width spans the screen, and
            // the sheet slides in from the bottom.
            setHeight(SizeUtils.dp2px(activity, 540));
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            // setContentView has to run before this call, because initView looks up every view in
            // dialog_add_fodder.
            initView();
        }



        /**
         * Wires three lists: the horizontal tab list, a plain item list and a swipe list. Both
         * item adapters bind rows through setDataForItemLayout. Only one of ll_content and
         * ll_content_del is visible at a time, and tab clicks switch between them.
         */
        private void initView() {
            TitleBar tbFodderList = findViewById(R.id.tb_fodder_list);
            RecyclerView rlvTitle = findViewById(R.id.rlv_title);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
//智能刷新控件
            SmartRefreshLayout smartRefresh = findViewById(R.id.smartRefresh);
            LinearLayout llContent = findViewById(R.id.ll_content);
            TextView tbAddFodder = findViewById(R.id.tb_add_fodder);
            //Swip
            SwipeRecyclerView swipeRecyclerView = findViewById(R.id.swipe_recylerview);
            LinearLayout llContentDel = findViewById(R.id.ll_content_del);

            // The two item adapters below share one row layout and one binder; they differ only in
            // which RecyclerView hosts them.
            titelAdapter = new BaseQuickAdapter<FooderListTitleBean, BaseViewHolder>(R.layout.item_analysis_fooder_list_title) {
                @Override
                protected void convert(BaseViewHolder helper, FooderListTitleBean item) {
                    setDataForTitleLayout(helper,item);
                }
            };
            listAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
                @Override
                protected void convert(BaseViewHolder helper, FooderListBean item) {
                    setDataForItemLayout(helper,item);
                }
            };
           //Swip
            swipeAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
                @Override
                protected void convert(BaseViewHolder helper, FooderListBean item) {
                    setDataForItemLayout(helper,item);
                }
            };
            // Only the swipe list gets the menu creator and the menu click listener. The plain
            // recyclerView gets neither, so only type "5" items can be deleted.
            swipeRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            swipeRecyclerView.setAdapter(swipeAdapter);
            swipeRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
            swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(listAdapter);

            rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rlvTitle.setAdapter(titelAdapter);


            // Tab data is filled before the tab click listener is attached. setTitleData does not
            // touch type, so type stays "1" until a tab is tapped or setType is called.
            setTitleData();
            tbAddFodder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the add-fodder screen from the dialog's context. The dialog stays
                    // open and its lists are not refreshed here.
                    Intent intent = new Intent(getContext(), AddFodderActivity.class);
                    getContext().startActivity(intent);
                }
            });
            titelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    List<?> data = adapter.getData();
                    // type comes from the bean, not from the position, because tab order and type
                    // codes differ at the last two tabs. After the loop, only the tapped tab is
                    // marked selected.
                    type = String.valueOf(((FooderListTitleBean) data.get(position)).getType());
                    for (int i = 0; i < data.size(); i++) {
                        ((FooderListTitleBean) data.get(i)).setSelected((i == position));
                    }
                    titelAdapter.notifyDataSetChanged();
                    if (EmptyUtils.isNotEmpty(onClickListener)){
                        // The host is expected to fetch items for this type and pass them to
                        // setData. setData then picks the adapter by this same type.
                        onClickListener.postData(type);
                    }

                    // Index 5 is the "自定义" tab, type "5", as laid out by setTitleData. Only that
                    // tab shows the swipe layout and the add button. If the tab order changes,
                    // this index has to change with it.
                    if (position == 5){
                        //显示侧滑删除布局，隐藏选择布局
                        llContentDel.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        tbAddFodder.setVisibility(View.VISIBLE);
                    }else {
                        // Every other tab shows the plain list and hides the add button.
                        tbAddFodder.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        llContentDel.setVisibility(View.GONE);
                    }

                }
            });
            swipeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The flag is toggled before addParams runs because addParams reads isSelected
                    // to choose between put and remove. Swapping these two lines would invert the
                    // stored pick.
                    FooderListBean item = (FooderListBean) adapter.getData().get(position);
                    boolean selected = item.isSelected();
                    item.setSelected(!selected);
                    addParams(item,position);
                    swipeAdapter.notifyDataSetChanged();
                }
            });
            if (listAdapter != null){
                listAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Uses the same toggle-then-record flow as the swipe list; the pick goes
                        // into the map for the current type.
                        FooderListBean item = (FooderListBean) adapter.getData().get(position);
                        boolean selected = item.isSelected();
                        item.setSelected(!selected);
                        addParams(item,position);
                        listAdapter.notifyDataSetChanged();
                    }
                });
            }

            tbFodderList.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    // Back only closes the dialog. Picks stay in the maps for the next time it is
                    // shown.
                    dismiss();
                }

                @Override
                public void onTitleClick(View view) {

                }

                @Override
                public void onRightClick(View view) {
                    // Confirm goes ahead only when at least one type map holds a pick. A key in
                    // choiceParams whose map is empty does not count.
                    if (!hasSelection()){
                        ToastUtils.showCenterToast("请先选择饲料");
                        return;
                    }
                    if (onClickListener != null){
                        // Hands over the live choiceParams object and does not dismiss the dialog,
                        // so closing it is up to the listener. Later toggles or ClearData change
                        // the same map the host received.
                        onClickListener.choiceData(choiceParams, getDialog());
                    }
                }
            });

        }

        /**
         * 添加parmas
         */
        private void addParams(FooderListBean fooderListBean, int position) {
            //集合
            if (EmptyUtils.isEmpty(choiceParams)){
                // When EmptyUtils reports choiceParams empty, it is replaced with a new map. From
                // then on, a map handed in through setChoiceParams no longer receives updates.
                choiceParams = new HashMap<>();
            }
            // Types outside "1" to "6" match no case and record nothing. Example: with type "3",
            // selecting position 4 puts params3[4]; tapping it again removes key 4. Either way,
            // choiceParams["3"] still points to params3.
            if (EmptyUtils.isNotEmpty(type) && EmptyUtils.isNotEmpty(fooderListBean)){

                switch (type){
                    case "1":
                        if (fooderListBean.isSelected()){
                            params1.put(position,fooderListBean);
                        }else {
                            if (params1.containsKey(position)){
                                params1.remove(position);
                            }
                        }
                        // The type's map is put back even when this toggle emptied it. The key
                        // stays in choiceParams, so the confirm button checks the type maps
                        // themselves for a selection.
                        choiceParams.put(type,params1);
                        break;
                    case "2":
                        if (fooderListBean.isSelected()){
                            params2.put(position,fooderListBean);
                        }else {
                            if (params2.containsKey(position)){
                                params2.remove(position);
                            }
                        }
                        choiceParams.put(type,params2);
                        break;
                    case "3":
                        if (fooderListBean.isSelected()){
                            params3.put(position,fooderListBean);
                        }else {
                            if (params3.containsKey(position)){
                                params3.remove(position);
                            }
                        }
                        choiceParams.put(type,params3);
                        break;
                    case "4":
                        if (fooderListBean.isSelected()){
                            params4.put(position,fooderListBean);
                        }else {
                            if (params4.containsKey(position)){
                                params4.remove(position);
                            }
                        }
                        choiceParams.put(type,params4);
                        break;
                    case "5":
                        if (fooderListBean.isSelected()){
                            params5.put(position,fooderListBean);
                        }else {
                            if (params5.containsKey(position)){
                                params5.remove(position);
                            }
                        }
                        choiceParams.put(type,params5);
                        break;
                    case "6":
                        if (fooderListBean.isSelected()){
                            params6.put(position,fooderListBean);
                        }else {
                            if (params6.containsKey(position)){
                                params6.remove(position);
                            }
                        }
                        choiceParams.put(type,params6);
                        break;

                }
            }
        }

        public Builder ClearData(){
            // Empties the maps in place rather than replacing them, so any map the host kept from
            // choiceData or passed in through setChoiceParams is emptied too. The selected flags
            // on beans already in the adapters are not reset.
            if (EmptyUtils.isNotEmpty(choiceParams) && !choiceParams.isEmpty()){
                choiceParams.clear();
            }
            if (EmptyUtils.isNotEmpty(params1) && !params1.isEmpty()){
                params1.clear();
            }
            if (EmptyUtils.isNotEmpty(params2) && !params2.isEmpty()){
                params2.clear();
            }
            if (EmptyUtils.isNotEmpty(params3) && !params3.isEmpty()){
                params3.clear();
            }
            if (EmptyUtils.isNotEmpty(params4) && !params4.isEmpty()){
                params4.clear();
            }
            if (EmptyUtils.isNotEmpty(params5) && !params5.isEmpty()){
                params5.clear();
            }
            if (EmptyUtils.isNotEmpty(params6) && !params6.isEmpty()){
                params6.clear();
            }
            return this;
        }

        /**
         * Adopts the caller's map objects for each type key present. Keys that are missing keep
         * the current maps. choiceParams is replaced only when the given map is non-empty, so a
         * null or empty map leaves earlier selections in place.
         */
        public Builder setChoiceParams(Map<String,Map> choiceParams){
            if (EmptyUtils.isNotEmpty(choiceParams)){
                if (choiceParams.containsKey("1")){
                    // From here on, params1 is the caller's map, and later toggles for type "1"
                    // write straight into it.
                    this.params1 = choiceParams.get("1");
                    LogUtils.e("params1不为空");
                }
                if (choiceParams.containsKey("2")){
                    this.params2 = choiceParams.get("2");
                    LogUtils.e("params2不为空");
                }
                if (choiceParams.containsKey("3")){
                    this.params3 = choiceParams.get("3");
                    LogUtils.e("params3不为空");
                }
                if (choiceParams.containsKey("4")){
                    this.params4 = choiceParams.get("4");
                    LogUtils.e("params4不为空");
                }
                if (choiceParams.containsKey("5")){
                    this.params5 = choiceParams.get("5");
                    LogUtils.e("params5不为空");
                }
                if (choiceParams.containsKey("6")){
                    this.params6 = choiceParams.get("6");
                    LogUtils.e("params6不为空");
                }
            }
            if (EmptyUtils.isNotEmpty(choiceParams)){
                // After this, choiceParams is the caller's object, and confirm hands that same map
                // back through choiceData.
                this.choiceParams = choiceParams;
            }
            return this;
        }


        /**
         * 创建list
         */
        private void creatList(int pos) {
            switch (pos){
                case 0:
                    if (EmptyUtils.isEmpty(params1)){
                        params1 = new HashMap<>();
                    }
                    break;
                case 1:
                    if (EmptyUtils.isEmpty(params2)){
                        params2 = new HashMap<>();
                    }
                    break;
                case 2:
                    if (EmptyUtils.isEmpty(params3)){
                        params3 = new HashMap<>();
                    }
                    break;
                case 3:
                    if (EmptyUtils.isEmpty(params4)){
                        params4 = new HashMap<>();
                    }
                    break;
                case 4:
                    if (EmptyUtils.isEmpty(params6)){
                        params6 = new HashMap<>();
                    }
                    break;
                case 5:
                    if (EmptyUtils.isEmpty(params5)){
                        params5 = new HashMap<>();
                    }
                    break;

            }
        }

        /**
         * Binds one row for both item adapters. The image view's selected state mirrors the bean's
         * flag, which is how a pick is shown.
         */
        private void setDataForItemLayout(BaseViewHolder helper, FooderListBean item) {
            ImageView ivItemFooderListCont = helper.getView(R.id.iv_item_fooder_list);
            if (EmptyUtils.isNotEmpty(item)){

                helper.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(item.getName())?"": item.getName());

                if(EmptyUtils.isNotEmpty(item.isSelected())){
                    if (item.isSelected()){
                        ivItemFooderListCont.setSelected(true);
                    }else {
                        ivItemFooderListCont.setSelected(false);
                    }
                }
            }
        }

        public Builder setType(String type){
            // type has to be a numeric string, because each tab is compared against
            // Integer.valueOf(type) whenever tabs exist. Only the tab highlight changes here;
            // unlike a tab tap, this does not switch the visible layout or call postData.
            this.type = String.valueOf(type);
            if (EmptyUtils.isNotEmpty(titelAdapter) && EmptyUtils.isNotEmpty(titelAdapter.getData()) && titelAdapter.getData().size() > 0){
                List list = titelAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (((FooderListTitleBean) list.get(i)).getType() == Integer.valueOf(type)){
                        ((FooderListTitleBean) list.get(i)).setSelected(true);
                    }else {
                        ((FooderListTitleBean) list.get(i)).setSelected(false);
                    }
                }
                titelAdapter.notifyDataSetChanged();
            }
            return this;
        }

        public Builder setData(List<FooderListBean> list){
           //设置选中status
            if (EmptyUtils.isNotEmpty(list) && list.size() > 0){
                setChoiceStatus(list);
            }else {
                if (type.equals("5")){
                    swipeAdapter.setNewData(new ArrayList());
                }else {
                    listAdapter.setNewData(new ArrayList());
                }
            }
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener){
            this.onClickListener = onClickListener;
            return this;
        }

        //侧滑删除返回数据删除item
        public Builder delPosition(int position){
            // Runs only when the swipe list has rows. Keys in params5 above the deleted position
            // shift down by one and the deleted key is dropped, so picks stay aligned with row
            // positions. Example: params5 {0, 2, 3} with position 2 deleted keeps 0, drops 2 and
            // turns 3 into 2, giving {0, 2}.
            if (EmptyUtils.isNotEmpty(swipeAdapter) && swipeAdapter.getData() != null && swipeAdapter.getData().size() > 0){
                if (params5 != null && !params5.isEmpty()){
                    Map<Integer,FooderListBean> shifted = new HashMap<>();
                    for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                        int key = entry.getKey();
                        if (key < position){
                            shifted.put(key, entry.getValue());
                        }else if (key > position){
                            shifted.put(key - 1, entry.getValue());
                        }
                    }
                    params5.clear();
                    params5.putAll(shifted);
                }
                // The map is reindexed before the row is removed, so both describe the same list.
                // params5 is changed in place, so choiceParams["5"] sees the new keys.
                swipeAdapter.remove(position);
                swipeAdapter.notifyDataSetChanged();
            }
            return this;
        }

        /**
         * 设置选中状态
         */
        private void setChoiceStatus(List<FooderListBean> list) {
            // handlerData marks the passed beans in place and returns the list, which then becomes
            // the data of the adapter for the current type.
            List<FooderListBean> data = handlerData(list);
            if (EmptyUtils.isNotEmpty(data) && data.size() > 0){
                if (type.equals("5")){
                    swipeAdapter.setNewData(data);
                }else {
                    listAdapter.setNewData(data);
                }
            }else {
                if (type.equals("5")){
                    swipeAdapter.setNewData(list);
                }else {
                    listAdapter.setNewData(list);
                }
            }
        }

        /**
         * For the current type, each saved key i marks apiItems[i] selected. Keys at or beyond the
         * list size match nothing, and items without a key keep whatever flag the host gave them.
         * Example: params1 {1, 3} on a list of three items selects only item 1.
         */
        private List<FooderListBean> handlerData(List<FooderListBean> apiItems) {
            check();
            switch (type){
                case "1":
                    LogUtils.e("类型为1");
                    if (EmptyUtils.isEmpty(params1)){
                         return apiItems;
                    }
                    for (Map.Entry<Integer, FooderListBean> entry : params1.entrySet()) {
                        //获取key
                        Integer key = entry.getKey();
                        for (int i = 0; i < apiItems.size(); i++) {
                            if (i ==key){
                                apiItems.get(i).setSelected(true);
                            }
                        }

                    }
                    break;
                case "2":
                    LogUtils.e("类型为2"+"params2是否为空" +EmptyUtils.isEmpty(params2));
                    if (EmptyUtils.isNotEmpty(params2) || !params2.isEmpty()){
                        for (Map.Entry<Integer, FooderListBean> entry : params2.entrySet()) {
                            //获取key
                            Integer key = entry.getKey();
                            for (int i = 0; i < apiItems.size(); i++) {
                                if (i ==key){
                                    apiItems.get(i).setSelected(true);
                                }
                            }

                        }
                    }else {
                         return apiItems;
                    }
                    break;
                case "3":
                    LogUtils.e("类型为3");
                    if (EmptyUtils.isEmpty(params3)){
                         return apiItems;
                    }
                    for (Map.Entry<Integer, FooderListBean> entry : params3.entrySet()) {
                        //获取key
                        Integer key = entry.getKey();
                        for (int i = 0; i < apiItems.size(); i++) {
                            if (i ==key){
                                apiItems.get(i).setSelected(true);
                            }
                        }

                    }
                    break;
                case "4":
                    LogUtils.e("类型为4");
                    if (EmptyUtils.isEmpty(params4)){
                         return apiItems;
                    }
                    for (Map.Entry<Integer, FooderListBean> entry : params4.entrySet()) {
                        //获取key
                        Integer key = entry.getKey();
                        for (int i = 0; i < apiItems.size(); i++) {
                            if (i ==key){
                                apiItems.get(i).setSelected(true);
                            }
                        }

                    }
                    break;
                case "5":
                    LogUtils.e("类型为5");
                    if (EmptyUtils.isEmpty(params5)){
                        return apiItems;
                    }
                    for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                        //获取key
                        Integer key = entry.getKey();
                        for (int i = 0; i < apiItems.size(); i++) {
                            if (i ==key){
                                apiItems.get(i).setSelected(true);
                            }
                        }

                    }
                    break;
                case "6":
                    LogUtils.e("类型为6");
                    if (EmptyUtils.isEmpty(params6)){
                        return apiItems;
                    }
                    for (Map.Entry<Integer, FooderListBean> entry : params6.entrySet()) {
                        //获取key
                        Integer key = entry.getKey();
                        for (int i = 0; i < apiItems.size(); i++) {
                            if (i ==key){
                                apiItems.get(i).setSelected(true);
                            }
                        }

                    }
                    break;
            }

             return apiItems;
        }

        /**
         * Example: choiceParams {"1": {}, "2": {0: bean}} returns true, while {"1": {}} returns
         * false.
         */
        private boolean hasSelection() {
            for (Map m : choiceParams.values()) {
                if (m != null && !m.isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        private void check() {
            if (EmptyUtils.isEmpty(type)){
                return;
            }
            if (type.equals("1") && EmptyUtils.isEmpty(params1)){
                return;
            }else if (type.equals("1") && params1.isEmpty()){
                return;
            }
            if (type.equals("2") && EmptyUtils.isEmpty(params2)){
                return;
            }else if (type.equals("2") && params2.isEmpty()){
                return;
            }
            if (type.equals("3") && EmptyUtils.isEmpty(params3)){
                return;
            }else if (type.equals("3") && params3.isEmpty()){
                return;
            }
            if (type.equals("4") && EmptyUtils.isEmpty(params4)){
                return;
            }else if (type.equals("4") && params4.isEmpty()){
                return;
            }
            if (type.equals("5") && EmptyUtils.isEmpty(params5)){
                return;
            }else if (type.equals("5") && params5.isEmpty()){
                return;
            }
            if (type.equals("6") && EmptyUtils.isEmpty(params6)){
                return;
            }else if (type.equals("6") && params6.isEmpty()){
                return;
            }
        }

        /**
         * 设置title
         */
        private void setTitleData() {
            // The last two tabs are type 6 then type 5, which puts the custom type "5" at index 5,
            // the index the tab click handler tests.
            List<FooderListTitleBean> list = new ArrayList<>();
            list.add(new FooderListTitleBean("粗饲料",1));
            list.add(new FooderListTitleBean("精饲料",2));
            list.add(new FooderListTitleBean("预混料",3));
            list.add(new FooderListTitleBean("浓缩料",4));
            list.add(new FooderListTitleBean("添加剂",6));
            list.add(new FooderListTitleBean("自定义",5));
            titelAdapter.setNewData(list);
        }

        /**
         * Binds one tab. The title text view's selected state follows the bean, so the highlight
         * tracks whichever tab beans are marked selected.
         */
        private void setDataForTitleLayout(BaseViewHolder helper, FooderListTitleBean item) {
            TextView textView = helper.getView(R.id.tv_item_fooder_title);
            if (EmptyUtils.isNotEmpty(item)){

                helper.setText(R.id.tv_item_fooder_title, EmptyUtils.isEmpty(item.getTitle())?"" : item.getTitle());
                if(EmptyUtils.isNotEmpty(item.isSelected())){
                    if (item.isSelected()){
                        textView.setSelected(true);
                    }else {
                        textView.setSelected(false);
                    }
                }
            }
        }


    }

    /**
     * Host callbacks. choiceData receives the live selection map and the dialog on confirm.
     * postData receives the type code of a tapped tab. postDelItem receives the bean id as a
     * string and its row position in the swipe list, which the host passes back through
     * delPosition.
     */
    public interface OnClickListener {

        void choiceData(Map<String,Map> params,Dialog dialog);
        void postData(String type);
        //侧滑删除请求删除item
        void postDelItem(String id, int position);
    }
}
