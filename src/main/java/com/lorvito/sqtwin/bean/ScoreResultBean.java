/*
 * Holds a name and a score string plus a list of further ScoreResultBean items, so instances can
 * nest into a tree of any depth.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ScoreResultBean {

    private String name;
    private String score;
    private List<ScoreResultBean> resultBeen;

    public String getName() {
        return name;
    }

    public List<ScoreResultBean> getResultBeen() {
        return resultBeen;
    }

    public String getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultBeen(List<ScoreResultBean> resultBeen) {
        this.resultBeen = resultBeen;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public String toString() {
        // Prints only name and score; the nested resultBeen list is left out, so nested items
        // never appear in this text.
        return "ScoreResultBean{" +
                "name='" + name + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
