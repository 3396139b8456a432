/*
 * Carries one college's listing values (image URL, name, city, the Is211, Is985 and Is11 strings,
 * an int IsCollect and SchoolId) and lets Android write them into a Parcel and rebuild them from
 * one. writeToParcel and the Parcel constructor must handle the eight fields in the same order,
 * and the platform reaches that constructor through CREATOR. equals and hashCode use seven fields
 * and leave out Is11, so two objects that differ only in Is11 count as equal and hash alike.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToCollegesDetailInfo implements Parcelable {

    public ToCollegesDetailInfo() {
    }

    /**
     * Fills all eight fields at once. The no-argument constructor instead leaves every String null
     * and IsCollect at 0, and equals and hashCode need their Strings to be non-null.
     */
    public ToCollegesDetailInfo(String imgUrl, String schoolName, String addressCity, String is211, String is985, String is11, int isCollect, String schoolId) {
        ImgUrl = imgUrl;
        SchoolName = schoolName;
        AddressCity = addressCity;
        Is211 = is211;
        Is985 = is985;
        Is11 = is11;
        IsCollect = isCollect;
        SchoolId = schoolId;
    }

    private String ImgUrl;
    private String SchoolName;
    private String AddressCity;
    private String Is211;
    private String Is985;
    private String Is11;
    private int IsCollect;
    private String SchoolId;

    /**
     * Reads six Strings, then the IsCollect int, then SchoolId, which is exactly the order
     * writeToParcel writes them; if one side changes order alone, every later value lands in the
     * wrong field.
     */
    protected ToCollegesDetailInfo(Parcel in) {
        ImgUrl = in.readString();
        SchoolName = in.readString();
        AddressCity = in.readString();
        Is211 = in.readString();
        Is985 = in.readString();
        Is11 = in.readString();
        IsCollect = in.readInt();
        SchoolId = in.readString();
    }

    /**
     * The platform finds this field by name when unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Creator<ToCollegesDetailInfo> CREATOR = new Creator<ToCollegesDetailInfo>() {
        @Override
        public ToCollegesDetailInfo createFromParcel(Parcel in) {
            return new ToCollegesDetailInfo(in);
        }

        @Override
        public ToCollegesDetailInfo[] newArray(int size) {
            return new ToCollegesDetailInfo[size];
        }
    };

    public static Creator<ToCollegesDetailInfo> getCREATOR() {
        return CREATOR;
    }

    public String getAddressCity() {
        return AddressCity;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getIs11() {
        return Is11;
    }

    public String getIs211() {
        return Is211;
    }

    public String getIs985() {
        return Is985;
    }

    public int getIsCollect() {
        return IsCollect;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setAddressCity(String addressCity) {
        AddressCity = addressCity;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setIs11(String is11) {
        Is11 = is11;
    }

    public void setIs211(String is211) {
        Is211 = is211;
    }

    public void setIs985(String is985) {
        Is985 = is985;
    }

    public void setIsCollect(int isCollect) {
        IsCollect = isCollect;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    /**
     * Returning 0 declares that the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ImgUrl);
        dest.writeString(SchoolName);
        dest.writeString(AddressCity);
        dest.writeString(Is211);
        dest.writeString(Is985);
        dest.writeString(Is11);
        dest.writeInt(IsCollect);
        dest.writeString(SchoolId);
    }

    /**
     * Prints every field except Is11; a null field shows as the text null.
     */
    @Override
    public String
    toString() {
        return "ToCollegesDetailInfo{" +
                "ImgUrl='" + ImgUrl + '\'' +
                ", SchoolName='" + SchoolName + '\'' +
                ", AddressCity='" + AddressCity + '\'' +
                ", Is211='" + Is211 + '\'' +
                ", Is985='" + Is985 + '\'' +
                ", IsCollect=" + IsCollect +
                ", SchoolId='" + SchoolId + '\'' +
                '}';
    }

    /**
     * Uses the 31-multiplier chain over the same seven fields that equals compares, with int
     * overflow simply wrapping. For example, if every String hashes to 0 and IsCollect is 2, the
     * result stays 0 until IsCollect adds 2, and the SchoolId step gives 31*2 + 0 = 62. A null
     * field other than Is11 throws NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = ImgUrl.hashCode();
        result = 31 * result + SchoolName.hashCode();
        result = 31 * result + AddressCity.hashCode();
        result = 31 * result + Is211.hashCode();
        result = 31 * result + Is985.hashCode();
        result = 31 * result + IsCollect;
        result = 31 * result + SchoolId.hashCode();
        return result;
    }

    /**
     * Requires the exact same runtime class. It compares IsCollect first and then the Strings by
     * calling equals on this object's values, so a null field on this side throws, while a null
     * only on the other side returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ToCollegesDetailInfo that = (ToCollegesDetailInfo) o;

        if (IsCollect != that.IsCollect) return false;
        if (!ImgUrl.equals(that.ImgUrl)) return false;
        if (!SchoolName.equals(that.SchoolName)) return false;
        if (!AddressCity.equals(that.AddressCity)) return false;
        if (!Is211.equals(that.Is211)) return false;
        if (!Is985.equals(that.Is985)) return false;
        return SchoolId.equals(that.SchoolId);
    }
}
