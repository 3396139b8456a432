/*
 * Models a response made of a status code, a message and a `DataBeanX` tree. The tree nests
 * volunteer groups (`VolunteerDescBean`), then school entries (`DataBean`), then majors
 * (`MajorBean`), each major carrying a `MajorUrlBean`. Every nested type implements `Parcelable`,
 * so the tree can be flattened into a `Parcel` and rebuilt. Each level writes its children with
 * `writeTypedList` or `writeParcelable` and reads them back with the matching `CREATOR`, so one
 * `writeToParcel` call on `DataBeanX` serialises the whole tree recursively. `MajorBean`,
 * `MajorUrlBean` and `DataBean` also define `equals` and `hashCode`, so entries can be compared or
 * used as keys in hashed collections.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The top-level wrapper is not `Parcelable`. Only the `data` subtree can be put into a `Parcel`,
 * so `status` and `msg` have to be passed some other way if needed after parcelling.
 */
public class IntentionRedList {


    /**
     * Root of the parcelable tree. It stays null until `setData` is called.
     */
    private DataBeanX data;
    private String msg;
    /**
     * Kept as a plain `int` with no range check. The meaning of its values is left to callers.
     */
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Root of the parcelable tree. `writeToParcel` emits `name` and `isZj`, then the
     * `VolunteerDesc` list, and each list element in turn writes its own nested beans.
     */
    public static class DataBeanX implements Parcelable {

