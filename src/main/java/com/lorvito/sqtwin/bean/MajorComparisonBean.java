/*
 * Holds the response for comparing several majors as a tree of plain getter and setter beans: a
 * top level with data, msg and status, a DataBeanX with one field per comparison section, and
 * small entry types nested inside each section. No method computes anything; every getter returns
 * the exact reference its setter stored, so lists handed out can be changed in place by the
 * caller. Some sections keep entries in fixed slots named major_0 to major_4, while CityRanking
 * and MajorIndustry use nested lists of any length instead. Most number-like values are Strings,
 * so callers must parse them and handle null or non-numeric text themselves.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * 专业比较　对比底部bean
 */

public class MajorComparisonBean {

    /**
     * Null until setData is called, so getData returns null before that and callers must check it
     * before reading any section.
     */
    private DataBeanX data;
    private String msg;
    /**
     * A primitive int, so an unset status reads as 0 rather than null, and that 0 cannot be told
     * apart from a status of 0 that was actually set.
     */
    private int status;

    /**
     * Returns the stored object itself, not a copy, so edits made through it change this bean's
     * data.
     */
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
     * Groups every comparison section; each field is set on its own and stays null until its
     * setter runs, so code drawing one section cannot assume the others are present.
     */
    public static class DataBeanX {

        private CityRanking cityRanking;
        private ReportHintBean desc;//提示
        private List<InfoBean> info;//比较的专业特征信息
        /**
         * Kept as a String rather than a boolean, so any check on it compares text and must handle
         * null separately.
         */
        private String is_distribute;
        private MajorAverageSalaryBean majorAverageSalary;//专业平均工资
        /**
         * Nothing here ties the length or order of this list to name, majorYear or info, so
         * callers pairing them by index must check each size first.
         */
        private List<String> majorId;//报告专业Id
        private MajorIndustry majorIndustry;//专业与行业
        private MajorPositionDistributionBean majorPositionDistribution;
        private MajorProfessionalCounterpartsBean majorProfessionalCounterparts;
        /**
         * Boxed Integer elements: unboxing a null element to int throws NullPointerException,
         * unlike the String year fields elsewhere, which simply hold null.
         */
        private List<Integer> majorYear;
        /**
         * An empty list and a null list are different states here, and both need handling before
         * indexing into it.
         */
        private List<String> name;
        private String report_industry;//报告行业
        private String shareUrl;

