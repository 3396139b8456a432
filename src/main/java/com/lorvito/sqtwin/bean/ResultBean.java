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

    protected ResultBean(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.industryName = in.readString();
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
        dest.writeTypedList(this.certificateList);
        dest.writeTypedList(this.skillList);
    }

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

    public static class MajorAverageSalaryBeanX implements Parcelable {
        public MajorAverageSalaryBeanX() {
        }

        protected MajorAverageSalaryBeanX(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Creator<MajorAverageSalaryBeanX> CREATOR = new Creator<MajorAverageSalaryBeanX>() {
            @Override
            public MajorAverageSalaryBeanX createFromParcel(Parcel source) {
                return new MajorAverageSalaryBeanX(source);
            }

            @Override
            public MajorAverageSalaryBeanX[] newArray(int size) {
                return new MajorAverageSalaryBeanX[size];
            }
        };

        public static class MajorAverageSalaryBean implements Parcelable {
            public MajorAverageSalaryBean() {
            }

            protected MajorAverageSalaryBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<MajorAverageSalaryBean> CREATOR = new Creator<MajorAverageSalaryBean>() {
                @Override
                public MajorAverageSalaryBean createFromParcel(Parcel source) {
                    return new MajorAverageSalaryBean(source);
                }

                @Override
                public MajorAverageSalaryBean[] newArray(int size) {
                    return new MajorAverageSalaryBean[size];
                }
            };
        }

        public static class NationalMajorAverageSalaryBean implements Parcelable {
            public NationalMajorAverageSalaryBean() {
            }

            protected NationalMajorAverageSalaryBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<NationalMajorAverageSalaryBean> CREATOR = new Creator<NationalMajorAverageSalaryBean>() {
                @Override
                public NationalMajorAverageSalaryBean createFromParcel(Parcel source) {
                    return new NationalMajorAverageSalaryBean(source);
                }

                @Override
                public NationalMajorAverageSalaryBean[] newArray(int size) {
                    return new NationalMajorAverageSalaryBean[size];
                }
            };
        }

        public static class RelatedMajorAverageSalaryBean implements Parcelable {
            public RelatedMajorAverageSalaryBean() {
            }

            protected RelatedMajorAverageSalaryBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<RelatedMajorAverageSalaryBean> CREATOR = new Creator<RelatedMajorAverageSalaryBean>() {
                @Override
                public RelatedMajorAverageSalaryBean createFromParcel(Parcel source) {
                    return new RelatedMajorAverageSalaryBean(source);
                }

                @Override
                public RelatedMajorAverageSalaryBean[] newArray(int size) {
                    return new RelatedMajorAverageSalaryBean[size];
                }
            };
        }
    }

    public static class MajorPositionDistributionBean implements Parcelable {
        public MajorPositionDistributionBean() {
        }

        protected MajorPositionDistributionBean(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Creator<MajorPositionDistributionBean> CREATOR = new Creator<MajorPositionDistributionBean>() {
            @Override
            public MajorPositionDistributionBean createFromParcel(Parcel source) {
                return new MajorPositionDistributionBean(source);
            }

            @Override
            public MajorPositionDistributionBean[] newArray(int size) {
                return new MajorPositionDistributionBean[size];
            }
        };

        public static class DataBean implements Parcelable {
            public DataBean() {
            }

            protected DataBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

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

        public static class DataBeanX implements Parcelable {
            public DataBeanX() {
            }

            protected DataBeanX(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
                @Override
                public DataBeanX createFromParcel(Parcel source) {
                    return new DataBeanX(source);
                }

                @Override
                public DataBeanX[] newArray(int size) {
                    return new DataBeanX[size];
                }
            };
        }
    }

    public static class MajorProfessionalCounterpartsBeanX implements Parcelable {
        public MajorProfessionalCounterpartsBeanX() {
        }

        protected MajorProfessionalCounterpartsBeanX(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Creator<MajorProfessionalCounterpartsBeanX> CREATOR = new Creator<MajorProfessionalCounterpartsBeanX>() {
            @Override
            public MajorProfessionalCounterpartsBeanX createFromParcel(Parcel source) {
                return new MajorProfessionalCounterpartsBeanX(source);
            }

            @Override
            public MajorProfessionalCounterpartsBeanX[] newArray(int size) {
                return new MajorProfessionalCounterpartsBeanX[size];
            }
        };

        public static class MajorProfessionalCounterpartsBean implements Parcelable {
            public MajorProfessionalCounterpartsBean() {
            }

            protected MajorProfessionalCounterpartsBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<MajorProfessionalCounterpartsBean> CREATOR = new Creator<MajorProfessionalCounterpartsBean>() {
                @Override
                public MajorProfessionalCounterpartsBean createFromParcel(Parcel source) {
                    return new MajorProfessionalCounterpartsBean(source);
                }

                @Override
                public MajorProfessionalCounterpartsBean[] newArray(int size) {
                    return new MajorProfessionalCounterpartsBean[size];
                }
            };
        }

        public static class NationalMajorProfessionalCounterpartsBean implements Parcelable {
            public NationalMajorProfessionalCounterpartsBean() {
            }

            protected NationalMajorProfessionalCounterpartsBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<NationalMajorProfessionalCounterpartsBean> CREATOR = new Creator<NationalMajorProfessionalCounterpartsBean>() {
                @Override
                public NationalMajorProfessionalCounterpartsBean createFromParcel(Parcel source) {
                    return new NationalMajorProfessionalCounterpartsBean(source);
                }

                @Override
                public NationalMajorProfessionalCounterpartsBean[] newArray(int size) {
                    return new NationalMajorProfessionalCounterpartsBean[size];
                }
            };
        }

        public static class RelatedMajorProfessionalCounterpartsBean implements Parcelable {
            public RelatedMajorProfessionalCounterpartsBean() {
            }

            protected RelatedMajorProfessionalCounterpartsBean(Parcel in) {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            public static final Creator<RelatedMajorProfessionalCounterpartsBean> CREATOR = new Creator<RelatedMajorProfessionalCounterpartsBean>() {
                @Override
                public RelatedMajorProfessionalCounterpartsBean createFromParcel(Parcel source) {
                    return new RelatedMajorProfessionalCounterpartsBean(source);
                }

                @Override
                public RelatedMajorProfessionalCounterpartsBean[] newArray(int size) {
                    return new RelatedMajorProfessionalCounterpartsBean[size];
                }
            };
        }
    }

    public static class OthersBean implements Parcelable {
        public OthersBean() {
        }

        protected OthersBean(Parcel in) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Creator<OthersBean> CREATOR = new Creator<OthersBean>() {
            @Override
            public OthersBean createFromParcel(Parcel source) {
                return new OthersBean(source);
            }

            @Override
            public OthersBean[] newArray(int size) {
                return new OthersBean[size];
            }
        };
    }

    public static class SkillListBean implements Parcelable {
        private String list;
        private List<DataBean> data;

        public SkillListBean() {
        }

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
