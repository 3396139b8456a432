/*
 * Maps a response made of a status code and a DataBean with three parts: an int orderStatus, a
 * ProfessorBean describing who handles the order, and an ActionBean. The ActionBean pairs an
 * actionId with one flat ParamBean of many string fields. Nothing here ties which parameters are
 * filled to a given actionId, so every parameter may be null, and readers must check each field
 * they use. No class has setters, so all values come only from reflection-based mapping.
 */
package com.lorvito.sqtwin.bean;

public class TellBackGrounInfo {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value reads as 0 rather than null; callers can't tell an absent
         * status from an explicit 0.
         */
        private int orderStatus;
        private ProfessorBean professor;
        private ActionBean action;

        public int getOrderStatus() {
            return orderStatus;
        }

        public ProfessorBean getProfessor() {
            return professor;
        }

        public ActionBean getAction() {
            return action;
        }

        /**
         * Holds the handler's name, level and apply_id as strings, with level left unparsed.
         */
        public static class ProfessorBean {
            private String name;
            private String level;
            /**
             * A name-based mapper uses the field name verbatim, so renaming apply_id to camel case
             * changes the key it looks for.
             */
            private String apply_id;

            public String getName() {
                return name;
            }

            public String getLevel() {
                return level;
            }

            public String getApply_id() {
                return apply_id;
            }
        }

        /**
         * The same ParamBean type serves every actionId, so the fields that matter differ by
         * action while the structure stays the same.
         */
        public static class ActionBean {
            private String actionId;
            private ParamBean param;

            public String getActionId() {
                return actionId;
            }

            public ParamBean getParam() {
                return param;
            }

            /**
             * One flat bag for all action parameters; every field is a String, even ids, flags,
             * years and scores, so callers parse what they need.
             */
            public static class ParamBean {
                private String id;
                private String type;
                private String fid;
                /**
                 * fid, majorstamp and the other ids are strings, like the matching fields in
                 * SaveInterestMajorInfo.DataBean, so they pass between the two without conversion.
                 */
                private String fod;
                private String majorstamp;
                private String searchId;
                /**
                 * The school fields mirror SearchSchoolInfo's rows, but collect here is a String
                 * while there it is an int, so one side must be converted when mapping between
                 * them.
                 */
                private String schoolId;
                private String schoolName;
                private String picUrl;
                private String addressCity;
                private String is211;
                private String is985;
                private String is11;
                private String collect;
                /**
                 * Two major ids are kept side by side, base and public, as in SearchMajorInfo and
                 * SameSchoolPublicBean, and they are not interchangeable.
                 */
                private String majorIdBase;
                private String majorIdPublic;
                private String majorName;
                private String tplId;
                /**
                 * The region, year, subject and batch values are strings with no check that they
                 * belong together.
                 */
                private String provinceId;
                private String areaName;
                private String year;
                private String subject;
                private String batch;
                /**
                 * i_id and i_name, like h_id and h_name, are id and name pairs stored separately,
                 * and nothing keeps each pair consistent.
                 */
                private String i_id;
                private String i_name;
                private String h_id;
                private String h_name;
                /**
                 * Score and rank are strings, as in ScoreRankData, so numeric comparison needs
                 * parsing, for example "98" versus "100".
                 */
                private String score;
                private String rank;

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getFid() {
                    return fid;
                }

                public String getFod() {
                    return fod;
                }

                public String getMajorstamp() {
                    return majorstamp;
                }

                public String getSearchId() {
                    return searchId;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getAddressCity() {
                    return addressCity;
                }

                public String getIs211() {
                    return is211;
                }

                public String getIs985() {
                    return is985;
                }

                public String getIs11() {
                    return is11;
                }

                public String getCollect() {
                    return collect;
                }

                public String getMajorIdBase() {
                    return majorIdBase;
                }

                public String getMajorIdPublic() {
                    return majorIdPublic;
                }

                public String getMajorName() {
                    return majorName;
                }

                public String getTplId() {
                    return tplId;
                }

                public String getProvinceId() {
                    return provinceId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getYear() {
                    return year;
                }

                public String getSubject() {
                    return subject;
                }

                public String getBatch() {
                    return batch;
                }

                public String getI_id() {
                    return i_id;
                }

                public String getI_name() {
                    return i_name;
                }

                public String getH_id() {
                    return h_id;
                }

                public String getH_name() {
                    return h_name;
                }

                public String getScore() {
                    return score;
                }

                public String getRank() {
                    return rank;
                }
            }
        }
    }
}
