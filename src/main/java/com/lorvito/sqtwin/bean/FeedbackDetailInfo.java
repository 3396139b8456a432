/*
 * Holds a feedback thread response: a status code and message wrap a DataBeanX, which carries a
 * phone string, a stop flag and a list of DataBean question-and-answer entries. Only the innermost
 * DataBean has setters, so entries can be built or edited in code. The outer layers keep Java
 * defaults (null, 0, false) unless filled reflectively, so callers reaching entries through
 * getData().getData() null-check each level.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class FeedbackDetailInfo {

    private int status;
    private String msg;
    /**
     * Nested payload; it is null when no data object was filled, so check it before descending.
     */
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

        private String phone;
        /**
         * Read through isStop(); an absent value reads as false.
         */
        private boolean stop;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isStop() {
            return stop;
        }

        /**
         * One exchange: the ask side and the answer side each have a name, text, time and image
         * string, so one instance can hold a question with or without its reply.
         */
        public static class DataBean {

            private String msg_id;
            /**
             * An int, so a missing value reads as 0 rather than null.
             */
            private int apiType;
            private String askname;
            private String ask;
            private String askTime;
            private String askImg;
            private String answername;
            private String answer;
            private String answertime;
            private String answerImg;

            public String getAnswer() {
                return answer;
            }

            public String getAnswerImg() {
                return answerImg;
            }

            public String getAnswername() {
                return answername;
            }

            public String getAnswertime() {
                return answertime;
            }

            public int getApiType() {
                return apiType;
            }

            public String getAsk() {
                return ask;
            }

            public String getAskImg() {
                return askImg;
            }

            public String getAskTime() {
                return askTime;
            }

            public String getAskname() {
                return askname;
            }

            public String getMsg_id() {
                return msg_id;
            }

            /**
             * Setters appear only at this level; they overwrite without checks and accept null.
             */
            public void setApiType(int apiType) {
                this.apiType = apiType;
            }

            public void setAsk(String ask) {
                this.ask = ask;
            }

            public void setAskname(String askname) {
                this.askname = askname;
            }

            public void setAskTime(String askTime) {
                this.askTime = askTime;
            }

            public void setAskImg(String askImg) {
                this.askImg = askImg;
            }

            public void setAnswername(String answername) {
                this.answername = answername;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setAnswertime(String answertime) {
                this.answertime = answertime;
            }

            public void setAnswerImg(String answerImg) {
                this.answerImg = answerImg;
            }
        }
    }
}
