/*
 * Carries the same college listing values as ToCollegesDetailInfo plus two more Strings, searchId
 * and major_list_id, and passes them through an Android Parcel. writeToParcel appends the two
 * extra fields after SchoolId, and the Parcel constructor reads them back from that same position,
 * so the two methods must change together. No equals, hashCode or toString is declared, so
 * instances compare by identity and print in Object's default form.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToCollegesDetailInfo1 implements Parcelable {

    public ToCollegesDetailInfo1() {
    }


    /**
     * Takes every field, with searchId and major_list_id as the last two arguments. The
     * no-argument constructor leaves all Strings null and IsCollect at 0.
     */
    public ToCollegesDetailInfo1(String imgUrl, String schoolName, String addressCity, String is211, String is985, String is11, int isCollect, String schoolId, String searchId, String major_list_id) {
        ImgUrl = imgUrl;
        SchoolName = schoolName;
        AddressCity = addressCity;
        Is211 = is211;
        Is985 = is985;
        Is11 = is11;
        IsCollect = isCollect;
        SchoolId = schoolId;
        this.searchId = searchId;
        this.major_list_id = major_list_id;
    }

    private String ImgUrl;
    private String SchoolName;
    private String AddressCity;
    private String Is211;
    private String Is985;
    private String Is11;
    private int IsCollect;
    private String SchoolId;
    private String searchId;
    private String major_list_id;

    /**
     * Reads ten values in writeToParcel's order. IsCollect is the only int and comes seventh, and
     * the two extra Strings come last.
     */
    protected ToCollegesDetailInfo1(Parcel in) {
        ImgUrl = in.readString();
        SchoolName = in.readString();
        AddressCity = in.readString();
        Is211 = in.readString();
        Is985 = in.readString();
        Is11 = in.readString();
        IsCollect = in.readInt();
        SchoolId = in.readString();
        searchId = in.readString();
        major_list_id = in.readString();
    }

    /**
     * Must stay public, static and called CREATOR so the platform can find it. This class has no
     * static getter for it.
     */
    public static final Creator<ToCollegesDetailInfo1> CREATOR = new Creator<ToCollegesDetailInfo1>() {
        @Override
        public ToCollegesDetailInfo1 createFromParcel(Parcel in) {
            return new ToCollegesDetailInfo1(in);
        }

        @Override
        public ToCollegesDetailInfo1[] newArray(int size) {
            return new ToCollegesDetailInfo1[size];
        }
    };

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

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getMajor_list_id() {
        return major_list_id;
    }

    public void setMajor_list_id(String major_list_id) {
        this.major_list_id = major_list_id;
    }

    /**
     * Returning 0 means the parcel content holds no file descriptors.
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
        dest.writeString(searchId);
        dest.writeString(major_list_id);
    }


}
