/*
 * Holds a status, msg and data response for average salary figures. data wraps one
 * TplAverageSalaryBean with three lists of yearly points: tplAverageSalary,
 * nationalTplAverageSalary and relatedTplAverageSalary. Each point keeps year, averageSalary and
 * maxYAxis as Strings, so callers parse them before doing any arithmetic. The classes only store
 * values and check nothing across the lists.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * 专业平均薪资
 */

public class TplAverageSalaryInfo {

    /**
     * Stays null until set, and so does each nested level, so a full read chain needs a null check
     * at every step.
     */
    private DataBean data;
    private String msg;
    /**
     * A plain int; this class gives no meaning to any particular value.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Shares its name with the list inside TplAverageSalaryBean, so the own-figures list is
         * reached with getTplAverageSalary().getTplAverageSalary().
         */
        private TplAverageSalaryBean tplAverageSalary;

        public TplAverageSalaryBean getTplAverageSalary() {
            return tplAverageSalary;
        }

        public void setTplAverageSalary(TplAverageSalaryBean tplAverageSalary) {
            this.tplAverageSalary = tplAverageSalary;
        }

        public static class TplAverageSalaryBean {
            /**
             * Any of these three lists is null until it is set; null and empty are different
             * states, and nothing here turns one into the other.
             */
            private List<AverageSalaryBean> tplAverageSalary;
            private List<AverageSalaryBean> nationalTplAverageSalary;
            private List<AverageSalaryBean> relatedTplAverageSalary;

            public List<AverageSalaryBean> getTplAverageSalary() {
                return tplAverageSalary;
            }

            public void setTplAverageSalary(List<AverageSalaryBean> tplAverageSalary) {
                this.tplAverageSalary = tplAverageSalary;
            }

            public List<AverageSalaryBean> getNationalTplAverageSalary() {
                return nationalTplAverageSalary;
            }

            public void setNationalTplAverageSalary(List<AverageSalaryBean> nationalTplAverageSalary) {
                this.nationalTplAverageSalary = nationalTplAverageSalary;
            }

            public List<AverageSalaryBean> getRelatedTplAverageSalary() {
                return relatedTplAverageSalary;
            }

            public void setRelatedTplAverageSalary(List<AverageSalaryBean> relatedTplAverageSalary) {
                this.relatedTplAverageSalary = relatedTplAverageSalary;
            }

            public static class AverageSalaryBean {

                /**
                 * maxYAxis is stored on each point, not once per list, so separate points can hold
                 * different values.
                 */
                private String maxYAxis;
                private String year;
                /**
                 * Held as a String, so parsing it as a number can fail on non-numeric text.
                 */
                private String averageSalary;

                public String getMaxYAxis() {
                    return maxYAxis;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getAverageSalary() {
                    return averageSalary;
                }

                public void setAverageSalary(String averageSalary) {
                    this.averageSalary = averageSalary;
                }
            }
        }
    }
}
