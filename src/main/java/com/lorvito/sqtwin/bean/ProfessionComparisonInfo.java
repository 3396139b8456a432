/*
 * Carries the parameters of one comparison query as plain getters and setters: the ids gid and
 * tplId, the year, type, degree and schoolId numbers, and the text filters city, industry and
 * tplNameData.
 */
package com.lorvito.sqtwin.bean;

public class ProfessionComparisonInfo {

    private String gid;
    /**
     * year, type, degree and schoolId are primitive ints, so any of them left unset reads as 0.
     */
    private int year;
    private String tplId;
    private int type;
    private int degree;
    private int schoolId;
    private String city;
    private String industry;
    private String tplNameData;

    public String getCity() {
        return city;
    }

    public int getDegree() {
        return degree;
    }

    public String getGid() {
        return gid;
    }

    public String getIndustry() {
        return industry;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getTplId() {
        return tplId;
    }

    public String getTplNameData() {
        return tplNameData;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public void setTplNameData(String tplNameData) {
        this.tplNameData = tplNameData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Single-quotes every string field except gid, which prints bare; with both unset the output
     * shows gid=null but city='null'.
     */
    @Override
    public String toString() {
        return "ProfessionComparisonInfo{gid=" + gid + ", year=" + year + ", tplId='" + tplId + '\'' + ", type=" + type +
                ", degree=" + degree + ", schoolId=" + schoolId + ", city='" + city + '\'' + ", industry='" + industry + '\'' + ", tplNameData='" + tplNameData + '\'' + '}';
    }
}
