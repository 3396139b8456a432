/*
 * Maps a response with a status code and a single DataBean, which holds an asker's name and image,
 * a date, and an answerer's name, image and text, all as strings.
 */
package com.lorvito.sqtwin.bean;

public class StudentBackInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String askname;
        private String askImg;
        /**
         * The date is an unparsed string, so any formatting or ordering is up to the caller.
         */
        private String date;
        private String answerName;
        private String answerImg;
        /**
         * Answer text is kept apart from answerName and answerImg, which describe who replied.
         */
        private String answerString;

        public String getAskname() {
            return askname;
        }

        public String getAskImg() {
            return askImg;
        }

        public String getDate() {
            return date;
        }

        public String getAnswerName() {
            return answerName;
        }

        public String getAnswerImg() {
            return answerImg;
        }

        public String getAnswerString() {
            return answerString;
        }
    }
}
