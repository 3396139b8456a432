/*
 * Response shape whose data holds an expert list of flat string records. Here pid is a String,
 * while ExpertsPostBean stores pid as an int. Moving a value from one to the other therefore needs
 * Integer.parseInt or similar, which throws on non-numeric text.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ExpertsContentBean {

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

        private List<ExpertBean> expert;

        public List<ExpertBean> getExpert() {
            return expert;
        }

        public static class ExpertBean {

            private String pid;
            private String name;
            private String avatar;
            private String levelName;
            /**
             * Regions and adept are single strings; splitting them into several values is left to
             * callers.
             */
            private String regions;
            private String adept;

            public String getPid() {
                return pid;
            }

            public String getAdept() {
                return adept;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getName() {
                return name;
            }

            public String getRegions() {
                return regions;
            }
        }
    }
}
