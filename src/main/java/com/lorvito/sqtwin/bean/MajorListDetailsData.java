/*
 * Holds a response with status, message and a list of majors. Each major carries base id and name,
 * code, type, degree, term, degree text, recruit and school counts, all as strings, and a list of
 * ItemData. isBuy, is_period and list have setters, so client code can update purchase state and
 * the shown entries in place.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorListDetailsData {

    private int status;
    private String msg;
    private List<MajorListDetails> data;

    public List<MajorListDetails> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One major of the list. isBuy and is_period are "0" until the report, or its latest
     * period, is bought; list holds the report's entries shown under the major.
     */
    public static class MajorListDetails {

        private String majorIdBase;
        private String majorNameBase;
        private String majorCode;
        private String majorType;
        private String degree;
        private String majorTerm;
        private String majorDegree;
        /**
         * Counts arrive as strings, so parse them before summing or comparing.
         */
        private String recruitNum;
        private String schoolNum;
        /**
         * Strings, not booleans. Calling equals on a null value throws NullPointerException, so
         * put the literal first, as in "0".equals(isBuy).
         */
        private String isBuy;
        private String is_period;
        private List<ItemData> list;

        public String getMajorIdBase() {
            return majorIdBase;
        }

        public String getMajorNameBase() {
            return majorNameBase;
        }

        public String getMajorCode() {
            return majorCode;
        }

        public String getMajorType() {
            return majorType;
        }

        public String getDegree() {
            return degree;
        }

        public String getMajorTerm() {
            return majorTerm;
        }

        public String getMajorDegree() {
            return majorDegree;
        }

        public String getRecruitNum() {
            return recruitNum;
        }

        public String getSchoolNum() {
            return schoolNum;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getIs_period() {
            return is_period;
        }

        public void setIs_period(String is_period) {
            this.is_period = is_period;
        }

        public List<ItemData> getList() {
            return list;
        }

        /**
         * Replaces the reference with the list passed, without copying it.
         */
        public void setList(List<ItemData> list) {
            this.list = list;
        }
    }
}