        /**
         * Android finds this field by its exact name, `CREATOR`, when it rebuilds a `DataBeanX`
         * from a `Parcel`. `createFromParcel` delegates to the protected `Parcel` constructor, and
         * `newArray` supplies typed arrays of the requested size.
         */
        public static final Parcelable.Creator<DataBeanX> CREATOR = new Parcelable.Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel source) {
                return new DataBeanX(source);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                return new DataBeanX[size];
            }
        };
        private String name;
        /**
         * Held as an `int`, not a boolean, and parcelled with `writeInt`/`readInt`, so any integer
         * value survives the round trip unchanged.
         */
        private int isZj;
        /**
         * The field name starts with a capital letter and is used as is by the getter and setter.
         */
        private List<VolunteerDescBean> VolunteerDesc;

        /**
         * Declaring the `Parcel` constructor removes the implicit default one. This explicit
         * no-argument constructor keeps `new DataBeanX()` available.
         */
        public DataBeanX() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: name, isZj, then the list. Adding or moving a
         * field on one side only would shift every later read.
         */
        protected DataBeanX(Parcel in) {
            this.name = in.readString();
            this.isZj = in.readInt();
            // `createTypedArrayList` rebuilds each element through `VolunteerDescBean.CREATOR`. It
            // must stay paired with `writeTypedList` in `writeToParcel`, or the element boundaries
            // in the stream will not line up.
            this.VolunteerDesc = in.createTypedArrayList(VolunteerDescBean.CREATOR);
        }

        public int getIsZj() {
            return isZj;
        }

        public String getName() {
            return name;
        }

        public List<VolunteerDescBean> getVolunteerDesc() {
            return VolunteerDesc;
        }

        public void setIsZj(int isZj) {
            this.isZj = isZj;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVolunteerDesc(List<VolunteerDescBean> VolunteerDesc) {
            this.VolunteerDesc = VolunteerDesc;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcelled content holds no special objects such as
            // file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.isZj);
            // `writeTypedList` writes the list size and then calls each element's `writeToParcel`.
            // This is how the whole nested tree gets serialised from here.
            dest.writeTypedList(this.VolunteerDesc);
        }

        /**
         * One volunteer group. It holds a batch number, a type, a batch name, a `BatchRuleBean`, a
         * list of `DataBean` school entries and a mutable `isExpending` flag.
         */
        public static class VolunteerDescBean implements Parcelable {

            public static final Parcelable.Creator<VolunteerDescBean> CREATOR = new Parcelable.Creator<VolunteerDescBean>() {
                @Override
                public VolunteerDescBean createFromParcel(Parcel source) {
                    return new VolunteerDescBean(source);
                }

                @Override
                public VolunteerDescBean[] newArray(int size) {
                    return new VolunteerDescBean[size];
                }
            };
            private int batch;
            private String type;
            private String batchName;
            private BatchRuleBean batchRule;
            private List<DataBean> data;
            /**
             * A flag with no source other than its setter and the `Parcel`. It starts `false` on a
             * new instance and is carried across parcelling as a single byte.
             */
            private boolean isExpending;

            public VolunteerDescBean() {
            }

            /**
             * Reads fields in the same order `writeToParcel` writes them: batch, type, batchName,
             * batchRule, data, isExpending. Any reordering on one side corrupts every later field.
             */
            protected VolunteerDescBean(Parcel in) {
                this.batch = in.readInt();
                this.type = in.readString();
                this.batchName = in.readString();
                // `writeParcelable` also stores the class name. Reading needs a class loader that
                // can resolve `BatchRuleBean`, which is why its own loader is passed.
                this.batchRule = in.readParcelable(BatchRuleBean.class.getClassLoader());
                this.data = in.createTypedArrayList(DataBean.CREATOR);
                // The flag travels as a byte. Any nonzero byte reads back as `true`, and
                // `writeToParcel` only ever writes 1 or 0.
                this.isExpending = in.readByte() != 0;
            }

            public int getBatch() {
                return batch;
            }

            public String getBatchName() {
                return batchName;
            }

            public BatchRuleBean getBatchRule() {
                return batchRule;
            }

            public List<DataBean> getData() {
                return data;
            }

            public String getType() {
                return type;
            }

            public boolean isExpending() {
                return isExpending;
            }

            public void setBatch(int batch) {
                this.batch = batch;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public void setBatchRule(BatchRuleBean batchRule) {
                this.batchRule = batchRule;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * The setter is named `setExpending`, while the getter is `isExpending()`. Both act on
             * the same `isExpending` field.
             */
            public void setExpending(boolean expending) {
                isExpending = expending;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.batch);
                dest.writeString(this.type);
                dest.writeString(this.batchName);
                // The caller's flags are forwarded unchanged to the nested `BatchRuleBean`.
                dest.writeParcelable(this.batchRule, flags);
                dest.writeTypedList(this.data);
                // Booleans are stored as one byte here: 1 for `true` and 0 for `false`. The
                // constructor reverses this with `!= 0`.
                dest.writeByte(this.isExpending ? (byte) 1 : (byte) 0);
            }

            /**
             * Holds two string values for a batch. Its only constructor is the protected `Parcel`
             * one, so code outside this package and its subclasses obtains instances through
             * `CREATOR`.
             */
            public static class BatchRuleBean implements Parcelable {


                public static final Parcelable.Creator<BatchRuleBean> CREATOR = new Parcelable.Creator<BatchRuleBean>() {
                    @Override
                    public BatchRuleBean createFromParcel(Parcel source) {
                        return new BatchRuleBean(source);
                    }

                    @Override
                    public BatchRuleBean[] newArray(int size) {
                        return new BatchRuleBean[size];
                    }
                };
                private String schoolNum;
                private String volunteerNum;

                /**
                 * `schoolNum` is read before `volunteerNum`, matching the write order in
                 * `writeToParcel` below.
                 */
                protected BatchRuleBean(Parcel in) {
                    this.schoolNum = in.readString();
                    this.volunteerNum = in.readString();
                }

                public String getSchoolNum() {
                    return schoolNum;
                }

                public String getVolunteerNum() {
                    return volunteerNum;
                }

                public void setSchoolNum(String schoolNum) {
                    this.schoolNum = schoolNum;
                }

                public void setVolunteerNum(String volunteerNum) {
                    this.volunteerNum = volunteerNum;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.schoolNum);
                    dest.writeString(this.volunteerNum);
                }
            }


            /**
             * One school entry inside a volunteer group. It holds an id, a name, a type, an
             * `isRed` value and its list of `MajorBean` entries.
             */
            public static class DataBean implements Parcelable {

                public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                    @Override
                    public DataBean createFromParcel(Parcel source) {
                        return new DataBean(source);
                    }

                    @Override
                    public DataBean[] newArray(int size) {
                        return new DataBean[size];
                    }
                };
                private String schoolId;
                private String schoolName;
                private String type;
                /**
                 * An `int` value parcelled with `writeInt`. `equals` and `hashCode` below leave it
                 * out, so two entries that differ only here compare equal.
                 */
                private int isRed;
                private List<MajorBean> major;

                public DataBean() {
                }

                /**
                 * The read order is schoolId, schoolName, type, isRed, major. It must match
                 * `writeToParcel` field for field.
                 */
                protected DataBean(Parcel in) {
                    this.schoolId = in.readString();
                    this.schoolName = in.readString();
                    this.type = in.readString();
                    this.isRed = in.readInt();
                    // The majors list is rebuilt element by element with `MajorBean.CREATOR`,
                    // which in turn rebuilds each nested `MajorUrlBean`.
                    this.major = in.createTypedArrayList(MajorBean.CREATOR);
                }

                public int getIsRed() {
                    return isRed;
                }

                public List<MajorBean> getMajor() {
                    return major;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public String getType() {
                    return type;
                }

                public void setIsRed(int isRed) {
                    this.isRed = isRed;
                }

                public void setMajor(List<MajorBean> major) {
                    this.major = major;
                }

                public void setSchoolId(String schoolId) {
                    this.schoolId = schoolId;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.schoolId);
                    dest.writeString(this.schoolName);
                    dest.writeString(this.type);
                    dest.writeInt(this.isRed);
                    dest.writeTypedList(this.major);
                }

                /**
                 * One major under a school entry. It holds ids, names, a type, an `isRed` value, a
                 * `score_status` string and a nested `MajorUrlBean`.
                 */
                public static class MajorBean implements Parcelable {
                    public static final Parcelable.Creator<MajorBean> CREATOR = new Parcelable.Creator<MajorBean>() {
                        @Override
                        public MajorBean createFromParcel(Parcel source) {
                            return new MajorBean(source);
                        }

                        @Override
                        public MajorBean[] newArray(int size) {
                            return new MajorBean[size];
                        }
                    };
                    private String majorId;
                    private String majorName;
                    private String type;
                    private MajorUrlBean majorUrl;
                    private int isRed;
                    private String score_status;

                    public MajorBean() {
                    }

                    /**
                     * Sets all six fields at once, in declaration order. Unlike the `Parcel`
                     * constructor, it takes values straight from the caller.
                     */
                    public MajorBean(String majorId, String majorName, String type, MajorUrlBean majorUrl, int isRed, String score_status) {
                        this.majorId = majorId;
                        this.majorName = majorName;
                        this.type = type;
                        this.majorUrl = majorUrl;
                        this.isRed = isRed;
                        this.score_status = score_status;
                    }

                    protected MajorBean(Parcel in) {
                        this.majorId = in.readString();
                        this.majorName = in.readString();
                        this.type = in.readString();
                        // `MajorUrlBean` is written with `writeParcelable`, so its class name is
                        // in the stream and its class loader is needed to resolve it.
                        this.majorUrl = in.readParcelable(MajorUrlBean.class.getClassLoader());
                        this.isRed = in.readInt();
                        // `score_status` is read last, matching its position as the final write in
                        // `writeToParcel`.
                        this.score_status = in.readString();
                    }

                    public int getIsRed() {
                        return isRed;
                    }

                    public String getMajorId() {
                        return majorId;
                    }

                    public String getMajorName() {
                        return majorName;
                    }

                    public MajorUrlBean getMajorUrl() {
                        return majorUrl;
                    }

                    public String getScore_status() {
                        return score_status;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setIsRed(int isRed) {
                        this.isRed = isRed;
                    }

                    public void setMajorId(String majorId) {
                        this.majorId = majorId;
                    }

                    public void setMajorName(String majorName) {
                        this.majorName = majorName;
                    }

                    public void setMajorUrl(MajorUrlBean majorUrl) {
                        this.majorUrl = majorUrl;
                    }

                    public void setScore_status(String score_status) {
                        this.score_status = score_status;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.majorId);
                        dest.writeString(this.majorName);
                        dest.writeString(this.type);
                        dest.writeParcelable(this.majorUrl, flags);
                        dest.writeInt(this.isRed);
                        dest.writeString(this.score_status);
                    }

                    /**
                     * Equality uses only `majorId` and `majorUrl`. For example, two majors with
                     * the same id and URL bean but `isRed` 0 and 1 compare equal. It calls
                     * `equals` on this object's `majorId` and `majorUrl` directly, so both must be
                     * set before comparing.
                     */
                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        // The `getClass()` comparison, rather than `instanceof`, means an instance
                        // of a subclass is never equal to a plain `MajorBean`.
                        if (o == null || getClass() != o.getClass()) return false;
                        MajorBean majorBean = (MajorBean) o;
                        return majorId.equals(majorBean.majorId) &&
                                majorUrl.equals(majorBean.majorUrl);
                    }

                    /**
                     * Hashes the same two fields `equals` uses, so equal majors share a hash. For
                     * example, a `majorId` hash of 5 and a `majorUrl` hash of 7 give 31*5+7 = 162.
                     */
                    @Override
                    public int hashCode() {
                        int result = majorId.hashCode();
                        result = 31 * result + majorUrl.hashCode();
                        return result;
                    }

                    /**
                     * The URL parameters for a major, held as seven strings. Its `equals` and
                     * `hashCode` feed into `MajorBean`'s.
                     */
                    public static class MajorUrlBean implements Parcelable {
                        public static final Parcelable.Creator<MajorUrlBean> CREATOR = new Parcelable.Creator<MajorUrlBean>() {
                            @Override
                            public MajorUrlBean createFromParcel(Parcel source) {
                                return new MajorUrlBean(source);
                            }

                            @Override
                            public MajorUrlBean[] newArray(int size) {
                                return new MajorUrlBean[size];
                            }
                        };
                        private String schoolId;
                        private String majorIdPublic;
                        private String type;
                        private String year;
                        private String searchId;
                        private String id;
                        private String fod;

                        public MajorUrlBean() {
                        }

                        /**
                         * Reads the seven strings in the order schoolId, majorIdPublic, type,
                         * year, searchId, id, fod, which is exactly the order `writeToParcel`
                         * uses.
                         */
                        protected MajorUrlBean(Parcel in) {
                            this.schoolId = in.readString();
                            this.majorIdPublic = in.readString();
                            this.type = in.readString();
                            this.year = in.readString();
                            this.searchId = in.readString();
                            this.id = in.readString();
                            this.fod = in.readString();
                        }

                        public String getFod() {
                            return fod;
                        }

                        public String getId() {
                            return id;
                        }

                        public String getMajorIdPublic() {
                            return majorIdPublic;
                        }

                        public String getSchoolId() {
                            return schoolId;
                        }

                        public String getSearchId() {
                            return searchId;
                        }

                        public String getType() {
                            return type;
                        }

                        public String getYear() {
                            return year;
                        }

                        public void setFod(String fod) {
                            this.fod = fod;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setMajorIdPublic(String majorIdPublic) {
                            this.majorIdPublic = majorIdPublic;
                        }

                        public void setSchoolId(String schoolId) {
                            this.schoolId = schoolId;
                        }

                        public void setSearchId(String searchId) {
                            this.searchId = searchId;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setYear(String year) {
                            this.year = year;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.schoolId);
                            dest.writeString(this.majorIdPublic);
                            dest.writeString(this.type);
                            dest.writeString(this.year);
                            dest.writeString(this.searchId);
                            dest.writeString(this.id);
                            dest.writeString(this.fod);
                        }

                        /**
                         * Compares all seven fields and treats null safely. Two nulls count as
                         * equal, while null against any non-null value counts as unequal, so
                         * partly filled beans can still be compared.
                         */
                        @Override
                        public boolean equals(Object o) {
                            if (this == o) return true;
                            if (o == null || getClass() != o.getClass()) return false;

                            MajorUrlBean that = (MajorUrlBean) o;

                            return (schoolId != null ? schoolId.equals(that.schoolId) : that.schoolId == null) && (majorIdPublic != null ? majorIdPublic.equals(that.majorIdPublic) : that.majorIdPublic == null) && (type != null ? type.equals(that.type) : that.type == null) && (year != null ? year.equals(that.year) : that.year == null) && (searchId != null ? searchId.equals(that.searchId) : that.searchId == null) && (id != null ? id.equals(that.id) : that.id == null) && (fod != null ? fod.equals(that.fod) : that.fod == null);

                        }

                        /**
                         * Folds all seven fields with the multiplier 31, and a null field adds 0.
                         * For example, all-null gives 0, while a `schoolId` hash of 1 with the
                         * rest null gives 31^6 = 887503681. Larger values wrap around in `int`
                         * arithmetic.
                         */
                        @Override
                        public int hashCode() {
                            int result = schoolId != null ? schoolId.hashCode() : 0;
                            result = 31 * result + (majorIdPublic != null ? majorIdPublic.hashCode() : 0);
                            result = 31 * result + (type != null ? type.hashCode() : 0);
                            result = 31 * result + (year != null ? year.hashCode() : 0);
                            result = 31 * result + (searchId != null ? searchId.hashCode() : 0);
                            result = 31 * result + (id != null ? id.hashCode() : 0);
                            result = 31 * result + (fod != null ? fod.hashCode() : 0);
                            return result;
                        }
                    }
                }

                /**
                 * Equality covers `schoolId`, `schoolName`, `type` and the `major` list, and
                 * leaves out `isRed`. The list comparison goes element by element through
                 * `MajorBean.equals` and depends on order. This object's four fields are
                 * dereferenced, so they must be non-null.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;

                    DataBean dataBean = (DataBean) o;

                    return schoolId.equals(dataBean.schoolId) &&
                            schoolName.equals(dataBean.schoolName) &&
                            type.equals(dataBean.type) &&
                            major.equals(dataBean.major);
                }

                /**
                 * Combines the same four fields as `equals`. `major.hashCode()` is built from each
                 * `MajorBean`'s hash, so a change in any major's id or URL bean changes this hash.
                 */
                @Override
                public int hashCode() {
                    int result = schoolId.hashCode();
                    result = 31 * result + schoolName.hashCode();
                    result = 31 * result + type.hashCode();
                    result = 31 * result + major.hashCode();
                    return result;
                }
            }
        }
    }
}
