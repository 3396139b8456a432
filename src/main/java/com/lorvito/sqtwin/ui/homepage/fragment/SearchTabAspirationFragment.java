/*
 * Shows a list of majors the user can pick from, loaded in full at startup and replaceable by
 * server search results, and keeps the picks in a SparseArray keyed by major id. Each add is
 * capped at 25 picks. It updates the default adapter's selection, tells the host activity through
 * MajorSelectListener, and flies a small plus icon from the tapped row to the host's target icon.
 * The host removes or restores picks through removeMajor and restoreSelectedMajors. The host must
 * be an AspirationActivity that implements MajorSelectListener. initView must run before the
 * public methods, because it creates the adapters and reads the container and target views.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.SearchTabAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.bean.VolunteerAllMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerSearchMajorInfo;
import com.lorvito.sqtwin.ui.homepage.AspirationActivity;
import com.lorvito.sqtwin.ui.homepage.contract.SearchTabContract;
import com.lorvito.sqtwin.ui.homepage.model.SearchTabModel;
import com.lorvito.sqtwin.ui.homepage.presenter.SearchTabPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

/**
 * The presenter and model come in through BaseFragment's type parameters, and initPresenter wires
 * them to this view.
 */
public class SearchTabAspirationFragment extends BaseFragment<SearchTabPresenter, SearchTabModel> implements SearchTabContract.View {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;

    /**
     * Default adapter holding every major. It also receives the selection so its rows can show the
     * added state.
     */
    private SearchTabAdapter searchAdapter;

    /**
     * Adapter for search results. It is attached to the recycler view only when a search returns
     * at least one major.
     */
    private CommonRecycleViewAdapter searchResultAdapter;
    private List<VolunteerAllMajorInfo.DataBean> allMajors;
    /**
     * Picks keyed by major id, so a repeated id replaces its entry instead of adding one. Both
     * adapters' add paths, removeMajor and restoreSelectedMajors all change this same array.
     */
    private SparseArray<SelectMajorBean> selectedMajors = new SparseArray<>();
    /**
     * The host activity, set by a cast in onAttach. It hears about every add and every landed
     * flight.
     */
    private MajorSelectListener listener;
    private ImageView targetIcon;
    /**
     * Main-thread handler used to delay removing a flying icon until the animation callback has
     * returned.
     */
    private Handler handler;
    /**
     * Layout from the host activity that holds each flying icon while it moves.
     */
    private RelativeLayout container;
    private String context = "";
    /**
     * Set when the full list failed to load, so that restoreSelectedMajors tries the load again.
     */
    private boolean needReload; //是否需要重新加载数据

    /**
     * Implemented by the host activity. onMajorAdded fires once per successful add, and
     * onFlyAnimationEnd fires when each flying icon finishes.
     */
    public interface MajorSelectListener {
        void onMajorAdded(int majorId, String name);

        void onFlyAnimationEnd();
    }

    /**
     * Builds the flight from the tap point to the target icon, both in window coordinates. For a
     * start of (300, 800) and a target of (900, 100), the view moves +600 in x and -700 in y. The
     * set does not share one interpolator, so x moves evenly while y speeds up, which bends the
     * path into a curve.
     */
    private Animation createFlyAnimation(int childLeft, int childTop) {
        int[] location = new int[2];
        //获取目标图标在当前窗口内的绝对坐标
        targetIcon.getLocationInWindow(location);
        AnimationSet set = new AnimationSet(false);
        //向右移动到终点位置的动画，x轴坐标应改变移动的位置；y轴坐标应不变。
        Animation transX = new TranslateAnimation(0, location[0] - childLeft, 0, 0);
        // 设置该动画变化的时间/速率,这种表示“匀速”
        transX.setInterpolator(new LinearInterpolator());
        // 向下移动到终点位置的动画，Y轴坐标应该改变，x轴坐标应不变（值为0）
        Animation transY = new TranslateAnimation(0, 0, 0, location[1] - childTop);
        // 设置该动画变化的时间/速率,这种表示“加速”
        transY.setInterpolator(new AccelerateInterpolator());
        //创建了透明度动画
        //第一个参数是动画开始画面的透明度，第二个是动画结束的时候的透明度
        AlphaAnimation alimation = new AlphaAnimation(1.0f, 0.5f);
        set.addAnimation(transX);
        set.addAnimation(transY);
        set.addAnimation(alimation);
        // A duration set on the AnimationSet is passed down to all three child animations, so they
        // start and end together after 350 ms.
        set.setDuration(350);
        return set;
    }

