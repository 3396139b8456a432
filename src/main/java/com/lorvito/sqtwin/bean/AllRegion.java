/*
 * Status, message and a three-level tree: each top-level DataBean holds CityBean entries, each
 * CityBean holds AreaBean entries, and every level carries a String id and name.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class AllRegion {

    private int status;
    private String msg;
    /**
     * No code here assigns any field, so at every level a list absent from whatever fills the
     * object stays null rather than empty, and callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String id;
        private String name;
        private List<CityBean> city;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public static class CityBean {
            private String id;
            private String name;
            private List<AreaBean> area;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            public static class AreaBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
