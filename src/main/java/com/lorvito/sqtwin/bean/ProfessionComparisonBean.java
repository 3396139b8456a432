/*
 * Holds a decoded comparison reply as a tree of plain getter/setter holders: an outer envelope
 * with an int status, a msg text and a DataBeanX payload, which in turn groups several chart data
 * sets. Nothing here computes or validates anything. Apart from the outer status, every leaf value
 * is a String, so any arithmetic, sorting or comparison happens only after a caller parses it.
 * Each numbered slot (tpl_0 to tpl_4, year_0 to year_4, major_0 to major_4) is an independent
 * reference that stays null unless set, so readers walking the tree top down must null-check each
 * level.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Envelope around one DataBeanX payload; data stays null until setData is called, and getData
 * hands back that same instance rather than a copy.
 */
public class ProfessionComparisonBean {

    private DataBeanX data;
    private String msg;
    /**
     * Primitive int, so when no value is assigned it reads as 0, and a zero status cannot be told
     * apart from a missing one.
     */
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload with one field per chart data set plus the name list and the report_industry and
     * summaryCycle texts; every field is an independent nullable reference and none is derived
     * from another.
     */
    public static class DataBeanX {
        private CityRanking cityRanking;
        /**
         * The field is tplIndustry but its accessors are getMajorIndustry and setMajorIndustry, so
         * a mapper that binds by field name fills it from the key tplIndustry while one that binds
         * by accessor uses majorIndustry; renaming either side changes which incoming key lands
         * here.
         */
        private MajorIndustry tplIndustry;
        /**
         * setName keeps the list instance it is given and getName returns that same instance, so
         * changes made through either reference are seen by the other; the other list fields in
         * this file behave the same way.
         */
        private List<String> name;
        private String report_industry;
        private String summaryCycle;
        /**
         * These four fields start with a capital letter, so field-based binding expects keys such
         * as TplAverageSalary while accessor-based binding derives tplAverageSalary from
         * getTplAverageSalary.
         */
        private TplAverageSalaryBean TplAverageSalary;
        private TplCareerChangeBean TplCareerChange;
        private TplGrowthCycleBean TplGrowthCycle;
        private TplMajorDistributionBean TplMajorDistribution;

        public CityRanking getCityRanking() {
            return cityRanking;
        }

        public MajorIndustry getMajorIndustry() {
            return tplIndustry;
        }

        public List<String> getName() {
            return name;
        }

        public String getReport_industry() {
            return report_industry;
        }

        public String getSummaryCycle() {
            return summaryCycle;
        }

        public TplAverageSalaryBean getTplAverageSalary() {
            return TplAverageSalary;
        }

        public TplCareerChangeBean getTplCareerChange() {
            return TplCareerChange;
        }

        public TplGrowthCycleBean getTplGrowthCycle() {
            return TplGrowthCycle;
        }

        public TplMajorDistributionBean getTplMajorDistribution() {
            return TplMajorDistribution;
        }

        public void setCityRanking(CityRanking cityRanking) {
            this.cityRanking = cityRanking;
        }

