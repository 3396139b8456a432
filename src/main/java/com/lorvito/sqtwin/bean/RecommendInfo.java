/*
 * Models a nested result as plain holders. At the top sit status, msg and data; data (DataBeanX)
 * carries counts, a city id and three lists: schools (DataBean), cities (CityBean) and subjects
 * (SubjectBean). Each school holds its majors (MajorListBean), and each major holds its yearly
 * score lines (ScoreLineBean), so reaching an admission average means walking data, school, major,
 * then score line. None of these classes is Parcelable, and none copies lists: getters return the
 * stored reference and setters keep the caller's list.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class RecommendInfo {

    private DataBeanX data;
    private String msg;
    /**
     * status is a primitive int, so it reads 0 when never set; this class gives no meaning to
     * particular values.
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
     * Holds the payload: the select_type, city_id, fee_count, count and major_count scalars
     * alongside the school, city and subject lists. The scalars are stored independently of the
     * lists, so nothing here makes count equal data.size(). Each list is null until setData,
     * setCity or setSubject runs, so callers must check before iterating.
     */
    public static class DataBeanX {

        private int select_type;
        private String city_id;
        private int fee_count;
        private int count;
        private int major_count;
        private List<DataBean> data;
        private List<CityBean> city;
        private List<SubjectBean> subject;

        public List<CityBean> getCity() {
            return city;
        }

        public String getCity_id() {
            return city_id;
        }

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getFee_count() {
            return fee_count;
        }

        public int getMajor_count() {
            return major_count;
        }

        public int getSelect_type() {
            return select_type;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setFee_count(int fee_count) {
            this.fee_count = fee_count;
        }

        public void setMajor_count(int major_count) {
            this.major_count = major_count;
        }

        public void setSelect_type(int select_type) {
            this.select_type = select_type;
        }

        public void setSubject(List<SubjectBean> subject) {
            this.subject = subject;
        }

        /**
         * One school entry with location, logo, rank, 985/211 markers and its majorList. is985,
         * is211 and rank are Strings rather than booleans or numbers, so callers compare text and
         * must parse rank before ordering by it.
         */
        public static class DataBean {

            private String schoolCity;
            private String logo;
            private String schoolCityId;
            private String rank;
            private String is985;
            private String schoolId;
            private String schoolName;
            /**
             * collection_mark is an int that reads 0 when unset; this class defines no other
             * values for it.
             */
            private int collection_mark;
            private String is211;
            private List<MajorListBean> majorList;

            public int getCollection_mark() {
                return collection_mark;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * Returns the stored list itself, so edits through it are seen by every holder of this
             * school; it is null until setMajorList runs.
             */
            public List<MajorListBean> getMajorList() {
                return majorList;
            }

            public String getRank() {
                return rank;
            }

            public String getSchoolCity() {
                return schoolCity;
            }

            public String getSchoolCityId() {
                return schoolCityId;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setCollection_mark(int collection_mark) {
                this.collection_mark = collection_mark;
            }

            public void setIs211(String is211) {
                this.is211 = is211;
            }

            public void setIs985(String is985) {
                this.is985 = is985;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setMajorList(List<MajorListBean> majorList) {
                this.majorList = majorList;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setSchoolCity(String schoolCity) {
                this.schoolCity = schoolCity;
            }

            public void setSchoolCityId(String schoolCityId) {
                this.schoolCityId = schoolCityId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            /**
             * One major within a school: names, ids, degree, term, subject, a purchase flag and
             * its score-line history. is_buy is a primitive boolean, so it reads false when unset,
             * and bean naming gives its getter the doubled name isIs_buy.
             */
            public static class MajorListBean {

                private String majorName;
                private int major_mark;
                private String id;
                private String degree;
                private boolean is_buy;
                private String search_id;
                private String majorIdPublic;
                private String major_term;
                private String subject;
                private List<ScoreLineBean> score_line; // 分数线列表

                public String getDegree() {
                    return degree;
                }

                public String getId() {
                    return id;
                }

                public String getMajorName() {
                    return majorName;
                }

                public int getMajor_mark() {
                    return major_mark;
                }

                public String getSearch_id() {
                    return search_id;
                }

                public boolean isIs_buy() {
                    return is_buy;
                }

                public void setDegree(String degree) {
                    this.degree = degree;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMajorName(String majorName) {
                    this.majorName = majorName;
                }

                public void setMajor_mark(int major_mark) {
                    this.major_mark = major_mark;
                }

                public void setSearch_id(String search_id) {
                    this.search_id = search_id;
                }

                public void setIs_buy(boolean is_buy) {
                    this.is_buy = is_buy;
                }


                public String getMajorIdPublic() {
                    return majorIdPublic;
                }

                public void setMajorIdPublic(String majorIdPublic) {
                    this.majorIdPublic = majorIdPublic;
                }

                public String getMajor_term() {
                    return major_term;
                }

                public void setMajor_term(String major_term) {
                    this.major_term = major_term;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                /**
                 * Returns the stored list itself, so changes made through it are shared with every
                 * holder of this major; it is null until setScore_line runs.
                 */
                public List<ScoreLineBean> getScore_line() {
                    return score_line;
                }

                public void setScore_line(List<ScoreLineBean> score_line) {
                    this.score_line = score_line;
                }

                /**
                 * One year's line for a major. Both year and admission_average are Strings, so an
                 * average such as "612.5" must be parsed before any numeric comparison; a null or
                 * non-numeric value must be handled by the caller.
                 */
                public static class ScoreLineBean {
                    private String year; // 年份
                    private String admission_average; // 平均分数

                    public String getAdmission_average() {
                        return admission_average;
                    }

                    public String getYear() {
                        return year;
                    }

                    public void setAdmission_average(String admission_average) {
                        this.admission_average = admission_average;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }
                }
            }
        }

        /**
         * One city as a name/id pair. city_id is a String, like DataBeanX.city_id, so comparing
         * the two ids needs equals rather than ==.
         */
        public static class CityBean {

            private String city_name;
            private String city_id;

            public String getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }

        /**
         * One subject choice. Unlike CityBean its id is a primitive int, so an unset id reads 0.
         */
        public static class SubjectBean {

            private String name;
            private int id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
