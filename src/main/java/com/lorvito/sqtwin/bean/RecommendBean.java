/*
 * Wraps one list entry as ten fields: address and its id, subject type, score, an intended-school
 * entry with its id and position, rank, threeType and a grey flag. It is parcelled between Android
 * components. The Parcel constructor and writeToParcel move the fields in the same order; type
 * goes through writeValue/readValue so a null Integer survives the trip. getCondition turns adress
 * plus type into a short label, and toString prints all ten fields.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 志愿的封装对象 ---> 一个列表项
 */
public class RecommendBean implements Parcelable {
    /**
     * 位置
     */
    public String adress;
    private int adressid;
    /**
     * 0文科， 1理科, 2三加三
     */
    public Integer type;
    /**
     * 分数
     */
    public String score;
    /**
     * 一个意向的院校列表项
     */
    public String intenarealist;
    private String intenarealistId;
    private String intenarealistposition;
    /**
     * 排名
     */
    private String rank;

    /**
     * threeType is parcelled as an int right after rank, but getCondition ignores it and builds
     * its label from type alone.
     */
    private int threeType;
    /**
     * 数据是否灰色
     */
    private int isgrey;


    /**
     * Fills seven of the ten fields; rank stays null and threeType and isgrey stay 0 until their
     * setters run.
     */
    public RecommendBean(String adress, int adressid, Integer type, String score,
                         String intenarealist, String intenarealistId, String intenarealistposition) {
        this.adress = adress;
        this.adressid = adressid;
        this.type = type;
        this.score = score;
        this.intenarealist = intenarealist;
        this.intenarealistId = intenarealistId;
        this.intenarealistposition = intenarealistposition;
    }

    public RecommendBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. type comes back through readValue with
     * Integer's class loader, so a null type written by writeValue is restored as null rather than
     * 0.
     */
    protected RecommendBean(Parcel in) {
        adress = in.readString();
        adressid = in.readInt();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        score = in.readString();
        intenarealist = in.readString();
        intenarealistId = in.readString();
        intenarealistposition = in.readString();
        rank = in.readString();
        threeType = in.readInt();
        isgrey = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor and allocates arrays of nulls.
     */
    public static final Creator<RecommendBean> CREATOR = new Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel in) {
            return new RecommendBean(in);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };

    public String getAdress() {
        return adress;
    }

    public int getAdressid() {
        return adressid;
    }

    /**
     * Maps type to a label: 2 gives "3+3", 0 gives "文科", and any other value, including 1, gives
     * "理科". For example, adress "北京" with type 0 returns "北京 文科", and a null adress yields "null
     * 理科". type is unboxed for the comparison, so it must be non-null before this is called or a
     * NullPointerException is thrown.
     */
    public String getCondition() {
        String typeStr;
        if (type == 2) {
            typeStr = "3+3";
        } else if (type == 0) {
            typeStr = "文科";
        } else {
            typeStr = "理科";
        }
        return adress + " " + typeStr;
    }


    public String getIntenarealist() {
        return intenarealist;
    }

    public String getIntenarealistId() {
        return intenarealistId;
    }

    public String getIntenarealistposition() {
        return intenarealistposition;
    }

    public int getIsgrey() {
        return isgrey;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public int getThreeType() {
        return threeType;
    }

    public Integer getType() {
        return type;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setAdressid(int adressid) {
        this.adressid = adressid;
    }

    public void setIntenarealist(String intenarealist) {
        this.intenarealist = intenarealist;
    }

    public void setIntenarealistId(String intenarealistId) {
        this.intenarealistId = intenarealistId;
    }

    public void setIntenarealistposition(String intenarealistposition) {
        this.intenarealistposition = intenarealistposition;
    }

    public void setIsgrey(int isgrey) {
        this.isgrey = isgrey;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setThreeType(int threeType) {
        this.threeType = threeType;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "RecommendBean{" +
                "adress='" + adress + '\'' +
                ", adressid=" + adressid +
                ", type=" + type +
                ", score='" + score + '\'' +
                ", intenarealist='" + intenarealist + '\'' +
                ", intenarealistId='" + intenarealistId + '\'' +
                ", intenarealistposition='" + intenarealistposition + '\'' +
                ", rank='" + rank + '\'' +
                ", threeType=" + threeType +
                ", isgrey=" + isgrey +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields in the order the Parcel constructor reads them, so a new field must be
     * added at the same position in both. type uses writeValue so null stays distinguishable from
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adress);
        dest.writeInt(adressid);
        dest.writeValue(type);
        dest.writeString(score);
        dest.writeString(intenarealist);
        dest.writeString(intenarealistId);
        dest.writeString(intenarealistposition);
        dest.writeString(rank);
        dest.writeInt(threeType);
        dest.writeInt(isgrey);
    }
}
