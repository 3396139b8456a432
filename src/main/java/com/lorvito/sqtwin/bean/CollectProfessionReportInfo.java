/*
 * Models a response holding a status code, a list of year strings and a list of DataBean entries,
 * each made of a tplId string and a tplName string. Every field has a plain getter and setter, so
 * the object can be filled one field at a time by a mapper or by hand.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class CollectProfessionReportInfo {

    private int status;
    private List<DataBean> data;
    private List<String> years;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<String> getYears() {
        return years;
    }

    public void setYears(List<String> years) {
        this.years = years;
    }

    public static class DataBean {

        private String tplId;
        private String tplName;

        public String getTplId() {
            return tplId;
        }

        public void setTplId(String tplId) {
            this.tplId = tplId;
        }

        public String getTplName() {
            return tplName;
        }

        public void setTplName(String tplName) {
            this.tplName = tplName;
        }
    }
}
