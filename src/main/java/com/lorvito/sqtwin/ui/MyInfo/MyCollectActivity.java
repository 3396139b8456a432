/*
 * Hosts the collection screen: four fragments in a NoScrollViewPager under a sliding tab strip,
 * with a compare icon and a cancel icon in the toolbar. Comparing is a two-click flow held in
 * compareReady. The first compare click plays the show animation on the cancel icon and puts the
 * current fragment into selection mode. Fragments then report the chosen ids into selectedIds, and
 * the second click joins those ids and opens the compare activity for that tab. Fragment callbacks
 * and page changes both set icon visibility through per-tab flags, and only the first three tabs
 * take part in comparing.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.MajorCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.ProfessionCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.PublicCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.fragment.MajorCollectFragemnt;
import com.lorvito.sqtwin.ui.MyInfo.fragment.ProfessionCollectFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.PublicCollectFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.SchoolCollectFragment;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mycollect)
    NoScrollViewPager vpMycollect;
    @BindView(R.id.iv_compare)
    ImageView compare;
    @BindView(R.id.iv_compare_cancel)
    ImageView cancle;


    private BasePageStateAdapter pageAdapter;
    private ArrayList<Fragment> fragments;
    private MajorCollectFragemnt majorFragment;//专业收藏
    private PublicCollectFragment publicFragment;//公共收藏
    private ProfessionCollectFragment professionFragment;//职业收藏
    private SchoolCollectFragment schoolFragment;//学校收藏

    /**
     * Both animators target the cancel icon only; show runs when selection mode starts, and hide
     * runs when it ends.
     */
    private Animator showAnimator;
    private Animator hideAnimator;
    /**
     * Ids chosen in the current fragment, replaced wholesale by its callbacks and cleared when
     * selection mode starts. One list serves all tabs; leaving a tab resets compareReady, so the
     * next compare click on the new tab clears the list before use.
     */
    private List<String> selectedIds;

    private String[] tabTitles = new String[]{"个性专业报告", "公共专业报告", "职业报告", "学校"};
    /**
     * Set back to true by the cancel icon, by any page change and by a fragment reporting that its
     * selection mode ended.
     */
    private boolean compareReady = true;//为true时点击“对比”进入选择状态，为false时发起对比
    private boolean lastCheckState = true;


    /**
     * Per-tab availability of comparing. The fragment callbacks only ever set these flags to
     * false, and nothing in this class sets them back to true.
     */
    private boolean professionCompareAvailable = true;//职业
    private boolean majorCompareAvailable = true;//个性专业
    private boolean publicCompareAvailable = true;//公共专业
    /**
     * Per-tab gates for the selection callbacks and for the page-change UI. The count and delete
     * callbacks switch a gate off and hide the icons; onStateChanged or onItemChecked switch it
     * back on and show them.
     */
    private boolean professionCallbackEnabled = true;
    private boolean majorCallbackEnabled = true;
    private boolean publicCallbackEnabled = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollect;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //对比动画
        showAnimator = AnimatorInflater.loadAnimator(this, R.animator.icon_out);
        hideAnimator = AnimatorInflater.loadAnimator(this, R.animator.icon_back);
        showAnimator.setTarget(cancle);
        hideAnimator.setTarget(cancle);

        toolTitleLeft.setText("我的收藏");
        toolTitleRight.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        majorFragment = new MajorCollectFragemnt();
        publicFragment = new PublicCollectFragment();
        professionFragment = new ProfessionCollectFragment();
        schoolFragment = new SchoolCollectFragment();
        fragments.add(majorFragment);
        fragments.add(publicFragment);
        fragments.add(professionFragment);
        fragments.add(schoolFragment);

        // This order fixes tab indexes 0 to 3, which every getCurrentItem switch in this class
        // relies on.
        pageAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        vpMycollect.setAdapter(pageAdapter);
        // With four pages, a limit of 3 keeps every fragment alive, so none is destroyed while
        // another tab is shown.
        vpMycollect.setOffscreenPageLimit(3);
        tabLayout.setViewPager(vpMycollect, tabTitles);
        vpMycollect.addOnPageChangeListener(this);

        // Must run after the fragments are created, because it installs listeners on these exact
        // instances.
        bindFragmentCallbacks();
    }

    /**
     * Installs one listener per comparable fragment. Each listener changes the toolbar icons only
     * when its own tab (0 major, 1 public, 2 profession) is the current page. The exception is the
     * selection-mode callback, which applies whichever tab is showing.
     */
    private void bindFragmentCallbacks() {
        // 个性专业Fragment
        majorFragment.setListener(new MajorCollectFragemnt.CollectTabListener() {
            @Override
            public void onCountUpdated(int count) {
                // Turning the gate off also makes onPageSelected hide the icons when the user
                // comes back to this tab.
                majorCallbackEnabled = false;
                if (vpMycollect.getCurrentItem() == 0) {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStateChanged(int state) {
                majorCallbackEnabled = true;
                if (vpMycollect.getCurrentItem() == 0) {
                    compare.setVisibility(View.VISIBLE);
                    cancle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabSelected(boolean isSelected) {
                // Shows both icons only when comparing is available and selection is on. Turning
                // selection off also takes the fragment out of selection mode, plays the hide
                // animation and re-arms compareReady, so the next compare click starts a new
                // selection.
                if (majorCallbackEnabled) {
                    boolean selectState = isSelected;
                    lastCheckState = selectState;
                    compare.setVisibility(majorCompareAvailable?
                            (selectState? View.VISIBLE : View.GONE) : View.GONE);
                    cancle.setVisibility(majorCompareAvailable && selectState ?
                            View.VISIBLE : View.GONE);
                    if (!selectState) {
                        majorFragment.selectTab(false);
                        hideAnimator.start();
                        compareReady = true;
                    }
                }
            }

            @Override
            public void onFilterChanged(List<String> filter) {
                // Replaces the list rather than merging into it; the second compare click reads
                // whatever was delivered last.
                selectedIds = filter;
            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Only this tab's icons are hidden right away; the cleared flag keeps them hidden
                // in later selection callbacks and page changes.
                majorCompareAvailable = false;
                if (vpMycollect.getCurrentItem() == 0) {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
            }
        });
        // 公共专业Fragment
        publicFragment.setListener(new PublicCollectFragment.CollectListener() {
            @Override
            public void onItemChecked(int position) {
                // Follows the same gate pattern as the major tab, keyed to page 1.
                publicCallbackEnabled = true;
                if (vpMycollect.getCurrentItem() == 1) {
                    compare.setVisibility(View.VISIBLE);
                    cancle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemDeleted(int remainingCount) {
                publicCallbackEnabled = false;
                if (vpMycollect.getCurrentItem() == 1) {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEditModeChanged(boolean isEditing) {
                if (publicCallbackEnabled) {
                    boolean editing = isEditing;
                    lastCheckState = editing;
                    compare.setVisibility(publicCompareAvailable?
                            (editing? View.VISIBLE : View.GONE) : View.GONE);
                    cancle.setVisibility(publicCompareAvailable && editing
                            ? View.VISIBLE : View.GONE);
                    if (!editing) {
                        publicFragment.switchTab(false);
                        hideAnimator.start();
                        compareReady = true;
                    }
                }
            }

            @Override
            public void onListChanged(List<String> selected) {
                selectedIds = selected;
            }

            @Override
            public void onCountChanged(int totalCount) {
                publicCompareAvailable = false;
                if (vpMycollect.getCurrentItem() == 1) {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
            }
        });
        // 职业Fragment
        professionFragment.setListener(new ProfessionCollectFragment.CollectListener() {
            @Override
            public void onItemChecked(int position) {
                // Follows the same gate pattern as the public tab, keyed to page 2.
                professionCallbackEnabled = true;
                if (vpMycollect.getCurrentItem() == 2) {
                    compare.setVisibility(View.VISIBLE);
                    cancle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemDeleted(int id) {
                professionCallbackEnabled = false;
                if (vpMycollect.getCurrentItem() == 2) {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEditModeChanged(boolean isEditing) {
                if (professionCallbackEnabled) {
                    boolean editing = isEditing;
                    lastCheckState = editing;
                    compare.setVisibility(professionCompareAvailable?
                            (editing ? View.VISIBLE : View.GONE) : View.GONE);
                    cancle.setVisibility(professionCompareAvailable && editing
                            ? View.VISIBLE : View.GONE);
                    if (!editing) {
                        professionFragment.switchTab(false);
                        hideAnimator.start();
                        compareReady = true;
                    }
                }
            }

            @Override
            public void onListChanged(List<String> selected) {
                selectedIds = selected;
            }

            @Override
            public void onCountChanged(int totalCount) {
                professionCompareAvailable = false;
                if (vpMycollect.getCurrentItem() == 2) {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Dispatches the toolbar clicks. Tab 3 has no case in the inner switches, so on that tab the
     * compare and cancel clicks only toggle compareReady and the animations.
     */
    @OnClick({R.id.rel_back, R.id.iv_compare, R.id.iv_compare_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.iv_compare_cancel:
                // Cancel always ends selection mode for the current tab, whatever state
                // compareReady was in.
                hideAnimator.start();
                compareReady = true;
                switch (vpMycollect.getCurrentItem()) {
                    case 0:
                        majorFragment.selectTab(false);
                        break;
                    case 1:
                        publicFragment.switchTab(false);
                        break;
                    case 2:
                        professionFragment.switchTab(false);
                        break;
                }
                break;
            case R.id.iv_compare:
                // First click: enter selection mode and drop any ids left from an earlier
                // selection, so an old list is never compared.
                if (compareReady) {
                    showAnimator.start();
                    compareReady = false;
                    selectedIds = null;
                    switch (vpMycollect.getCurrentItem()) {
                        case 0:
                            majorFragment.selectTab(true);
                            break;
                        case 1:
                            publicFragment.switchTab(true);
                            break;
                        case 2:
                            professionFragment.switchTab(true);
                            break;
                    }
                } else {

                    // Null means the fragment has not reported a selection since selection mode
                    // started. Null and a single id both get the same at-least-two message.
                    if(selectedIds==null){
                        ToastUtils.showShort("2个以上才能对比");
                        return;
                    }

                    if(selectedIds.size()<=1){
                        ToastUtils.showShort("2个以上才能对比");
                        return;
                    }

                    // Joins the ids with commas and no trailing separator; for example, ids 12, 15
                    // and 20 become "12,15,20".
                    String fromreport="";
                    for (int i=0;i<selectedIds.size();i++){
                        if(i==selectedIds.size()-1) {
                            fromreport += selectedIds.get(i);
                        }else {
                            fromreport += selectedIds.get(i)+",";
                        }
                    }

                    // All three targets receive the joined ids as tplId in a ProCompareInfo under
                    // the same extra keys; only the target activity differs. compareReady stays
                    // false afterwards, so another compare click after returning sends the current
                    // selection again.
                    switch (vpMycollect.getCurrentItem()){
                        //个性专业
                        case 0:
                            ProCompareInfo majorCompare = new ProCompareInfo();
                            majorCompare.setTplId(fromreport);
                            Intent intentToMajor = new Intent(this, MajorCompareActivity.class);
                            intentToMajor.putExtra("to_majorcompare", majorCompare);
                            intentToMajor.putExtra("tocompare", true);

                            AppLogger.info(majorCompare.toString());

                            startActivity(intentToMajor);
                            break;
                        //公共专业
                        case 1:
                            ProCompareInfo publicCompare = new ProCompareInfo();
                            publicCompare.setTplId(fromreport);
                            Intent intentToPublic = new Intent(this, PublicCompareActivity.class);
                            intentToPublic.putExtra("to_majorcompare", publicCompare);
                            intentToPublic.putExtra("tocompare", true);
                            startActivity(intentToPublic);
                            break;
                            //职业报告
                        case 2:
                            ProCompareInfo jobCompare = new ProCompareInfo();
                            jobCompare.setTplId(fromreport);
                            Intent intentToJob = new Intent(this, ProfessionCompareActivity.class);
                            intentToJob.putExtra("to_majorcompare", jobCompare);
                            intentToJob.putExtra("tocompare", true);
                            startActivity(intentToJob);
                            break;
                    }

                }
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Changing tabs always ends selection mode. The hide animation plays only if selection was
     * active, and compareReady is re-armed. The new tab's icons then depend on its callback gate,
     * its availability flag and whether its fragment has an unexpired selection.
     */
    @Override
    public void onPageSelected(int position) {
        if (!compareReady) {
            hideAnimator.start();
        }
        compareReady = true;

        switch (vpMycollect.getCurrentItem()) {
            case 0:
                if (majorCallbackEnabled) {
                    major_select_ui();
                } else {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (publicCallbackEnabled) {
                    public_select_ui();
                } else {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (professionCallbackEnabled) {
                    job_select_ui();
                } else {
                    compare.setVisibility(View.GONE);
                    cancle.setVisibility(View.GONE);
                }
                break;
            // The school tab never shows the compare icons.
            case 3:
                compare.setVisibility(View.GONE);
                cancle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 个性专业顶部UI设置
     */
    private void major_select_ui() {
        // Shows both icons only when isUnexpiredSelected returns true and comparing is still
        // available. It then takes the fragment out of selection mode, so a tab that has just been
        // entered always starts unselected.
        boolean isSelected = majorFragment.isUnexpiredSelected();
        compare.setVisibility(isSelected && majorCompareAvailable? View.VISIBLE : View.GONE);
        cancle.setVisibility(isSelected && majorCompareAvailable ? View.VISIBLE : View.GONE);
        majorFragment.selectTab(false);
    }

    /**
     * 公共专业顶部UI设置
     */
    private void public_select_ui() {
        // Same rule as major_select_ui for the public tab, using switchTab to leave selection
        // mode.
        boolean isSelected = publicFragment.isUnexpiredSelected();
        compare.setVisibility(isSelected && publicCompareAvailable ? View.VISIBLE : View.GONE);
        cancle.setVisibility(isSelected && publicCompareAvailable ? View.VISIBLE : View.GONE);
        publicFragment.switchTab(false);
    }

    /**
     * 职业顶部UI设置
     */
    private void job_select_ui() {
        // Same rule for the profession tab.
        boolean isSelected = professionFragment.isUnexpiredSelected();
        compare.setVisibility(isSelected && professionCompareAvailable ? View.VISIBLE : View.GONE);
        cancle.setVisibility(isSelected && professionCompareAvailable ? View.VISIBLE : View.GONE);
        professionFragment.switchTab(false);
    }
}
