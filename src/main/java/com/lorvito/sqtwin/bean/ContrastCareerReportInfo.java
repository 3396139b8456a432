/*
 * Holds a status, msg and data envelope whose payload is a list of result entries plus a separate
 * list of year strings. Each entry carries ids, entryId, createAt and year strings, a list of
 * names, and an overdue block with an int count and a text. The classes store and return what they
 * are given and compute nothing.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ContrastCareerReportInfo {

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
         * result and years are independent lists; nothing here ties a value in years to an entry's
         * year field, so matching them is left to the caller.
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

            /**
             * ids is a single String while names is a List; nothing here splits ids or relates it
             * to the names.
             */
            private String ids;
            private String entryId;
            private String createAt;
            private String year;
            /**
             * overdue stays null when absent, so getOverdue().getCount() needs a null check on the
             * block first.
             */
            private OverDueBean overdue;

            private List<String> names;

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

            public OverDueBean getOverdue() {
                return overdue;
            }

            public void setOverdue(OverDueBean overdue) {
                this.overdue = overdue;
            }

            /**
             * toString prints ids, entryId, createAt, year and names but not overdue, so logged
             * output does not show that block.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "ids='" + ids + '\'' +
                        ", entryId='" + entryId + '\'' +
                        ", createAt='" + createAt + '\'' +
                        ", year='" + year + '\'' +
                        ", names=" + names +
                        '}';
            }

            /**
             * count is a primitive and reads 0 when the key is absent, which cannot be told apart
             * from a real 0; str stays null in that case.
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
