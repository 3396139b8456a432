/*
 * Shows name/percentage rows as progress bars for the report held by the host
 * MajorReportPubZyActivity. initView reads the report and the isDistributed flag from the
 * activity, builds the adapter, and loads once unless the flag is set. A "fragment_employment"
 * event handler rereads both, then either reloads or empties the list. loadEmploymentData records
 * the largest value in maxValue while parsing the response, then fills the adapter or shows a
 * message in tvNull. The activity casts throw ClassCastException under any other host.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ForMajorEmployInfo;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.utils.helper.NumberUtils;
import com.lorvito.sqtwin.widget.RundConorPB;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class EmploymentFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.tv_nulldata1)
    TextView tv_nulldata1;
    private CommonRecycleViewAdapter<ForMajorEmployInfo.DataBean> adapter;
    private PubMajReportTbInfo reportInfo;
    /**
     * Row colours from R.array.LocationColorArray, picked by row position.
     */
    private int[] colors;
    /**
     * Copies the activity's isDistributed(). When it is true, tv_nulldata1 is shown and no request
     * is made.
     */
    private boolean noData;
    /**
     * Scale shared by every progress bar. It starts at 100 and is replaced by the largest value of
     * each parsed response before its rows are bound.
     */
    private float maxValue = 100;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_employ;
    }

    @Override
    protected void initView() {
        // tvNull starts hidden, holding the calculating text. Only the load callbacks make it
        // visible.
        tvNull.setText("计算中...");
        tvNull.setVisibility(View.GONE);
        colors = this.getResources().getIntArray(R.array.LocationColorArray);
        reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
        noData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
        tv_nulldata1.setVisibility((noData) ? View.VISIBLE : View.GONE);
        List<ForMajorEmployInfo.DataBean> list = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new CommonRecycleViewAdapter<ForMajorEmployInfo.DataBean>(getActivity(),
                R.layout.item_location_dis_recy, list) {

            @Override
            public void convert(ViewHolderHelper helper, ForMajorEmployInfo.DataBean item, int position) {
                RundConorPB rcpb = helper.getView(R.id.progress_bar);
                rcpb.setMax(maxValue);
                // Values below 1% of maxValue are raised to that floor so a bar stays visible. For
                // example, maxValue 40 gives a floor of 0.4, so a value of "0.1" draws as 0.4
                // while the label still reads 0.1%. A value that is not a float makes
                // Float.parseFloat throw NumberFormatException here.
                rcpb.setProgress(Float.parseFloat(item.getValue())<maxValue*0.01?(float)(maxValue*0.01):Float.parseFloat(item.getValue()));//设置进度值
                rcpb.setProgressColor(colors[position]);
                helper.setText(R.id.tv_item_name,item.getName()+"  "+item.getValue()+"%");
            }
        };
        recycleView.addItemDecoration(new SpacesItemDecoration(10));
        recycleView.setAdapter(adapter);
        // Its Integer argument is not read. The current report and flag are taken from the
        // activity instead.
        mRxManager.on("fragment_employment", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                noData = ((MajorReportPubZyActivity) getActivity()).isDistributed();
                reportInfo = ((MajorReportPubZyActivity) getActivity()).getReportInfo();
                tv_nulldata1.setVisibility((noData) ? View.VISIBLE : View.GONE);
                if (!noData) {
                    tvNull.setVisibility(View.GONE);
                    // The list is cleared before reloading because onSuccess only appends, so
                    // otherwise the rows of the previous report would stay.
                    adapter.clearItems();
                    loadEmploymentData(reportInfo);
                } else {

                    adapter.clearItems();
                }
            }
        });
        if(!noData){
            loadEmploymentData(reportInfo);
        }

    }

    @Override
    public void initPresenter() {
    }

    private void loadEmploymentData(PubMajReportTbInfo info) {
        // A null report makes no request, leaving the list and tvNull as they are.
        if (info != null) {
            mRxManager.add(ApiClient.getService(3).getCityRanking(String.valueOf(info.getMajorIdBase()), String.valueOf(info.getYear()), String.valueOf(info.getDegree()))
                    .compose(RxTransformers.<String>decryptResponse())
                    .map(new Func1<String, ForMajorEmployInfo>() {
                        @Override
                        public ForMajorEmployInfo call(String s) {
                            ForMajorEmployInfo bean = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create().fromJson(s, ForMajorEmployInfo.class);
                            // This is set in the mapping step, before the subscriber adds rows, so
                            // convert scales each bar against this response's maximum.
                            maxValue = NumberUtils.getMaxValue(bean.getData());
                            return bean;
                        }
                    })
                    .compose(RxTransformers.<ForMajorEmployInfo>applySchedulers())
                    .subscribe(new LoadingSubscriber<ForMajorEmployInfo>(getActivity()) {
                        @Override
                        protected void onSuccess(ForMajorEmployInfo bean) {
                            tvNull.setVisibility(View.GONE);
                            // Only status 1 fills the list. Any other status just hides tvNull and
                            // leaves the list unchanged.
                            switch (bean.getStatus()) {
                                case 1:
                                    List<ForMajorEmployInfo.DataBean> list = bean.getData();
                                    if (list.size() == 0) {
                                        tvNull.setText("暂无数据");
                                        tvNull.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.addItems(list);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        protected void onFailure(String msgfficeFailure) {
                            // On failure the list is emptied and the network error text is shown
                            // in tvNull.
                            adapter.clearItems();
                            tvNull.setText("网络异常");
                            tvNull.setVisibility(View.VISIBLE);
                        }
                    }));
        }
    }
}
