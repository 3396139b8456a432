/*
 * Mirrors a response with an int status, a msg string and a list of DataBean entries, each pairing
 * an int year with one ScoreBean. ScoreBean holds four String values whose JSON names come from
 * Gson SerializedName annotations, because digit-only keys cannot be Java identifiers. Renaming
 * the Java fields leaves parsing unchanged, while changing an annotation string changes which key
 * fills the field.
 */
package com.lorvito.sqtwin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreLineInfo {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private ScoreBean score;
        /**
         * year is a primitive int, so a missing year reads as 0.
         */
        private int year;

        public ScoreBean getScore() {
            return score;
        }

        public int getYear() {
            return year;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public static class ScoreBean {
            // The response keys these values by "1" to "4".
            @SerializedName("1")
            private String firstValue;
            @SerializedName("2")
            private String secondValue;
            @SerializedName("3")
            private String thirdValue;
            @SerializedName("4")
            private String fourthValue;

            /**
             * A key absent from the response leaves its field null, so each of the four getters
             * may return null.
             */
            public String getFirstValue() {
                return firstValue;
            }

            public String getSecondValue() {
                return secondValue;
            }

            public String getThirdValue() {
                return thirdValue;
            }

            public String getFourthValue() {
                return fourthValue;
            }

            public void setFirstValue(String firstValue) {
                this.firstValue = firstValue;
            }

            public void setSecondValue(String secondValue) {
                this.secondValue = secondValue;
            }

            public void setThirdValue(String thirdValue) {
                this.thirdValue = thirdValue;
            }

            public void setFourthValue(String fourthValue) {
                this.fourthValue = fourthValue;
            }


        }
    }
}
