/*
 * Shows the collection of type 1 as two tabs, an UnexpiredCollectFragment and an
 * ExpiredCollectFragment, and relays what the first tab reports to an optional CollectListener.
 * The first tab's CollectCallback calls arrive here and are forwarded under other names: onEmpty
 * to onCountChanged, onSelectionChanged to onListChanged, onError to onItemDeleted and onLoaded to
 * onItemChecked. Tab clicks and a "refresh" event of type 3 keep unexpiredSelected, the header
 * style, the pager page and the listener's edit mode in step. switchTab lets the host set the
 * first tab's edit mode.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ProfessionCollectFragment extends BaseFragment implements UnexpiredCollectFragment.CollectCallback {

  @BindView(R.id.tv_unexpired)
  TextView tvUnexpired;
  @BindView(R.id.tv_expired)
  TextView tvExpired;
  @BindView(R.id.iv_unexpired)
  ImageView ivUnexpired;
  @BindView(R.id.iv_expired)
  ImageView ivExpired;
  @BindView(R.id.view_pager)
  NoScrollViewPager view_pager;

  private UnexpiredCollectFragment unexpiredFragment;
  private ExpiredCollectFragment expiredFragment;
  /**
   * True while page 0 is showing; the host reads it through isUnexpiredSelected.
   */
  private boolean unexpiredSelected = true;
  /**
   * Delays refreshing the expired list after a type 3 event until its tab is next chosen, and is
   * cleared after that refresh.
   */
  private boolean needReload;
  /**
   * Optional; every forward checks it for null, so callbacks that arrive before setListener are
   * dropped.
   */
  private CollectListener listener;

  @Override protected int getLayoutResource() {
    return R.layout.fragment_professioncollect;
  }

  @Override public void initPresenter() {

  }

  @Override protected void initView() {
    updateTabs(true);

    List<Fragment> list = new ArrayList<>();
    unexpiredFragment = new UnexpiredCollectFragment();
    expiredFragment = new ExpiredCollectFragment();
    // Both tabs get type 1, the same value that switchTab passes to clearSelected.
    unexpiredFragment.setTabType(1);
    expiredFragment.setCollectType(1);
    // Only the first tab reports back; the expired tab has no callback set here.
    unexpiredFragment.setCallback(this);
    list.add(unexpiredFragment);
    list.add(expiredFragment);
    BasePageStateAdapter pageAdapter = new BasePageStateAdapter(getChildFragmentManager(), list, null);
    view_pager.setAdapter(pageAdapter);
    mRxManager.on("refresh", new Action1<Integer>() {
      @Override
      public void call(Integer type) {
        handleRefresh(type);
      }

      public void handleRefresh(Integer type) {
        if (type == 3) {
          unexpiredSelected = true;
          needReload = true;
          updateTabs(true);
          view_pager.setCurrentItem(0);
          // The listener is told edit mode true, just as when the first tab is tapped.
          if (null != listener) {
            listener.onEditModeChanged(true);
          }
          unexpiredFragment.reloadFirstPage();
        }

      }
    });
  }

  @Override
  public void onEmpty(int type) {
    if (null != listener) {
      listener.onCountChanged(type);
    }
  }

  public void setListener(CollectListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSelectionChanged(List<String> ids) {
    if (null != listener) {
      listener.onListChanged(ids);
    }
  }

  @Override
  public void onError(int type) {
    if (null != listener) {
      listener.onItemDeleted(type);
    }
  }

  /**
   * Leaves the pager page alone. It sets the first tab's edit mode, and turning it off also clears
   * that tab's selection for type 1.
   */
  public void switchTab(boolean uncollect) {
    unexpiredFragment.setProEditMode(uncollect);
    if (!uncollect) {
      unexpiredFragment.clearSelected(1);
    }
  }

  @Override
  public void onLoaded(int type) {
    if (null != listener) {
      listener.onItemChecked(type);
    }
  }

  private void updateTabs(boolean unexpired) {
    ivExpired.setVisibility(unexpired ? View.INVISIBLE : View.VISIBLE);
    ivUnexpired.setVisibility(unexpired ? View.VISIBLE : View.INVISIBLE);
    tvExpired.setTextColor(unexpired ? getResources().getColor(R.color.font_3)
        : getResources().getColor(R.color.main_blue));
    tvUnexpired.setTextColor(unexpired ? getResources().getColor(R.color.main_blue)
        : getResources().getColor(R.color.font_3));
  }

  public boolean isUnexpiredSelected() {
    return unexpiredSelected;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mRxManager.remove("refresh");
  }

  @OnClick({ R.id.rl_unexpired, R.id.rl_expired }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_unexpired:
        unexpiredSelected = true;
        updateTabs(true);
        view_pager.setCurrentItem(0);
        if (null != listener) {
          listener.onEditModeChanged(true);
        }
        break;
      case R.id.rl_expired:
        unexpiredSelected = false;
        updateTabs(false);
        view_pager.setCurrentItem(1);
        if (null != listener) {
          listener.onEditModeChanged(false);
        }
        if (needReload) {
          expiredFragment.refresh();
          needReload = false;
        }
        break;
    }
  }

  /**
   * Implemented by the host; onEditModeChanged receives true for the first tab and false for the
   * second.
   */
  public interface CollectListener {
    void onCountChanged(int type);

    void onListChanged(List<String> list);

    void onEditModeChanged(boolean unexpired);

    void onItemDeleted(int position);

    void onItemChecked(int position);
  }
}
