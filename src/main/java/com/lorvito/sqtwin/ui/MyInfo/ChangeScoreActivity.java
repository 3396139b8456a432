/*
 * Edits the scores of one exam entry passed in as a Parcelable bean and saves them through the
 * presenter. start launches this screen for a result with the position, title, bean and tag. Tag
 * "1" shows a single score field, and tag "2" shows a list of sub-scores where each tapped row
 * opens EmptyActivity and onActivityResult puts the chosen value into that row. The save view
 * checks the score against the exam type's limit, fills the shared SaveScoreBean list and calls
 * changeScore. Only a reply with status 1 returns the launching intent with RESULT_OK.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.bean.SaveScoreBean;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeScoreContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ChangeScoreModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ChangeScorePresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChangeScoreActivity extends BaseActivity<ChangeScorePresenter, ChangeScoreModel> implements
        ChangeScoreContract.View {
    @BindView(R.id.tool_title_left)
    TextView                 toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView                 toolTitleRight;
    @BindView(R.id.recycle_view)
    RecyclerView             recycle_view;
    @BindView(R.id.edit_text)
    EditText                 edit_text;
    @BindView(R.id.tv_exam_type)
    TextView                 tv_exam_type;
    @BindView(R.id.ll_sum)
    LinearLayout             ll_sum;
    /**
     * Holds the launching intent; save writes the result extras into it and showChargeInfo hands
     * it back, so the caller also receives its own extras.
     */
    private Intent intent;
    private String tag, examType;
    /**
     * scoreList is set only for tag "2", so onActivityResult depends on that tag.
     */
    private List<MyScoreInfo1.DataBean._2Bean.ScoreBeanX> scoreList;
    private MyScoreInfo1.DataBean._2Bean                  examBean;
    /**
     * position is only echoed back to the caller; clickedPosition records the row whose picker
     * result is awaited.
     */
    private int position, clickedPosition;
    /**
     * saveScoreBean is built once and holds dataList by reference, so clearing and refilling
     * dataList on each save changes what is sent.
     */
    private SaveScoreBean saveScoreBean;
    private CommonRecycleViewAdapter           adapter;
    private ArrayList<SaveScoreBean.DataBean> dataList;

    /**
     * 对选择分数后返回的值进行处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK are only logged; for request code 1 the row keeps its subject id
        // and name, and only its value is replaced by the "select" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://返回选择的分数
                    String select = data.getStringExtra("select");
                    MyScoreInfo1.DataBean._2Bean.ScoreBeanX scoreBean = new MyScoreInfo1.DataBean
                            ._2Bean.ScoreBeanX(scoreList.get(clickedPosition).getSubjectId(), scoreList.get
                            (clickedPosition).getName(), select);
                    // clickedPosition was set in the item click just before the picker started, so
                    // the value lands on the tapped row.
                    adapter.setItem(clickedPosition, scoreBean);
                    break;
                default:

                    break;
            }
        } else {
            AppLogger.debug("ActivityResult resultCode error");
        }
    }

    /**
     * requestCode goes straight to startActivityForResult; position is stored only so it can be
     * returned with the result.
     */
    public static void start(Activity c, String title, MyScoreInfo1.DataBean._2Bean bean, int requestCode, int
            position, String tag) {
        Intent intent = new Intent(c, ChangeScoreActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("bean", bean);
        intent.putExtra("tag", tag);
        c.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_score;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        intent = getIntent();
        String title = intent.getStringExtra("title");
        toolTitleLeft.setText(title);
        // The toolbar's right button is hidden because saving goes through the separate tv_save
        // view.
        toolTitleRight.setVisibility(View.GONE);
        position = intent.getIntExtra("position", -1);
        examBean = intent.getParcelableExtra("bean");

        // gid comes from getSqtUser() and is set once; dataList is attached here before any save
        // fills it.
        saveScoreBean = new SaveScoreBean();
        dataList = new ArrayList<>();
        saveScoreBean.setGid(getSqtUser().getGid());
        saveScoreBean.setData(dataList);
        tag = intent.getStringExtra("tag");
        initEditText(tag);
        initRecycleView(tag);
    }

    /**
     * 初始化单个分数输入控件
     */
    private void initEditText(String tag) {
        // Tags other than "1" leave this method without effect; an existing nonempty value
        // prefills the field.
        if (tag.equals("1")) {
            AppLogger.info("=================initEditText=========================");
            recycle_view.setVisibility(View.GONE);
            examType = examBean.getUpper();
            tv_exam_type.setText(examType);

            if (examBean.getValue() != null && !examBean.getValue().isEmpty()) {
                edit_text.setText(examBean.getValue());
            }
        }
    }

    /**
     * 初始化a_level类型控件
     */
    private void initRecycleView(String tag) {
        // Sets up list mode: the summary row is hidden, and each row shows a sub-score's name and
        // value.
        if (tag.equals("2")) {
            recycle_view.setVisibility(View.VISIBLE);
            ll_sum.setVisibility(View.GONE);
            examType = examBean.getUpper();
            tv_exam_type.setText(examType);
            scoreList = examBean.getScore();

            adapter = new CommonRecycleViewAdapter<MyScoreInfo1.DataBean._2Bean.ScoreBeanX>(this, R.layout.item_change_score, scoreList) {
                @Override
                public void convert(ViewHolderHelper helper, MyScoreInfo1.DataBean._2Bean.ScoreBeanX scoreBean,
                                    int position) {
                    helper.setText(R.id.tv_score_type, scoreBean.getName());
                    helper.setText(R.id.tv_score, scoreBean.getValue());
                }
            };

            recycle_view.addItemDecoration(new SpacesItemDecoration(3));
            recycle_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycle_view.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnRecyclerItemClickListener<MyScoreInfo1.DataBean._2Bean
                    .ScoreBeanX>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, MyScoreInfo1.DataBean._2Bean.ScoreBeanX b,
                                         int position) {
                    clickedPosition = position;
                    // Opens the picker with request code 1, which onActivityResult handles, titled
                    // with the row's name and using tag "3".
                    EmptyActivity.start(ChangeScoreActivity.this, b.getName(), 1, "3");
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, MyScoreInfo1.DataBean._2Bean
                        .ScoreBeanX b, int position) {
                    return false;
                }
            });
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.rel_back, R.id.tv_save, R.id.edit_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_save:
                String s = edit_text.getText().toString().trim();
                //校验分数范围
                if (s.isEmpty() && (!examType.equals("A-Level"))) {
                    showShortToast("分数不能为空");
                    return;
                }
                // Cleared first so repeated taps on save do not append the same entries again.
                dataList.clear();
                // An exam type that matches no case adds no entries and still reaches changeScore.
                switch (examType) {
                    // AP, SAT and ACT each cap the parsed score at 5, 2400 and 36 and send one
                    // entry with the bean's subject id; for example, an ACT score of "40" is
                    // refused and nothing is sent.
                    case "AP":
                        if (Integer.parseInt(s) > 5) {
                            showShortToast("分数已超上限");
                            return;
                        }
                        dataList.add(new SaveScoreBean.DataBean(s, examBean.getSubjectId(), null, null, null));
                        break;
                    case "SAT":
                        if (Integer.parseInt(s) > 2400) {
                            showShortToast("分数已超上限");
                            return;
                        }
                        dataList.add(new SaveScoreBean.DataBean(s, examBean.getSubjectId(), null, null, null));
                        break;
                    case "ACT":
                        if (Integer.parseInt(s) > 36) {
                            showShortToast("分数已超上限");
                            return;
                        }
                        dataList.add(new SaveScoreBean.DataBean(s, examBean.getSubjectId(), null, null, null));
                        break;
                    case "A-Level":
                        // The adapter exists only after initRecycleView ran with tag "2", so this
                        // branch relies on that tag; each row becomes one entry with its value and
                        // subject id, and the whole row list also goes back as "Level".
                        ArrayList<MyScoreInfo1.DataBean._2Bean.ScoreBeanX> data2 = (ArrayList<MyScoreInfo1
                                .DataBean._2Bean.ScoreBeanX>) adapter.getData();
                        for (int i = 0; i < data2.size(); i++) {
                            dataList.add(new SaveScoreBean.DataBean(data2.get(i).getValue(), data2.get(i)
                                    .getSubjectId(), null, null, null));
                        }
                        intent.putParcelableArrayListExtra("Level", data2);
                        break;
                }
                // These extras are written before the request and reach the caller only if
                // showChargeInfo later sees status 1.
                intent.putExtra("result", s);
                intent.putExtra("position", position);
                mPresenter.changeScore(saveScoreBean);
                break;
            case R.id.edit_text:
                // Places the cursor at the length of the trimmed text; for example, with "95 " it
                // lands after "95", before the trailing space.
                edit_text.setSelection(edit_text.getText().toString().trim().length());
        }
    }


    @Override
    public void showChargeInfo(ChargeInfo chargeInfo) {
        // Only status 1 closes the screen with RESULT_OK; any other status leaves it open with no
        // message.
        switch (chargeInfo.getStatus()) {
            case 1:
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
