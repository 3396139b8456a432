/*
 * Renders each row from a list of ScoreInfo. Every entry except the last is joined into one grade
 * line of name-value pairs separated by " /", and the last entry's value is shown as a note.
 * Tapping rel_edit_item passes the row position and its list to a GradeClickListener set through
 * setListener; with no listener set, taps do nothing.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家预约评分的适配器
 */

public class ExpertsAppointmentTwoAdapter extends CommonRecycleViewAdapter<ArrayList<ScoreInfo>> {

    public ExpertsAppointmentTwoAdapter(Context context, List<ArrayList<ScoreInfo>> datas) {
        super(context, R.layout.item_expertsappointment_two_grade, datas);
    }


    /**
     * 转换的方法。在此处写控件的赋值方法就好
     *  @param helper
     * @param data
     */
    @Override
    public void convert(ViewHolderHelper helper, final ArrayList<ScoreInfo> data, final int position) {

        final TextView grade = (TextView) helper.getView(R.id.tv_grade);
        final TextView note = (TextView) helper.getView(R.id.tv_note);

        //拼接除最后一项（备注）外的各项成绩
        StringBuilder grades = new StringBuilder();

        // Stops before the last index because that entry is the note. Example with A="90", B="",
        // C="80" and then a note: i runs from 0 to 2, B is skipped as empty, and i=2 is the last
        // grade so it gets no separator, giving "A90 /C80".
        for (int i = 0; i <data.size()-1 ; i++) {
            if(i==data.size()-2){
                if(!TextUtils.isEmpty(data.get(i).getValue())){
                    grades.append(data.get(i).getName()+data.get(i).getValue());
                }
            } else {
                if(!TextUtils.isEmpty(data.get(i).getValue())){
                    grades.append(data.get(i).getName()+data.get(i).getValue()+" /");
                }
            }
        }
        grade.setText(grades);
        // Reads data.size()-1 as the note, so each row's list needs at least one entry; an empty
        // list makes get(-1) throw. A missing note value shows just the "备注 ：" prefix.
        note.setText("备注 ："+(TextUtils.isEmpty(data.get(data.size()-1).getValue())?"":data.get(data.size()-1).getValue()));

        // A fresh listener is set on every bind. It captures this row's position and list, and
        // these final values are what the callback receives.
        helper.getView(R.id.rel_edit_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not at bind time, so a listener set after binding still
                // receives taps.
                if (listener != null) {
                    listener.onGradeClick(position,data);
                }
            }

        });



    }

    /**
     * A single listener serves all rows; calling setListener again replaces it.
     */
    private GradeClickListener listener;

    public void setListener(GradeClickListener listener) {
        this.listener = listener;
    }

    public interface GradeClickListener{
        void onGradeClick(int position, ArrayList<ScoreInfo> data);
    }
}
