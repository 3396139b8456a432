/*
 * Response shape whose data holds a subject list of name and id strings and a target list of
 * school and major records. Each target carries subjectRangeId, a list of id strings. Nothing here
 * links those ids to the subject entries or checks that they match.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ElectiveSubjectBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * The two lists are independent: nothing here ties their lengths or order together.
         */
        private List<SubjectBean> subject;
        private List<TargetBean> target;

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public List<TargetBean> getTarget() {
            return target;
        }

        public static class SubjectBean {

            private String name;
            private String id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class TargetBean {

            /**
             * Null if absent, and possibly empty; duplicates stay as given, since this is a List
             * and not a Set.
             */
            private List<String> subjectRangeId;
            private String schoolId;
            private String schoolName;
            private String majorIdPublic;
            private String majorNamePublic;

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getMajorNamePublic() {
                return majorNamePublic;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public List<String> getSubjectRangeId() {
                return subjectRangeId;
            }
        }
    }
}
