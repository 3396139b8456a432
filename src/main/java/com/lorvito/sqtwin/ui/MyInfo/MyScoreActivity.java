/*
 * Shows the user's two score lists, one RecyclerView fed by CivilAdapter with per-semester entries
 * and one fed by AboradExamAdapter with exam subjects, and writes edits made in other screens back
 * into them. initView creates both adapters empty, asks the presenter to load data for the user's
 * gid and wires the click listeners. showMyScore fills the adapters once a response with status 1
 * arrives. Until then scoreInfo and scoreList stay null, and the click handler checks them before
 * opening the trend or add screens. onActivityResult patches the loaded lists in place by request
 * code, using the positions CivilAdapter last reported through its change listener.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.AboradExamAdapter;
import com.lorvito.sqtwin.adapter.CivilAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyScoreContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MyScoreModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MyScorePresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyScoreActivity extends BaseActivity<MyScorePresenter, MyScoreModel> implements MyScoreContract.View {

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.civil_recycle_view)
    RecyclerView civilRecycleView;
    @BindView(R.id.abroad_recycler_view)
    RecyclerView abroadRecyclerView;
    /**
     * Semester groups from the last status-1 response; null before it, so the add button does
     * nothing until data has loaded.
     */
    private ArrayList<MyScoreInfo1.DataBean._1Bean> scoreList;
    private CivilAdapter civilAdapter;
    private AboradExamAdapter abroadAdapter;
    private MyScoreInfo1 scoreInfo;
    private String logTag = "MyScoreActivity";
    /**
     * Last positions reported by CivilAdapter's change listener; headPosition and itemPosition
     * pick the entry that request code 1 overwrites, so they must be set before that result comes
     * back.
     */
    private int headPosition, itemPosition, extraPosition;

    @OnClick({R.id.rel_back, R.id.tv_score_trend, R.id.tool_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_score_trend:
                // scoreInfo is only set by a status-1 response, so a tap before loading finishes,
                // or after a response with another status, shows a toast instead of opening the
                // trend screen with nothing to pass.
                if (scoreInfo == null) {
                    showShortToast("网络异常，请稍候再试");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("ScoreTrend", scoreInfo);
                startActivity(ScoreTrendActicity.class, bundle);
                break;
            case R.id.tool_title_right:
                if (scoreList != null)
                    //添加成绩
                    NewScoreActivity.start(this, "新添加成绩", "1", null, null, -1, 2, "-1", scoreList);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycount;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("我的成绩");
        toolTitleRight.setText("新添加成绩");
        // The load starts before the adapters below exist; showMyScore needs civilAdapter and
        // abroadAdapter, which only this method creates.
        mPresenter.loadMyScore(getSqtUser().getGid());
        AppLogger.info("gid         " + getSqtUser().getGid());
        initCivilRecycler();
        initAbroadRecycler();
        // Subscribes through mRxManager to events tagged OnClickItem; each Integer payload goes to
        // the local onItemClick, which only logs it.
        mRxManager.on("OnClickItem", new Action1<Integer>() {
            public void onItemClick(Integer s) {
                AppLogger.debug(logTag + "我是点击事件---" + s);

            }

            @Override
            public void call(Integer s) {
                onItemClick(s);

            }
        });
    }

    /**
     * 初始化会考成绩的RecycleView
     */
    private void initCivilRecycler() {
        String semester = getSqtUser().getSemester();
        List<String> semesters = new ArrayList<String>() {
            {
                add("高一上学期");
                add("高一下学期");
                add("高二上学期");
                add("高二下学期");
                add("高三上学期");
                add("高三下学期");
            }
        };

        // indexOf gives -1 for a label not in the list, so the id is 1-based with 0 meaning
        // unknown: the third label yields 2 + 1 = 3, and a missing or unmatched semester yields 0.
        int semesterId = semesters.indexOf(semester) + 1;
        AppLogger.info(semesterId + "   当前学期id   ");
        ArrayList<MyScoreInfo1.DataBean._1Bean> list = new ArrayList<>();
        civilRecycleView.setLayoutManager(new LinearLayoutManager(this));
        civilRecycleView.addItemDecoration(new SpacesItemDecoration(12));
        civilAdapter = new CivilAdapter(this, list, semesterId);
        civilRecycleView.setAdapter(civilAdapter);
        // Records which row the user is editing so onActivityResult can find the entry to replace
        // when request code 1 returns.
        civilAdapter.setChangeListener(new CivilAdapter.ScoreChangeListener() {
            @Override
            public void onScoreChange(int headPos, int itemPos, int extraPos) {
                headPosition = headPos;
                itemPosition = itemPos;
                extraPosition = extraPos;
            }
        });
    }

    /**
     * 初始化出国考试成绩的RecycleView
     */
    private void initAbroadRecycler() {
        List<MyScoreInfo1.DataBean._2Bean> list = new ArrayList<>();
        abroadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        abroadRecyclerView.addItemDecoration(new SpacesItemDecoration(12));
        abroadAdapter = new AboradExamAdapter(this, list);
        abroadRecyclerView.setAdapter(abroadAdapter);
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showMyScore(MyScoreInfo1 scoreInfo) {
        // Only status 1 is handled; any other status leaves the lists empty and scoreInfo null.
        switch (scoreInfo.getStatus()) {
            case 1:
                this.scoreInfo = scoreInfo;
                // The cast requires getSemesters to return an ArrayList, the type this field holds
                // and passes on to NewScoreActivity.
                scoreList = (ArrayList<MyScoreInfo1.DataBean._1Bean>) scoreInfo.getData().getSemesters();
                AppLogger.info("returnMyScoreData       " + scoreList.toString());
                List<MyScoreInfo1.DataBean._2Bean> list = scoreInfo.getData().getSubjects();
                civilAdapter.addItems(scoreList);
                abroadAdapter.addItems(list);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; each request code below reads different extras from data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //出国考试成绩修改
                case 0:
                    String result = data.getStringExtra("result");
                    int position = data.getIntExtra("position", -1);
                    AppLogger.info("返回的值        " + result + "         " + position);
                    abroadAdapter.getData().get(position).setValue(result);
                    abroadAdapter.notifyDataSetChanged();
                    break;
                //会考成绩修改
                case 1:
                    ArrayList civilDataList = data.getParcelableArrayListExtra("civilData");
                    // Replaces the score of the entry at headPosition and itemPosition, the row
                    // last reported by CivilAdapter's listener, then redraws only that semester
                    // row.
                    scoreList.get(headPosition).getScoreArr().get(itemPosition).setScore(civilDataList);
                    civilAdapter.clearScores();
                    civilAdapter.notifyItemChanged(headPosition);

                    for (MyScoreInfo1.DataBean._1Bean x : scoreList)
                        AppLogger.debug(logTag + "headPosition-----" + x.isExpend());
                    AppLogger.debug(logTag + "headPosition-----" + headPosition);
                    break;
                //新添的会考成绩
                case 2:
                    MyScoreInfo1.DataBean._1Bean.ScoreArrBean civilNewData = data.getParcelableExtra("civilNewData");
                    int newPosition = data.getIntExtra("newPosition", -1);
                    String semesterId = data.getStringExtra("semesterId");
                    // Finds the first group whose semesterId equals the returned id, collapses it
                    // and appends the new entry with sort one past the current count: a group
                    // holding 3 entries gives the new one sort 4. If no group matches, nothing is
                    // added, but row newPosition is still redrawn.
                    for (int x = 0; x < scoreList.size(); ++x) {
                        if (scoreList.get(x).getSemesterId() == Integer.parseInt(semesterId)) {
                            scoreList.get(x).setExpend(false);
                            List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean> scoreArr = scoreList.get(x).getScoreArr();
                            civilNewData.setSort(scoreArr.size() + 1);
                            scoreArr.add(civilNewData);
                            break;
                        }
                    }
                    AppLogger.info(scoreList.toString());
                    civilAdapter.notifyItemChanged(newPosition);
                    break;
                //出国考试等级成绩修改
                case 3:
                    // Same lookup by position as request code 0, but the returned list of level
                    // scores replaces the subject's score instead of a single value.
                    ArrayList levelScores = data.getParcelableArrayListExtra("Level");
                    int posi = data.getIntExtra("position", -1);
                    abroadAdapter.getData().get(posi).setScore(levelScores);
                    abroadAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

}
