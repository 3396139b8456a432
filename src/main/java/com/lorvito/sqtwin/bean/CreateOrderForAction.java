/*
 * Holds a gid, a pay_type and a data block. The block carries school, major, search and template
 * ids, score, rank, year and subject values, three flag strings, and name, picture, batch and
 * location text. A caller either fills the object through setters or passes all three parts to the
 * constructor. The outer toString embeds the data block's toString. The int fields default to 0,
 * while pay_type, rank and score are Integer and stay null until set.
 */
package com.lorvito.sqtwin.bean;

public class CreateOrderForAction {

    private String gid;
    /**
     * pay_type is an Integer, not an int, so it can be null. A serializer that skips nulls, as
     * Gson does by default, would leave it out of the output.
     */
    private Integer pay_type;
    private DataBean data;

    /**
     * With this constructor, all three fields start null, and getData() returns null until setData
     * supplies a block.
     */
    public CreateOrderForAction() {
    }

    /**
     * The given DataBean reference is stored as is, so later changes made through that same
     * reference are visible here too.
     */
    public CreateOrderForAction(String gid, Integer pay_type, DataBean data) {
        this.gid = gid;
        this.pay_type = pay_type;
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public String getGid() {
        return gid;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * data is concatenated into the string, so an unset data prints as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "CreateOrderForAction{" +
                "gid=" + gid +
                ", pay_type=" + pay_type +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int h_id;
        private String i_id;
        private int y;
        /**
         * rank and score are Integer, so an unset value is null. The neighbouring numeric fields
         * are int and read 0 when unset, which cannot be told apart from a real 0.
         */
        private Integer rank;
        private int schoolId;
        private int majorIdPublic;
        private int type;
        private int year;
        private String searchId;
        /**
         * id, h_id and tplId are ints while i_id, fid and searchId are Strings; values copied in
         * from other beans must match these types.
         */
        private int id;
        private int majorIdBase;
        private int tplId;
        private int subject;
        private Integer score;
        private String fid;
        /**
         * isfirstRate is reached only through getIs11 and setIs11, so a property-based mapper such
         * as java.beans.Introspector sees it under the name is11, not isfirstRate.
         */
        private String isfirstRate;//是否双一流
        /**
         * Is211 starts with a capital letter, so setIs211 can assign it without this.: Java names
         * are case-sensitive, and the parameter is211 does not shadow the field.
         */
        private String Is211;//是否211
        private String is985;//是否985
        private String picUrl;//专业图
        private String schoolName;//学校
        private String majorName;//专业名
        private String majorstamp;//专业标签
        private String fod;
        private String batch;//批次

        private String areaName;//地区名
        private String addressCity;//城市名
        private String collect;

        public String getAddressCity() {
            return addressCity;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBatch() {
            return batch;
        }

        public String getCollect() {
            return collect;
        }

        public String getFid() {
            return fid;
        }

        public String getFod() {
            return fod;
        }

        public int getH_id() {
            return h_id;
        }

        public String getI_id() {
            return i_id;
        }

        public int getId() {
            return id;
        }

        public String getIs11() {
            return isfirstRate;
        }

        public String getIs211() {
            return Is211;
        }

        public String getIs985() {
            return is985;
        }

        public int getMajorIdBase() {
            return majorIdBase;
        }

        public int getMajorIdPublic() {
            return majorIdPublic;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getMajorstamp() {
            return majorstamp;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * provinceId is declared at the end of the class; Java resolves fields regardless of where
         * they appear, so these accessors work like the others.
         */
        public String getProvinceId() {
            return provinceId;
        }

        public Integer getRank() {
            return rank;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public Integer getScore() {
            return score;
        }

        public String getSearchId() {
            return searchId;
        }

        public int getSubject() {
            return subject;
        }

        public int getTplId() {
            return tplId;
        }

        public int getType() {
            return type;
        }

        public int getY() {
            return y;
        }

        public int getYear() {
            return year;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public void setFod(String fod) {
            this.fod = fod;
        }

        public void setH_id(int h_id) {
            this.h_id = h_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs11(String isfirstRate) {
            this.isfirstRate = isfirstRate;
        }

        public void setIs211(String is211) {
            Is211 = is211;
        }

        public void setIs985(String is985) {
            this.is985 = is985;
        }

        public void setMajorIdBase(int majorIdBase) {
            this.majorIdBase = majorIdBase;
        }

        public void setMajorIdPublic(int majorIdPublic) {
            this.majorIdPublic = majorIdPublic;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setMajorstamp(String majorstamp) {
            this.majorstamp = majorstamp;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public void setTplId(int tplId) {
            this.tplId = tplId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * toString lists fourteen fields, from subject through tplId; the name, flag, picture,
         * location, batch, collect, fid, fod and provinceId strings are left out of the text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "subject=" + subject +
                    ", score=" + score +
                    ", h_id=" + h_id +
                    ", i_id='" + i_id + '\'' +
                    ", y=" + y +
                    ", rank=" + rank +
                    ", schoolId=" + schoolId +
                    ", majorIdPublic=" + majorIdPublic +
                    ", type=" + type +
                    ", year=" + year +
                    ", searchId=" + searchId +
                    ", id=" + id +
                    ", majorIdBase=" + majorIdBase +
                    ", tplId=" + tplId +
                    '}';
        }

        /**
         * Declared after the methods that use it; member order has no effect in Java.
         */
        private String provinceId;
    }
}
