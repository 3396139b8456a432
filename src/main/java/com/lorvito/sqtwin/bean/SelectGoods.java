/*
 * Holds one chosen item as an immutable set of amount, price and goods id, fixed by the
 * constructor.
 */
package com.lorvito.sqtwin.bean;

public class SelectGoods {
    private int amount;
    /**
     * The price stays a string, so a total such as 3 × "9.90" needs parsing first.
     */
    private String price;
    private String goodsId;

    public SelectGoods(int amount, String price, String goodsId) {
        this.amount = amount;
        this.price = price;
        this.goodsId = goodsId;
    }

    public int getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
