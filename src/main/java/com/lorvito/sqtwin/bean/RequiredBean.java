/*
 * A read-only pair of id and name, both strings that default to null.
 */
package com.lorvito.sqtwin.bean;

public class RequiredBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
