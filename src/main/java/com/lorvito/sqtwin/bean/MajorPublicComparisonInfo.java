/*
 * Models one report response as nested holders: status and msg wrap a DataBeanX, which carries a
 * list of majors plus one section object per chart, namely city ranking, industry, position
 * distribution, average salary and counterpart rate. There is no logic beyond getters, setters and
 * a few toString methods, so values stay as stored, including nulls and numbers kept as text.
 * Per-major data comes in two layouts: CityRanking and MajorIndustry use a list of lists, while
 * the other three sections use fixed fields major_0 to major_4, so readers must map a major's
 * index onto one or the other.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 *
 * 专业报告进入的 各个专业的解析 图表等
 */
public class MajorPublicComparisonInfo {

    /**
     * Stays null until setData is called, so a chain such as getData().getCityRanking() throws a
     * NullPointerException on a response that carried no data object; check it first.
     */
    private DataBeanX data;
    /**
     * Nothing in this class reads msg or status, so deciding whether the response succeeded is
     * left entirely to the caller.
     */
    private String msg;
    /**
     * A primitive int that defaults to 0 when never set, so an absent status cannot be told apart
     * from an explicit 0.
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
     * Groups every chart section for one report; no field is initialised, so each section, list
     * and string may be null independently and must be checked before use.
     */
    public static class DataBeanX {

        private CityRanking cityRanking;
        private ReportHintBean desc;
        private MajorAverageSalaryBean majorAverageSalary;
        private MajorIndustry majorIndustry;
        private MajorPositionDistributionBean majorPositionDistribution;
        private MajorProfessionalCounterpartsBean majorProfessionalCounterparts;
        /**
         * One InfoBean per major in the order received; the list keeps no count of its own, and
         * the fixed-field sections only have slots major_0 to major_4, so a sixth entry here would
         * have no matching series there.
         */
        private List<InfoBean> info;
        /**
         * Kept as a String rather than a boolean, so any flag test must compare text and handle
         * null separately, since calling equals on a null field throws.
         */
        private String is_distribute;
        /**
         * Elements are boxed Integers, so a null element throws a NullPointerException when
         * auto-unboxed into an int.
         */
        private List<Integer> majorYear;
        /**
         * Stored independently of the majorName lists inside CityRanking and MajorIndustry;
         * nothing here keeps the three in step, so compare sizes before indexing them together.
         */
        private List<String> name;
        private String report_industry;
        /**
         * Held as plain text and returned unchanged; no parsing or encoding happens in this class.
         */
        private String shareUrl;

