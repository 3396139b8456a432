/*
 * Carries the profile fields a user can change, plus gid. It repeats PostRegistInfo's profile
 * fields but drops phone, password, code and invitation code. Like that class, it can only be
 * written through setters and adds no checks.
 */
package com.lorvito.sqtwin.bean;

public class PostUpdateInfo {
    /**
     * gid is the only field here that PostRegistInfo lacks. Every field stays null until its
     * setter runs.
     */
    private String gid;
    private String province;
    private String city;
    private String area;
    private String name;
    private String household;
    private String sex;
    private String school;
    private String classname;
    private String grade;

    public void setGid(String gid) {
        this.gid = gid;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
