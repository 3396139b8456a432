/*
 * Models a response listing score rows by year and batch, each with a score and a scoreNum. Only
 * the row type is Parcelable, so single rows or lists of rows can be put in a Parcel, but the
 * outer wrapper with its status cannot.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RegionScoreData {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String year;
        private String batchName;
        private String score;
        private String scoreNum;

        public DataBean() {
        }

        /**
         * Reads year, batchName, score and scoreNum in exactly the order writeToParcel writes
         * them. A new field must be added at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            this.year = in.readString();
            this.batchName = in.readString();
            this.score = in.readString();
            this.scoreNum = in.readString();
        }

        public String getYear() {
            return year;
        }

        public String getBatchName() {
            return batchName;
        }

        public String getScore() {
            return score;
        }

        public String getScoreNum() {
            return scoreNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.year);
            dest.writeString(this.batchName);
            dest.writeString(this.score);
            dest.writeString(this.scoreNum);
        }

        /**
         * The required static CREATOR, found by name whenever a DataBean is unparceled.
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
