/*
 * Pairs a school id with a collected flag and gives the pair value equality. Two instances match
 * only when both the id and the flag agree.
 */
package com.lorvito.sqtwin.bean;

//用于已收藏页面各条目的收藏状态
public class CollectStatusInfo {
    private String SchoolId;
    private boolean IsCollect;

    public CollectStatusInfo(String schoolId, boolean isCollect) {
        SchoolId = schoolId;
        IsCollect = isCollect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        CollectStatusInfo that = (CollectStatusInfo) o;

        if (IsCollect != that.IsCollect){
            return false;
        }
        return SchoolId.equals(that.SchoolId);
    }

    public String getSchoolId() {
        return SchoolId;
    }

    @Override
    public int hashCode() {
        // SchoolId must be non-null here and in equals. The flag adds 1 or 0, so id "a" gives
        // 97*31+1 = 3008 when collected and 3007 when not.
        int result = SchoolId.hashCode();
        result = 31 * result + (IsCollect ? 1 : 0);
        return result;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
