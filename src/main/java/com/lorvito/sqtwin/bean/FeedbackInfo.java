/*
 * Holds a feedback list response: status and msg wrap a DataBean with a count and a list of
 * DatalistBean rows. Each row gives an apply_id, image, name, identity, latest message text and an
 * unread count. There are no setters, so every field keeps its Java default until filled
 * reflectively.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class FeedbackInfo {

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
         * Stored on its own; nothing here ties num to the size of datalist.
         */
        private int num;
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public int getNum() {
            return num;
        }

        public static class DatalistBean {

            private String apply_id;
            private String img;
            private String name;
            private String identity;
            private String message;
            /**
             * Per-row unread counter; it reads 0 both when nothing is unread and when the value is
             * absent.
             */
            private int notReadNum;

            public String getApply_id() {
                return apply_id;
            }

            public String getIdentity() {
                return identity;
            }

            public String getImg() {
                return img;
            }

            public String getMessage() {
                return message;
            }

            public String getName() {
                return name;
            }

            public int getNotReadNum() {
                return notReadNum;
            }
        }
    }
}
