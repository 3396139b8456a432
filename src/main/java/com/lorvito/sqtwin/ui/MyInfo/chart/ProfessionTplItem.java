/*
 * Holds the compare info given at construction and a template data list that is set later, for a
 * list row whose type is always 0; getTplData returns null until setTplData is called.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.List;

public class ProfessionTplItem extends ReportItem {

    private List<ProfesComparisonBean.DataBean.TplDataBean> tplData;
    private ProCompareInfo compareInfo;

    public ProfessionTplItem(ProCompareInfo compareInfo) {
        this.compareInfo = compareInfo;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public void setTplData(List<ProfesComparisonBean.DataBean.TplDataBean> tplData) {
        this.tplData = tplData;
    }

    public List<ProfesComparisonBean.DataBean.TplDataBean> getTplData() {
        return tplData;
    }

    public ProCompareInfo getCompareInfo() {
        return compareInfo;
    }
}
