/*
 * Models a recruit-plan result and reuses its row type as a display tree. RecruitPlan wraps
 * status, msg and a DataBean whose recruitPlan list holds RecruitPlanBean rows. Each row carries
 * flat school and major fields plus tree fields: name, type, a child list major of further
 * RecruitPlanBean, and an isExpading flag. This lets one class stand for a school node, a
 * first-level discipline node or a leaf major. MajorBean repeats the flat fields with a type but
 * has no tree fields. Nothing here builds the tree; it is assembled by calling setName, setType
 * and setMajor from outside.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class RecruitPlan {

    private DataBean data;
    private String msg;
    /**
     * status is a primitive int, so it reads 0 when never set.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds only the recruitPlan list, which is null until setRecruitPlan runs; the getter hands
     * back the stored list itself, not a copy.
     */
    public static class DataBean {
        private List<RecruitPlanBean> recruitPlan;

        public List<RecruitPlanBean> getRecruitPlan() {
            return recruitPlan;
        }

        public void setRecruitPlan(List<RecruitPlanBean> recruitPlan) {
            this.recruitPlan = recruitPlan;
        }

        /**
         * Fields are declared in two groups, one before the getters and one after them. Java
         * allows fields anywhere in a class body, so both groups belong equally to each instance
         * and the split changes nothing at run time. admission_batch, school_name, major_name and
         * the other later fields are found further down.
         */
        public static class RecruitPlanBean {
            private String subject;
            private String majorIdPublic;
            private String schoolId;
            private String majorNameSecond;
            private String id;
            private String majorIdSecond;
            private String majorIdFirst;


            public String getAdmission_batch() {
                return admission_batch;
            }

            public void setAdmission_batch(String admission_batch) {
                this.admission_batch = admission_batch;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public void setMajorIdPublic(String majorIdPublic) {
                this.majorIdPublic = majorIdPublic;
            }

            public String getMajor_name() {
                return major_name;
            }

            public void setMajor_name(String major_name) {
                this.major_name = major_name;
            }

            public String getMajor_name_show() {
                return major_name_show;
            }

            public void setMajor_name_show(String major_name_show) {
                this.major_name_show = major_name_show;
            }

            public String getRecruit_city() {
                return recruit_city;
            }

            public void setRecruit_city(String recruit_city) {
                this.recruit_city = recruit_city;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            /**
             * Because recruit_num may hold text instead of a count, callers must check it is
             * numeric before parsing; otherwise Integer.parseInt throws NumberFormatException.
             */
            public String getRecruit_num() {
                return recruit_num;
            }

            public void setRecruit_num(String recruit_num) {
                this.recruit_num = recruit_num;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getMajorIdSecond() {
                return majorIdSecond;
            }

            public void setMajorIdSecond(String majorIdSecond) {
                this.majorIdSecond = majorIdSecond;
            }

            public String getMajorNameSecond() {
                return majorNameSecond;
            }

            public void setMajorNameSecond(String majorNameSecond) {
                this.majorNameSecond = majorNameSecond;
            }

            public String getMajorIdFirst() {
                return majorIdFirst;
            }

            public void setMajorIdFirst(String majorIdFirst) {
                this.majorIdFirst = majorIdFirst;
            }

            /**
             * majorNameFirst pairs with majorIdFirst, as majorNameSecond pairs with majorIdSecond.
             * Each half of a pair has its own setter and nothing keeps the name and id in step.
             */
            public String getMajorNameFirst() {
                return majorNameFirst;
            }

            public void setMajorNameFirst(String majorNameFirst) {
                this.majorNameFirst = majorNameFirst;
            }


            private String major_name_show; //一级学科名称
            private String admission_batch; //志愿批次: 本科提前批、一本、专科批次



            private String school_name;

            private String major_name;

            private String recruit_city; // 招生城市的分布 Ex. 天津、陕西

            private String recruit_num; // 招生人数或‘未发布’

            private String year; //年份

            private String majorNameFirst;

            // 树结构，显示需要的字段
            private List<RecruitPlanBean> major;
            private int type; // 1. 0  ------ 一级学科  学校下的专业
            private String name; // 学校名称或者 一级学科名称
            private boolean isExpading = true; // 是否是展开状态

            /**
             * type is a primitive int defaulting to 0, so a node built without setType cannot be
             * told apart from one explicitly set to 0.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns this node's children as stored, or null when they were never set, so tree
             * walkers must check for null before recursing. Children are RecruitPlanBean too, so
             * each can carry its own major list and nesting has no fixed depth.
             */
            public List<RecruitPlanBean> getMajor() {
                return major;
            }

            public void setMajor(List<RecruitPlanBean> major) {
                this.major = major;
            }

            /**
             * Starts true because of the field initialiser, so a freshly built node reports
             * expanded until setExpading(false) is called.
             */
            public boolean isExpading() {
                return isExpading;
            }

            public void setExpading(boolean expading) {
                isExpading = expading;
            }

            /**
             * Prints type, name and the child list before the flat fields. Printing major calls
             * toString on each child in turn, so printing a school node prints its whole subtree.
             * isExpading is not included.
             */
            @Override
            public String toString() {
                return "RecruitPlanBean{" +
                        "type=" + type +
                        ", name='" + name + '\'' +
                        ", major=" + major +
                        ", id='" + id + '\'' +
                        ", schoolId='" + schoolId + '\'' +
                        ", school_name='" + school_name + '\'' +
                        ", majorIdPublic='" + majorIdPublic + '\'' +
                        ", major_name='" + major_name + '\'' +
                        ", major_name_show='" + major_name_show + '\'' +
                        ", admission_batch='" + admission_batch + '\'' +
                        ", recruit_city='" + recruit_city + '\'' +
                        ", subject='" + subject + '\'' +
                        ", recruit_num='" + recruit_num + '\'' +
                        ", year='" + year + '\'' +
                        ", majorIdSecond='" + majorIdSecond + '\'' +
                        ", majorNameSecond='" + majorNameSecond + '\'' +
                        ", majorIdFirst='" + majorIdFirst + '\'' +
                        ", majorNameFirst='" + majorNameFirst + '\'' +
                        '}';
            }

            /**
             * Flat variant of the row, with the same school, major, batch, city, count and year
             * fields as RecruitPlanBean plus an int type. It has no name, child list or expansion
             * flag, so it cannot hold a subtree.
             */
            public static class MajorBean {
                private String subject;
                private String majorIdPublic;
                /**
                 * type sits with the first field group and defaults to 0 when never set.
                 */
                private int type;
                private String schoolId;
                private String majorNameSecond;
                private String id;
                private String majorIdSecond;
                private String majorIdFirst;


                public String getAdmission_batch() {
                    return admission_batch;
                }

                public void setAdmission_batch(String admission_batch) {
                    this.admission_batch = admission_batch;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public void setSchoolId(String schoolId) {
                    this.schoolId = schoolId;
                }

                public String getSchool_name() {
                    return school_name;
                }

                public void setSchool_name(String school_name) {
                    this.school_name = school_name;
                }

                public String getMajorIdPublic() {
                    return majorIdPublic;
                }

                public void setMajorIdPublic(String majorIdPublic) {
                    this.majorIdPublic = majorIdPublic;
                }

                public String getMajor_name() {
                    return major_name;
                }

                public void setMajor_name(String major_name) {
                    this.major_name = major_name;
                }

                public String getMajor_name_show() {
                    return major_name_show;
                }

                public void setMajor_name_show(String major_name_show) {
                    this.major_name_show = major_name_show;
                }

                public String getRecruit_city() {
                    return recruit_city;
                }

                public void setRecruit_city(String recruit_city) {
                    this.recruit_city = recruit_city;
                }

                public String getSubject() {
                    return subject;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public String getRecruit_num() {
                    return recruit_num;
                }

                public void setRecruit_num(String recruit_num) {
                    this.recruit_num = recruit_num;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getMajorIdSecond() {
                    return majorIdSecond;
                }

                public void setMajorIdSecond(String majorIdSecond) {
                    this.majorIdSecond = majorIdSecond;
                }

                public String getMajorNameSecond() {
                    return majorNameSecond;
                }

                public void setMajorNameSecond(String majorNameSecond) {
                    this.majorNameSecond = majorNameSecond;
                }

                public String getMajorIdFirst() {
                    return majorIdFirst;
                }

                public void setMajorIdFirst(String majorIdFirst) {
                    this.majorIdFirst = majorIdFirst;
                }

                public String getMajorNameFirst() {
                    return majorNameFirst;
                }

                public void setMajorNameFirst(String majorNameFirst) {
                    this.majorNameFirst = majorNameFirst;
                }


                private String major_name_show; //一级学科名称
                private String admission_batch; //志愿批次: 本科提前批、一本、专科批次



                private String school_name;

                private String major_name;

                private String recruit_city; // 招生城市的分布 Ex. 天津、陕西

                private String recruit_num; // 招生人数或‘未发布’

                private String year; //年份

                private String majorNameFirst;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Prints the flat fields with type last. Unlike RecruitPlanBean.toString there is
                 * no child list, so output stays one level deep.
                 */
                @Override
                public String toString() {
                    return "MajorBean{" +
                            "id='" + id + '\'' +
                            ", schoolId='" + schoolId + '\'' +
                            ", school_name='" + school_name + '\'' +
                            ", majorIdPublic='" + majorIdPublic + '\'' +
                            ", major_name='" + major_name + '\'' +
                            ", major_name_show='" + major_name_show + '\'' +
                            ", admission_batch='" + admission_batch + '\'' +
                            ", recruit_city='" + recruit_city + '\'' +
                            ", subject='" + subject + '\'' +
                            ", recruit_num='" + recruit_num + '\'' +
                            ", year='" + year + '\'' +
                            ", majorIdSecond='" + majorIdSecond + '\'' +
                            ", majorNameSecond='" + majorNameSecond + '\'' +
                            ", majorIdFirst='" + majorIdFirst + '\'' +
                            ", majorNameFirst='" + majorNameFirst + '\'' +
                            ", type=" + type +
                            '}';
                }
            }
        }
    }
}
