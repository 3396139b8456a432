/*
 * Models a response whose data holds two parallel lists, up and down, both of UpBean. Each UpBean
 * groups ContentBean entries under one contrastId. All types are read-only, so every field keeps
 * its Java default unless set by reflection.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ThreeDataBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UpBean> up;
        /**
         * Uses the same UpBean type as up, so code that handles one list handles the other
         * unchanged.
         */
        private List<UpBean> down;

        public List<UpBean> getUp() {
            return up;
        }

        public List<UpBean> getDown() {
            return down;
        }

        public static class UpBean {
            private String contrastId;
            private List<ContentBean> content;

            public String getContrastId() {
                return contrastId;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private String id;
                private String name;
                private int status;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
