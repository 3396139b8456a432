/*
 * Models a status-plus-data response that lists entries, each with an entry id, a template name
 * and id, an update time and an is_distribute value. DataBean holds two lists of the same
 * ResultBean type. Only resultCanSelected has a setter, so that list can be replaced after the
 * object is built, while result keeps whatever it was given.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ProCollectbean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultBean> result;
        private List<ResultBean> resultCanSelected;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<ResultBean> getResultCanSelected() {
            return resultCanSelected;
        }

        public void setResultCanSelected(List<ResultBean> resultCanSelected) {
            this.resultCanSelected = resultCanSelected;
        }

        public static class ResultBean {
            /**
             * Every ResultBean field is a String, including updateAt and is_distribute, so any
             * date or flag meaning must be parsed by the caller.
             */
            private String entryId;
            private String tplName;
            private String tplId;
            private String updateAt;
            private String is_distribute;

            public String getEntryId() {
                return entryId;
            }

            public String getTplName() {
                return tplName;
            }

            public String getTplId() {
                return tplId;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public String getIs_distribute() {
                return is_distribute;
            }
        }
    }
}
