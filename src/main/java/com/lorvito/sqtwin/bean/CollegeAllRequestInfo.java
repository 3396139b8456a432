/*
 * Gathers the parameters for a paged list request: a gid string, four int filters (area, fame,
 * degree and schoolType), and page plus pagesize. No defaults are set, so any int left unset stays
 * 0 and gid stays null.
 */
package com.lorvito.sqtwin.bean;

//用于院校库页面列表信息接口所需参数
public class CollegeAllRequestInfo {
    private String gid;
    private int area;
    private int fame;
    private int degree;
    private int schoolType;
    /**
     * The setters do no validation, so zero or negative paging values pass through unchanged.
     */
    private int page;
    private int pagesize;

    public String getGid() {
        return gid;
    }

    public int getArea() {
        return area;
    }

    public int getDegree() {
        return degree;
    }

    public int getFame() {
        return fame;
    }

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setFame(int fame) {
        this.fame = fame;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }
}
