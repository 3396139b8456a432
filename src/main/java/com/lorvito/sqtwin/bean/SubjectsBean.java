/*
 * Maps a status code and a DataBean whose subject list holds ChooseBean entries, which must be
 * null-checked before use.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SubjectsBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChooseBean> subject;

        public List<ChooseBean> getSubject() {
            return subject;
        }
    }
}
