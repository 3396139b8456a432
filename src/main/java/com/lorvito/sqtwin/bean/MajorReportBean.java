/*
 * Holds a nested, mutable tree of report values. At the top are a message string, an int status
 * and one DataBeanXX payload. The payload groups lists of two-string entries, two group objects
 * with three year-by-year series each, a position breakdown, admission figures, and separate
 * search and filter objects. Every class has only private fields, public accessors and an implicit
 * no-argument constructor, and nothing is computed, checked or copied, so each getter returns
 * exactly what its setter last stored, or null, 0 or false if it never ran. The nested classes are
 * static, so a caller builds the tree bottom-up: it creates each child and hands it to the
 * parent's setter.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * Top-level holder. getData() returns null until setData has been called, so a caller that reaches
 * into the payload must check for null first.
 */
public class MajorReportBean {


    private String msg;
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0. It
     * is a separate field from DataBeanXX.status.
     */
    private int status;
    /**
     * The whole payload hangs off this one reference. Calling setData with a new object replaces
     * every nested value at once, while the old object stays unchanged for any code that still
     * holds it.
     */
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the reference as given, with no copy. Later changes made through the caller's
     * reference therefore show up here too.
     */
    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload holder. No accessor reads or changes any field other than its own, so the order in
     * which setters are called does not matter, and setting one value never clears or updates
     * another.
     */
    public static class DataBeanXX {
        private int id;
        private String major_list_id;
        //专业分布省份
        private List<reportPercent> ReportPercent;

        private InfoBean info;
        //专业分布城市
        private List<reportPercent> cityRanking;
        //所属行业
        private List<reportPercent> industryData;

        /**
         * Each of these nested references stays null until its setter runs, and the getters return
         * null rather than an empty object. A caller reading a value two or three levels down
         * needs a null check at each level.
         */
        private MajorAverageSalaryBean majorAverageSalary;
        private MajorPositionDistributionBean majorPositionDistribution;
        private MajorProfessionalCounterpartsBean majorProfessionalCounterparts;

        private String report_count_str;

        private String shareUrl;
        private ReportHintBean desc;

        /**
         * filter and search are separate objects. Several of their fields have the same names, but
         * nothing here copies values between them.
         */
        private FilterInfo filter;
        private SearchBean search;

        //每年的分数
        private List<ScoreResultBean> scoreResult;

        //专业分数线
        private List<List<ScoreResultBean>> majorScoreLine;

        /**
         * Held as a String, like report_count_str, but kept apart from it: neither setter touches
         * the other field.
         */
        private String report_count;

        /**
         * is_distribute and is_period are Strings rather than booleans, so any yes/no test on them
         * compares text. Unlike buy_report_bool and collection_bool, they default to null, not
         * false.
         */
        private String is_distribute;
        private String is_period;

        /**
         * report_property, report_industry and report_place are primitive ints and read as 0 until
         * set, the same as an explicit 0.
         */
        private int report_property;
        private int report_industry;

        private int report_place;
        /**
         * Primitive booleans that read false until set. Their getters use the is prefix
         * (isBuy_report_bool, isCollection_bool) instead of get.
         */
        private boolean buy_report_bool;
        private boolean collection_bool;
        private String period_year;
        /**
         * Separate from the outer MajorReportBean.status. Setting one leaves the other unchanged.
         */
        private int status;

        /**
         * Holds a list of strings even though the field name is singular. getName returns the
         * stored list itself, so edits through it change this bean.
         */
        private List< String> name;
        //录取概率
        private AdmissionProbabilityBean admissionProbability;

        public AdmissionProbabilityBean getAdmissionProbability() {
            return admissionProbability;
        }

        public void setAdmissionProbability(AdmissionProbabilityBean admissionProbability) {
            this.admissionProbability = admissionProbability;
        }

        public List<reportPercent> getCityRanking() {
            return cityRanking;
        }

