/*
 * Shows saved career-planning entries (Category items) by label, each with a delete control.
 * Tapping delete removes every database row stored under that item's code through the
 * ProfessionReportDao given by setReportDao. It then drops the item from the list. If the list is
 * then empty, the listener set by setOnEmptyListener gets the tapped row's position. The dao must
 * be set before any delete tap.
 */
package com.lorvito.sqtwin.adapter;

import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.gen.ProfessionReportDao;
import com.lorvito.sqtwin.model.Category;

import java.util.List;

public class ProfessBottomAdapter extends CommonRecycleViewAdapter<Category> {
    private ProfessionReportDao reportDao;//职业规划数据库dao

    /**
     * Called only when a deletion leaves the adapter with no items, and only if a listener was
     * set; it may stay null.
     */
    private MajorBottomAdapter.OnEmptyListener deleteCallback;

    protected ProfessBottomAdapter() {
        super(null, 0);
    }

    public void setOnEmptyListener(MajorBottomAdapter.OnEmptyListener listener) {
        this.deleteCallback = listener;
    }

    public void setReportDao(ProfessionReportDao reportDao) {
        this.reportDao = reportDao;
    }

    @Override
    public void convert(ViewHolderHelper helper, final Category item, final int position) {
        helper.setText(R.id.profess_name, item.getLabel());

        helper.getView(R.id.delete_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 点击将保存的数据从数据对删除
                 */

                List<Category> list = reportDao.queryBuilder().where(ProfessionReportDao.Properties.professionId.eq(item.getCode())).list();

                // Removes every stored row whose professionId equals the item's code, so several
                // rows saved under one code all go in one tap.
                for (Category per : list
                        ) {
                    reportDao.delete(per);
                }

                // The row leaves the list only after its database rows are deleted, so the size
                // check below sees the count after removal.
                removeItem(item);

                //删除完后，判断item数量，如果等于0了，通知回调
                if (getData().size() == 0) {
                    if (null != deleteCallback) {
                        deleteCallback.onListEmpty(position);
                    }
                }

            }
        });

    }
}
