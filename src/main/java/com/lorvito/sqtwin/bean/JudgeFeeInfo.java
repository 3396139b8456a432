/*
 * Models a match-result response: a status code, a message and a `DataBean` payload of five
 * strings. Nothing here validates or converts values.
 */
package com.lorvito.sqtwin.bean;

/**
 * 用于描述匹配信息
 */
public class JudgeFeeInfo {


    /**
     * data : {"city_id":"8","fee_count":"d2","majorstamp":"err32c","fee_msg":"测试数据返回","filterId":"zk_spider_8675"}
     * msg : 成功
     * status : 1
     */

    private DataBean data;
    /**
     * Free text that is stored as received.
     */
    private String msg;
    /**
     * A plain `int` with no range check. Callers decide which values mean success.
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
     * Each field name matches its key in the sample above exactly, including the mix of
     * `city_id`/`fee_count` with `filterId`. Renaming a field breaks the match with those keys.
     */
    public static class DataBean {
        /**
         * city_id : 8
         * fee_count : d2
         * majorstamp : err32c
         * fee_msg : 测试数据返回
         * filterId : zk_spider_8675
         */

        private String city_id;
        /**
         * Kept as a string even though the name suggests a count, so parse it before doing
         * arithmetic.
         */
        private String fee_count;
        private String majorstamp;
        private String fee_msg;
        /**
         * Spelled in camelCase, unlike the other keys in this payload.
         */
        private String filterId;

        public String getCity_id() {
            return city_id;
        }

        public String getFee_count() {
            return fee_count;
        }

        public String getFee_msg() {
            return fee_msg;
        }

        public String getFilterId() {
            return filterId;
        }

        public String getMajorstamp() {
            return majorstamp;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setFee_count(String fee_count) {
            this.fee_count = fee_count;
        }

        public void setFee_msg(String fee_msg) {
            this.fee_msg = fee_msg;
        }

        public void setFilterId(String filterId) {
            this.filterId = filterId;
        }

        public void setMajorstamp(String majorstamp) {
            this.majorstamp = majorstamp;
        }
    }
}
