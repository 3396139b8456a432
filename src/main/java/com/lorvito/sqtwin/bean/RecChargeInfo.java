/*
 * Plain mutable holder of ten fields (ids, rank, score, subject, offset, size and fee_count),
 * exposed only through getters and setters. It has no constructor but Java's default and, unlike
 * QueryScoreInfo, no Parcelable support.
 */
package com.lorvito.sqtwin.bean;

public class RecChargeInfo {

    private String gid;
    private int h_id;
    private String intension_id;
    /**
     * rank and score are boxed Integers so they can stay null when unset, while the int fields
     * such as subject, offset and size start at 0. Callers that unbox getRank or getScore must
     * check for null first.
     */
    private Integer rank;
    private Integer score;
    private int subject;
    private int offset;
    private int size;
    private int fee_count;
    private String i_id;

    public int getFee_count() {
        return fee_count;
    }

    public String getGid() {
        return gid;
    }

    public int getH_id() {
        return h_id;
    }

    public String getI_id() {
        return i_id;
    }

    public String getIntension_id() {
        return intension_id;
    }

    public int getOffset() {
        return offset;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getScore() {
        return score;
    }

    public int getSize() {
        return size;
    }

    public int getSubject() {
        return subject;
    }

    public void setFee_count(int fee_count) {
        this.fee_count = fee_count;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public void setIntension_id(String intension_id) {
        this.intension_id = intension_id;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
