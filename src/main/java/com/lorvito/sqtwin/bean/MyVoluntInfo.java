/*
 * Holds a response made of a status code, a message and a list of DataBean records. Each record is
 * a set of mostly string fields, plus an expired flag and a NameBean list of id/name pairs. The
 * outer class and NameBean are plain holders. DataBean is Parcelable: writeToParcel writes its
 * strings and the flag in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * status, msg and data follow the same layout as the other response wrappers in this package,
 * except that here data is a list.
 */
public class MyVoluntInfo {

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
     * One record. Every field except expired and name is a String, so values such as score and
     * rank arrive as text.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String creatAt;
        private String subject;
        private String score;
        private String rank;
        private String householdCity;
        private String schoolCity;
        private String subjects;
        private String vid;
        private String major;
        private String scoreType;
        /**
         * Stored in the parcel as one byte (1 for true, 0 for false), placed between scoreType and
         * jiangsu.
         */
        private boolean expired;
        private String jiangsu;
        private String batchScore;
        private List<NameBean> name;

        /**
         * Reads fourteen values in writeToParcel's order: eleven strings, the expired byte, then
         * jiangsu and batchScore. A new field must take the same position in both methods, or
         * every value after it lands in the wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            creatAt = in.readString();
            subject = in.readString();
            score = in.readString();
            rank = in.readString();
            householdCity = in.readString();
            schoolCity = in.readString();
            subjects = in.readString();
            vid = in.readString();
            major = in.readString();
            scoreType = in.readString();
            expired = in.readByte() != 0;
            jiangsu = in.readString();
            batchScore = in.readString();
        }

        /**
         * Android unparcels records through this CREATOR. newArray only allocates an empty array.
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

        public String getBatchScore() {
            return batchScore;
        }

        public String getCreatAt() {
            return creatAt;
        }

        public String getHouseholdCity() {
            return householdCity;
        }

        public String getId() {
            return id;
        }

        public String getJiangsu() {
            return jiangsu;
        }

        public String getMajor() {
            return major;
        }

        public List<NameBean> getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getSchoolCity() {
            return schoolCity;
        }

        public String getScore() {
            return score;
        }

        public String getScoreType() {
            return scoreType;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjects() {
            return subjects;
        }

        public String getVid() {
            return vid;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setBatchScore(String batchScore) {
            this.batchScore = batchScore;
        }

        public void setCreatAt(String creatAt) {
            this.creatAt = creatAt;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public void setHouseholdCity(String householdCity) {
            this.householdCity = householdCity;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJiangsu(String jiangsu) {
            this.jiangsu = jiangsu;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setName(List<NameBean> name) {
            this.name = name;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setSchoolCity(String schoolCity) {
            this.schoolCity = schoolCity;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setScoreType(String scoreType) {
            this.scoreType = scoreType;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubjects(String subjects) {
            this.subjects = subjects;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor. For example, a record with expired true writes eleven
         * strings, the byte 1, then jiangsu and batchScore.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(creatAt);
            dest.writeString(subject);
            dest.writeString(score);
            dest.writeString(rank);
            dest.writeString(householdCity);
            dest.writeString(schoolCity);
            dest.writeString(subjects);
            dest.writeString(vid);
            dest.writeString(major);
            dest.writeString(scoreType);
            dest.writeByte((byte) (expired ? 1 : 0));
            dest.writeString(jiangsu);
            dest.writeString(batchScore);
        }

        /**
         * An id/name pair held in a DataBean's name list. Both values are strings, and the class
         * is not Parcelable.
         */
        public static class NameBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
