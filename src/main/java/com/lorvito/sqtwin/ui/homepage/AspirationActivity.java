/*
 * Lets the user pick majors of interest. On start it asks the presenter for the user's saved
 * interest, using the gid and the majorstamp from the intent, and showVolunteerInterest loads the
 * returned majors into majorAdapter. A pager holds a recommend tab and a search tab, which report
 * picks through the callback methods; these, and the sheet's remove action, all go through
 * updateSelectedMajor. That method resyncs selectedMajors from the adapter, pushes the list to
 * both fragments, and refreshes the counter, the next button and the sheet height. Next sends the
 * picks, with their order as rank, to the presenter, and a successful save opens
 * AspirationTwoActivity.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.FilterBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorInfo;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.bean.VolunteerInterestInfo;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationContract;
import com.lorvito.sqtwin.ui.homepage.fragment.RecommendTabAspirationFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SearchTabAspirationFragment;
import com.lorvito.sqtwin.ui.homepage.model.AspirationModel;
import com.lorvito.sqtwin.ui.homepage.presenter.AspirationPresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.ViewPagerForAspiration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class AspirationActivity extends BaseActivity<AspirationPresenter, AspirationModel> implements
    AspirationContract.View, RecommendTabAspirationFragment.AspirationCallback,
    SearchTabAspirationFragment.MajorSelectListener {

  @BindView(R.id.view_pager)
  ViewPagerForAspiration viewPager;
  @BindView(R.id.search_et)
  ClearEditText search_et;
  @BindView(R.id.bottomSheetLayout)
  BottomSheetLayout bottomSheetLayout;
  @BindView(R.id.rl_aspiration)
  RelativeLayout rlAspiration;
  @BindView(R.id.rl_search_tab)
  RelativeLayout rlSearchTab;
  @BindView(R.id.iv_plane)
  ImageView ivPlane;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.major_num)
  TextView majorNum;
  @BindView(R.id.tv_next)
  TextView tvNext;
  @BindView(R.id.load_tip)
  LoadingTip load_tip;

  private BasePageStateAdapter pagerAdapter;
  /**
   * Holds the recommend fragment at index 0 and the search fragment at index 1; onViewClicked
   * switches tabs by these indexes.
   */
  private ArrayList<Fragment> fragments;
  private RecommendTabAspirationFragment recommendFragment;
  private SearchTabAspirationFragment searchFragment;
  /**
   * 底部弹出的列表内容
   */
  private CommonRecycleViewAdapter majorAdapter;
  /**
   * Inflated on the first tap of the plane icon and reused on every later tap.
   */
  private View majorSheetView;
  /**
   * Stays null until the sheet view is built, so updateSheetHeight does nothing before then.
   */
  private RecyclerView majorRecyclerView;
  /**
   * 已选择的专业列表
   */
  private List<SelectMajorBean> selectedMajors = new ArrayList<>();
  /**
   * Majorstamp from the last status-1 interest response, sent back with the save request; it is
   * null until such a response arrives.
   */
  private String responseMajorStamp;
  /**
   * Both default to empty so the requests never carry null when the intent lacks these extras.
   */
  private String intentMajorStamp = "";
  private String filterId = "";
  private Handler handler;
  /**
   * Kept by onWindowFocusChanged; the search text watcher only acts while this is true.
   */
  private boolean windowFocused = false;
  private String TAG = "AspirationActivity";

  @Override
  public int getLayoutId() {
    return R.layout.activity_aspiration;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    Intent intent = getIntent();
    String majorStamp = intent.getStringExtra("majorstamp");
    String fid = intent.getStringExtra("filterId");
    if (majorStamp != null) {
      intentMajorStamp = majorStamp;
    }
    if (fid != null) {
      filterId = fid;
    }
    // Sent after the extras are read, so the request carries the majorstamp it was opened with.
    mPresenter.submitInterest(getSqtUser().getGid(), intentMajorStamp);
    handler = new Handler();
    search_et.setCanClick(true);
    search_et.setText("");
    fragments = new ArrayList<>();
    recommendFragment = new RecommendTabAspirationFragment();
    searchFragment = new SearchTabAspirationFragment();
    fragments.add(recommendFragment);
    fragments.add(searchFragment);
    pagerAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, null);
    viewPager.setAdapter(pagerAdapter);
    // With only two pages, this keeps both fragments attached, so switching tabs never recreates
    // them.
    viewPager.setOffscreenPageLimit(2);
    initMajorAdapter();
    addSearchTextWatcher();
    search_et.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter searches, so one press triggers one search; returning
        // false leaves the event to other handlers.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
          InputMethodManager imm = (InputMethodManager) AspirationActivity.this.getSystemService(
              Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(AspirationActivity.this.getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
          searchFragment.searchMajors(search_et.getText().toString().trim());
        }
        return false;
      }
    });
  }

  /**
   * Slides the search bar to endValue on the x axis while its width animates over 200 ms, from 450
   * to 880 px when targetToHome is true and back from 880 to 450 when it is false. The false case
   * also clears the text and hides the keyboard.
   */
  private void animateSearchTab(int endValue, final boolean targetToHome) {
    ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(rlSearchTab, "translationX", endValue);
    tabAnimator.setDuration(200);
    tabAnimator.setInterpolator(new DecelerateInterpolator());
    tabAnimator.start();
    tvCancel.setVisibility(targetToHome ? View.VISIBLE : View.GONE);
    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSearchTab
        .getLayoutParams();
    ValueAnimator cancelAnimator = targetToHome ? ValueAnimator.ofInt(450, 880) : ValueAnimator.ofInt(880, 450);
    cancelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        params.width = (int) animation.getAnimatedValue();
        // Each frame's width is applied through the view's message queue rather than directly
        // inside the update callback.
        rlSearchTab.post(new Runnable() {
          @Override
          public void run() {
            rlSearchTab.setLayoutParams(params);
          }
        });
      }
    });
    cancelAnimator.setDuration(200);
    cancelAnimator.start();
    // canClick is false while search is open and true again when it closes, matching the value set
    // in initView.
    search_et.setCanClick(!targetToHome);
    if (!targetToHome) {
      search_et.setText("");
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(search_et.getWindowToken(), 0);
    }
    search_et.setCursorVisible(targetToHome);
  }

  @OnClick({R.id.ll_back, R.id.rl_search_tab, R.id.tv_cancel, R.id.iv_plane, R.id.tv_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      // The search tab opens page 1 and shifts the bar 120 px left; cancel returns to page 0 and
      // shifts it back to 0.
      case R.id.rl_search_tab:
        viewPager.setCurrentItem(1);
        animateSearchTab(-120, true);
        break;
      case R.id.tv_cancel:
        viewPager.setCurrentItem(0);
        animateSearchTab(0, false);
        break;
      case R.id.tv_next:
        // Each pick becomes a MajorBean with its list index as the second value, keeping the
        // sheet's order; picks A then B give (A, 0), (B, 1). An empty selection still sends the
        // request, which matches the skip label.
        SaveInterestMajorBean saveInterestMajor = new SaveInterestMajorBean();
        ArrayList<SaveInterestMajorBean.MajorBean> data = new ArrayList<>();
        for (int index = 0; index < selectedMajors.size(); index++) {
          SaveInterestMajorBean.MajorBean majorBean = new SaveInterestMajorBean.MajorBean(
              selectedMajors.get(index).getId(), index);
          data.add(majorBean);
        }
        saveInterestMajor.setGid(getSqtUser().getGid());
        saveInterestMajor.setFid(filterId);
        // This is the stamp from the server response, not the one the activity was opened with.
        saveInterestMajor.setMajorstamp(responseMajorStamp);
        saveInterestMajor.setData(data);
        mPresenter.saveInterestMajor(saveInterestMajor);
        break;
      case R.id.iv_plane:
        toggleMajorSheet();
        break;
    }
  }

  public ImageView getIvPlane() {
    return ivPlane;
  }

  private void addSearchTextWatcher() {
    if (search_et != null) {
      search_et.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          // Emptying the field, including the clear in animateSearchTab, resets the search tab to
          // its default list, but only while the window has focus.
          if (windowFocused) {
            if (s.toString().equals("")) {
              searchFragment.showDefaultList();
            }
          }
        }
      });
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    windowFocused = hasFocus;
    AppLogger.debug(TAG + "----------" + hasFocus);
  }

  /**
   * A null bean only resyncs: showVolunteerInterest adds items to the adapter itself and passes
   * null to refresh everything else.
   */
  private void updateSelectedMajor(SelectMajorBean selectMajorBean, boolean isAdd) {
    if (selectMajorBean != null) {
      if (isAdd) {
        majorAdapter.addItem(selectMajorBean);
      } else {
        majorAdapter.removeItem(selectMajorBean);
      }
    }
    // Reloads the selection from the adapter after each change, so the adapter stays the source of
    // which majors are picked.
    selectedMajors = majorAdapter.getData();
    // The sheet closes only when a removal empties the list; toggleMajorSheet also refuses to open
    // it while the list is empty.
    if (!isAdd && selectedMajors.size() == 0) {
      bottomSheetLayout.dismissSheet();
    }
    recommendFragment.addMajors(selectedMajors);
    searchFragment.restoreSelectedMajors(selectedMajors);
    updateSheetHeight();
    // With at least one pick the plane icon is active and the button reads next; with none the
    // button offers to skip. The counter starts with the count, e.g. 3 picks give a label
    // beginning with 3.
    if (selectedMajors.size() != 0) {
      ivPlane.setBackgroundResource(R.mipmap.icon_plane);
      tvNext.setText("下一步");
    } else {
      ivPlane.setBackgroundResource(R.mipmap.icon_plane_no);
      tvNext.setText("跳过此步");
    }
    majorNum.setText(selectedMajors.size() + "个感兴趣的专业");
  }

  private void initMajorAdapter() {
    // Each row's action area removes its major. updateSelectedMajor updates the adapter, views and
    // sheet first, and then each fragment drops the major through removeMajor.
    majorAdapter = new CommonRecycleViewAdapter<SelectMajorBean>(mContext,
        R.layout.select_item, selectedMajors) {
      @Override
      public void convert(ViewHolderHelper helper, final SelectMajorBean item, int position) {
        helper.setText(R.id.tv_name, item.getName());
        helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            updateSelectedMajor(item, false);
            recommendFragment.removeMajor(item);
            searchFragment.removeMajor(item);
          }
        });
      }
    };
  }

  private void toggleMajorSheet() {
    if (majorSheetView == null) {
      majorSheetView = createMajorSheetView();
    }
    // The sheet is dismissed if it is showing; otherwise it opens only when there is at least one
    // pick.
    if (bottomSheetLayout.isSheetShowing()) {
      bottomSheetLayout.dismissSheet();
    } else {
      if (selectedMajors.size() != 0) {
        bottomSheetLayout.showWithSheetView(majorSheetView);
      }
    }
  }

  public RelativeLayout getRlAspiration() {
    return rlAspiration;
  }

  private View createMajorSheetView() {
    View majorListView = LayoutInflater.from(this)
        .inflate(R.layout.interested_major1, (ViewGroup) getWindow().getDecorView(), false);
    majorRecyclerView = (RecyclerView) majorListView.findViewById(R.id.recycle_view);
    majorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    majorRecyclerView.setAdapter(majorAdapter);
    updateSheetHeight();
    return majorListView;
  }

  private void updateSheetHeight() {
    // Skipped until the sheet exists and while nothing is picked.
    if (majorRecyclerView == null || selectedMajors.size() == 0) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = majorRecyclerView.getLayoutParams();
    // Above six picks the list is capped at seven row heights, measured from the first laid-out
    // child; rows 120 px high give 840. 924 is used when no child is laid out yet. With six or
    // fewer picks the list wraps its content.
    if (selectedMajors.size() > 6) {
      View childAt = majorRecyclerView.getLayoutManager().getChildAt(0);
      if (childAt== null){
        layoutParams.height = 924;
      }else {
        layoutParams.height = childAt.getHeight() * 7;
      }

    } else {
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    majorRecyclerView.setLayoutParams(layoutParams);
  }

  @Override
  public void onMajorAdded2(int majorId, String majorName) {
    // Both fragment callbacks add a major the same way.
    updateSelectedMajor(new SelectMajorBean(majorId, majorName), true);
  }

  @Override
  public void showVolunteerInterest(VolunteerInterestInfo info) {
    // Every response re-enables next and hides the loading tip, undoing the disabled state left by
    // showErrorTip.
    tvNext.setEnabled(true);
    load_tip.setViewGone();
    // Status 1 loads the saved majors and the stamp; -1314 toasts the server message or a fallback
    // text; any other status is ignored.
    switch (info.getStatus()) {
      case 1:
        VolunteerInterestInfo.DataBean data = info.getData();
        List<SelectMajorBean> majors = data.getData();
        responseMajorStamp = data.getMajorstamp();
        // Items go straight into the adapter, then the null update refreshes selectedMajors, the
        // fragments, the counter and the sheet height from it.
        majorAdapter.addItems(majors);
        updateSelectedMajor(null, true);
        break;
      case -1314:
        if (!TextUtils.isEmpty(info.getMsg())) {
          showShortToast(info.getMsg());
        } else {
          showShortToast("超过上限");
        }
        break;
      default:
        break;
    }
  }

  private void animatePlane() {
    // Scales the plane icon up by 10% over 100 ms around pivot (50, 50) px, as feedback when a fly
    // animation ends.
    ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 50, 50);
    animation.setDuration(100);
    ivPlane.setAnimation(animation);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.start();
  }

  @Override
  public void onMajorAdded(int majorId, String majorName) {
    updateSelectedMajor(new SelectMajorBean(majorId, majorName), true);
  }

  @Override
  public void showSaveInterestResult(SaveInterestMajorInfo saveInterestMajorInfo) {
    // Only status 1 moves on, passing the returned majorstamp, fid, isMK and filter onward; this
    // activity is not finished, so it stays on the back stack.
    switch (saveInterestMajorInfo.getStatus()) {
      case 1:
        SaveInterestMajorInfo.DataBean data = saveInterestMajorInfo.getData();
        FilterBean filterBean = saveInterestMajorInfo.getData().getFilter();
        Intent intent = new Intent(this, AspirationTwoActivity.class);
        intent.putExtra("majorstamp", data.getMajorstamp());
        intent.putExtra("fid", data.getFid());
        intent.putExtra("isMK", data.getIsMk());
        intent.putExtra("isFrom", true);
        intent.putExtra("data", filterBean);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public void onFlyAnimationEnd2() {
    animatePlane();
  }

  @Override
  public void onFlyAnimationEnd() {
    animatePlane();
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void showErrorTip(String msg) {
    // A msg of "submit" marks a save failure and only shows a toast, leaving the page usable. Any
    // other msg disables next and shows a no-network tip whose reload repeats the initial interest
    // request with the intent's stamp.
    if (TextUtils.equals(msg, "submit")) {
      showShortToast("网络异常，请稍候重试");
    } else {
      tvNext.setEnabled(false);
      load_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
      load_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
        @Override
        public void reload() {
          mPresenter.submitInterest(getSqtUser().getGid(), intentMajorStamp);
        }
      });
    }
  }

  @Override
  public void stopLoading() {

  }
}
