package com.lorvito.sqtwin.bean;

public class InfoBean {

    private String majorName;
    private String majorType;
    private String schoolName;
    private String subjectName;
    private boolean specialMajor;
    private MajorInfoBean majorInfo;

    public MajorInfoBean getMajorInfo() {
        return majorInfo;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getMajorType() {
        return majorType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isSpecialMajor() {
        return specialMajor;
    }

    public void setMajorInfo(MajorInfoBean majorInfo) {
        this.majorInfo = majorInfo;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setMajorType(String majorType) {
        this.majorType = majorType;
    }

    public static class MajorInfoBean {

        private String majorDegree;
        private String majorTerm;
        private String majorCode;
        private String majorInstruction;
        private String majorCourses;

        public String getMajorCode() {
            return majorCode;
        }

        public String getMajorCourses() {
            return majorCourses;
        }

        public String getMajorDegree() {
            return majorDegree;
        }

        public String getMajorInstruction() {
            return majorInstruction;
        }

        public String getMajorTerm() {
            return majorTerm;
        }

        public void setMajorCode(String majorCode) {
            this.majorCode = majorCode;
        }

        public void setMajorCourses(String majorCourses) {
            this.majorCourses = majorCourses;
        }

        public void setMajorDegree(String majorDegree) {
            this.majorDegree = majorDegree;
        }

        public void setMajorInstruction(String majorInstruction) {
            this.majorInstruction = majorInstruction;
        }

        public void setMajorTerm(String majorTerm) {
            this.majorTerm = majorTerm;
        }
    }
}
