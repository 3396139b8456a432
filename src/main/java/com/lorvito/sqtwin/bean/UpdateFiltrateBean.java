/*
 * Carries list filter and paging values (gid, filter id, batch, year, several sort codes, offset
 * and size) together with the chosen volunteer entries, and passes them between Android components
 * as a Parcelable. Callers fill it through the setters. writeToParcel then writes every field in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Boxed Integer fields go through writeValue/readValue so that a null survives the
 * round trip, while the boolean flag is packed into one byte. The nested VolunteerData list is
 * written and read by VolunteerDataBean's own parcel code.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Most numeric fields are boxed Integer, so an unset value (null) can be told apart from 0. After
 * the no-argument constructor every field is null, except isZJ, which starts false.
 */
public class UpdateFiltrateBean  implements Parcelable {

    //全部 高位：0， 中位：1， 低位：2
    private String schoolCollSort;
    // user对应的 gid
    private String gid;
    private Integer filter_id;
    private String batchName;
    // 普通批次 P ,军校A,校企G,特殊D
    private String schoolType;
    //这个值判断对应的列表是填报志愿页面的列表还是智能填报的列表
    private boolean isZJ;

    /**
     * Stored and parcelled exactly as given; nothing in this class checks that offset or size is
     * non-negative or within any range.
     */
    private Integer offset;
    private Integer size;

    private Integer year;
    //1:原来或   2:中外合办    3:中外合办非二级学院
    private Integer sortMark;
    private Integer scoreStatus;
    // 学校排名：0全部，1：升序 2：降序
    private Integer schoolSort;
    //专业排名：0全部，1：升序 2：降序
    private Integer majorSort;
    //升学率：0全部，1：升序 2：降序
    private Integer rateSort;
    //薪资排名：0全部，1：升序 2：降序
    private Integer salarySort;

    private Integer i_id;
    private String majorId;
    private Integer admissionBatch;
    private String showType;
    private String subjectRange;


    //填充到志愿数据
    private List<VolunteerDataBean> VolunteerData;

    public UpdateFiltrateBean() {
    }

    /**
     * Rebuilds an instance from a Parcel. A Parcel carries no field names, so each read must match
     * the type and position of the corresponding write in writeToParcel. Swapping two reads, or
     * adding a field on only one side, shifts every later value and can throw or yield wrong data.
     */
    protected UpdateFiltrateBean(Parcel in) {
        schoolCollSort = in.readString();
        gid = in.readString();
        // readValue returns null where writeValue stored null, so unset filters stay null here
        // instead of turning into 0.
        filter_id = (Integer)in.readValue(Integer.class.getClassLoader());
        batchName = in.readString();
        schoolType = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isZJ = in.readByte()!=0;
        offset = (Integer)in.readValue(Integer.class.getClassLoader());
        size = (Integer)in.readValue(Integer.class.getClassLoader());
        year = (Integer)in.readValue(Integer.class.getClassLoader());
        sortMark = (Integer)in.readValue(Integer.class.getClassLoader());
        scoreStatus = (Integer)in.readValue(Integer.class.getClassLoader());
        schoolSort = (Integer)in.readValue(Integer.class.getClassLoader());
        majorSort = (Integer)in.readValue(Integer.class.getClassLoader());
        rateSort = (Integer)in.readValue(Integer.class.getClassLoader());
        salarySort = (Integer)in.readValue(Integer.class.getClassLoader());
        i_id = (Integer) in.readValue(Integer.class.getClassLoader());
        majorId = in.readString();
        admissionBatch = (Integer) in.readValue(Integer.class.getClassLoader());
        showType = in.readString();
        subjectRange = in.readString();
        // Rebuilds each element through VolunteerDataBean.CREATOR. A list that was null when
        // written comes back as null rather than as an empty list.
        VolunteerData = in.createTypedArrayList(VolunteerDataBean.CREATOR);
    }

    /**
     * Only the field changes here; the value reaches other components once writeToParcel packs it
     * as a single byte.
     */
    public void setZJ(boolean ZJ) {
        isZJ = ZJ;
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance, and newArray
     * to allocate arrays when reading typed arrays.
     */
    public static final Creator<UpdateFiltrateBean> CREATOR = new Creator<UpdateFiltrateBean>() {
        @Override
        public UpdateFiltrateBean createFromParcel(Parcel in) {
            return new UpdateFiltrateBean(in);
        }

        @Override
        public UpdateFiltrateBean[] newArray(int size) {
            return new UpdateFiltrateBean[size];
        }
    };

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

    public boolean isZJ() {
        return isZJ;
    }

    public Integer getI_id() {
        return i_id;
    }

    public String getMajorId() {
        return majorId;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getMajorSort() {
        return majorSort;
    }

    public Integer getRateSort() {
        return rateSort;
    }

    public Integer getSalarySort() {
        return salarySort;
    }

    public String getSchoolCollSort() {
        return schoolCollSort;
    }

    public Integer getSchoolSort() {
        return schoolSort;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public Integer getScoreStatus() {
        return scoreStatus;
    }

    public String getShowType() {
        return showType;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getSortMark() {
        return sortMark;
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

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setMajorSort(Integer majorSort) {
        this.majorSort = majorSort;
    }

    public void setRateSort(Integer rateSort) {
        this.rateSort = rateSort;
    }

    public void setSalarySort(Integer salarySort) {
        this.salarySort = salarySort;
    }

    public void setSchoolCollSort(String schoolCollSort) {
        this.schoolCollSort = schoolCollSort;
    }

    public void setSchoolSort(Integer schoolSort) {
        this.schoolSort = schoolSort;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setScoreStatus(Integer scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setSortMark(Integer sortMark) {
        this.sortMark = sortMark;
    }

    public void setSubjectRange(String subjectRange) {
        this.subjectRange = subjectRange;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list also show
     * through getVolunteerData.
     */
    public void setVolunteerData(List<VolunteerDataBean> volunteerData) {
        VolunteerData = volunteerData;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Zero means no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schoolCollSort);
        dest.writeString(gid);
        // writeValue stores a type tag before the number, so it takes more room than writeInt but
        // can carry null.
        dest.writeValue(filter_id);
        dest.writeString(batchName);
        dest.writeString(schoolType);
        dest.writeByte((byte) (isZJ ? 1 : 0));
        dest.writeValue(offset);
        dest.writeValue(size);
        dest.writeValue(year);
        dest.writeValue(sortMark);
        dest.writeValue(scoreStatus);
        dest.writeValue(schoolSort);
        dest.writeValue(majorSort);
        dest.writeValue(rateSort);
        dest.writeValue(salarySort);
        dest.writeValue(i_id);
        dest.writeString(majorId);
        dest.writeValue(admissionBatch);
        dest.writeString(showType);
        dest.writeString(subjectRange);
        // Each element writes itself through VolunteerDataBean.writeToParcel. This call pairs with
        // createTypedArrayList on the read side.
        dest.writeTypedList(VolunteerData);
    }
}
