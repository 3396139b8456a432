/*
 * Wraps a status and msg around payment data. DataBean carries type and pay strings, an alipay
 * string, and a WxpayBean whose seven string fields hold the parameters of a wxpay request.
 */
package com.lorvito.sqtwin.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String pay;
        private String alipay;
        /**
         * alipay arrives as a single string, while wxpay is a nested object, so the two are read
         * differently.
         */
        private WxpayBean wxpay;

        public String getType() {
            return type;
        }

        public String getPay() {
            return pay;
        }

        public String getAlipay() {
            return alipay;
        }

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public static class WxpayBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is kept as a string, exactly as received, rather than as a number.
             */
            private String timestamp;
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
