/*
 * Builds an order request from a user gid and a goods list. Values go in only through the setters
 * and the GoodsBean constructor, and are read out only through reflection, such as a JSON
 * serializer.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * 商城一次购买多件商品时提交的订单
 */
public class ShopOrderBuyMany {
    private String gid;
    private List<GoodsBean> goods;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Each entry fixes a goods id and an int quantity at construction.
     */
    public static class GoodsBean {
        private String goodsId;
        private int num;

        public GoodsBean(String goodsId, int num) {
            this.goodsId = goodsId;
            this.num = num;
        }
    }
}
