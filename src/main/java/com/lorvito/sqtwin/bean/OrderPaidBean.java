/*
 * Models the list of paid orders under a status. Each DataBean holds the order id and time, the
 * prices, the bonus, the difference and a present flag, plus ShopBean lines listing goods and
 * their quantities.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class OrderPaidBean {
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
         * Every money field here, bonus and diffPrice included, is a string, whereas
         * OrderUnpaidBean keeps bonus and diffPrice as ints, so code shared between the two must
         * convert.
         */
        private String orderPrice;
        private String totalPrice;
        private String bonus;
        private String diffPrice;
        private String isPresent;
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

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getBonus() {
            return bonus;
        }

        public String getDiffPrice() {
            return diffPrice;
        }

        public String getIsPresent() {
            return isPresent;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class ShopBean {
            private String goodsName;
            /**
             * The quantity is a string, so counting goods requires parsing it.
             */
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
