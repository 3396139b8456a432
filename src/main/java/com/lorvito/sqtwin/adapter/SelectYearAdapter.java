/*
 * Lists year strings, one per row, and reports the tapped row's TextView and year to a
 * YearSelectListener registered through setYearSelectListener.
 */
package com.lorvito.sqtwin.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;

public class SelectYearAdapter extends CommonRecycleViewAdapter<String>{


    /**
     * Each setYearSelectListener call replaces this, so only the latest listener receives taps.
     */
    private YearSelectListener yearSelectListener;

    @Override
    public void convert(final ViewHolderHelper helper, final String item, int position) {
        helper.setText(R.id.tv_pro_name,item);
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored until yearSelectListener is set. The handler receives this row's
                // TextView and its year.
                if (yearSelectListener != null) {
                    yearSelectListener.onYearSelected(helper.getView(R.id.tv_pro_name),item);
                }
            }
        });
    }

    protected SelectYearAdapter() {
        // Passes a null context and layout id 0 to the base adapter. Because the constructor is
        // protected, only code in this package or a subclass can create the adapter.
        super(null,0);
    }

    public void setYearSelectListener(YearSelectListener yearSelectListener) {
        this.yearSelectListener = yearSelectListener;
    }

    public interface YearSelectListener{
        public void onYearSelected(TextView tv, String year);
    }



}
