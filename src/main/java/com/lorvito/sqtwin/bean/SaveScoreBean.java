/*
 * Holds a gid together with a list of DataBean entries, each carrying a score string, an int
 * subject, a semester id, a name and a sort value. Callers build entries through the five-argument
 * DataBean constructor, attach the list with setData, and can print the whole structure, because
 * the outer toString embeds each entry's own toString.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SaveScoreBean {
    private String gid;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getGid() {
        return gid;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public String toString() {
        // The data list is appended through List.toString, so each entry appears as its own
        // DataBean{...} text; a null list prints as null.
        return "SaveScoreBean{" +
                "gid='" + gid + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * DataBean has no no-argument constructor, so every instance is built with all five values at
     * once; semesterId and sort are boxed and may be null, while subject is a primitive int that
     * cannot be.
     */
    public static class DataBean {
        private String score;
        private int subject;
        private Integer semesterId;
        private String name;
        private Integer sort;

        public DataBean(String score, int subject, Integer semesterId, String name, Integer sort) {
            this.score = score;
            this.subject = subject;
            this.semesterId = semesterId;
            this.name = name;
            this.sort = sort;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public Integer getSemesterId() {
            return semesterId;
        }

        public Integer getSort() {
            return sort;
        }

        public int getSubject() {
            return subject;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSemesterId(Integer semesterId) {
            this.semesterId = semesterId;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "score='" + score + '\'' +
                    ", subject=" + subject +
                    ", semesterId=" + semesterId +
                    ", name='" + name + '\'' +
                    ", sort=" + sort +
                    '}';
        }
    }
}
