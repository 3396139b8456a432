/*
 * Models a four-level tree: data (DataBeanX) holds an isZj int and a list of SchoolBean batches,
 * each batch holds DataBean schools, each school holds MajorBean entries, and each major points to
 * one MajorUrlBean. Only SchoolBean.setData can change the tree after parsing, by replacing a
 * batch's school list. Every other field is read-only and keeps its Java default unless filled by
 * reflection. Each list getter returns the stored reference, which is null when that level is
 * missing.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class VolunteerDetailBean {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Named DataBeanX so it differs from SchoolBean.DataBean, the per-school type further down.
     */
    public static class DataBeanX {
        private int isZj;
        private List<SchoolBean> school;

        public int getIsZj() {
            return isZj;
        }

        public List<SchoolBean> getSchool() {
            return school;
        }

        public static class SchoolBean {
            /**
             * batch and batchName are separate fields, and nothing here keeps one in step with the
             * other.
             */
            private int batch;
            private String batchName;
            private List<DataBean> data;

            public int getBatch() {
                return batch;
            }

            public String getBatchName() {
                return batchName;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Stores the passed list reference without copying it, so later changes to that list
             * show through getData.
             */
            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String schoolId;
                private String schoolName;
                private String picUrl;
                private String addressCity;
                /**
                 * is211, is985 and is11 are kept as strings, not booleans, so callers must compare
                 * text values. collect is a string too.
                 */
                private String is211;
                private String is985;
                private String is11;
                private String collect;
                private List<MajorBean> major;

                public String getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getAddressCity() {
                    return addressCity;
                }

                public String getIs211() {
                    return is211;
                }

                public String getIs985() {
                    return is985;
                }

                public String getIs11() {
                    return is11;
                }

                public String getCollect() {
                    return collect;
                }

                /**
                 * The majors listed under this school. This may be null, so check it before
                 * looping.
                 */
                public List<MajorBean> getMajor() {
                    return major;
                }

                public static class MajorBean {
                    private String majorId;
                    private String majorName;
                    /**
                     * A single nested object, not a list. It is null when the payload omits it.
                     */
                    private MajorUrlBean majorUrl;

                    public String getMajorId() {
                        return majorId;
                    }

                    public String getMajorName() {
                        return majorName;
                    }

                    public MajorUrlBean getMajorUrl() {
                        return majorUrl;
                    }

                    public static class MajorUrlBean {
                        private String id;
                        private String year;
                        private String major;
                        /**
                         * This schoolId is separate from the enclosing DataBean's schoolId, and
                         * nothing here keeps the two equal.
                         */
                        private String schoolId;
                        private String searchId;
                        private String type;

                        public String getId() {
                            return id;
                        }

                        public String getYear() {
                            return year;
                        }

                        public String getMajor() {
                            return major;
                        }

                        public String getSchoolId() {
                            return schoolId;
                        }

                        public String getSearchId() {
                            return searchId;
                        }

                        public String getType() {
                            return type;
                        }
                    }
                }
            }
        }
    }
}
