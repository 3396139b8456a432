/*
 * Holds a user's profile as a Serializable value object: identity and contact, household and
 * registration details, study grade and semester, and region ids paired with display names. Grade
 * is the only field with a setter. Nothing in the class assigns the other fields, so they get
 * values only through reflection, such as a JSON mapper, or through Java deserialization.
 */
package com.lorvito.sqtwin.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class SQTUser implements Serializable {
    private String gid;
    private String name;
    private String sex;
    private String phone;
    private String domicile;
    private String householdProvinceId;
    private String subject;
    private String grade;
    private String semester;
    private String registerType;
    /**
     * Each region level keeps its id and its name in separate fields, and nothing here keeps the
     * two consistent.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String schoolName;
    private String classname;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getDomicile() {
        return domicile;
    }

    public String getHouseholdProvinceId() {
        return householdProvinceId;
    }

    public String getSubject() {
        return subject;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * The only mutator, so grade is the one value callers can change after the object has been
     * filled.
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSemester() {
        return semester;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassname() {
        return classname;
    }
}
