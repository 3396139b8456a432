/*
 * Holds a status, msg and data envelope whose payload is a list of result entries plus a years
 * list. Each entry carries ids, entryId, createAt and year strings, a list of names, an overdue
 * block with a count and a text, and a list of OthersBean records. Each OthersBean record holds a
 * school id and name, public and base major ids, a year, an int type and a search id. These nested
 * types are separate from the same-named ones in ContrastCareerReportInfo, so an instance of one
 * cannot be passed where the other is expected.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ContrastMajorReportInfo {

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

    public static class DataBean {

        /**
         * result is null when its key is absent and may be empty otherwise, so indexing needs both
         * a null check and a size check.
         */
        private List<ResultBean> result;
        private List<String> years;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<String> getYears() {
            return years;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setYears(List<String> years) {
            this.years = years;
        }

        public static class ResultBean {

            private String ids;
            private String entryId;
            private String createAt;
            private String year;

            private List<String> names;

            /**
             * others can be null for an entry even when result itself is present, so iterate it
             * only after a null check.
             */
            private List<OthersBean> others;

            public List<OthersBean> getOthers() {
                return others;
            }

            public void setOthers(List<OthersBean> others) {
                this.others = others;
            }

            /**
             * This OverDueBean is the one nested in this ResultBean; it has the same fields as the
             * one in ContrastCareerReportInfo but is a distinct type.
             */
            private OverDueBean overdue;

            public OverDueBean getOverdue() {
                return overdue;
            }

            public void setOverdue(OverDueBean overdue) {
                this.overdue = overdue;
            }

            public String getIds() {
                return ids;
            }

            public String getEntryId() {
                return entryId;
            }

            public String getCreateAt() {
                return createAt;
            }

            public String getYear() {
                return year;
            }

            public List<String> getNames() {
                return names;
            }

            public void setIds(String ids) {
                this.ids = ids;
            }

            public void setEntryId(String entryId) {
                this.entryId = entryId;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setNames(List<String> names) {
                this.names = names;
            }

            /**
             * toString prints entryId first, then ids, createAt, year and names; others and
             * overdue are left out of the text.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "entryId='" + entryId + '\'' +
                        ", ids='" + ids + '\'' +
                        ", createAt='" + createAt + '\'' +
                        ", year='" + year + '\'' +
                        ", names=" + names +
                        '}';
            }

            /**
             * Field names mix snake_case (current_year, major_list_id, search_id) with camelCase.
             * When the object is mapped by field name, each name is the key exactly as written, so
             * renaming one changes which input key fills it.
             */
            public static class OthersBean {

                private String current_year;
                private String major_list_id;
                private String schoolId;
                private String schoolName;
                private String majorIdPublic;
                private String majorIdBase;
                /**
                 * type is the only int here; schoolId, majorIdPublic and majorIdBase are Strings.
                 * CreateOrderForAction.DataBean keeps the same-named fields as ints, so moving
                 * values there needs Integer.parseInt, which throws NumberFormatException on
                 * non-numeric text.
                 */
                private int type;
                private String search_id;

                public String getCurrent_year() {
                    return current_year;
                }

                public String getMajor_list_id() {
                    return major_list_id;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public String getMajorIdPublic() {
                    return majorIdPublic;
                }

                public String getMajorIdBase() {
                    return majorIdBase;
                }

                public int getType() {
                    return type;
                }

                public String getSearch_id() {
                    return search_id;
                }

                public void setCurrent_year(String current_year) {
                    this.current_year = current_year;
                }

                public void setMajor_list_id(String major_list_id) {
                    this.major_list_id = major_list_id;
                }

                public void setSchoolId(String schoolId) {
                    this.schoolId = schoolId;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }

                public void setMajorIdPublic(String majorIdPublic) {
                    this.majorIdPublic = majorIdPublic;
                }

                public void setMajorIdBase(String majorIdBase) {
                    this.majorIdBase = majorIdBase;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setSearch_id(String search_id) {
                    this.search_id = search_id;
                }

                /**
                 * toString shows only schoolId and schoolName, so the other fields must be read
                 * through their getters when debugging.
                 */
                @Override
                public String toString() {
                    return "OthersBean{" +
                            "schoolId='" + schoolId + '\'' +
                            ", schoolName='" + schoolName + '\'' +
                            '}';
                }
            }
            /**
             * count reads 0 when absent, as a primitive, while str stays null.
             */
            public static class OverDueBean{

                private int count;
                private String str;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getStr() {
                    return str;
                }

                public void setStr(String str) {
                    this.str = str;
                }
            }
        }
    }

}
