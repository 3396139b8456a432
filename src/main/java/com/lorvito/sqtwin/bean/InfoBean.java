/*
 * Carries a major's report details between screens: top-level names and a flag, plus a nested
 * MajorInfoBean with degree, term, code, instruction and course text. Each class writes its fields
 * to a Parcel in a fixed order and reads them back in that same order in its Parcel constructor,
 * which CREATOR calls on rebuild. The outer writeToParcel hands majorInfo to writeParcelable, so
 * the nested bean is rebuilt through its own CREATOR.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable: the report screens hand it to ReportIntroduceActivity as the "data" extra.
 */
public class InfoBean implements Parcelable {

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
        @Override
        public InfoBean createFromParcel(Parcel in) {
            return new InfoBean(in);
        }

        @Override
        public InfoBean[] newArray(int size) {
            return new InfoBean[size];
        }
    };

    private String majorName;
    private String majorType;
    private String schoolName;
    private String subjectName;
    /**
     * Set only by the Parcel constructor; there is no setter, so a bean from the no-arg
     * constructor keeps false here, and schoolName and subjectName stay null.
     */
    private boolean specialMajor;
    private MajorInfoBean majorInfo;

    public InfoBean() {
    }

    /**
     * Reads must match writeToParcel exactly in order and type; swapping two reads shifts every
     * later field.
     */
    protected InfoBean(Parcel in) {
        majorName = in.readString();
        majorType = in.readString();
        schoolName = in.readString();
        subjectName = in.readString();
        // A boolean travels as one byte; any nonzero byte reads back as true.
        specialMajor = in.readByte() != 0;
        // MajorInfoBean's class loader lets the parcel resolve the nested CREATOR; a majorInfo
        // written as null reads back as null.
        majorInfo = in.readParcelable(MajorInfoBean.class.getClassLoader());
    }

    public MajorInfoBean getMajorInfo() {
        return majorInfo;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getMajorType() {
        return majorType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isSpecialMajor() {
        return specialMajor;
    }

    /**
     * Setters cover only majorInfo, majorName and majorType, so a bean filled by hand can't set
     * the school, subject or flag.
     */
    public void setMajorInfo(MajorInfoBean majorInfo) {
        this.majorInfo = majorInfo;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(majorName);
        dest.writeString(majorType);
        dest.writeString(schoolName);
        dest.writeString(subjectName);
        // Mirrors readByte in the Parcel constructor: true becomes 1, false becomes 0.
        dest.writeByte((byte) (specialMajor ? 1 : 0));
        // Writes the class name, then the nested fields, so the reader can find MajorInfoBean's
        // CREATOR; flags pass through unchanged.
        dest.writeParcelable(majorInfo, flags);
    }

    public static class MajorInfoBean implements Parcelable {

        /**
         * Needed on its own because the outer bean's readParcelable rebuilds this type through
         * this CREATOR.
         */
        public static final Creator<MajorInfoBean> CREATOR = new Creator<MajorInfoBean>() {
            @Override
            public MajorInfoBean createFromParcel(Parcel in) {
                return new MajorInfoBean(in);
            }

            @Override
            public MajorInfoBean[] newArray(int size) {
                return new MajorInfoBean[size];
            }
        };

        private String majorDegree;
        private String majorTerm;
        private String majorCode;
        private String majorInstruction;
        private String majorCourses;

        public MajorInfoBean() {
        }

        /**
         * Reads five strings in the order writeToParcel writes them: degree, term, code,
         * instruction, courses.
         */
        protected MajorInfoBean(Parcel in) {
            majorDegree = in.readString();
            majorTerm = in.readString();
            majorCode = in.readString();
            majorInstruction = in.readString();
            majorCourses = in.readString();
        }

        public String getMajorCode() {
            return majorCode;
        }

        public String getMajorCourses() {
            return majorCourses;
        }

        public String getMajorDegree() {
            return majorDegree;
        }

        public String getMajorInstruction() {
            return majorInstruction;
        }

        public String getMajorTerm() {
            return majorTerm;
        }

        public void setMajorCode(String majorCode) {
            this.majorCode = majorCode;
        }

        public void setMajorCourses(String majorCourses) {
            this.majorCourses = majorCourses;
        }

        public void setMajorDegree(String majorDegree) {
            this.majorDegree = majorDegree;
        }

        public void setMajorInstruction(String majorInstruction) {
            this.majorInstruction = majorInstruction;
        }

        public void setMajorTerm(String majorTerm) {
            this.majorTerm = majorTerm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor; a new field must be added at
            // the same position in both places.
            dest.writeString(majorDegree);
            dest.writeString(majorTerm);
            dest.writeString(majorCode);
            dest.writeString(majorInstruction);
            dest.writeString(majorCourses);
        }
    }
}
