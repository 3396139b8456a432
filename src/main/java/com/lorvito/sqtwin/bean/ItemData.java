/*
 * Holds one major-list item: a name, a type, an `isHasData` string and a nested `MajorUrl` that
 * carries a year and a template id.
 */
package com.lorvito.sqtwin.bean;

/**
 * 专业列表数据请求类
 */
public class ItemData {

    /**
     * A string rather than a boolean, so callers must compare it against the expected text.
     */
    private String isHasData;
    private String name;
    private String type;
    private MajorUrl url;

    public String getIsHasData() {
        return isHasData;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public MajorUrl getUrl() {
        return url;
    }

    public void setIsHasData(String isHasData) {
        this.isHasData = isHasData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(MajorUrl url) {
        this.url = url;
    }

    /**
     * The nested URL parameters. Both values are strings, including `year`.
     */
    public static class MajorUrl {

        private String year;
        private String tplId;

        public String getYear() {
            return year;
        }

        public String getTplId() {
            return tplId;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setTplId(String tplId) {
            this.tplId = tplId;
        }
    }
}
