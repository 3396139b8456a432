/*
 * Holds one major choice as a Parcelable: its batch, school and major details plus a nested
 * MajorUrlBean of detail-page parameters. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and the nested bean is written and read through its own matching pair
 * of methods. Equality and hashing use majorId alone, so collections and list removals treat two
 * beans with the same majorId as the same entry.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 浏览时期,添加期望时需要的bean
 */

public class AddMajorIntentionBean implements Parcelable {

    /**
     * 批次
     */
    private Integer batchId;
    private String batchName;

    /**
     * 学校
     */
    private Integer schoolId;
    private String schoolType;//学校类型
    private String schoolName;//学校名字

    /**
     * 专业
     */
    private String majorId;
    private String majorName;

    private int isRead;//是否被查看

    //跳到指定专业详情需要传的一些指标
    private MajorUrlBean majorUrl;


    private String score_status;
    private int NumPostion;

    //是否被删除或者增加
    private boolean isDeleteOrAdd;

    public AddMajorIntentionBean(){}

    /**
     * Parcel rebuilds instances through this static CREATOR field, which the Parcelable contract
     * requires.
     */
    public static final Creator<AddMajorIntentionBean> CREATOR = new Creator<AddMajorIntentionBean>() {
        @Override
        public AddMajorIntentionBean createFromParcel(Parcel in) {
            return new AddMajorIntentionBean(in);
        }

        @Override
        public AddMajorIntentionBean[] newArray(int size) {
            return new AddMajorIntentionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer ids because it records a type tag and can carry null,
        // which writeInt cannot.
        dest.writeValue(batchId);
        dest.writeString(batchName);
        dest.writeValue(schoolId);
        dest.writeString(schoolType);
        dest.writeString(schoolName);
        dest.writeString(majorId);
        dest.writeString(majorName);
        dest.writeInt(isRead);
        // majorUrl may be null; it is then read back as null.
        dest.writeParcelable(majorUrl, flags);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isDeleteOrAdd ? 1 : 0));
        // These last two fields come after the flag, and the constructor must read them in exactly
        // this position, or every later value shifts.
        dest.writeString(score_status);
        dest.writeInt(NumPostion);
    }

    protected AddMajorIntentionBean(Parcel in) {
        // readValue returns Object, hence the Integer cast; a null that was written comes back as
        // null.
        batchId = (Integer) in.readValue(Integer.class.getClassLoader());
        batchName = in.readString();
        schoolId = (Integer) in.readValue(Integer.class.getClassLoader());
        schoolType = in.readString();
        schoolName = in.readString();
        majorId = in.readString();
        majorName = in.readString();
        isRead = in.readInt();
        // MajorUrlBean's class loader lets Parcel find that class's CREATOR.
        majorUrl = in.readParcelable(MajorUrlBean.class.getClassLoader());
        isDeleteOrAdd = in.readByte() != 0;
        score_status = in.readString();
        NumPostion = in.readInt();
    }

    public Integer getBatchId() {
        return batchId;
    }

    public void setBatchId(Integer batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public boolean isDeleteOrAdd() {
        return isDeleteOrAdd;
    }

    public void setDeleteOrAdd(boolean deleteOrAdd) {
        isDeleteOrAdd = deleteOrAdd;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public MajorUrlBean getMajorUrl() {
        return majorUrl;
    }

    public void setMajorUrl(MajorUrlBean majorUrl) {
        this.majorUrl = majorUrl;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public int getNumPostion() {
        return NumPostion;
    }

    public void setNumPostion(int numPostion) {
        NumPostion = numPostion;
    }

    /**
     * Nested Parcelable of seven strings that identify one major's detail view; any of them may be
     * null.
     */
    public static class MajorUrlBean implements Parcelable{

        private String schoolId;// 学校ID
        private String majorIdPublic;// 公共专业ID
        private String type;
        private String year;// 年份
        private String searchId;
        private String id;// 专业ID
        private String fieldOfDegree;// 专业学位类型

        public MajorUrlBean(){}

        public static final Creator<MajorUrlBean> CREATOR = new Creator<MajorUrlBean>() {
            @Override
            public MajorUrlBean createFromParcel(Parcel in) {
                return new MajorUrlBean(in);
            }

            @Override
            public MajorUrlBean[] newArray(int size) {
                return new MajorUrlBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        //写出的顺序与读取的顺序一致
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(schoolId);
            dest.writeString(majorIdPublic);
            dest.writeString(type);
            dest.writeString(year);
            dest.writeString(searchId);
            dest.writeString(id);
            dest.writeString(fieldOfDegree);
        }

        protected MajorUrlBean(Parcel in) {
            schoolId = in.readString();
            majorIdPublic = in.readString();
            type = in.readString();
            year = in.readString();
            searchId = in.readString();
            id = in.readString();
            fieldOfDegree = in.readString();
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getMajorIdPublic() {
            return majorIdPublic;
        }

        public void setMajorIdPublic(String majorIdPublic) {
            this.majorIdPublic = majorIdPublic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accessors for fieldOfDegree.
         */
        public String getFod() {
            return fieldOfDegree;
        }

        public void setFod(String fod) {
            this.fieldOfDegree = fod;
        }

    }

    /**
     * 按 majorId 判断是否相等
     */
    @Override
    public boolean equals(Object o) {
        // Only majorId decides equality; batch, school and all other fields are ignored. Example:
        // two beans with majorId "m1" from different schools compare equal. majorId must be
        // non-null on this object, while a null on the other object just gives false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddMajorIntentionBean that = (AddMajorIntentionBean) o;

        return majorId.equals(that.majorId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single key that equals compares; majorId must be set before the bean is
        // put into a hashed collection.
        return majorId.hashCode();
    }
}