    /**
     * 实际添加专业
     *
     * @param majorId   专业id
     * @param majorName 专业名称
     */
    private void addMajor(int majorId, String majorName) {
        // append stores the bean under its id, and an id already present is overwritten rather
        // than duplicated.
        selectedMajors.append(majorId, new SelectMajorBean(majorId, majorName));
        // Gives the updated array to the default adapter so its rows can show the added icon.
        searchAdapter.setSelectedMajors(selectedMajors);
        listener.onMajorAdded(majorId, majorName);
    }


    /**
     * 尝试添加专业
     */
    private void tryAddMajor(View target, int majorId, String majorName, String majorType) {
        if (selectedMajors.indexOfKey(majorId) < 0) {//尚未添加
            if (selectedMajors != null && selectedMajors.size() > 24) {
                showShortToast("最多选择25个专业");
            } else {
                addMajor(majorId, majorName);
            }
        }
    }


    /**
     * 开始运行动画
     */
    private void runFlyAnimation(final View view, int[] startPoint) {
        addFlyingView(container, view, startPoint);
        Animation animation = createFlyAnimation(startPoint[0], startPoint[1]);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted instead of done inline, so the view is not detached while
                // the framework is still inside its animation callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //从父容器删除view
                        container.removeView(view);
                    }
                });
                // This runs right away, before the posted removal has happened.
                listener.onFlyAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }


    /**
     * 添加移动view到父容器
     */
    private void addFlyingView(ViewGroup container, View view, int[] startPoint) {
        int startX = startPoint[0];
        int startY = startPoint[1];

        int[] location = new int[2];
        container.getLocationInWindow(location);//获取父元素相对窗口的位置,也是绝对位置

        view.setX(startX);
        view.setY(startY - location[1]);

        //将动画窗口(即需要动画的view)添加到父容器
        container.addView(view);
    }


    /**
     * Makes a new 60x60 pixel plus icon on each call, so several flights can run at once and each
     * icon is removed after its own animation.
     */
    private void startFlyAnimation(int[] startPoint) {
        ImageView flyingImage = new ImageView(getActivity());
        flyingImage.setImageResource(R.mipmap.icon_add);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(60, 60);
        flyingImage.setLayoutParams(params);
        runFlyAnimation(flyingImage, startPoint);
    }


    /**
     * Add button in the full list. It checks the id and the 25 cap here, then adds, redraws only
     * that row, and starts the flight from the tapped view's window position.
     */
    private void bindAdapterClicks() {
        searchAdapter.setMajorActionListener(new SearchTabAdapter.MajorActionListener() {
            @Override
            public void onMajorAction(final View iv, SelectMajorBean major, int position, SearchTabAdapter.InnerAdapter adapter) {
                if (selectedMajors.indexOfKey(major.getId()) < 0) {//尚未添加
                    if (selectedMajors != null && selectedMajors.size() > 24) {
                        showShortToast("最多选择25个专业");
                    } else {
                        tryAddMajor(iv, major.getId(), major.getName(), major.getYear());//添加专业
                        adapter.notifyItemChanged(position);//刷新图标为已添加状态
                        int[] startPoint = new int[2];
                        iv.getLocationInWindow(startPoint);
                        startFlyAnimation(startPoint);
                    }
                }
            }
        });

    }

    /**
     * Puts the full list back in the recycler view and redraws it with the current selection.
     */
    public void showDefaultList() {
        recycleView.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
    }

    //移除专业
    public void removeMajor(SelectMajorBean bean) {
        if (selectedMajors.indexOfKey(bean.getId()) >= 0) {//已添加
            selectedMajors.remove(bean.getId());
            searchAdapter.setSelectedMajors(selectedMajors);
            recycleView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showAllMajor(VolunteerAllMajorInfo info) {
        needReload = false;//数据加载成功

        loading_tip.setViewGone();
        switch (info.getStatus()) {
            case 1:
                allMajors = info.getData();
                searchAdapter.addItems(allMajors);
                break;
        }
    }

    @Override
    public void showSearchMajor(VolunteerSearchMajorInfo info) {
        switch (info.getStatus()) {
            case 1:
                searchResultAdapter.clearItems();
                List<SelectMajorBean> majors = info.getData();
                if (majors == null || majors.size() == 0) {
                    showShortToast("暂无结果");
                    return;
                }
                recycleView.setAdapter(searchResultAdapter);
                searchResultAdapter.addItems(majors);
                break;
        }
    }


    //搜索专业
    public void searchMajors(String majorName) {
        if (!majorName.equals("")) {
            mPresenter.searchMajors(getSqtUser().getGid(), majorName);

        }
    }


    /**
     * Copies each bean into the selection by id through the copy constructor and passes the array
     * to the default adapter. It then retries the full load if that load had failed. It needs
     * initView to have created searchAdapter first.
     */
    public void restoreSelectedMajors(List<SelectMajorBean> majors) {
        for (int i = 0; i < majors.size(); i++) {
            selectedMajors.append(majors.get(i).getId(), new SelectMajorBean(majors.get(i)));
        }
        searchAdapter.setSelectedMajors(selectedMajors);

        if (needReload) {
            mPresenter.loadAllMajors(getSqtUser().getGid());
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search_tab;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        // Starts the full load before the views below are set up, and the result arrives in
        // showAllMajor.
        mPresenter.loadAllMajors(getSqtUser().getGid());


        // These casts need the host to be AspirationActivity, which provides the flight container
        // and the target icon.
        container = ((AspirationActivity) getActivity()).getRlAspiration();
        targetIcon = ((AspirationActivity) getActivity()).getIvPlane();
        handler = new Handler(Looper.getMainLooper());//获取主（UI）线程中的Looper对象

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));


        searchAdapter = new SearchTabAdapter(getActivity());
        // Each result row shows the name and an added or add icon, depending on whether its id is
        // in selectedMajors when the row is bound.
        searchResultAdapter = new CommonRecycleViewAdapter<SelectMajorBean>(getActivity(), R.layout.select_item) {
            @Override
            public void convert(ViewHolderHelper helper, final SelectMajorBean bean, int position) {

                helper.setText(R.id.tv_name, bean.getName());
                if (selectedMajors.indexOfKey(bean.getId()) >= 0) {
                    helper.setBackgroundRes(R.id.iv_action, R.mipmap.icon_added);
                } else {
                    helper.setBackgroundRes(R.id.iv_action, R.mipmap.icon_add);
                }

                helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View iv) {

                        // Checks membership and the 25 cap again at click time, because the row
                        // may have been bound before other adds.
                        if (selectedMajors.indexOfKey(bean.getId()) < 0) {//尚未添加

                            if (selectedMajors != null && selectedMajors.size() > 24) {
                                showShortToast("最多选择25个专业");
                            } else {
                                tryAddMajor(iv, bean.getId(), bean.getName(), bean.getYear());//添加专业
                                // Redraws every result row so the tapped one switches to the added
                                // icon.
                                notifyDataSetChanged();//刷新图标为已添加状态

                                int[] startPoint = new int[2];
                                iv.getLocationInWindow(startPoint);
                                startFlyAnimation(startPoint);
                            }

                        }
                    }
                });

                //专业点击进入专业报告
                helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MajorCollectInfo to_bean = new MajorCollectInfo();
                        to_bean.setMajor_id(Integer.parseInt(bean.getId() + ""));
                        to_bean.setYear(Integer.parseInt(bean.getYear() + ""));
                        Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                        intent.putExtra("flags", "0");
                        intent.putExtra("to_majrepub", to_bean);
                        context.startActivity(intent);
                    }
                });
            }
        };
        // The full list is shown first, and search results replace it only after a search that
        // returns majors.
        recycleView.setAdapter(searchAdapter);

        bindAdapterClicks();

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements this fragment's own
        // MajorSelectListener.
        listener = (MajorSelectListener) getActivity();

    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void stopLoading() {

    }

    //错误提示
    @Override
    public void showErrorTip(String msg) {
        if (TextUtils.equals(msg, "all")) {
            needReload = true;//数据加载失败，需重新加载
            loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    // Reload uses the same presenter call, and a success lands in showAllMajor,
                    // which clears needReload.
                    mPresenter.loadAllMajors(getSqtUser().getGid());
                }
            });
        } else if (TextUtils.equals(msg, "search")) {

            showShortToast("网络异常，请稍候再试");
        }

    }

}
