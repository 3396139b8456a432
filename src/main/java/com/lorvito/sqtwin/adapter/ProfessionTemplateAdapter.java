/*
 * Holds a growing list of profession templates and shows each template name in its own row.
 * addTemplates appends to the adapter's own list and refreshes, and nothing here removes entries.
 * getItem returns the template name rather than the bean.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class ProfessionTemplateAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context context;
    private final List<ProfesComparisonBean.DataBean.TplDataBean> templates;

    public ProfessionTemplateAdapter(Context context) {
        this.context = context;
        templates = new ArrayList<>();
    }

    public String getTemplateName(int position) {
        return templates.get(position).getTplName();
    }

    public void addTemplates(List<ProfesComparisonBean.DataBean.TplDataBean> templates) {
        // Only the elements are copied in; the caller's list itself is not kept.
        this.templates.addAll(templates);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object getItem(int position) {
        return getTemplateName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_procompare, null);
        TextView textView = ((TextView) view.findViewById(R.id.tv_pro_name));
        textView.setText(templates.get(position).getTplName());
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions report as selected: positions 0 and 2 give true, 1 and 3 give false.
        return 0 == position % 2;
    }

}
