/*
 * Holds the details a user fills in to register: login phone, password, a code, personal and
 * location details, school placement and an invitation code. Every field has only a setter, so
 * callers fill the object one field at a time, and nothing in the class reads the values back.
 */
package com.lorvito.sqtwin.bean;

/**
 * 注册时提交的用户资料
 */
public class PostRegistInfo {
    private String phone;
    /**
     * Kept exactly as passed in. No setter here trims, checks or transforms its argument.
     */
    private String password;
    private String code;
    private String name;
    private String sex;
    private String household;
    private String province;
    private String city;
    private String area;
    private String school;
    private String grade;
    private String classname;
    /**
     * All fields start as null, so any setter that is never called leaves its field null.
     */
    private String invitationCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
