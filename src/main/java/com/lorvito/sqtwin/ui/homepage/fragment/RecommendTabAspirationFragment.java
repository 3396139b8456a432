/*
 * Shows majors recommended from the user's assessment and lets the user add them to a selection,
 * flying a small icon toward the host activity's cart image on each add. When the view is set up
 * it asks the presenter for the assessment status, and showVolunteerTalent either fills the list
 * or shows an empty hint and records whether an assessment link exists. The selectedMajors map,
 * keyed by major id, is shared by row binding, addMajor, addMajors and removeMajor, and decides
 * each row's added or addable icon. The host must be an AspirationActivity that also implements
 * AspirationCallback, because onAttach and initView cast to both. The assessment button opens the
 * assessment page or offers to create an order, whose result comes back through showOrderInfo.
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
import com.lorvito.sqtwin.ui.homepage.AspirationActivity;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendTabContract;
import com.lorvito.sqtwin.ui.homepage.model.RecommendTabModel;
import com.lorvito.sqtwin.ui.homepage.presenter.RecommendTabPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class RecommendTabAspirationFragment extends BaseFragment<RecommendTabPresenter, RecommendTabModel>
        implements RecommendTabContract.View {

    /**
     * Implemented by the host activity: onMajorAdded2 is called for each new selection made in
     * this list, and onFlyAnimationEnd2 when each flying icon's animation ends.
     */
    public interface AspirationCallback {
        void onMajorAdded2(int majorId, String majorName);

        void onFlyAnimationEnd2();
    }

    /**
     * Set in onAttach by casting the activity, so a host that does not implement
     * AspirationCallback fails there with ClassCastException.
     */
    AspirationCallback host;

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

    private CommonRecycleViewAdapter adapter;
    private Handler mainHandler;
    /**
     * True only when the assessment status carries a URL (inner status 1 or 3); it decides whether
     * the assessment button opens that URL or shows the purchase dialog.
     */
    private boolean assessmentReady;
    private String assessmentUrl;
    /**
     * Set when the recommendation load fails with the "RecommendTab" tag, so that the next
     * addMajors call retries the load; cleared again on a successful load.
     */
    private boolean needReload;
    private String lastKeyword = "";
    /**
     * Selections keyed by major id, where the presence of a key marks that row as added; adding an
     * id that is already present replaces the earlier entry rather than duplicating it.
     */
    private SparseArray<SelectMajorBean> selectedMajors = new SparseArray<>();
    /**
     * Taken from the host activity in initView: cartIcon is where each flying icon ends, and
     * rootLayout temporarily holds the flying image.
     */
    private ImageView cartIcon;
    private RelativeLayout rootLayout;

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
        // The result arrives later through showVolunteerTalent, or through showErrorTip on
        // failure.
        mPresenter.loadVolunteerTalent(getSqtUser().getGid());
        rootLayout = ((AspirationActivity) getActivity()).getRlAspiration();
        cartIcon = ((AspirationActivity) getActivity()).getIvPlane();
        // Main-looper handler, used to defer removing each flying image until the animation-end
        // callback has returned.
        mainHandler = new Handler(Looper.getMainLooper());
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonRecycleViewAdapter<SelectMajorBean>(getActivity(), R.layout.select_item) {
            @Override
            public void convert(final ViewHolderHelper helper, SelectMajorBean item, int position) {
                helper.setText(R.id.tv_name, item.getName());
                // The icon is recomputed on every bind, so a notifyDataSetChanged call is enough
                // to refresh every row after selectedMajors changes.
                if (selectedMajors.indexOfKey(item.getId()) >= 0) {
                    helper.setBackgroundRes(R.id.iv_action, R.mipmap.icon_added);
                } else {
                    helper.setBackgroundRes(R.id.iv_action, R.mipmap.icon_add);
                }
                helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a row that is already selected does nothing, so the host is
                        // never told about the same major twice from this list.
                        if (selectedMajors.indexOfKey(item.getId()) >= 0) {
                            return;
                        }
                        // More than 24 entries means 25 are already chosen, so the 26th tap only
                        // shows the limit toast; the count includes majors merged in through
                        // addMajors.
                        if (selectedMajors != null && selectedMajors.size() > 24) {
                            showShortToast("最多选择25个专业");
                            return;
                        }
                        // Record and notify the host first, then refresh the icons, then start the
                        // animation from the tapped button's window position.
                        addMajor(item.getId(),item.getName());
                        notifyDataSetChanged();
                        int[] start_location = new int[2];
                        v.getLocationInWindow(start_location);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                        showAddIcon(start_location);
                    }
                });
                helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorCollectInfo bean = new MajorCollectInfo();
                        bean.setMajor_id(item.getId());
                        // The year arrives as a string; one that is not a plain integer makes
                        // parseInt throw NumberFormatException before the report screen opens.
                        bean.setYear(Integer.parseInt(item.getYear()));
                        Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                        intent.putExtra("flags", "0");
                        intent.putExtra("to_majrepub", bean);
                        context.startActivity(intent);
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
    }

    /**
     * Merges majors that were already chosen elsewhere, copying each bean. The list is not
     * refreshed here, so the icons change on the next bind. If the last recommendation load
     * failed, the load is retried.
     */
    public void addMajors(List<SelectMajorBean> majors) {
        for (int i = 0; i < majors.size(); i++) {
            selectedMajors.append(majors.get(i).getId(), new SelectMajorBean(majors.get(i)));
        }
        if (needReload) {
            mPresenter.loadVolunteerTalent(getSqtUser().getGid());
        }
    }

    /**
     * Ids that are not selected are ignored; a removed id makes its row show the addable icon
     * again after the refresh.
     */
    public void removeMajor(SelectMajorBean bean) {
        if (selectedMajors.indexOfKey(bean.getId()) >= 0) {
            selectedMajors.remove(bean.getId());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host=(AspirationCallback)getActivity();
    }

    //添加专业
    private void addMajor(int id, String name) {
        // The selection is stored before the host is notified, so the host's callback already sees
        // this major as added here.
        selectedMajors.append(id, new SelectMajorBean(id, name));
        host.onMajorAdded2(id,name);
    }

    //创建飞入图标并执行动画
    private void showAddIcon(int[] start_location) {
        ImageView fly_image = new ImageView(getActivity());
        fly_image.setImageResource(R.mipmap.icon_add);
        // Size is given in raw pixels, not density-independent units.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(60, 60);
        fly_image.setLayoutParams(params);
        flyToCart(fly_image, start_location);

    }

    //添加到父容器
    private void flyToCart(final View fly_image, int[] start_location) {
        // 把组件加入到父控件中
        placeInGroup(rootLayout, fly_image, start_location);

        // 开始执行动画
        Animation mAnimation = createFlyAnimation(start_location[0], start_location[1]);
        // Each flying image gets its own listener, so overlapping animations from quick taps each
        // remove their own view.
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 在动画结束的时候，让组件消失掉，清掉动画、清掉组件
            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the removal until after this animation callback returns, instead
                // of changing the parent's children from inside it.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 从父控件移除组件
                        rootLayout.removeView(fly_image);
                    }
                });
                // The host is told the animation ended right away, before the posted removal has
                // run.
                host.onFlyAnimationEnd2();
            }
        });
        fly_image.startAnimation(mAnimation);
    }

    //按起始坐标放入父容器
    private void placeInGroup(ViewGroup parent, View fly_image, int[] start_location) {

        // Only Y is offset by the parent's window position, while X is used as is, so the
        // placement assumes the parent starts at window x 0. Example: a button at (300, 900) and a
        // parent at (0, 200) put the image at (300, 700) inside the parent.
        int x = start_location[0];
        int y = start_location[1];
        int[] ParentLocation = new int[2];
        // 获取到父控件的位置
        parent.getLocationInWindow(ParentLocation);
        fly_image.setX(x);
        fly_image.setY(y - ParentLocation[1]);

        parent.addView(fly_image);
    }

    //起始 目的位置动画
    private Animation createFlyAnimation(int toX, int toY) {
        // toX and toY receive the start location, so each translation is cart position minus
        // start. Example: start (300, 900) and cart (650, 1500) give a move of 350 right and 600
        // down.
        int[] cartLocation = new int[2];
        // 获取到购物车的坐标
        cartIcon.getLocationInWindow(cartLocation);

        // Passing false lets each child keep its own interpolator, so the linear horizontal move
        // and the accelerating vertical move combine into a curved path.
        AnimationSet mAnimationSet = new AnimationSet(false);
        // 水平方向的移动
        TranslateAnimation mTranslate = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                cartLocation[0] - toX, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        mTranslate.setInterpolator(new LinearInterpolator());

        // 竖直方向的移动
        TranslateAnimation mTranslate2 = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, cartLocation[1] - toY);
        mTranslate2.setInterpolator(new AccelerateInterpolator());

        // 把水平和竖直方向加入到组合动画当中
        AlphaAnimation mAlpha = new AlphaAnimation(1, 0.5f);

        mAnimationSet.addAnimation(mTranslate);
        mAnimationSet.addAnimation(mTranslate2);
        mAnimationSet.addAnimation(mAlpha);
        // The duration set on the group applies to all three children: the icon moves and fades to
        // half opacity over 350 ms.
        mAnimationSet.setDuration(350);
        return mAnimationSet;
    }


    @OnClick({R.id.to_assessment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_assessment:
                // With a known assessment URL, the page opens in MyAssessmentActivity; otherwise
                // the user is offered the purchase dialog.
                if (assessmentReady) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webTitle", "我的测评");
                    bundle.putString("MyAssessment", assessmentUrl);
                    startActivity(MyAssessmentActivity.class, bundle);
                } else {
                    final NormalDialog dialog = new NormalDialog(getActivity(), R.layout.dialog_layout, false);
                    dialog.setMessage("请购买“大数据报告套餐”");
                    dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setYesOnclickListener("去商城", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            // The order is requested for the current user, and its result comes
                            // back through showOrderInfo.
                            CreateOrderForAction bean = new CreateOrderForAction(getSqtUser().getGid(), Integer.valueOf(1), null);
                            mPresenter.createOrder(bean);
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // The "RecommendTab" tag marks failures of the recommendation load, which get a no-network
        // tip with a reload action; any other failure, such as the order request, only shows a
        // toast.
        if (TextUtils.equals(msg, "RecommendTab")) {
            needReload = true;
            loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadVolunteerTalent(getSqtUser().getGid());
                }
            });
        } else {
            showShortToast("网络异常，请稍候再试");
        }
    }

    /**
     * 加载测评状况
     */
    @Override
    public void showVolunteerTalent(VolunteerTalentInfo info) {
        // Any successful response clears the retry flag and hides the loading tip, whatever its
        // status.
        needReload = false;
        loading_tip.setViewGone();
        // Only an outer status of 1 changes the screen; any other value leaves the list and hint
        // untouched.
        switch (info.getStatus()) {
            case 1:
                VolunteerTalentInfo.DataBeanX data = info.getData();
                // Inner status 0 and 1 show the not-assessed hint, with 1 also keeping the
                // assessment link; 2 supplies the major list; 3 shows the unfinished hint and
                // keeps the link.
                switch (data.getStatus()) {
                    case 0:
                        assessmentReady = false;
                        tvHintText.setText("您尚未测评，没有相应专业可选");
                        llNull.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        assessmentReady = true;
                        assessmentUrl = data.getUrl();
                        tvHintText.setText("您尚未测评，没有相应专业可选");
                        llNull.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        List<SelectMajorBean> majors = data.getData();
                        // The returned majors are appended to the adapter; the empty-state layout
                        // is not changed in this case.
                        adapter.addItems(majors);
                        break;

                    case 3:
                        assessmentReady = true;
                        assessmentUrl = data.getUrl();
                        tvHintText.setText("您测评尚未完成，没有相应专业可选");
                        llNull.setVisibility(View.VISIBLE);
                        break;
                }
                break;

        }
    }

    /**
     * 处理下单结果，成功时进入确认订单
     */
    @Override
    public void showOrderInfo(OrderInfoShopCart info) {
        // Status 1 opens the confirm-order screen with the new order id and the source tag
        // "from_aspiration"; any other status shows a retry toast.
        switch (info.getStatus()) {
            case 1:
                ConfirmAnOrderActivity.start(getActivity(), info.getData().getOrderId(), "from_aspiration");
                break;

            default:
                showShortToast("请稍候再试");
                break;
        }
    }
}
