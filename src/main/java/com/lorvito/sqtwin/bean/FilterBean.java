/*
 * Holds one student's score profile and filter choices as strings and ints, and moves them between
 * Android components by flattening them to a Parcel and rebuilding them from it. writeToParcel and
 * the Parcel constructor walk the same fixed field order, and the nested FixBean and
 * SelectSubjectBean follow the same pattern and travel inside the outer parcel through
 * writeParcelable. An instance is built either by the public no-argument constructor plus setters,
 * or by CREATOR when a Parcel is read back. Reference fields stay null and the ints type and
 * isgrey stay 0 until something sets them.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterBean implements Parcelable {
    private String gid;//用户ID
    private String score;//高考分数
    private String householdCityId;//户口所在地城市id
    private String householdCityName;//户口所在地城市名称
    private String subject;//科类
    private String cityId;//当前城市id
    private String cityName;//当前城市名称
    private String createAt;//创建时间
    private String subjectRange;//分数范围
    /**
     * Declared between subjectRange and rank, but the parcel carries it later, right after isMk,
     * so declaration order is not the parcel order.
     */
    private String majorstamp;
    private String rank;//排名
    private String scoreType;//成绩类型
    /**
     * May be null: writeTypedList marks a null list and createTypedArrayList returns null for that
     * mark, so readers must check before iterating.
     */
    private List<BatchScore> batchScore;//各批次成绩
    private int isgrey;//是否蓝灰名单
    private String isMk;
    /**
     * Written and read with writeParcelable/readParcelable, which carry a null reference through
     * as null, so this and fix can arrive unset.
     */
    private SelectSubjectBean selectSubject;
    private FixBean fix;
    /**
     * Kept as a primitive, so an unset value reads as 0 and goes through the parcel as 0, never as
     * null.
     */
    private int type;

    /**
     * Reads values back in exactly the order writeToParcel writes them. A Parcel holds no field
     * names, so adding, removing or swapping a line here without the same change there shifts
     * every later value. For example, swapping the rank and scoreType lines would put the score
     * type into rank and the rank into scoreType.
     */
    protected FilterBean(Parcel in) {
        gid = in.readString();
        score = in.readString();
        householdCityId = in.readString();
        householdCityName = in.readString();
        subject = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        createAt = in.readString();
        subjectRange = in.readString();
        rank = in.readString();
        scoreType = in.readString();
        // Each element is rebuilt by BatchScore.CREATOR, so BatchScore has to stay Parcelable for
        // writeTypedList and this call to compile. The list that comes back is a new ArrayList,
        // not the sender's list.
        batchScore = in.createTypedArrayList(BatchScore.CREATOR);
        isMk = in.readString();
        majorstamp = in.readString();
        // Each nested object is read with its own class's loader so that the class name stored by
        // writeParcelable can be resolved. Reading fix before selectSubject matches the write
        // order.
        fix = in.readParcelable(FixBean.class.getClassLoader());
        selectSubject = in.readParcelable(SelectSubjectBean.class.getClassLoader());
        type = in.readInt();
        isgrey = in.readInt();
    }

    /**
     * Leaves every field at its default so callers can fill the object through setters before
     * parceling it.
     */
    public FilterBean() {
    }

    /**
     * Android finds the unparceling factory through this public static field named CREATOR;
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel in) {
            return new FilterBean(in);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };

    public List<BatchScore> getBatchScore() {
        return batchScore;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateAt() {
        return createAt;
    }

    public FixBean getFix() {
        return fix;
    }

    public String getGid() {
        return gid;
    }

    public String getHouseholdCityId() {
        return householdCityId;
    }

    public String getHouseholdCityName() {
        return householdCityName;
    }

    public String getIsMk() {
        return isMk;
    }

    public int getIsgrey() {
        return isgrey;
    }

    public String getMajorstamp() {
        return majorstamp;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getScoreType() {
        return scoreType;
    }

    public SelectSubjectBean getSelectSubject() {
        return selectSubject;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectRange() {
        return subjectRange;
    }

    public int getType() {
        return type;
    }

    public void setBatchScore(List<BatchScore> batchScore) {
        this.batchScore = batchScore;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setFix(FixBean fix) {
        this.fix = fix;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHouseholdCityId(String householdCityId) {
        this.householdCityId = householdCityId;
    }

    public void setHouseholdCityName(String householdCityName) {
        this.householdCityName = householdCityName;
    }

    public void setIsMk(String isMk) {
        this.isMk = isMk;
    }

    public void setIsgrey(int isgrey) {
        this.isgrey = isgrey;
    }

    public void setMajorstamp(String majorstamp) {
        this.majorstamp = majorstamp;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public void setSelectSubject(SelectSubjectBean selectSubject) {
        this.selectSubject = selectSubject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectRange(String subjectRange) {
        this.subjectRange = subjectRange;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(score);
        dest.writeString(householdCityId);
        dest.writeString(householdCityName);
        dest.writeString(subject);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(createAt);
        dest.writeString(subjectRange);
        dest.writeString(rank);
        dest.writeString(scoreType);
        // Writes the element count first and then each element, or a marker when the list is null.
        dest.writeTypedList(batchScore);
        dest.writeString(isMk);
        dest.writeString(majorstamp);
        dest.writeParcelable(fix, flags);
        dest.writeParcelable(selectSubject, flags);
        dest.writeInt(type);
        dest.writeInt(isgrey);
    }

    /**
     * Nested Parcelable with four strings that follow the same lockstep rule as the outer class:
     * fixSubject, fixSubjectId, levelName, levelId in both directions.
     */
    public static class FixBean implements Parcelable {
        /**
         * fixSubject : 物理&化学&生物&政治&地理
         * fixSubjectId : 0,1,2,3,4,5
         * levelName : 7三门限选1，四门限选2，3+3
         * levelId : 32
         */

        private String fixSubject;
        private String fixSubjectId;
        private String levelName;
        private String levelId;

        /**
         * The only constructor this class declares; it takes a Parcel, so there is no no-argument
         * constructor.
         */
        protected FixBean(Parcel in) {
            fixSubject = in.readString();
            fixSubjectId = in.readString();
            levelName = in.readString();
            levelId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fixSubject);
            dest.writeString(fixSubjectId);
            dest.writeString(levelName);
            dest.writeString(levelId);
        }

        public static final Creator<FixBean> CREATOR = new Creator<FixBean>() {
            @Override
            public FixBean createFromParcel(Parcel in) {
                return new FixBean(in);
            }

            @Override
            public FixBean[] newArray(int size) {
                return new FixBean[size];
            }
        };

        public String getFixSubject() {
            return fixSubject;
        }

        public String getFixSubjectId() {
            return fixSubjectId;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setFixSubject(String fixSubject) {
            this.fixSubject = fixSubject;
        }

        public void setFixSubjectId(String fixSubjectId) {
            this.fixSubjectId = fixSubjectId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }

    /**
     * Same shape and parcel rule as FixBean, with selectSubject, selectLevel, selectLevelName and
     * selectLevelId kept in that order on both sides.
     */
    public static class SelectSubjectBean implements Parcelable {


        /**
         * selectSubject : 6,7,8
         * selectLevel : 1
         * selectLevelName : 3+3
         * selectLevelId : 22
         */

        private String selectSubject;
        private String selectLevel;
        private String selectLevelName;
        private String selectLevelId;

        /**
         * The only declared constructor; the read order must mirror writeToParcel below.
         */
        protected SelectSubjectBean(Parcel in) {
            selectSubject = in.readString();
            selectLevel = in.readString();
            selectLevelName = in.readString();
            selectLevelId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(selectSubject);
            dest.writeString(selectLevel);
            dest.writeString(selectLevelName);
            dest.writeString(selectLevelId);
        }

        public static final Creator<SelectSubjectBean> CREATOR = new Creator<SelectSubjectBean>() {
            @Override
            public SelectSubjectBean createFromParcel(Parcel in) {
                return new SelectSubjectBean(in);
            }

            @Override
            public SelectSubjectBean[] newArray(int size) {
                return new SelectSubjectBean[size];
            }
        };

        public String getSelectLevel() {
            return selectLevel;
        }

        public String getSelectLevelId() {
            return selectLevelId;
        }

        public String getSelectLevelName() {
            return selectLevelName;
        }

        public String getSelectSubject() {
            return selectSubject;
        }

        public void setSelectLevel(String selectLevel) {
            this.selectLevel = selectLevel;
        }

        public void setSelectLevelId(String selectLevelId) {
            this.selectLevelId = selectLevelId;
        }

        public void setSelectLevelName(String selectLevelName) {
            this.selectLevelName = selectLevelName;
        }

        public void setSelectSubject(String selectSubject) {
            this.selectSubject = selectSubject;
        }
    }
}
