/*
 * Holds a name and id set once in the constructor; with no setters, neither changes.
 */
package com.lorvito.sqtwin.bean;

public class AboradBean {

    private String name;
    private String id;

    public AboradBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
