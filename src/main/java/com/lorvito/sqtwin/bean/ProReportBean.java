/*
 * Models a report response: a status plus a DataBeanX that holds the report's id, its own status,
 * year, a ReportHintBean description, a share link, period and distribution values, report counts,
 * three int report values, purchase and collection booleans, a ResultBean payload and related
 * templates. Every member is exposed only through getters, and nothing in the class assigns them.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ProReportBean {
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private int id;
        /**
         * This status is separate from ProReportBean.status, and both exist, so read the one at
         * the level you mean.
         */
        private int status;
        private String year;
        private ReportHintBean desc;
        private String shareUrl;
        private String is_period;
        private String period_year;
        private String is_distribute;
        /**
         * report_count is kept as a String, with report_count_str beside it. Neither is converted
         * here, so numeric use needs parsing.
         */
        private String report_count;
        private String report_count_str;
        private int report_place;
        private int report_property;
        private int report_industry;
        /**
         * These booleans use the is-prefixed getters isBuy_tpl_bool and isCollection_bool, not
         * get-prefixed ones.
         */
        private boolean buy_tpl_bool;
        private boolean collection_bool;
        /**
         * This is the package's top-level Parcelable ResultBean, since DataBeanX declares no
         * nested class of that name.
         */
        private ResultBean result;
        private List<RelatedBean> related;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getYear() {
            return year;
        }

        public ReportHintBean getDesc() {
            return desc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getIs_period() {
            return is_period;
        }

        public String getPeriod_year() {
            return period_year;
        }

        public String getIs_distribute() {
            return is_distribute;
        }

        public String getReport_count() {
            return report_count;
        }

        public String getReport_count_str() {
            return report_count_str;
        }

        public int getReport_place() {
            return report_place;
        }

        public int getReport_property() {
            return report_property;
        }

        public int getReport_industry() {
            return report_industry;
        }

        public boolean isBuy_tpl_bool() {
            return buy_tpl_bool;
        }

        public boolean isCollection_bool() {
            return collection_bool;
        }

        public ResultBean getResult() {
            return result;
        }

        public List<RelatedBean> getRelated() {
            return related;
        }

        public static class RelatedBean {
            private String name;
            /**
             * tplId is an int here, while ProCompareInfo, ProCollectbean and ProfesComparisonBean
             * hold tplId as a String, so matching them needs a conversion.
             */
            private int tplId;

            public String getName() {
                return name;
            }

            public int getTplId() {
                return tplId;
            }
        }
    }
}
