/*
 * Holds the data for one collected-major row of a report list. It stores the row type given at
 * construction, a collect info bean, and a related-major list together with its note. Each is set
 * and read back through plain setters and getters that store references without copying or checks,
 * so a getter returns null until its setter has run.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.PubMajReportBean;

import java.util.List;

/**
 * 已收藏的专业详情
 */
public class CollectedMajorItem extends ReportItem {
    private int type;

    private List<PubMajReportBean.DataBean.RelatedMajorBean> relatedMajors;
    private String relatedNote;
    private MajorCollectInfo collectInfo;

    /**
     * The type passed here is what getItemType returns, so one class can serve several item types.
     */
    public CollectedMajorItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setCollectInfo(MajorCollectInfo collectInfo) {
        this.collectInfo = collectInfo;
    }

    /**
     * Sets the list and note in one call, so both always come from the same caller.
     */
    public void setRelated(List<PubMajReportBean.DataBean.RelatedMajorBean> relatedMajors, String relatedNote) {
        this.relatedMajors = relatedMajors;
        this.relatedNote = relatedNote;
    }

    public String getRelatedNote() {
        return relatedNote;
    }

    public List<PubMajReportBean.DataBean.RelatedMajorBean> getRelatedMajors() {
        return relatedMajors;
    }

    public MajorCollectInfo getCollectInfo() {
        return collectInfo;
    }
}
