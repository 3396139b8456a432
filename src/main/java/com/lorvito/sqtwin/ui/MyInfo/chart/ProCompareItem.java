/*
 * Holds a comparison-info row: the ProCompareInfo given at construction and a list of info beans
 * set later. getInfos returns null until setInfos has been called.
 */
package com.lorvito.sqtwin.ui.MyInfo.chart;

import android.content.Context;

import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;

import java.util.List;

public class ProCompareItem extends ReportItem {
  private Context context;
  private ProCompareInfo compareInfo;
  private List<MajorComparisonBean.DataBeanX.InfoBean> infos;

  public ProCompareItem(Context context, ProCompareInfo compareInfo) {
    this.context = context;
    this.compareInfo = compareInfo;
  }

  @Override
  public int getItemType() {
    // Fixed type 0 for every instance.
    return 0;
  }

  public void setInfos(List<MajorComparisonBean.DataBeanX.InfoBean> infos) {
    this.infos = infos;
  }

  public List<MajorComparisonBean.DataBeanX.InfoBean> getInfos() {
    return infos;
  }

  public ProCompareInfo getCompareInfo() {
    return compareInfo;
  }
}
