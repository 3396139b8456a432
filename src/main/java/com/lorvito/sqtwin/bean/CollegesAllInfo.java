/*
 * Response shape whose data lists school records. The flags is985, is211 and isfirstRate arrive as
 * strings, while multiplebatches and collect are ints. The two groups behave differently when a
 * key is missing: strings become null and ints become 0.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class CollegesAllInfo {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private List<SchoolDataBean> schoolData;

        public List<SchoolDataBean> getSchoolData() {
            return schoolData;
        }

        public static class SchoolDataBean {

            private String schoolId;
            private String schoolName;
            private String logo;
            private String desc;
            /**
             * Rank is text too, so sorting schools by it as a string would put "10" before "9".
             */
            private String rank;
            /**
             * Kept as String, so testing these flags needs a string comparison; nothing here
             * converts them to boolean.
             */
            private String is985;
            private String is211;
            private String isfirstRate;
            private int multiplebatches;
            private String addressCity;
            /**
             * An int, so an absent value reads as 0 and looks the same as an explicit 0.
             */
            private int collect;

            public String getAddressCity() {
                return addressCity;
            }

            public int getCollect() {
                return collect;
            }

            public String getDesc() {
                return desc;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getIsfirstRate() {
                return isfirstRate;
            }

            public String getLogo() {
                return logo;
            }

            public int getMultiplebatches() {
                return multiplebatches;
            }

            public String getRank() {
                return rank;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }
        }
    }
}
