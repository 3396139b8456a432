/*
 * Mirrors a response made of an int status, a msg string and a list of DataBean entries, each
 * grouping a category string, one DetailBean and a list of ValsBean items. DetailBean carries
 * schoolName, schoolId and many other text fields, two int fields and a list of picture URL
 * strings, while ValsBean holds a desc, a name, two float values and a show flag. All types are
 * plain mutable holders: setters store the given reference and getters return that same reference,
 * so a list handed in or out is shared with the caller.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SchIntroduceInfo {
    /**
     * status stays 0, and msg and data stay null until their setters run, so a reader must check
     * data for null before iterating it.
     */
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

    /**
     * Each entry pairs a category string with one DetailBean and a ValsBean list; none of the
     * three has a default, so each is null until set.
     */
    public static class DataBean {
        private DetailBean detail;
        private String category;
        private List<ValsBean> vals;

        public String getCategory() {
            return category;
        }

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Returns the live vals list, or null if setVals was never called.
         */
        public List<ValsBean> getVals() {
            return vals;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setVals(List<ValsBean> vals) {
            this.vals = vals;
        }

        /**
         * Almost every field is a String, including is211, is985, isfirstRate, rank and cityId, so
         * any reading of them as a number or a flag has to be parsed by the caller.
         */
        public static class DetailBean {
            private String address;
            private String cityId;
            /**
             * collect and multiplebatches are the two primitive int fields of DetailBean; unlike
             * the String fields they are never null and read as 0 when never set.
             */
            private int collect;
            private String degree;
            private String desc;
            private String detailDesc;
            private String email;
            private String id;
            private String is211;
            private String is985;
            private String logo;
            private int multiplebatches;
            private String phone;
            private String rank;
            private String schoolId;
            private String schoolName;
            private String tags;
            private String type;
            private String url;
            /**
             * picUrl is the only list in DetailBean; getPicUrl hands back the stored list itself,
             * so changes made through it show up in this object.
             */
            private List<String> picUrl;
            private String addressCity;
            private String isfirstRate;

            public String getAddress() {
                return address;
            }

            public String getAddressCity() {
                return addressCity;
            }

            public String getCityId() {
                return cityId;
            }

            public int getCollect() {
                return collect;
            }

            public String getDegree() {
                return degree;
            }

            public String getDesc() {
                return desc;
            }

            public String getDetailDesc() {
                return detailDesc;
            }

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getIsfirstRate() {
                return isfirstRate;
            }

            public String getLogo() {
                return logo;
            }

            public int getMultiplebatches() {
                return multiplebatches;
            }

            public String getPhone() {
                return phone;
            }

            public List<String> getPicUrl() {
                return picUrl;
            }

            public String getRank() {
                return rank;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getTags() {
                return tags;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddressCity(String addressCity) {
                this.addressCity = addressCity;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDetailDesc(String detailDesc) {
                this.detailDesc = detailDesc;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs211(String is211) {
                this.is211 = is211;
            }

            public void setIs985(String is985) {
                this.is985 = is985;
            }

            public void setIsfirstRate(String isfirstRate) {
                this.isfirstRate = isfirstRate;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setMultiplebatches(int multiplebatches) {
                this.multiplebatches = multiplebatches;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPicUrl(List<String> picUrl) {
                this.picUrl = picUrl;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * ValsBean's perOne and perTwo are primitive floats that read as 0.0 when never set, and
         * show reads as false.
         */
        public static class ValsBean {
            private String desc;
            private String name;
            private float perOne;
            private float perTwo;
            private boolean show;

            public String getDesc() {
                return desc;
            }

            public String getName() {
                return name;
            }

            public float getPerOne() {
                return perOne;
            }

            public float getPerTwo() {
                return perTwo;
            }

            /**
             * The boolean getter is named isShow, the JavaBeans form for a boolean property called
             * show, so tools that follow that pattern find it without a getShow method.
             */
            public boolean isShow() {
                return show;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPerOne(float perOne) {
                this.perOne = perOne;
            }

            public void setPerTwo(float perTwo) {
                this.perTwo = perTwo;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
