/*
 * Wraps a status and msg around the account balance: a bonus string, four int counters and a list
 * of message strings.
 */
package com.lorvito.sqtwin.bean;

import java.util.ArrayList;

public class MyBalanceBean {

    private int status;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * bonus is a string, while assessment, recommend, report and message are ints that read 0
         * until filled.
         */
        private String bonus;
        private int assessment;
        private int recommend;
        private int report;
        private int message;
        /**
         * Declared as ArrayList rather than List, so whatever fills it must supply that concrete
         * type.
         */
        private ArrayList<String> messageList;

        public String getBonus() {
            return bonus;
        }

        public int getAssessment() {
            return assessment;
        }

        public int getRecommend() {
            return recommend;
        }

        public int getReport() {
            return report;
        }

        public int getMessage() {
            return message;
        }

        public ArrayList<String> getMessageList() {
            return messageList;
        }
    }
}
