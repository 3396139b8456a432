/*
 * Holds a status, msg and data response for major distribution figures. data holds a list of
 * yearly TplMajorDistributionBean entries, and each entry has year, maxYAxis and its own list of
 * DataBeanX rows that name a major with count, rate and endDate. That gives two levels of lists,
 * unlike the salary and career-change beans. DataBean also implements Typed and always reports
 * "type_two".
 */
package com.lorvito.sqtwin.bean;

import com.lorvito.sqtwin.callback.Typed;

import java.util.List;

/**
 * 专业分布
 */
public class TplMajorDistributionInfo {

    private DataBean data;
    private String msg;
    /**
     * A plain int that this class never interprets.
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

    /**
     * getType returns a constant, so every DataBean reports "type_two" whatever it contains.
     */
    public static class DataBean implements Typed {
        @Override
        public String getType() {
            return "type_two";
        }

        /**
         * Null until set. Each element covers one year and brings its own list of rows.
         */
        private List<TplMajorDistributionBean> tplMajorDistribution;

        public List<TplMajorDistributionBean> getTplMajorDistribution() {
            return tplMajorDistribution;
        }

        public void setTplMajorDistribution(List<TplMajorDistributionBean> tplMajorDistribution) {
            this.tplMajorDistribution = tplMajorDistribution;
        }

        public static class TplMajorDistributionBean {

            private String maxYAxis;
            private String year;
            /**
             * Also named data, like the outer fields, but it holds the DataBeanX rows for this one
             * year.
             */
            private List<DataBeanX> data;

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

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public static class DataBeanX {

                /**
                 * count and rate are Strings, so convert them before summing or sorting, because
                 * text order puts "10" before "9".
                 */
                private String count;
                /**
                 * Stored as raw text; no date format is parsed or enforced.
                 */
                private String endDate;
                private String majorId;
                private String majorName;
                private String rate;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public String getMajorId() {
                    return majorId;
                }

                public void setMajorId(String majorId) {
                    this.majorId = majorId;
                }

                public String getMajorName() {
                    return majorName;
                }

                public void setMajorName(String majorName) {
                    this.majorName = majorName;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }

        }
    }
}