        public void setCityRanking(List<reportPercent> cityRanking) {
            this.cityRanking = cityRanking;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        public void setDesc(ReportHintBean desc) {
            this.desc = desc;
        }

        public FilterInfo getFilter() {
            return filter;
        }

        public void setFilter(FilterInfo filter) {
            this.filter = filter;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getIs_distribute() {
            return is_distribute;
        }

        public void setIs_distribute(String is_distribute) {
            this.is_distribute = is_distribute;
        }

        public String getIs_period() {
            return is_period;
        }

        public void setIs_period(String is_period) {
            this.is_period = is_period;
        }

        /**
         * Returns the nested list as stored: an outer list whose items are lists of
         * ScoreResultBean. Nothing is flattened or copied, so edits through the returned lists
         * change this bean.
         */
        public List<List<ScoreResultBean>> getMajorScoreLine() {
            return majorScoreLine;
        }

        public void setMajorScoreLine(List<List<ScoreResultBean>> majorScoreLine) {
            this.majorScoreLine = majorScoreLine;
        }

        public String getMajor_list_id() {
            return major_list_id;
        }

        public void setMajor_list_id(String major_list_id) {
            this.major_list_id = major_list_id;
        }

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public String getPeriod_year() {
            return period_year;
        }

        public void setPeriod_year(String period_year) {
            this.period_year = period_year;
        }

        public List<reportPercent> getReportPercent() {
            return ReportPercent;
        }

        /**
         * The parameter is named list, so the plain assignment reaches the field ReportPercent
         * without this. The field name differs from its element type reportPercent only by letter
         * case, which Java treats as distinct names.
         */
        public void setReportPercent(List<reportPercent> list) {
            ReportPercent = list;
        }

        public String getReport_count() {
            return report_count;
        }

        public void setReport_count(String report_count) {
            this.report_count = report_count;
        }

        public String getReport_count_str() {
            return report_count_str;
        }

        public void setReport_count_str(String report_count_str) {
            this.report_count_str = report_count_str;
        }

        public int getReport_industry() {
            return report_industry;
        }

        public void setReport_industry(int report_industry) {
            this.report_industry = report_industry;
        }

        public int getReport_place() {
            return report_place;
        }

        public void setReport_place(int report_place) {
            this.report_place = report_place;
        }

        public int getReport_property() {
            return report_property;
        }

        public void setReport_property(int report_property) {
            this.report_property = report_property;
        }

        /**
         * Returns the list stored by setScoreResult itself. It is flat, while majorScoreLine holds
         * lists of the same element type one level deeper.
         */
        public List<ScoreResultBean> getScoreResult() {
            return scoreResult;
        }

        public void setScoreResult(List<ScoreResultBean> scoreResult) {
            this.scoreResult = scoreResult;
        }

        public SearchBean getSearch() {
            return search;
        }

        public void setSearch(SearchBean search) {
            this.search = search;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns false when setBuy_report_bool has never been called, because the field is a
         * primitive.
         */
        public boolean isBuy_report_bool() {
            return buy_report_bool;
        }

        public void setBuy_report_bool(boolean buy_report_bool) {
            this.buy_report_bool = buy_report_bool;
        }

        public boolean isCollection_bool() {
            return collection_bool;
        }

        public void setCollection_bool(boolean collection_bool) {
            this.collection_bool = collection_bool;
        }

        /**
         * Two-string entry used by ReportPercent, cityRanking and industryData. value is text, so
         * any numeric use must parse it first, and a null or non-numeric value is stored without a
         * check.
         */
        public static class reportPercent{

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                // Prints both fields in quotes. For name "A" and value "1" the result is
                // reportPercent{name='A', value='1'}, and an unset field prints as 'null'.
                return "reportPercent{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }


        /**
         * Unlike every other setter in this file, it returns this instead of void. A call can
         * therefore be followed directly by another on the same object, as in
         * setIndustryData(list).getIndustryData().
         */
        public DataBeanXX setIndustryData(List<reportPercent> industryData) {
            this.industryData = industryData;
            return this;
        }

        public List<reportPercent> getIndustryData() {
            return industryData;
        }

        public MajorAverageSalaryBean getMajorAverageSalary() {
            return majorAverageSalary;
        }

        public void setMajorAverageSalary(MajorAverageSalaryBean majorAverageSalary) {
            this.majorAverageSalary = majorAverageSalary;
        }

        public MajorPositionDistributionBean getMajorPositionDistribution() {
            return majorPositionDistribution;
        }

        public void setMajorPositionDistribution(MajorPositionDistributionBean majorPositionDistribution) {
            this.majorPositionDistribution = majorPositionDistribution;
        }

        public MajorProfessionalCounterpartsBean getMajorProfessionalCounterparts() {
            return majorProfessionalCounterparts;
        }

        public void setMajorProfessionalCounterparts(MajorProfessionalCounterpartsBean majorProfessionalCounterparts) {
            this.majorProfessionalCounterparts = majorProfessionalCounterparts;
        }


        /**
         * Groups three series beside the group-level strings type, year and majorIdBase. thisMajor
         * and publicMajor use ThisMajorBeanX entries, and nationalMajor uses NationalMajorBeanX.
         * The two entry classes have the same three fields but are unrelated types, so a list of
         * one cannot be passed where the other is expected.
         */
        public static class MajorProfessionalCounterpartsBean {

            /**
             * These group-level strings sit beside the lists. No setter checks that the entries'
             * own year values agree with this year.
             */
            private String type;
            private String year;
            private String majorIdBase;
            private List<ThisMajorBeanX> thisMajor;
            private List<NationalMajorBeanX> nationalMajor;
            /**
             * publicMajor reuses the ThisMajorBeanX element type. setThisMajor and setPublicMajor
             * therefore accept the same kind of list, and even the same list object, which the two
             * fields would then share.
             */
            private List<ThisMajorBeanX> publicMajor;

            public String getType() {
                return type;
            }

            public String getYear() {
                return year;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public List<ThisMajorBeanX> getThisMajor() {
                return thisMajor;
            }

            public List<NationalMajorBeanX> getNationalMajor() {
                return nationalMajor;
            }

            public List<ThisMajorBeanX> getPublicMajor() {
                return publicMajor;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setMajorIdBase(String majorIdBase) {
                this.majorIdBase = majorIdBase;
            }

            public void setThisMajor(List<ThisMajorBeanX> thisMajor) {
                this.thisMajor = thisMajor;
            }

            public void setNationalMajor(List<NationalMajorBeanX> nationalMajor) {
                this.nationalMajor = nationalMajor;
            }

            public void setPublicMajor(List<ThisMajorBeanX> publicMajor) {
                this.publicMajor = publicMajor;
            }

            /**
             * Entry whose year, rate and maxYAxis are all held as text. Comparing or charting them
             * needs parsing first, and the setters accept null or non-numeric values unchanged.
             */
            public static class ThisMajorBeanX {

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

                public void setYear(String year) {
                    this.year = year;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                @Override
                public String toString() {
                    // Lists fields in declaration order. For example, year 'y', rate '0.5' and
                    // maxYAxis '1' print as ThisMajorBeanX{year='y', rate='0.5', maxYAxis='1'}.
                    return "ThisMajorBeanX{" +
                            "year='" + year + '\'' +
                            ", rate='" + rate + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }
            }

            /**
             * Same fields and accessors as ThisMajorBeanX; only the class name and the toString
             * prefix differ. Code written against one type does not compile against the other
             * without change.
             */
            public static class NationalMajorBeanX {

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

                public void setYear(String year) {
                    this.year = year;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                @Override
                public String toString() {
                    // Same format as ThisMajorBeanX.toString, with the NationalMajorBeanX prefix,
                    // so the two kinds of entry can be told apart in printed output.
                    return "NationalMajorBeanX{" +
                            "year='" + year + '\'' +
                            ", rate='" + rate + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }


            }

        }

        /**
         * Same layout as MajorProfessionalCounterpartsBean, but its entries hold averageSalary
         * where the other holds rate. The two groups use distinct element classes, so lists cannot
         * be moved from one group to the other.
         */
        public static class MajorAverageSalaryBean {

            private String type;
            private String year;
            private String majorIdBase;
            private List<ThisMajorBean> thisMajor;
            private List<NationalMajorBean> nationalMajor;
            /**
             * publicMajor reuses ThisMajorBean as its element type, matching thisMajor, while
             * nationalMajor uses the separate NationalMajorBean.
             */
            private List<ThisMajorBean> publicMajor;

            public String getType() {
                return type;
            }

            public String getYear() {
                return year;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public List<ThisMajorBean> getThisMajor() {
                return thisMajor;
            }

            public List<NationalMajorBean> getNationalMajor() {
                return nationalMajor;
            }

            public List<ThisMajorBean> getPublicMajor() {
                return publicMajor;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setMajorIdBase(String majorIdBase) {
                this.majorIdBase = majorIdBase;
            }

            public void setThisMajor(List<ThisMajorBean> thisMajor) {
                this.thisMajor = thisMajor;
            }

            public void setNationalMajor(List<NationalMajorBean> nationalMajor) {
                this.nationalMajor = nationalMajor;
            }

            public void setPublicMajor(List<ThisMajorBean> publicMajor) {
                this.publicMajor = publicMajor;
            }

            /**
             * averageSalary and maxYAxis are Strings, so comparing entries by salary needs numeric
             * parsing first. Compared as text, "900" sorts after "1000" because '9' is greater
             * than '1'.
             */
            public static class ThisMajorBean {

                private String year;
                private String averageSalary;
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

                public void setYear(String year) {
                    this.year = year;
                }

                public void setAverageSalary(String averageSalary) {
                    this.averageSalary = averageSalary;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                @Override
                public String toString() {
                    // Null fields print as the word null inside quotes. An empty entry gives
                    // ThisMajorBean{year='null', averageSalary='null', maxYAxis='null'}.
                    return "ThisMajorBean{" +
                            "year='" + year + '\'' +
                            ", averageSalary='" + averageSalary + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }
            }

            /**
             * Mirror of ThisMajorBean with its own toString prefix. The two classes are unrelated
             * by type, so a shared helper would have to accept each one separately.
             */
            public static class NationalMajorBean {

                private String year;
                private String averageSalary;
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

                public void setYear(String year) {
                    this.year = year;
                }

                public void setAverageSalary(String averageSalary) {
                    this.averageSalary = averageSalary;
                }

                public void setMaxYAxis(String maxYAxis) {
                    this.maxYAxis = maxYAxis;
                }

                @Override
                public String toString() {
                    return "NationalMajorBean{" +
                            "year='" + year + '\'' +
                            ", averageSalary='" + averageSalary + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }
            }


        }

        /**
         * Holds searchScore and accept_rate as text beside a list of ScoreLineBean entries.
         * Nothing ties accept_rate to the list, so replacing scoreLine leaves accept_rate as it
         * was.
         */
        public static class AdmissionProbabilityBean {

            private String searchScore;
            private String accept_rate;
            private List<ScoreLineBean> scoreLine;

            public String getSearchScore() {
                return searchScore;
            }

            public void setSearchScore(String searchScore) {
                this.searchScore = searchScore;
            }

            public String getAccept_rate() {
                return accept_rate;
            }

            public void setAccept_rate(String accept_rate) {
                this.accept_rate = accept_rate;
            }

            public List<ScoreLineBean> getScoreLine() {
                return scoreLine;
            }

            public void setScoreLine(List<ScoreLineBean> scoreLine) {
                this.scoreLine = scoreLine;
            }

            /**
             * year is a primitive int here, while every other year field in this file is a String,
             * so an unset entry reports year 0. admission_average stays text.
             */
            public static class ScoreLineBean {

                private int year;
                private String admission_average;

                public int getYear() {
                    return year;
                }

                public void setYear(int year) {
                    this.year = year;
                }

                public String getAdmission_average() {
                    return admission_average;
                }

                public void setAdmission_average(String admission_average) {
                    this.admission_average = admission_average;
                }

                @Override
                public String toString() {
                    // Prints year unquoted and admission_average quoted. An unset entry gives
                    // ScoreLineBean{year=0, admission_average='null'}.
                    return "ScoreLineBean{" +
                            "year=" + year +
                            ", admission_average='" + admission_average + '\'' +
                            '}';
                }
            }

            @Override
            public String toString() {
                // Prints accept_rate before searchScore, the reverse of field order, then
                // scoreLine through the list's own toString. For the standard list classes, that
                // calls ScoreLineBean.toString on each entry. A null list prints as
                // scoreLine=null.
                return "AdmissionProbabilityBean{" +
                        "accept_rate='" + accept_rate + '\'' +
                        ", searchScore='" + searchScore + '\'' +
                        ", scoreLine=" + scoreLine +
                        '}';
            }
        }


        /**
         * Holds a summary string, a list of DataBeanX and a single DataBeanX1. Both kinds carry
         * maxYAxis, year and a List<DataBean>, so the same DataBean handling serves the list
         * entries and data1.
         */
        public static class MajorPositionDistributionBean {

            private String summary;

            private List<DataBeanX> data;
            /**
             * data1 is a single object rather than a list and is set apart from data. Either one
             * may be null while the other is filled.
             */
            private DataBeanX1 data1;

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            public DataBeanX1 getData1() {
                return data1;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            public void setData1(DataBeanX1 data1) {
                this.data1 = data1;
            }

            /**
             * Declares year before maxYAxis, while DataBeanX1 uses the reverse order. Their
             * accessors are identical, so only the class name tells them apart.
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
            }

            public static class DataBeanX1 {

                private String maxYAxis;
                private String year;
                private List<DataBean> data;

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

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }
            }

            /**
             * Shared entry type for both DataBeanX.data and DataBeanX1.data. All five fields,
             * including rate, count and endDate, are Strings stored without parsing or checks. It
             * has no toString, so printing it shows only the class name and hash.
             */
            public static class DataBean {

                private String rate;
                private String count;
                private String tplId;
                private String tplName;
                private String endDate;

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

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
            }
        }

        /**
         * Seven string fields with plain accessors. city, rank, score, scoreType and subject also
         * appear in FilterInfo, but the two objects are separate, and setting one never changes
         * the other.
         */
        public static class SearchBean {

            private String city;
            private String house;
            private String rank;
            private String score;
            private String scoreType;
            private String search_id;
            private String subject;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getHouse() {
                return house;
            }

            public void setHouse(String house) {
                this.house = house;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getScoreType() {
                return scoreType;
            }

            public void setScoreType(String scoreType) {
                this.scoreType = scoreType;
            }

            public String getSearch_id() {
                return search_id;
            }

            public void setSearch_id(String search_id) {
                this.search_id = search_id;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }
        }

        /**
         * Thirteen string fields, all held as text, including city_count, so a count must be
         * parsed before any arithmetic. Like SearchBean, it has no toString override.
         */
        public static class FilterInfo {

            private String batchScore;
            private String city;
            private String rank;
            private String score;
            private String scoreType;
            /**
             * score_status, city_count and not_city use underscores while the other fields use
             * camel case. Their accessors keep that spelling (getScore_status, setNot_city), so
             * renaming a field means renaming its two accessors to match.
             */
            private String score_status;
            private String subject;
            private String subjectRange;
            private String subjectStr;
            private String subjectType;
            private String city_count;
            private String riskGrade;
            private String not_city;

            public String getBatchScore() {
                return batchScore;
            }

            public void setBatchScore(String batchScore) {
                this.batchScore = batchScore;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getScoreType() {
                return scoreType;
            }

            public void setScoreType(String scoreType) {
                this.scoreType = scoreType;
            }

            public String getScore_status() {
                return score_status;
            }

            public void setScore_status(String score_status) {
                this.score_status = score_status;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getSubjectRange() {
                return subjectRange;
            }

            public void setSubjectRange(String subjectRange) {
                this.subjectRange = subjectRange;
            }

            public String getSubjectStr() {
                return subjectStr;
            }

            public void setSubjectStr(String subjectStr) {
                this.subjectStr = subjectStr;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getCity_count() {
                return city_count;
            }

            public void setCity_count(String city_count) {
                this.city_count = city_count;
            }

            public String getRiskGrade() {
                return riskGrade;
            }

            public void setRiskGrade(String riskGrade) {
                this.riskGrade = riskGrade;
            }

            public String getNot_city() {
                return not_city;
            }

            public void setNot_city(String not_city) {
                this.not_city = not_city;
            }
        }
    }
}
