/*
 * Holds a description, a sample count as a String, and a list of titled entries. Only the nested
 * ReportDesBean is Parcelable. The outer class imports Parcel and Parcelable but does not
 * implement the interface, so it cannot be written to a Parcel itself.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportHintBean {
    private String des;
    private String sampleNum;
    private List<ReportDesBean> data;

    public String getDes() {
        return des;
    }

    public String getSampleNum() {
        return sampleNum;
    }

    public List<ReportDesBean> getData() {
        return data;
    }

    public static class ReportDesBean implements Parcelable {
        private String title;
        private String dis;

        public ReportDesBean() {
        }

        /**
         * Reads title and then dis, matching the write order in writeToParcel. Swapping either
         * side exchanges the two strings.
         */
        protected ReportDesBean(Parcel in) {
            this.title = in.readString();
            this.dis = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getDis() {
            return dis;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.dis);
        }

        public static final Creator<ReportDesBean> CREATOR = new Creator<ReportDesBean>() {
            @Override
            public ReportDesBean createFromParcel(Parcel source) {
                return new ReportDesBean(source);
            }

            @Override
            public ReportDesBean[] newArray(int size) {
                return new ReportDesBean[size];
            }
        };
    }
}
