/*
 * Holds a major with an id, a name, a year and a target number. The three constructors set
 * different subsets, and the copy constructor duplicates all four.
 */
package com.lorvito.sqtwin.bean;

public class SelectMajorBean {
    private int id;
    private String name;
    private String year;
    private int targetNum;

    /**
     * targetNum stays 0 and year stays null.
     */
    public SelectMajorBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SelectMajorBean(int id, String name, int targetNum) {
        this.id = id;
        this.name = name;
        this.targetNum = targetNum;
    }

    /**
     * Throws NullPointerException if major is null; no constructor takes a year, so the copy
     * carries one only when the source got it by reflection.
     */
    public SelectMajorBean(SelectMajorBean major) {
        this.id = major.id;
        this.name = major.name;
        this.year = major.year;
        this.targetNum = major.targetNum;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public int getTargetNum() {
        return targetNum;
    }
}
