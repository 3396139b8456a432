/*
 * Maps a score-list response of a status code and a list of DataBean entries. Each entry holds a
 * year, title, province and subject, with ids as strings. The outer class isn't Parcelable, but
 * each DataBean is, so single entries can be handed to other Android components while the list
 * wrapper cannot.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScoreListData {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All six fields are strings and travel through the parcel in one fixed order.
     */
    public static class DataBean implements Parcelable {
        private String year;
        private String title;
        private String province;
        private String provinceId;
        private String subject;
        private String subjectId;

        /**
         * Leaves every field null; the class has no setters, so this instance stays empty unless
         * fields are written by reflection.
         */
        public DataBean() {
        }

        /**
         * Reads year, title, province, provinceId, subject and subjectId in that order, exactly as
         * writeToParcel writes them. When a field is added, insert it at the same position in both
         * methods, or every later field shifts by one.
         */
        protected DataBean(Parcel in) {
            this.year = in.readString();
            this.title = in.readString();
            this.province = in.readString();
            this.provinceId = in.readString();
            this.subject = in.readString();
            this.subjectId = in.readString();
        }

        public String getYear() {
            return year;
        }

        public String getTitle() {
            return title;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjectId() {
            return subjectId;
        }

        @Override
        public int describeContents() {
            // 0 because only strings are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here defines the parcel layout that the Parcel constructor reads back.
            dest.writeString(this.year);
            dest.writeString(this.title);
            dest.writeString(this.province);
            dest.writeString(this.provinceId);
            dest.writeString(this.subject);
            dest.writeString(this.subjectId);
        }

        /**
         * Required by the Parcelable contract; the framework calls createFromParcel with the
         * parcel positioned at this object's data.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
