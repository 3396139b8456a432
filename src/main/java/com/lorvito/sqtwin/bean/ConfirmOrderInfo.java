/*
 * Holds order data inside a status, msg and data envelope: an order header, bonus, payment-type
 * and promo-code blocks, an end time, and a list of goods entries that each nest their own item
 * details. Gson can fill these objects from JSON by matching keys to field names. @SerializedName
 * is needed only where a key is not a valid Java name. Every method reads or writes one field, so
 * no call order matters. A value absent from the input stays null for object fields and 0 for int
 * fields.
 */
package com.lorvito.sqtwin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderInfo {

    /**
     * Gson leaves data null when its key is absent or null, so callers must check getData() before
     * reaching any nested block.
     */
    private DataBean data;
    private String msg;
    /**
     * status is a primitive int, so a response without the key reads as 0 instead of null; compare
     * against the expected code rather than testing for absence.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each block below is a separate nested object in the input; when one block is absent, only
     * its field stays null and its sibling blocks are still filled.
     */
    public static class DataBean {

        private OrderBean Order;
        private BonusBean Bonus;
        private PayTypeArrBean payTypeArr;
        private ProCodeBean proCode;
        /**
         * endAt is kept as the raw input text; nothing here parses it, so any time comparison has
         * to convert it first.
         */
        private String endAt;
        /**
         * OrderGoods is null, not empty, when the key is absent, so a loop over getOrderGoods()
         * needs a null check first.
         */
        private List<OrderGoodsBean> OrderGoods;

        public OrderBean getOrder() {
            return Order;
        }

        public BonusBean getBonus() {
            return Bonus;
        }

        public PayTypeArrBean getPayTypeArr() {
            return payTypeArr;
        }

        public ProCodeBean getProCode() {
            return proCode;
        }

        public String getEndAt() {
            return endAt;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return OrderGoods;
        }

        public void setOrder(OrderBean Order) {
            this.Order = Order;
        }

        public void setBonus(BonusBean Bonus) {
            this.Bonus = Bonus;
        }

        public void setPayTypeArr(PayTypeArrBean payTypeArr) {
            this.payTypeArr = payTypeArr;
        }

        public void setProCode(ProCodeBean proCode) {
            this.proCode = proCode;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public void setOrderGoods(List<OrderGoodsBean> OrderGoods) {
            this.OrderGoods = OrderGoods;
        }

        /**
         * Every price and id in this block is a String, so arithmetic or ordering needs parsing
         * first. For example, comparing "10" with "9.5" as text puts "10" first, because '1' sorts
         * before '9', which is the reverse of the numeric order.
         */
        public static class OrderBean {

            private String orderId;
            private String orderPrice;
            private String orderStatus;
            private String orderTime;
            private String payType;
            private String totalPrice;
            private String diffPrice;
            private String gid;
            /**
             * successTime is typed Object, so Gson fills it with whatever JSON shape arrives:
             * null, a String, a Double, a List or a map. Callers must check the runtime type
             * before casting.
             */
            private Object successTime;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getDiffPrice() {
                return diffPrice;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getPayType() {
                return payType;
            }

            public Object getSuccessTime() {
                return successTime;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setDiffPrice(String diffPrice) {
                this.diffPrice = diffPrice;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setSuccessTime(Object successTime) {
                this.successTime = successTime;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getGid() {
                return gid;
            }
        }

        /**
         * Unlike OrderBean's String prices, totalPrice here is an int and needs no parsing;
         * canChange and isChecked are ints too, while num stays a String.
         */
        public static class BonusBean {

            private int totalPrice;
            private int canChange;
            private int isChecked;
            private String num;

            public int getTotalPrice() {
                return totalPrice;
            }

            public int getCanChange() {
                return canChange;
            }

            public int getIsChecked() {
                return isChecked;
            }

            public String getNum() {
                return num;
            }

            public void setTotalPrice(int totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setCanChange(int canChange) {
                this.canChange = canChange;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        public static class PayTypeArrBean {

            /**
             * isChecked is a String here but an int in BonusBean and ProCodeBean. Code that treats
             * these blocks alike must compare it as text, e.g. "1".equals(getIsChecked()) rather
             * than == 1.
             */
            private String isChecked;
            private int canChange;
            /**
             * payType is a list of strings at this level, while OrderBean.payType is a single
             * String; the two are read independently and nothing here links them.
             */
            private List<String> payType;

            public String getIsChecked() {
                return isChecked;
            }

            public int getCanChange() {
                return canChange;
            }

            public List<String> getPayType() {
                return payType;
            }

            public void setIsChecked(String isChecked) {
                this.isChecked = isChecked;
            }

            public void setCanChange(int canChange) {
                this.canChange = canChange;
            }

            public void setPayType(List<String> payType) {
                this.payType = payType;
            }
        }

        /**
         * diffPrice is an int here but a String in OrderBean, so combining the two requires
         * converting one of them.
         */
        public static class ProCodeBean {

            private int isChecked;
            private int canChange;
            private String code;
            private int diffPrice;
            private int isShow;

            public int getIsChecked() {
                return isChecked;
            }

            public int getCanChange() {
                return canChange;
            }

            public String getCode() {
                return code;
            }

            public int getDiffPrice() {
                return diffPrice;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }

            public void setCanChange(int canChange) {
                this.canChange = canChange;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDiffPrice(int diffPrice) {
                this.diffPrice = diffPrice;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * price is a plain String at this level, whereas GoodsInfoBean.price below is a PriceBean
         * object. The keys share a name but not a shape, so they are parsed into different types.
         */
        public static class OrderGoodsBean {

            private String goodsId;
            private String price;
            private GoodsInfoBean goodsInfo;
            private String num;

            public String getGoodsId() {
                return goodsId;
            }

            public String getPrice() {
                return price;
            }

            public GoodsInfoBean getGoodsInfo() {
                return goodsInfo;
            }

            public String getNum() {
                return num;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setGoodsInfo(GoodsInfoBean goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * goodsId repeats the field name of the enclosing OrderGoodsBean; the two are filled
             * independently, and nothing here checks that they agree.
             */
            public static class GoodsInfoBean {

                private String goodsId;
                private String goodsName;
                /**
                 * price maps to a JSON object, not a number; its value sits under the key "1" and
                 * is reached with getPrice().getPriceValue(), which throws if price is null.
                 */
                private PriceBean price;
                /**
                 * oldPrice is an int while minPrice and maxPrice are Strings, so comparing them
                 * needs a conversion step first.
                 */
                private int oldPrice;
                private String minPrice;
                private String img;
                private String maxPrice;
                private DescBean desc;
                private String goodsOrder;
                private String year;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public PriceBean getPrice() {
                    return price;
                }

                public int getOldPrice() {
                    return oldPrice;
                }

                public String getMinPrice() {
                    return minPrice;
                }

                public String getImg() {
                    return img;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setPrice(PriceBean price) {
                    this.price = price;
                }

                public void setOldPrice(int oldPrice) {
                    this.oldPrice = oldPrice;
                }

                public void setMinPrice(String minPrice) {
                    this.minPrice = minPrice;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getMaxPrice() {
                    return maxPrice;
                }

                public void setMaxPrice(String maxPrice) {
                    this.maxPrice = maxPrice;
                }

                public DescBean getDesc() {
                    return desc;
                }

                public void setDesc(DescBean desc) {
                    this.desc = desc;
                }

                public String getGoodsOrder() {
                    return goodsOrder;
                }

                public void setGoodsOrder(String goodsOrder) {
                    this.goodsOrder = goodsOrder;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public static class DescBean {

                    @SerializedName("1")
                    private String descPart1;
                    @SerializedName("2")
                    private String descPart2;

                    public String getDescPart1() {
                        return descPart1;
                    }

                    public void setDescPart1(String descPart1) {
                        this.descPart1 = descPart1;
                    }

                    public String getDescPart2() {
                        return descPart2;
                    }

                    public void setDescPart2(String descPart2) {
                        this.descPart2 = descPart2;
                    }
                }
                public static class PriceBean {

                    /**
                     * Only key "1" is mapped; Gson ignores any other keys in the same object.
                     */
                    @SerializedName("1")
                    private String priceValue;

                    public String getPriceValue() {
                        return priceValue;
                    }

                    public void setPriceValue(String priceValue) {
                        this.priceValue = priceValue;
                    }
                }
            }
        }
    }
}
