/*
 * Lets the user pick majors from a full list loaded at startup or from server search results, and
 * keeps the picks in a SparseArray keyed by major id. The add buttons in both lists cap the
 * selection at 10. Each add updates the default adapter's selection, notifies the host activity
 * through MajorSelectListener, and flies a small plus icon from the tapped row to the host's
 * target icon. The host must be a DiagnoseActivity that implements MajorSelectListener. initView
 * must run before the public methods, because it creates the selection array, the adapters and the
 * flight views.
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
import com.lorvito.sqtwin.ui.homepage.DiagnoseActivity;
import com.lorvito.sqtwin.ui.homepage.contract.SearchTabContract;
import com.lorvito.sqtwin.ui.homepage.model.SearchTabModel;
import com.lorvito.sqtwin.ui.homepage.presenter.SearchTabPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class SearchTabDiagnoseFragment extends BaseFragment<SearchTabPresenter, SearchTabModel> implements SearchTabContract.View{


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;

    /**
     * Default adapter holding every major. It also receives the selection so its rows can draw the
     * added state.
     */
    private SearchTabAdapter searchAdapter;

    /**
     * Adapter for search results. It replaces the default one only when a search returns majors.
     */
    private CommonRecycleViewAdapter searchResultAdapter;
    private List<VolunteerAllMajorInfo.DataBean> allMajors;
    /**
     * Created in initView, not at declaration, so removeMajor and restoreSelectedMajors throw
     * NullPointerException if called before initView.
     */
    private SparseArray<SelectMajorBean> selectedMajors;
    /**
     * The host activity, set by a cast in onAttach and told about each add and each finished
     * flight.
     */
    private MajorSelectListener listener;
    private ImageView targetIcon;
    /**
     * Main-thread handler used to remove the flying icon after its animation callback has
     * returned.
     */
    private Handler handler;
    private RelativeLayout container;
    private  String context="";
    /**
     * Set when the full load failed, so that restoreSelectedMajors requests it again.
     */
    private boolean needReload; //是否需要重新加载数据


    /**
     * Implemented by the host activity. onMajorAdded fires per successful add, and
     * onFlyAnimationEnd fires per finished flight.
     */
    public interface MajorSelectListener {
        void onMajorAdded(int majorId, String name);

        void onFlyAnimationEnd();
    }

    /**
     * Both points are window coordinates. A start of (100, 1200) with the target at (500, 150)
     * gives +400 in x and -1050 in y. Separate interpolators make x move evenly while y speeds up.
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
        AlphaAnimation alimation=new AlphaAnimation(1, 0.5f);
        set.addAnimation(transX);
        set.addAnimation(transY);
        set.addAnimation(alimation);
        // The set passes its 350 ms duration down to every child animation.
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
        // append stores the bean under its id, and a repeated id overwrites its entry.
        selectedMajors.append(majorId, new SelectMajorBean(majorId, majorName));
        // Gives the new selection to the default adapter so its rows can draw the added icon.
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
                // Removal is posted so the view is not detached while the framework is still
                // running the animation callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //从父容器删除view
                        container.removeView(view);
                    }
                });
                // Runs immediately, before the posted removal.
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
     * Each call makes a new 60x60 pixel plus icon, so overlapping flights each get their own view.
     */
    private void startFlyAnimation(int[] startPoint) {
        ImageView flyingImage = new ImageView(getActivity());
        flyingImage.setImageResource(R.mipmap.icon_add);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(60, 60);
        flyingImage.setLayoutParams(params);
        runFlyAnimation(flyingImage, startPoint);
    }


    /**
     * Add button in the full list. It checks the id and the cap, then adds, redraws only that row,
     * and flies the icon from the tapped view.
     */
    private void bindAdapterClicks() {
        searchAdapter.setMajorActionListener(new SearchTabAdapter.MajorActionListener() {
            @Override
            public void onMajorAction(final View iv, SelectMajorBean major, int position, SearchTabAdapter.InnerAdapter adapter) {
                if (selectedMajors.indexOfKey(major.getId()) < 0) {//尚未添加
                    // A size above 9 means 10 majors are already picked, so the 11th add is
                    // refused with a toast.
                    if (selectedMajors != null && selectedMajors.size() > 9) {
                        showShortToast("最多选择10个专业");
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
        switch (info.getStatus()){
            case 1:
                searchResultAdapter.clearItems();
                List<SelectMajorBean> majors = info.getData();
                if (majors==null||majors.size()==0){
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
        if (!majorName.equals("")){
            mPresenter.searchMajors(getSqtUser().getGid(), majorName);

        }
    }


    /**
     * Copies each bean into the selection by id and updates the default adapter. It then retries
     * the full load if the earlier one failed.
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

        // The full load starts first, and its result arrives in showAllMajor.
        mPresenter.loadAllMajors(getSqtUser().getGid());

        selectedMajors = new SparseArray<>();
        // These casts need the host to be DiagnoseActivity, which provides the flight container
        // and the target icon.
        container= ((DiagnoseActivity)getActivity()).getRlAspiration();
        targetIcon= ((DiagnoseActivity)getActivity()).getIvPlane();
        handler = new Handler(Looper.getMainLooper());//获取主（UI）线程中的Looper对象

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));


        searchAdapter = new SearchTabAdapter(getActivity());
        // A result row's icon reflects whether its id is in selectedMajors when the row is bound.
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

                        // Checks membership and the 10 cap again when clicked, since other adds
                        // may have happened after this row was bound.
                        if (selectedMajors.indexOfKey(bean.getId()) < 0) {//尚未添加

                            if (selectedMajors != null && selectedMajors.size() > 9) {
                                showShortToast("最多选择10个专业");
                            } else {
                                tryAddMajor(iv, bean.getId(), bean.getName(), bean.getYear());//添加专业
                                // Redraws every result row so the tapped one shows the added icon.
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

        // The full list is attached first, and search results replace it only after a search that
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
                    // Retries through the same presenter call, and a success clears needReload in
                    // showAllMajor.
                    mPresenter.loadAllMajors(getSqtUser().getGid());
                }
            });
        } else if (TextUtils.equals(msg, "search")) {

            showShortToast("网络异常，请稍候再试");
        }

    }

}
