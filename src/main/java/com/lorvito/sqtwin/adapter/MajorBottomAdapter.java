/*
 * Lists saved major and school pairs, and each row's delete button removes that major both from
 * the DAO-backed store and from the adapter's list. The DAO has to be supplied through
 * setPersonDao before any delete is clicked. An optional listener is called once a removal leaves
 * the list empty.
 */
package com.lorvito.sqtwin.adapter;

import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.gen.MajorPersonDao;
import com.lorvito.sqtwin.model.MajorPerson;

import java.util.List;

public class MajorBottomAdapter extends CommonRecycleViewAdapter<MajorPerson> {
    private MajorPersonDao personDao;

    /**
     * The constructor is protected and passes no context and layout 0, so instances can only come
     * from a subclass or this package.
     */
    protected MajorBottomAdapter() {
        super(null, 0);
    }

    @Override
    public void convert(ViewHolderHelper helper, final MajorPerson item, final int position) {
        helper.setText(R.id.major_name, item.getMajorName());
        helper.setText(R.id.school_name, item.getMajorSchoolName());
        helper.getView(R.id.delete_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queries by majorId rather than by the row object, so every stored record with
                // the same major id is deleted, not just the one shown.
                List<MajorPerson> list = personDao.queryBuilder().where(MajorPersonDao.Properties.majorId.eq(item.getMajorId())).list();
                for (MajorPerson person : list) {
                    personDao.delete(person);
                }
                removeItem(item);
                // The listener gets the position this row had when it was last bound, and is
                // called only when the list is empty after the removal.
                if (getData().size() == 0 && emptyListener != null) {
                    emptyListener.onListEmpty(position);
                }
            }
        });
    }

    public interface OnEmptyListener {
        void onListEmpty(int pos);
    }
    private OnEmptyListener emptyListener;

    public void setOnEmptyListener(OnEmptyListener listener) {
        this.emptyListener = listener;
    }

    public void setPersonDao(MajorPersonDao personDao) {
        this.personDao = personDao;
    }

}