        public CityRanking getCityRanking() {
            return cityRanking;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from the
         * result changes this bean's data for every other reader.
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

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list are visible through getInfo.
         */
        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setIs_distribute(String is_distribute) {
            this.is_distribute = is_distribute;
        }

        public void setMajorAverageSalary(MajorAverageSalaryBean majorAverageSalary) {
            this.majorAverageSalary = majorAverageSalary;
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
         * @Title:InfoBean
         */

        public static class InfoBean {


            /**
             * majorIdBase : 705L
             * majorName : 国际经济与贸易
             * majorCode : 02
             * majorType : 1
             */

            private String majorCode;
            /**
             * Kept as a String because the sample value carries a trailing letter;
             * Integer.parseInt("705L") would throw a NumberFormatException, so strip or handle
             * that suffix before any numeric use.
             */
            private String majorIdBase;
            private String majorName;
            /**
             * Primitive int, so an entry sent without majorType reads back as 0.
             */
            private int majorType;

            public String getMajorCode() {
                return majorCode;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public String getMajorName() {
                return majorName;
            }

            public int getMajorType() {
                return majorType;
            }

            public void setMajorCode(String majorCode) {
                this.majorCode = majorCode;
            }

            public void setMajorIdBase(String majorIdBase) {
                this.majorIdBase = majorIdBase;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public void setMajorType(int majorType) {
                this.majorType = majorType;
            }

            @Override
            public String toString() {
                // Prints majorIdBase first, in the order of the sample rather than the field
                // declarations, and a null string appears inside the quotes as majorName='null'.
                return "InfoBean{" +
                        "majorIdBase='" + majorIdBase + '\'' +
                        ", majorName='" + majorName + '\'' +
                        ", majorCode='" + majorCode + '\'' +
                        ", majorType=" + majorType +
                        '}';
            }
        }


        /**
         * @Title:CityRanking
         * @Description:城市排名
         */
        public static class CityRanking {

            /**
             * Two-level list: the outer index picks one series and the inner list holds its
             * CityRankBean entries, so data.get(1).get(0) reads the first entry of the second
             * series; either level may be null or empty.
             */
            private List<List<CityRankBean>> data;
            /**
             * Labels for the series kept separate from data; the two lists are set independently,
             * so check both sizes before pairing index i of each.
             */
            private List<String> majorName;
            /**
             * Kept as text, so using it as a chart bound needs parsing, and Integer.parseInt on
             * null or a non-numeric value throws.
             */
            private String maxYAxis;
            /**
             * A String here, while MajorAverageSalaryBean and MajorProfessionalCounterpartsBean
             * declare status as int, so status checks differ by section: text comparison here,
             * numeric comparison there.
             */
            private String status;

            public List<List<CityRankBean>> getData() {
                return data;
            }

            public List<String> getMajorName() {
                return majorName;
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
                this.majorName = majorName;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            //对应5 个专业
            public static class CityRankBean {

                /**
                 * id : 3
                 * name : 上海
                 * count : 38
                 */

                private String count;
                /**
                 * Holds the numeric-looking id as text, so sample "3" stays the string "3";
                 * comparing ids must use equals rather than ==.
                 */
                private String id;
                private String name;

                /**
                 * Returns the count as text, for example "38"; a chart needs
                 * Integer.parseInt("38") to get 38, and a null or empty value would throw there.
                 */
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
         * Same shape as CityRanking, a list of lists plus majorName, maxYAxis and status, but the
         * two classes share no parent type, so code handling both charts must be written once per
         * class.
         */
        public static class MajorIndustry {

            /**
             * Indexed the same way as CityRanking.data: outer list per series, inner list of
             * MajorIndustryBean entries, any level possibly null or empty.
             */
            private List<List<MajorIndustryBean>> data;
            private List<String> majorName;
            private String maxYAxis;
            private String status;

            public List<List<MajorIndustryBean>> getData() {
                return data;
            }

            public List<String> getMajorName() {
                return majorName;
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
                this.majorName = majorName;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * @Title:MajorIndustryBean
             */
            public static class MajorIndustryBean {
                /**
                 * id : 25
                 * name : 互联网/电子商务
                 * count : 1
                 */

                private String count;
                /**
                 * id and count arrive as text, as in the sample id 25 and count 1, so both need
                 * parsing before arithmetic or numeric sorting.
                 */
                private String id;
                private String name;

                /**
                 * The only constructor, with the same effect as the implicit one; if another
                 * constructor were added without it, no-argument creation of this bean would stop
                 * compiling.
                 */
                public MajorIndustryBean() {
                }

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
         * @Title:MajorPositionDistributionBean
         * @Description:专业岗位分布
         */
        public static class MajorPositionDistributionBean {

            /**
             * Holds only a single DataBean, so this section carries one year's distribution at a
             * time.
             */
            private DataBean data;
            /**
             * Free text kept beside the chart data; nothing here derives it from the numbers.
             */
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
             * Wraps just the year_0 slot, so a payload listing several years has nowhere to put
             * any year beyond the first.
             */
            public static class DataBean {

                /**
                 * Null unless set, so getData().getYear_0() needs a null check at each level
                 * before reading the major lists.
                 */
                private Year0Bean year_0;

                public Year0Bean getYear_0() {
                    return year_0;
                }

                public void setYear_0(Year0Bean year_0) {
                    this.year_0 = year_0;
                }

                //下标的变成一个属性值
                public static class Year0Bean {

                    /**
                     * maxYAxis : 67
                     * year : 2021
                     * major_0 : [{"tplId":"12","tplName":"商务专员","count":"65","rate":"63.14","endDate":"1639756800"},{"tplId":"7","tplName":"国际贸易","count":"39","rate":"37.86","endDate":"1640103522"}]
                     * major_1 : [{"tplId":"1","tplName":"互联网运营","count":"65","rate":"64.36","endDate":"1639756800"},{"tplId":"7","tplName":"国际贸易","count":"36","rate":"35.64","endDate":"1640362192"}]
                     * major_2 : [{"tplId":"71","tplName":"后端开发（Java/Go/PHP/Node.js等）","count":"23","rate":"48.94","endDate":"1639756800"},{"tplId":"7","tplName":"国际贸易","count":"24","rate":"51.06","endDate":"1640446928"}]
                     * major_3 : [{"tplId":"71","tplName":"后端开发（Java/Go/PHP/Node.js等）","count":"60","rate":"59.4","endDate":"1639756800"},{"tplId":"7","tplName":"国际贸易","count":"41","rate":"40.6","endDate":"1640362192"}]
                     * major_4 : [{"tplId":"71","tplName":"后端开发（Java/Go/PHP/Node.js等）","count":"60","rate":"59.41","endDate":"1639672200"},{"tplId":"7","tplName":"国际贸易","count":"41","rate":"40.59","endDate":"1640446928"}]
                     */

                    private String maxYAxis;
                    /**
                     * Year kept as text, as in the sample 2021; parse it before numeric
                     * comparison.
                     */
                    private String year;
                    /**
                     * Every one of the five slots major_0 to major_4 uses Major0Bean as its
                     * element type, so all majors share the same entry shape here.
                     */
                    private List<Major0Bean> major_0;
                    private List<Major0Bean> major_1;
                    private List<Major0Bean> major_2;
                    private List<Major0Bean> major_3;
                    private List<Major0Bean> major_4;

                    /**
                     * There is no indexed accessor, so a caller holding a major index must switch
                     * on it, for example index 3 maps to getMajor_3(), and indexes above 4 have no
                     * slot.
                     */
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

                    public String getYear() {
                        return year;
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

                    public void setYear(String year) {
                        this.year = year;
                    }

                    //标准的bean 加了一个tplName
                    public static class Major0Bean {

                        /**
                         * tplId : 12
                         * tplName : 商务专员
                         * count : 65
                         * rate : 63.14
                         * endDate : 1639756800
                         */

                        private String count;
                        /**
                         * Stored as the raw text received, with no parsing into a date here.
                         */
                        private String endDate;
                        /**
                         * A percentage kept as text, such as "63.14"; Double.parseDouble turns it
                         * into 63.14 for drawing, and a null value would throw there.
                         */
                        private String rate;
                        /**
                         * Template id as text, for example "12", so matching the same position
                         * across majors must compare strings, as the samples repeat "7" for one
                         * position in several majors.
                         */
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

                    /**
                     * Declares the same five String fields as Major0Bean but is a separate type,
                     * so instances of it cannot be put into the List<Major0Bean> slots of
                     * Year0Bean.
                     */
                    public static class Major1Bean {

                        /**
                         * tplId : 1
                         * tplName : 互联网运营
                         * count : 65
                         * rate : 64.36
                         * endDate : 1639756800
                         */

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

                    /**
                     * Same five String fields as Major0Bean and Major1Bean; like Major1Bean, it is
                     * not assignable to the List<Major0Bean> fields.
                     */
                    public static class Major2Bean {

                        /**
                         * tplId : 71
                         * tplName : 后端开发（Java/Go/PHP/Node.js等）
                         * count : 23
                         * rate : 48.94
                         * endDate : 1639756800
                         */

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
         * @Title:MajorAverageSalaryBean
         * @Description:专业历年平均薪资走势
         */
        public static class MajorAverageSalaryBean {

            /**
             * status : 1
             * maxYAxis : 8000
             * national : []
             * major_0 : []
             * major_1 : []
             * major_2 : []
             * major_3 : []
             * major_4 : []
             */


            private String maxYAxis;
            /**
             * Primitive int, unlike the String status of CityRanking, so an absent value reads
             * back as 0.
             */
            private int status;
            /**
             * The samples show these series as empty arrays, so a list may be present yet empty;
             * check isEmpty before get(0) to avoid an IndexOutOfBoundsException.
             */
            private List<Major0BeanX> major_0;
            private List<Major0BeanX> major_1;
            private List<Major0BeanX> major_2;
            private List<Major0BeanX> major_3;
            private List<Major0BeanX> major_4;
            /**
             * The nationwide series uses Major0BeanX, the same element type as the five majors, so
             * one drawing routine can handle it alongside them.
             */
            private List<Major0BeanX> national;


            /**
             * Each major slot has its own getter, so picking a series by index means a switch, for
             * example 0 to getMajor_0() through 4 to getMajor_4().
             */
            public List<Major0BeanX> getMajor_0() {
                return major_0;
            }

            public List<Major0BeanX> getMajor_1() {
                return major_1;
            }

            public List<Major0BeanX> getMajor_2() {
                return major_2;
            }

            public List<Major0BeanX> getMajor_3() {
                return major_3;
            }

            public List<Major0BeanX> getMajor_4() {
                return major_4;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<Major0BeanX> getNational() {
                return national;
            }

            public int getStatus() {
                return status;
            }

            public void setMajor_0(List<Major0BeanX> major_0) {
                this.major_0 = major_0;
            }

            public void setMajor_1(List<Major0BeanX> major_1) {
                this.major_1 = major_1;
            }

            public void setMajor_2(List<Major0BeanX> major_2) {
                this.major_2 = major_2;
            }

            public void setMajor_3(List<Major0BeanX> major_3) {
                this.major_3 = major_3;
            }

            public void setMajor_4(List<Major0BeanX> major_4) {
                this.major_4 = major_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setNational(List<Major0BeanX> national) {
                this.national = national;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // Concatenating each list calls List.toString, which in turn calls
                // Major0BeanX.toString per element, giving output such as
                // major_0=[Major0BeanX{year='2017', averageSalary='null', maxYAxis='8000'}], while
                // an unset list prints as null.
                return "MajorAverageSalaryBean{" +
                        "maxYAxis='" + maxYAxis + '\'' +
                        ", status=" + status +
                        ", major_0=" + major_0 +
                        ", major_1=" + major_1 +
                        ", major_2=" + major_2 +
                        ", major_3=" + major_3 +
                        ", major_4=" + major_4 +
                        ", national=" + national +
                        '}';
            }

            /**
             * One point on the salary trend: a year, its average salary and a maxYAxis repeated
             * per point, as in the sample where both the section and the point show 8000.
             */
            public static class Major0BeanX {

                /**
                 * year : 2017
                 * averageSalary : null
                 * maxYAxis : 8000
                 */

                private String maxYAxis;


                /**
                 * Year as text, so sorting points by year must parse it or compare strings of
                 * equal length.
                 */
                private String year;
                /**
                 * Kept as a String so a null salary, as in the sample, passes through unchanged;
                 * test for null before Double.parseDouble, which would throw on it.
                 */
                private String  averageSalary;

                public String getAverageSalary() {
                    return averageSalary;
                }

                /**
                 * Nothing ties this per-point bound to the section-level maxYAxis; they match in
                 * the sample but are stored separately.
                 */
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

                @Override
                public String toString() {
                    // Prints year first, matching the sample order rather than the field
                    // declaration order, with null fields shown as 'null'.
                    return "Major0BeanX{" +
                            "year='" + year + '\'' +
                            ", averageSalary='" + averageSalary + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }
            }

            /**
             * Same three String fields as Major0BeanX, but it overrides no toString, so printing
             * an instance gives the default class-name and hash form.
             */
            public static class Major1BeanX {

                /**
                 * year : 2017
                 * averageSalary : null
                 * maxYAxis : 8000
                 */

                private String averageSalary;
                private String maxYAxis;
                private String year;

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
            }

            /**
             * Carries the same three String fields as Major0BeanX and Major1BeanX and likewise has
             * no toString override.
             */
            public static class Major2BeanX {

                /**
                 * averageSalary : 0
                 * maxYAxis : 8000
                 */

                private String averageSalary;
                private String maxYAxis;
                private String year;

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
            }

            /**
             * Same three String fields as Major0BeanX, yet the national field above is declared
             * with Major0BeanX elements, so its entries are not of this type.
             */
            public static class NationalBean {

                /**
                 * averageSalary : 8000
                 * maxYAxis : 8000
                 * year : 2017
                 */

                private String averageSalary;
                private String maxYAxis;
                private String year;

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
            }
        }




        /**
         * @Title:MajorProfessionalCounterpartsBean
         */
        public static class MajorProfessionalCounterpartsBean {

            /**
             * status : 1
             * maxYAxis : 7
             * national : []
             * major_0 : [{"year":"2021","rate":"0","maxYAxis":"7"},{"year":"2020","rate":"0.68","maxYAxis":"7"},{"year":"2019","rate":"2.02","maxYAxis":"7"},{"year":"2018","rate":"1.97","maxYAxis":"7"},{"year":"2017","rate":"2.04","maxYAxis":"7"}]
             * major_1 : [{"year":"2021","rate":"0","maxYAxis":"7"},{"year":"2020","rate":"0.68","maxYAxis":"7"},{"year":"2019","rate":"2.02","maxYAxis":"7"},{"year":"2018","rate":"1.97","maxYAxis":"7"},{"year":"2017","rate":"2.04","maxYAxis":"7"}]
             * major_2 : [{"year":"2021","rate":"0","maxYAxis":"7"},{"year":"2020","rate":"0","maxYAxis":"7"},{"year":"2019","rate":"0","maxYAxis":"7"},{"year":"2018","rate":"0","maxYAxis":"7"},{"year":"2017","rate":"0","maxYAxis":"7"}]
             * major_3 : [{"year":"2021","rate":"0","maxYAxis":"7"},{"year":"2020","rate":"0","maxYAxis":"7"},{"year":"2019","rate":"0","maxYAxis":"7"},{"year":"2018","rate":"0","maxYAxis":"7"},{"year":"2017","rate":"0","maxYAxis":"7"}]
             * major_4 : [{"year":"2021","rate":"42.86","maxYAxis":"7"},{"year":"2020","rate":"0","maxYAxis":"7"},{"year":"2019","rate":"0","maxYAxis":"7"},{"year":"2018","rate":"0","maxYAxis":"7"},{"year":"2017","rate":"0","maxYAxis":"7"}]
             */

            private String maxYAxis;
            /**
             * Primitive int, so an absent status reads back as 0.
             */
            private int status;
            /**
             * In the sample each major lists five yearly points from 2021 down to 2017; no code
             * here sorts them, so the order is exactly as received.
             */
            private List<Major0BeanXX> major_0;
            private List<Major0BeanXX> major_1;
            private List<Major0BeanXX> major_2;
            private List<Major0BeanXX> major_3;
            private List<Major0BeanXX> major_4;
            /**
             * Declared with Major0BeanXX elements, the same type as the major series, and shown as
             * an empty array in the sample, so check isEmpty before reading.
             */
            private List<Major0BeanXX> national;

            /**
             * No indexed accessor exists, so a major index must be switched onto getMajor_0()
             * through getMajor_4(), and indexes above 4 have no slot.
             */
            public List<Major0BeanXX> getMajor_0() {
                return major_0;
            }

            public List<Major0BeanXX> getMajor_1() {
                return major_1;
            }

            public List<Major0BeanXX> getMajor_2() {
                return major_2;
            }

            public List<Major0BeanXX> getMajor_3() {
                return major_3;
            }

            public List<Major0BeanXX> getMajor_4() {
                return major_4;
            }

            public String getMaxYAxis() {
                return maxYAxis;
            }

            public List<Major0BeanXX> getNational() {
                return national;
            }

            public int getStatus() {
                return status;
            }

            public void setMajor_0(List<Major0BeanXX> major_0) {
                this.major_0 = major_0;
            }

            public void setMajor_1(List<Major0BeanXX> major_1) {
                this.major_1 = major_1;
            }

            public void setMajor_2(List<Major0BeanXX> major_2) {
                this.major_2 = major_2;
            }

            public void setMajor_3(List<Major0BeanXX> major_3) {
                this.major_3 = major_3;
            }

            public void setMajor_4(List<Major0BeanXX> major_4) {
                this.major_4 = major_4;
            }

            public void setMaxYAxis(String maxYAxis) {
                this.maxYAxis = maxYAxis;
            }

            public void setNational(List<Major0BeanXX> national) {
                this.national = national;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // Each list prints through Major0BeanXX.toString, for example
                // major_4=[Major0BeanXX{year='2021', rate='42.86', maxYAxis='7'}, ...], and an
                // unset list prints as null.
                return "MajorProfessionalCounterpartsBean{" +
                        "maxYAxis='" + maxYAxis + '\'' +
                        ", status=" + status +
                        ", major_0=" + major_0 +
                        ", major_1=" + major_1 +
                        ", major_2=" + major_2 +
                        ", major_3=" + major_3 +
                        ", major_4=" + major_4 +
                        ", national=" + national +
                        '}';
            }

            /**
             * One yearly point of the counterpart-rate series, carrying its own copy of maxYAxis
             * next to the year and rate.
             */
            public static class Major0BeanXX {

                /**
                 * year : 2021
                 * rate : 0
                 * maxYAxis : 7
                 */

                private String maxYAxis;
                /**
                 * A percentage as text, such as "42.86"; Double.parseDouble yields 42.86, while a
                 * null or empty value would throw, so guard before parsing.
                 */
                private String rate;
                private String year;

                /**
                 * The per-point bound "7" in the sample repeats the section-level maxYAxis, but
                 * the two are stored separately and nothing here forces them to agree.
                 */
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

                @Override
                public String toString() {
                    // Prints year, rate and maxYAxis in that order, which is how list elements
                    // appear inside the section's toString output.
                    return "Major0BeanXX{" +
                            "year='" + year + '\'' +
                            ", rate='" + rate + '\'' +
                            ", maxYAxis='" + maxYAxis + '\'' +
                            '}';
                }
            }

            /**
             * Same three String fields as Major0BeanXX but a separate type without toString, so it
             * is not assignable to the List<Major0BeanXX> fields.
             */
            public static class Major1BeanXX {

                /**
                 * year : 2021
                 * rate : 0
                 * maxYAxis : 7
                 */

                private String maxYAxis;
                private String rate;
                private String year;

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

            /**
             * Same three String fields as Major0BeanXX; the sample lists maxYAxis first, but field
             * order has no effect on the values held.
             */
            public static class Major2BeanXX {

                /**
                 * maxYAxis : 7
                 * year : 2021
                 * rate : 0
                 */

                private String maxYAxis;
                private String rate;
                private String year;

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

            /**
             * The sample shows an empty rate, and Double.parseDouble("") throws a
             * NumberFormatException, so a blank rate must be checked before conversion.
             */
            public static class NationalBeanX {

                /**
                 * rate :
                 * year : 2018
                 * maxYAxis : 7
                 */

                private String maxYAxis;
                private String rate;
                private String year;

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
    }



}
