/*
 * Binds one exam row per entry: a title, an optional total score, a nested three-column grid of
 * sub-scores built with AboradAdapter, and a change button that opens ChangeScoreActivity. Rows
 * are recycled, so every bind sets the score label, the inner layout manager and the inner adapter
 * again.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.ui.MyInfo.ChangeScoreActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyScoreActivity;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.List;

public class AboradExamAdapter extends CommonRecycleViewAdapter<MyScoreInfo1.DataBean._2Bean> {
    public AboradExamAdapter(Context context, List<MyScoreInfo1.DataBean._2Bean> list) {
        super(context, R.layout.item_civil_type_two1, list);
    }

    /**
     * The "分" suffix is added only to a non-empty value. A null or empty value clears the score
     * label.
     */
    @Override
    public void convert(ViewHolderHelper helper, MyScoreInfo1.DataBean._2Bean item, int position) {
        helper.setText(R.id.tv_score_name, item.getUpper());
        if (item.getValue() != null && !item.getValue().isEmpty()) {
            helper.setText(R.id.tv_score, item.getValue() + "分");
        } else {
            helper.setText(R.id.tv_score, "");
        }

        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        if (item.getScore() != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            // The tag, keyed by the inner list's own view id, marks a recycled list that already
            // has its spacing decoration, so rebinding does not stack another one.
            if (recyclerView.getTag(R.id.recycle_view) == null) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(3));
                recyclerView.setTag(R.id.recycle_view, Boolean.TRUE);
            }
            recyclerView.setAdapter(new AboradAdapter(context, item.getScore()));
        } else {
            // Clearing the adapter keeps a recycled row from still showing the previous item's
            // sub-scores.
            recyclerView.setAdapter(null);
        }
        //修改按钮
        TextView tvChange = helper.getView(R.id.tv_change);
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no sub-scores, whether the list is null or empty, opens the editor
                // with 0 and "1"; a row with any sub-scores uses 3 and "2". The context is cast to
                // MyScoreActivity, so the adapter must be built with that activity.
                if (item.getScore() == null || item.getScore().size() == 0) {
                    ChangeScoreActivity.start((MyScoreActivity) context, "修改", item, 0, position, "1");
                } else {
                    ChangeScoreActivity.start((MyScoreActivity) context, "修改", item, 3, position, "2");
                }
            }
        });
    }
}
