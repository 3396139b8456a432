/*
 * Models a status, a msg and a tree of MajorBean nodes, where each node may nest further MajorBean
 * children in its own major list. Nodes carry int type and isbuy values plus string ids and names.
 * expading is the only field with a setter, and everything else stays at Java defaults unless
 * filled by reflection.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class schoolMajorInfo {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MajorBean> major;

        public List<MajorBean> getMajor() {
            return major;
        }

        public static class MajorBean {

            private int type;
            /**
             * isbuy is an int, not a boolean, so callers compare numbers. It is 0 when absent.
             */
            private int isbuy;
            private String id;
            private String name;
            private String majorNamePublic;
            private String majorIdPublic;
            private String schoolId;
            private boolean expading;
            /**
             * Children of the same type. This is null at leaves when the payload leaves it out, so
             * recursion must check for null.
             */
            private List<MajorBean> major;

            public int getType() {
                return type;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMajorNamePublic() {
                return majorNamePublic;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public boolean isExpading() {
                return expading;
            }

            public void setExpading(boolean expading) {
                this.expading = expading;
            }

            public List<MajorBean> getMajor() {
                return major;
            }
        }
    }
}
