/*
 * Models the response for the school-level major report: a status and msg wrapper around
 * DataBeanX, which holds percentage lists, info and hint objects, position distribution, salary
 * and counterpart comparisons, score results and report flags. The fields are private and only
 * setScoreResult is a setter, so values arrive through reflection, and renaming a field changes
 * what it binds to. The nested row classes add no members and inherit every field from the
 * matching classes in MajorReportBean, so a change there also changes how rows parse here.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * The school report. Its JSON has the shape of MajorReportBean's, but the callers name the
 * position rows DataBeanXX and read every nationalMajor list with the thisMajor row type, so
 * only the row types are shared with MajorReportBean.
 */
public class MajorReportSchBean {

    private int status;
    private String msg;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Payload of the report. The three reportPercent lists share one row type; majorScoreLine
     * groups ScoreResultBean rows into one list per line, while scoreResult is a flat list.
     */
    public static class DataBeanX {
        private int id;
        private int status;
        /**
         * The capital R is part of the field name itself; getReportPercent reads this field
         * despite the difference in case.
         */
        private List<reportPercent> ReportPercent;
        private List<reportPercent> cityRanking;
        private List<reportPercent> industryData;
        private InfoBean info;
        private ReportHintBean desc;
        private List<String> name;
        private MajorPositionDistributionBean majorPositionDistribution;
        private MajorAverageSalaryBean majorAverageSalary;
        private MajorProfessionalCounterpartsBean majorProfessionalCounterparts;
        private List<ScoreResultBean> scoreResult;
        private List<List<ScoreResultBean>> majorScoreLine;
        /**
         * report_count and report_count_str are both strings, while report_place, report_property
         * and report_industry are ints, so they read 0 until filled.
         */
        private String report_count;
        private String report_count_str;
        private int report_place;
        private int report_property;
        private int report_industry;
        /**
         * is_period, is_distribute and period_year are strings, so any flag test on them is a
         * string comparison, not a boolean check.
         */
        private String is_period;
        private String is_distribute;
        private String period_year;
        private String shareUrl;
        /**
         * These two flags are primitives, so an object built without them reads false.
         */
        private boolean buy_report_bool;
        private boolean collection_bool;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public List<reportPercent> getReportPercent() {
            return ReportPercent;
        }

        public List<reportPercent> getCityRanking() {
            return cityRanking;
        }

        public List<reportPercent> getIndustryData() {
            return industryData;
        }

        public InfoBean getInfo() {
            return info;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        public List<String> getName() {
            return name;
        }

        public MajorPositionDistributionBean getMajorPositionDistribution() {
            return majorPositionDistribution;
        }

        public MajorAverageSalaryBean getMajorAverageSalary() {
            return majorAverageSalary;
        }

        public MajorProfessionalCounterpartsBean getMajorProfessionalCounterparts() {
            return majorProfessionalCounterparts;
        }

        public List<ScoreResultBean> getScoreResult() {
            return scoreResult;
        }

        /**
         * The only setter on DataBeanX. It lets a caller replace scoreResult after the report is
         * built and leaves majorScoreLine untouched.
         */
        public void setScoreResult(List<ScoreResultBean> scoreResult) {
            this.scoreResult = scoreResult;
        }

        public List<List<ScoreResultBean>> getMajorScoreLine() {
            return majorScoreLine;
        }

        public String getReport_count() {
            return report_count;
        }

        public String getReport_count_str() {
            return report_count_str;
        }

        public int getReport_place() {
            return report_place;
        }

        public int getReport_property() {
            return report_property;
        }

        public int getReport_industry() {
            return report_industry;
        }

        public String getIs_period() {
            return is_period;
        }

        public String getIs_distribute() {
            return is_distribute;
        }

        public String getPeriod_year() {
            return period_year;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isBuy_report_bool() {
            return buy_report_bool;
        }

        public boolean isCollection_bool() {
            return collection_bool;
        }

        /**
         * Empty subclass: every row field comes from MajorReportBean.DataBeanXX.reportPercent.
         */
        public static class reportPercent extends MajorReportBean.DataBeanXX.reportPercent {
        }

        /**
         * Holds a summary and the position rows in two forms, as a list (data) and as a single
         * entry (data1); the two are filled independently and nothing here relates them.
         */
        public static class MajorPositionDistributionBean {
            private String summary;
            private List<DataBeanXX> data;
            private DataBeanXX data1;

            public String getSummary() {
                return summary;
            }

            public List<DataBeanXX> getData() {
                return data;
            }

            public DataBeanXX getData1() {
                return data1;
            }

            /**
             * A per-year series whose maxYAxis arrives as a string; each DataBean in data takes
             * its fields from the position row in MajorReportBean.
             */
            public static class DataBeanXX {
                private String year;
                private String maxYAxis;
                private List<DataBean> data;

                public String getYear() {
                    return year;
                }

                public String getMaxYAxis() {
                    return maxYAxis;
                }

                public List<DataBean> getData() {
                    return data;
                }
            }

            public static class DataBean extends MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean {
            }
        }

        /**
         * Salary comparison for one year and base major, with year and majorIdBase as strings.
         * Nothing here ties the lengths of the three comparison lists together.
         */
        public static class MajorAverageSalaryBean {
            private String year;
            private String majorIdBase;
            private List<ThisMajorBean> thisMajor;
            private List<ThisMajorBean> publicMajor;
            private List<ThisMajorBean> nationalMajor;

            public String getYear() {
                return year;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public List<ThisMajorBean> getThisMajor() {
                return thisMajor;
            }

            public List<ThisMajorBean> getPublicMajor() {
                return publicMajor;
            }

            public List<ThisMajorBean> getNationalMajor() {
                return nationalMajor;
            }

            public static class ThisMajorBean extends MajorReportBean.DataBeanXX.MajorAverageSalaryBean.ThisMajorBean {
            }
        }

        /**
         * Same layout as MajorAverageSalaryBean, but with ThisMajorBeanX rows, which inherit from
         * the counterparts row in MajorReportBean.
         */
        public static class MajorProfessionalCounterpartsBean {
            private String year;
            private String majorIdBase;
            private List<ThisMajorBeanX> thisMajor;
            private List<ThisMajorBeanX> publicMajor;
            private List<ThisMajorBeanX> nationalMajor;

            public String getYear() {
                return year;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public List<ThisMajorBeanX> getThisMajor() {
                return thisMajor;
            }

            public List<ThisMajorBeanX> getPublicMajor() {
                return publicMajor;
            }

            public List<ThisMajorBeanX> getNationalMajor() {
                return nationalMajor;
            }

            public static class ThisMajorBeanX extends MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean.ThisMajorBeanX {
            }
        }
    }
}
