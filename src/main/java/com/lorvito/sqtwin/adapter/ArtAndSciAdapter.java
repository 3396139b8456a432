/*
 * Shows a list of strings as selectable rows, marking a selected row with selected state, blue
 * text and a visible check icon. Selection comes from a single index and from a set of positions,
 * and a row is marked when either one matches it.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;

import java.util.List;

public class ArtAndSciAdapter extends CommonRecycleViewAdapter {
    /**
     * -1 matches no position, so no row is marked by index until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    /**
     * Only the keys are read, as row positions; the stored values are never used.
     */
    private SparseArray<Integer> selectedPositions;

    public ArtAndSciAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setSelectedPositions(SparseArray<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper helper, Object item, int position) {
        TextView tvSub = helper.getView(R.id.tv_sub);
        ImageView img = helper.getView(R.id.iv_select);
        // Every bind starts from the unselected look, because a recycled row may still carry an
        // earlier highlight.
        tvSub.setSelected(false);
        tvSub.setTextColor(context.getResources().getColor(R.color.font_2));
        img.setVisibility(View.INVISIBLE);
        if (selectedIndex == position) {
            tvSub.setSelected(true);
            img.setVisibility(View.VISIBLE);
            tvSub.setTextColor(context.getResources().getColor(R.color.main_blue));
        }
        if (selectedPositions != null) {
            if (!(selectedPositions.size() == 0)) {
                if (selectedPositions.indexOfKey(position) >= 0) {
                    tvSub.setSelected(true);
                    img.setVisibility(View.VISIBLE);
                    tvSub.setTextColor(context.getResources().getColor(R.color.main_blue));
                }
            }
        }
        // The text comes from the backing list cast to String, so that list must hold strings.
        tvSub.setText((String) data.get(position));
    }
}
