/*
 * Tag adapter for comparison templates: addTemplates hands the list to the base adapter's
 * onlyAddAll, and each tag reuses the base adapter's view with its text set to the template's
 * getTplName.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.widget.flow.TagAdapter;

import java.util.List;

/**
 * 职业对比的模版标签，标签上显示职业名
 */
public class ChooseTplAdapter extends TagAdapter<ProfesComparisonBean.DataBean.TplDataBean> {

    public ChooseTplAdapter(Context context) {
        super(context);
    }

    public void addTemplates(List<ProfesComparisonBean.DataBean.TplDataBean> templates) {
        onlyAddAll(templates);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the base adapter to produce a TextView for every position.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getItem(position).getTplName());
        return textView;
    }
}
