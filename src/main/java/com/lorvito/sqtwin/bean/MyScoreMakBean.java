/*
 * Plain holder of five strings (Grade, UpOrDown, MiddleEnd, Subject and Score) with getters,
 * setters and toString. Unlike the beans around it, it implements no interface, so it has no
 * Parcel support.
 */
package com.lorvito.sqtwin.bean;

public class MyScoreMakBean {
    private String Grade;
    private String UpOrDown;
    private String MiddleEnd;
    private String Subject;
    private String Score;

    public MyScoreMakBean() {
    }

    /**
     * The arguments map in order to grade, upOrDown, middleEnd, subject and score. All five are
     * strings, so swapping two of them still compiles and silently mixes up the fields.
     */
    public MyScoreMakBean(String grade, String upOrDown, String middleEnd, String subject, String score) {
        Grade = grade;
        UpOrDown = upOrDown;
        MiddleEnd = middleEnd;
        Subject = subject;
        Score = score;
    }

    public String getGrade() {
        return Grade;
    }

    public String getMiddleEnd() {
        return MiddleEnd;
    }

    public String getScore() {
        return Score;
    }

    public String getSubject() {
        return Subject;
    }

    public String getUpOrDown() {
        return UpOrDown;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public void setMiddleEnd(String middleEnd) {
        MiddleEnd = middleEnd;
    }

    public void setScore(String score) {
        Score = score;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setUpOrDown(String upOrDown) {
        UpOrDown = upOrDown;
    }

    @Override
    public String toString() {
        return "MyScoreMakBean{" +
                "Grade='" + Grade + '\'' +
                ", UpOrDown='" + UpOrDown + '\'' +
                ", MiddleEnd='" + MiddleEnd + '\'' +
                ", Subject='" + Subject + '\'' +
                ", Score='" + Score + '\'' +
                '}';
    }
}
