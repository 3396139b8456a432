/*
 * Binds each score entry of a nested score list as one text line, and serves as the inner
 * three-column grid adapter of AboradExamAdapter.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MyScoreInfo1;

import java.util.List;

public class AboradAdapter extends CommonRecycleViewAdapter<MyScoreInfo1.DataBean._2Bean.ScoreBeanX> {
    public AboradAdapter(Context context, List<MyScoreInfo1.DataBean._2Bean.ScoreBeanX> list) {
        super(context, R.layout.item_aborad_text1, list);
    }

    @Override
    public void convert(ViewHolderHelper helper, MyScoreInfo1.DataBean._2Bean.ScoreBeanX item, int position) {
        // Name and value are joined by a colon, so name "A" with value "90" shows "A:90"; a null
        // part is printed as "null" by string concatenation.
        helper.setText(R.id.tv_score_name, item.getName() + ":" + item.getValue());
    }
}
