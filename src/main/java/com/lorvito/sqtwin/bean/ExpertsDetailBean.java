/*
 * Response shape whose data combines a purchase flag and an apply_id string with an info record
 * and a list of basicInfo sections. The info record holds avatar, name and level. Each section
 * carries an int type, a titleName, a desc and a list of name and pic icons. Only primitives get
 * defaults when a key is absent, so isBuy reads false and type reads 0, while every object, string
 * and list reads null.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ExpertsDetailBean {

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

        /**
         * False when the key is missing, so a missing value looks the same as an explicit false.
         */
        private boolean isBuy;
        private String apply_id;
        private InfoBean info;
        /**
         * Sections keep the order they arrived in; the list is null if absent.
         */
        private List<BasicInfoBean> basicInfo;

        public String getApply_id() {
            return apply_id;
        }

        public List<BasicInfoBean> getBasicInfo() {
            return basicInfo;
        }

        public InfoBean getInfo() {
            return info;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public static class InfoBean {

            private String avatar;
            private String name;
            private String level;

            public String getAvatar() {
                return avatar;
            }

            public String getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }
        }

        public static class BasicInfoBean {

            /**
             * An int tag for each section; nothing here limits its range.
             */
            private int type;
            private String titleName;
            private String desc;
            /**
             * Null if the section has no icon list.
             */
            private List<IconListBean> iconList;

            public String getDesc() {
                return desc;
            }

            public List<IconListBean> getIconList() {
                return iconList;
            }

            public String getTitleName() {
                return titleName;
            }

            public int getType() {
                return type;
            }

            public static class IconListBean {

                private String name;
                private String pic;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
