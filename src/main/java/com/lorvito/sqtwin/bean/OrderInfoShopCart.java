/*
 * Wraps a status and msg around the id of an order, held as a string in DataBean; no other order
 * details are carried.
 */
package com.lorvito.sqtwin.bean;

public class OrderInfoShopCart {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
