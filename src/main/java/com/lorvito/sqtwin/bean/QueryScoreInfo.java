/*
 * Holds one score-query record as seventeen String fields and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel move every field in one
 * fixed order: areaName, areaId, year, type, typeName, batch, batchName, schoolWords, majorWords,
 * score, rank, schoolId, schoolName, min, max, state, majorIdPublic. That order differs from the
 * declaration order, so the two methods must be edited together. CREATOR rebuilds instances
 * through that constructor, while the no-argument constructor plus the setters builds them by
 * hand.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryScoreInfo implements Parcelable {
    private String batch;
    /**
     * score, rank, min and max are all kept as text, and nothing here checks that they hold
     * numbers, so any numeric use must parse them and handle null or non-numeric values.
     */
    private String score;
    private String rank;
    private String schoolId;
    private String majorWords;
    private String year;
    private String schoolWords;
    private String majorIdPublic;
    private String min;
    private String max;
    private String state;
    private String areaName;
    private String areaId;
    private String type;
    private String typeName;
    private String batchName;
    private String schoolName;

    /**
     * Leaves every field null until the setters fill it; a null field still parcels, since
     * Parcel.writeString and readString carry null through.
     */
    public QueryScoreInfo() {
    }

    /**
     * Reads the seventeen strings in exactly the order writeToParcel writes them. Because all
     * fields are strings, reading one out of turn raises no error and silently shifts every later
     * value into the wrong field.
     */
    public QueryScoreInfo(Parcel in) {
        areaName = in.readString();
        areaId = in.readString();
        year = in.readString();
        type = in.readString();
        typeName = in.readString();
        batch = in.readString();
        batchName = in.readString();
        schoolWords = in.readString();
        majorWords = in.readString();
        score = in.readString();
        rank = in.readString();
        schoolId = in.readString();
        schoolName = in.readString();
        min = in.readString();
        max = in.readString();
        state = in.readString();
        majorIdPublic = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field; the framework calls it to rebuild objects
     * from a Parcel and to allocate arrays of them.
     */
    public static final Creator<QueryScoreInfo> CREATOR = new Creator<QueryScoreInfo>() {
        @Override
        public QueryScoreInfo createFromParcel(Parcel in) {
            return new QueryScoreInfo(in);
        }

        @Override
        public QueryScoreInfo[] newArray(int size) {
            return new QueryScoreInfo[size];
        }
    };

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBatch() {
        return batch;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getMajorIdPublic() {
        return majorIdPublic;
    }

    public String getMajorWords() {
        return majorWords;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getRank() {
        return rank;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolWords() {
        return schoolWords;
    }

    public String getScore() {
        return score;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getYear() {
        return year;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setMajorIdPublic(String majorIdPublic) {
        this.majorIdPublic = majorIdPublic;
    }

    public void setMajorWords(String majorWords) {
        this.majorWords = majorWords;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolWords(String schoolWords) {
        this.schoolWords = schoolWords;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Writes all seventeen fields in the same order the Parcel constructor reads them, so a new
     * field must be added at the same position in both. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaName);
        dest.writeString(areaId);
        dest.writeString(year);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(batch);
        dest.writeString(batchName);
        dest.writeString(schoolWords);
        dest.writeString(majorWords);
        dest.writeString(score);
        dest.writeString(rank);
        dest.writeString(schoolId);
        dest.writeString(schoolName);
        dest.writeString(min);
        dest.writeString(max);
        dest.writeString(state);
        dest.writeString(majorIdPublic);
    }

    /**
     * Returning 0 tells the framework the parcel holds no file descriptors, which matches here
     * since every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
