/*
 * Holds a three-level list: each DataBeanX has an id and a name plus per-year DataBean entries,
 * and each year lists its types and batch options as value/valueId pairs. Because types and batch
 * share ValueBean, the same code can render either list. Nothing assigns fields here, so callers
 * null-check each list.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class GetProvinceInfo {

    private int status;
    private String msg;
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private String id;
        private String name;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static class DataBean {

            /**
             * A String, so years order as text; "2019" before "2020" works, but mixed lengths
             * would not.
             */
            private String year;
            private List<ValueBean> types;
            private List<ValueBean> batch;

            public List<ValueBean> getBatch() {
                return batch;
            }

            public List<ValueBean> getTypes() {
                return types;
            }

            public String getYear() {
                return year;
            }

            public static class ValueBean {

                private String value;
                private String valueId;

                public String getValue() {
                    return value;
                }

                public String getValueId() {
                    return valueId;
                }
            }
        }
    }
}
