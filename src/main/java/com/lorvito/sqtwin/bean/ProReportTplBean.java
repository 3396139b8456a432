/*
 * Models a template report whose data holds chart series: a list of names, growth-cycle points,
 * major distributions by year, and average-salary and career-change series, each in own, related
 * and national variants. It also holds three lists of reportPercent rows. Each series point
 * carries its own maxYAxis string beside its values. All values are strings or lists read through
 * getters, and nothing here converts numbers.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ProReportTplBean {
    private int status;
    private DataBeanXX data;

    public int getStatus() {
        return status;
    }

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private List<String> name;
        private List<TplGrowthCycleBean> tplGrowthCycle;
        private TplMajorDistributionBean tplMajorDistribution;
        private TplAverageSalaryBeanX tplAverageSalary;
        private TplCareerChangeBeanX tplCareerChange;
        /**
         * reportPercent, cityRanking and industryData share one element type, the lower-case
         * nested reportPercent class declared at the end of this class.
         */
        private List<reportPercent> reportPercent;
        private List<reportPercent> cityRanking;
        private List<reportPercent> industryData;

        public List<String> getName() {
            return name;
        }

        public List<TplGrowthCycleBean> getTplGrowthCycle() {
            return tplGrowthCycle;
        }

        public TplMajorDistributionBean getTplMajorDistribution() {
            return tplMajorDistribution;
        }

        public TplAverageSalaryBeanX getTplAverageSalary() {
            return tplAverageSalary;
        }

        public TplCareerChangeBeanX getTplCareerChange() {
            return tplCareerChange;
        }

        public List<reportPercent> getReportPercent() {
            return reportPercent;
        }

        public List<reportPercent> getCityRanking() {
            return cityRanking;
        }

        public List<reportPercent> getIndustryData() {
            return industryData;
        }

        public static class TplAverageSalaryBeanX {
            /**
             * These are three separate lists of the same point type. Nothing makes them the same
             * length or makes them cover the same years.
             */
            private List<TplAverageSalaryBean> tplAverageSalary;
            private List<TplAverageSalaryBean> relatedTplAverageSalary;
            private List<TplAverageSalaryBean> nationalTplAverageSalary;

            public List<TplAverageSalaryBean> getTplAverageSalary() {
                return tplAverageSalary;
            }

            public List<TplAverageSalaryBean> getRelatedTplAverageSalary() {
                return relatedTplAverageSalary;
            }

            public List<TplAverageSalaryBean> getNationalTplAverageSalary() {
                return nationalTplAverageSalary;
            }

            public static class TplAverageSalaryBean {
                private String year;
                private String averageSalary;
                /**
                 * maxYAxis sits on each point, not on the series, so points in one series may
                 * carry different values. Nothing here reconciles them.
                 */
                private String maxYAxis;

                public String getYear() {
                    return year;
                }

                public String getAverageSalary() {
                    return averageSalary;
                }

                public String getMaxYAxis() {
                    return maxYAxis;
                }
            }
        }

        public static class TplCareerChangeBeanX {
            /**
             * summary is text kept beside three series that mirror TplAverageSalaryBeanX's series,
             * with rate in place of averageSalary.
             */
            private String summary;
            private List<TplCareerChangeBean> tplCareerChange;
            private List<TplCareerChangeBean> relatedTplCareerChange;
            private List<TplCareerChangeBean> nationalTplCareerChange;

            public String getSummary() {
                return summary;
            }

            public List<TplCareerChangeBean> getTplCareerChange() {
                return tplCareerChange;
            }

            public List<TplCareerChangeBean> getRelatedTplCareerChange() {
                return relatedTplCareerChange;
            }

            public List<TplCareerChangeBean> getNationalTplCareerChange() {
                return nationalTplCareerChange;
            }

            public static class TplCareerChangeBean {
                private String year;
                private String rate;
                private String maxYAxis;

                public String getYear() {
                    return year;
                }

                public String getRate() {
                    return rate;
                }

                public String getMaxYAxis() {
                    return maxYAxis;
                }
            }
        }

        public static class TplGrowthCycleBean {
            /**
             * x and y are both strings, so a point such as x "2019" and y "35.5" must be parsed
             * before it can be used as a number.
             */
            private String x;
            private String y;
            private String maxYAxis;

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }
        }

        public static class TplMajorDistributionBean {
            private String summary;
            /**
             * data and data1 both use the nested DataBeanX declared below, not
             * ProReportBean.DataBeanX. data holds a list of years; data1 holds a single one.
             */
            private List<DataBeanX> data;
            private DataBeanX data1;

            public String getSummary() {
                return summary;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public DataBeanX getData1() {
                return data1;
            }

            /**
             * This DataBean holds one major's id, name and count. It is unrelated to the other
             * DataBean classes in this package that share its simple name.
             */
            public static class DataBean {
                private String majorId;
                private String majorName;
                private String count;

                public String getMajorId() {
                    return majorId;
                }

                public String getMajorName() {
                    return majorName;
                }

                public String getCount() {
                    return count;
                }
            }

            /**
             * Groups one year and its maxYAxis with the list of major entries declared just above.
             */
            public static class DataBeanX {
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
        }

        /**
         * Adds no members. Its fields and getters are exactly those inherited from
         * MajorReportBean.DataBeanXX.reportPercent.
         */
        public static class reportPercent extends MajorReportBean.DataBeanXX.reportPercent {
        }
    }
}
