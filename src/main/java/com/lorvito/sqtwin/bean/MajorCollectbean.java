/*
 * Holds a response with status, message and a payload of two lists of ResultBean rows. result is
 * taken as received, while resultCanSelected has a setter so client code can fill or replace it
 * after parsing. Each row has string fields for ids, timestamps, names, year, logo and city, plus
 * a filter object typed from MajorReportBean. MajorPublicCollectbean's rows extend this
 * ResultBean, so changes to its fields reach that class too.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorCollectbean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * Shares the row type with result. The setter stores the list passed, so the payload and
         * the caller share it.
         */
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

        /**
         * One collected report. entryId and updateAt of the last row are sent back to fetch the
         * next page; filter holds the conditions the report was made with.
         */
        public static class ResultBean {

            /**
             * Every value here, the year and is_distribute included, is a String, so parse before
             * comparing numerically.
             */
            private String id;
            private String entryId;
            private String updateAt;
            private String createAt;
            private String majorName;
            private String year;
            private String is_distribute;
            private String majorId;
            private String schoolId;
            private String schoolName;
            private String logo;
            private String householdCityName;
            /**
             * Reuses the filter type nested in MajorReportBean, so this row depends on that
             * class's layout.
             */
            private MajorReportBean.DataBeanXX.FilterInfo filter;

            public String getId() {
                return id;
            }

            public String getEntryId() {
                return entryId;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public String getCreateAt() {
                return createAt;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getYear() {
                return year;
            }

            public String getIs_distribute() {
                return is_distribute;
            }

            public String getMajorId() {
                return majorId;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getLogo() {
                return logo;
            }

            public String getHouseholdCityName() {
                return householdCityName;
            }

            public MajorReportBean.DataBeanXX.FilterInfo getFilter() {
                return filter;
            }
        }
    }
}
