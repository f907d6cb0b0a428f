/*
 * Shows a bottom sheet for picking fodders by category: a row of six category tabs, a grouped
 * plain list for every category except "5", and a swipe list with a 删除 menu for category "5".
 * setData takes the rows for the current type and marks the rows already picked, using that type's
 * map. Picks live in six maps keyed by row position, and choiceParams groups them under the keys
 * "1" to "6". The right title button passes choiceParams to choiceData once at least one pick
 * exists. Deletes go out through postDelItem; delPosition removes the row and renumbers the
 * category "5" picks.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.FodderMultiBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.FooderListTitleBean;
import com.example.farmingmasterymaster.ui.analysis.activity.AddFodderActivity;
import com.example.farmingmasterymaster.ui.home.adapter.FodderAdapter;
import com.example.farmingmasterymaster.utils.DisplayUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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
 * Call showDialog rather than show() to get the bottom-anchored window at full width and three
 * fifths of the display height. Plain show() keeps the theme's size.
 */
public class Fodder1ListDialog extends Dialog {

    private Context mContext;

    private RecyclerView rlvTitle;

    private RecyclerView recyclerView;

    private OnClickListener onClickListener;

    private FodderAdapter listAdapter;

    private BaseQuickAdapter swipeAdapter;

    /**
     * The current category key, "1" to "6", matching the FooderListTitleBean types. It starts at
     * "1", the first tab, and decides which params map handlerData and addParams use.
     */
    private String type = "1";

    /**
     * Adapter for the six category tabs. The selected flag on each tab bean marks the chosen tab.
     */
    private BaseQuickAdapter titelAdapter;
    /**
     * params1 to params6 map a row's position in the current list to the bean picked there, one
     * map per category key. handlerData marks rows by index from these keys, so a key points at a
     * row only while the list keeps the same order.
     */
    private Map<Integer, FooderListBean> params1;
    private Map<Integer, FooderListBean> params2;
    private Map<Integer, FooderListBean> params3;
    private Map<Integer, FooderListBean> params4;
    private Map<Integer, FooderListBean> params5;
    private Map<Integer, FooderListBean> params6;
    /**
     * Maps each category key to that category's params map. The right title button hands this
     * whole map to choiceData.
     */
    private Map<String, Map> choiceParams;

    private String status;

