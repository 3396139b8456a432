/*
 * Response shape with two option lists, region and level, each made of id and name pairs. Unlike
 * the Typed filter beans, these classes carry no tag and use boxed Integer ids.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ExpertsFilterBean {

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

        private List<RegionBean> region;
        private List<LevelBean> level;

        public List<RegionBean> getRegion() {
            return region;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public static class RegionBean {

            /**
             * A boxed Integer, so a missing id reads as null, and unboxing that null into an int
             * throws NullPointerException.
             */
            private Integer id;
            private String name;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class LevelBean {

            /**
             * Same boxing rule as the id in RegionBean.
             */
            private Integer id;
            private String name;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
