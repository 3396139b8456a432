/*
 * Keeps its own list of major entries and shows each one as a row with the major's name and code.
 * addMajors appends and refreshes, while setMajors empties the list and then goes through
 * addMajors, so a replace triggers one refresh. getItem returns the name rather than the bean.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;
import com.lorvito.sqtwin.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class MajorComparisonAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context context;
    private final List<MajorPublicComparisonInfo.DataBeanX.InfoBean> majors;

    public MajorComparisonAdapter(Context context) {
        this.context = context;
        majors = new ArrayList<>();
    }

    public String getMajorName(int position) {
        return majors.get(position).getMajorName();
    }

    /**
     * Only the elements are copied into the adapter's list, so later adds or removes on the
     * caller's list do not show up here.
     */
    public void addMajors(List<MajorPublicComparisonInfo.DataBeanX.InfoBean> majors) {
        this.majors.addAll(majors);
        notifyDataSetChanged();
    }
    public void setMajors(List<MajorPublicComparisonInfo.DataBeanX.InfoBean> majors) {
        this.majors.clear();
        addMajors(majors);
    }
    @Override
    public int getCount() {
        return majors.size();
    }

    @Override
    public Object getItem(int position) {
        return getMajorName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_publiccompare, null);
        TextView majorNameView = ((TextView) view.findViewById(R.id.tv_pro_name));
        TextView majorCodeView = ((TextView) view.findViewById(R.id.tv_pub_code));
        majorNameView.setText(majors.get(position).getMajorName());
        majorCodeView.setText(majors.get(position).getMajorCode());
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions count as selected: 0, 2 and 4 return true, 1 and 3 return false.
        return 0 == position % 2;
    }

}
