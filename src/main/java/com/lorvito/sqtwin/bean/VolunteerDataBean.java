/*
 * Models volunteer selections as a three-level tree. A VolunteerDataBean groups DataBean entries
 * under one batch number. Each DataBean holds a school id, the chosen major ids and the
 * MajorUrlBean records, and each MajorUrlBean is six strings. Every level is Parcelable:
 * writeToParcel writes the fields, and the Parcel constructor reached through CREATOR reads them
 * back in the same order. The outer two levels base equality on a single number (batch, or
 * schoolId), so list lookups and hash sets treat entries with the same key as one entry whatever
 * their contents.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VolunteerDataBean implements Parcelable {

    private int batch;
    private List<DataBean> data;

    public VolunteerDataBean() {
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VolunteerDataBean that = (VolunteerDataBean) o;
        return batch == that.batch;
    }



    @Override
    public String toString() {
        return "VolunteerDataBean{" +
                "batch=" + batch +
                ", data=" + data +
                '}';
    }

    public static final Parcelable.Creator<VolunteerDataBean> CREATOR = new Creator<VolunteerDataBean>() {
        @Override
        public VolunteerDataBean createFromParcel(Parcel in) {
            return new VolunteerDataBean(in);
        }

        @Override
        public VolunteerDataBean[] newArray(int size) {
            return new VolunteerDataBean[size];
        }
    };

    /**
     * Reads batch first and the list second, the same order writeToParcel uses.
     */
    protected VolunteerDataBean(Parcel in) {
        batch = in.readInt();
        // The list is created fresh and filled by readList, so data is never null after
        // unparcelling. A list that was null when written comes back as this empty list.
        data = new ArrayList<DataBean>();
        // readList decodes each typed element and uses DataBean's class loader to find
        // DataBean.CREATOR for the parcelled entries.
        in.readList(data,DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        return batch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batch);
        // writeList sends each element through writeValue, which for a DataBean records its class
        // name and then calls its writeToParcel.
        dest.writeList(data);
    }


    /**
     * One school within a batch. majorId and majorUrl are independent lists, and nothing in this
     * class ties their sizes or orders together.
     */
    public static class DataBean implements Parcelable {

        private int schoolId;
        private List<Integer> majorId;
        private List<MajorUrlBean> majorUrl;

        public DataBean() {
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public List<Integer> getMajorId() {
            return majorId;
        }

        public void setMajorId(List<Integer> majorId) {
            this.majorId = majorId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return schoolId == dataBean.schoolId;
        }

        @Override
        public int hashCode() {
            return schoolId;
        }

        public List<MajorUrlBean> getMajorUrl() {
            return majorUrl;
        }

        public void setMajorUrl(List<MajorUrlBean> majorUrl) {
            this.majorUrl = majorUrl;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "schoolId=" + schoolId +
                    ", majorId=" + majorId +
                    ", majorUrl=" + majorUrl +
                    '}';
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Reads schoolId, then majorId, then majorUrl, matching writeToParcel. Each list is
         * created fresh, so neither is null afterwards.
         */
        protected DataBean(Parcel in) {
            schoolId = in.readInt();
            majorId = new ArrayList<Integer>();
            // Elements come back as boxed Integer values, as writeList stored them.
            in.readList(majorId,Integer.class.getClassLoader());
            majorUrl = new ArrayList<>();
            in.readList(majorUrl,MajorUrlBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(schoolId);
            dest.writeList(majorId);
            dest.writeList(majorUrl);
        }

        /**
         * All six fields are Strings, including schoolId and year, which are ints elsewhere in
         * this tree; nothing here parses them.
         */
        public static class MajorUrlBean implements Parcelable {

            private String schoolId;
            private String majorIdPublic;
            private String type;
            private String year;
            private String searchId;
            private String id;

            public MajorUrlBean() {
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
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

            public static final Parcelable.Creator<MajorUrlBean> CREATOR = new Creator<MajorUrlBean>() {
                @Override
                public MajorUrlBean createFromParcel(Parcel in) {
                    return new MajorUrlBean(in);
                }

                @Override
                public MajorUrlBean[] newArray(int size) {
                    return new MajorUrlBean[size];
                }
            };

            /**
             * Reads the six strings in the order writeToParcel writes them, and a null string
             * stays null across the round trip.
             */
            protected MajorUrlBean(Parcel in) {
                schoolId = in.readString();
                majorIdPublic = in.readString();
                type = in.readString();
                year = in.readString();
                searchId = in.readString();
                id = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(schoolId);
                dest.writeString(majorIdPublic);
                dest.writeString(type);
                dest.writeString(year);
                dest.writeString(searchId);
                dest.writeString(id);
            }
        }
    }
}