        public void setMajorIndustry(MajorIndustry majorIndustry) {
            tplIndustry = majorIndustry;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public void setReport_industry(String report_industry) {
            this.report_industry = report_industry;
        }

        public void setSummaryCycle(String summaryCycle) {
            this.summaryCycle = summaryCycle;
        }

        public void setTplAverageSalary(TplAverageSalaryBean tplAverageSalaryBean) {
            TplAverageSalary = tplAverageSalaryBean;
        }

        public void setTplCareerChange(TplCareerChangeBean tplCareerChangeBean) {
            TplCareerChange = tplCareerChangeBean;
        }

        public void setTplGrowthCycle(TplGrowthCycleBean tplGrowthCycleBean) {
            TplGrowthCycle = tplGrowthCycleBean;
        }

        public void setTplMajorDistribution(TplMajorDistributionBean tplMajorDistributionBean) {
            TplMajorDistribution = tplMajorDistributionBean;
        }

        /**
         * City ranking chart: data is an outer list whose elements are inner lists of
         * CityRankBean, with the y-axis ceiling kept as text in maxYAxis and a separate status
         * string.
         */
        public static class CityRanking {
            /**
             * Kept as a string, so any numeric use needs a parse step that can fail on empty or
             * non-numeric text.
             */
            private String maxYAxis;
            /**
             * Either level of this nested list can be null or empty, and nothing here forces the
             * inner lists to have equal lengths.
             */
            private List<List<CityRankBean>> data;
            /**
             * The field tplName is exposed as getMajorName and setMajorName, so which key fills it
             * depends on whether the mapper binds fields or accessors, just as with tplIndustry
             * above.
             */
            private List<String> tplName;
            /**
             * This status is a String, unlike the int status on the outer envelope, so the two can
             * only be compared after a conversion.
             */
            private String status;

            /**
             * One ranked entry of name, id and count, all text; count must be parsed before
             * numeric sorting, because plain string order puts "10" before "9".
             */
            public static class CityRankBean {
                private String name;
                private String id;
                private String count;

                public String getCount() {
                    return count;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Returns the stored nested list itself, so a caller that edits it changes this
             * holder's data.
             */
            public List<List<CityRankBean>> getData() {
                return data;
            }

            public List<String> getMajorName() {
                return tplName;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public String getStatus() {
                return status;
            }

            public void setData(List<List<CityRankBean>> data) {
                this.data = data;
            }

            public void setMajorName(List<String> majorName) {
                tplName = majorName;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Same shape as CityRanking, field for field, but with its own entry type; the two are
         * separate classes, so a change to one is not carried to the other.
         */
        public static class MajorIndustry {
            private String maxYAxis;
            private List<List<MajorIndustryBean>> data;
            /**
             * The same tplName versus getMajorName/setMajorName split as in CityRanking applies
             * here.
             */
            private List<String> tplName;
            private String status;

            public static class MajorIndustryBean {
                private String name;
                private String id;
                private String count;

                public String getCount() {
                    return count;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public List<List<MajorIndustryBean>> getData() {
                return data;
            }

            public List<String> getMajorName() {
                return tplName;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public String getStatus() {
                return status;
            }

            public void setData(List<List<MajorIndustryBean>> data) {
                this.data = data;
            }

            public void setMajorName(List<String> majorName) {
                tplName = majorName;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Average salary series: national holds one list and tpl_0 through tpl_4 hold up to five
         * more, all of the same point type; the number of series is fixed by these six fields, so
         * an input key such as tpl_5 has no field to land in.
         */
        public static class TplAverageSalaryBean {
            private String maxYAxis;
            /**
             * National points share the NationalBean type with the tpl lists, so every point,
             * national or not, carries the same four text fields.
             */
            private List<NationalBean> national;
            private List<NationalBean> tpl_0;
            private List<NationalBean> tpl_1;
            private List<NationalBean> tpl_2;
            private List<NationalBean> tpl_3;
            private List<NationalBean> tpl_4;

            /**
             * One point of a salary series: year, averageSalary, a per-point maxYAxis and tplName,
             * all strings. Each point holds a maxYAxis of its own besides the one on the enclosing
             * TplAverageSalaryBean, and nothing keeps the two equal.
             */
            public static class NationalBean {
                private String year;
                private String averageSalary;
                private String maxYAxis;
                private String tplName;

                public String getAverageSalary() {
                    return averageSalary;
                }

                public String getMaxYAxis() {
                    return maxYAxis;
                }

                public String getTplName() {
                    return tplName;
                }

                public String getYear() {
                    return year;
                }

                public void setAverageSalary(String averageSalary) {
                    this.averageSalary = averageSalary;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                public void setTplName(String tplName) {
                    this.tplName = tplName;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                /**
                 * Wraps each value in single quotes; a null field prints as year='null', because
                 * string concatenation turns a null reference into the text null.
                 */
                @Override
                public String toString() {
                    return "NationalBean{year='" + year + '\'' + ", averageSalary='" + averageSalary + '\'' + ", maxYAxis='" + maxYAxis + '\'' + ", tplName='" + tplName + '\'' + '}';
                }
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<NationalBean> getNational() {
                return national;
            }

            public List<NationalBean> getTpl_0() {
                return tpl_0;
            }

            public List<NationalBean> getTpl_1() {
                return tpl_1;
            }

            public List<NationalBean> getTpl_2() {
                return tpl_2;
            }

            public List<NationalBean> getTpl_3() {
                return tpl_3;
            }

            public List<NationalBean> getTpl_4() {
                return tpl_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setNational(List<NationalBean> national) {
                this.national = national;
            }

            public void setTpl_0(List<NationalBean> tpl_0) {
                this.tpl_0 = tpl_0;
            }

            public void setTpl_1(List<NationalBean> tpl_1) {
                this.tpl_1 = tpl_1;
            }

            public void setTpl_2(List<NationalBean> tpl_2) {
                this.tpl_2 = tpl_2;
            }

            public void setTpl_3(List<NationalBean> tpl_3) {
                this.tpl_3 = tpl_3;
            }

            public void setTpl_4(List<NationalBean> tpl_4) {
                this.tpl_4 = tpl_4;
            }
        }

        /**
         * Career change series laid out like TplAverageSalaryBean, with a national list and tpl_0
         * to tpl_4, but each point carries a rate instead of an averageSalary.
         */
        public static class TplCareerChangeBean {
            private String maxYAxis;
            private List<NationalBeanX> national;
            private List<NationalBeanX> tpl_0;
            private List<NationalBeanX> tpl_1;
            private List<NationalBeanX> tpl_2;
            private List<NationalBeanX> tpl_3;
            private List<NationalBeanX> tpl_4;

            /**
             * Point type for the career change series; rate is text, so "12.5" and "12.50" differ
             * as strings unless they are parsed first.
             */
            public static class NationalBeanX {
                private String year;
                private String rate;
                private String maxYAxis;
                private String tplName;

                public String getMaxYAxis() {
                    return maxYAxis;
                }

                public String getRate() {
                    return rate;
                }

                public String getTplName() {
                    return tplName;
                }

                public String getYear() {
                    return year;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setTplName(String tplName) {
                    this.tplName = tplName;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                @Override
                public String toString() {
                    return "NationalBeanX{year='" + year + '\'' + ", rate='" + rate + '\'' + ", maxYAxis='" + maxYAxis + '\'' + ", tplName='" + tplName + '\'' + '}';
                }
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<NationalBeanX> getNational() {
                return national;
            }

            public List<NationalBeanX> getTpl_0() {
                return tpl_0;
            }

            public List<NationalBeanX> getTpl_1() {
                return tpl_1;
            }

            public List<NationalBeanX> getTpl_2() {
                return tpl_2;
            }

            public List<NationalBeanX> getTpl_3() {
                return tpl_3;
            }

            public List<NationalBeanX> getTpl_4() {
                return tpl_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setNational(List<NationalBeanX> national) {
                this.national = national;
            }

            public void setTpl_0(List<NationalBeanX> tpl_0) {
                this.tpl_0 = tpl_0;
            }

            public void setTpl_1(List<NationalBeanX> tpl_1) {
                this.tpl_1 = tpl_1;
            }

            public void setTpl_2(List<NationalBeanX> tpl_2) {
                this.tpl_2 = tpl_2;
            }

            public void setTpl_3(List<NationalBeanX> tpl_3) {
                this.tpl_3 = tpl_3;
            }

            public void setTpl_4(List<NationalBeanX> tpl_4) {
                this.tpl_4 = tpl_4;
            }

            /**
             * Prints maxYAxis, then tpl_0 to tpl_4, then national; each list is concatenated
             * through its own toString, which for the standard collections formats every element
             * via NationalBeanX.toString, and a null list prints as null.
             */
            @Override
            public String toString() {
                return "TplCareerChangeBean{maxYAxis='" + maxYAxis + "', tpl_0=" + tpl_0 +  ", tpl_1=" + tpl_1 +
                        ", tpl_2=" + tpl_2 +  ", tpl_3=" + tpl_3 +  ", tpl_4=" + tpl_4 + ", national=" + national + "}";
            }
        }

        /**
         * Growth cycle series: five lists tpl_0 to tpl_4 and, unlike the salary and career change
         * holders, no national list.
         */
        public static class TplGrowthCycleBean {
            private String maxYAxis;
            private List<Tpl0BeanXXXXX> tpl_0;
            private List<Tpl0BeanXXXXX> tpl_1;
            private List<Tpl0BeanXXXXX> tpl_2;
            private List<Tpl0BeanXXXXX> tpl_3;
            private List<Tpl0BeanXXXXX> tpl_4;

            /**
             * Point of x, y and maxYAxis, all kept as strings with no conversion to numbers in
             * this class.
             */
            public static class Tpl0BeanXXXXX {
                private String x;
                private String y;
                private String maxYAxis;

                public String getMaxYAxis() {
                    return maxYAxis;
                }

                public String getX() {
                    return x;
                }

                public String getY() {
                    return y;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                public void setX(String x) {
                    this.x = x;
                }

                public void setY(String y) {
                    this.y = y;
                }

                @Override
                public String toString() {
                    return "Tpl0BeanXXXXX{x='" + x + '\'' + ", y='" + y + '\'' + ", maxYAxis='" + maxYAxis + '\'' + '}';
                }
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<Tpl0BeanXXXXX> getTpl_0() {
                return tpl_0;
            }

            public List<Tpl0BeanXXXXX> getTpl_1() {
                return tpl_1;
            }

            public List<Tpl0BeanXXXXX> getTpl_2() {
                return tpl_2;
            }

            public List<Tpl0BeanXXXXX> getTpl_3() {
                return tpl_3;
            }

            public List<Tpl0BeanXXXXX> getTpl_4() {
                return tpl_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setTpl_0(List<Tpl0BeanXXXXX> tpl_0) {
                this.tpl_0 = tpl_0;
            }

            public void setTpl_1(List<Tpl0BeanXXXXX> tpl_1) {
                this.tpl_1 = tpl_1;
            }

            public void setTpl_2(List<Tpl0BeanXXXXX> tpl_2) {
                this.tpl_2 = tpl_2;
            }

            public void setTpl_3(List<Tpl0BeanXXXXX> tpl_3) {
                this.tpl_3 = tpl_3;
            }

            public void setTpl_4(List<Tpl0BeanXXXXX> tpl_4) {
                this.tpl_4 = tpl_4;
            }

        }

        /**
         * Distribution data: summary is a free-text string beside data, which holds up to five
         * per-year groups, year_0 to year_4.
         */
        public static class TplMajorDistributionBean {
            private DataBean data;
            private String summary;

            /**
             * Every yearly slot uses the same Year0Bean type, and a slot stays null unless
             * setYear_N is called for it.
             */
            public static class DataBean {
                private Year0Bean year_0;
                private Year0Bean year_1;
                private Year0Bean year_2;
                private Year0Bean year_3;
                private Year0Bean year_4;

                /**
                 * Holds five lists of Tpl2Bean in the fields major_0 to major_4, plus a maxYAxis
                 * text.
                 */
                public static class Year0Bean {
                    private String maxYAxis;
                    /**
                     * These fields are named major_N but their accessors are getTpl_N and
                     * setTpl_N, so a field-based mapper reads the keys major_0 to major_4 while an
                     * accessor-based one reads tpl_0 to tpl_4.
                     */
                    private List<Tpl2Bean> major_0;
                    private List<Tpl2Bean> major_1;
                    private List<Tpl2Bean> major_2;
                    private List<Tpl2Bean> major_3;
                    private List<Tpl2Bean> major_4;

                    /**
                     * One distribution entry of count, endDate, majorId, majorName and rate, all
                     * strings; endDate stays raw text, with no date parsing here.
                     */
                    public static class Tpl2Bean {
                        private String count;
                        private String endDate;
                        private String majorId;
                        private String majorName;
                        private String rate;

                        public String getCount() {
                            return count;
                        }

                        public String getEndDate() {
                            return endDate;
                        }

                        public String getMajorId() {
                            return majorId;
                        }

                        public String getMajorName() {
                            return majorName;
                        }

                        public String getRate() {
                            return rate;
                        }

                        public void setCount(String count) {
                            this.count = count;
                        }

                        public void setEndDate(String endDate) {
                            this.endDate = endDate;
                        }

                        public void setMajorId(String majorId) {
                            this.majorId = majorId;
                        }

                        public void setMajorName(String majorName) {
                            this.majorName = majorName;
                        }

                        public void setRate(String rate) {
                            this.rate = rate;
                        }

                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public List<Tpl2Bean> getTpl_0() {
                        return major_0;
                    }

                    public List<Tpl2Bean> getTpl_1() {
                        return major_1;
                    }

                    public List<Tpl2Bean> getTpl_2() {
                        return major_2;
                    }

                    public List<Tpl2Bean> getTpl_3() {
                        return major_3;
                    }

                    public List<Tpl2Bean> getTpl_4() {
                        return major_4;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }

                    public void setTpl_0(List<Tpl2Bean> major_0) {
                        this.major_0 = major_0;
                    }

                    public void setTpl_1(List<Tpl2Bean> major_1) {
                        this.major_1 = major_1;
                    }

                    public void setTpl_2(List<Tpl2Bean> major_2) {
                        this.major_2 = major_2;
                    }

                    public void setTpl_3(List<Tpl2Bean> major_3) {
                        this.major_3 = major_3;
                    }

                    public void setTpl_4(List<Tpl2Bean> major_4) {
                        this.major_4 = major_4;
                    }

                }

                public Year0Bean getYear_0() {
                    return year_0;
                }

                public Year0Bean getYear_1() {
                    return year_1;
                }

                public Year0Bean getYear_2() {
                    return year_2;
                }

                public Year0Bean getYear_3() {
                    return year_3;
                }

                public Year0Bean getYear_4() {
                    return year_4;
                }

                public void setYear_0(Year0Bean year_0) {
                    this.year_0 = year_0;
                }

                public void setYear_1(Year0Bean year_1) {
                    this.year_1 = year_1;
                }

                public void setYear_2(Year0Bean year_2) {
                    this.year_2 = year_2;
                }

                public void setYear_3(Year0Bean year_3) {
                    this.year_3 = year_3;
                }

                public void setYear_4(Year0Bean year_4) {
                    this.year_4 = year_4;
                }

            }

            public DataBean getData() {
                return data;
            }

            public String getSummary() {
                return summary;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

        }
    }
}
