/*
 * Models an invite-card detail response: a status code, a message and a `DataBean` payload. The
 * payload holds four count values as strings plus a list of `ResultBean` records, each of which is
 * a time string and an event string.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

/**
 * 用来描述分享详情信息
 */
public class InvitePackageInfo {


    /**
     * data : {"count":"0","num":"3","numUsed":"0","sum":"3","result":[]}
     * msg : 获取邀请卡详情查询success
     * status : 1
     */

    private DataBean data;
    /**
     * Free text from the server. Nothing in this class interprets it.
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
     * All four counts are strings, so callers must parse them before doing any arithmetic, and a
     * non-numeric value will only fail at that point.
     */
    public static class DataBean {
        /**
         * count : 0
         * num : 3
         * numUsed : 0
         * sum : 3
         * result : []
         */

        private String count;
        private String num;
        private String numUsed;
        private String sum;
        /**
         * May be an empty list, as the sample above shows, or null if it was never set.
         */
        private List<ResultBean> result;

        public String getCount() {
            return count;
        }

        public String getNum() {
            return num;
        }

        public String getNumUsed() {
            return numUsed;
        }

        public String getSum() {
            return sum;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNumUsed(String numUsed) {
            this.numUsed = numUsed;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * A single record holding two strings. `createTime` is kept as text, unparsed.
         */
        public static class ResultBean {
            private String createTime;
            private String event;

            public String getCreateTime() {
                return createTime;
            }

            public String getEvent() {
                return event;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEvent(String event) {
                this.event = event;
            }
        }
    }
}
