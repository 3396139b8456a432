/*
 * Runs the first step of a major-interest diagnosis screen. It loads the user's saved interest
 * majors through the presenter and shows them in a bottom-sheet list, and it lets the user add
 * more majors from a recommend tab and a search tab held in a view pager. The selection is kept in
 * selectedMajors, which follows majorAdapter's data, and every add or remove goes through
 * updateSelectedMajor. That method pushes the list back to both fragments and refreshes the plane
 * icon, the next button and the counter. Tapping next submits the selected ids as one
 * comma-separated string, and a result status of 1 opens DiagnoseTwoActivity.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.content.Intent;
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
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.InterestMajorData;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseContract;
import com.lorvito.sqtwin.ui.homepage.fragment.RecommendTabDiagnoseFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SearchTabDiagnoseFragment;
import com.lorvito.sqtwin.ui.homepage.model.DiagnoseModel;
import com.lorvito.sqtwin.ui.homepage.presenter.DiagnosePrsenter;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.ViewPagerForAspiration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for both tab fragments, which call back here
 * when a major is added or an add animation ends.
 */
public class DiagnoseActivity extends BaseActivity<DiagnosePrsenter,DiagnoseModel>
        implements DiagnoseContract.View ,
        RecommendTabDiagnoseFragment.MajorActionListener,
        SearchTabDiagnoseFragment.MajorSelectListener {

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
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.load_tip)
    LoadingTip load_tip;

    private  ArrayList<Fragment> fragments;
    private RecommendTabDiagnoseFragment recommendFragment;
    private SearchTabDiagnoseFragment searchFragment;
    private BasePageStateAdapter pagerAdapter;
    private CommonRecycleViewAdapter majorAdapter;
    /**
     * Reassigned to majorAdapter.getData() after every change, so it matches what the sheet lists;
     * the fragments and the next-button handler both read it.
     */
    private List<SelectMajorBean> selectedMajors = new ArrayList<>();
    /**
     * Built on the first plane tap; recyclerView stays null until then, so updateRecyclerHeight
     * does no sizing before the sheet exists.
     */
    private View bottomSheetView;
    private RecyclerView recyclerView;
    /**
     * Follows window focus, so the empty-text reset of the search list only runs while the window
     * has focus.
     */
    private boolean windowFocused = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The message "submit" marks a failed submission, which only shows a toast; any other error is
     * treated as a failed load, so next is disabled and the loading tip offers a reload that
     * repeats loadInterestMajor for the same user gid.
     */
    @Override
    public void showErrorTip(String msg) {
        if (TextUtils.equals(msg,"submit")){
            showShortToast("网络异常，请稍候重试");
        }else{
            tvNext.setEnabled(false);
            load_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            load_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadInterestMajor(getSqtUser().getGid());
                }
            });
        }

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {

        // The step counter reads (1/4) when the user's subject equals "2" and (1/3) otherwise.
        tv_rank.setText(TextUtils.equals(getSqtUser().getSubject(),"2")?"(1/4)":"(1/3)");
        // The load result arrives later in showInterestMajor, or in showErrorTip on failure.
        mPresenter.loadInterestMajor(getSqtUser().getGid());
        search_et.setCanClick(true);
        fragments=new ArrayList<>();
         recommendFragment=new RecommendTabDiagnoseFragment();
         searchFragment=new SearchTabDiagnoseFragment();
        fragments.add(recommendFragment);
        fragments.add(searchFragment);
        // Page 0 is the recommend fragment and page 1 the search fragment; the setCurrentItem
        // calls in onViewClicked depend on this order.
        pagerAdapter=new BasePageStateAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages retained, so the removeMajor and restore calls made on
        // either fragment reach a page that is still alive.
        viewPager.setOffscreenPageLimit(2);
        initMajorAdapter();
        setupSearchListener();
        // On Enter key-down this hides the keyboard and runs the trimmed query in the search
        // fragment; returning false leaves the key for the edit text to handle as well.
        search_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() ==KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // 搜索
                    searchFragment.searchMajors(search_et.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * Searching itself only runs on Enter; this watcher only reacts when the box becomes empty,
     * putting the search fragment back to its default list.
     */
    private void setupSearchListener() {
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (windowFocused && "".equals(editable.toString())){
                    searchFragment.showDefaultList();
                }

            }
        });
    }

    /**
     * Rows with a target count of 0 hide the count hint and are removed at once when their action
     * is tapped. Rows with a count first ask for confirmation through showDeleteDialog, because
     * their target majors are removed with them. Both paths call updateSelectedMajor with false
     * and then tell both fragments to drop the major.
     */
    private void initMajorAdapter() {
        majorAdapter = new CommonRecycleViewAdapter<SelectMajorBean>(mContext,R.layout.select_item_diagnose,selectedMajors) {
            @Override
            public void convert(ViewHolderHelper helper, final SelectMajorBean majorBean, int position) {
                helper.setText(R.id.tv_name,majorBean.getName());
                final boolean isHidden = majorBean.getTargetNum() == 0;
                if (isHidden){
                    helper.getView(R.id.tv_hint_num).setVisibility(View.GONE);
                }else {
                    helper.setText(R.id.tv_hint_num,"含"+majorBean.getTargetNum()+"个目标专业");
                }
                helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     if (!isHidden){
                         showDeleteDialog(majorBean);
                     }else {
                         updateSelectedMajor(majorBean, false);
                         recommendFragment.removeMajor(majorBean);
                         searchFragment.removeMajor(majorBean);
                     }


                    }
                });

            }


        };

    }

    /**
     * Bound to the five clickable views by the binding class below, each of which forwards its
     * clicks here.
     */
    @OnClick ({R.id.ll_back,R.id.rl_search_tab,R.id.tv_cancel,R.id.iv_plane,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_search_tab:
                viewPager.setCurrentItem(1);
                // Switches to the search page while the tab shifts 120 to the left and widens.
                animateSearchTab(-120,true);
                break;
            case R.id.tv_cancel:
                viewPager.setCurrentItem(0);
                animateSearchTab(0,false);
                break;
            case R.id.tv_next:
                // Joins the ids with commas and no trailing comma: ids 3, 7 and 12 give "3," then
                // "3,7," then "3,7,12". An empty selection leaves "" and only shows a toast.
                String gids="";
              for (int i=0;i<selectedMajors.size();i++){
                  gids+=selectedMajors.get(i).getId()+(i==selectedMajors.size()-1?"":",");
              }
                if (gids.equals("")){
                    showShortToast("至少选择一个感兴趣的专业");
                }else{
                    mPresenter.submitDiagnose(getSqtUser().getGid(),gids);
                }

                break;
            case R.id.iv_plane:
                toggleBottomSheet();
                break;
        }
    }
    /**
     * Moves the search tab to transX over 200 ms and at the same time animates its width from 450
     * to 880 when entering search, or from 880 to 450 when leaving. Each width step is applied
     * through post so the layout params are set from the view's message queue. Entering search
     * shows cancel and the cursor; leaving clears the text and hides the keyboard.
     */
    private void animateSearchTab(int transX, boolean isSearch) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(rlSearchTab, "translationX",transX);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        tvCancel.setVisibility(isSearch? View.VISIBLE:View.GONE);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSearchTab.getLayoutParams();
        ValueAnimator valueAnimator = isSearch? ValueAnimator.ofInt(450, 880) : ValueAnimator.ofInt(880, 450);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                layoutParams.width = value;
                rlSearchTab.post(new Runnable() {
                    @Override
                    public void run() {
                        rlSearchTab.setLayoutParams(layoutParams);
                    }
                });
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
        search_et.setCanClick(!isSearch);
        if (!isSearch){
            // Clearing the text fires afterTextChanged, which resets the search fragment to its
            // default list when the window has focus.
            search_et.setText("");
            ((InputMethodManager) getSystemService(  Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    search_et.getWindowToken(),
                    0);
        }
        search_et.setCursorVisible(isSearch);
    }

    /**
     * On confirm, the major is removed the same way as the immediate path for rows with a target
     * count of 0; cancel only closes the dialog.
     */
    private void showDeleteDialog(final SelectMajorBean majorBean) {
        final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout,false);
        dialog.setCancelable(true);
        dialog.setMessage("删除该专业将使其相关的目标专业一并删除");
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                updateSelectedMajor(majorBean, false);
                recommendFragment.removeMajor(majorBean);
                searchFragment.removeMajor(majorBean);
            }
        });
        dialog.show();
    }

    @Override
    public void onMajorAdded(int majorId, String majorName) {
        // Majors added from the fragments start with a target count of 0, so their rows can later
        // be removed without confirmation.
        updateSelectedMajor(new SelectMajorBean(majorId, majorName,0), true);
    }

    public void onMajorAdded3(int majorId, String majorName) {
        updateSelectedMajor(new SelectMajorBean(majorId, majorName,0), true);

    }

    /**
     * Both fragment callbacks for a finished add animation end in the same short pulse of the
     * plane icon.
     */
    @Override
    public void onAnimationFinished() {
        playPlaneAnimation();
    }

    @Override
    public void onFlyAnimationEnd() {
        playPlaneAnimation();
    }

    /**
     * A null bean skips the adapter change but still runs the full refresh; showInterestMajor
     * relies on this after bulk-adding loaded majors. The sheet closes only when a removal empties
     * the list. The icon, next-button colour and count text then follow the list size: with 2
     * items the active plane icon and main colour are shown along with a count of 2, and with 0
     * the inactive icon and grey colour.
     */
    private void updateSelectedMajor(SelectMajorBean majorBean, boolean isAdded) {
        if (majorBean != null){
            if (isAdded){
                majorAdapter.addItem(majorBean);
            }else{
                majorAdapter.removeItem(majorBean);
            }
        }
        // Re-reads the adapter's list so the field and the sheet agree before the list is handed
        // to the fragments.
        selectedMajors=majorAdapter.getData();
        if (!isAdded&&selectedMajors.size()==0) bottomSheetLayout.dismissSheet();
        recommendFragment.onMajorsLoaded(selectedMajors);
        searchFragment.restoreSelectedMajors(selectedMajors);
        updateRecyclerHeight();
        if (selectedMajors.size()!=0){
            ivPlane.setBackgroundResource(R.mipmap.icon_plane);
            tvNext.setBackgroundColor(getResources().getColor(R.color.app_main));
        } else{
            ivPlane.setBackgroundResource(R.mipmap.icon_plane_no);
            tvNext.setBackgroundColor(getResources().getColor(R.color.font_3));
        }
        majorNum.setText(selectedMajors.size()+"个感兴趣的专业");
    }

    /**
     * Opening needs at least one selected major; when the sheet is already showing, a tap closes
     * it instead.
     */
    private void toggleBottomSheet() {
        if (bottomSheetView==null) {
            bottomSheetView = createBottomSheetView();
        }
        if (bottomSheetLayout.isSheetShowing()){
            bottomSheetLayout.dismissSheet();
        }else{
            if (selectedMajors.size()!=0)
                bottomSheetLayout.showWithSheetView(bottomSheetView);
        }
    }

    /**
     * Inflates against the decor view only for layout params, without attaching. The shared
     * majorAdapter is reused, so the sheet shows later changes to the selection live.
     */
    private View createBottomSheetView() {
        View view = LayoutInflater.from(this).inflate(R.layout.interested_major1, (ViewGroup) getWindow().getDecorView(), false);
        TextView tv_title_hint = (TextView) view.findViewById(R.id.tv_title_hint);
        tv_title_hint.setText("至多选择10个");
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(majorAdapter);
        updateRecyclerHeight();
        return view;
    }

    /**
     * Caps the list at seven rows once more than six majors are selected. The height becomes seven
     * times the first laid-out child's height, or 924 px when no child exists yet; with 8 majors
     * and 120 px rows it is 840. Six or fewer use WRAP_CONTENT. Before the sheet exists, or when
     * the selection is empty, the last size is left unchanged.
     */
    private void updateRecyclerHeight() {
        if (recyclerView!=null&&selectedMajors.size()!=0){
            ViewGroup.LayoutParams params=  recyclerView.getLayoutParams();
            if (selectedMajors.size()>6){
                View view= recyclerView.getLayoutManager().getChildAt(0);
                if (view==null){
                    params.height=924;
                }else{
                    params.height=view.getHeight()*7;
                }
            }else{
                params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            recyclerView.setLayoutParams(params);
        }

    }

    /**
     * Scales the plane to 110% around the pixel point (50, 50) over 100 ms; with no fill-after,
     * the icon returns to its normal size.
     */
    private void playPlaneAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 50, 50);
        scaleAnimation.setDuration(100);
        ivPlane.setAnimation(scaleAnimation);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.start();
    }

    public ImageView getIvPlane() {
        return ivPlane;
    }

    public RelativeLayout getRlAspiration() {
        return rlAspiration;
    }

    //------------------------implements-----------------------
    @Override
    public void showInterestMajor(InterestMajorData interestMajorData) {
        // Reaching here means the load worked, so next is enabled again and the error tip is
        // hidden. Only status 1 adds the loaded majors, and the null-bean refresh then spreads
        // them to the fragments and controls; any other status leaves the selection empty.
        tvNext.setEnabled(true);
        load_tip.setViewGone();
        switch (interestMajorData.getStatus()){
            case 1:
                List<SelectMajorBean> list=interestMajorData.getData().getData();
                majorAdapter.addItems(list);
                updateSelectedMajor(null, true);
                break;
        }
    }

    @Override
    public void showBasicResult(BasicBean basicBean) {
        // Status 1 moves on to DiagnoseTwoActivity, -1202 shows the server's own message, and
        // anything else shows a generic network-error toast. This activity is not finished here,
        // so pressing back returns to it.
        switch (basicBean.getStatus()){
            case 1:
                startActivity(new Intent(this,DiagnoseTwoActivity.class));
                break;
            case -1202:
                showShortToast(basicBean.getMsg());
                break;
            default:
                showShortToast("网络错误，请稍候再试");
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read by the search text watcher to decide whether an empty box should reset the search
        // list.
        windowFocused = hasFocus;

    }
}
