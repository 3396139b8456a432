/*
 * Maps a score-trend response. The status code sits beside a list of DataBean, each naming one
 * entry by grade and name and holding its per-subject ScoreBean list. Scores arrive as ints, ready
 * to plot without parsing.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ScoreChartTrend {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String grade;
        private String name;
        private List<ScoreBean> score;

        public String getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        /**
         * Scores are ints, so a missing score reads as 0 and can't be told apart from a real zero.
         */
        public static class ScoreBean {
            private String subject;
            private int score;

            public String getSubject() {
                return subject;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
