/*
 * Mirrors a response with an int status, a msg string and a list of DataBean entries, where each
 * DataBean holds schoolName, province, year, subject and several score strings plus a nested list
 * of SchoolScoreBean rows. Both nested types implement Parcelable: each writes its String fields
 * in a fixed order and reads them back in that same order through a protected Parcel constructor
 * called by its CREATOR. DataBean writes its row list with writeTypedList and rebuilds it with
 * createTypedArrayList using SchoolScoreBean.CREATOR, so a parcelled DataBean carries its rows
 * with it.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer class is not Parcelable, so only its DataBean entries can go into a parcel, not status
 * and msg.
 */
public class SchoolScoreData {
    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * DataBean's only constructor takes a Parcel and is protected, so code that is neither in this
     * package nor a subclass obtains instances through CREATOR.createFromParcel.
     */
    public static class DataBean implements Parcelable {
        private String batchName;
        private String schoolName;
        private String province;
        private String year;
        private String subject;
        private String minScore;
        private String maxScore;
        private String avgScore;
        private String provinceScore;
        private String minDvalue;
        private String minScoreRank;
        private List<SchoolScoreBean> data;

        /**
         * Reads twelve values in exactly the order writeToParcel writes them: eleven Strings from
         * batchName through minScoreRank, then the typed list. Inserting a field in one method but
         * not at the same spot in the other shifts every later read.
         */
        protected DataBean(Parcel in) {
            batchName = in.readString();
            schoolName = in.readString();
            province = in.readString();
            year = in.readString();
            subject = in.readString();
            minScore = in.readString();
            maxScore = in.readString();
            avgScore = in.readString();
            provinceScore = in.readString();
            minDvalue = in.readString();
            minScoreRank = in.readString();
            // createTypedArrayList builds a new ArrayList through SchoolScoreBean.CREATOR, or
            // returns null when writeTypedList was given null, so a null data list stays null
            // across the parcel.
            data = in.createTypedArrayList(SchoolScoreBean.CREATOR);
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild a DataBean;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getAvgScore() {
            return avgScore;
        }

        public String getBatchName() {
            return batchName;
        }

        public List<SchoolScoreBean> getData() {
            return data;
        }

        public String getMaxScore() {
            return maxScore;
        }

        public String getMinDvalue() {
            return minDvalue;
        }

        public String getMinScore() {
            return minScore;
        }

        public String getMinScoreRank() {
            return minScoreRank;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceScore() {
            return provinceScore;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSubject() {
            return subject;
        }

        public String getYear() {
            return year;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public void setData(List<SchoolScoreBean> data) {
            this.data = data;
        }

        public void setMaxScore(String maxScore) {
            this.maxScore = maxScore;
        }

        public void setMinDvalue(String minDvalue) {
            this.minDvalue = minDvalue;
        }

        public void setMinScore(String minScore) {
            this.minScore = minScore;
        }

        public void setMinScoreRank(String minScoreRank) {
            this.minScoreRank = minScoreRank;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceScore(String provinceScore) {
            this.provinceScore = provinceScore;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Returns 0, meaning the parcelled content has no file descriptors; every field is a
         * String or a list of Parcelable rows.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(batchName);
            dest.writeString(schoolName);
            dest.writeString(province);
            dest.writeString(year);
            dest.writeString(subject);
            dest.writeString(minScore);
            dest.writeString(maxScore);
            dest.writeString(avgScore);
            dest.writeString(provinceScore);
            dest.writeString(minDvalue);
            dest.writeString(minScoreRank);
            // writeTypedList writes the list size and then each SchoolScoreBean through its own
            // writeToParcel; it must stay last to match the read order in the constructor.
            dest.writeTypedList(data);
        }

        /**
         * SchoolScoreBean is one row of DataBean.data; all nine fields are Strings, so any numeric
         * use of values such as minScore, recruitNum or year needs parsing by the caller, and a
         * null written before parcelling reads back as null.
         */
        public static class SchoolScoreBean implements Parcelable {
            private String batchName;
            private String year;
            private String minScore;
            private String maxScore;
            private String avgScore;
            private String provinceScore;
            private String minDvalue;
            private String minScoreNum;
            private String recruitNum;

            /**
             * Reads nine Strings in the write order, batchName through recruitNum; writeToParcel
             * must keep the same sequence.
             */
            protected SchoolScoreBean(Parcel in) {
                batchName = in.readString();
                year = in.readString();
                minScore = in.readString();
                maxScore = in.readString();
                avgScore = in.readString();
                provinceScore = in.readString();
                minDvalue = in.readString();
                minScoreNum = in.readString();
                recruitNum = in.readString();
            }

            public static final Creator<SchoolScoreBean> CREATOR = new Creator<SchoolScoreBean>() {
                @Override
                public SchoolScoreBean createFromParcel(Parcel in) {
                    return new SchoolScoreBean(in);
                }

                @Override
                public SchoolScoreBean[] newArray(int size) {
                    return new SchoolScoreBean[size];
                }
            };

            public String getAvgScore() {
                return avgScore;
            }

            public String getBatchName() {
                return batchName;
            }

            public String getMaxScore() {
                return maxScore;
            }

            public String getMinDvalue() {
                return minDvalue;
            }

            public String getMinScore() {
                return minScore;
            }

            public String getMinScoreNum() {
                return minScoreNum;
            }

            public String getProvinceScore() {
                return provinceScore;
            }

            public String getRecruitNum() {
                return recruitNum;
            }

            public String getYear() {
                return year;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public void setMaxScore(String maxScore) {
                this.maxScore = maxScore;
            }

            public void setMinDvalue(String minDvalue) {
                this.minDvalue = minDvalue;
            }

            public void setMinScore(String minScore) {
                this.minScore = minScore;
            }

            public void setMinScoreNum(String minScoreNum) {
                this.minScoreNum = minScoreNum;
            }

            public void setProvinceScore(String provinceScore) {
                this.provinceScore = provinceScore;
            }

            public void setRecruitNum(String recruitNum) {
                this.recruitNum = recruitNum;
            }

            public void setYear(String year) {
                this.year = year;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order is the layout the Parcel constructor reads back, and it sits nested
             * inside the DataBean parcel when the parent writes its list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(batchName);
                dest.writeString(year);
                dest.writeString(minScore);
                dest.writeString(maxScore);
                dest.writeString(avgScore);
                dest.writeString(provinceScore);
                dest.writeString(minDvalue);
                dest.writeString(minScoreNum);
                dest.writeString(recruitNum);
            }
        }
    }
}
