/*
 * Binds purchased filter records into item_purchased rows. Each row gets a one-line condition
 * summary and the city name, built from the subject code, the score type, the batch scores, the
 * exam score and rank, and the fixed and selected subjects. joinScores supplies the batch-score
 * part of that summary. Tapping a row passes its bound FilterBean to the listener given to
 * setListener, so setListener is expected to be called before rows can be clicked.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BatchScore;
import com.lorvito.sqtwin.bean.FilterBean;
import com.lorvito.sqtwin.utils.IdListUtils;

import java.util.List;

public class PurchasedAdapter extends CommonRecycleViewAdapter<FilterBean> {
    private OnItemSelectListener listener;

    public PurchasedAdapter(Context context, List<FilterBean> list) {
        super(context, R.layout.item_purchased, list);
    }

    /**
     * Joins the non-empty scores with "/" and adds a separator only once text already exists, so
     * skipped entries leave no doubled slashes. For example, scores "12", "" and "8" give "12",
     * then stay "12", then become "12/8". An empty list gives "".
     */
    private String joinScores(List<BatchScore> list) {
        String strScores = "";
        for (int i = 0; i < list.size(); i++) {
            strScores = TextUtils.isEmpty(list.get(i).getScore()) ? strScores : strScores + (TextUtils.isEmpty(strScores) ? "" : "/") + list.get(i).getScore();
        }
        return strScores;
    }

    public void setListener(OnItemSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, final FilterBean filter, int position) {

        String strSubject = "";
        String strSubRange = filter.getSubject();
        // Codes "0" and "1" pick a single label and hide the ll_three row. Code "2" shows that row
        // and fills tv_subjects from the subject range. Any other code leaves strSubject empty and
        // does not touch ll_three's visibility.
        if (strSubRange.equals("0")) {
            strSubject = "文科";
            helper.setVisible(R.id.ll_three,false);
        } else if (strSubRange.equals("1")) {
            strSubject = "理科";
            helper.setVisible(R.id.ll_three,false);
        } else if (strSubRange.equals("2")){
            strSubject = "3+3";
            helper.setVisible(R.id.ll_three,true);
            helper.setText(R.id.tv_subjects,IdListUtils.toText(filter.getSubjectRange()));
        }

        String strFixAndSelects = "";

        // The fixed and selected subject part is added only when both objects are present,
        // prefixed with a space, as fixSubject+levelName+"/"+selectSubject+selectLevelName.
        if (filter.getFix()!=null && filter.getSelectSubject()!=null)
            strFixAndSelects = " " + filter.getFix().getFixSubject() + filter.getFix().getLevelName() +
                    "/" + filter.getSelectSubject().getSelectSubject() + filter.getSelectSubject().getSelectLevelName();
        if (TextUtils.equals("1",filter.getScoreType())) {
            if (TextUtils.isEmpty(joinScores(filter.getBatchScore()))) {

            }
        }
        String bScore = joinScores(filter.getBatchScore());
        // Score type "1" appends the batch-score segment only when joinScores returns text. Type
        // "2" appends the exam score and the rank, each only if non-empty. Other types add
        // neither. Example: subject "1", type "2", score "600", empty rank gives the science label
        // followed by " 高考 600分".
        helper.setText(R.id.tv_condition,strSubject + "" +
                        ((TextUtils.equals("1",filter.getScoreType()))?(TextUtils.isEmpty(bScore)?"":" 线差分 " +bScore):"")+
                        ((TextUtils.equals("2",filter.getScoreType()))?(TextUtils.isEmpty(filter.getScore())?"":" 高考 " + filter.getScore() + "分"):"")+
                        ((TextUtils.equals("2",filter.getScoreType()))?(TextUtils.isEmpty(filter.getRank())?"":" 排名 " + filter.getRank() + "名"):"")+
                        strFixAndSelects
        );
        helper.setText(R.id.tv_areas, filter.getCityName());
        // The click handler is set again on every bind so that it captures the FilterBean of the
        // row currently shown, not the one from a recycled view.
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(filter);
            }
        });
    }

    public interface OnItemSelectListener{
        void onItemSelected(FilterBean filterBean);
    }
}
