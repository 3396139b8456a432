/*
 * Status, message and a DataBean bundling an eyesight list of EyesightBean entries with an int id
 * and a name, an image string stuImg, and an apisubject list of ChooseBean.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ApplyConstantsBean {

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
         * No code here assigns these fields, so a list that was never filled stays null.
         */
        private List<EyesightBean> eyesight;
        private String stuImg;
        private List<ChooseBean> apisubject;

        public List<ChooseBean> getApisubject() {
            return apisubject;
        }

        public List<EyesightBean> getEyesight() {
            return eyesight;
        }

        public String getStuImg() {
            return stuImg;
        }

        public static class EyesightBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
