/*
 * Holds the reply of a major report request: an envelope with msg, an int status and a DataBean
 * payload that mixes purchase and collection flags, counters, ids and a nested major description.
 * InfoBean carries the major's name and type plus a MajorInfoBean with courses, code, degree,
 * instruction and term, while relatedMajor lists other majors by id and name. Every class is a
 * plain getter/setter holder that neither computes nor checks anything; the only behaviour beyond
 * accessors is DataBean.toString.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class PubMajReportBean {

    private DataBean data;
    private String msg;
    private int status;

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

    /**
     * Payload fields fall into three kinds by default value when never set: booleans read false,
     * ints read 0, and strings, lists and objects read null.
     */
    public static class DataBean {

        /**
         * An unset flag reads as false, which cannot be told apart from an explicit false.
         */
        private boolean buy_report_bool;
        private boolean collection_bool;
        private InfoBean info;
        /**
         * The getter is isIsShow because the field name itself begins with is; accessor-based
         * binding still derives the property name isShow, matching the field.
         */
        private boolean isShow;
        /**
         * report_count and report_count_str are separate strings, and neither is derived from the
         * other here.
         */
        private String report_count;
        private String report_count_str;
        private String shareUrl;
        /**
         * This payload status is an int separate from the envelope status on PubMajReportBean; the
         * two are set and read independently.
         */
        private int status;
        private int buyId;
        private int report_place;
        private int report_property;
        /**
         * report_industry is an int here, while ProfessionComparisonBean.DataBeanX keeps a field
         * of the same name as a String, so moving a value between them needs a conversion.
         */
        private int report_industry;
        private String year;
        private List<RelatedMajorBean> relatedMajor;
        /**
         * desc is a ReportHintBean and, like info and relatedMajor, is printed by
         * DataBean.toString through its own toString.
         */
        private ReportHintBean desc;
        /**
         * is_period, period_year and is_distribute are strings like year, so any check on them
         * compares text rather than booleans or numbers.
         */
        private String is_period;
        private String period_year;
        private String is_distribute;

        public int getBuyId() {
            return buyId;
        }

        public int getReport_property() {
            return report_property;
        }

        public int getReport_industry() {
            return report_industry;
        }

        public List<RelatedMajorBean> getRelatedMajor() {
            return relatedMajor;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        public String getYear() {
            return year;
        }

        public InfoBean getInfo() {
            return info;
        }

        public String getReport_count() {
            return report_count;
        }

        public String getReport_count_str() {
            return report_count_str;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getStatus() {
            return status;
        }

        public boolean isBuy_report_bool() {
            return buy_report_bool;
        }

        public boolean isCollection_bool() {
            return collection_bool;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setBuyId(int buyId) {
            this.buyId = buyId;
        }

        public int getReport_place() {
            return report_place;
        }

        public void setReport_place(int report_place) {
            this.report_place = report_place;
        }

        public void setBuy_report_bool(boolean buy_report_bool) {
            this.buy_report_bool = buy_report_bool;
        }

        public void setCollection_bool(boolean collection_bool) {
            this.collection_bool = collection_bool;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public void setReport_count(String report_count) {
            this.report_count = report_count;
        }

        public void setReport_count_str(String report_count_str) {
            this.report_count_str = report_count_str;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReport_property(int report_property) {
            this.report_property = report_property;
        }

        public void setReport_industry(int report_industry) {
            this.report_industry = report_industry;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setRelatedMajor(List<RelatedMajorBean> relatedMajor) {
            this.relatedMajor = relatedMajor;
        }

        public void setDesc(ReportHintBean desc) {
            this.desc = desc;
        }

        public String getIs_period() {
            return is_period;
        }

        public void setIs_period(String is_period) {
            this.is_period = is_period;
        }

        public String getPeriod_year() {
            return period_year;
        }

        public void setPeriod_year(String period_year) {
            this.period_year = period_year;
        }

        public String getIs_distribute() {
            return is_distribute;
        }

        public void setIs_distribute(String is_distribute) {
            this.is_distribute = is_distribute;
        }

        /**
         * Related major entry made of majorIdBase and majorNameBase; it has no toString override,
         * so inside DataBean.toString each element prints in Object's default class-name@hash
         * form.
         */
        public static class RelatedMajorBean {

            private String majorIdBase;
            private String majorNameBase;

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public String getMajorNameBase() {
                return majorNameBase;
            }

            public void setMajorIdBase(String majorIdBase) {
                this.majorIdBase = majorIdBase;
            }

            public void setMajorNameBase(String majorNameBase) {
                this.majorNameBase = majorNameBase;
            }
        }

        /**
         * Major description of majorIdBase, majorName, majorType and a nested MajorInfoBean; like
         * RelatedMajorBean it has no toString override, so it too prints in the default
         * class-name@hash form.
         */
        public static class InfoBean {

            private String majorIdBase;
            private String majorName;
            private String majorType;
            private MajorInfoBean majorInfo;

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public MajorInfoBean getMajorInfo() {
                return majorInfo;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getMajorType() {
                return majorType;
            }

            public void setMajorIdBase(String majorIdBase) {
                this.majorIdBase = majorIdBase;
            }

            public void setMajorInfo(MajorInfoBean majorInfo) {
                this.majorInfo = majorInfo;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public void setMajorType(String majorType) {
                this.majorType = majorType;
            }

            /**
             * Detailed major data: a list of course names plus code, degree, instruction and term
             * as text; majorCourses is the very list passed to setMajorCourses, not a copy.
             */
            public static class MajorInfoBean {
                private List<String> majorCourses;
                private String majorCode;
                private String majorDegree;
                private String majorInstruction;
                private String majorTerm;

                public List<String> getMajorCourses() {
                    return majorCourses;
                }

                public String getMajorCode() {
                    return majorCode;
                }

                public String getMajorDegree() {
                    return majorDegree;
                }

                public String getMajorInstruction() {
                    return majorInstruction;
                }

                public String getMajorTerm() {
                    return majorTerm;
                }

                public void setMajorCourses(List<String> majorCourses) {
                    this.majorCourses = majorCourses;
                }

                public void setMajorCode(String majorCode) {
                    this.majorCode = majorCode;
                }

                public void setMajorDegree(String majorDegree) {
                    this.majorDegree = majorDegree;
                }

                public void setMajorInstruction(String majorInstruction) {
                    this.majorInstruction = majorInstruction;
                }

                public void setMajorTerm(String majorTerm) {
                    this.majorTerm = majorTerm;
                }
            }
        }

        /**
         * Lists the payload fields in declaration order but leaves out report_count_str; strings
         * are single-quoted, numbers and booleans print bare, and a null reference prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "buy_report_bool=" + buy_report_bool +
                    ", collection_bool=" + collection_bool +
                    ", info=" + info +
                    ", isShow=" + isShow +
                    ", report_count='" + report_count + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", status=" + status +
                    ", buyId=" + buyId +
                    ", report_place=" + report_place +
                    ", report_property=" + report_property +
                    ", report_industry=" + report_industry +
                    ", year='" + year + '\'' +
                    ", relatedMajor=" + relatedMajor +
                    ", desc=" + desc +
                    ", is_period='" + is_period + '\'' +
                    ", period_year='" + period_year + '\'' +
                    ", is_distribute='" + is_distribute + '\'' +
                    '}';
        }
    }
}
