/*
 * Carries a set of string parameters plus a list of `BatchScore` entries as one `Parcelable`, so
 * they can be passed whole inside a `Parcel`. `writeToParcel` and the `Parcel` constructor walk
 * the fields in one fixed order, and that order differs from the declaration order.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JudgeFeeBean implements Parcelable {

    /**
     * Android finds this field by the exact name `CREATOR` when it rebuilds a `JudgeFeeBean`. It
     * delegates to the protected `Parcel` constructor.
     */
    public static final Creator<JudgeFeeBean> CREATOR = new Creator<JudgeFeeBean>() {
        @Override
        public JudgeFeeBean createFromParcel(Parcel source) {
            return new JudgeFeeBean(source);
        }

        @Override
        public JudgeFeeBean[] newArray(int size) {
            return new JudgeFeeBean[size];
        }
    };

    private String gid;
    private String subject;
    private String score;
    private String h_id;
    private String i_id;
    private String citynames;
    private String year;
    private String rank;
    private String subject_range;
    private String filter_id;
    private String majorstamp;
    private String select_city_id;
    private String fee_count;
    /**
     * Every scalar field is a `String`, so values such as `score`, `rank` and `year` travel as
     * text and are never checked or converted here.
     */
    private String scoreType;

    /**
     * These four fields are declared apart from the others but are parcelled last, after
     * `batchScore`.
     */
    private String fixLevel;
    private String fixSubject;
    private String selectLevel;
    private String selectSubject;

    /**
     * `BatchScore` must supply a `CREATOR` that matches its own `writeToParcel`, since the list is
     * rebuilt element by element with it.
     */
    private List<BatchScore> batchScore;

    /**
     * Keeps a no-argument constructor available, since declaring the `Parcel` constructor removes
     * the implicit one.
     */
    public JudgeFeeBean() {
    }

    /**
     * The read order follows `writeToParcel`, not the field declarations: fourteen strings, then
     * `batchScore`, then `fixLevel`, `fixSubject`, `selectLevel` and `selectSubject`. Moving a
     * field on only one side would shift every read after it.
     */
    protected JudgeFeeBean(Parcel in) {
        this.gid = in.readString();
        this.subject = in.readString();
        this.score = in.readString();
        this.h_id = in.readString();
        this.i_id = in.readString();
        this.citynames = in.readString();
        this.year = in.readString();
        this.rank = in.readString();
        this.subject_range = in.readString();
        this.filter_id = in.readString();
        this.majorstamp = in.readString();
        this.select_city_id = in.readString();
        this.fee_count = in.readString();
        this.scoreType = in.readString();
        // The list is read in the middle of the stream, between `scoreType` and `fixLevel`,
        // matching `writeTypedList` at the same position in the writer.
        this.batchScore = in.createTypedArrayList(BatchScore.CREATOR);
        this.fixLevel = in.readString();
        this.fixSubject = in.readString();
        this.selectLevel = in.readString();
        this.selectSubject = in.readString();
    }

    public List<BatchScore> getBatchScore() {
        return batchScore;
    }

    public String getCitynames() {
        return citynames;
    }

    public String getFee_count() {
        return fee_count;
    }

    public String getFilter_id() {
        return filter_id;
    }

    public String getFixLevel() {
        return fixLevel;
    }

    public String getFixSubject() {
        return fixSubject;
    }

    public String getGid() {
        return gid;
    }

    public String getH_id() {
        return h_id;
    }

    public String getI_id() {
        return i_id;
    }

    public String getMajorstamp() {
        return majorstamp;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getSelectLevel() {
        return selectLevel;
    }

    public String getSelectSubject() {
        return selectSubject;
    }

    public String getSelect_city_id() {
        return select_city_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_range() {
        return subject_range;
    }

    public String getYear() {
        return year;
    }

    public void setBatchScore(List<BatchScore> batchScore) {
        this.batchScore = batchScore;
    }

    public void setCitynames(String citynames) {
        this.citynames = citynames;
    }

    public void setFee_count(String fee_count) {
        this.fee_count = fee_count;
    }

    public void setFilter_id(String filter_id) {
        this.filter_id = filter_id;
    }

    public void setFixLevel(String fixLevel) {
        this.fixLevel = fixLevel;
    }

    public void setFixSubject(String fixSubject) {
        this.fixSubject = fixSubject;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setH_id(String h_id) {
        this.h_id = h_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public void setMajorstamp(String majorstamp) {
        this.majorstamp = majorstamp;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public void setSelectLevel(String selectLevel) {
        this.selectLevel = selectLevel;
    }

    public void setSelectSubject(String selectSubject) {
        this.selectSubject = selectSubject;
    }

    public void setSelect_city_id(String select_city_id) {
        this.select_city_id = select_city_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubject_range(String subject_range) {
        this.subject_range = subject_range;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that nothing parcelled here is a file descriptor or other special
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gid);
        dest.writeString(this.subject);
        dest.writeString(this.score);
        dest.writeString(this.h_id);
        dest.writeString(this.i_id);
        dest.writeString(this.citynames);
        dest.writeString(this.year);
        dest.writeString(this.rank);
        dest.writeString(this.subject_range);
        dest.writeString(this.filter_id);
        dest.writeString(this.majorstamp);
        dest.writeString(this.select_city_id);
        dest.writeString(this.fee_count);
        dest.writeString(this.scoreType);
        // Writes the list size and then each element's own fields. This must stay between
        // `scoreType` and `fixLevel` to match the constructor.
        dest.writeTypedList(this.batchScore);
        dest.writeString(this.fixLevel);
        dest.writeString(this.fixSubject);
        dest.writeString(this.selectLevel);
        dest.writeString(this.selectSubject);
    }
}
