/*
 * Collects a student's exam profile into one form and sends it for a fee check before moving on to
 * the next screen. The profile covers subject track, exam or mock score, provincial rank, elective
 * subjects, target cities, required and other subject grades, and per-batch score lines. The
 * presenter's loadFilter result fills the form through showFilterData. Each row then opens a
 * picker or editor activity, and its reply is written back in onActivityResult under a fixed
 * request code. The fields scoreType, showOnceFlag and changeable decide which score rows show and
 * whether the form can still be edited, and refreshViewStates and setScoreItemsVisible reapply
 * them after each load or restore. On confirm, validateInput runs, buildJudgeFeeBean snapshots the
 * visible fields, and the fee reply either submits the filter, offers a purchase, or asks for fee
 * confirmation and re-sends the same bean.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BatchScore;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.FilterBean;
import com.lorvito.sqtwin.bean.FilterDataBean;
import com.lorvito.sqtwin.bean.JudgeFeeBean;
import com.lorvito.sqtwin.bean.JudgeFeeInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.RequiredBean;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.callback.ResultCallback;
import com.lorvito.sqtwin.ui.MyInfo.ChangeNameActivity;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationTwoContract;
import com.lorvito.sqtwin.ui.homepage.model.AspirationTwoModel;
import com.lorvito.sqtwin.ui.homepage.presenter.AspirationTwoPresenter;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.widget.ChooseTab;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AspirationTwoActivity extends BaseActivity<AspirationTwoPresenter,AspirationTwoModel> implements AspirationTwoContract.View{
    @BindView(R.id.choose_tab_l)
    ChooseTab chooseTabL;
    @BindView(R.id.tv_item_title4)
    TextView itemTitle4;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.choose_tab)
    ChooseTab chooseTab;

    @BindView(R.id.rl_item10)
    RelativeLayout rlItem10;
    @BindView(R.id.tv_item_hint10)
    TextView tvItemHint10;
    @BindView(R.id.rl_item11)
    RelativeLayout rlItem11;
    @BindView(R.id.tv_item_hint11)
    TextView tvItemHint11;
    @BindView(R.id.load_tip)
    LoadingTip load_tip;
    @BindView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @BindView(R.id.rl_item4)
    RelativeLayout rlItem4;
    @BindView(R.id.rl_item5)
    RelativeLayout rlItem5;
    @BindView(R.id.rl_item6)
    RelativeLayout rlItem6;
    @BindView(R.id.rl_item7)
    RelativeLayout rlItem7;
    @BindView(R.id.rl_item8)
    RelativeLayout rlItem8;
    @BindView(R.id.rl_item9)
    RelativeLayout rlItem9;
    @BindView(R.id.tv_item_hint3)
    TextView tvItemHint3;
    @BindView(R.id.tv_item_hint4)
    TextView tvItemHint4;
    @BindView(R.id.tv_item_hint5)
    TextView tvItemHint5;
    @BindView(R.id.tv_item_hint6)
    TextView tvItemHint6;
    @BindView(R.id.tv_item_hint8)
    TextView tvItemHint8;
    @BindView(R.id.tv_item_hint1)
    TextView tvItemHint1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint_line)
    TextView tvHintLine;

    /**
     * Shows one editable row per batch score; its row positions are the keys used by batchScores
     * and clickedPosition.
     */
    private CommonRecycleViewAdapter batchScoreAdapter;
    /**
     * Chosen elective subjects keyed by numeric subject id. parseSubjectChoices appends into this
     * same instance, so callers clear it before parsing again.
     */
    private SparseArray<ChooseBean> subjectChooseBeans;
    /**
     * Chosen cities keyed by city id. parseCityChoices appends into this instance the same way.
     */
    private SparseArray<ChooseBean> cityChoices;
    /**
     * Batch scores keyed by adapter position, 0..n-1 right after a load. Case 52 of
     * onActivityResult removes a key when its score is cleared, so validateInput sees cleared rows
     * as gone.
     */
    private SparseArray<BatchScore> batchScores;
    private String helpText;
    private String majorStamp,filterId;
    /**
     * clickedPosition is the batch row whose score editor is open; it is set before request 52
     * starts and read when the reply arrives.
     */
    private int clickedPosition,batchCount;
    private ArrayList<String> cityChooseBeans;
    private String householdProvinceId;
    private String cityId;
    /**
     * Comma-separated subject ids; for example "1,4,6" becomes keys 1, 4 and 6 in
     * subjectChooseBeans.
     */
    private String subjectRange;//选考科目
    /**
     * The four fix/select ids come from the wheel pickers through resultCallback or from a
     * restored FilterBean, and either side of chooseTabL resets them to "".
     */
    private String fixSubjectId;
    private String fixLevelId;
    private String selectSubjectId;
    private String selectLevelId;
    /**
     * "1" locks the form after one successful submission (see submitFilter) and disables
     * chooseTab; only "0" leaves chooseTab usable.
     */
    private String showOnceFlag;
    /**
     * "1" shows rlItem9 and sends tvItemHint8 as the score; any other value, "2" from the tab,
     * shows rlItem4 and rlItem5 and sends tvItemHint4.
     */
    private String scoreType;
    /**
     * True when the loaded data carries subject lists; this shows rlItem10 and rlItem11 and makes
     * both required in validateInput.
     */
    private boolean hasSubjectAll;
    private ScoreLineAdapter scoreLineAdapter ;
    private FilterDataBean.DataBean filterData;
    /**
     * When false, batch score rows are greyed out and ignore taps, and refreshViewStates picks the
     * tab side from scoreType alone.
     */
    private boolean changeable = true;

    /**
     * Receives the wheel picker's chosen subject and level names and maps them back to ids by
     * matching names in filterData's lists: type 1 fills the fix ids, type 2 the select ids. It
     * needs filterData loaded with a non-null subjectAll.
     */
    private ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onResult(int type, String name, String level) {
            if (type==1){
                List<RequiredBean> choices=new ArrayList<>();
                // The required list depends on the selected side of chooseTabL; if neither side
                // reports selected, the empty list makes findRequiredId return "".
                if (chooseTabL.isLeft()){
                    choices=filterData.getSubjectAll().getRequired_wenke();
                }else if (chooseTabL.isRight()){
                    choices=filterData.getSubjectAll().getRequired_like();
                }
                fixSubjectId=findRequiredId(choices, name);
                fixLevelId=findLevelId(level);
            }else if (type==2){
                List<RequiredBean> othersChoices=filterData.getSubjectAll().getOthers();
                selectSubjectId=findRequiredId(othersChoices, name);
                selectLevelId=findLevelId(level);
            }
        }
    };

    /**
     * Pairs the i-th name with the i-th id from two comma-separated strings and appends them into
     * cityChoices, keyed by the id. For names "A,B" and ids "3,7" it adds keys 3 and 7. Null or
     * empty input returns cityChoices unchanged; ids must parse as integers and must have at least
     * as many entries as names.
     */
    private SparseArray<ChooseBean> parseCityChoices(String names, String ids) {
        if (names!=null&&ids!=null){
            if (names.equals("")||ids.equals("")){
                return cityChoices;
            }else{
                String[] nameS = names.split(",");
                String[] idS = ids.split(",");
                for (int i=0;i<nameS.length;i++) {
                    // SparseArray.append falls back to put when the key is not above every
                    // existing key, so a repeated id replaces the earlier name instead of adding a
                    // row.
                    cityChoices.append(Integer.parseInt(idS[i]),new ChooseBean(Integer.parseInt(idS[i]),nameS[i]));
                }
            }
        }
        return cityChoices;
    }

    /**
     * Copies the current form into the given bean and returns it, reading live views, so it only
     * gives full data once the form has been filled. Rank and subject range are sent as null
     * whenever their rows are hidden.
     */
    private JudgeFeeBean buildJudgeFeeBean(JudgeFeeBean judgeFeeBean) {
        judgeFeeBean.setGid(getSqtUser().getGid());
        // 8 is View.GONE: a hidden chooseTabL means elective-subject mode "2"; otherwise the left
        // side is "0" and the right is "1", the same codes applySubjectVisibility reads.
        judgeFeeBean.setSubject(chooseTabL.getVisibility() == 8 ? "2" : chooseTabL.isLeft() ? "0" : "1");
        judgeFeeBean.setScore((TextUtils.equals("1",scoreType)?tvItemHint8:tvItemHint4).getText().toString().trim());
        judgeFeeBean.setH_id(householdProvinceId);
        judgeFeeBean.setI_id(cityId);
        // The year is the device's current calendar year.
        judgeFeeBean.setYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        judgeFeeBean.setRank(rlItem5.getVisibility() == 0 ? tvItemHint5.getText().toString() : null);
        judgeFeeBean.setSubject_range(rlItem3.getVisibility() == 0 ? subjectRange : null);
        judgeFeeBean.setMajorstamp(majorStamp);
        judgeFeeBean.setScoreType(scoreType);
        // Null when no batch row holds a score.
        judgeFeeBean.setBatchScore(collectBatchScores());
        judgeFeeBean.setFixLevel(fixLevelId);
        judgeFeeBean.setFixSubject(fixSubjectId);
        judgeFeeBean.setSelectLevel(selectLevelId);
        judgeFeeBean.setSelectSubject(selectSubjectId);
        return judgeFeeBean;

    }
    /**
     * Returns the id of the first entry whose name equals name, or "" when none matches or the
     * list is empty; TextUtils.equals treats two nulls as equal.
     */
    private String findRequiredId(List<RequiredBean> required,String name){
        for (int i=0;i<required.size();i++) {
            if (TextUtils.equals(name,required.get(i).getName())){
                return required.get(i).getId();
            }
        }
        return "";
    }
    /**
     * chooseTab switches between mock-score mode "1" (only rlItem9) and exam-score mode "2"
     * (rlItem4 and rlItem5). chooseTabL switches subject track, and either side clears both
     * subject pickers because their choices belong to one track's list.
     */
    private void initListeners() {
        chooseTab.setTabClickListener(new ChooseTab.onTabClickListener() {
            @Override
            public void onLeftClick() {
                scoreType = "1";
                rlItem4.setVisibility(View.GONE);
                rlItem5.setVisibility(View.GONE);
                rlItem9.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRightClick() {
                scoreType = "2";
                rlItem4.setVisibility(View.VISIBLE);
                rlItem5.setVisibility(View.VISIBLE);
                rlItem9.setVisibility(View.GONE);
            }
        });
        chooseTabL.setTabClickListener(new ChooseTab.onTabClickListener() {
            @Override
            public void onLeftClick() {
                tvItemHint10.setText("");
                tvItemHint11.setText("");
                fixLevelId="";
                fixSubjectId="";
                selectLevelId="";
                selectSubjectId="";
            }

            @Override
            public void onRightClick() {
                tvItemHint10.setText("");
                tvItemHint11.setText("");
                fixLevelId="";
                fixSubjectId="";
                selectLevelId="";
                selectSubjectId="";
            }
        });
    }

    /**
     * Starts this screen; initView reads majorstamp and fid back out of the intent.
     */
    public static void launch(Activity activity,String majorstamp,String fid,FilterBean mergeBean,String isMK) {
        Intent intent = new Intent(activity, AspirationTwoActivity.class);
        intent.putExtra("majorstamp",majorstamp);
        intent.putExtra("fid",fid);
        intent.putExtra("isMK",isMK);
        intent.putExtra("data",mergeBean);
        activity.startActivity(intent);
    }

    /**
     * Sets the hint text only when mHint is non-null, so "" clears the text while null keeps it;
     * colour and enabled state follow isEnable. A null item colours the text alone.
     */
    private void setItemState(View item,TextView hint,String mHint,boolean isEnable){
        if (mHint!=null){
            hint.setText(mHint);
        }
        hint.setTextColor(isEnable?getResources().getColor(R.color.font_1):getResources().getColor(R.color.switch_closecolor));
        if (item!=null){
            item.setEnabled(isEnable);
        }
    }

    /**
     * Subject "2" hides the track tab and shows the elective-subjects row and tv_three; any other
     * value shows the tab instead. setSelectSide receives true for every value except "1".
     */
    private void applySubjectVisibility(String subject){
        chooseTabL.setSelectSide(!TextUtils.equals("1", subject));
        rlItem3.setVisibility(TextUtils.equals(subject,"2")?View.VISIBLE:View.GONE);
        chooseTabL.setVisibility(TextUtils.equals(subject,"2")?View.GONE:View.VISIBLE);
        tv_three.setVisibility(!TextUtils.equals(subject,"2")?View.GONE:View.VISIBLE);
    }

    /**
     * Inflates the two-wheel layout and hands it with both lists to WheelPickerUtils, which
     * reports picks through resultCallback under the given type. The window is dimmed to 0.7 alpha
     * here and set back to 1.0 in the dismiss listener.
     */
    private void showWheelPicker(List requiredStr,List level,TextView subjectHint,int type) {
        View view = getLayoutInflater().inflate(R.layout.wheelviewtwo, null);
        final PopupWindow window = WheelPickerUtils.twoWheelPickerListener(view, requiredStr, level, subjectHint,type,resultCallback);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        window.setAnimationStyle(R.style.pop_anim);
        getWindow().setAttributes(params);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }
    /**
     * isPaiming true shows only rlItem9; false shows rlItem4 and rlItem5. The rank row stays
     * disabled whenever showOnceFlag is "1".
     */
    private void setScoreItemsVisible(boolean isPaiming) {
        rlItem4.setVisibility(isPaiming ? View.GONE : View.VISIBLE);
        rlItem5.setVisibility(isPaiming ? View.GONE : View.VISIBLE);
        rlItem5.setEnabled(!TextUtils.equals("1",showOnceFlag));
        rlItem9.setVisibility(isPaiming ? View.VISIBLE : View.GONE);
    }
    /**
     * Reapplies enabled state and hint text to the editable rows; rlItem6 is always enabled.
     * Passing "" clears all six rows' text, so callers must refill them afterwards, as
     * showFilterData and the record restore do; null keeps the text.
     */
    private void refreshViewStates(boolean enabled,boolean onlySubjectScore,String hint){
        chooseTabL.setEnable(enabled);
        // A null showOnceFlag also leaves chooseTab disabled.
        chooseTab.setEnable(TextUtils.equals("0",showOnceFlag));
        if (changeable){
            if (TextUtils.equals("1",showOnceFlag)){
                // Under show-once the side is true only when both onlySubjectScore and scoreType
                // "1" hold, so the initial load, which passes false, always selects false here.
                chooseTab.setSelectSide(onlySubjectScore&&(TextUtils.equals("1",scoreType)));
            }else{
                chooseTab.setSelectSide(TextUtils.equals("1",scoreType));
            }
        }else{
            chooseTab.setSelectSide(TextUtils.equals("1",scoreType));
        }
        setItemState(rlItem3,tvItemHint3,hint,enabled);
        setItemState(rlItem4,tvItemHint4,hint,enabled);
        setItemState(rlItem5,tvItemHint5,hint,enabled);
        setItemState(rlItem6,tvItemHint6,hint,true);
        setItemState(rlItem10,tvItemHint10,hint,enabled);
        setItemState(rlItem11,tvItemHint11,hint,enabled);
    }
    //获得选考科目
    private SparseArray<ChooseBean> parseSubjectChoices(String subjectRange) {
        // Appends each comma-separated id into subjectChooseBeans, keyed by the id and named
        // through IdListUtils.getSubjectName; "2,5" adds keys 2 and 5. Null or "" returns the
        // array unchanged, and a non-numeric id throws NumberFormatException.
        if (subjectRange!=null){
            if (subjectRange.equals("")){
                return subjectChooseBeans;
            }else{
                String[] subs = subjectRange.split(",");
                for (int i = 0; i < subs.length; i++) {
                    subjectChooseBeans.append(Integer.parseInt(subs[i]),new ChooseBean(Integer.parseInt(subs[i]),IdListUtils.getSubjectName(subs[i])));
                }
            }
        }
        return subjectChooseBeans;
    }
    /**
     * Each row shows batch name and score. A tap opens the shared text editor with tag "2" and the
     * current score, and the reply returns under request 52 with clickedPosition naming the row.
     */
    private void initRecyclerView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        batchScoreAdapter = new CommonRecycleViewAdapter<BatchScore>(this, R.layout.item_score_batch) {
            @Override
            public void convert(ViewHolderHelper helper,final BatchScore batchScore,final int position) {
                // Scores are greyed when not changeable; the click handler below ignores taps in
                // the same case.
                helper.setTextColor(R.id.tv_item_score,changeable?context.getResources().getColor(R.color.font_1):context.getResources().getColor(R.color.switch_closecolor));
                helper.setText(R.id.tv_item_name, batchScore.getName());
                helper.setText(R.id.tv_item_score,batchScore.getScore()==null?"":batchScore.getScore());
                final TextView scoreView = (TextView) helper.getView(R.id.tv_item_score);
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (changeable){
                            clickedPosition = position;
                            Intent intent = new Intent(getApplicationContext(), ChangeNameActivity.class);
                            intent.putExtra("tag", "2");
                            intent.putExtra("title", batchScore.getName()+"分数");
                            intent.putExtra("content",scoreView.getText().toString());
                            startActivityForResult(intent, 52);
                        }
                    }
                });
            }
        };
        recycleView.setAdapter(batchScoreAdapter);
    }

    /**
     * Same first-match search as findRequiredId, over filterData's level list, returning "" when
     * nothing matches.
     */
    private String findLevelId(String level) {
        List<RequiredBean> levelList=filterData.getSubjectAll().getLevel();
        for (int i=0;i<levelList.size();i++) {
            if (TextUtils.equals(level,levelList.get(i).getName())){
                return levelList.get(i).getId();
            }
        }
        return "";
    }

    /**
     * Returns true when the input is invalid, after a toast naming the first problem; false lets
     * confirm proceed. Checks run in order: electives if visible, score or rank, cities, both
     * subject pickers when hasSubjectAll, then batch scores.
     */
    private boolean validateInput() {
        if (rlItem3.getVisibility() == View.VISIBLE && tvItemHint3.getText().toString().isEmpty()) {
            showShortToast("选考科目不能为空");
            return true;
        }
        // Fails only when the score is empty, the rank row is visible and the rank is empty; with
        // rlItem5 hidden (mock mode) an empty tvItemHint4 passes.
        if (tvItemHint4.getText().toString().isEmpty() && rlItem5.getVisibility() == View.VISIBLE && tvItemHint5.getText().toString().isEmpty()) {
            showShortToast("高考分数或者全省排名不能为空");
            return true;
        }
        if (tvItemHint6.getText().toString().isEmpty()) {
            showShortToast("院校所在地不能为空");
            return true;
        }
        if (hasSubjectAll){
            if (TextUtils.isEmpty(tvItemHint10.getText().toString())) {
                showShortToast("必选科目不能为空");
                return true;
            }
            if (TextUtils.isEmpty(tvItemHint11.getText().toString())) {
                showShortToast("其他科目不能为空");
                return true;
            }
        }
        // Batch scores are checked only in the left mode of a visible chooseTab. The loop passes
        // as soon as an entry before the last holds a score, and fails only at the last entry with
        // every entry empty: [null,"480"] passes, ["500",null] passes at once, [null,null] fails,
        // and an empty array skips the loop.
        boolean enableCollectRank = chooseTab.getVisibility() == View.VISIBLE && chooseTab.isLeft();
        if (enableCollectRank) {
            for (int i = 0; i < batchScores.size(); i++) {
                if (i == batchScores.size() - 1) {
                    if (TextUtils.isEmpty(batchScores.get(batchScores.keyAt(i)).getScore())) {
                        showShortToast("所显示线差分的分数须填写完整");
                        return true;
                    }
                } else if (!TextUtils.isEmpty(batchScores.get(batchScores.keyAt(i)).getScore())) {
                    return false;
                }
            }
        }
        return false;
    }
    /**
     * Returns the adapter rows whose score is non-empty, in row order. Returns null when
     * batchScores is empty or no row has a score.
     */
    private List<BatchScore> collectBatchScores() {
        List<BatchScore> batchScoreList=null;
        if (batchScores.size()!=0){
            List<BatchScore> sendList = new ArrayList<>();
            List<BatchScore> list = batchScoreAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getScore())) {
                    sendList.add(list.get(i));
                }
            }
            batchScoreList = sendList.size() == 0 ? null : sendList;
        }
        return batchScoreList;
    }

    /**
     * Builds the update request from the filter id in the server's reply and opens
     * IntentionForeActivity with it; filter_id must be a decimal integer string. Then, under
     * show-once, it locks the form: changeable becomes false, rows are disabled while the null
     * hint keeps their texts, and the batch list is redrawn so scores grey out.
     */
    private void submitFilter(String filter_id){
        UpdateFiltrateBean updateFiltrateBean = new UpdateFiltrateBean();
        updateFiltrateBean.setGid(getSqtUser().getGid());
        updateFiltrateBean.setFilter_id(Integer.valueOf(filter_id));
        updateFiltrateBean.setYear(Calendar.getInstance().get(Calendar.YEAR));
        // A hidden track tab means elective-subject mode, sent as "zjschool".
        updateFiltrateBean.setSchoolType(chooseTabL.getVisibility()== View.GONE?"zjschool":"school");
        updateFiltrateBean.setZJ(TextUtils.equals(getSqtUser().getDomicile(),"浙江"));
        IntentionForeActivity.start(AspirationTwoActivity.this,updateFiltrateBean,true);
        if (TextUtils.equals("1",showOnceFlag)){
            changeable=false;
            refreshViewStates(false,false,null);
            if (batchScoreAdapter.getData().size()!=0){
                batchScoreAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the order request for the purchase path, carrying the filter id and major stamp from
     * the launch intent.
     */
    private CreateOrderForAction buildOrderAction() {
        CreateOrderForAction action = new CreateOrderForAction();
        CreateOrderForAction.DataBean dataBean = new CreateOrderForAction.DataBean();
        action.setGid(getSqtUser().getGid());
        action.setPay_type(-1);
        dataBean.setFid(filterId);
        dataBean.setMajorstamp(majorStamp);
        action.setData(dataBean);
        return action;
    }

    @Override
    public void showFilterData(FilterDataBean result) {
        load_tip.setViewGone();
        switch (result.getStatus()){
            case 1:
                filterData = result.getData();
                helpText=filterData.getDesc();
                tvHint.setText(filterData.getIsDesc());
                tvHintLine.setText(filterData.getXcDesc()==null?"":filterData.getXcDesc());
                hasSubjectAll = filterData.getSubjectAll()!=null;
                changeable =filterData.isChange();
                showOnceFlag = filterData.getIsShowOnce();
                // A missing score type defaults to "2" under show-once and to "1" otherwise.
                if(filterData.getMergeBean().getScoreType()==null){
                    scoreType=TextUtils.equals("1",showOnceFlag)?"2":"1";
                }else{
                    scoreType=filterData.getMergeBean().getScoreType();
                }
                // Must run before the text fills below, because its "" hint clears every row's
                // text.
                refreshViewStates(changeable,false,"");

                rlItem10.setVisibility(hasSubjectAll?View.VISIBLE:View.GONE);
                rlItem11.setVisibility(hasSubjectAll?View.VISIBLE:View.GONE);
                // isMk 0 hides rlItem7 and uses the exam-score rows. Otherwise show-once forces
                // the exam-score rows, and without it the mock row is used when the stored type is
                // null or "1".
                if (filterData.getIsMk()==0){
                    rlItem7.setVisibility(View.GONE);
                    setScoreItemsVisible(false);
                }else{
                    if (TextUtils.equals(showOnceFlag,"1")){
                        setScoreItemsVisible(false);
                    }else{
                        boolean onlyWenkeScore = filterData.getMergeBean().getScoreType()==null||TextUtils.equals("1",filterData.getMergeBean().getScoreType());
                        setScoreItemsVisible(onlyWenkeScore);
                    }
                }
                FilterBean mergeBean = filterData.getMergeBean();
                tvItemHint3.setText(IdListUtils.getSubjectNames(mergeBean.getSubjectRange()));
                subjectRange=mergeBean.getSubjectRange();
                subjectChooseBeans = parseSubjectChoices(mergeBean.getSubjectRange());
                // Picks the target text from the merge bean's stored type, not the defaulted
                // scoreType; a null stored type therefore puts the score in tvItemHint4.
                if (TextUtils.equals("1",mergeBean.getScoreType())){
                    tvItemHint8.setText(mergeBean.getScore()==null?"":mergeBean.getScore());
                }else{
                    tvItemHint4.setText(mergeBean.getScore()==null?"":mergeBean.getScore());
                }
                tvItemHint5.setText(mergeBean.getRank()==null?"":mergeBean.getRank());
                tvItemHint6.setText(mergeBean.getCityName());
                cityId =mergeBean.getCityId();
                cityChoices = parseCityChoices(mergeBean.getCityName(),mergeBean.getCityId());
                // Falls back to the user's profile subject when the saved filter has none.
                applySubjectVisibility((mergeBean.getSubject()!=null)?mergeBean.getSubject():getSqtUser().getSubject());
                // Picker texts and ids are restored only when both the fix and select parts exist;
                // otherwise they keep their current values.
                if (mergeBean.getFix()!=null&&mergeBean.getSelectSubject()!=null){
                    tvItemHint10.setText(mergeBean.getFix().getFixSubject()+mergeBean.getFix().getLevelName());
                    fixSubjectId = mergeBean.getFix().getFixSubjectId();
                    fixLevelId = mergeBean.getFix().getLevelId();
                    tvItemHint11.setText(mergeBean.getSelectSubject().getSelectSubject() + mergeBean.getSelectSubject().getSelectLevelName());
                    selectSubjectId = mergeBean.getSelectSubject().getSelectLevel();
                    selectLevelId = mergeBean.getSelectSubject().getSelectLevelId();
                }

                // Keys 0..n-1 match adapter positions, which case 52 of onActivityResult relies on
                // when it writes back by clickedPosition.
                List<BatchScore> scoreList = filterData.getMergeBean().getBatchScore();
                batchCount = scoreList.size();
                batchScoreAdapter.addItems(scoreList);
                for (int i = 0; i < scoreList.size(); i++) {
                    batchScores.append(i, scoreList.get(i));
                }
                break;
            default:
                showShortToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public void showJudgeFee(JudgeFeeInfo result) {
        switch (result.getStatus()){
            case 1:
                submitFilter(result.getData().getFilterId());
                break;
            case -1003:
                final NormalDialog dialog=new NormalDialog(this,R.layout.dialog_layout,false);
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
                        mPresenter.createOrder(buildOrderAction());
                    }
                });
                dialog.show();
                break;
            case -1005:
                showShortToast("必填项不能为空");
                break;
            case 4:
                final JudgeFeeInfo.DataBean feeData = result.getData();
                final NormalDialog dialog2=new NormalDialog(this,R.layout.dialog_layout,false);
                dialog2.setMessage(feeData.getFee_msg());
                dialog2.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog2.dismiss();
                    }
                });
                dialog2.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog2.dismiss();
                        // Re-sends the current form with i_id replaced by the city id from the fee
                        // reply, the form's own cityId as select_city_id, and the fee count.
                        JudgeFeeBean judgeFeeBean = buildJudgeFeeBean(new JudgeFeeBean());
                        judgeFeeBean.setI_id(String.valueOf(feeData.getCity_id()));
                        judgeFeeBean.setSelect_city_id(cityId);
                        judgeFeeBean.setFee_count(String.valueOf(feeData.getFee_count()));
                        mPresenter.loadFeeInfo(judgeFeeBean);
                    }
                });
                dialog2.show();
                break;
            case 5:
                showShortToast("系统繁忙，请稍候再试");
                break;
        }
    }

    @Override
    public void showOrderInfo(OrderInfoShopCart result) {
        switch (result.getStatus()){
            case 1:
                String settlement = result.getData().getOrderId();
                Intent intent = new Intent(this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags","from_aspiration");
                intent.putExtra("Settlement",settlement);
                startActivityForResult(intent,50);
                break;
            default:showShortToast("请稍候再试");
                break;
        }
    }

    @Override
    public void showJudgeFeeDetail(JudgeFeeInfo result) {
        switch (result.getStatus()){
            case 1:
                submitFilter(result.getData().getFilterId());
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
                break;
        }
    }

    @Override
    public void showJudgeFeeSummary(JudgeFeeInfo result) {
        switch (result.getStatus()){
            case 1:
                JudgeFeeInfo.DataBean data = result.getData();
                Intent intent = new Intent(this, AspirationActivity.class);
                intent.putExtra("majorstamp",data.getMajorstamp());
                intent.putExtra("filterId",data.getFilterId());
                startActivity(intent);
                finish();
                break;
            default:
                startActivity(new Intent(this, AspirationActivity.class));
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aspiration_two;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        majorStamp = getIntent().getStringExtra("majorstamp");
        filterId = getIntent().getStringExtra("fid");
        mPresenter.loadFilter(getSqtUser().getGid(),filterId);
        cityChooseBeans = new ArrayList<>();
        subjectChooseBeans = new SparseArray<>();
        cityChoices = new SparseArray<>();
        batchScores = new SparseArray<>();
        scoreLineAdapter = new ScoreLineAdapter(this);
        tvItemHint1.setText(getSqtUser().getDomicile());
        householdProvinceId = getSqtUser().getHouseholdProvinceId();
        initRecyclerView();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 46:
                    String mSubject = data.getStringExtra("subject");
                    subjectRange = data.getStringExtra("subjectId");
                    // The picker's returned SparseArray replaces the field outright.
                    subjectChooseBeans = data.getExtras().getSparseParcelableArray("sparseArray");
                    tvItemHint3.setText(mSubject);
                    break;
                case 47:
                    String mScore = data.getStringExtra("back_content");
                    tvItemHint4.setText(mScore);
                    break;
                case 48:
                    String mRank = data.getStringExtra("back_content");
                    tvItemHint5.setText(mRank);
                    break;
                case 49:
                    String mCity = data.getStringExtra("subject");
                    cityId = data.getStringExtra("subjectId");
                    cityChoices = data.getExtras().getSparseParcelableArray("sparseArray");
                    tvItemHint6.setText(mCity);
                    break;
                case 51:
                    String mSubjectScore = data.getStringExtra("back_content");
                    tvItemHint8.setText(mSubjectScore);
                    break;
                case 52:
                    String mBatch = data.getStringExtra("back_content");
                    List<BatchScore> list = batchScoreAdapter.getData();
                    // Writes the score into the adapter row first, then mirrors it into
                    // batchScores: a non-empty score is stored under the row position, replacing
                    // any entry through append's put fallback, and an empty one removes the key,
                    // so clearing row 2 drops key 2.
                    list.get(clickedPosition).setScore(mBatch);
                    batchScoreAdapter.notifyItemChanged(clickedPosition);
                    if (!mBatch.isEmpty()){
                        batchScores.append(clickedPosition,new BatchScore(String.valueOf(clickedPosition),list.get(clickedPosition).getName(),mBatch));
                    }else{
                        if (batchScores.indexOfKey(clickedPosition)>=0){
                            batchScores.remove(clickedPosition);
                        }
                    }
                    break;
                case 45:
                    // Restores a previously submitted record chosen in PurchasedActivity; the form
                    // stays editable only when showOnceFlag is "0".
                    FilterBean filterBean=data.getParcelableExtra("data");
                    scoreType = filterBean.getScoreType();
                    changeable=TextUtils.equals("0",showOnceFlag);
                    // Clears every row's text before the fields below refill them.
                    refreshViewStates(TextUtils.equals("0",showOnceFlag),true,"");
                    List<BatchScore> batchScoreList=data.getParcelableArrayListExtra("batchScore");

                    tvItemHint1.setText(filterBean.getHouseholdCityName());
                    applySubjectVisibility(filterBean.getSubject());
                    if (filterBean.getFix() != null && filterBean.getSelectSubject() != null) {
                        tvItemHint10.setText(filterBean.getFix().getFixSubject() + filterBean.getFix().getLevelName());
                        fixSubjectId = filterBean.getFix().getFixSubjectId();
                        fixLevelId = filterBean.getFix().getLevelId();
                        tvItemHint11.setText(filterBean.getSelectSubject().getSelectSubject() + filterBean.getSelectSubject().getSelectLevelName());
                        selectSubjectId = filterBean.getSelectSubject().getSelectLevel();
                        selectLevelId = filterBean.getSelectSubject().getSelectLevelId();
                    }
                    tvItemHint3.setText(IdListUtils.getSubjectNames(filterBean.getSubjectRange()));
                    subjectRange = filterBean.getSubjectRange();
                    // Cleared because parseSubjectChoices appends into the same instance.
                    subjectChooseBeans.clear();
                    subjectChooseBeans = parseSubjectChoices(filterBean.getSubjectRange());
                    if (TextUtils.equals("1", filterBean.getScoreType())) {
                        tvItemHint8.setText(filterBean.getScore()==null?"":filterBean.getScore());
                    } else {
                        tvItemHint4.setText(filterBean.getScore()==null?"":filterBean.getScore());
                    }
                    tvItemHint5.setText(filterBean.getRank()==null?"":filterBean.getRank());
                    tvItemHint6.setText(filterBean.getCityName());
                    cityId = filterBean.getCityId();
                    cityChoices.clear();
                    cityChoices = parseCityChoices(filterBean.getCityName(), filterBean.getCityId());

                    setScoreItemsVisible(TextUtils.equals("1",filterBean.getScoreType()));

                    // The adapter and batchScores are replaced together, so the keys again run
                    // 0..n-1 in step with the rows.
                    batchScoreAdapter.clearItems();
                    batchScores.clear();
                    batchScoreAdapter.addItems(batchScoreList);
                    for (int i = 0; i < batchScoreList.size(); i++) {
                        batchScores.append(i, batchScoreList.get(i));
                    }
                    batchCount = batchScoreList.size();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; each picker row starts an activity whose result returns
     * to onActivityResult under the request code given here.
     */
    @OnClick({2131689670, 2131689725, 2131689771, 2131689733, 2131689736, 2131689743, 2131689759, 2131689763,
            2131689767, 2131689751, 2131689755, 2131689749})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // With isFrom true the screen just closes; otherwise the current form is sent
                // through loadFeeDetail.
                if (getIntent().getBooleanExtra("isFrom",false)){
                    finish();
                }else{
                    JudgeFeeBean judgeFeeBean = buildJudgeFeeBean(new JudgeFeeBean());
                    mPresenter.loadFeeDetail(judgeFeeBean);
                }
                break;
            case R.id.tv_confirm:
                // validateInput returns true on error, hence the negation.
                if (!validateInput()){
                    JudgeFeeBean judgeFeeBean = buildJudgeFeeBean(new JudgeFeeBean());
                    AppLogger.info("点击确定   "+ JsonUtils.toJson(judgeFeeBean));
                    mPresenter.judgeFee(judgeFeeBean);
                }
                break;
            case R.id.rl_item3:
                Intent intent = new Intent(this, AreaSelectActivity.class);
                intent.putExtra("stringIds", subjectRange);
                intent.putExtra("flags", "1");
                intent.putExtra("title", "选考科目(须选择3个)");
                startActivityForResult(intent, 46);
                break;
            case R.id.iv_help:
                if (!TextUtils.isEmpty(helpText)) {
                    final NormalDialog dialog3 = new NormalDialog(this, R.layout.dialog_layout,true);
                    dialog3.setMessage(helpText);
                    dialog3.setYesOnclickListener("知道了", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog3.dismiss();
                        }
                    });
                    dialog3.show();
                }
                break;
            case R.id.rl_item10: //必选科目
                // rlItem10 and rlItem11 are shown only when subjectAll is non-null (see
                // showFilterData). The picker opens only when both the subject and level lists are
                // non-empty.
                List<String> requiredStr=new ArrayList<>();
                if (chooseTabL.isLeft()){
                    requiredStr=filterData.getSubjectAll().getRequiredStr_wenke();
                }else if (chooseTabL.isRight()){
                    requiredStr=filterData.getSubjectAll().getRequiredStr_like();
                }
                List<String> levelStr=filterData.getSubjectAll().getLevelStr();
                if (requiredStr.size()!=0&&levelStr.size()!=0){
                    showWheelPicker(requiredStr,levelStr,tvItemHint10,1);
                }
                break;
            case R.id.rl_item11: //其他科目
                List<String> othersStr=filterData.getSubjectAll().getOthersStr();
                List<String> levelStr2=filterData.getSubjectAll().getLevelStr();
                if (othersStr.size()!=0&&levelStr2.size()!=0){
                    showWheelPicker(othersStr,levelStr2,tvItemHint11,2);
                }
                break;
            case R.id.rl_item4:
                Intent intents4=new Intent(AspirationTwoActivity.this,ChangeNameActivity.class);
                intents4.putExtra("tag","2");
                intents4.putExtra("title","高考分数");
                intents4.putExtra("content",tvItemHint4.getText().toString());
                startActivityForResult(intents4,47);
                break;
            case R.id.rl_item8:
                Intent intents8=new Intent(AspirationTwoActivity.this,ChangeNameActivity.class);
                intents8.putExtra("tag","2");
                intents8.putExtra("title","模考分数");
                intents8.putExtra("content",tvItemHint8.getText().toString());
                startActivityForResult(intents8,51);
                break;
            case R.id.rl_item5:
                Intent intents5=new Intent(AspirationTwoActivity.this,ChangeNameActivity.class);
                intents5.putExtra("tag","5");
                intents5.putExtra("title","全省排名");
                intents5.putExtra("content",tvItemHint5.getText().toString());
                startActivityForResult(intents5,48);
                break;
            case R.id.rl_item6:
                Intent intent6 = new Intent(this, AreaSelectActivity.class);
                intent6.putExtras(new Bundle());
                intent6.putExtra("flags", "2");
                // Passes the current city ids as the preselection; size and title cap the choice
                // at 10.
                intent6.putExtra("data",cityId);
                intent6.putExtra("size", "10");
                intent6.putExtra("title", "院校所在地(最多选10个)");
                startActivityForResult(intent6, 49);
                break;
            case R.id.tv_see_record:
                Intent intentRecord = new Intent(this, PurchasedActivity.class);
                startActivityForResult(intentRecord, 45);
                break;
        }
    }

    @Override
    public void showErrorTip(String s) {
        if (TextUtils.equals(s,"getFilter")){
            load_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            load_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadFilter(getSqtUser().getGid(),filterId);
                }
            });
        }else{
            showShortToast("网络异常，请稍候再试");
        }
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Renders score-line rows: row 0 gets header colour font_2 on all four columns, and odd rows
     * get the striped background.
     */
    private class ScoreLineAdapter extends CommonRecycleViewAdapter<FilterDataBean.DataBean.ScoreLine> {
        public ScoreLineAdapter(Context context) {
            super(context, R.layout.item_diagnose_two_scoreline);
        }
        @Override
        public void convert(ViewHolderHelper helper, FilterDataBean.DataBean.ScoreLine scoreLine, int position) {
            if(position==0){
                helper.setTextColor(R.id.batchname,getResources().getColor(R.color.font_2));
                helper.setTextColor(R.id.onescore,getResources().getColor(R.color.font_2));
                helper.setTextColor(R.id.twoscore,getResources().getColor(R.color.font_2));
                helper.setTextColor(R.id.threescore,getResources().getColor(R.color.font_2));
            }
            if (position % 2 != 0) {
                helper.getView().setBackgroundColor(getResources().getColor(R.color.et_bg_color1));
            }
            helper.setText(R.id.batchname,scoreLine.getBatchName());
            helper.setText(R.id.onescore,scoreLine.getScore0());
            helper.setText(R.id.twoscore,scoreLine.getScore1());
            helper.setText(R.id.threescore,scoreLine.getScore2());
        }
    }
}
