/*
 * Holds a response with status, message and a payload of a suit_major string and a list of majors,
 * each a majorId and majorName pair.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorListBean {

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

    public static class DataBeanX {

        private String suit_major;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getSuit_major() {
            return suit_major;
        }

        /**
         * The only class here with setters, so entries can also be built or edited in client code,
         * not only parsed.
         */
        public static class DataBean {

            private String majorId;
            private String majorName;

            public String getMajorId() {
                return majorId;
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorId(String majorId) {
                this.majorId = majorId;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }
        }
    }
}
