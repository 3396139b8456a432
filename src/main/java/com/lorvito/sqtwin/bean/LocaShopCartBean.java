/*
 * Pairs a gid with a list of GoodsDetail items, fixed at construction since there are no setters.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class LocaShopCartBean {

    private String gid;
    private List<GoodsDetail> goods;

    /**
     * Stores the list as passed, so the caller and this bean share it.
     */
    public LocaShopCartBean(String gid, List<GoodsDetail> goods) {
        this.gid = gid;
        this.goods = goods;
    }

    public String getGid() {
        return gid;
    }

    public List<GoodsDetail> getGoods() {
        return goods;
    }
}
