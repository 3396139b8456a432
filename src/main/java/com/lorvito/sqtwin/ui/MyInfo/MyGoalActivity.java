/*
 * Shows the user's major goals in a list with a header line and an optional subject row. initView
 * sets up the LRecyclerView and its header, then asks the presenter to load goals for the user's
 * gid. The presenter answers through showMyObjectMajor, which fills the header, the subject text
 * and the adapter. On an error it calls showErrorTip instead, which shows a no-network tip whose
 * reload sends the same request again. The back button finishes the screen, and the save button
 * opens DiagnoseActivity.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.MyGoalAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.MyObjectMajorBean;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyGoalContract;
import com.lorvito.sqtwin.ui.homepage.DiagnoseActivity;
import com.lorvito.sqtwin.ui.homepage.model.MyGoalModel;
import com.lorvito.sqtwin.ui.homepage.presenter.MyGoalPresenter;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

/**
 * 我的目标
 */
public class MyGoalActivity extends BaseActivity<MyGoalPresenter, MyGoalModel> implements MyGoalContract.View {


    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.tv_subjects)
    TextView tvSubjects;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;
    @BindView(R.id.ll_subjects)
    LinearLayout llSubjects;
    /**
     * Created in initView and filled by showMyObjectMajor, which adds items to it.
     */
    private MyGoalAdapter goalAdapter;
    /**
     * Text view in the inflated list header; initView assigns it, so showMyObjectMajor depends on
     * initView having run first.
     */
    private TextView headTitle;

    @Override
    public void showMyObjectMajor(MyObjectMajorBean myObjectMajorBean) {
        // The tip is hidden before the status is checked, so any status other than 1 leaves no tip
        // and adds no items.
        loadTip.setViewGone();
        switch (myObjectMajorBean.getStatus()) {
            case 1:
                headTitle.setText(myObjectMajorBean.getData().getST());
                List<MyObjectMajorBean.DataBean.ListBean> list = myObjectMajorBean.getData().getList();
                List<String> subjects = myObjectMajorBean.getData().getSubject();
                // Each subject is followed by one space, so ["A","B"] gives "A B ". The text is
                // set on every pass, and the last pass leaves the full string. A null or empty
                // list leaves tvSubjects as it was.
                if (subjects != null && subjects.size() != 0) {
                    String subjectStr = "";
                    for (String subject : subjects) {
                        subjectStr += subject + " ";
                        tvSubjects.setText(subjectStr);
                    }
                }
                // Items are added even when the list is empty. In that case the NoResult tip below
                // is shown over the list.
                goalAdapter.addItems(list);
                if (list.size() == 0) {
                    loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygoal;

    }

    @Override
    public void initPresenter() {
        // Passes this activity as the contract view and mModel as the model, so the presenter can
        // call back into showMyObjectMajor or showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The subject row is shown only when the user's subject code is the string "2". Any other
        // value hides it.
        llSubjects.setVisibility(getSqtUser().getSubject().equals("2") ? View.VISIBLE : View.GONE);
        // Requests goals by the current user's gid. The result arrives later through
        // showMyObjectMajor or showErrorTip.
        mPresenter.loadMyGoal(getSqtUser().getGid());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        goalAdapter = new MyGoalAdapter(this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(goalAdapter);
        recycleView.setAdapter(lRecyclerViewAdapter);
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new SpacesItemDecoration(5));
        // Pull-to-refresh and load-more are both off, so the list only ever shows what one
        // loadMyGoal call delivers.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setLoadMoreEnabled(false);
        // Inflated against the content root with attachToRoot false, so its layout params resolve
        // without adding it to the activity. It is then added as an adapter header, which places
        // it above the goal rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_goal_header, (ViewGroup) findViewById(android.R.id.content), false);
        headTitle = (TextView) headView.findViewById(R.id.tv_head);
        lRecyclerViewAdapter.addHeaderView(headView);

    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                startActivity(DiagnoseActivity.class);
                break;
        }
    }

    /**
     * Left empty: this screen shows its states only through loadTip.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Every error shows the no-network state, and msg is ignored. The reload listener repeats
        // the same gid request.
        loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.loadMyGoal(getSqtUser().getGid());
            }
        });
    }
}
