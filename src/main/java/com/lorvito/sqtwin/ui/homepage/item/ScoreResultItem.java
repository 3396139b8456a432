/*
 * Carries a list of ScoreResultBean for one report row, with the row type fixed at construction.
 * The list is stored and returned as given, and is null until setScores runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ScoreResultBean;

import java.util.List;

public class ScoreResultItem extends ReportItem {
    private int type;

    private List<ScoreResultBean> scores;

    public ScoreResultItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setScores(List<ScoreResultBean> scores) {
        this.scores = scores;
    }

    public List<ScoreResultBean> getScores() {
        return scores;
    }
}
