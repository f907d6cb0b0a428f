/*
 * Shows feeds grouped under five category tabs and lets the user pick feeds across tabs, then
 * returns the picks to the caller. Tapping a tab sets the type string "1" to "5". It then shows
 * either the plain list or, for the fifth tab, a swipe list with a delete menu and an add button.
 * When status came in the intent, it also asks the presenter for that type's list. Picks are kept
 * per tab in params1 to params5, keyed by row position and gathered under the type key in
 * choiceParams; each arriving list has its stored positions marked selected again, and the title
 * bar's right button hands choiceParams back with result code 142.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.FooderListTitleBean;
import com.example.farmingmasterymaster.event.FodderEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.analysis.iview.FodderListView;
import com.example.farmingmasterymaster.ui.analysis.presenter.FodderListPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into this class through postFooderListSuccess, postFooderListError and
 * postDelFodderResultSuccess, and each of them routes its data by the current value of type.
 */
public class FodderListActivity extends MvpActivity<FodderListView, FodderListPresenter> implements FodderListView {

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
    @BindView(R.id.tb_add_fodder)
    TextView tbAddFodder;
    @BindView(R.id.swipe_recylerview)
    SwipeRecyclerView swipeRecylerview;
    @BindView(R.id.ll_content_del)
    LinearLayout llContentDel;
    //全部选中的集合
    private Map<String, Map> choiceParams;
    /**
     * Adapter for the horizontal tab row; its item beans carry the type number and the selected
     * flag.
     */
    private BaseQuickAdapter titelAdapter;
    private BaseQuickAdapter listAdapter;
    /**
     * Backs the swipe list shown for the fifth tab; listAdapter backs the plain list shown for the
     * other four.
     */
    private BaseQuickAdapter swipeAdapter;
    /**
     * Type of the tab in view, "1" to "5"; it starts at "1" to match the first tab preselected in
     * setTitleData and the first load in initData.
     */
    private String type = "1";
    /**
     * Picks for type "1", keyed by row position in that tab's list; only params1 is created in
     * initView, and params2 to params5 are created by creatList when their tab is first tapped.
     */
    private Map<Integer, FooderListBean> params1;
    private Map<Integer, FooderListBean> params2;
    private Map<Integer, FooderListBean> params3;
    private Map<Integer, FooderListBean> params4;
    private Map<Integer, FooderListBean> params5;
    /**
     * Value of the intent's "type" extra; a list request is sent only when it is not empty, and it
     * goes to the presenter with each request.
     */
    private String status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fodder_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_fodder_list;
    }

    @Override
    protected void initView() {
        // Without the extra, status keeps its null default.
        if (getIntent() != null && getIntent().hasExtra("type")) {
            status = getIntent().getStringExtra("type");
        }
        choiceParams = new HashMap<>();
        params1 = new HashMap<>();
        // Adapters are built first because initListener skips attaching a click listener to any
        // adapter that is still null.
        initRecylerView();
        initListener();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Scans every tab's map; one non-empty map is enough to allow returning.
        boolean hasChoice = false;
        for (Map tabParams : choiceParams.values()) {
            if (tabParams != null && !tabParams.isEmpty()) {
                hasChoice = true;
            }
        }
        if (!hasChoice) {
            ToastUtils.showCenterToast("请先选择饲料");
            return;
        }
        Intent intent = new Intent();
        // Keys are type strings and values map row positions to picked beans, e.g. {"1": {0:
        // beanA, 2: beanB}}, so the caller gets each pick grouped by tab.
        intent.putExtra("params", (Serializable) choiceParams);
        // Sets result code 142 with the picks before the activity closes.
        setResult(142, intent);
        finish();
    }

    private void initListener() {
        tbAddFodder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddFodderActivity.class);
            }
        });
        if (titelAdapter != null) {
            titelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // creatList takes the tab position 0 to 4, and that position's type is
                    // position plus one; e.g. tapping position 2 makes sure params3 exists and
                    // then sets type to "3", so addParams later finds the map it writes to.
                    List<?> data = adapter.getData();
                    creatList(position);
                    type = String.valueOf(((FooderListTitleBean) data.get(position)).getType());
                    // Only the tapped tab keeps its selected flag, so after the redraw exactly one
                    // title is highlighted.
                    for (int i = 0; i < data.size(); i++) {
                        ((FooderListTitleBean) data.get(i)).setSelected(i == position);
                    }
                    titelAdapter.notifyDataSetChanged();
                    if (EmptyUtils.isNotEmpty(status)) {
                        mPresenter.getFooderList(type, status);
                    }
                    // Position 4 is the fifth tab: it shows the swipe list with delete menus plus
                    // the add button, while the other tabs show the plain list and hide the add
                    // button.
                    if (position == 4) {
                        llContentDel.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        tbAddFodder.setVisibility(View.VISIBLE);
                    } else {
                        tbAddFodder.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        llContentDel.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (listAdapter != null) {
            listAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Toggles the row's pick, mirrors it into the current tab's map by position,
                    // then redraws so the check image follows the bean.
                    FooderListBean fooderListBean = (FooderListBean) adapter.getData().get(position);
                    fooderListBean.setSelected(!fooderListBean.isSelected());
                    addParams(fooderListBean, position);
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
        if (swipeAdapter != null) {
            swipeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Same toggle as the plain list, applied to the fifth tab's swipe list.
                    FooderListBean fooderListBean = (FooderListBean) adapter.getData().get(position);
                    fooderListBean.setSelected(!fooderListBean.isSelected());
                    addParams(fooderListBean, position);
                    swipeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Records or clears one pick in the current type's map, keyed by row position, and stores that
     * map under the type in choiceParams. E.g. with type "2", selecting row 3 puts 3 to the bean
     * into params2 and sets "2" to params2 in choiceParams, and deselecting row 3 removes key 3. A
     * type outside "1" to "5" changes nothing.
     */
    private void addParams(FooderListBean fooderListBean, int position) {
        if (EmptyUtils.isEmpty(choiceParams)) {
            choiceParams = new HashMap<>();
        }
        if (EmptyUtils.isNotEmpty(type) && EmptyUtils.isNotEmpty(fooderListBean)) {
            switch (type) {
                case "1":
                    //选中状态时添加到集合
                    if (fooderListBean.isSelected()) {
                        params1.put(position, fooderListBean);
                    } else if (params1.containsKey(position)) {
                        params1.remove(position);
                    }
                    choiceParams.put(type, params1);
                    break;
                case "2":
                    if (fooderListBean.isSelected()) {
                        params2.put(position, fooderListBean);
                    } else if (params2.containsKey(position)) {
                        params2.remove(position);
                    }
                    choiceParams.put(type, params2);
                    break;
                case "3":
                    if (fooderListBean.isSelected()) {
                        params3.put(position, fooderListBean);
                    } else if (params3.containsKey(position)) {
                        params3.remove(position);
                    }
                    choiceParams.put(type, params3);
                    break;
                case "4":
                    if (fooderListBean.isSelected()) {
                        params4.put(position, fooderListBean);
                    } else if (params4.containsKey(position)) {
                        params4.remove(position);
                    }
                    choiceParams.put(type, params4);
                    break;
                case "5":
                    if (fooderListBean.isSelected()) {
                        params5.put(position, fooderListBean);
                    } else if (params5.containsKey(position)) {
                        params5.remove(position);
                    }
                    choiceParams.put(type, params5);
                    break;
            }
        }
    }

    /**
     * Makes sure the per-tab map exists before addParams writes to it: position 0 maps to params1,
     * up to position 4 for params5. A map that EmptyUtils reports empty is replaced by a new one,
     * and a map that holds picks is kept, so picks survive switching tabs.
     */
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
                if (EmptyUtils.isEmpty(params5)) {
                    params5 = new HashMap<>();
                }
                break;
        }
    }

    /**
     * Both item lists share one row layout and one binding method; the swipe list also gets the
     * delete menu creator and its click listener, both set before its adapter.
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
        swipeRecylerview.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        swipeRecylerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        // Titles are laid out horizontally as a row of tabs.
        rlvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titelAdapter);
        // Tabs are filled last, once the title adapter is attached to its view.
        setTitleData();
    }

    /**
     * Shows the feed name, or empty text when there is none, and sets the check image's selected
     * state from the bean, so a reloaded or redrawn row shows the current pick.
     */
    private void setDataForItemLayout(BaseViewHolder baseViewHolder, FooderListBean item) {
        ImageView ivFooderList = baseViewHolder.getView(R.id.iv_item_fooder_list);
        if (EmptyUtils.isNotEmpty(item)) {
            baseViewHolder.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    ivFooderList.setSelected(true);
                } else {
                    ivFooderList.setSelected(false);
                }
            }
        }

    }

    /**
     * Tab types 1 to 5 are in tab order, so tab position p has type p+1; creatList and the
     * position 4 test in the tab listener depend on this order. The first tab starts selected to
     * match the initial type "1".
     */
    private void setTitleData() {
        List<FooderListTitleBean> fooderListTitleBeanList = new ArrayList<>();
        FooderListTitleBean fooderListTitleBean1 = new FooderListTitleBean("粗饲料", 1);
        fooderListTitleBean1.setSelected(true);
        fooderListTitleBeanList.add(fooderListTitleBean1);
        fooderListTitleBeanList.add(new FooderListTitleBean("精饲料", 2));
        fooderListTitleBeanList.add(new FooderListTitleBean("预混料", 3));
        fooderListTitleBeanList.add(new FooderListTitleBean("浓缩料", 4));
        fooderListTitleBeanList.add(new FooderListTitleBean("自定义", 5));
        titelAdapter.setNewData(fooderListTitleBeanList);
    }

    /**
     * Shows the tab title and highlights it by setting the text view's selected state from the
     * bean.
     */
    private void setDataForTitleLayout(BaseViewHolder baseViewHolder, FooderListTitleBean item) {
        TextView tvFooderTitle = baseViewHolder.getView(R.id.tv_item_fooder_title);
        if (EmptyUtils.isNotEmpty(item)) {
            baseViewHolder.setText(R.id.tv_item_fooder_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    tvFooderTitle.setSelected(true);
                } else {
                    tvFooderTitle.setSelected(false);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The first load asks for type "1", the tab preselected at start.
        if (EmptyUtils.isNotEmpty(status)) {
            mPresenter.getFooderList("1", status);
        }
    }

    @Override
    protected FodderListPresenter createPresenter() {
        return new FodderListPresenter(this, this);
    }

    /**
     * Sends the list to the swipe adapter for type "5" and to the plain adapter for any other
     * type, after handlerData has marked the stored picks on it. A missing or empty list puts an
     * empty list into whichever adapter the current type uses.
     */
    @Override
    public void postFooderListSuccess(List<FooderListBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            List<FooderListBean> fooderListBeans = handlerData(data);
            if (EmptyUtils.isNotEmpty(fooderListBeans) && fooderListBeans.size() > 0) {
                if (type.equals("5")) {
                    swipeAdapter.setNewData(fooderListBeans);
                } else {
                    listAdapter.setNewData(fooderListBeans);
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
                swipeAdapter.setNewData(new ArrayList<FooderListBean>());
            } else {
                listAdapter.setNewData(new ArrayList<FooderListBean>());
            }
        }
    }

    @Override
    public void postFooderListError(BaseBean data) {
        // On failure, a toast is shown and the list for the current type is emptied.
        ToastUtils.showCenterToast("加载失败");
        if (type.equals("5")) {
            swipeAdapter.setNewData(new ArrayList<FooderListBean>());
        } else {
            listAdapter.setNewData(new ArrayList<FooderListBean>());
        }
    }

    /**
     * Marks as selected each row whose index equals a key in the current type's map, so picks show
     * again after a reload. E.g. params1 holding keys 0 and 2 with three rows marks rows 0 and 2;
     * a key at or beyond the list size matches no row. Rows are only set selected here and never
     * cleared, and the same list object is returned.
     */
    private List<FooderListBean> handlerData(List<FooderListBean> data) {
        check(); //判断各个集合是否为空
        switch (type) {
            case "1":
                //将集合中的bean按照选中处理
                for (Map.Entry<Integer, FooderListBean> entry : params1.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "2":
                for (Map.Entry<Integer, FooderListBean> entry : params2.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "3":
                for (Map.Entry<Integer, FooderListBean> entry : params3.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "4":
                for (Map.Entry<Integer, FooderListBean> entry : params4.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < data.size(); i++) {
                        if (i == key) {
                            data.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "5":
                for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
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
        if (type.equals("1") && params1.isEmpty())
            return;
        if (type.equals("2") && EmptyUtils.isEmpty(params2)) return;
        if (type.equals("2") && params2.isEmpty())
            return;
        if (type.equals("3") && EmptyUtils.isEmpty(params3)) return;
        if (type.equals("3") && params3.isEmpty())
            return;
        if (type.equals("4") && EmptyUtils.isEmpty(params4)) return;
        if (type.equals("4") && params4.isEmpty())
            return;
        if (type.equals("5") && EmptyUtils.isEmpty(params5)) return;
        if (type.equals("5") && params5.isEmpty())
            return;
    }

    /**
     * 侧滑菜单的创建者
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        // Gives each swipe row one delete item on its right side, as wide as the dp_60 dimension
        // and as tall as the row.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Item的Menu点击。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the opened menu before acting on the click, so the row slides back.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // 菜单点击监听。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (swipeAdapter != null) {
                    // position is the row's adapter position. It is passed to delFodder and comes back in
                    // postDelFodderResultSuccess to remove that same row.
                    FooderListBean fooderListBean = (FooderListBean) swipeAdapter.getData().get(position);
                    mPresenter.delFodder(String.valueOf(fooderListBean.getId()), position);
                }
            }
        }
    };

    @Override
    public void postDelFodderResultSuccess(int position) {
        // Removes the row at the position sent with the delete request; the list is not refetched.
        // The pick for the removed row is dropped and keys in params5 above it shift down by one.
        if (EmptyUtils.isNotEmpty(swipeAdapter) && EmptyUtils.isNotEmpty(position)) {
            swipeAdapter.remove(position);
            if (params5 != null) {
                // E.g. deleting row 1 while picks sit at 0, 1 and 3 leaves picks at 0 and 2: the
                // pick at 1 is dropped and the one at 3 moves down to 2. A new map is built first
                // because params5's keys can't be changed while it is being iterated.
                Map<Integer, FooderListBean> shifted = new HashMap<>();
                for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                    int key = entry.getKey();
                    if (key != position) {
                        shifted.put(key > position ? key - 1 : key, entry.getValue());
                    }
                }
                params5.clear();
                params5.putAll(shifted);
            }
        }
    }

    /**
     * A failed delete leaves the row and the picks as they were.
     */
    @Override
    public void postDelFodderResultError(BaseBean data) {

    }

    /**
     * EventBus calls this on the main thread for each posted FodderEvent; it requests the type "5"
     * list again when status is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(FodderEvent fodderEvent) {
        if (EmptyUtils.isNotEmpty(fodderEvent) && EmptyUtils.isNotEmpty(status)) {
            mPresenter.getFooderList("5", status);
        }
    }
}
