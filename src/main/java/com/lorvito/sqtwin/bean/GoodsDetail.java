/*
 * Pairs a goods id with an int quantity, both set only by the constructor; no range check, so zero
 * or negative num is accepted.
 */
package com.lorvito.sqtwin.bean;

public class GoodsDetail {

    private String goodsId;
    private int num;

    public GoodsDetail(String goodsId, int num) {
        this.goodsId = goodsId;
        this.num = num;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getNum() {
        return num;
    }
}
