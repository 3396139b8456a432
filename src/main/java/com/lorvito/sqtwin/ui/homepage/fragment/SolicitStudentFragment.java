/*
 * Shows a school's enrollment-plan list and lets the user change the query filter. initView builds
 * a default Filtrate, sets up the adapter and reads the school id from the host activity. The
 * default area is the logged-in user's domicile, or a fixed area name otherwise; type is always 0
 * and batch 1. RequestNetWorkData and the filter screen's result both call loadRecruitPlans with
 * the stored filter and school id. The filter goes to ToneValueActivity as an extra and comes back
 * as a new Filtrate under a different key, which replaces the stored one.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.SolicitStuAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.bean.Filtrate;
import com.lorvito.sqtwin.bean.RecruitPlan;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.ToneValueActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;

public class SolicitStudentFragment extends LazzyFragment {
    @BindView(R.id.image_iv)
    ImageView imageIv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.solicit_Recy)
    RecyclerView solicitRecy;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.view)
    View view;
    private SolicitStuAdapter adapter;
    /**
     * The list given to the adapter when it is built; each later load changes the shown rows only
     * through adapter.clearItems and addItems.
     */
    private ArrayList<RecruitPlan.DataBean.RecruitPlanBean> recruitPlans;
    private int schoolId;
    /**
     * Current query filter: set in initView, replaced by whatever ToneValueActivity returns, and
     * read by every request.
     */
    private Filtrate filtrate;

    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_solicitstu;
    }

    @Override
    protected void initView() {
        tvHint.setText("2017年招生计划数据与考试院公布时间同步更新");
        filtrate = new Filtrate();
        // Both branches set type 0 and batch 1; only the area name differs.
        if (isLogin()) {
            filtrate.setAreaName(getSqtUser().getDomicile());
            filtrate.setType(0);
            filtrate.setBatch(1);
        } else {
            filtrate.setAreaName("北京");
            filtrate.setType(0);
            filtrate.setBatch(1);
        }
        tvLeft.setText("招生计划");
        tvRight.setText("筛选条件");
        tvRight.setTextSize(13);
        recruitPlans = new ArrayList<>();
        adapter = new SolicitStuAdapter(getContext(), recruitPlans);
        solicitRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        solicitRecy.addItemDecoration(new SpacesItemDecoration(2));
        solicitRecy.setAdapter(adapter);
        // The host must be a SchoolDetailActivity whose school id is numeric; otherwise the cast
        // throws ClassCastException or parseInt throws NumberFormatException.
        schoolId = Integer.parseInt(((SchoolDetailActivity) getActivity()).getSchoolId());

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ToneValueActivity.class);
                if (filtrate != null) {
                    intent.putExtra("solicit", filtrate);
                }
                // The request code 27 passed here must match the case in onActivityResult that
                // reads the reply.
                intent.putExtra("flags", 98);

                startActivityForResult(intent, 27);
            }
        });

    }

    @Override
    protected void RequestNetWorkData() {
        // Uses schoolId and filtrate, which are set in initView, so initView must have run before
        // this call.
        loadRecruitPlans(schoolId, filtrate.getType(), filtrate.getBatch(), filtrate.getAreaName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are only logged; the stored filter and the list stay as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
        } else {
            switch (requestCode) {
                case 27:
                    // Reads the key "to_solicit", not the "solicit" key that was sent, and
                    // replaces the stored filter so later RequestNetWorkData calls use it too.
                    filtrate = data.getParcelableExtra("to_solicit");
                    loadRecruitPlans(schoolId, filtrate.getType(), filtrate.getBatch(), filtrate.getAreaName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 加载招生计划
     */
    private void loadRecruitPlans(int schoolId, int type, int batch, String domicile) {
        // The recruit-plan call on service 3 passes through the shared schedulers and is
        // registered with mRxManager; the LoadingSubscriber is built from the host activity.
        mRxManager.add(ApiClient.getService(3).getRecruitPlan(schoolId, type, batch, domicile)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<RecruitPlan>(getActivity()) {
                    @Override
                    protected void onSuccess(RecruitPlan plan) {
                        tvNull.setVisibility(View.VISIBLE);
                        // Clearing before adding makes each response replace the list instead of
                        // appending to it.
                        adapter.clearItems();
                        adapter.addItems(plan.getData().getRecruitPlan());
                        // The empty-text view ends visible only when the returned list is non-null
                        // and empty; in every other case it is hidden.
                        if (plan.getData().getRecruitPlan() != null && plan.getData().getRecruitPlan().size() == 0) {
                            tvNull.setVisibility(View.VISIBLE);
                        } else {
                            tvNull.setVisibility(View.GONE);
                        }
                    }

                    // A failure leaves the previous list and the empty-text state untouched.
                    @Override
                    protected void onFailure(String msg) {

                    }
                }));
    }

}
