/*
 * Models a list of orders, each with an id, time, price, status and its goods as name and quantity
 * pairs.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class PurchseRecordInfo {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String orderTime;
        /**
         * Price, status and ShopBean.num are all strings, so an order with num "2" and price
         * "19.90" must be parsed before any arithmetic. Nothing here checks that the price matches
         * the goods.
         */
        private String orderPrice;
        private String orderStatus;
        private List<ShopBean> shop;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class ShopBean {
            private String goodsName;
            private String num;

            public String getGoodsName() {
                return goodsName;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
