/*
 * Screen for entering one exam's scores across twelve subject fields, running in one of three
 * modes chosen by the "tag" extra: "1" creates a new exam whose term and name the user picks, "2"
 * edits an existing exam with its scores prefilled, and "3" adds scores to an existing exam
 * without prefilling. On save, the input is checked for emptiness, per-subject caps and
 * subject/combined-score conflicts, then packed into saveScore and sent through
 * mPresenter.changeScore. The launching intent doubles as the result: submission writes extras
 * into it, and showChargeInfo returns it with RESULT_OK only when the save status is 1.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.AboradBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.bean.NewScoreNameListBean;
import com.lorvito.sqtwin.bean.SaveScoreBean;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeScoreContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ChangeScoreModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ChangeScorePresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view of the ChangeScore presenter/model pair; initView must run before any click
 * handling because it fills intent, examTag, saveScore and termIds.
 */
public class NewScoreActivity extends BaseActivity<ChangeScorePresenter, ChangeScoreModel>
        implements TextWatcher, ChangeScoreContract.View {
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_term_name)
    TextView tv_term_name;
    @BindView(R.id.tv_exam_name)
    TextView tv_exam_name;
    /**
     * The twelve fields edit_text1 to edit_text12 are bound in the same order that buildSaveData
     * and addScoreData use, with subject ids 1 to 9, then 22, 10 and 11.
     */
    @BindView(R.id.edit_text1)
    EditText yuwen;
    @BindView(R.id.edit_text2)
    EditText shuxue;
    @BindView(R.id.edit_text3)
    EditText yingyu;
    @BindView(R.id.edit_text4)
    EditText wuli;
    @BindView(R.id.edit_text5)
    EditText huaxue;
    @BindView(R.id.edit_text6)
    EditText shengwu;
    @BindView(R.id.edit_text7)
    EditText lishi;
    @BindView(R.id.edit_text8)
    EditText dili;
    @BindView(R.id.edit_text9)
    EditText zhengzhi;
    @BindView(R.id.edit_text10)
    EditText jishu;
    @BindView(R.id.edit_text11)
    EditText wenzong;
    @BindView(R.id.edit_text12)
    EditText lizong;
    /**
     * Icons next to the term and exam-name rows; modes "2" and "3" hide them, and only mode "1"
     * reacts to taps on those rows.
     */
    @BindView(R.id.iv_term)
    ImageView iv_term;
    @BindView(R.id.iv_exam_type)
    ImageView iv_exam_type;
    /**
     * Request body for changeScore; its gid is set once in initView and its data is scoreDataList.
     */
    private SaveScoreBean saveScore;
    /**
     * Passed to saveScore.setData in initView, then cleared and refilled by buildSaveData or
     * addScoreData rather than replaced, so the list given to saveScore is the one that holds the
     * current rows.
     */
    private ArrayList<SaveScoreBean.DataBean> scoreDataList;

    /**
     * The activity's own launching intent; submission methods write result extras into it and
     * showChargeInfo hands it back through setResult.
     */
    private Intent intent;
    /**
     * Returned to the caller as "canChange": 0 when saving from mode "2", 1 from mode "3".
     */
    private int canChange;
    private String examTag;
    private String examName;
    private int examSort;
    private int semesterId;
    /**
     * For mode "1" only: one entry per semester holding the names of that semester's existing
     * exams, passed to the exam-name screen.
     */
    private ArrayList<NewScoreNameListBean> nameListBeans;
    private ArrayList<AboradBean> subjectList;
    /**
     * Maps each term label to its id as a string, "1" for the first term up to "6"; lookups use
     * the exact text shown in tv_term_name.
     */
    private HashMap<String, String> termIds;
    private String position;

    /**
     * Runs at the end of initView, after the mode-specific setup, so termIds is ready before any
     * click or submission reads it.
     */
    private void initData() {
        termIds = new HashMap<>();
        termIds.put("高一上学期", "1");
        termIds.put("高一下学期", "2");
        termIds.put("高二上学期", "3");
        termIds.put("高二下学期", "4");
        termIds.put("高三上学期", "5");
        termIds.put("高三下学期", "6");

        subjectList = new ArrayList<AboradBean>() {{
            add(new AboradBean("语文", "1"));
            add(new AboradBean("数学", "2"));
            add(new AboradBean("英语", "3"));
            add(new AboradBean("物理", "4"));
            add(new AboradBean("化学", "5"));
            add(new AboradBean("生物", "6"));
            add(new AboradBean("历史", "7"));
            add(new AboradBean("地理", "8"));
            add(new AboradBean("政治", "9"));
            add(new AboradBean("技术", "22"));
            add(new AboradBean("文综", "10"));
            add(new AboradBean("理综", "11"));
        }};
    }

    /**
     * newData is passed straight into the ScoreArrBean built from the non-empty fields. The result
     * position is the term id minus one, so "高二上学期" maps to "3" and gives newPosition 2. The same
     * id is also returned as the string extra "semesterId".
     */
    private void setResultData(int newData) {
        ArrayList<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> scoreBeanList = collectScoreBeans();
        MyScoreInfo1.DataBean._1Bean.ScoreArrBean scoreArrBean = new MyScoreInfo1.DataBean._1Bean.ScoreArrBean(-1, 1, 2, newData, tv_exam_name.getText().toString(), scoreBeanList);
        intent.putExtra("newPosition", Integer.parseInt(termIds.get(tv_term_name.getText().toString())) - 1);
        intent.putExtra("semesterId", termIds.get(tv_term_name.getText().toString()));
        intent.putExtra("civilNewData", scoreArrBean);
    }

    /**
     * Launches this screen for a result. The caller's position is stored under the key "postion",
     * the same key initView reads back; newData goes out as a parcelable list under "list", which
     * mode "1" reads.
     */
    public static void start(Activity activity, String title, String tag, String semester, MyScoreInfo1.DataBean._1Bean.ScoreArrBean scoreArrBean, int semesterId, int requestCode, String position, ArrayList<MyScoreInfo1.DataBean._1Bean> newData) {
        Intent intent = new Intent(activity, NewScoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        intent.putExtra("semester", semester);
        intent.putExtra("scoreArrBean", scoreArrBean);
        intent.putExtra("semesterId", semesterId);
        intent.putExtra("postion", position);
        intent.putParcelableArrayListExtra("list", newData);

        activity.startActivityForResult(intent, requestCode);
    }

    private void showToast(String tip) {
        showShortToast(tip);
    }

    /**
     * Copies each score's value into the field for its subject id. Ids outside the twelve known
     * ones are ignored, and if an id repeats, the later entry's value wins.
     */
    private void fillScores(List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> scoreArr) {
        for (int i = 0; i < scoreArr.size(); i++) {
            if (scoreArr.get(i).getSubjectId() == 1) {
                yuwen.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 2) {
                shuxue.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 3) {
                yingyu.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 4) {
                wuli.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 5) {
                huaxue.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 6) {
                shengwu.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 7) {
                lishi.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 8) {
                dili.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 9) {
                zhengzhi.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 22) {
                jishu.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 10) {
                wenzong.setText(scoreArr.get(i).getValue());
            }
            if (scoreArr.get(i).getSubjectId() == 11) {
                lizong.setText(scoreArr.get(i).getValue());
            }
        }
    }

    /**
     * Empty text is never over the limit. Otherwise the trimmed text is parsed as a float and
     * compared strictly, so "150" passes a limit of 150 while "150.5" does not.
     */
    private boolean isOverLimit(EditText editText, int limit) {
        return !editText.getText().toString().isEmpty() && Float.parseFloat(editText.getText().toString().trim()) > limit;
    }

    /**
     * Mode "3": the exam's name, sort value and semester id are taken from the passed
     * ScoreArrBean, but no scores are filled in; semesterId falls back to -1 if the extra is
     * absent.
     */
    private void initWithExamInfo() {
        tvHint.setVisibility(View.GONE);
        iv_exam_type.setVisibility(View.INVISIBLE);
        iv_term.setVisibility(View.INVISIBLE);
        MyScoreInfo1.DataBean._1Bean.ScoreArrBean scoresBean = intent.getParcelableExtra("scoreArrBean");
        semesterId = intent.getIntExtra("semesterId", -1);
        examName = scoresBean.getName();
        examSort = scoresBean.getSort();
        tv_exam_name.setText(examName);
    }

    /**
     * Mode "2": same exam details as mode "3", but the hint stays visible and the exam's existing
     * scores are written into the fields through fillScores.
     */
    private void initWithScores() {
        iv_exam_type.setVisibility(View.INVISIBLE);
        iv_term.setVisibility(View.INVISIBLE);
        MyScoreInfo1.DataBean._1Bean.ScoreArrBean scoresBean = intent.getParcelableExtra("scoreArrBean");
        semesterId = intent.getIntExtra("semesterId", -1);
        examName = scoresBean.getName();
        examSort = scoresBean.getSort();
        fillScores(scoresBean.getScore());
        tv_exam_name.setText(scoresBean.getName());
    }

    /**
     * Mode "1": for every semester in the passed list, collects the names of its existing exams
     * into nameListBeans, then resets the term to the first term and clears the exam name. If the
     * list extra is absent, nameListBeans stays null and the texts are left as initView set them.
     */
    private void initWithNewList() {
        tvHint.setVisibility(View.GONE);
        ArrayList<MyScoreInfo1.DataBean._1Bean> list = intent.getParcelableArrayListExtra("list");
        if (list != null) {
            nameListBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean> scoreArr = list.get(i).getScoreArr();
                ArrayList<String> names = new ArrayList<>();
                for (int o = 0; o < scoreArr.size(); o++) {
                    names.add(scoreArr.get(o).getName());
                }
                nameListBeans.add(new NewScoreNameListBean(list.get(i).getSemesterId(), names));
            }
            tv_term_name.setText("高一上学期");
            tv_exam_name.setText("");
        }

    }

    /**
     * True only when every one of the twelve fields is blank after trimming; the save handler then
     * refuses with a "fill at least one score" toast.
     */
    private boolean isAllEmpty() {
        return yuwen.getText().toString().trim().isEmpty() &&
                shuxue.getText().toString().trim().isEmpty() &&
                yingyu.getText().toString().trim().isEmpty() &&
                huaxue.getText().toString().trim().isEmpty() &&
                wuli.getText().toString().trim().isEmpty() &&
                shengwu.getText().toString().trim().isEmpty() &&
                dili.getText().toString().trim().isEmpty() &&
                zhengzhi.getText().toString().trim().isEmpty() &&
                lishi.getText().toString().trim().isEmpty() &&
                jishu.getText().toString().trim().isEmpty() &&
                wenzong.getText().toString().trim().isEmpty() &&
                lizong.getText().toString().trim().isEmpty();
    }

    /**
     * Returns true when a problem is found, after showing a toast; callers go ahead only on false.
     * The first three subjects are capped at 150, the six single sciences and humanities at 100,
     * and the two combined scores at 500. Checks stop at the first field over its cap, and jishu
     * is not part of this chain.
     */
    private boolean validateScores() {
        if (isOverLimit(yuwen, 150)) {
            showShortToast("语文分数填写不对");
            return true;
        } else if (isOverLimit(shuxue, 150)) {
            showShortToast("数学分数填写不对");
            return true;
        } else if (isOverLimit(yingyu, 150)) {
            showShortToast("英语分数填写不对");
            return true;
        } else if (isOverLimit(wuli, 100)) {
            showShortToast("物理分数填写不对");
            return true;
        } else if (isOverLimit(huaxue, 100)) {
            showShortToast("化学分数填写不对");
            return true;
        } else if (isOverLimit(shengwu, 100)) {
            showShortToast("生物分数填写不对");
            return true;
        } else if (isOverLimit(lishi, 100)) {
            showShortToast("历史分数填写不对");
            return true;
        } else if (isOverLimit(dili, 100)) {
            showShortToast("地理分数填写不对");
            return true;
        } else if (isOverLimit(zhengzhi, 100)) {
            showShortToast("政治分数填写不对");
            return true;
        } else if (isOverLimit(wenzong, 500)) {
            showShortToast("文综分数填写不对");
            return true;
        } else if (isOverLimit(lizong, 500)) {
            showShortToast("理综分数填写不对");
            return true;
        }
        return false;
    }

    /**
     * Mode "1" path: if no subject conflict, the rows come from the on-screen term and name, and
     * the result extras for a new exam are written before the request is sent.
     */
    private void submitNewExam() {
        if (!checkSubjectConflict()) {
            buildSaveData();
            setResultData(2);
            mPresenter.changeScore(saveScore);
        }
    }

    /**
     * Modes "2" and "3" path: rows use the exam details read in from the intent, and the result
     * carries the collected scores plus canChange.
     */
    private void submitExistingExam() {
        if (!checkSubjectConflict()) {
            addScoreData();
            putCivilData();
            mPresenter.changeScore(saveScore);
        }
    }

    /**
     * The local semesterId and examName shadow the fields, so a new exam is keyed by the term and
     * name currently on screen, converted through termIds. The sort value is passed as null here,
     * while addScoreData passes examSort. All twelve subjects are added even when blank.
     */
    private void buildSaveData() {
        String semester = tv_term_name.getText().toString();
        int semesterId = Integer.parseInt(termIds.get(semester));

        String examName = tv_exam_name.getText().toString();

        scoreDataList.clear();
        scoreDataList.add(new SaveScoreBean.DataBean(yuwen.getText().toString(), 1, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(shuxue.getText().toString(), 2, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(yingyu.getText().toString(), 3, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(wuli.getText().toString(), 4, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(huaxue.getText().toString(), 5, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(shengwu.getText().toString(), 6, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(lishi.getText().toString(), 7, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(dili.getText().toString(), 8, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(zhengzhi.getText().toString(), 9, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(jishu.getText().toString(), 22, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(wenzong.getText().toString(), 10, semesterId, examName, null));
        scoreDataList.add(new SaveScoreBean.DataBean(lizong.getText().toString(), 11, semesterId, examName, null));
    }

    /**
     * Returns true and shows a toast when the entries clash. Any of physics, chemistry or biology
     * together with the science combined score clashes; any of history, geography or politics
     * together with the humanities combined score clashes; and both combined scores at once clash.
     * The checks test raw text, so a field holding only spaces counts as filled.
     */
    private boolean checkSubjectConflict() {
        if ((!wuli.getText().toString().isEmpty() || !huaxue.getText().toString().isEmpty() || !shengwu.getText().toString().isEmpty()) && !lizong.getText().toString().isEmpty()) {
            showToast("物理、化学、生物成绩与理科综合成绩不能同时填写");
            return true;
        } else {
            if ((!lishi.getText().toString().isEmpty() || !dili.getText().toString().isEmpty() || !zhengzhi.getText().toString().isEmpty()) && !wenzong.getText().toString().isEmpty()) {
                showToast("历史、地理、政治成绩与文科综合成绩不能同时填写");
                return true;
            } else {
                if (!lizong.getText().toString().isEmpty() && !wenzong.getText().toString().isEmpty()) {
                    showToast("文、理科综合成绩只能填写一项");
                    return true;
                }
                return false;
            }
        }

    }

    /**
     * Builds one row per subject for an existing exam, using the semesterId, examName and examSort
     * read in by initWithScores or initWithExamInfo, and keeps blank values as they are.
     */
    private void addScoreData() {
        scoreDataList.clear();
        scoreDataList.add(new SaveScoreBean.DataBean(yuwen.getText().toString(), 1, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(shuxue.getText().toString(), 2, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(yingyu.getText().toString(), 3, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(wuli.getText().toString(), 4, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(huaxue.getText().toString(), 5, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(shengwu.getText().toString(), 6, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(lishi.getText().toString(), 7, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(dili.getText().toString(), 8, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(zhengzhi.getText().toString(), 9, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(jishu.getText().toString(), 22, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(wenzong.getText().toString(), 10, semesterId, examName, examSort));
        scoreDataList.add(new SaveScoreBean.DataBean(lizong.getText().toString(), 11, semesterId, examName, examSort));
    }

    /**
     * Writes the "canChange" flag and the non-empty scores into the result intent; it only takes
     * effect if showChargeInfo later returns that intent.
     */
    private void putCivilData() {
        ArrayList<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> scoreBeanList = collectScoreBeans();
        intent.putExtra("canChange", canChange);
        intent.putParcelableArrayListExtra("civilData", scoreBeanList);
    }

    @NonNull
    private ArrayList<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> collectScoreBeans() {
        ArrayList<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> scoreBeanList = new ArrayList<>();
        if (!yuwen.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("语文", yuwen.getText().toString(), 1));
        }
        if (!shuxue.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("数学", shuxue.getText().toString(), 2));
        }
        if (!yingyu.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("英语", yingyu.getText().toString(), 3));
        }
        if (!wuli.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("物理", wuli.getText().toString(), 4));
        }
        if (!huaxue.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("化学", huaxue.getText().toString(), 5));
        }
        if (!shengwu.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("生物", shengwu.getText().toString(), 6));
        }
        if (!lishi.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("历史", lishi.getText().toString(), 7));
        }
        if (!dili.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("地理", dili.getText().toString(), 8));
        }
        if (!zhengzhi.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("政治", zhengzhi.getText().toString(), 9));
        }
        if (!jishu.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("技术", jishu.getText().toString(), 22));
        }
        if (!wenzong.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("文综", wenzong.getText().toString(), 10));
        }
        if (!lizong.getText().toString().isEmpty()) {
            scoreBeanList.add(new MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean("理综", lizong.getText().toString(), 11));
        }
        return scoreBeanList;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Digits after the dot are temp.length() - posDot - 1; for a text of length 5 with the dot
        // at index 2, that is 2.
        String temp = editable.toString();
        int posDot = temp.indexOf(".");

        if (!temp.isEmpty()) {
            if (Integer.parseInt(temp) == 150) {
                // 限制个位，多余的字符删掉
                editable.delete(temp.length(), temp.length() + 1);
            } else if (posDot <= 0) {
                if (Integer.parseInt(temp) >= 150) {
                    // 限制十位，多余的字符删掉
                    editable.delete(temp.length() - 1, temp.length());
                }
            } else if (temp.length() - posDot - 1 > 1) {
                AppLogger.info("小数                temp.length()" + temp.length() + "       posDot        " + posDot);
                // 限制小数点后一位，多余的字符删掉
                editable.delete(posDot + 2, posDot + 3);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newscore;
    }

    @Override
    public void initPresenter() {
        // Wires this activity as the presenter's view together with the model, so changeScore
        // results come back through showChargeInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        intent = getIntent();
        // Read under "postion", the key start() writes it with.
        position = getIntent().getStringExtra("postion");
        String title = intent.getStringExtra("title");
        examTag = intent.getStringExtra("tag");
        String semester = intent.getStringExtra("semester");
        tv_term_name.setText(semester);
        toolTitleLeft.setText(title);
        toolTitleRight.setText("保存");
        // A fresh request per screen; its gid comes from the current user, and its data list is
        // shared with scoreDataList.
        saveScore = new SaveScoreBean();
        scoreDataList = new ArrayList<>();
        saveScore.setGid(getSqtUser().getGid());
        saveScore.setData(scoreDataList);

        // Modes other than "1", "2" and "3" get no mode setup, and the save button then does
        // nothing.
        switch (examTag) {
            case "1": {
                initWithNewList();
                break;
            }
            case "2": {
                initWithScores();
                break;
            }
            case "3": {
                initWithExamInfo();
                break;
            }
        }
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // -1 is Activity.RESULT_OK; cancelled or failed child screens leave the form untouched.
        if (resultCode != -1) {
            AppLogger.debug("ActivityResult resultCode error", new Object[0]);
            return;
        }
        switch (requestCode) {
            // The term picker opened from rl_term returns the chosen label, which must match a
            // termIds key for later lookups to work.
            case 556: {
                String select = data.getStringExtra("select");

                tv_term_name.setText(select);
                break;
            }
            case 558: {
                data.getStringExtra("select");
                data.getStringExtra("position");

                break;
            }
            // The exam-name screen opened from rl_exam_type returns the typed name under
            // "back_content".
            case 610: {
                String stringExtra = data.getStringExtra("back_content");
                tv_exam_name.setText(stringExtra);
                break;
            }
        }
    }

    @OnClick({R.id.rel_back, R.id.rl_term, R.id.rl_exam_type, R.id.tool_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();

                break;
            case R.id.rl_term:
                switch (examTag) {
                    case "1":
                        // Only a new exam lets the user change the term; the picker's result
                        // arrives as request 556.
                        EmptyActivity.start(this, "学期", 556, "1");

                        break;


                    default:
                }
                break;
            case R.id.rl_exam_type:
                switch (examTag) {
                    case "1":
                        // Passes the current term id, the existing exam names and the current name
                        // to the naming screen; its reply arrives as request 610.
                        Intent intent = new Intent(this, ChangeNameActivity.class);
                        intent.putExtra("title", "考试类型名称");
                        intent.putExtra("tag", "3");
                        intent.putExtra("semesterId", termIds.get(tv_term_name.getText().toString()));
                        intent.putExtra("list", nameListBeans);
                        intent.putExtra("content", tv_exam_name.getText().toString());
                        startActivityForResult(intent, 610);
                        break;

                }
                break;

            case R.id.tool_title_right:
                switch (examTag) {
                    case "1": {
                        // A new exam needs a name before anything else is checked; the other modes
                        // already have one from the intent.
                        if (tv_exam_name.getText().toString().isEmpty()) {
                            showShortToast("考试类型名称不能为空");
                            return;
                        }
                        if (isAllEmpty()) {
                            showShortToast("必须填写一项分数");
                        } else if (!validateScores()) {
                            submitNewExam();
                        }

                        break;
                    }
                    case "2": {
                        if (isAllEmpty()) {
                            showShortToast("必须填写一项分数");
                        } else if (!validateScores()) {
                            // The same checks run in both existing-exam modes; only the canChange
                            // value returned to the caller differs.
                            canChange = 0;
                            submitExistingExam();
                        }
                        break;
                    }
                    case "3": {
                        if (isAllEmpty()) {
                            showShortToast("必须填写一项分数");
                        } else if (!validateScores()) {
                            canChange = 1;
                            submitExistingExam();
                        }
                        break;
                    }
                }

                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showChargeInfo(ChargeInfo chargeInfo) {
        // Status 1 means saved: the launching intent, now carrying the extras written during
        // submission, is returned with RESULT_OK and the screen closes. Any other status leaves
        // the screen open with the entries intact.
        switch (chargeInfo.getStatus()) {
            case 1:
                showShortToast("保存成功");
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                showShortToast("保存失败");
                break;
        }

    }
}
