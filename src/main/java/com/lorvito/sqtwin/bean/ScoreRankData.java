/*
 * Maps a status code and a list of rows that each hold score, num and rank strings, all left
 * unparsed, so callers convert them before comparing them as numbers.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ScoreRankData {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string, so comparing "90" and "100" as text puts "100" first.
         */
        private String score;
        private String num;
        private String rank;

        public String getScore() {
            return score;
        }

        public String getNum() {
            return num;
        }

        public String getRank() {
            return rank;
        }
    }
}
