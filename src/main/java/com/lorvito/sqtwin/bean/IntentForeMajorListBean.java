/*
 * Holds a list of intended majors under data.data, with schoolIsJoin beside the list. Each
 * DataBean carries ids, a name, a score status string, three int flags and score_line, a list of
 * lists of name/score pairs, so score lines arrive grouped. Flags are ints, so a missing one reads
 * as 0, the same as an explicit 0; with no setters, every value comes from outside the class.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class IntentForeMajorListBean {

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

        /**
         * A list-level value, while each entry also has its own is_join; nothing here keeps the
         * two consistent.
         */
        private int schoolIsJoin;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public int getSchoolIsJoin() {
            return schoolIsJoin;
        }

        public static class DataBean {

            private String id;
            private String search_id;
            private String majorIdPublic;
            private String majorName;
            private String score_status;
            private int is_show_report;
            private int is_red;
            private int is_join;
            /**
             * The outer list holds groups and each inner list the pairs in one group;
             * score_line.get(0).get(1).getScore() reads the second pair of the first group, and
             * either level may be null or empty.
             */
            private List<List<ScoreLineBean>> score_line;

            public String getId() {
                return id;
            }

            public int getIs_join() {
                return is_join;
            }

            public int getIs_red() {
                return is_red;
            }

            public int getIs_show_report() {
                return is_show_report;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getMajorName() {
                return majorName;
            }

            public List<List<ScoreLineBean>> getScore_line() {
                return score_line;
            }

            public String getScore_status() {
                return score_status;
            }

            public String getSearch_id() {
                return search_id;
            }

            public static class ScoreLineBean {

                private String name;
                private String score;

                public String getName() {
                    return name;
                }

                public String getScore() {
                    return score;
                }
            }
        }
    }
}
