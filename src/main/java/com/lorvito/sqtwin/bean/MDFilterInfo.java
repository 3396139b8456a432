/*
 * Holds a status, a message and a list of filter groups. Each group has a name, a type, an expend
 * flag and a list of items, each with a name and an id.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MDFilterInfo {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String name;
        private String type;
        /**
         * The only field with a setter, so client code can flip it after parsing. It defaults to
         * false when nothing sets it.
         */
        private boolean expend;
        private List<ItemList> list;

        public List<ItemList> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isExpend() {
            return expend;
        }

        public void setExpend(boolean expend) {
            this.expend = expend;
        }

        public static class ItemList {

            private String name;
            /**
             * The id is a String, so compare ids with equals rather than ==.
             */
            private String id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
