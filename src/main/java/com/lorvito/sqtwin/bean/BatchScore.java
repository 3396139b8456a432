/*
 * Parcelable holder of three Strings, id, name and score, of which only score can change after
 * construction; CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchScore implements Parcelable {

    public static final Creator<BatchScore> CREATOR = new Creator<BatchScore>() {
        @Override
        public BatchScore createFromParcel(Parcel in) {
            return new BatchScore(in);
        }

        @Override
        public BatchScore[] newArray(int size) {
            return new BatchScore[size];
        }
    };

    private String id;
    private String name;
    private String score;

    public BatchScore() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, id, name, score; reordering either side
     * shifts values into the wrong fields.
     */
    protected BatchScore(Parcel in) {
        id = in.readString();
        name = in.readString();
        score = in.readString();
    }

    public BatchScore(String id, String name, String score) {
        this.id = id;
        this.name = name;
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and read back as null, so an object from the no-argument
        // constructor survives a round trip with all fields still null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(score);
    }
}
