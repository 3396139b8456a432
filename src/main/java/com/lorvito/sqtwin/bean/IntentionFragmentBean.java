/*
 * Holds the sort and filter options for a list screen: data has a list of SortBean and a list of
 * FilterBean, each a named, typed group of id/name content items. The content items implement
 * Typed and return the fixed tags "Sort" or "Filter", so a mixed list of Typed items can be split
 * back by tag. A group's own getType() returns its stored type field, which is separate from these
 * fixed tags.
 */
package com.lorvito.sqtwin.bean;

import com.lorvito.sqtwin.callback.Typed;

import java.util.List;

public class IntentionFragmentBean {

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

        private List<SortBean> sort;
        private List<FilterBean> filter;

        public List<FilterBean> getFilter() {
            return filter;
        }

        public List<SortBean> getSort() {
            return sort;
        }

        public static class SortBean {

            private String name;
            /**
             * The group's stored type string, separate from the constant tag its content items
             * return.
             */
            private String type;
            private List<ContentBeanX> content;

            public List<ContentBeanX> getContent() {
                return content;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public static class ContentBeanX implements Typed {

                /**
                 * Returns a constant, not stored data, so every sort item reports "Sort" whatever
                 * arrived in the response; only name and id vary.
                 */
                @Override
                public String getType() {
                    return "Sort";
                }

                private String name;
                private String id;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class FilterBean {

            private String name;
            private String type;
            private List<ContentBean> content;

            /**
             * Items here report "Filter" through getType(), so they can share a Typed list with
             * sort items and still be told apart.
             */
            public List<ContentBean> getContent() {
                return content;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public static class ContentBean implements Typed {

                /**
                 * Constant tag; changing this literal changes what every filter item reports
                 * through Typed.
                 */
                @Override
                public String getType() {
                    return "Filter";
                }

                private String name;
                private String id;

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
