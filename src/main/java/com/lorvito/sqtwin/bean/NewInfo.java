/*
 * Maps a JSON response of schools onto nested classes that Gson fills by reflection. The top
 * object carries status, msg and a DataBeanX. DataBeanX holds a school id, two counts, a major
 * string, a list of DataBean schools and a list of CityBean cities. Each school holds
 * MajorListBean entries, and each of those holds yearly ScoreLineBean rows. The field names are
 * the JSON keys, so snake_case names such as school_id must stay as they are; only majorMark is
 * bound to a different key, through @SerializedName.
 */
package com.lorvito.sqtwin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewInfo {

    private int status;
    private String msg;
    private DataBeanX data;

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
     * count and major_count are plain ints that Gson sets separately. Nothing here ties them to
     * the sizes of data or city, which stay null when their keys are absent.
     */
    public static class DataBeanX {

        private String school_id;
        private int major_count;
        private String major_str;
        private int count;
        private List<DataBean> data;
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getMajor_count() {
            return major_count;
        }

        public String getMajor_str() {
            return major_str;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMajor_count(int major_count) {
            this.major_count = major_count;
        }

        public void setMajor_str(String major_str) {
            this.major_str = major_str;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        /**
         * Name and id of a city; the id is a string, not a number.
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
         * One school. is211 and is985 are strings rather than booleans, so they hold whatever text
         * the JSON gives. schoolCityId is kept alongside the schoolCity name.
         */
        public static class DataBean {

            private String schoolId;
            private String schoolName;
            private String schoolCity;
            private String logo;
            private String is211;
            private String is985;
            private String schoolCityId;
            private List<MajorListBean> majorList;

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSchoolCity() {
                return schoolCity;
            }

            public String getLogo() {
                return logo;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getSchoolCityId() {
                return schoolCityId;
            }

            public List<MajorListBean> getMajorList() {
                return majorList;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setSchoolCity(String schoolCity) {
                this.schoolCity = schoolCity;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setIs211(String is211) {
                this.is211 = is211;
            }

            public void setIs985(String is985) {
                this.is985 = is985;
            }

            public void setSchoolCityId(String schoolCityId) {
                this.schoolCityId = schoolCityId;
            }

            public void setMajorList(List<MajorListBean> majorList) {
                this.majorList = majorList;
            }

            /**
             * One major offered by a school, with its identifiers, degree, batch, purchase flag,
             * mark and yearly score lines.
             */
            public static class MajorListBean {

                private String majorIdPublic;
                private String degree;
                private String id;
                private String subject;
                private String majorName;
                /**
                 * Typed as Object so that Gson accepts any JSON shape here: a number comes back as
                 * a Double, an object as a map, and an array as a list.
                 */
                private Object major_term;
                private String admission_batch;
                private String search_id;

                /**
                 * The JSON key major_mark binds to this camelCase field. The field can be renamed
                 * freely, but changing the annotation changes which key is read. A missing key
                 * leaves 0.
                 */
                @SerializedName("major_mark")
                private int majorMark;

                /**
                 * A missing key leaves false. Because of the is prefix in the field name, the
                 * getter is isIs_buy.
                 */
                private boolean is_buy;

                /**
                 * Null when the JSON has no score_line key, rather than an empty list.
                 */
                private List<ScoreLineBean> score_line;

                public String getAdmission_batch() {
                    return admission_batch;
                }

                public String getDegree() {
                    return degree;
                }

                public String getId() {
                    return id;
                }

                public String getMajorIdPublic() {
                    return majorIdPublic;
                }

                public String getMajorName() {
                    return majorName;
                }

                public Object getMajor_term() {
                    return major_term;
                }

                public List<ScoreLineBean> getScore_line() {
                    return score_line;
                }

                public String getSearch_id() {
                    return search_id;
                }

                public String getSubject() {
                    return subject;
                }

                public int getMajorMark() {
                    return majorMark;
                }

                public boolean isIs_buy() {
                    return is_buy;
                }

                public void setAdmission_batch(String admission_batch) {
                    this.admission_batch = admission_batch;
                }

                public void setDegree(String degree) {
                    this.degree = degree;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIs_buy(boolean is_buy) {
                    this.is_buy = is_buy;
                }

                public void setMajorIdPublic(String majorIdPublic) {
                    this.majorIdPublic = majorIdPublic;
                }

                public void setMajorName(String majorName) {
                    this.majorName = majorName;
                }

                public void setMajor_term(Object major_term) {
                    this.major_term = major_term;
                }

                public void setScore_line(List<ScoreLineBean> score_line) {
                    this.score_line = score_line;
                }

                public void setSearch_id(String search_id) {
                    this.search_id = search_id;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public void setMajorMark(int majorMark) {
                    this.majorMark = majorMark;
                }

                /**
                 * One year of a major's score line. year and admission_average are both strings,
                 * so numeric work on them needs parsing first.
                 */
                public static class ScoreLineBean {

                    private String year;
                    private String admission_average;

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
    }
}
