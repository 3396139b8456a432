package com.lorvito.sqtwin.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 本地保存的职业报告记录：code 为职业 id，label 为职业名称
 */
@Entity(nameInDb = "PROFESSION_REPORT")
public class Category {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "PROFESSION_ID")
    private String code;
    private String label;

    @Generated(hash = 1720405718)
    public Category(Long id, String code, String label) {
        this.id = id;
        this.code = code;
        this.label = label;
    }

    @Generated(hash = 1150634039)
    public Category() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
