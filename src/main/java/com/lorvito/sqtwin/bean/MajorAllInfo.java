/*
 * Holds a response with a status, a message and a tree of majors. The payload's major list holds
 * MajorBean nodes, and each node can hold its own major list of children, so the tree can reach
 * any depth. Each node carries ids, names, two type values, an int purchase flag and an expading
 * flag that client code can toggle.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class MajorAllInfo {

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

        private List<MajorBean> major;

        public List<MajorBean> getMajor() {
            return major;
        }

        /**
         * Recursive: children are the same class, so code walking the tree must recurse or keep a
         * stack, and treat a null child list as a leaf.
         */
        public static class MajorBean {

            private int type;
            private String majorType;
            private String majorId;
            /**
             * An int flag, unlike the String isBuy in MajorListDetailsData.
             */
            private int isbuy;
            private String majorIdBase;
            private String majorNameBase;
            private String name;
            private boolean expading;
            private List<MajorBean> major;

            public int getIsbuy() {
                return isbuy;
            }

            public List<MajorBean> getMajor() {
                return major;
            }

            public String getMajorId() {
                return majorId;
            }

            public String getMajorIdBase() {
                return majorIdBase;
            }

            public String getMajorNameBase() {
                return majorNameBase;
            }

            public String getName() {
                return name;
            }

            public String getMajorType() {
                return majorType;
            }

            public int getType() {
                return type;
            }

            public boolean isExpading() {
                return expading;
            }

            /**
             * The only setter on a node, so the flag can be changed per node after parsing. It
             * defaults to false.
             */
            public void setExpading(boolean expading) {
                this.expading = expading;
            }
        }
    }
}
