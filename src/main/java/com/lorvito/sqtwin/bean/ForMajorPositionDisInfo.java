/*
 * Models a nested server reply with status and msg at the top. Under data and result, a
 * MajorPositionDistribution object holds a list of DataBeanX groups, one separate DataBeanX1 group
 * and a summary string. Each group carries a year, a maxYAxis and a list of DataBean rows, and
 * each row keeps tplId, tplName, endDate, count and rate as strings. DataBeanX and DataBeanX1 have
 * the same fields but are distinct types. Nothing here parses or checks the strings.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ForMajorPositionDisInfo {

    /**
     * msg : 获取成功
     * status : 0
     */

    private String msg;
    /**
     * Typed as DataBeanXX, and getData() stays null until setData is called.
     */
    private DataBeanXX data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Wraps only result, and getResult() is null until setResult is called.
     */
    public static class DataBeanXX {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            private MajorPositionDistributionBean MajorPositionDistribution;

            public MajorPositionDistributionBean getMajorPositionDistribution() {
                return MajorPositionDistribution;
            }

            public void setMajorPositionDistribution(MajorPositionDistributionBean MajorPositionDistribution) {
                this.MajorPositionDistribution = MajorPositionDistribution;
            }

            /**
             * data and data1 are held apart: data is a list of groups, while data1 is a single
             * group. The sample shows only data1 and summary, so data can stay null.
             */
            public static class MajorPositionDistributionBean {
                /**
                 * data1 : {"year":"2017","maxYAxis":"100","data":[{"tplId":"1","tplName":"STEM产品","endDate":"2018-09-30","count":"768","rate":"14%"},{"tplId":"1","tplName":"STEM产品","endDate":"2018-09-30","count":"768","rate":"14%"}]}
                 * summary : 25%学生的行业是新媒体营运专员
                 */

                private List<DataBeanX> data;
                private DataBeanX1 data1;
                private String summary;

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                public DataBeanX1 getData1() {
                    return data1;
                }

                public void setData1(DataBeanX1 data1) {
                    this.data1 = data1;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                /**
                 * Same fields as DataBeanX but no toString, so printing one shows the default
                 * class name and hash instead of its values.
                 */
                public static class DataBeanX1 {
                    /**
                     * year : 2017
                     * maxYAxis : 100
                     * data : [{"tplId":"1","tplName":"STEM产品","endDate":"2018-09-30","count":"768","rate":"14%"},{"tplId":"1","tplName":"STEM产品","endDate":"2018-09-30","count":"768","rate":"14%"}]
                     */

                    private String year;
                    private String maxYAxis;
                    private List<DataBean> data;

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }

                    public List<DataBean> getData() {
                        return data;
                    }

                    public void setData(List<DataBean> data) {
                        this.data = data;
                    }
                }

                /**
                 * Its data field holds the same DataBean row type as DataBeanX1.
                 */
                public static class DataBeanX {
                    private String year;
                    private String maxYAxis;
                    private List<DataBean> data;

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }

                    public List<DataBean> getData() {
                        return data;
                    }

                    public void setData(List<DataBean> data) {
                        this.data = data;
                    }

                    @Override
                    public String toString() {
                        // data is appended through List.toString, which calls DataBean.toString
                        // for each row, giving output such as DataBeanX{..., maxYAxis='100',
                        // data=[DataBean{tplId='1', ...}]}. A null list prints as data=null.
                        return "DataBeanX{" +
                                "year='" + year + '\'' +
                                ", maxYAxis='" + maxYAxis + '\'' +
                                ", data=" + data +
                                '}';
                    }
                }

                /**
                 * Every value is a string. In the sample, count is "768" and parses directly to
                 * 768, while rate is "14%" and needs the percent sign removed first: "14%" becomes
                 * "14", which becomes 14. Parsing "14%" directly throws NumberFormatException.
                 */
                public static class DataBean {
                    /**
                     * tplId : 1
                     * tplName : STEM产品
                     * endDate : 2018-09-30
                     * count : 768
                     * rate : 14%
                     */

                    private String tplId;
                    private String tplName;
                    private String endDate;
                    private String count;
                    private String rate;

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

                    public String getEndDate() {
                        return endDate;
                    }

                    public void setEndDate(String endDate) {
                        this.endDate = endDate;
                    }

                    public String getCount() {
                        return count;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public void setRate(String rate) {
                        this.rate = rate;
                    }

                    @Override
                    public String toString() {
                        // Every field is quoted, so a null value prints as 'null', for example
                        // count='null'.
                        return "DataBean{" +
                                "tplId='" + tplId + '\'' +
                                ", tplName='" + tplName + '\'' +
                                ", endDate='" + endDate + '\'' +
                                ", count='" + count + '\'' +
                                ", rate='" + rate + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
