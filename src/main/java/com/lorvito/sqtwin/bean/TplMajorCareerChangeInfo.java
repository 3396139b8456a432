/*
 * Holds a status, msg and data response for career-change rates. data wraps one CareerChangeBeanX
 * with three lists of yearly points: tplCareerChange, nationalTplCareerChange and
 * relatedTplCareerChange. Each point keeps year, rate and maxYAxis as Strings, so callers parse
 * them before any arithmetic. Nothing here checks that the lists cover the same years or that the
 * values are numeric.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * 专业就业转化率
 */

public class TplMajorCareerChangeInfo {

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

    public static class DataBean {

        /**
         * Named the same as the first list inside CareerChangeBeanX, so that list is reached with
         * getTplCareerChange().getTplCareerChange().
         */
        private CareerChangeBeanX tplCareerChange;

        public CareerChangeBeanX getTplCareerChange() {
            return tplCareerChange;
        }

        public void setTplCareerChange(CareerChangeBeanX tplCareerChange) {
            this.tplCareerChange = tplCareerChange;
        }

        public static class CareerChangeBeanX {
            /**
             * Each list stays null until set, and a null list is distinct from an empty one.
             */
            private List<CareerChangeBean> tplCareerChange;
            private List<CareerChangeBean> nationalTplCareerChange;
            private List<CareerChangeBean> relatedTplCareerChange;

            public List<CareerChangeBean> getTplCareerChange() {
                return tplCareerChange;
            }

            public void setTplCareerChange(List<CareerChangeBean> tplCareerChange) {
                this.tplCareerChange = tplCareerChange;
            }

            public List<CareerChangeBean> getNationalTplCareerChange() {
                return nationalTplCareerChange;
            }

            public void setNationalTplCareerChange(List<CareerChangeBean> nationalTplCareerChange) {
                this.nationalTplCareerChange = nationalTplCareerChange;
            }

            public List<CareerChangeBean> getRelatedTplCareerChange() {
                return relatedTplCareerChange;
            }

            public void setRelatedTplCareerChange(List<CareerChangeBean> relatedTplCareerChange) {
                this.relatedTplCareerChange = relatedTplCareerChange;
            }

            public static class CareerChangeBean {

                /**
                 * maxYAxis sits on each point, so the points in one list may carry different
                 * values.
                 */
                private String maxYAxis;
                private String year;
                /**
                 * A String; it must be converted before comparing, because text order puts "10"
                 * before "9".
                 */
                private String rate;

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
