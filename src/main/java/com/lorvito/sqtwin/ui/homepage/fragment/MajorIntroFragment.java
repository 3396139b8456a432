/*
 * Shows a school's majors as a vertical list and opens a major report when one is tapped. initView
 * creates an empty list, hands that same list to the adapter, and wires the tap handler.
 * RequestNetWorkData fetches majors for the school id held by the hosting SchoolDetailActivity and
 * appends them through the adapter. A tap reads the tapped entry from the list and combines it
 * with the school details passed to the host under the "CollegesDetail" extra. It then starts
 * MajorReportSchActivity with the combined report.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.SchoolMajoraAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.bean.schoolMajorInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import java.util.ArrayList;

public class MajorIntroFragment extends LazzyFragment {

    @BindView(R.id.MajorIn_Recy)
    RecyclerView MajorInRecy;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_null)
    TextView Tv_null;

    private SchoolMajoraAdapter adapter;
    /**
     * The tap handler reads entries from this list by the tapped position, so it is only correct
     * while the list holds what the adapter shows.
     */
    private ArrayList<schoolMajorInfo.DataBean.MajorBean> majorList;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_majorintro;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        tvLeft.setText("开设专业");
        // Only the left header text is used here; the right one is hidden.
        tvRight.setVisibility(View.GONE);
        // The list must exist before the adapter is built, because the adapter receives this exact
        // instance.
        majorList = new ArrayList<>();
        adapter = new SchoolMajoraAdapter(getActivity(),majorList);
        MajorInRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        MajorInRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                ArrayList<schoolMajorInfo.DataBean.MajorBean>  datas = majorList;
                AppLogger.info(datas.toString());
                MajorReportSchInfo1 reportInfo = new MajorReportSchInfo1();
                reportInfo.setId(datas.get(position).getId());
                // Both ids arrive as strings and are parsed here; a non-numeric value throws
                // NumberFormatException inside the tap handler.
                reportInfo.setMajorIdPublic(Integer.parseInt(datas.get(position).getMajorIdPublic()));
                reportInfo.setSchoolId(Integer.parseInt(datas.get(position).getSchoolId()));
                reportInfo.setGid(null);
                reportInfo.setYear(2017);
                // The 211/985 flags and the search id come from the parcelable the host was
                // started with, so the host must have been launched with the "CollegesDetail"
                // extra for these calls to have an object.
                ToCollegesDetailInfo1 info = getActivity().getIntent().getParcelableExtra("CollegesDetail");

                reportInfo.setIs211(info.getIs211());
                reportInfo.setIs985(info.getIs985());
                reportInfo.setSearchId(info.getSearchId());

                Intent i = new Intent(getContext(), MajorReportSchActivity.class);
                i.putExtra("from_SchDetail",reportInfo);
                AppLogger.info(reportInfo.toString());
                startActivity(i);
            }
        });

    }

    @Override
    protected void RequestNetWorkData() {
        // The host is cast to SchoolDetailActivity to get the school id, and the user's gid is
        // sent only when logged in, otherwise null.
        mRxManager.add(ApiClient.getService(3).getSchoolMajor(ApiClient.getCacheControl(),((SchoolDetailActivity)getActivity()).getSchoolId(),isLogin() ?  LoginCache.getUser().getGid() : null)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<schoolMajorInfo>(getActivity()) {
                    @Override
                    protected void onSuccess(schoolMajorInfo response) {
                        // Items are appended before the check. The empty-state text shows only for
                        // a non-null empty list; a null list hides it like a filled one.
                        adapter.addItems(response.getData().getMajor());
                        if (response.getData().getMajor() != null && response.getData().getMajor().size() ==0 ) {
                            Tv_null.setVisibility(View.VISIBLE);
                        } else {
                            Tv_null.setVisibility(View.GONE);

                        }
                    }

                    // On failure nothing changes, so the list and the empty-state text keep their
                    // previous state.
                    @Override
                    protected void onFailure(String message) {

                    }
                }));
    }
}
