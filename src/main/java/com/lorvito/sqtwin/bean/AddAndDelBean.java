/*
 * Status, message and a ThreeDataBean.DataBean.UpBean payload, each readable through a getter
 * only.
 */
package com.lorvito.sqtwin.bean;

public class AddAndDelBean {

    private int status;
    private String msg;
    private ThreeDataBean.DataBean.UpBean data;

    public ThreeDataBean.DataBean.UpBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
