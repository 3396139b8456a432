/*
 * Holds a parsed score response in a tree of Parcelable beans, so that it can be passed between
 * Android components. The top object carries a status code, a message and one DataBean. The
 * DataBean holds two lists that Gson binds to the JSON keys "1" and "2": _1Bean semesters, each
 * with ScoreArrBean groups of ScoreBean items, and _2Bean subjects, each with ScoreBeanX items.
 * Every class writes its fields in writeToParcel and reads them back in its Parcel constructor,
 * which is reached through its static CREATOR. Those two sequences must keep the same order and
 * types, or every later field shifts.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper: status and msg are written as plain values, and data is parceled as a nested
 * object together with its class name.
 */
public class MyScoreInfo1 implements Parcelable {

    private int status;
    private String msg;
    /**
     * May be null when the response carries no data. writeParcelable writes a null marker and
     * readParcelable then returns null, so a missing data value survives a round trip.
     */
    private DataBean data;

    /**
     * Gson builds the object through this no-arg constructor and then sets the fields by
     * reflection.
     */
    public MyScoreInfo1() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int status, string msg, then the nested
     * DataBean. DataBean's class loader is passed so that the framework can resolve the nested
     * class from the name written with it.
     */
    protected MyScoreInfo1(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds the unparceling entry point through this public static field named CREATOR.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<MyScoreInfo1> CREATOR = new Creator<MyScoreInfo1>() {
        @Override
        public MyScoreInfo1 createFromParcel(Parcel in) {
            return new MyScoreInfo1(in);
        }

        @Override
        public MyScoreInfo1[] newArray(int size) {
            return new MyScoreInfo1[size];
        }
    };

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MyScoreInfo1{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * 0 means that no file descriptors are among the written contents. Every bean in this tree
     * returns the same value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are handed on to the nested DataBean, so the same write flags apply down the tree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    public static class DataBean implements Parcelable {
        /**
         * The JSON key "1" binds to this list, so the Java field can be renamed without affecting
         * parsing. toString still labels it _$1.
         */
        @SerializedName("1")
        private List<_1Bean> semesters;
        /**
         * The JSON key "2" binds to this list in the same way.
         */
        @SerializedName("2")
        private List<_2Bean> subjects;

        public DataBean() {
        }

        /**
         * semesters is read before subjects because writeToParcel writes them in that order. A
         * list written as null (writeTypedList writes a length of -1) comes back as null, not as
         * an empty list.
         */
        protected DataBean(Parcel in) {
            semesters = in.createTypedArrayList(_1Bean.CREATOR);
            subjects = in.createTypedArrayList(_2Bean.CREATOR);
        }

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

        public List<_1Bean> getSemesters() {
            return semesters;
        }

        public List<_2Bean> getSubjects() {
            return subjects;
        }

        public void setSemesters(List<_1Bean> semesters) {
            this.semesters = semesters;
        }

        public void setSubjects(List<_2Bean> subjects) {
            this.subjects = subjects;
        }

        /**
         * Log output shows the labels _$1 and _$2 rather than the field names semesters and
         * subjects.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "_$1=" + semesters +
                    ", _$2=" + subjects +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(semesters);
            dest.writeTypedList(subjects);
        }

        /**
         * One entry of the "2" list: an int subjectId, three strings (name, value, upper) and a
         * list of ScoreBeanX items.
         */
        public static class _2Bean implements Parcelable {

            private int subjectId;
            private String name;
            private String value;
            private String upper;
            private List<ScoreBeanX> score;

            /**
             * The score list is read with readArrayList, which reads each element's class name and
             * needs ScoreBeanX's class loader to resolve it. The order is int, three strings, then
             * the list, the same as writeToParcel.
             */
            protected _2Bean(Parcel in) {
                subjectId = in.readInt();
                name = in.readString();
                value = in.readString();
                upper = in.readString();
                score = in.readArrayList(ScoreBeanX.class.getClassLoader());
            }

            public static final Creator<_2Bean> CREATOR = new Creator<_2Bean>() {
                @Override
                public _2Bean createFromParcel(Parcel in) {
                    return new _2Bean(in);
                }

                @Override
                public _2Bean[] newArray(int size) {
                    return new _2Bean[size];
                }
            };

            public String getName() {
                return name;
            }

            public List<ScoreBeanX> getScore() {
                return score;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getUpper() {
                return upper;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(List<ScoreBeanX> score) {
                this.score = score;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setUpper(String upper) {
                this.upper = upper;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "_$2Bean{" +
                        "subjectId=" + subjectId +
                        ", name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        ", upper='" + upper + '\'' +
                        ", score=" + score +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(subjectId);
                dest.writeString(name);
                dest.writeString(value);
                dest.writeString(upper);
                // writeList writes each element through writeValue, so every ScoreBeanX goes out
                // tagged as a Parcelable with its class name, which readArrayList expects on the
                // way back.
                dest.writeList(score);
            }

            /**
             * Score item held by a _2Bean. It has the same three fields as ScoreBean, but here the
             * int subjectId comes first in the parcel.
             */
            public static class ScoreBeanX implements Parcelable {

                /**
                 * Assigns fields that are declared further down the class. Their position in the
                 * source does not matter; only the int, string, string read order must mirror
                 * writeToParcel.
                 */
                protected ScoreBeanX(Parcel in) {
                    subjectId = in.readInt();
                    name = in.readString();
                    value = in.readString();
                }


                public static final Creator<ScoreBeanX> CREATOR = new Creator<ScoreBeanX>() {
                    @Override
                    public ScoreBeanX createFromParcel(Parcel in) {
                        return new ScoreBeanX(in);
                    }

                    @Override
                    public ScoreBeanX[] newArray(int size) {
                        return new ScoreBeanX[size];
                    }
                };

                private int subjectId;
                private String name;
                private String value;

                public ScoreBeanX(int subjectId, String name, String value) {
                    this.subjectId = subjectId;
                    this.name = name;
                    this.value = value;
                }

                public String getName() {
                    return name;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public String getValue() {
                    return value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "ScoreBeanX{" +
                            "subjectId=" + subjectId +
                            ", name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(subjectId);
                    dest.writeString(name);
                    dest.writeString(value);
                }
            }
        }

        /**
         * One entry of the "1" list: a semester label and id, an int tips value, the ScoreArrBean
         * groups, and an expand flag kept for the UI.
         */
        public static class _1Bean implements Parcelable {

            //界面是否扩张
            private boolean isExpend = true;

            private int semesterId;
            private String semester;
            private int tips;
            private List<ScoreArrBean> scoreArr;

            /**
             * Because this no-arg constructor exists, Gson runs the field initializers, so
             * isExpend starts true when the JSON has no matching key. Without this constructor
             * Gson would allocate the object without initializers, and the flag would start false.
             */
            public _1Bean() {
            }

            /**
             * The expand flag leads the parcel as one byte: 1 for true, 0 for false, and any
             * nonzero byte reads back as true. semesterId, semester, tips and the typed
             * ScoreArrBean list then follow in writeToParcel's order.
             */
            protected _1Bean(Parcel in) {
                isExpend = in.readByte() != 0;
                semesterId = in.readInt();
                semester = in.readString();
                tips = in.readInt();
                scoreArr = in.createTypedArrayList(ScoreArrBean.CREATOR);
            }

            public static final Creator<_1Bean> CREATOR = new Creator<_1Bean>() {
                @Override
                public _1Bean createFromParcel(Parcel in) {
                    return new _1Bean(in);
                }

                @Override
                public _1Bean[] newArray(int size) {
                    return new _1Bean[size];
                }
            };

            public List<ScoreArrBean> getScoreArr() {
                return scoreArr;
            }

            public String getSemester() {
                return semester;
            }

            public int getSemesterId() {
                return semesterId;
            }

            public int getTips() {
                return tips;
            }

            /**
             * Because the flag is parceled, an unparceled copy keeps the expanded or collapsed
             * state that setExpend last gave it.
             */
            public boolean isExpend() {
                return isExpend;
            }

            public void setExpend(boolean expend) {
                isExpend = expend;
            }

            public void setScoreArr(List<ScoreArrBean> scoreArr) {
                this.scoreArr = scoreArr;
            }

            public void setSemester(String semester) {
                this.semester = semester;
            }

            public void setSemesterId(int semesterId) {
                this.semesterId = semesterId;
            }

            public void setTips(int tips) {
                this.tips = tips;
            }

            @Override
            public String toString() {
                return "_$1Bean{" +
                        "isExpend=" + isExpend +
                        ", semesterId=" + semesterId +
                        ", semester='" + semester + '\'' +
                        ", tips=" + tips +
                        ", scoreArr=" + scoreArr +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (isExpend ? 1 : 0));
                dest.writeInt(semesterId);
                dest.writeString(semester);
                dest.writeInt(tips);
                dest.writeTypedList(scoreArr);
            }

            /**
             * Named group of ScoreBean items inside a semester, with int values sort, canChange,
             * tips and canChangeTimes.
             */
            public static class ScoreArrBean implements Parcelable {

                private int sort;
                private int canChange;
                private int tips;
                private int canChangeTimes;
                private String name;
                private List<ScoreBean> score;

                /**
                 * The argument order is sort, canChange, tips, canChangeTimes, which differs from
                 * the parcel order. Example: new ScoreArrBean(1, 0, 2, 3, name, list) stores tips
                 * 2 and canChangeTimes 3, and writeToParcel emits the four ints as 1, 0, 3, 2.
                 */
                public ScoreArrBean(int sort, int canChange, int tips, int canChangeTimes, String name, List<ScoreBean> score) {
                    this.sort = sort;
                    this.canChange = canChange;
                    this.canChangeTimes = canChangeTimes;
                    this.tips = tips;
                    this.name = name;
                    this.score = score;
                }

                /**
                 * canChangeTimes is read before tips, matching writeToParcel. Swapping the pair on
                 * only one side would exchange the two values after a round trip.
                 */
                protected ScoreArrBean(Parcel in) {
                    sort = in.readInt();
                    canChange = in.readInt();
                    canChangeTimes = in.readInt();
                    tips = in.readInt();
                    name = in.readString();
                    score = in.readArrayList(ScoreBean.class.getClassLoader());
                }

                public static final Creator<ScoreArrBean> CREATOR = new Creator<ScoreArrBean>() {
                    @Override
                    public ScoreArrBean createFromParcel(Parcel in) {
                        return new ScoreArrBean(in);
                    }

                    @Override
                    public ScoreArrBean[] newArray(int size) {
                        return new ScoreArrBean[size];
                    }
                };

                public int getCanChange() {
                    return canChange;
                }

                public int getCanChangeTimes() {
                    return canChangeTimes;
                }

                public String getName() {
                    return name;
                }

                public List<ScoreBean> getScore() {
                    return score;
                }

                public int getSort() {
                    return sort;
                }

                public int getTips() {
                    return tips;
                }

                public void setCanChange(int canChange) {
                    this.canChange = canChange;
                }

                public void setCanChangeTimes(int canChangeTimes) {
                    this.canChangeTimes = canChangeTimes;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setScore(List<ScoreBean> score) {
                    this.score = score;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                /**
                 * toString prints tips before canChangeTimes, which is not the parcel order.
                 */
                @Override
                public String toString() {
                    return "ScoreArrBean{" +
                            "sort=" + sort +
                            ", canChange=" + canChange +
                            ", tips=" + tips +
                            ", canChangeTimes=" + canChangeTimes +
                            ", name='" + name + '\'' +
                            ", score=" + score +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(sort);
                    dest.writeInt(canChange);
                    dest.writeInt(canChangeTimes);
                    dest.writeInt(tips);
                    dest.writeString(name);
                    // writeList tags each ScoreBean with its class name, and the Parcel
                    // constructor's readArrayList uses ScoreBean's class loader to resolve it.
                    dest.writeList(score);
                }

                /**
                 * A single score entry, parceled as name, value, then subjectId. ScoreBeanX puts
                 * the int first, so any change to one of these classes must not copy the other's
                 * order.
                 */
                public static class ScoreBean implements Parcelable {

                    private String name;
                    private String value;
                    private int subjectId;

                    protected ScoreBean(Parcel in) {
                        name = in.readString();
                        value = in.readString();
                        subjectId = in.readInt();
                    }

                    public static final Creator<ScoreBean> CREATOR = new Creator<ScoreBean>() {
                        @Override
                        public ScoreBean createFromParcel(Parcel in) {
                            return new ScoreBean(in);
                        }

                        @Override
                        public ScoreBean[] newArray(int size) {
                            return new ScoreBean[size];
                        }
                    };

                    /**
                     * The argument order (name, value, subjectId) matches the parcel order.
                     */
                    public ScoreBean(String name, String value, int subjectId) {
                        this.name = name;
                        this.value = value;
                        this.subjectId = subjectId;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getSubjectId() {
                        return subjectId;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setSubjectId(int subjectId) {
                        this.subjectId = subjectId;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    @Override
                    public String toString() {
                        return "ScoreBean{" +
                                "name='" + name + '\'' +
                                ", value='" + value + '\'' +
                                ", subjectId=" + subjectId +
                                '}';
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(name);
                        dest.writeString(value);
                        dest.writeInt(subjectId);
                    }
                }
            }
        }
    }
}