        public CityRanking getCityRanking() {
            return cityRanking;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        /**
         * Returns the live list, so adding or removing elements through it changes what later
         * getInfo calls return.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public String getIs_distribute() {
            return is_distribute;
        }

        public MajorAverageSalaryBean getMajorAverageSalary() {
            return majorAverageSalary;
        }

        public List<String> getMajorId() {
            return majorId;
        }

        public MajorIndustry getMajorIndustry() {
            return majorIndustry;
        }

        public MajorPositionDistributionBean getMajorPositionDistribution() {
            return majorPositionDistribution;
        }

        public MajorProfessionalCounterpartsBean getMajorProfessionalCounterparts() {
            return majorProfessionalCounterparts;
        }

        public List<Integer> getMajorYear() {
            return majorYear;
        }

        public List<String> getName() {
            return name;
        }

        public String getReport_industry() {
            return report_industry;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setCityRanking(CityRanking cityRanking) {
            this.cityRanking = cityRanking;
        }

        public void setDesc(ReportHintBean desc) {
            this.desc = desc;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setIs_distribute(String is_distribute) {
            this.is_distribute = is_distribute;
        }

        public void setMajorAverageSalary(MajorAverageSalaryBean majorAverageSalary) {
            this.majorAverageSalary = majorAverageSalary;
        }

        public void setMajorId(List<String> majorId) {
            this.majorId = majorId;
        }

        public void setMajorIndustry(MajorIndustry majorIndustry) {
            this.majorIndustry = majorIndustry;
        }

        public void setMajorPositionDistribution(MajorPositionDistributionBean majorPositionDistribution) {
            this.majorPositionDistribution = majorPositionDistribution;
        }

        public void setMajorProfessionalCounterparts(MajorProfessionalCounterpartsBean majorProfessionalCounterparts) {
            this.majorProfessionalCounterparts = majorProfessionalCounterparts;
        }

        public void setMajorYear(List<Integer> majorYear) {
            this.majorYear = majorYear;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public void setReport_industry(String report_industry) {
            this.report_industry = report_industry;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Pairs a text summary with a DataBean grid of entries; the two are set independently, so
         * one can be present while the other is null.
         */
        public static class MajorPositionDistributionBean {

            private DataBean data;
            private String summary;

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

            /**
             * Uses five fixed slots year_0 to year_4 rather than a list, so there is no index
             * access: a loop over years must map 0 to getYear_0, 1 to getYear_1 and so on, and a
             * sixth year has no place without a new field and accessor pair.
             */
            public static class DataBean {

                /**
                 * Any slot may be null on its own, so a missing year leaves a gap rather than
                 * shifting later slots down.
                 */
                private Year0Bean year_0;
                private Year0Bean year_1;
                private Year0Bean year_2;
                private Year0Bean year_3;
                private Year0Bean year_4;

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

                /**
                 * The same type fills all five year slots; each instance holds five fixed major
                 * slots plus its own maxYAxis, giving at most 5 × 5 = 25 entry lists across one
                 * DataBean.
                 */
                public static class Year0Bean {

                    /**
                     * Each slot holds a list of entries rather than a single entry, so one major
                     * can contribute several rows for a year, or none when the list is empty.
                     */
                    private List<Major0Bean> major_0;
                    private List<Major0Bean> major_1;
                    private List<Major0Bean> major_2;
                    private List<Major0Bean> major_3;
                    private List<Major0Bean> major_4;
                    /**
                     * A String, not a number, so a chart scale must be parsed before use;
                     * Integer.parseInt on null or non-numeric text throws, so the caller has to
                     * guard that case.
                     */
                    private String maxYAxis;

                    public List<Major0Bean> getMajor_0() {
                        return major_0;
                    }

                    public List<Major0Bean> getMajor_1() {
                        return major_1;
                    }

                    public List<Major0Bean> getMajor_2() {
                        return major_2;
                    }

                    public List<Major0Bean> getMajor_3() {
                        return major_3;
                    }

                    public List<Major0Bean> getMajor_4() {
                        return major_4;
                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public void setMajor_0(List<Major0Bean> major_0) {
                        this.major_0 = major_0;
                    }

                    public void setMajor_1(List<Major0Bean> major_1) {
                        this.major_1 = major_1;
                    }

                    public void setMajor_2(List<Major0Bean> major_2) {
                        this.major_2 = major_2;
                    }

                    public void setMajor_3(List<Major0Bean> major_3) {
                        this.major_3 = major_3;
                    }

                    public void setMajor_4(List<Major0Bean> major_4) {
                        this.major_4 = major_4;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }

                    /**
                     * Reused by every major slot in every year; all five fields are Strings,
                     * including count and rate, so sorting them as text puts "10" before "9".
                     */
                    public static class Major0Bean {

                        private String count;
                        private String endDate;
                        private String rate;
                        private String tplId;
                        private String tplName;

                        public String getCount() {
                            return count;
                        }

                        public String getEndDate() {
                            return endDate;
                        }

                        public String getRate() {
                            return rate;
                        }

                        public String getTplId() {
                            return tplId;
                        }

                        public String getTplName() {
                            return tplName;
                        }

                        public void setCount(String count) {
                            this.count = count;
                        }

                        public void setEndDate(String endDate) {
                            this.endDate = endDate;
                        }

                        public void setRate(String rate) {
                            this.rate = rate;
                        }

                        public void setTplId(String tplId) {
                            this.tplId = tplId;
                        }

                        public void setTplName(String tplName) {
                            this.tplName = tplName;
                        }
                    }
                }
            }
        }

        /**
         * Keeps one entry list per major slot plus a national list on the same entry type, so a
         * national series can be read with the same code as a major series.
         */
        public static class MajorAverageSalaryBean {
            private String maxYAxis;

            /**
             * An int here and in MajorProfessionalCounterpartsBean, but a String in CityRanking
             * and MajorIndustry, so status checks need a numeric comparison here and String.equals
             * there.
             */
            private int status;
            /**
             * Five fixed fields as in the position grid; a caller holding major index i must pick
             * the getter by hand, and index 5 or above has no slot.
             */
            private List<Major0BeanXXXX> major_0;
            private List<Major0BeanXXXX> major_1;
            private List<Major0BeanXXXX> major_2;
            private List<Major0BeanXXXX> major_3;
            private List<Major0BeanXXXX> major_4;
            /**
             * Kept in its own field, so it is never counted among the five major slots.
             */
            private List<Major0BeanXXXX> national;

            public List<Major0BeanXXXX> getMajor_0() {
                return major_0;
            }

            public List<Major0BeanXXXX> getMajor_1() {
                return major_1;
            }

            public List<Major0BeanXXXX> getMajor_2() {
                return major_2;
            }

            public List<Major0BeanXXXX> getMajor_3() {
                return major_3;
            }

            public List<Major0BeanXXXX> getMajor_4() {
                return major_4;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<Major0BeanXXXX> getNational() {
                return national;
            }

            public int getStatus() {
                return status;
            }

            public void setMajor_0(List<Major0BeanXXXX> major_0) {
                this.major_0 = major_0;
            }

            public void setMajor_1(List<Major0BeanXXXX> major_1) {
                this.major_1 = major_1;
            }

            public void setMajor_2(List<Major0BeanXXXX> major_2) {
                this.major_2 = major_2;
            }

            public void setMajor_3(List<Major0BeanXXXX> major_3) {
                this.major_3 = major_3;
            }

            public void setMajor_4(List<Major0BeanXXXX> major_4) {
                this.major_4 = major_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setNational(List<Major0BeanXXXX> national) {
                this.national = national;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * One point of a salary series; year and averageSalary are Strings, and each entry
             * carries its own maxYAxis beside the section-level one, with nothing here keeping the
             * two equal.
             */
            public static class Major0BeanXXXX {
                private String averageSalary;
                private String year;
                private String maxYAxis;

                public String getAverageSalary() {
                    return averageSalary;
                }

                public String getMaxYAxis() {
                    return maxYAxis;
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

                public void setYear(String year) {
                    this.year = year;
                }

                /**
                 * Prints all three fields in year, averageSalary, maxYAxis order; String
                 * concatenation turns a null field into the text null inside the quotes, for
                 * example year='null'.
                 */
                @Override
                public String toString() {
                    return "Major0BeanXXXX{" +
                            "year='" + year + '\'' +
                            ", averageSalary='" + averageSalary + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }
            }
        }

        /**
         * Unlike the salary and counterpart sections, holds its entries as a list of lists of any
         * length rather than in fixed major slots, next to separate majorName and schoolName
         * lists.
         */
        public static class CityRanking {
            private String maxYAxis;
            /**
             * A String here, so an unset value is null, not 0 as with the int status fields.
             */
            private String status;
            /**
             * Outer and inner lists may each be any length, including empty; nothing here ties the
             * outer size to majorName or schoolName, so index-based pairing must bound-check both.
             */
            private List<List<CityRankBean>> data;
            /**
             * majorName and schoolName are separate lists, and nothing here keeps their sizes
             * equal to each other or to data.
             */
            private List<String> majorName;
            private List<String> schoolName;

            public List<List<CityRankBean>> getData() {
                return data;
            }

            public List<String> getMajorName() {
                return majorName;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<String> getSchoolName() {
                return schoolName;
            }

            public String getStatus() {
                return status;
            }

            public void setData(List<List<CityRankBean>> data) {
                this.data = data;
            }

            public void setMajorName(List<String> majorName) {
                this.majorName = majorName;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setSchoolName(List<String> schoolName) {
                this.schoolName = schoolName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Three String fields count, id and name; count is text, so ranking or totals by size
             * need parsing first.
             */
            public static class CityRankBean {

                private String count;
                private String id;
                private String name;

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
        }

        /**
         * Same shape as CityRanking but with its own entry type; the two entry classes have
         * identical fields yet are distinct types, so a list of one cannot be assigned to the
         * other without copying each element.
         */
        public static class MajorIndustry {
            private String maxYAxis;
            private String status;
            private List<List<MajorIndustryBean>> data;
            private List<String> majorName;
            private List<String> schoolName;

            public List<List<MajorIndustryBean>> getData() {
                return data;
            }

            public List<String> getMajorName() {
                return majorName;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<String> getSchoolName() {
                return schoolName;
            }

            public String getStatus() {
                return status;
            }

            public void setData(List<List<MajorIndustryBean>> data) {
                this.data = data;
            }

            public void setMajorName(List<String> majorName) {
                this.majorName = majorName;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setSchoolName(List<String> schoolName) {
                this.schoolName = schoolName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class MajorIndustryBean {

                private String count;
                private String id;
                private String name;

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
        }

        /**
         * Mirrors MajorAverageSalaryBean field for field, but its entries carry rate in place of
         * averageSalary.
         */
        public static class MajorProfessionalCounterpartsBean {
            private String maxYAxis;

            private int status;
            private List<Major0BeanXXXXX> major_0;
            private List<Major0BeanXXXXX> major_1;
            private List<Major0BeanXXXXX> major_2;
            private List<Major0BeanXXXXX> major_3;
            private List<Major0BeanXXXXX> major_4;
            private List<Major0BeanXXXXX> national;

            public List<Major0BeanXXXXX> getMajor_0() {
                return major_0;
            }

            public List<Major0BeanXXXXX> getMajor_1() {
                return major_1;
            }

            public List<Major0BeanXXXXX> getMajor_2() {
                return major_2;
            }

            public List<Major0BeanXXXXX> getMajor_3() {
                return major_3;
            }

            public List<Major0BeanXXXXX> getMajor_4() {
                return major_4;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<Major0BeanXXXXX> getNational() {
                return national;
            }

            public int getStatus() {
                return status;
            }

            public void setMajor_0(List<Major0BeanXXXXX> major_0) {
                this.major_0 = major_0;
            }

            public void setMajor_1(List<Major0BeanXXXXX> major_1) {
                this.major_1 = major_1;
            }

            public void setMajor_2(List<Major0BeanXXXXX> major_2) {
                this.major_2 = major_2;
            }

            public void setMajor_3(List<Major0BeanXXXXX> major_3) {
                this.major_3 = major_3;
            }

            public void setMajor_4(List<Major0BeanXXXXX> major_4) {
                this.major_4 = major_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setNational(List<Major0BeanXXXXX> national) {
                this.national = national;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Holds year, rate and an entry-level maxYAxis, all Strings; unlike the salary entry
             * it defines no toString, so printing one shows only the default class name and hash.
             */
            public static class Major0BeanXXXXX {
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

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }
        }

        /**
         * Describes one compared item with identifiers, display text and a nested SearchBean;
         * every field except search is a String.
         */
        public static class InfoBean {

            private String id;
            private String logo;
            private String majorIdPublic;
            private String majorName;
            private String name;
            private String schoolId;
            /**
             * Null until setSearch is called; toString below still works then and prints
             * search=null.
             */
            private SearchBean search;
            /**
             * Separate from SearchBean's search_id; no code here copies one into the other, so the
             * two can differ and callers must choose which one to read.
             */
            private String searchId;
            private String year;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getName() {
                return name;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public SearchBean getSearch() {
                return search;
            }

            public String getSearchId() {
                return searchId;
            }

            public String getYear() {
                return year;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setMajorIdPublic(String majorIdPublic) {
                this.majorIdPublic = majorIdPublic;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public void setSearch(SearchBean search) {
                this.search = search;
            }

            public void setSearchId(String searchId) {
                this.searchId = searchId;
            }

            public void setYear(String year) {
                this.year = year;
            }

            /**
             * Lists fields in a different order from their declaration and embeds search through
             * its own toString; a null search prints as search=null without quotes, since only the
             * String fields are wrapped.
             */
            @Override
            public String toString() {
                return "InfoBean{" +
                        "logo='" + logo + '\'' +
                        ", name='" + name + '\'' +
                        ", majorName='" + majorName + '\'' +
                        ", search=" + search +
                        ", schoolId='" + schoolId + '\'' +
                        ", id='" + id + '\'' +
                        ", majorIdPublic='" + majorIdPublic + '\'' +
                        ", searchId='" + searchId + '\'' +
                        ", year='" + year + '\'' +
                        '}';
            }

            /**
             * All five fields are Strings with no validation, so a score such as "600" stays text
             * and must be parsed before any numeric comparison.
             */
            public static class SearchBean {
                private String score;
                private String house;
                private String city;
                private String subject;
                /**
                 * Uses an underscore name where InfoBean uses searchId, so the accessors are
                 * getSearch_id and setSearch_id.
                 */
                private String search_id;

                public String getCity() {
                    return city;
                }

                public String getHouse() {
                    return house;
                }

                public String getScore() {
                    return score;
                }

                public String getSearch_id() {
                    return search_id;
                }

                public String getSubject() {
                    return subject;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setHouse(String house) {
                    this.house = house;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setSearch_id(String search_id) {
                    this.search_id = search_id;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                /**
                 * Called from InfoBean.toString, so changing this format changes that output too;
                 * null fields print as the text null inside quotes.
                 */
                @Override
                public String toString() {
                    return "SearchBean{" +
                            "score='" + score + '\'' +
                            ", house='" + house + '\'' +
                            ", city='" + city + '\'' +
                            ", subject='" + subject + '\'' +
                            ", search_id='" + search_id + '\'' +
                            '}';
                }
            }
        }
    }
}
