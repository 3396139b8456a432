/*
 * Maps a shopping-cart response of a status code and a list of cart lines. Each line has a goods
 * id, a quantity string and a GoodsInfoBean with name, image and price strings.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ShopCartInfo {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsId;
        /**
         * The quantity is a String here but an int in ShopOrderBuyMany.GoodsBean, so it must be
         * parsed before an order is built from the cart.
         */
        private String num;
        private GoodsInfoBean goodsInfo;

        public String getGoodsId() {
            return goodsId;
        }

        public String getNum() {
            return num;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean {
            private String goodsName;
            private String img;
            private String price;

            public String getGoodsName() {
                return goodsName;
            }

            public String getImg() {
                return img;
            }

            /**
             * Both price and num are strings, so a line total needs both parsed first.
             */
            public String getPrice() {
                return price;
            }
        }
    }
}
