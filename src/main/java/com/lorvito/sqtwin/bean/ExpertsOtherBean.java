/*
 * Holds an id, a problemName and an answerStr. The first two are fixed at construction, and
 * answerStr is the only field a setter can change later, so an instance is updated in place rather
 * than replaced.
 */
package com.lorvito.sqtwin.bean;

public class ExpertsOtherBean {

    private int id;
    private String problemName;
    private String answerStr;

    public ExpertsOtherBean(int id, String problemName, String answerStr) {
        this.id = id;
        this.problemName = problemName;
        this.answerStr = answerStr;
    }

    public String getAnswerStr() {
        return answerStr;
    }

    public int getId() {
        return id;
    }

    public String getProblemName() {
        return problemName;
    }

    public void setAnswerStr(String answerStr) {
        this.answerStr = answerStr;
    }
}