    /**
     * init runs here and again in onCreate, and each run inflates a new layout and creates new
     * adapters. The fields end up pointing at the views that onCreate installs as content.
     */
    public Fodder1ListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs when the dialog is first created. Maps handed to setChoiceParams before that
        // point are kept; only the missing ones are created here as empty maps.
        if (choiceParams == null) choiceParams = new HashMap<>();
        if (params1 == null) params1 = new HashMap<>();
        if (params2 == null) params2 = new HashMap<>();
        if (params3 == null) params3 = new HashMap<>();
        if (params4 == null) params4 = new HashMap<>();
        if (params5 == null) params5 = new HashMap<>();
        if (params6 == null) params6 = new HashMap<>();
        // A touch outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
        setContentView(init());
        // Highlights the tab matching the stored type on the newly built tabs, so a type set
        // before the first show is reflected.
        setType(type);
    }

    private void changeTitle(int type) {
        if(titelAdapter==null||titelAdapter.getData()==null||titelAdapter.getData().size()<=0){
            return;
        }
        List<FooderListTitleBean> data = titelAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if(type == data.get(i).getType()) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        if(EmptyUtils.isNotEmpty(onClickListener)) {
            onClickListener.postData(String.valueOf(type));
        }
        titelAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates a new content view, wires its lists and listeners, and returns it. The caller
     * decides whether it becomes the dialog's content.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_add_fodder1, null);
        initRecylerView(view);
        return view;
    }

    private void initRecylerView(View view) {
        TitleBar titleBar = view.findViewById(R.id.tb_fodder_list);
        rlvTitle = view.findViewById(R.id.rlv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout ll_content = view.findViewById(R.id.ll_content);
        TextView tb_add_fodder = view.findViewById(R.id.tb_add_fodder);
        SwipeRecyclerView swipe_recylerview = view.findViewById(R.id.swipe_recylerview);
        LinearLayout ll_content_del = view.findViewById(R.id.ll_content_del);

        titelAdapter = new BaseQuickAdapter<FooderListTitleBean, BaseViewHolder>(R.layout.item_analysis_fooder_list_title) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, FooderListTitleBean item) {
                setDataForTitleLayout(baseViewHolder, item);
            }
        };

        // Starts empty; setData fills it for every type except "5".
        listAdapter = new FodderAdapter(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        // The custom tab's own fodders get the 删除 swipe menu. The creator must be set before the
        // adapter.
        swipeAdapter = new BaseQuickAdapter<FooderListBean, BaseViewHolder>(R.layout.item_analysis_fooder_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, FooderListBean item) {
                setDataForItemLayout(baseViewHolder, item);
            }
        };
        swipe_recylerview.setSwipeMenuCreator(mSwipeMenuCreator);
        // Menu taps go to mMenuItemClickListener, which reports the delete instead of removing the
        // row itself.
        swipe_recylerview.setOnItemMenuClickListener(mMenuItemClickListener);
        swipe_recylerview.setAdapter(swipeAdapter);
        // The tabs scroll horizontally in a single row.
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titelAdapter);
        // Fills the tabs in the order 1, 2, 3, 4, 6, 5, which puts the custom tab at position 5.
        setTitleData();
        tb_add_fodder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddFodderActivity from the dialog's context without dismissing the dialog.
                Intent intent = new Intent(getContext(), AddFodderActivity.class);
                getContext().startActivity(intent);
            }
        });
        // A tab tap updates type, re-highlights the tabs, reports the new type, then switches the
        // visible list. Example: tapping 添加剂 at position 4 sets type "6" and shows the plain list.
        // Tapping 自定义 at position 5 sets type "5" and shows the swipe list and the add button.
        titelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FooderListTitleBean> data = adapter.getData();
                type = String.valueOf(data.get(position).getType());
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                titelAdapter.notifyDataSetChanged();

                // This is reported after type is updated, so a listener that calls setData right
                // away has its rows routed by the new type.
                if (EmptyUtils.isNotEmpty(onClickListener)) {
                    onClickListener.postData(type);
                }
                // The check uses position, not type; it matches category "5" only because
                // setTitleData puts the custom tab at position 5.
                if(position == 5){
                    ll_content_del.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                    tb_add_fodder.setVisibility(View.VISIBLE);
                }else{
                    tb_add_fodder.setVisibility(View.GONE);
                    ll_content.setVisibility(View.VISIBLE);
                    ll_content_del.setVisibility(View.GONE);
                }
            }
        });
        if(listAdapter != null){
            listAdapter.setOnSubItemClickListener(new FodderAdapter.OnSubItemClickListener() {
                @Override
                public void onSubItemClickListener(int position, FooderListBean bean) {
                    // addParams reads bean.isSelected() to decide between storing and removing the
                    // pick, so the bean must already hold its new state when this fires.
                    addParams(bean, position);
                    // Redraws every row so the changed check marks show.
                    listAdapter.notifyDataSetChanged();
                }

                @Override
                public void onSumItemDelListener(int position, FooderListBean bean, BaseQuickAdapter adapter) {
                    // Removing the row is left to the listener, which can pass the same position
                    // and adapter to delPosition.
                    if(onClickListener != null){
                        onClickListener.postDelItem(String.valueOf(bean.getId()), position, adapter);
                    }
                }
            });
        }
        // The left button closes without reporting picks; the right button reports them.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                dismiss();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // A category key stays in choiceParams once any item in it was touched, even if
                // every item was later deselected. So this check also looks at the inner maps.
                if (choiceParams.isEmpty() || isChoiceEmpty()) {
                    ToastUtils.showCenterToast("请先选择饲料");
                    return;
                }
                if(onClickListener != null){
                    onClickListener.choiceData(choiceParams, Fodder1ListDialog.this);
                }

            }
        });

    }

    /**
     * Passes the event on as usual but always reports it as handled, whatever the child views
     * returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Returns true when every category map is null or empty, and also when choiceParams has no
     * entries at all.
     */
    private boolean isChoiceEmpty() {
        for (Map map : choiceParams.values()) {
            if (map != null && !map.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Keeps the caller's map and its inner maps by reference, so later picks made through
     * addParams are written straight into them. Only the keys "1" to "6" replace a params field;
     * any other key stays in choiceParams but is never updated. A null or empty argument still
     * replaces choiceParams.
     */
    public void setChoiceParams(Map<String, Map> params) {
        if(EmptyUtils.isNotEmpty(params)) {
            if (params.containsKey("1")) {
                params1 = params.get("1");
                LogUtils.e("params1不为空");
            }
            if (params.containsKey("2")) {
                params2 = params.get("2");
                LogUtils.e("params2不为空");
            }
            if (params.containsKey("3")) {
                params3 = params.get("3");
                LogUtils.e("params3不为空");
            }
            if (params.containsKey("4")) {
                params4 = params.get("4");
                LogUtils.e("params4不为空");
            }
            if (params.containsKey("5")) {
                params5 = params.get("5");
                LogUtils.e("params5不为空");
            }
            if (params.containsKey("6")) {
                params6 = params.get("6");
                LogUtils.e("params6不为空");
            }
        }
        this.choiceParams = params;
    }

    /**
     * Stores the key and, once the tabs exist, highlights the matching tab. String.valueOf turns
     * null into "null", and Integer.valueOf throws NumberFormatException for any non-numeric key.
     * Unlike a tab tap, this neither calls postData nor switches between the plain and swipe
     * lists.
     */
    public void setType(String type) {
        this.type = String.valueOf(type);
        if(EmptyUtils.isNotEmpty(titelAdapter)&&EmptyUtils.isNotEmpty(titelAdapter.getData())&&titelAdapter.getData().size()>0) {
            List<FooderListTitleBean> data = titelAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // The int is compared with the boxed Integer, which unboxes it, so this is a
                // numeric match rather than a reference match.
                if(data.get(i).getType() == Integer.valueOf(type)) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
            titelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing on null or empty input. Otherwise it marks the given beans as selected, in
     * place, from the current category's map and shows them: type "5" (the custom tab) in the
     * swipe list, every other type in the plain list.
     */
    public void setData(List<FooderListBean> dataSource) {
        if (EmptyUtils.isNotEmpty(dataSource)) {
            if(dataSource.size()>0){
                // Rows are routed by the current type, so setType or a tab tap must happen before
                // setData for them to land in the right list.
                if (type.equals("5")) {
                    swipeAdapter.setNewData(handlerData(dataSource));
                } else {
                    listAdapter.setNewData(getMultiData(dataSource));
                }
            }
        }
    }

    /**
     * Wraps the marked beans as one plain-list group (item type 1) for FodderAdapter.
     */
    private List<FodderMultiBean> getMultiData(List<FooderListBean> dataSource) {
        List<FodderMultiBean> multiData = new ArrayList<>();
        multiData.add(new FodderMultiBean(handlerData(dataSource), 1));
        return multiData;
    }

    public interface OnClickListener {
        /**
         * Receives the category-to-picks map together with this dialog, so the receiver can
         * dismiss it.
         */
        void choiceData(Map<String, Map> data, Dialog dialog);

        /**
         * Receives the newly chosen category key after a tab tap.
         */
        void postData(String type);

        /**
         * Receives the row's id as text, its position and the adapter holding it, which is what
         * delPosition needs.
         */
        void postDelItem(String id, int position, BaseQuickAdapter adapter);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Does nothing when the adapter is null or has no rows. Otherwise it removes the row at the
     * given position, drops its pick from params5 and shifts the later keys down by one.
     */
    public void delPosition(int position, BaseQuickAdapter adapter) {
        if(EmptyUtils.isNotEmpty(adapter)&&EmptyUtils.isNotEmpty(adapter.getData())&&adapter.getData().size()>0) {
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            if (params5 != null) {
                // Renumbers the picks so their keys keep matching row positions. Example: picks
                // {0, 2, 4} with row 2 deleted become {0, 3}; 0 stays, 2 is dropped and 4 moves to
                // 3.
                Map<Integer, FooderListBean> shifted = new HashMap<>();
                for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                    if (entry.getKey() < position) {
                        shifted.put(entry.getKey(), entry.getValue());
                    } else if (entry.getKey() > position) {
                        shifted.put(entry.getKey() - 1, entry.getValue());
                    }
                }
                // The map is cleared and refilled in place rather than replaced, so choiceParams
                // and any caller holding params5 see the new keys.
                params5.clear();
                params5.putAll(shifted);
            }
        }
    }

    /**
     * Marks, in place, each bean whose index is a key in the current type's map, and returns the
     * same list. Keys past the end match nothing, and no bean is unselected here. Example: with
     * params1 holding keys 0 and 3 and five beans, beans 0 and 3 become selected and a key 7 is
     * ignored. An unknown type returns the list unchanged.
     */
    private List<FooderListBean> handlerData(List<FooderListBean> dataSource) {
        check();
        switch (type) {
            case "1":
                LogUtils.e("类型为1");
                if (EmptyUtils.isEmpty(params1))
                    return dataSource;

                for (Map.Entry<Integer, FooderListBean> entry : params1.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == key) {
                            dataSource.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "2":
                LogUtils.e("类型为2params2是否为空" + EmptyUtils.isEmpty(params2));
                if (EmptyUtils.isEmpty(params2))
                    if (params2.isEmpty()) {
                        return dataSource;
                    }

                for (Map.Entry<Integer, FooderListBean> entry : params2.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == key) {
                            dataSource.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "3":
                LogUtils.e("类型为3");
                if (EmptyUtils.isEmpty(params3))
                    return dataSource;

                for (Map.Entry<Integer, FooderListBean> entry : params3.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == key) {
                            dataSource.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "4":
                LogUtils.e("类型为4");
                if (EmptyUtils.isEmpty(params4))
                    return dataSource;

                for (Map.Entry<Integer, FooderListBean> entry : params4.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == key) {
                            dataSource.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "5":
                LogUtils.e("类型为5");
                if (EmptyUtils.isEmpty(params5))
                    return dataSource;

                for (Map.Entry<Integer, FooderListBean> entry : params5.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == key) {
                            dataSource.get(i).setSelected(true);
                        }
                    }
                }
                break;
            case "6":
                LogUtils.e("类型为6");
                if (EmptyUtils.isEmpty(params6))
                    return dataSource;

                for (Map.Entry<Integer, FooderListBean> entry : params6.entrySet()) {
                    Integer key = entry.getKey();
                    for (int i = 0; i < dataSource.size(); i++) {
                        if (i == key) {
                            dataSource.get(i).setSelected(true);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return dataSource;
    }

    private void check() {
        if(EmptyUtils.isEmpty(this.type)) return;
        if(type.equals("1")&&EmptyUtils.isEmpty(params1))
            return;
        if(type.equals("1")&&params1.isEmpty())
            return;
        if(type.equals("2")&&EmptyUtils.isEmpty(params2))
            return;
        if(type.equals("2")&&params2.isEmpty())
            return ;
        if(type.equals("3")&&EmptyUtils.isEmpty(params3))
            return ;
        if(type.equals("3")&&params3.isEmpty())
            return ;
        if(type.equals("4")&&EmptyUtils.isEmpty(params4))
            return ;
        if(type.equals("4")&&params4.isEmpty())
            return ;
        if(type.equals("5")&&EmptyUtils.isEmpty(params5))
            return ;
        if(type.equals("5")&&params5.isEmpty())
            return ;
        if(type.equals("6")&&EmptyUtils.isEmpty(params6))
            return ;
        if(type.equals("6")&&params6.isEmpty())
            return ;
    }

    /**
     * Does nothing while the dialog is already showing. Sizing happens after show(), once the
     * window exists, then sets full width and three fifths of the display height. Example: a 2000
     * px display gives 2000 * 3 / 5 = 1200 px; multiplying first means only the final division
     * truncates.
     */
    public void showDialog() {
        if(!isShowing()) {
            show();

            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.getDisplayHeight(mContext) * 3/5;
            //覆盖属性
            getWindow().setAttributes(params);
            // Anchors the window to the bottom edge of the screen.
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Each tab carries its category key, which is not its position: 添加剂 carries 6 at position 4,
     * and 自定义 carries 5 at position 5.
     */
    private void setTitleData() {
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
     * Binds a custom-category row: the name, blank when empty, and the check icon's selected state
     * taken from the bean.
     */
    private void setDataForItemLayout(BaseViewHolder baseViewHolder, FooderListBean item) {
        ImageView checkBox = baseViewHolder.getView(R.id.iv_item_fooder_list);
        if (EmptyUtils.isNotEmpty(item)) {
            baseViewHolder.setText(R.id.tv_item_fooder_list_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    checkBox.setSelected(true);
                } else {
                    checkBox.setSelected(false);
                }
            }
        }

    }

    /**
     * Binds a tab: the title, blank when empty, and the text view's selected state taken from the
     * bean.
     */
    private void setDataForTitleLayout(BaseViewHolder baseViewHolder, FooderListTitleBean item) {
        TextView textView = baseViewHolder.getView(R.id.tv_item_fooder_title);
        if (EmptyUtils.isNotEmpty(item)) {
            baseViewHolder.setText(R.id.tv_item_fooder_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        }

    }

    /**
     * Stores or removes the pick at position in the current type's map, then puts that map into
     * choiceParams under the type key. Example: with type "3", selecting row 2 puts 2 → bean into
     * params3 and sets choiceParams "3" to params3. Deselecting it later removes key 2 but leaves
     * the "3" entry, now empty. The params maps are created in onCreate, so this relies on the
     * dialog having been created.
     */
    private void addParams(FooderListBean bean, int position) {
        // A missing choiceParams is replaced with a new map before any pick is stored.
        if (EmptyUtils.isEmpty(choiceParams)) choiceParams = new HashMap<>();
        if (EmptyUtils.isNotEmpty(this.type)) {
            if(EmptyUtils.isNotEmpty(bean)) {
                switch (this.type) {
                    case "1":
                        if(bean.isSelected()){
                            params1.put(position, bean);
                        } else {
                            if(params1.containsKey(position)) {
                                params1.remove(position);
                            }
                        }
                        choiceParams.put(this.type, params1);
                        break;
                    case "2":
                        if(bean.isSelected()){
                            params2.put(position, bean);
                        } else {
                            if(params2.containsKey(position)) {
                                params2.remove(position);
                            }
                        }
                        choiceParams.put(this.type, params2);
                        break;
                    case "3":
                        if(bean.isSelected()){
                            params3.put(position, bean);
                        } else {
                            if(params3.containsKey(position)) {
                                params3.remove(position);
                            }
                        }
                        choiceParams.put(this.type, params3);
                        break;
                    case "4":
                        if(bean.isSelected()){
                            params4.put(position, bean);
                        } else {
                            if(params4.containsKey(position)) {
                                params4.remove(position);
                            }
                        }
                        choiceParams.put(this.type, params4);
                        break;
                    case "5":
                        if(bean.isSelected()){
                            params5.put(position, bean);
                        } else {
                            if(params5.containsKey(position)) {
                                params5.remove(position);
                            }
                        }
                        choiceParams.put(this.type, params5);
                        break;
                    case "6":
                        if(bean.isSelected()){
                            params6.put(position, bean);
                        } else {
                            if(params6.containsKey(position)) {
                                params6.remove(position);
                            }
                        }
                        choiceParams.put(this.type, params6);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Gives each row one right-side 删除 item, sized by the dp_60 dimension and as tall as the row.
     * The left menu stays empty, and viewType is not used.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // getDimensionPixelOffset converts the dimension to a whole number of pixels.
            int width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_60);

            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackground(R.color.color_ff6215) // 背景。
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width) // 宽度。
                    .setHeight(height); // 高度
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

        }
    };

    /**
     * Reports the row's id, position and the swipe list's adapter, so the receiver can call
     * delPosition with them.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the menu first, so the row slides back before the listener acts.
            menuBridge.closeMenu();
            // Only the right-side menu is handled, and nothing happens when no listener is set.
            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION && onClickListener != null) {
                // adapterPosition indexes the swipe adapter's data, which holds FooderListBean
                // rows.
                FooderListBean bean = (FooderListBean) swipeAdapter.getData().get(adapterPosition);
                onClickListener.postDelItem(String.valueOf(bean.getId()), adapterPosition, swipeAdapter);
            }
        }
    };
}
