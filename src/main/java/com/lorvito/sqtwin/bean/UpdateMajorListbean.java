/*
 * Holds school values (name, rank strings, flag strings, type), request values such as gid,
 * filter_id, batch, year and subjectRange, several counters, a risk grade and the chosen volunteer
 * entries, and moves them across Android component boundaries as a Parcelable. The getters and
 * setters only store and return fields. The Parcel constructor, reached through CREATOR, reads
 * back exactly what writeToParcel wrote, in the same order. Nullable values go through writeString
 * or writeValue/readValue. The int fields use writeInt, so they always come back as a number,
 * which is 0 if never set.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * is985, is211 and isFirstRate are kept as strings exactly as set; nothing here converts them into
 * booleans.
 */
public class UpdateMajorListbean implements Parcelable {
    private String SchoolName;
    private String rank;
    private String is985;
    private String is211;
    private String isFirstRate;
    private String rankName;
    private String schoolType;
    private boolean isZJ;
    private String gid;
    private Integer schoolId;
    private Integer year;
    /**
     * Unlike the boxed Integer of the same name in UpdateFiltrateBean, scoreStatus here is a
     * primitive int, so it defaults to 0 and can never be null.
     */
    private int scoreStatus;
    private Integer filter_id;
    private Integer admissionBatch;
    private String batchName;
    private String majorId;
    private Integer i_id;
    private String subjectRange;
    /**
     * This class keeps majorSort as a String, while UpdateFiltrateBean keeps a field of the same
     * name as an Integer. Nothing shown converts one into the other.
     */
    private String majorSort;
    /**
     * schoolNum, majorNum, mCurrentSchoolNum and risk_grade are primitive ints that default to 0
     * and travel through the parcel with writeInt/readInt.
     */
    private int schoolNum;
    private int majorNum;

    //    该学校下已选择的专业数量
    private int mCurrentSchoolNum;
//    风险等级
    private int risk_grade;

    /**
     * The list travels as a typed list of VolunteerDataBean entries; its position in the parcel
     * falls between mCurrentSchoolNum and risk_grade.
     */
    private List<VolunteerDataBean> VolunteerData;

    public UpdateMajorListbean() {
    }



    public void setZJ(boolean ZJ) {
        isZJ = ZJ;
    }

    public Integer getAdmissionBatch() {
        return admissionBatch;
    }

    public String getBatchName() {
        return batchName;
    }

    public Integer getFilter_id() {
        return filter_id;
    }

    public String getGid() {
        return gid;
    }

    public Integer getI_id() {
        return i_id;
    }

    public String getIs211() {
        return is211;
    }

    public String getIs985() {
        return is985;
    }

    public String getIsFirstRate() {
        return isFirstRate;
    }

    public String getMajorId() {
        return majorId;
    }

    public int getMajorNum() {
        return majorNum;
    }

    public String getMajorSort() {
        return majorSort;
    }

    public String getRank() {
        return rank;
    }

    public String getRankName() {
        return rankName;
    }

    public int getRisk_grade() {
        return risk_grade;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public int getSchoolNum() {
        return schoolNum;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public String getSubjectRange() {
        return subjectRange;
    }

    public List<VolunteerDataBean> getVolunteerData() {
        return VolunteerData;
    }

    public Integer getYear() {
        return year;
    }

    public boolean isZJ() {
        return isZJ;
    }

    public void setAdmissionBatch(Integer admissionBatch) {
        this.admissionBatch = admissionBatch;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setFilter_id(Integer filter_id) {
        this.filter_id = filter_id;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setI_id(Integer i_id) {
        this.i_id = i_id;
    }

    public void setIs211(String is211) {
        this.is211 = is211;
    }

    public void setIs985(String is985) {
        this.is985 = is985;
    }

    public void setIsFirstRate(String isFirstReat) {
        this.isFirstRate = isFirstReat;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setMajorNum(int majorNum) {
        this.majorNum = majorNum;
    }

    public void setMajorSort(String majorSort) {
        this.majorSort = majorSort;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRisk_grade(int risk_grade) {
        this.risk_grade = risk_grade;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setSchoolNum(int schoolNum) {
        this.schoolNum = schoolNum;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setScoreStatus(int scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public void setSubjectRange(String subjectRange) {
        this.subjectRange = subjectRange;
    }

    /**
     * Stores the given list reference itself, so edits the caller makes afterwards are visible
     * through getVolunteerData.
     */
    public void setVolunteerData(List<VolunteerDataBean> volunteerData) {
        VolunteerData = volunteerData;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public int getmCurrentSchoolNum() {
        return mCurrentSchoolNum;
    }

    public void setmCurrentSchoolNum(int mCurrentSchoolNum) {
        this.mCurrentSchoolNum = mCurrentSchoolNum;
    }

    /**
     * Required by Parcelable: Android uses createFromParcel to rebuild an instance and newArray to
     * allocate arrays of this type.
     */
    public static final Parcelable.Creator<UpdateMajorListbean> CREATOR = new Creator<UpdateMajorListbean>() {
        @Override
        public UpdateMajorListbean createFromParcel(Parcel in) {
            return new UpdateMajorListbean(in);
        }

        @Override
        public UpdateMajorListbean[] newArray(int size) {
            return new UpdateMajorListbean[size];
        }
    };

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Any mismatch in order or
     * type misaligns every later read.
     */
    protected UpdateMajorListbean(Parcel in) {
        SchoolName = in.readString();
        rank = in.readString();
        is985 = in.readString();
        is211 = in.readString();
        isFirstRate = in.readString();
        rankName = in.readString();
        schoolType = in.readString();
        isZJ = in.readByte() != 0;
        gid = in.readString();
        schoolId = (Integer) in.readValue(Integer.class.getClassLoader());
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        // readInt pairs with writeInt for this primitive field. Pairing readValue with writeInt
        // for the same field would misalign the stream, because writeValue adds a type tag.
        scoreStatus = in.readInt();
        filter_id = (Integer) in.readValue(Integer.class.getClassLoader());
        admissionBatch = (Integer) in.readValue(Integer.class.getClassLoader());
        batchName = in.readString();
        majorId = in.readString();
        i_id = (Integer) in.readValue(Integer.class.getClassLoader());
        subjectRange = in.readString();
        majorSort = in.readString();
        schoolNum = in.readInt();
        majorNum = in.readInt();
        mCurrentSchoolNum = in.readInt();
        // Rebuilds each element with VolunteerDataBean.CREATOR, and a list written as null comes
        // back as null. The list sits before risk_grade in the stream, so risk_grade has to stay
        // the last read.
        VolunteerData = in.createTypedArrayList(VolunteerDataBean.CREATOR);
        risk_grade = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SchoolName);
        dest.writeString(rank);
        dest.writeString(is985);
        dest.writeString(is211);
        dest.writeString(isFirstRate);
        dest.writeString(rankName);
        dest.writeString(schoolType);
        dest.writeByte((byte) (isZJ ? 1 : 0));
        dest.writeString(gid);
        dest.writeValue(schoolId);
        dest.writeValue(year);
        dest.writeInt(scoreStatus);
        dest.writeValue(filter_id);
        dest.writeValue(admissionBatch);
        dest.writeString(batchName);
        dest.writeString(majorId);
        dest.writeValue(i_id);
        dest.writeString(subjectRange);
        dest.writeString(majorSort);
        dest.writeInt(schoolNum);
        dest.writeInt(majorNum);
        dest.writeInt(mCurrentSchoolNum);
        dest.writeTypedList(VolunteerData);
        // Written after the typed list, matching the constructor, which reads risk_grade last.
        dest.writeInt(risk_grade);
    }
}
