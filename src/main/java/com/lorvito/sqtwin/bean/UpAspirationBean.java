/*
 * Builds a nested structure of submitted choices. At the top it has the Strings type, name, gid,
 * vid and fid plus an ArrayList of UpAspirationData groups. Each group holds an int batch and a
 * list of DataBean entries, and each entry names a schoolId, a list of Integer majorIds and a list
 * of MajorUrlBean records whose identifiers are all Strings. The classes only store and return
 * values, and no method checks that majorId and majorUrl line up or that batches are unique.
 */
package com.lorvito.sqtwin.bean;

import java.util.ArrayList;
import java.util.List;

public class UpAspirationBean {
    private String type;

    private String name;

    private String gid;

    private String vid;

    private String fid;

    /**
     * The capitalised field is accessed through setVolunteerData and getVolunteerData. It is
     * declared as ArrayList rather than List, so callers must pass an ArrayList.
     */
    private ArrayList<UpAspirationData> VolunteerData;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGid() {
        return this.gid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return this.vid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFid() {
        return this.fid;
    }

    public void setVolunteerData(ArrayList<UpAspirationData> VolunteerData) {
        this.VolunteerData = VolunteerData;
    }

    public ArrayList<UpAspirationData> getVolunteerData() {
        return this.VolunteerData;
    }


    public static class UpAspirationData {

        /**
         * Defaults to 0 when never set, and duplicate batch numbers across groups are not
         * rejected.
         */
        private int batch;
        private List<DataBean> data;

        public int getBatch() {
            return batch;
        }

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * An int here but a String in MajorUrlBean, so matching the two needs a conversion.
             */
            private int schoolId;
            /**
             * Holds Integer objects, so an element may be null, and unboxing a null into an int
             * throws.
             */
            private List<Integer> majorId;
            private List<MajorUrlBean> majorUrl;

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public List<Integer> getMajorId() {
                return majorId;
            }

            public void setMajorId(List<Integer> majorId) {
                this.majorId = majorId;
            }

            public List<MajorUrlBean> getMajorUrl() {
                return majorUrl;
            }

            public void setMajorUrl(List<MajorUrlBean> majorUrl) {
                this.majorUrl = majorUrl;
            }

            public static class MajorUrlBean {

                private String id;
                private String majorIdPublic;
                private String schoolId;
                private String searchId;
                private String year;
                /**
                 * Separate from the outer bean's type field; setting one does not affect the
                 * other.
                 */
                private String type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * getMajor and setMajor read and write the majorIdPublic field, so the accessor
                 * names do not match the field they touch.
                 */
                public String getMajor() {
                    return majorIdPublic;
                }

                public void setMajor(String majorIdPublic) {
                    this.majorIdPublic = majorIdPublic;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public void setSchoolId(String schoolId) {
                    this.schoolId = schoolId;
                }

                public String getSearchId() {
                    return searchId;
                }

                public void setSearchId(String searchId) {
                    this.searchId = searchId;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
