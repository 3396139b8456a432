/*
 * Maps a major search response. A status code sits beside a DataBean whose dataProvider list holds
 * rows of majorIdBase, majorNameBase and majorType strings, with no parsing or checks.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SearchMajorInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataProviderBean> dataProvider;

        public List<DataProviderBean> getDataProvider() {
            return dataProvider;
        }

        public static class DataProviderBean {
            private String majorIdBase;
            private String majorNameBase;
            /**
             * The type is a raw string; its accepted values come from whatever fills it.
             */
            private String majorType;

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public String getMajorNameBase() {
                return majorNameBase;
            }

            public String getMajorType() {
                return majorType;
            }
        }
    }
}
