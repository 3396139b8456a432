/*
 * Describes an item by name, description and industry, with grouped certificate lists and grouped
 * skill lists, where each skill has a name and a level. The whole tree is Parcelable. The outer
 * writeToParcel writes three strings and then two typed lists, and each list element writes and
 * rebuilds itself through its own CREATOR, so the full structure travels in one Parcel.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultBean implements Parcelable {
    private String name;
    private String description;
    private String industryName;
    private List<CertificateListBean> certificateList;
    private List<SkillListBean> skillList;

    public ResultBean() {
    }

    /**
     * The read order name, description, industryName, certificateList, skillList must match
     * writeToParcel exactly. A Parcel carries no field names, so reordering either side makes each
     * read consume the wrong value.
     */
    protected ResultBean(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.industryName = in.readString();
        // createTypedArrayList uses CertificateListBean.CREATOR for every element, so each nested
        // class must keep its own public CREATOR field.
        this.certificateList = in.createTypedArrayList(CertificateListBean.CREATOR);
        this.skillList = in.createTypedArrayList(SkillListBean.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIndustryName() {
        return industryName;
    }

    public List<CertificateListBean> getCertificateList() {
        return certificateList;
    }

    public List<SkillListBean> getSkillList() {
        return skillList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.industryName);
        // writeTypedList has each element write itself, so the element classes' writeToParcel and
        // constructor orders must also stay in step.
        dest.writeTypedList(this.certificateList);
        dest.writeTypedList(this.skillList);
    }

    /**
     * Android finds this static field by its exact name, CREATOR, when unparceling. Renaming it or
     * making it non-public breaks reading.
     */
    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel source) {
            return new ResultBean(source);
        }

        @Override
        public ResultBean[] newArray(int size) {
            return new ResultBean[size];
        }
    };

    public static class CertificateListBean implements Parcelable {
        private String list;
        private List<String> data;

        public CertificateListBean() {
        }

        /**
         * Reads list and then data as a string list, matching writeString followed by
         * writeStringList below.
         */
        protected CertificateListBean(Parcel in) {
            this.list = in.readString();
            this.data = in.createStringArrayList();
        }

        public String getList() {
            return list;
        }

        public List<String> getData() {
            return data;
        }

        @Override
        public int describeContents() {
            // Returns zero because nothing in this tree holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.list);
            dest.writeStringList(this.data);
        }

        public static final Creator<CertificateListBean> CREATOR = new Creator<CertificateListBean>() {
            @Override
            public CertificateListBean createFromParcel(Parcel source) {
                return new CertificateListBean(source);
            }

            @Override
            public CertificateListBean[] newArray(int size) {
                return new CertificateListBean[size];
            }
        };
    }

    public static class SkillListBean implements Parcelable {
        private String list;
        private List<DataBean> data;

        public SkillListBean() {
        }

        /**
         * Reads list and then the skill entries through SkillListBean.DataBean.CREATOR, which is
         * why that nested class must itself be Parcelable.
         */
        protected SkillListBean(Parcel in) {
            this.list = in.readString();
            this.data = in.createTypedArrayList(DataBean.CREATOR);
        }

        public String getList() {
            return list;
        }

        public List<DataBean> getData() {
            return data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.list);
            dest.writeTypedList(this.data);
        }

        public static final Creator<SkillListBean> CREATOR = new Creator<SkillListBean>() {
            @Override
            public SkillListBean createFromParcel(Parcel source) {
                return new SkillListBean(source);
            }

            @Override
            public SkillListBean[] newArray(int size) {
                return new SkillListBean[size];
            }
        };

        /**
         * The leaf of the tree: name and level as strings, written and read in that order.
         */
        public static class DataBean implements Parcelable {
            private String name;
            private String level;

            public DataBean() {
            }

            protected DataBean(Parcel in) {
                this.name = in.readString();
                this.level = in.readString();
            }

            public String getName() {
                return name;
            }

            public String getLevel() {
                return level;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.level);
            }

            /**
             * This CREATOR belongs to SkillListBean.DataBean and is the one createTypedArrayList
             * in SkillListBean uses to rebuild each skill.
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
}
