/*
 * Describes a major report payload. It holds names, a search block, an info block with a score
 * type, admission probability, position distribution by year, average salary and professional
 * counterpart figures, and three lists of percent rows. Most nested types are empty subclasses of
 * types in MajorReportBean, so they take that class's fields and getters, and any change there
 * reshapes this class too. Salary and counterpart blocks each pair a year and base id with
 * thisMajor, publicMajor and nationalMajor lists. There are no setters, so values can only be set
 * reflectively.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * An earlier shape of the major report, read by MajorReportAdapter. Its parts take their rows
 * from MajorReportBean; unlike there, the salary and counterpart years are ints and every
 * nationalMajor list holds thisMajor rows.
 */
public class MajorReportBean1 {

    /**
     * The payload is the only top-level field; there is no status or message, unlike the other
     * response wrappers.
     */
    private DataBeanXXX data;

    public DataBeanXXX getData() {
        return data;
    }

    public static class DataBeanXXX {
        private List<String> name;
        private SearchBean search;
        private InfoBean info;
        private AdmissionProbabilityBean admissionProbability;
        private MajorPositionDistributionBean majorPositionDistribution;
        private MajorAverageSalaryBean majorAverageSalary;
        private MajorProfessionalCounterpartsBean majorProfessionalCounterparts;
        /**
         * The field starts with a capital R while its getter is getReportPercent, so anything
         * matching by field name must use the capitalized spelling.
         */
        private List<ReportPercentBean> ReportPercent;
        /**
         * cityRanking and industryData use the same percent row type as ReportPercent.
         */
        private List<ReportPercentBean> cityRanking;
        private List<ReportPercentBean> industryData;

        public List<String> getName() {
            return name;
        }

        public SearchBean getSearch() {
            return search;
        }

        public InfoBean getInfo() {
            return info;
        }

        public AdmissionProbabilityBean getAdmissionProbability() {
            return admissionProbability;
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

        public List<ReportPercentBean> getReportPercent() {
            return ReportPercent;
        }

        public List<ReportPercentBean> getCityRanking() {
            return cityRanking;
        }

        public List<ReportPercentBean> getIndustryData() {
            return industryData;
        }

        /**
         * Adds nothing to MajorReportBean's reportPercent, which is lower-case there, so its shape
         * is defined entirely in that class.
         */
        public static class ReportPercentBean extends MajorReportBean.DataBeanXX.reportPercent {
        }

        public static class SearchBean extends MajorReportBean.DataBeanXX.SearchBean {
        }

        public static class AdmissionProbabilityBean extends MajorReportBean.DataBeanXX.AdmissionProbabilityBean {
        }

        /**
         * All three lists share one row type taken from MajorReportBean's salary row, so a row's
         * meaning comes from the list it sits in.
         */
        public static class MajorAverageSalaryBean {
            private int year;
            private String majorIdBase;
            private List<ThisMajorBean> thisMajor;
            private List<ThisMajorBean> publicMajor;
            private List<ThisMajorBean> nationalMajor;

            public int getYear() {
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
         * Same layout as the salary block, but its rows come from MajorReportBean's counterpart
         * row type, ThisMajorBeanX.
         */
        public static class MajorProfessionalCounterpartsBean {
            private int year;
            private String majorIdBase;
            private List<ThisMajorBeanX> thisMajor;
            private List<ThisMajorBeanX> publicMajor;
            private List<ThisMajorBeanX> nationalMajor;

            public int getYear() {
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

        /**
         * The info block with the major's score type: 1, 2 or 3.
         */
        public static class InfoBean extends com.lorvito.sqtwin.bean.InfoBean {
            /**
             * The parent is fully qualified because this nested class shares the simple name
             * InfoBean. A plain InfoBean would name this class itself and fail as cyclic
             * inheritance.
             */
            private int major_score_type;

            public int getMajor_score_type() {
                return major_score_type;
            }
        }

        /**
         * Groups positions by year: data is a list of year blocks, each with its own list of rows
         * taken from MajorReportBean's position row.
         */
        public static class MajorPositionDistributionBean {
            private String summary;
            private List<DataBeanXX> data;

            public String getSummary() {
                return summary;
            }

            public List<DataBeanXX> getData() {
                return data;
            }

            /**
             * MajorReportBean also has a class named DataBeanXX, but inside this block the simple
             * name resolves to this nested class.
             */
            public static class DataBeanXX {
                /**
                 * year is a String here, while the salary and counterpart blocks use int.
                 */
                private String year;
                private List<DataBeanX> data;

                public String getYear() {
                    return year;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                public static class DataBeanX extends MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean {
                }
            }
        }
    }
}
