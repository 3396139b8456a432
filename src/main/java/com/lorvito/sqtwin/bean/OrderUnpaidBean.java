/*
 * Models the list of unpaid orders under a status. Each DataBean holds the order id and time,
 * total price, bonus, difference and type, plus ShopBean lines listing goods and their quantities.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class OrderUnpaidBean {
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
        private String totalPrice;
        /**
         * bonus and diffPrice are ints, so they read 0 until filled, while totalPrice stays a
         * string; OrderPaidBean holds all three as strings.
         */
        private int bonus;
        private int diffPrice;
        /**
         * Unlike OrderPaidBean, there is no orderPrice or isPresent here, only this type string.
         */
        private String type;
        private List<ShopBean> shop;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getBonus() {
            return bonus;
        }

        public int getDiffPrice() {
            return diffPrice;
        }

        public String getType() {
            return type;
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
