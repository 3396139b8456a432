/*
 * Response shape whose data describes one entry with avatar, name, level and price strings plus a
 * list of title and content sections. Price is text, so any arithmetic needs parsing first.
 * Contents is null if absent and otherwise keeps the order it arrived in.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ExpertsAppointmentBean {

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

        private String avatar;
        private String name;
        private String level;
        private String price;
        private List<ContentsBean> contents;

        public String getAvatar() {
            return avatar;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * One titled section; title and content are separate strings, and either may be null.
         */
        public static class ContentsBean {

            private String title;
            private String content;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
