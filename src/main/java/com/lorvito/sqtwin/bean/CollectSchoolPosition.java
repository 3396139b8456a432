/*
 * Carries three values through a Parcel: a list position, the school id at that position, and an
 * Integer collect tag. writeToParcel and the Parcel constructor handle the fields in the same
 * order, Position, SchoolId, CollectTag, and both sides must keep that order.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于接收获得的点击各学校是否收藏的信号
 */
//Integer 类型的收藏的业务 new CollectSchoolPosition(Position,SchoolId,CollectTag)
    //Boolean型的请用另一个Bean
public class CollectSchoolPosition implements Parcelable {
    private int Position;
    private String SchoolId;
    /**
     * CollectTag is a boxed Integer and may be null. For that reason it is written with writeValue
     * and read with readValue, which record the value's type and carry null, instead of writeInt
     * and readInt.
     */
    private Integer  CollectTag;


    public CollectSchoolPosition() {
    }

    public CollectSchoolPosition(int position, String schoolId, Integer collectTag) {
        Position = position;
        SchoolId = schoolId;
        CollectTag = collectTag;
    }

    protected CollectSchoolPosition(Parcel in) {
        Position = in.readInt();
        SchoolId = in.readString();
        // readValue returns Object, which is why a cast is needed. It yields null when null was
        // written.
        CollectTag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CollectSchoolPosition> CREATOR = new Creator<CollectSchoolPosition>() {
        @Override
        public CollectSchoolPosition createFromParcel(Parcel in) {
            return new CollectSchoolPosition(in);
        }

        @Override
        public CollectSchoolPosition[] newArray(int size) {
            return new CollectSchoolPosition[size];
        }
    };

    public Integer getCollectTag() {
        return CollectTag;
    }

    public int getPosition() {
        return Position;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setCollectTag(Integer collectTag) {
        CollectTag = collectTag;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Position);
        dest.writeString(SchoolId);
        dest.writeValue(CollectTag);
    }
}
