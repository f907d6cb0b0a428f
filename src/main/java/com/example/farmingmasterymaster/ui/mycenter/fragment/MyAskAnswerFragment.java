/*
 * Shows the signed-in user's answers as a paged, swipe-to-delete list with pull-to-refresh and
 * load-more. initView wraps llContent in a LoadSir service, builds the adapter and then attaches
 * listeners. initData, onRefresh and onLoadMore all ask the presenter for a page using the
 * inherited pageNum. Results come back through postAnswerListSuccess and postAnswerListError,
 * which stop both spinners, update loadMore, and replace, append or swap in the empty or error
 * view. A swipe delete sends the item's uid and position to the presenter, and
 * postDelAskResultSuccess removes that row.
 */
package com.example.farmingmasterymaster.ui.mycenter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAnswerOrQuestionBean;
import com.example.farmingmasterymaster.bean.MyQuestionBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAskFragmentView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyAskFragmentPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The presenter is created with this fragment as both its view and its context argument, so list
 * and delete results arrive on the callbacks below.
 */
public class MyAskAnswerFragment extends MvpLazyFragment<MyAskFragmentView, MyAskFragmentPresenter>
  implements MyAskFragmentView, OnRefreshLoadMoreListener {


  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.recyclerView)
  SwipeRecyclerView recyclerView;
  /**
   * Switches llContent between the loaded list, EmptyCallback and ErrorCallback. It is created in
   * initView, so every result callback needs initView to have run first.
   */
  private LoadService loadSir;
  /**
   * Cleared when the current page equals the last page or when a page comes back empty, and reset
   * to true only by onRefresh; onLoadMore reads it before asking for another page.
   */
  private boolean loadMore = true;
  /**
   * Raw-typed, but it holds only MyAnswerOrQuestionBean.DataBean rows, which is why the click and
   * menu handlers cast items to that type.
   */
  private BaseQuickAdapter adapter;

  public static MyAskAnswerFragment newInstance() {
    return new MyAskAnswerFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_ask_answer;
  }

  @Override
  protected MyAskFragmentPresenter createPresent() {
    return new MyAskFragmentPresenter(this, this);
  }

  @Override
  protected int getTitleBarId() {
    return 0;
  }

  @Override
  protected void initView() {

    // onReload is empty, so tapping the empty or error view sends no new request; only
    // pull-to-refresh reloads.
    loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {

      }
    });

    smartRefresh.setOnRefreshLoadMoreListener(this);
    initRecylerView();

    // Must come after initRecylerView, because initListener dereferences adapter.
    initListener();

  }

  private void initListener() {
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyAnswerOrQuestionBean.DataBean dataBean = (MyAnswerOrQuestionBean.DataBean) adapter.getData().get(position);
        // Status 1 always opens the reward detail screen. Status 2 opens it only when the price is
        // above zero, so status 2 with price 0 opens QAIllnessEventDetailActivity instead. Any
        // other status, or none, does nothing. The id always travels as a String extra named "id".
        if (EmptyUtils.isNotEmpty(dataBean.getStatus())) {
          switch (dataBean.getStatus()) {
            case 1:
              Intent intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
              intent.putExtra("id", String.valueOf(dataBean.getId()));
              startActivity(intent);
              break;
            case 2:
              if (EmptyUtils.isNotEmpty(dataBean.getPrice()) && dataBean.getPrice() > 0) {
                Intent intentReward = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                intentReward.putExtra("id", String.valueOf(dataBean.getId()));//问题id
                startActivity(intentReward);
              } else {
                Intent intent1 = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                intent1.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent1);
              }
              break;
          }
        }

      }
    });
  }

  private void initRecylerView() {
    adapter = new BaseQuickAdapter<MyAnswerOrQuestionBean.DataBean, BaseViewHolder>(R.layout.main_item_askanswer1) {

      @Override
      protected void convert(BaseViewHolder holder, MyAnswerOrQuestionBean.DataBean item) {

        // Every bind goes through setDataForItemLayout, so each recycled row is reset from its own
        // item.
        setDataForItemLayout(holder, item);

      }

    };
    adapter.addChildClickViewIds(R.id.tv_main_main_recomment);

    // 为RecyclerView的Item的Menu点击设置监听器。
    recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
    // 为RecyclerView设置监听器，创建出Item菜单后会回调这个参数。
    recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    // Adds a bg_ebebeb divider between rows.
    recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb), 10, 10));
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  private void setDataForItemLayout(BaseViewHolder holder, MyAnswerOrQuestionBean.DataBean item) {

    // Looked up before the null check so that both Glide branches below can reach the avatar view.
    CircleImageView civAvater = holder.getView(R.id.iv_mian_item_avaral);
    if (EmptyUtils.isNotEmpty(item)) {

      // A non-empty type gets a trailing colon, so a type "X" shows as "X:". An empty type shows
      // nothing.
      holder.setText(R.id.tv_main_item_ask_title, EmptyUtils.isEmpty(item.getType()) ? "" : item.getType() + ":");
      holder.setText(R.id.tv_main_item_ask_title_normal, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
      // The separators are always added, so a row with only a province shows as "Province--" and a
      // row with no location parts shows "--".
      holder.setText(R.id.tv_main_item_location, (EmptyUtils.isEmpty(item.getSheng()) ? "" : item.getSheng()) + "-" +
        (EmptyUtils.isEmpty(item.getCity()) ? "" : item.getCity()) + "-" + (EmptyUtils.isEmpty(item.getQu()) ? "" : item.getQu()));

      holder.setText(R.id.tv_main_item_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());


      // Clearing the image when there is no picture stops a recycled holder from keeping the
      // previous row's avatar.
      if (EmptyUtils.isNotEmpty(item.getPic())) {
        Glide.with(this).load(item.getPic()).into(civAvater);
      } else {
        Glide.with(this).clear(civAvater);
      }

      // The money row shows only for a positive price. A price of 0 or none hides it, so the "0"
      // fallback inside this branch is never reached.
      if (EmptyUtils.isNotEmpty(item.getPrice()) && item.getPrice() > 0) {
        holder.setVisible(R.id.ll_money, true);
        holder.setText(R.id.tv_money, EmptyUtils.isEmpty(item.getPrice()) ? "0" : String.valueOf(item.getPrice()));
      } else {
        holder.setGone(R.id.ll_money, true);
      }

      holder.setText(R.id.iv_mian_item_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
      holder.setText(R.id.tv_main_item_reply_num, EmptyUtils.isEmpty(item.getSum()) ? "" : String.valueOf(item.getSum()));
      // Hidden on every bind, even though a child click is registered for it in initRecylerView.
      holder.setGone(R.id.tv_main_main_recomment, true);

      // With status 1 or no status, the reply shows diagnosis plus treatment when both are
      // present, only the answer text when just the title is present, and nothing otherwise. With
      // status 2, only the answer text is ever shown.
      if (EmptyUtils.isNotEmpty(item.getPing())) {

        if (EmptyUtils.isNotEmpty(item.getStatus())) {
          // The switch has no default, so a status other than 1 or 2 leaves both reply views with
          // whatever visibility and text the holder last had.
          switch (item.getStatus()) {
            case 1:
              if (EmptyUtils.isNotEmpty(item.getPing().getTitle()) && EmptyUtils.isNotEmpty(item.getPing().getCure())) {
                holder.setVisible(R.id.tv_ask_title, true);
                holder.setVisible(R.id.tv_ask_content, true);

                holder.setText(R.id.tv_ask_title, "初步诊断:" + item.getPing().getTitle());
                holder.setText(R.id.tv_ask_content, "治疗方案:" + item.getPing().getCure());

              } else if (EmptyUtils.isNotEmpty(item.getPing().getTitle())) {
                holder.setVisible(R.id.tv_ask_title, true);
                holder.setGone(R.id.tv_ask_content, true);
                holder.setText(R.id.tv_ask_title, "回答内容:" + item.getPing().getTitle());

              } else {
                holder.setGone(R.id.tv_ask_title, true);
                holder.setGone(R.id.tv_ask_content, true);
              }

              break;
            case 2:
              // With an empty title under status 2, both reply views are hidden.
              if (EmptyUtils.isNotEmpty(item.getPing().getTitle())) {
                holder.setVisible(R.id.tv_ask_title, true);
                holder.setGone(R.id.tv_ask_content, true);
                holder.setText(R.id.tv_ask_title, "回答内容:" + item.getPing().getTitle());

              } else {
                holder.setGone(R.id.tv_ask_title, true);
                holder.setGone(R.id.tv_ask_content, true);
              }

              break;
          }
        } else {
          if (EmptyUtils.isNotEmpty(item.getPing().getTitle()) && EmptyUtils.isNotEmpty(item.getPing().getCure())) {
            holder.setVisible(R.id.tv_ask_title, true);
            holder.setVisible(R.id.tv_ask_content, true);

            holder.setText(R.id.tv_ask_title, "初步诊断:" + item.getPing().getTitle());
            holder.setText(R.id.tv_ask_content, "治疗方案:" + item.getPing().getCure());

          } else if (EmptyUtils.isNotEmpty(item.getPing().getTitle())) {
            holder.setVisible(R.id.tv_ask_title, true);
            holder.setGone(R.id.tv_ask_content, true);
            holder.setText(R.id.tv_ask_title, "回答内容:" + item.getPing().getTitle());

          } else {
            holder.setGone(R.id.tv_ask_title, true);
            holder.setGone(R.id.tv_ask_content, true);
          }
        }

      } else {
        // With no reply object at all, both reply lines are hidden, whatever the status.
        holder.setGone(R.id.tv_ask_title, true);
        holder.setGone(R.id.tv_ask_content, true);
      }

    }
  }

  @Override
  protected void initData() {
    // Lazy first load. The same first argument, "2", is also sent by onLoadMore and onRefresh.
    mPresenter.getAnswerList(String.valueOf(2), String.valueOf(pageNum));
  }

  @Override
  public void postDelAskResultError(BaseBean baseBean) {

    if (EmptyUtils.isNotEmpty(baseBean)) {
      // Code 401 wipes stored login data and opens the login screen. Any other code only shows its
      // message as a toast.
      if (baseBean.getCode() == 401) {
        SpUtils.clear();//清除本地登录信息
        startActivity(LoginActivity.class);//登录过期跳转登录
      } else {
        ToastUtils.showCenterToast(baseBean.getMsg());
      }
    }
  }

  @Override
  public void postDelAskResultSuccess(int positon) {
    ToastUtils.showCenterToast("删除我的回答成功");
    // Removes the row at the position handed back by the presenter, so the list shrinks without a
    // reload.
    if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isNotEmpty(positon)) {
      adapter.remove(positon);
    }
  }


  /**
   * Builds a single delete item on the right side of each row, dp_60 wide and as tall as the row.
   */
  SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
      int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);

      // 文字属性设置。
      SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
        .setBackground(R.color.color_ff6215)
        .setText("删除")  // 文字，还可以设置文字颜色，大小等。。。
        .setTextColor(Color.WHITE) // 文字颜色。
        .setWidth(width)
        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。


    }
  };
  private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
      // The menu is closed before the delete request, so the row slides back whether or not the
      // delete succeeds.
      menuBridge.closeMenu();

      int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
      menuBridge.getPosition();
      // Only right-side menu taps act, and the right menu holds only the delete item.
      if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
        if (null != adapter) {
          MyAnswerOrQuestionBean.DataBean item = (MyAnswerOrQuestionBean.DataBean) adapter.getData().get(position);
          // The item's uid and its adapter position go to the presenter. The position is what a
          // success callback needs in order to remove the right row.
          mPresenter.delMyAnswer(String.valueOf(item.getUid()), position);
        }
      }
    }
  };

  @Override
  public void postListSuccess(MyQuestionBean myQuestionBean) {

  }

  @Override
  public void postListError(BaseBean baseBean) {

  }


  @Override
  public void postAnswerListSuccess(MyAnswerOrQuestionBean answerBean) {
    // Both spinners are stopped first, because either a refresh or a load-more may have started
    // this request.
    clearRefreshAndLoadMoreState();
    loadSir.showSuccess();
    // Paging state comes from the server's counters. With current 3 and last 3, loadMore becomes
    // false. With 2 and 5 it stays true. If current is above last, it is left as it was.
    if (EmptyUtils.isNotEmpty(answerBean) && EmptyUtils.isNotEmpty(answerBean.getCurrent_page())
      && EmptyUtils.isNotEmpty(answerBean.getLast_page())) {
      if (Integer.valueOf(answerBean.getCurrent_page()).equals(Integer.valueOf(answerBean.getLast_page()))) {

        loadMore = false;
      } else if (Integer.valueOf(answerBean.getCurrent_page()) < Integer.valueOf(answerBean.getLast_page())) {
        loadMore = true;
      }
    }

    if (EmptyUtils.isNotEmpty(answerBean) && EmptyUtils.isNotEmpty(answerBean.getData())) {

      if (answerBean.getData().size() > 0) {

        // Page 1 replaces the list, so a refresh drops old rows. Later pages are appended.
        if (pageNum == 1) {
          adapter.setNewData(answerBean.getData());
        } else {
          adapter.addData(answerBean.getData());
        }
      } else {

        // An empty first page shows the empty view. An empty later page keeps the loaded rows and
        // only stops further load-more.
        if (pageNum == 1) {
          loadSir.showCallback(EmptyCallback.class);
        }
        loadMore = false;
      }

    } else {

      // A null response or a null data list is handled the same way as an empty page.
      if (pageNum == 1) {
        loadSir.showCallback(EmptyCallback.class);
      }
      loadMore = false;
    }

  }

  @Override
  public void postAnswerListError(BaseBean baseBean) {
    // A 401 clears stored login data and opens login instead of showing the error view. A failed
    // later page keeps the loaded rows and steps pageNum back so it is requested again.
    clearRefreshAndLoadMoreState();
    if (EmptyUtils.isNotEmpty(baseBean)) {
      if (baseBean.getCode() == 401) {
        SpUtils.clear();//清除本地登录信息
        startActivity(LoginActivity.class);//登录过期跳转登录
      } else {
        if (pageNum > 1) {
          // If page 3 fails, pageNum drops back to 2, so the next load-more asks for page 3 again,
          // and the rows already shown stay.
          pageNum--;
        } else {
          loadSir.showCallback(ErrorCallback.class);
        }
        ToastUtils.showCenterToast(baseBean.getMsg());
      }
    }
  }

  @Override
  public void postDelAnswerResultSuccess(int position) {

  }

  @Override
  public void postDelAnswerResultError(BaseBean baseBean) {

  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // When no pages remain, the load-more spinner is simply stopped so it does not keep spinning.
    if (loadMore) {
      nextPage();
      mPresenter.getAnswerList(String.valueOf(2), String.valueOf(pageNum));
    } else {
      clearRefreshAndLoadMoreState();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // loadMore is reset before the page counter is cleared and page one is requested, so load-more
    // works again after a refresh even once the last page had been reached.
    loadMore = true;
    pageNumClear();
    mPresenter.getAnswerList(String.valueOf(2), String.valueOf(pageNum));
  }

  /**
   * 清除刷新和加载更多的loading
   */
  private void clearRefreshAndLoadMoreState() {

    // smartRefresh is set to null by the binding's unbind, so a response arriving after the views
    // are gone skips this step instead of crashing.
    if (null != smartRefresh) {
      smartRefresh.finishLoadMore();
      smartRefresh.finishRefresh();
    }
  }
}
