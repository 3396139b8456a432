/*
 * Models a response carrying a message, a status code and a list of DataBean entries, one per
 * school. Plain getters and setters pass each value through unchanged, with no conversion or
 * checking.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class CollectSchoolInfo {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry describes one school through its ids, name, city, logo, description and
     * ranking-related values. All twelve fields are Strings, including the flags and the numbers,
     * so callers must compare or parse them as text.
     */
    public static class DataBean {

        private String schoolId;
        private String entryId;
        private String schoolName;
        private String addressCity;
        private String logo;
        /**
         * is985, is211 and isfirstRate are stored as strings rather than booleans. A caller
         * therefore tests them by string comparison, and this class does not restrict the values
         * they can hold.
         */
        private String is985;
        private String is211;
        private String isfirstRate;
        private String schoolDesc;
        private String multiple;
        /**
         * rank is a String, so sorting by it compares text. For example, "10" sorts before "9"
         * unless the caller parses both to numbers first.
         */
        private String rank;
        /**
         * updateAt is kept as raw text, and no date parsing happens in this class.
         */
        private String updateAt;

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getEntryId() {
            return entryId;
        }

        public void setEntryId(String entryId) {
            this.entryId = entryId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIs985() {
            return is985;
        }

        public void setIs985(String is985) {
            this.is985 = is985;
        }

        public String getIs211() {
            return is211;
        }

        public void setIs211(String is211) {
            this.is211 = is211;
        }

        public String getIsfirstRate() {
            return isfirstRate;
        }

        public void setIsfirstRate(String isfirstRate) {
            this.isfirstRate = isfirstRate;
        }

        public String getSchoolDesc() {
            return schoolDesc;
        }

        public void setSchoolDesc(String schoolDesc) {
            this.schoolDesc = schoolDesc;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }
    }
}
