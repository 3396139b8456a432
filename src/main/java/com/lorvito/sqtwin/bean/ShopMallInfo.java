/*
 * Maps a mall goods list of a status code and one DataBean per item. Each item has an id, a name,
 * an image, an old price string, and price and description objects whose JSON keys are the digits
 * "1" and "2". Gson's SerializedName binds those keys to the _$1 and _$2 fields, because a Java
 * field name cannot start with a digit.
 */
package com.lorvito.sqtwin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopMallInfo {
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
        private String goodsName;
        private String img;
        /**
         * oldPrice is a flat string while price is a nested object, so the two are read
         * differently.
         */
        private String oldPrice;
        private PriceBean price;
        private DescBean desc;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImg() {
            return img;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public PriceBean getPrice() {
            return price;
        }

        public DescBean getDesc() {
            return desc;
        }

        public static class PriceBean {
            /**
             * Gson reads the JSON key "1" into this field; other keys in the price object are
             * ignored.
             */
            @SerializedName("1")
            private String _$1;

            public String get_$1() {
                return _$1;
            }
        }

        public static class DescBean {
            /**
             * Only keys "1" and "2" are bound; Gson drops any further keys in the desc object.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }
        }
    }
}
