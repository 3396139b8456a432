/*
 * Holds a chart response reached through data.result: a list of name strings plus a wrapper with
 * three parallel series of year/rate/maxYAxis points. The three point classes have identical
 * fields but are separate types, so one list type can't hold points from different series. Every
 * value is a String and nothing here assigns fields, so callers parse values and null-check each
 * level.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ForMajorProCounterpartsInfo {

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

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Sits beside the series; nothing here links an index in this list to a point in any
             * series.
             */
            private List<String> name;
            /**
             * The field, its getter and the wrapper's inner list share the name
             * majorProfessionalCounterparts: called here it returns the wrapper, and called again
             * on that wrapper it returns the point list.
             */
            private MajorProfessionalCounterpartsBeanX majorProfessionalCounterparts;

            public MajorProfessionalCounterpartsBeanX getMajorProfessionalCounterparts() {
                return majorProfessionalCounterparts;
            }

            public List<String> getName() {
                return name;
            }

            public static class MajorProfessionalCounterpartsBeanX {

                /**
                 * Three lists filled independently; they may differ in length or be null, so code
                 * pairing points by position checks each size.
                 */
                private List<MajorProfessionalCounterpartsBean> majorProfessionalCounterparts;
                private List<RelatedMajorProfessionalCounterpartsBean> relatedMajorProfessionalCounterparts;
                private List<NationalMajorProfessionalCounterpartsBean> nationalMajorProfessionalCounterparts;

                public List<MajorProfessionalCounterpartsBean> getMajorProfessionalCounterparts() {
                    return majorProfessionalCounterparts;
                }

                public List<NationalMajorProfessionalCounterpartsBean> getNationalMajorProfessionalCounterparts() {
                    return nationalMajorProfessionalCounterparts;
                }

                public List<RelatedMajorProfessionalCounterpartsBean> getRelatedMajorProfessionalCounterparts() {
                    return relatedMajorProfessionalCounterparts;
                }

                /**
                 * Point in the first series; year, rate and maxYAxis are all strings, so a rate of
                 * "85.3" must be parsed to 85.3 before plotting.
                 */
                public static class MajorProfessionalCounterpartsBean {

                    private String year;
                    private String rate;
                    /**
                     * Stored on every point rather than once per series, so nothing here keeps it
                     * equal across points.
                     */
                    private String maxYAxis;

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public String getYear() {
                        return year;
                    }
                }

                /**
                 * Same three string fields as MajorProfessionalCounterpartsBean, kept as its own
                 * type for the related series.
                 */
                public static class RelatedMajorProfessionalCounterpartsBean {

                    private String year;
                    private String rate;
                    private String maxYAxis;

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public String getYear() {
                        return year;
                    }
                }

                /**
                 * Same fields again, as a separate type for the national series.
                 */
                public static class NationalMajorProfessionalCounterpartsBean {

                    private String year;
                    private String rate;
                    private String maxYAxis;

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public String getRate() {
                        return rate;
                    }

                    public String getYear() {
                        return year;
                    }
                }
            }
        }
    }
}
