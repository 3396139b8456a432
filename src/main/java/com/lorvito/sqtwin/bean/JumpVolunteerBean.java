/*
 * Wraps a response of status, message and a DataBeanX payload of three strings, name, fid and vid.
 * All are read through getters only and have no setters.
 */
package com.lorvito.sqtwin.bean;

public class JumpVolunteerBean {

    private int status;
    private String msg;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private String name;
        private String fid;
        private String vid;

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public String getVid() {
            return vid;
        }
    }
}
