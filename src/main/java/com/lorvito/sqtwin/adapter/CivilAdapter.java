/*
 * Shows one expandable row per semester, each holding a nested vertical list of exams whose score
 * cells sit in a four-column grid. convert binds a semester row and builds a SubjectScoreAdapter
 * for its exams, and that adapter builds a cell adapter for each exam's scores. Tapping a semester
 * row flips its expand flag and rebinds it. Tapping an exam's add/modify label first calls the
 * registered ScoreChangeListener and then opens NewScoreActivity. The field scoreList is shared:
 * each bind replaces it, and the row click and clearScores clear whichever list it holds at that
 * moment.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.ui.MyInfo.MyScoreActivity;
import com.lorvito.sqtwin.ui.MyInfo.NewScoreActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CivilAdapter extends CommonRecycleViewAdapter<MyScoreInfo1.DataBean._1Bean> {
    private ScoreChangeListener changeListener;
    private final SpacesItemDecoration spacingDecoration;
    private List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean> scoreList;
    /**
     * Semester id that each row's id is compared against to decide whether its exams can be
     * edited.
     */
    private int currentSemesterId;
    private SparseArray itemCache;

    public CivilAdapter(Context context, List<MyScoreInfo1.DataBean._1Bean> list, int currentSemesterId) {
        super(context, R.layout.item_civil_type_one1, list);
        this.currentSemesterId = currentSemesterId;
        scoreList = new ArrayList<>();
        spacingDecoration = new SpacesItemDecoration(1);
        itemCache = new SparseArray();
    }
    @Override
    public void convert(ViewHolderHelper helper, final MyScoreInfo1.DataBean._1Bean item, final int position) {
        helper.setText(R.id.tv_term, item.getSemester());
        final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view);
        ImageView imageView=   (ImageView)helper.getView(R.id.iv_expend);
        // The icon follows the expand flag: list_enter when the flag is true, list_down when it is
        // false.
        if(item.isExpend()){
            imageView.setImageResource(R.mipmap.list_enter);
        }else {
            imageView.setImageResource(R.mipmap.list_down);
        }
        AppLogger.debug("CivilAdapter1---" + item.isExpend());

        List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean> scoreArrBeans = item.getScoreArr();

        // A new layout manager and child adapter are set on each bind, because the row view may be
        // recycled from another semester.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // Removing before adding keeps a recycled row from carrying the same spacing decoration
        // twice, which would double the gap.
        recyclerView.removeItemDecoration(spacingDecoration);
        recyclerView.addItemDecoration(spacingDecoration);
        // A fresh list for this row; the field points to it until the next bind replaces it.
        scoreList = new ArrayList<>();
        // 判断当前学期是否可编辑
        boolean isEditable = currentSemesterId >= item.getSemesterId();
        // A row is editable when its semester id is not after the current one: with current 3,
        // rows with id 2 or 3 are editable and a row with id 4 is not. The row position is passed
        // down so exam clicks can report which semester they belong to.
        recyclerView.setAdapter(new SubjectScoreAdapter(this.context, scoreList, item.getSemester(), item.getSemesterId(), position, isEditable));
        // When the flag is true the child list is left empty; only when it is false are the
        // semester's exams added.
        if(item.isExpend()){
            ((SubjectScoreAdapter) recyclerView.getAdapter()).clearAllItems();
        }else{
            ((SubjectScoreAdapter) recyclerView.getAdapter()).clearAllItems();
            ((SubjectScoreAdapter) recyclerView.getAdapter()).addItems(scoreArrBeans);
        }
        // The click flips the item's own flag, so the state stays with the data across recycling
        // and is applied on the rebind triggered below.
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpend(!item.isExpend());
                // Clears the list the field holds at click time, which is the one created by the
                // most recent bind and not necessarily this row's.
                scoreList.clear();
                // Uses the position captured when this row was bound.
                notifyItemChanged(position);
            }
        });
    }
    /**
     * Binds the exams of one semester; the constructor values stay fixed for one bind of the outer
     * row.
     */
    private class SubjectScoreAdapter extends CommonRecycleViewAdapter<MyScoreInfo1.DataBean._1Bean.ScoreArrBean> {
        private String semesterName;
        private int semesterId;
        /**
         * Position of the outer semester row, not of the exam; convert's own position parameter
         * shadows it, hence the qualified SubjectScoreAdapter.this.position below.
         */
        private int position;
        private boolean editable;

        public SubjectScoreAdapter(Context context, List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean> list, String semesterName, int semesterId, int position, boolean editable) {
            super(context, R.layout.item_civil_type_two, list);
            this.semesterName = semesterName;
            this.semesterId = semesterId;
            this.position = position;
            this.editable = editable;

        }

        @Override
        public void convert(ViewHolderHelper helper, final MyScoreInfo1.DataBean._1Bean.ScoreArrBean item, final int position) {

            helper.setText(R.id.tv_exam_name, item.getName());
            final TextView textView = (TextView) helper.getView(R.id.tv_add_or_change);
            RecyclerView cell_list = (RecyclerView) helper.getView(R.id.recycle_view);
            // Reset to visible first, because the view may come from a recycled row where it was
            // hidden.
            textView.setVisibility(View.VISIBLE);
            final List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> scores = item.getScore();
            // Non-editable semesters hide the label; editable ones show the add label when no
            // score has a value and the modify label otherwise.
            if (editable) {
                if (allScoresEmpty(scores)) {
                    textView.setText("添加");
                } else {
                    textView.setText("修改");
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
            // Score cells are laid out four per row, each showing "name:value".
            cell_list.setLayoutManager(new GridLayoutManager(this.context, 4, GridLayoutManager.VERTICAL, false));
            CommonRecycleViewAdapter cellAdapter = new CommonRecycleViewAdapter<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean>(context, R.layout.item_aborad_text, scores) {

                @Override
                public void convert(ViewHolderHelper helper, MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean item, int position) {
                    helper.setText(R.id.tv_score_name, item.getName() + ":" + item.getValue());
                }
            };
            cell_list.setAdapter(cellAdapter);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; the activity opens whether or not one is set.
                    if (changeListener != null) {
                        changeListener.onScoreChange(SubjectScoreAdapter.this.position, position, item.getCanChangeTimes());
                    }

                    // The mode argument is "3" for adding and "2" for modifying, chosen by the
                    // same emptiness test as the label. The context must be a MyScoreActivity, or
                    // the cast throws ClassCastException.
                    if (allScoresEmpty(scores)) {
                        NewScoreActivity.start((MyScoreActivity) SubjectScoreAdapter.this.context, "添加成绩", "3", SubjectScoreAdapter.this.semesterName, item, SubjectScoreAdapter.this.semesterId, 1, String.valueOf(SubjectScoreAdapter.this.position), null);
                    } else {
                        NewScoreActivity.start((MyScoreActivity) SubjectScoreAdapter.this.context, "修改成绩", "2", SubjectScoreAdapter.this.semesterName, item, SubjectScoreAdapter.this.semesterId, 1, String.valueOf(SubjectScoreAdapter.this.position), null);
                    }
                }
            });
        }
    }

    /**
     * Receives the semester row position, the exam position within it and the exam's change count
     * when an add/modify label is tapped.
     */
    public interface ScoreChangeListener {
        void onScoreChange(int semesterPosition, int examPosition, int canChangeTimes);
    }

    /**
     * Returns true for an empty list too, so an exam with no score entries shows the add label; it
     * stops at the first non-empty value.
     */
    private boolean allScoresEmpty(List<MyScoreInfo1.DataBean._1Bean.ScoreArrBean.ScoreBean> scores) {
        for (int i = 0; i < scores.size(); i++) {
            if (!scores.get(i).getValue().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Empties whatever list the field currently references.
     */
    public void clearScores() {
        scoreList.clear();
    }
    public void setChangeListener(ScoreChangeListener listener) {
        changeListener = listener;
    }
}
