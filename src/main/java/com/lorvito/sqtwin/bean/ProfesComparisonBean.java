/*
 * Models a comparison response: a template id, name and year, a share link, a ReportHintBean
 * description, an is_distribute value, the available years as integers, and a list of template id
 * and name pairs.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ProfesComparisonBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareUrl;
        private String tplId;
        private String tplNameData;
        private String year;
        private ReportHintBean desc;
        private String is_distribute;
        /**
         * tplYear holds Integers while year is a String, so checking the current year against the
         * list needs a conversion, for example "2019" to 2019.
         */
        private List<Integer> tplYear;
        private List<TplDataBean> tplData;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTplId() {
            return tplId;
        }

        public String getTplNameData() {
            return tplNameData;
        }

        public String getYear() {
            return year;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        public String getIs_distribute() {
            return is_distribute;
        }

        public List<Integer> getTplYear() {
            return tplYear;
        }

        public List<TplDataBean> getTplData() {
            return tplData;
        }

        public static class TplDataBean {
            /**
             * tplId is a String here, as in ProCompareInfo, so these ids can be passed to it
             * without conversion.
             */
            private String tplId;
            private String tplName;

            public String getTplId() {
                return tplId;
            }

            public String getTplName() {
                return tplName;
            }
        }
    }
}
