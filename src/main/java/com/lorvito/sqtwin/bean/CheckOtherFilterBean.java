/*
 * Response shape listing two kinds of filter options, region and degree, each an id and name pair.
 * Both option classes implement Typed and return a constant tag from getType. Because of that tag,
 * items mixed in one Typed list can be told apart by the tag alone.
 */
package com.lorvito.sqtwin.bean;

import com.lorvito.sqtwin.callback.Typed;

import java.util.List;

public class CheckOtherFilterBean {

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
        private List<DegreeBean> degree;

        public List<DegreeBean> getDegree() {
            return degree;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public static class RegionBean implements Typed {

            /**
             * Every RegionBean instance returns the same tag: it marks the class and is not read
             * from the data.
             */
            @Override
            public String getType() {
                return "type_one";
            }

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class DegreeBean implements Typed {

            /**
             * Must differ from RegionBean's tag, or the two kinds cannot be told apart through
             * Typed.
             */
            @Override
            public String getType() {
                return "type_two";
            }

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
