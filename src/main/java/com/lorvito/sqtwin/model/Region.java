/*
 * A read-only value made of an id, an int score and a name string.
 */
package com.lorvito.sqtwin.model;

/**
 * 查分页面上次填写的查询条件：score 为查询类型，name 为条件的 JSON
 */
public class Region {
    private Long id;
    private int score;
    private String name;

    /**
     * Leaves id null, for rows not yet stored. The three-argument form carries the id read back
     * from the table.
     */
    public Region(int score, String name) {
        this.score = score;
        this.name = name;
    }

    public Region(Long id, int score, String name) {
        this.id = id;
        this.score = score;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }
}
