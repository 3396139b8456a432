/*
 * Read-only response shape: a status code and a message wrap a data object, and that object holds
 * a list of result records made of flat string fields. Nothing here assigns a field, so values
 * appear only when something fills them reflectively. Absent keys stay null, and an absent status
 * stays 0.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class BuyedMajorReport {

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
         * Null rather than empty when the result list is missing, so callers that iterate it must
         * check for null first.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String tplName;
            private String tplId;
            private String majorName;
            private String majorType;
            private String majorCode;
            private String majorIdBase;
            private String majorIdPublic;
            /**
             * Year and createAt are plain strings, and nothing here parses or checks their format,
             * so comparing them as dates or numbers needs conversion by the caller.
             */
            private String year;
            private String schoolId;
            private String schoolName;
            private String createAt;
            private String logo;

            public String getCreateAt() {
                return createAt;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getMajorCode() {
                return majorCode;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getMajorType() {
                return majorType;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getTplId() {
                return tplId;
            }

            public String getTplName() {
                return tplName;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
