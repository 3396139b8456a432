package com.lorvito.sqtwin.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的专业报告记录
 */
@Entity
public class MajorPerson {
    @Id(autoincrement = true)
    private Long id;
    private String majorId;
    private String majorName;
    private String majorSchoolName;

    @Generated(hash = 1281823447)
    public MajorPerson(Long id, String majorId, String majorName, String majorSchoolName) {
        this.id = id;
        this.majorId = majorId;
        this.majorName = majorName;
        this.majorSchoolName = majorSchoolName;
    }

    @Generated(hash = 1994618522)
    public MajorPerson() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorSchoolName() {
        return majorSchoolName;
    }

    public void setMajorSchoolName(String majorSchoolName) {
        this.majorSchoolName = majorSchoolName;
    }
}
