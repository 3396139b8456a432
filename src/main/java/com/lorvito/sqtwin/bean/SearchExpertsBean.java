/*
 * Maps an expert search response: a status code and a DataBean whose expert list holds one entry
 * per expert. Each entry has a pid, a name, an avatar, a level name, regions and an adept field,
 * all kept as strings.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SearchExpertsBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExpertBean> expert;

        public List<ExpertBean> getExpert() {
            return expert;
        }

        /**
         * Rows are read-only; nothing in the class assigns them, so they are filled only through
         * reflection.
         */
        public static class ExpertBean {
            private String pid;
            private String name;
            private String avatar;
            private String levelName;
            /**
             * Regions and adept are single strings; any list inside them has to be split by the
             * caller.
             */
            private String regions;
            private String adept;

            public String getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getRegions() {
                return regions;
            }

            public String getAdept() {
                return adept;
            }
        }
    }
}
