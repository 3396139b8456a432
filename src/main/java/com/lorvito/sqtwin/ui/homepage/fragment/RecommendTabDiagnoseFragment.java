/*
 * Shows the majors recommended from the user's assessment and lets the user pick up to ten of
 * them, keeping the picks in a SparseArray keyed by major id. The presenter's answer arrives in
 * showVolunteerTalent, which either fills the list or shows an empty-state hint whose button opens
 * the assessment report or offers to buy a package. Adding a major updates the local picks, tells
 * the host activity through MajorActionListener, and flies a small icon from the tapped row to a
 * target view owned by the host DiagnoseActivity. The host must call onMajorsLoaded and
 * removeMajor only after initView, because both use selectedMajors, which initView creates.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.bean.VolunteerTalentInfo;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseActivity;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendTabContract;
import com.lorvito.sqtwin.ui.homepage.model.RecommendTabModel;
import com.lorvito.sqtwin.ui.homepage.presenter.RecommendTabPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class RecommendTabDiagnoseFragment extends BaseFragment<RecommendTabPresenter, RecommendTabModel> implements RecommendTabContract.View {

    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.to_assessment)
    TextView toAssessment;
    @BindView(R.id.tv_hint_text)
    TextView tvHintText;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;
    /**
     * True when the server reports that an assessment exists (inner status 1 or 3). The assessment
     * button then opens the report at reportUrl instead of the purchase dialog.
     */
    private boolean hasReport;

    private Handler mainHandler;
    private RelativeLayout rootLayout;
    private ImageView targetView;
    private String placeholderText = "";

    private CommonRecycleViewAdapter adapter;
    private SparseArray<SelectMajorBean> selectedMajors;
    private String reportUrl;
    /**
     * Set when the recommendation request fails with the "RecommendTab" tag and cleared on any
     * successful response. onMajorsLoaded uses it to retry the request.
     */
    private boolean needsReload;//是否需要重新加载志愿

    /**
     * Seeds the picks with the host's current majors, keyed by id, so the list shows them as
     * already added. A duplicate id goes to the same key. If the earlier recommendation request
     * failed, this also retries it.
     */
    public void onMajorsLoaded(List<SelectMajorBean> currentMajors) {
        for (int i = 0; i < currentMajors.size(); i++) {
            selectedMajors.append(currentMajors.get(i).getId(), new SelectMajorBean(currentMajors.get(i)));
        }

        if (needsReload == true){//之前加载失败时重新加载推荐专业
            mPresenter.loadVolunteerTalent(getSqtUser().getGid());
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Only the error tagged "RecommendTab" belongs to the recommendation list. It swaps the
        // loading tip to a no-network state with a tap-to-retry action. Any other error only shows
        // a toast.
        if (TextUtils.equals(msg, "RecommendTab")){
            needsReload = true;

            loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadVolunteerTalent(getSqtUser().getGid());
                }
            });
        }else
            showShortToast("网络异常，请稍候再试");
    }

    @Override
    public void showVolunteerTalent(VolunteerTalentInfo bean) {
        needsReload = false;//此时列表已经加载完毕，不再需要重新加载
        loading_tip.setViewGone();
        // Only outer status 1 is handled; any other value leaves the screen empty apart from
        // hiding the loading tip. The inner status picks the case: 0 means no assessment
        // (hasReport false, so the button leads to the purchase dialog), 1 and 3 store the report
        // URL, and 2 fills the list.
        switch (bean.getStatus()){
            case 1:
                VolunteerTalentInfo.DataBeanX dataBeanX = bean.getData();

                switch (dataBeanX.getStatus()){
                    case 0:
                        //未测评
                        hasReport = false;
                        tvHintText.setText("您尚未测评，没有相应专业可选");
                        llNull.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        hasReport = true;
                        reportUrl = dataBeanX.getUrl();
                        tvHintText.setText("您尚未测评，没有相应专业可选");
                        llNull.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        List<SelectMajorBean> data = dataBeanX.getData();
                        adapter.addItems(data);
                        break;
                    case 3:
                        //测评尚未完成
                        hasReport = true;
                        reportUrl = dataBeanX.getUrl();
                        tvHintText.setText("您测评尚未完成，没有相应专业可选");
                        llNull.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    @Override
    public void showOrderInfo(OrderInfoShopCart bean) {
        // Status 1 means the server created the package order requested from the purchase dialog.
        // The confirm-order screen opens with its id and a source tag; any other status only shows
        // a toast.
        switch (bean.getStatus()){
            case 1:
                ConfirmAnOrderActivity.start(getActivity(),bean.getData().getOrderId(),"from_aspiration");
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The request starts before the picks array and adapter exist, so its result must not be
        // delivered synchronously within this call.
        mPresenter.loadVolunteerTalent(getSqtUser().getGid());

        selectedMajors = new SparseArray<>();

        //飞入动画所用的容器和目标图标
        rootLayout = ((DiagnoseActivity)getActivity()).getRlAspiration();
        targetView = ((DiagnoseActivity)getActivity()).getIvPlane();
        mainHandler = new Handler(Looper.getMainLooper());


        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecycleViewAdapter<SelectMajorBean>(getActivity(),R.layout.select_item){
            @Override
            public void convert(ViewHolderHelper helper, final SelectMajorBean bean, int viewType) {

                helper.setText(R.id.tv_name,bean.getName());

                //检查是否选了这项
                if (selectedMajors.indexOfKey(bean.getId()) >= 0){
                    helper.setBackgroundRes(R.id.iv_action,R.mipmap.icon_added);
                }else {
                    helper.setBackgroundRes(R.id.iv_action,R.mipmap.icon_add);
                }

                //点击图标
                helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a major that is already picked does nothing. Removal happens
                        // only through removeMajor.
                        if (selectedMajors.indexOfKey(bean.getId()) < 0){
                            // size() > 9 refuses an eleventh pick. With 9 picks the tap adds the
                            // tenth; with 10 picks it shows the limit toast.
                            if (selectedMajors != null && selectedMajors.size() > 9) {
                                showShortToast("最多选择10个专业");
                            } else{
                                addMajor(bean.getId(), bean.getName());

                                // Redraws rows so the tapped row shows the "added" icon right
                                // away.
                                notifyDataSetChanged();

                                int[] location = new int[2];
                                // The tapped icon's window coordinates become the start point of
                                // the fly animation.
                                v.getLocationInWindow(location);
                                showFlyIcon(location);
                            }
                        }
                    }
                });

                //点击专业
                helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                        majorCollectInfo.setMajor_id(bean.getId());
                        // The year string is parsed as an int, so a non-numeric year throws
                        // NumberFormatException on tap.
                        majorCollectInfo.setYear(Integer.parseInt(bean.getYear()));
                        Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                        intent.putExtra("flags","0");
                        intent.putExtra("to_majrepub",majorCollectInfo);
                        context.startActivity(intent);

                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Set in onAttach from the host activity, which must implement this interface.
     */
    MajorActionListener listener;
    /**
     * Records the pick locally first, so the icon check in convert sees it, then notifies the host
     * with the same id and name.
     */
    private void addMajor(int id, String name) {
        selectedMajors.append(id, new SelectMajorBean(id, name));
        listener.onMajorAdded(id, name);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        listener = (MajorActionListener) getActivity();
    }

    /**
     * Called by the host to unpick a major. An id that isn't picked is ignored without redrawing
     * the list.
     */
    public void removeMajor(SelectMajorBean selectMajor) {
        if (selectedMajors.indexOfKey(selectMajor.getId()) >= 0){
            selectedMajors.remove(selectMajor.getId());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * Callbacks the host activity must implement: one when a major is picked, one when that pick's
     * fly animation ends.
     */
    public interface MajorActionListener{
        void onMajorAdded(int id, String name);

        void onAnimationFinished();
    }

    @OnClick(R.id.to_assessment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_assessment:
                // With a report, opens the assessment page at reportUrl. Without one, asks the
                // user to buy the big-data report package.
                if (hasReport){
                    Bundle bundle = new Bundle();
                    bundle.putString("webTitle", "我的测评");
                    bundle.putString("MyAssessment", reportUrl);
                    startActivity(MyAssessmentActivity.class, bundle);
                }else {
                    NormalDialog dialog = new NormalDialog(getActivity(), R.layout.dialog_layout,false);
                    dialog.setMessage("请购买“大数据报告套餐”");
                    dialog.setNoOnclickListener("取消",new NormalDialog.onNoOnclickListener(){

                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setYesOnclickListener("去商城",new NormalDialog.onYesOnclickListener(){

                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            //创建套餐订单
                            mPresenter.createOrder(new CreateOrderForAction(getSqtUser().getGid(),Integer.valueOf(1),null));
                        }
                    });
                    dialog.show();
                }

                break;
        }
    }

    private void showFlyIcon(int[] position){
        //模拟飞的icon
        ImageView imgView = new ImageView(getActivity());
        imgView.setImageResource(R.mipmap.icon_add);
        // LayoutParams take pixels, so the flying icon is 60x60 px whatever the screen density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(60,60);
        imgView.setLayoutParams(params);
        flyToTarget(imgView,position);
    }

    private void flyToTarget(View v, int[] position) {
        // The icon must be added to rootLayout at the start point before the animation starts,
        // because the translations are relative to that point.
        placeViewAt(rootLayout, v, position);

        Animation rightInAnimationSetR = createFlyAnimation(position[0], position[1]);

        rightInAnimationSetR.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting the removal defers it until the animation callback has returned, instead
                // of changing rootLayout's children inside that callback. The host is notified
                // straight away, before the removal runs.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        rootLayout.removeView(v);
                    }
                });
                listener.onAnimationFinished();
            }
        });

        v.startAnimation(rightInAnimationSetR);
    }

    private Animation createFlyAnimation(int x,int y){
        //动画集合
        AnimationSet set = new AnimationSet(false);

        int[] position = new int[2];
        // The target is measured at animation time, so the end point follows the target if it has
        // moved.
        targetView.getLocationInWindow(position);

        //水平
        Animation translateAnimationP = new TranslateAnimation(
                0.0F, position[0] - x,
                0.0F,
                0.0F);
        translateAnimationP
                .setInterpolator(new LinearInterpolator());

        //竖直
        Animation transAnimation = new TranslateAnimation(
                0.0f, 0.0f,
                0.0f, position[1] - y);
        transAnimation.setInterpolator(new AccelerateInterpolator());

        // Fades to half opacity over the same 350 ms as the moves.
        AlphaAnimation aa = new AlphaAnimation(1, 0.5f);

        set.addAnimation(translateAnimationP);
        set.addAnimation(transAnimation);
        set.addAnimation(aa);

        set.setDuration(350);
        return set;
    }

    /**
     * Converts the tapped view's window position into a position inside root. For example, a tap
     * at window y 800 with root at window y 200 gives y 600. x is used unchanged, which lines up
     * only when root starts at the window's left edge.
     */
    private void placeViewAt(ViewGroup root, View view,
                             int[] position) {
        int left = position[0];
        int bottom = position[1];
        int[] viewRootLocation = new int[2];
        root.getLocationInWindow(viewRootLocation);
        view.setX(left);
        view.setY(bottom - viewRootLocation[1]);
        root.addView(view);
    }
}
