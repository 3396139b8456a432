/*
 * Carries one school and one major, each as an id and a name string, and has no setters.
 */
package com.lorvito.sqtwin.bean;

public class ItemBean {

    private String schoolId;
    private String majorId;
    private String majorName;
    private String schoolName;

    /**
     * Leaves all four fields null.
     */
    public ItemBean() {
    }

    /**
     * Argument order is school id, school name, major id, major name, which differs from the field
     * order. Since all four are Strings, swapped arguments still compile.
     */
    public ItemBean(String schoolId, String schoolName, String majorId, String majorName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.majorId = majorId;
        this.majorName = majorName;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
