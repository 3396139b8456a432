/*
 * Models the list of past recommendations returned with a status and msg. Each DataBean row
 * records the subject, type, grey flag, score and rank, the household area, the chosen areas and a
 * creation time.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MyRecommendLogInfo {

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

    /**
     * One past recommendation. subject is "0" 文科, "1" 理科 or "2" 3+3; cityId and cityName
     * hold the chosen areas.
     */
    public static class DataBean {

        private String subject;
        /**
         * type and isgrey are ints, so a row built without them reads 0; score, rank and createAt
         * stay strings.
         */
        private int type;
        private int isgrey;
        private String score;
        private String rank;
        /**
         * The household area (householdCityId and householdCityName) is kept apart from cityId and
         * cityName, so each pair has to be read on its own.
         */
        private String householdCityId;
        private String householdCityName;
        private String cityId;
        private String cityName;
        private String createAt;

        public String getSubject() {
            return subject;
        }

        public int getType() {
            return type;
        }

        public int getIsgrey() {
            return isgrey;
        }

        public String getScore() {
            return score;
        }

        public String getRank() {
            return rank;
        }

        public String getHouseholdCityId() {
            return householdCityId;
        }

        public String getHouseholdCityName() {
            return householdCityName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}
