/*
 * Pairs a group name with its ChooseBean items, both set only by the constructor; the list is
 * stored as passed, so later changes to it show through getProgdata().
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class GroupBean {

    private String name;
    private List<ChooseBean> progdata;

    public GroupBean(String name, List<ChooseBean> progdata) {
        this.name = name;
        this.progdata = progdata;
    }

    public String getName() {
        return name;
    }

    public List<ChooseBean> getProgdata() {
        return progdata;
    }
}
