/*
 * Lets the user pick feeds from six category tabs and return the picks to the calling screen.
 * initView reads earlier picks, the starting tab and a status from the intent. It then builds the
 * three adapters, fills the tab strip and wires the listeners. initData asks the presenter for the
 * current tab's list, and the presenter answers through the postFooderList and postDelFodder
 * callbacks. Picks sit in params1..params6, one map per type from row position to bean, and
 * addParams files the current type's map in choiceParams. Type "5" uses the swipe list with a
 * delete menu; every other type uses the plain list.
 */
package com.example.farmingmasterymaster.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.FooderListTitleBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.analysis.activity.AddFodderActivity;
import com.example.farmingmasterymaster.ui.analysis.iview.FodderListView;
import com.example.farmingmasterymaster.ui.analysis.presenter.FodderListPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements FodderListView so the presenter built in createPresenter can report list and delete
 * results back to this screen.
 */
public class FodderListNewsActivity extends MvpActivity<FodderListView, FodderListPresenter> implements FodderListView {

    @BindView(R.id.tb_fodder_list)
    TitleBar tbFodderList;
    @BindView(R.id.rlv_title)
    RecyclerView rlvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.swipe_recylerview)
    SwipeRecyclerView swipeRecylerview;
    @BindView(R.id.ll_content_del)
    LinearLayout llContentDel;
    @BindView(R.id.tb_add_fodder)
    TextView tbAddFodder;
    @BindView(R.id.view_top)
    View viewTop;
    private BaseQuickAdapter titelAdapter;
    private BaseQuickAdapter listAdapter;
    private GestureDetector gestureDetector;
    private BaseQuickAdapter swipeAdapter;
    /**
     * The current tab's type as a string. It starts at "1" and only "1" to "6" match a params map.
     */
    private String type = "1";
    /**
     * Maps a type string to that type's picks map. This is the object returned to the caller, so
     * the params maps put into it must stay the same objects.
     */
    private Map<String, Map> choiceParams;

    /**
     * Each key is a row's position in the list as shown, not an item id, so when rows are removed
     * the keys above the removed row have to shift down.
     */
    private Map<Integer, FooderListBean> params1;
    private Map<Integer, FooderListBean> params2;
    private Map<Integer, FooderListBean> params3;
    private Map<Integer, FooderListBean> params4;
    private Map<Integer, FooderListBean> params5;
    private Map<Integer, FooderListBean> params6;
    /**
     * Passed unchanged to every getFooderList call. It stays null when the intent has no "status"
     * extra.
     */
    private String status;
    /**
     * A copy of params5 taken just before the last swipe delete, used to restore the picks if the
     * server rejects the delete.
     */
    private Map<Integer, FooderListBean> delPicks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fodder_list_news;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_fodder_list;
    }

    @Override
    protected void initView() {
        // These are created before the intent is read, so they are non-null even without extras. A
        // "params" extra replaces choiceParams and seeds params1..params6 with its per-type maps.
        choiceParams = new HashMap<>();
        params1 = new HashMap<>();
        params2 = new HashMap<>();
        params3 = new HashMap<>();
        params4 = new HashMap<>();
        params5 = new HashMap<>();
        params6 = new HashMap<>();
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("params")) {
                // The maps taken out here are the same objects later stored back by addParams.
                // Edits made through params1..params6 therefore land in the map that onRightClick
                // returns.
                choiceParams = (Map<String, Map>) getIntent().getSerializableExtra("params");
                if (choiceParams.get("1") != null) params1 = choiceParams.get("1");
                if (choiceParams.get("2") != null) params2 = choiceParams.get("2");
                if (choiceParams.get("3") != null) params3 = choiceParams.get("3");
                if (choiceParams.get("4") != null) params4 = choiceParams.get("4");
                if (choiceParams.get("5") != null) params5 = choiceParams.get("5");
                if (choiceParams.get("6") != null) params6 = choiceParams.get("6");
            }
            // Decides which type's list initData loads first.
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            if (getIntent().hasExtra("status")) {
                status = getIntent().getStringExtra("status");
            }
        }

        // Must run before setTitleData and initListener, because both use the adapters created
        // here.
        initRecylerView();

        setTitleData();

        initListener();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Nothing is picked in any category (a deselected category keeps an empty map), so stay
        // on the screen.
        boolean hasChoice = false;
        for (Map tabParams : choiceParams.values()) {
            if (tabParams != null && !tabParams.isEmpty()) hasChoice = true;
        }
        if (!hasChoice) {
            ToastUtils.showCenterToast("请先选择饲料");
            return;
        }
        // The caller receives result code 302 with the whole type → (position → bean) map under
        // "params" and the current tab under "type".
        Intent intent = new Intent();
        intent.putExtra("params", (Serializable) choiceParams);
        intent.putExtra("type", type);
        setResult(302, intent);
        finish();
    }

    private void initListener() {
        // Opens the add-feed screen without waiting for a result.
        tbAddFodder.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(FodderListNewsActivity.this, AddFodderActivity.class);
                startActivity(intent);
            }
        });

        titelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                List<FooderListTitleBean> data = (List<FooderListTitleBean>) adapter.getData();
                // The type comes from the bean and not from the position, because the tab order
                // does not follow the type numbers. Tapping position 4 sets type "6".
                type = String.valueOf(data.get(position).getType());
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                titelAdapter.notifyDataSetChanged();
                // Reloads the list for the tapped type. The response goes to the adapter that
                // matches the type in force when it arrives.
                mPresenter.getFooderList(String.valueOf(data.get(position).getType()), status);
                // Position 5 holds type 5, the only type shown in the swipe list with a delete
                // menu and an add button; the other tabs show the plain list.
                if (position == 5) {
                    llContentDel.setVisibility(android.view.View.VISIBLE);
                    llContent.setVisibility(android.view.View.GONE);
                    tbAddFodder.setVisibility(android.view.View.VISIBLE);
                } else {
                    tbAddFodder.setVisibility(android.view.View.GONE);
                    llContent.setVisibility(android.view.View.VISIBLE);
                    llContentDel.setVisibility(android.view.View.GONE);
                }
            }
        });

        swipeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                FooderListBean fooderListBean = (FooderListBean) adapter.getData().get(position);
                // The bean's flag is flipped first, and addParams reads it to decide between
                // adding and removing the pick.
                fooderListBean.setSelected(!fooderListBean.isSelected());
                addParams(fooderListBean, position);
                swipeAdapter.notifyDataSetChanged();
            }
        });

        if (listAdapter !=null){
            listAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                    FooderListBean fooderListBean = (FooderListBean) adapter.getData().get(position);
                    fooderListBean.setSelected(!fooderListBean.isSelected());
                    addParams(fooderListBean, position);
                    listAdapter.notifyDataSetChanged();
                }
            });
        }


    }

    /*
     * 创建菜单：
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            //右侧添加菜单
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);

            SwipeMenuItem deleteItem = new SwipeMenuItem(FodderListNewsActivity.this.getActivity())
                    .setBackground(R.color.color_ff6215) // 背景。
                    .setText("删除") // 标题。
                    .setTextColor(Color.WHITE) // 标题的颜色。
                    .setWidth(width) // 宽。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //高。
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。

        }
    };

    /*
     * 菜单点击，会触发这个接口：
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position。
            int menuPosition = menuBridge.getPosition();

            // Only the right menu gets an item, so this is the delete button.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (swipeAdapter != null) {
                    // The bean is read before the row is removed, so its id is still available for
                    // the server call below.
                    FooderListBean fooderListBean = (FooderListBean) swipeAdapter.getData().get(position);
                    if (EmptyUtils.isNotEmpty(swipeAdapter) && swipeAdapter.getData() != null && swipeAdapter.getData().size() > 0) {
                        swipeAdapter.remove(position);
                        swipeAdapter.notifyDataSetChanged();
                        // Picks are re-keyed to match the shortened list. With picks {0, 2, 4} and
                        // row 2 deleted, 0 stays, 2 is dropped and 4 becomes 3, giving {0, 3}.
                        // clear() is used rather than a new map, so the object choiceParams holds
                        // under "5" keeps these changes.
                        delPicks = new HashMap<>(params5);
                        params5.clear();
                        for (Map.Entry<Integer, FooderListBean> entry : delPicks.entrySet()) {
                            if (entry.getKey() < position) {
                                params5.put(entry.getKey(), entry.getValue());
                            } else if (entry.getKey() > position) {
                                params5.put(entry.getKey() - 1, entry.getValue());
                            }
                        }
                    }
                    // The row has already left the screen before the server answers. A failed
                    // delete restores the picks and reloads the list.
                    mPresenter.delFodder(String.valueOf(fooderListBean.getId()), position);
                }
            }

        }
    };

    /**
     * The two item adapters use the same row layout and binder; they differ only in which
     * RecyclerView shows them.
     */
    private void initRecylerView() {
        titelAdapter = new BaseQuickAdapter<FooderListTitleBean, BaseViewHolder>(R.layout.item_analysis_fooder_list_title) {
            @Override
            protected void convert(BaseViewHolder helper, FooderListTitleBean item) {
                setDataForTitleLayout(helper, item);

            }
        };

        listAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder helper, FooderListBean item) {
                setDataForItemLayout(helper, item);


            }
        };


        swipeAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder helper, FooderListBean item) {
                setDataForItemLayout(helper, item);

            }
        };

        swipeRecylerview.setOnItemMenuClickListener(mMenuItemClickListener);
        swipeRecylerview.setSwipeMenuCreator(mSwipeMenuCreator);
        swipeRecylerview.setAdapter(swipeAdapter);
        swipeRecylerview.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));//分割线
        swipeRecylerview.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。

        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));//分割线
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        // The tab strip scrolls sideways.
        rlvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titelAdapter);
    }

    @Override
    protected void initData() {
        // Loading is skipped only when type is empty, which can happen if the intent carries an
        // empty "type" extra.
        if (EmptyUtils.isNotEmpty(type)) {
            mPresenter.getFooderList(type, status);
        }
    }

    @Override
    protected FodderListPresenter createPresenter() {
        return new FodderListPresenter(this, this);
    }

    @Override
    public void postFooderListSuccess(List<FooderListBean> data) {
        // Null or empty data clears the current list. Otherwise the rows get their saved
        // checkmarks back before being shown, in the swipe list for type "5" and in the plain list
        // for any other type.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            List<FooderListBean> result = handlerData(data);
            if (EmptyUtils.isNotEmpty(result) && result.size() > 0) {
                if (type.equals("5")) {
                    swipeAdapter.setNewData(result);
                } else {
                    listAdapter.setNewData(result);
                }
            } else {
                if (type.equals("5")) {
                    swipeAdapter.setNewData(data);
                } else {
                    listAdapter.setNewData(data);
                }
            }
        } else {
            if (type.equals("5")) {
                swipeAdapter.setNewData(new ArrayList<>());
            } else {
                listAdapter.setNewData(new ArrayList<>());
            }

        }

    }

    @Override
    public void postFooderListError(BaseBean response) {
        // On failure the current type's list is emptied so no stale rows remain, and a toast tells
        // the user.
        if (type.equals("5")) {
            swipeAdapter.setNewData(new ArrayList<>());
        } else {
            listAdapter.setNewData(new ArrayList<>());
        }
        ToastUtils.showToast("加载失败");
    }

    @Override
    public void postDelFodderResultSuccess(int position) {
        // Nothing else changes here, because the row and the picks were already updated when the
        // delete was tapped.
        ToastUtils.showToast("删除成功");
    }

    @Override
    public void postDelFodderResultError(BaseBean response) {
        ToastUtils.showToast("删除失败");
        // The snapshot is copied back into the same map object, so choiceParams, which may hold
        // params5 under "5", sees the restored picks.
        if (delPicks != null) {
            params5.clear();
            params5.putAll(delPicks);
        }
        // Reloading brings the deleted row back, but only while the custom tab is still active.
        if ("5".equals(type)) {
            mPresenter.getFooderList(type, status);
        }
    }


    /**
     * Restores checkmarks after a reload: each row whose index equals a stored position for the
     * current type is marked selected. For example, type "3" with params3 keys {0, 2} marks rows 0
     * and 2. An unrecognised type leaves paramsIndex at -1, matches no case and returns data unchanged.
     * The list passed in is changed in place and returned.
     */
    private List<FooderListBean> handlerData(List<FooderListBean> data) {
        check();
        // Maps the type string to an index from 0 to 5; "6" becomes 5, which reads params6.
        int paramsIndex = -1;
        switch (type) {
            case "1":
                paramsIndex = 0;
                break;
            case "2":
                paramsIndex = 1;
                break;
            case "3":
                paramsIndex = 2;
                break;
            case "4":
                paramsIndex = 3;
                break;
            case "5":
                paramsIndex = 4;
                break;
            case "6":
                paramsIndex = 5;
                break;
        }

        switch (paramsIndex) {
            case 0:
                LogUtils.e("类型为1");
                if (EmptyUtils.isEmpty(params1)) {
                    return data;
                }
                for (Map.Entry<Integer, FooderListBean> entry : params1.entrySet()) {
                    Integer key = entry.getKey();
                    // A stored position at or beyond data.size() matches no row and is left in the
                    // map.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case 1:
                LogUtils.e("类型为2" + "params2是否为空" + EmptyUtils.isEmpty(params2));
                if (EmptyUtils.isEmpty(params2) && params2.isEmpty()) {
                    return data;
                }

                for (Map.Entry<Integer, FooderListBean> entry : params2.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case 2:
                LogUtils.e("类型为3");
                if (EmptyUtils.isEmpty(params3)) {
                    return data;
                }

                for (Map.Entry<Integer, FooderListBean> entry : params3.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case 3:
                LogUtils.e("类型为4");
                if (EmptyUtils.isEmpty(params4)) {
                    return data;
                }

                for (Map.Entry<Integer, FooderListBean> entry : params4.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case 4:
                LogUtils.e("类型为5");
                if (EmptyUtils.isEmpty(params5)) {
                    return data;
                }

                for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case 5:
                LogUtils.e("类型为6");
                if (EmptyUtils.isEmpty(params6)) {
                    return data;
                }

                for (Map.Entry<Integer, FooderListBean> entry : params6.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
        }
        return data;
    }

    private void check() {
        if (EmptyUtils.isEmpty(type)) return;
        if (type.equals("1") && EmptyUtils.isEmpty(params1)) return;
        if (type.equals("1") && params1.isEmpty()) return;

        if (type.equals("2") && EmptyUtils.isEmpty(params2)) return;
        if (type.equals("2") && params2.isEmpty()) return;

        if (type.equals("3") && EmptyUtils.isEmpty(params3)) return;
        if (type.equals("3") && params3.isEmpty()) return;

        if (type.equals("4") && EmptyUtils.isEmpty(params4)) return;
        if (type.equals("4") && params4.isEmpty()) return;

        if (type.equals("5") && EmptyUtils.isEmpty(params5)) return;
        if (type.equals("5") && params5.isEmpty()) return;

        if (type.equals("6") && EmptyUtils.isEmpty(params6)) return;
        if (type.equals("6") && params6.isEmpty()) return;

    }


    /**
     * The tabs are shown in this order, so position 4 is type 6 and position 5 is type 5. The
     * click handler relies on the bean's type rather than its position.
     */
    private void setTitleData() {
        List<FooderListTitleBean> list = new ArrayList<>();
        list.add(new FooderListTitleBean("粗饲料", 1));
        list.add(new FooderListTitleBean("精饲料", 2));
        list.add(new FooderListTitleBean("预混料", 3));
        list.add(new FooderListTitleBean("浓缩料", 4));
        list.add(new FooderListTitleBean("添加剂", 6));
        list.add(new FooderListTitleBean("自定义", 5));
        titelAdapter.setNewData(list);
    }

    /**
     * The selected flag is copied to the TextView's selected state, which a state-list resource
     * can use to style the active tab.
     */
    private void setDataForTitleLayout(BaseViewHolder helper, FooderListTitleBean item) {
        TextView tvTitle = helper.getView(R.id.tv_item_fooder_title);
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_item_fooder_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    tvTitle.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                }
            }
        }
    }

    /**
     * Same pattern as the title binder: the checkmark ImageView's selected state follows the
     * bean's flag, and an empty name is shown as "".
     */
    private void setDataForItemLayout(BaseViewHolder helper, FooderListBean item) {
        ImageView ivSelected = helper.getView(R.id.iv_item_fooder_list);
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    ivSelected.setSelected(true);
                } else {
                    ivSelected.setSelected(false);
                }
            }
        }
    }


    /**
     * Records or removes one pick for the current type. The bean's flag must already show its new
     * state. For example, on type "2", tapping row 3 once adds key 3 and tapping it again removes
     * it. The map, now empty, stays stored under "2".
     */
    private void addParams(FooderListBean fooderListBean, int position) {
        if (EmptyUtils.isEmpty(choiceParams)) {
            choiceParams = new HashMap<>();
        }
        if (EmptyUtils.isEmpty(type) || EmptyUtils.isEmpty(fooderListBean)) return;
        int paramsIndex = -1;
        switch (type) {
            case "1":
                paramsIndex = 0;
                break;
            case "2":
                paramsIndex = 1;
                break;
            case "3":
                paramsIndex = 2;
                break;
            case "4":
                paramsIndex = 3;
                break;
            case "5":
                paramsIndex = 4;
                break;
            case "6":
                paramsIndex = 5;
                break;
        }

        // A type outside "1" to "6" leaves paramsIndex at -1 and matches no case, so nothing is
        // recorded.
        switch (paramsIndex) {
            case 0:

                if (fooderListBean.isSelected()) {
                    params1.put(position, fooderListBean);
                } else {
                    if (params1.containsKey(position)) {
                        params1.remove(position);
                    }
                }

                // This stores the type's map, which already holds any picks that arrived with the "params" extra.
                choiceParams.put(type, params1);
                break;
            case 1:

                if (fooderListBean.isSelected()) {
                    params2.put(position, fooderListBean);
                } else {
                    if (params2.containsKey(position)) {
                        params2.remove(position);
                    }
                }

                choiceParams.put(type, params2);

                break;
            case 2:

                if (fooderListBean.isSelected()) {
                    params3.put(position, fooderListBean);
                } else {
                    if (params3.containsKey(position)) {
                        params3.remove(position);
                    }
                }

                choiceParams.put(type, params3);

                break;
            case 3:

                if (fooderListBean.isSelected()) {
                    params4.put(position, fooderListBean);
                } else {
                    if (params4.containsKey(position)) {
                        params4.remove(position);
                    }
                }

                choiceParams.put(type, params4);

                break;
            case 4:

                if (fooderListBean.isSelected()) {
                    params5.put(position, fooderListBean);
                } else {
                    if (params5.containsKey(position)) {
                        params5.remove(position);
                    }
                }

                choiceParams.put(type, params5);

                break;
            case 5:

                if (fooderListBean.isSelected()) {
                    params6.put(position, fooderListBean);
                } else {
                    if (params6.containsKey(position)) {
                        params6.remove(position);
                    }
                }

                choiceParams.put(type, params6);

                break;

        }


    }
}
