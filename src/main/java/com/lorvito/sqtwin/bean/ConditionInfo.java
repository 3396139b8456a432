/*
 * Carries a set of search conditions between components through a Parcel and exposes each one
 * through a getter and a setter. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and that order differs from the declaration order because rank comes
 * after subject_range. Any new field must be added to both methods at the same position. Nullable
 * numbers use boxed Integer with writeValue and readValue so that a null survives the round trip.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 智能选组活动 条件筛选
 */

public class ConditionInfo implements Parcelable {
    private String gid;   //token
    private int subject;
    /**
     * score and rank are Integer rather than int, so the field left unfilled can really be null.
     * That null then survives parceling.
     */
    private Integer score; //如果score 和 rank 只填写一个，则将另一个置空
    private Integer rank;
    private int h_id;	//港澳台传1 内地传其他数
    private String i_id;
    /**
     * offset, size and year are primitives, so each reads as 0 when never set.
     */
    private int offset;
    private int size;
    private int year;
    private String major_id;
    private String subject_range;
    /**
     * major_type is boxed as well and may be null. select_type has no default and stays null until
     * it is set.
     */
    private Integer major_type;

    private String select_type;

    public ConditionInfo() {
    }

    /**
     * These reads mirror writeToParcel one for one. Reading rank straight after score, as the
     * declaration order suggests, would misread every later value.
     */
    protected ConditionInfo(Parcel in) {
        gid = in.readString();
        subject = in.readInt();
        score = (Integer) in.readValue(Integer.class.getClassLoader());
        h_id = in.readInt();
        i_id = in.readString();
        offset = in.readInt();
        size = in.readInt();
        year = in.readInt();
        major_id = in.readString();
        subject_range = in.readString();
        // rank is read here, after subject_range, because that is where writeToParcel puts it.
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        major_type = (Integer) in.readValue(Integer.class.getClassLoader());
        select_type = in.readString();
    }

    public static final Creator<ConditionInfo> CREATOR = new Creator<ConditionInfo>() {
        @Override
        public ConditionInfo createFromParcel(Parcel in) {
            return new ConditionInfo(in);
        }

        @Override
        public ConditionInfo[] newArray(int size) {
            return new ConditionInfo[size];
        }
    };

    public String getGid() {
        return gid;
    }

    public int getH_id() {
        return h_id;
    }

    public String getI_id() {
        return i_id;
    }

    public int getOffset() {
        return offset;
    }

    public String getMajor_id() {
        return major_id;
    }

    public Integer getMajor_type() {
        return major_type;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getScore() {
        return score;
    }

    public String getSelect_type() {
        return select_type;
    }

    public int getSize() {
        return size;
    }

    public int getSubject() {
        return subject;
    }

    public String getSubject_range() {
        return subject_range;
    }

    public int getYear() {
        return year;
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

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setMajor_type(Integer major_type) {
        this.major_type = major_type;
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

    public void setSelect_type(String select_type) {
        this.select_type = select_type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubject_range(String subject_range) {
        this.subject_range = subject_range;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeInt(subject);
        // writeValue records the value's type, including null. This lets readValue on the other
        // side restore either null or the Integer.
        dest.writeValue(score);
        dest.writeInt(h_id);
        dest.writeString(i_id);
        dest.writeInt(offset);
        dest.writeInt(size);
        dest.writeInt(year);
        dest.writeString(major_id);
        dest.writeString(subject_range);
        dest.writeValue(rank);
        dest.writeValue(major_type);
        dest.writeString(select_type);
    }
}
