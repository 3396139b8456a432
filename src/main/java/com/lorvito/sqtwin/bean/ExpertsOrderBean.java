/*
 * Response shape whose data holds an info record of avatar, name and level, an orderGoods record
 * and a totalPrice. The price-like values use mixed types: totalPrice and serverPrice are strings,
 * while postage is a double. Combining them needs parsing first, and double arithmetic can show
 * binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
 */
package com.lorvito.sqtwin.bean;

public class ExpertsOrderBean {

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

        private InfoBean info;
        private OrderGoodsBean orderGoods;
        private String totalPrice;

        public InfoBean getInfo() {
            return info;
        }

        public OrderGoodsBean getOrderGoods() {
            return orderGoods;
        }

        public String getTotalPrice() {
            return totalPrice;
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

        public static class OrderGoodsBean {

            private String serverPrice;
            /**
             * Reads 0.0 when absent, which looks the same as a real zero.
             */
            private double postage;

            public double getPostage() {
                return postage;
            }

            public String getServerPrice() {
                return serverPrice;
            }
        }
    }
}
