/*
 * Builds a request body whose values flow only inward, through the setters and the MajorBean
 * constructor. No getters exist, so the fields are read only through reflection, such as a JSON
 * serializer.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class SaveInterestMajorBean {
    private String gid;
    private String fid;
    private String majorstamp;
    private List<MajorBean> data;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setMajorstamp(String majorstamp) {
        this.majorstamp = majorstamp;
    }

    /**
     * Order in the list is not used; each MajorBean carries its own sort value.
     */
    public void setData(List<MajorBean> data) {
        this.data = data;
    }

    /**
     * Pairs a major id with its sort position; only the constructor sets them, so an entry cannot
     * change after it is built.
     */
    public static class MajorBean {
        private int majorId;
        private int sort;

        public MajorBean(int majorId, int sort) {
            this.majorId = majorId;
            this.sort = sort;
        }
    }
}
