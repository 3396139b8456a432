/*
 * Models a server reply in which status and msg wrap a DataBean. DataBean groups three FilterBean
 * references with display text, subject-choice lists and per-batch score lines. No method here
 * computes anything: every type stores what its setters get and returns it from its getters.
 * mergeBean and isChange do not appear in the sample reply and change only through their setters.
 * Unlike FilterBean, none of these classes implements Parcelable, so none of them can go into a
 * Parcel as it stands.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class FilterDataBean {
    /**
     * msg : OK!获取成功
     * status : 0
     */

    private String msg;
    private DataBean data;
    /**
     * An int, while msg is text; the sample pairs 0 with a success message.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * filter, timeRange and mergeBean all share the FilterBean type. The setters store references,
     * so the same FilterBean can sit in more than one of them, and a change made through one shows
     * through the others.
     */
    public static class DataBean {
        /**
         * isMk : 2
         * desc : 政策变化
         * isDesc : 1
         * isShowOnce : 0
         */

        private FilterBean filter;
        private FilterBean timeRange;
        /**
         * Stored as an int here, while FilterBean keeps its own isMk as a String, so copying
         * between the two needs a conversion, for example String.valueOf(2) gives "2".
         */
        private int isMk;
        private SubjectAll subjectAll;
        private String desc;
        /**
         * Held as strings, as in the sample values "1" and "0". Compare them as strings, for
         * example "1".equals(getIsDesc()); comparing against the int 1 would never match.
         */
        private String isDesc;
        private String isShowOnce;
        private List<ScoreLine> scoreLine;
        private String xcDesc;
        private FilterBean mergeBean;//最终合并的过滤器
        /**
         * The explicit false equals the default. It stays false until setChange(true) is called.
         */
        private boolean isChange = false;//是否更换过过数据,否则就是默认数据

        public FilterBean getFilter() {
            return filter;
        }

        public void setFilter(FilterBean filter) {
            this.filter = filter;
        }

        public FilterBean getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(FilterBean timeRange) {
            this.timeRange = timeRange;
        }

        public int getIsMk() {
            return isMk;
        }

        public void setIsMk(int isMk) {
            this.isMk = isMk;
        }

        public SubjectAll getSubjectAll() {
            return subjectAll;
        }

        public void setSubjectAll(SubjectAll subjectAll) {
            this.subjectAll = subjectAll;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIsDesc() {
            return isDesc;
        }

        public void setIsDesc(String isDesc) {
            this.isDesc = isDesc;
        }

        public String getIsShowOnce() {
            return isShowOnce;
        }

        public void setIsShowOnce(String isShowOnce) {
            this.isShowOnce = isShowOnce;
        }

        public List<ScoreLine> getScoreLine() {
            return scoreLine;
        }

        public void setScoreLine(List<ScoreLine> scoreLine) {
            this.scoreLine = scoreLine;
        }

        public FilterBean getMergeBean() {
            return mergeBean;
        }

        public void setMergeBean(FilterBean mergeBean) {
            this.mergeBean = mergeBean;
        }

        public boolean isChange() {
            return isChange;
        }

        /**
         * The parameter is named change but writes the field isChange, which the getter isChange()
         * returns.
         */
        public void setChange(boolean change) {
            isChange = change;
        }

        public String getXcDesc() {
            return xcDesc;
        }

        public void setXcDesc(String xcDesc) {
            this.xcDesc = xcDesc;
        }

        /**
         * Holds four RequiredBean lists, each beside a String list with a matching name
         * (level/levelStr, others/othersStr, required_wenke/requiredStr_wenke,
         * required_like/requiredStr_like). Every setter works on its own, so nothing here keeps a
         * pair the same length. Code that reads a pair by shared index must check both sizes
         * first.
         */
        public static class SubjectAll {
            /**
             * level : [{"ID":"29","subject":"物理+化学+生物+政治 ","subjectID":"2,3,4,5","subjectList":[{"ID":"1","subjectName":"物理","subjectSign":"物"},{"ID":"2","subjectName":"化学","subjectSign":"化"},{"ID":"3","subjectName":"生物","subjectSign":"生"},{"ID":"4","subjectName":"政治","subjectSign":"政"},{"ID":"5","subjectName":"历史","subjectSign":"历"}],"subjectNum":"4"},{"ID":"30","subject":"物理+化学+生物+地理 ","subjectID":"2,3,4,6","subjectList":[{"ID":"1","subjectName":"物理","subjectSign":"物"},{"ID":"2","subjectName":"化学","subjectSign":"化"},{"ID":"3","subjectName":"生物","subjectSign":"生"},{"ID":"4","subjectName":"政治","subjectSign":"政"},{"ID":"5","subjectName":"历史","subjectSign":"历"}],"subjectNum":"4"},{"ID":"31","subject":"物理+化学+生物+历史 ","subjectID":"2,3,5,6","subjectList":[{"ID":"1","subjectName":"物理","subjectSign":"物"},{"ID":"2","subjectName":"化学","subjectSign":"化"},{"ID":"3","subjectName":"生物","subjectSign":"生"},{"ID":"4","subjectName":"政治","subjectSign":"政"},{"ID":"5","subjectName":"历史","subjectSign":"历"}],"subjectNum":"4"},{"ID":"41","subject":"化学/生物 ","subjectID":"2,3","subjectList":[{"ID":"1","subjectName":"物理","subjectSign":"物"},{"ID":"2","subjectName":"化学","subjectSign":"化"},{"ID":"3","subjectName":"生物","subjectSign":"生"}],"subjectNum":"4"}]
             * levelStr : ["必选物理，四门中选一门","必选物理，必选化学单科，三门中选一门","必选物理，三门中选两门","三门里必选两门"]
             * othersStr : ["必选物理，四门中选一门","必选物理，必选化学单科，三门中选一门","必选物理，三门中选两门","三门里必选两门"]
             * required_wenke : []
             * requiredStr_wenke : []
             * required_like : []
             * requiredStr_like : []
             */

            private List<RequiredBean> level;
            /**
             * In the sample, levelStr and othersStr hold the same four strings, but they are
             * separate lists, and changing one does not change the other.
             */
            private List<String> levelStr;
            private List<RequiredBean> others;
            private List<String> othersStr;
            /**
             * Lists shown as [] in the sample come back empty rather than null; a list that is
             * never set stays null.
             */
            private List<RequiredBean> required_wenke;
            private List<String> requiredStr_wenke;
            private List<RequiredBean> required_like;
            private List<String> requiredStr_like;

            public List<RequiredBean> getLevel() {
                return level;
            }

            public void setLevel(List<RequiredBean> level) {
                this.level = level;
            }

            public List<String> getLevelStr() {
                return levelStr;
            }

            public void setLevelStr(List<String> levelStr) {
                this.levelStr = levelStr;
            }

            public List<RequiredBean> getOthers() {
                return others;
            }

            public void setOthers(List<RequiredBean> others) {
                this.others = others;
            }

            public List<String> getOthersStr() {
                return othersStr;
            }

            public void setOthersStr(List<String> othersStr) {
                this.othersStr = othersStr;
            }

            public List<RequiredBean> getRequired_wenke() {
                return required_wenke;
            }

            public void setRequired_wenke(List<RequiredBean> required_wenke) {
                this.required_wenke = required_wenke;
            }

            public List<String> getRequiredStr_wenke() {
                return requiredStr_wenke;
            }

            public void setRequiredStr_wenke(List<String> requiredStr_wenke) {
                this.requiredStr_wenke = requiredStr_wenke;
            }

            public List<RequiredBean> getRequired_like() {
                return required_like;
            }

            public void setRequired_like(List<RequiredBean> required_like) {
                this.required_like = required_like;
            }

            public List<String> getRequiredStr_like() {
                return requiredStr_like;
            }

            public void setRequiredStr_like(List<String> requiredStr_like) {
                this.requiredStr_like = requiredStr_like;
            }
        }

        /**
         * All four values are strings, so any arithmetic needs parsing first. For example,
         * Integer.parseInt("500") gives 500, while a non-numeric string throws
         * NumberFormatException.
         */
        public static class ScoreLine {
            private String score0;
            private String batchName;
            private String score1;
            private String score2;

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public String getScore0() {
                return score0;
            }

            public void setScore0(String score0) {
                this.score0 = score0;
            }

            public String getScore1() {
                return score1;
            }

            public void setScore1(String score1) {
                this.score1 = score1;
            }

            public String getScore2() {
                return score2;
            }

            public void setScore2(String score2) {
                this.score2 = score2;
            }
        }
    }
}
