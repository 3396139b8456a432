/*
 * Holds a parsed response as a status plus data, where data carries a list of MajorDataBean nodes.
 * Each node can nest to any depth through its own major list. Every field except expading has only
 * a getter, so values arrive only by reflection and otherwise stay at Java defaults (0, null,
 * false).
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ThreeAndThreeBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MajorDataBean> majorData;

        public List<MajorDataBean> getMajorData() {
            return majorData;
        }

        public static class MajorDataBean {
            private int type;
            private String name;
            private String majorNamePublic;
            private String subjectNum;
            private String subjectRange;
            /**
             * Children of the same type. This is null when the payload has none, so a recursive
             * walk must check it before iterating.
             */
            private List<MajorDataBean> major;
            private boolean expading;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getMajorNamePublic() {
                return majorNamePublic;
            }

            public String getSubjectNum() {
                return subjectNum;
            }

            public String getSubjectRange() {
                return subjectRange;
            }

            public List<MajorDataBean> getMajor() {
                return major;
            }

            public boolean isExpading() {
                return expading;
            }

            public void setExpading(boolean expading) {
                this.expading = expading;
            }
        }
    }
}
