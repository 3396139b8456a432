/*
 * Shows the list of majors and elective subjects for one school inside SchoolDetailActivity.
 * initView sets up the bound views, creates the adapter over an empty list and reads schoolId from
 * the host activity. RequestNetWorkData then asks service 3 for that schoolId's data and, when the
 * status is 1, appends the returned majors to the adapter. tvNull serves as the empty-state label:
 * a response makes it visible only when the status is 1 and the list is empty.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ThreeAdThreeAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.bean.ThreeAndThreeBean;
import com.lorvito.sqtwin.bean.ThreeAndThreeBean.DataBean.MajorDataBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校详情页的专业与选考科目列表
 */
public class ThreeAndThreeFragment extends LazzyFragment{


	@BindView(R.id.image_iv)
	ImageView imageIv;
	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.tv_right)
	TextView tvRight;
	/**
	 * Bound to R.id.solicit_Recy even though the field is named majorRecy.
	 */
	@BindView(R.id.solicit_Recy)
	RecyclerView majorRecy;
	@BindView(R.id.tv_null)
	TextView tvNull;
	@BindView(R.id.view)
	View view;

	private ThreeAdThreeAdapter adapter;
	/**
	 * Starts empty; rows arrive later through adapter.addItems in onSuccess.
	 */
	private ArrayList<MajorDataBean> majorDataList;

	private String schoolId;
	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_solicitstu;
	}

	@Override
	public void initPresenter() {

	}


	@Override
	protected void initView() {
		view.setVisibility(View.GONE);
		tvLeft.setText("专业和选考科目");
		tvRight.setVisibility(View.INVISIBLE);
		majorDataList = new ArrayList<>();
		adapter = new ThreeAdThreeAdapter(getContext(),majorDataList);
		majorRecy.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
		majorRecy.addItemDecoration(new SpacesItemDecoration(2));
		majorRecy.setAdapter(adapter);
		// The cast throws ClassCastException if any other activity hosts this fragment.
		// RequestNetWorkData sends this schoolId, so it must be set before the request is built.
		schoolId = ((SchoolDetailActivity) getActivity()).getSchoolId();
		AppLogger.info("schoolId      "+schoolId);
	}

	@Override
	protected void RequestNetWorkData() {
		mRxManager.add(ApiClient.getService(3)
				.getThreeData(schoolId)
				.compose(RxTransformers.<ThreeAndThreeBean>applySchedulers())
				.subscribe(new LoadingSubscriber<ThreeAndThreeBean>(getActivity()) {

					@Override
					protected void onSuccess(ThreeAndThreeBean data) {
						tvNull.setVisibility(View.VISIBLE);
						switch (data.getStatus()) {
							case 1:
								List<MajorDataBean> list = data.getData().getMajorData();
								// Example: status 1 with 0 majors shows tvNull; status 1 with 5
								// majors, or with a null list, hides it.
								if (list != null && list.size() == 0) {
									tvNull.setVisibility(View.VISIBLE);
								} else {
									tvNull.setVisibility(View.GONE);
								}
								adapter.addItems(list);
								break;
							default:
								// Any other status hides tvNull and adds no rows.
								tvNull.setVisibility(View.GONE);
								break;
						}
					}

					@Override
					protected void onFailure(String msg) {
                        // Failure only logs; the list and tvNull keep their previous state.
                        AppLogger.info("_onError     "+msg);
					}
				}));
	}




}
