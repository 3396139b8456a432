/*
 * Holds a recommendation list response whose data wraps two lists: data with school rows, and
 * data_major with major rows that repeat the school details. Beside them sit type and showType
 * selectors, count and major_count totals, a VocountBean with school and major totals, and a
 * StrBean of five text snippets, each with a highlight list. Nothing in these classes assigns a
 * field, so every value keeps its Java default (null or 0) unless filled reflectively, and callers
 * null-check each level before descending.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class IntentionListBean {

    private int status;
    private String msg;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        /**
         * type is an int and showType a String; both are plain stored values, and nothing here
         * picks which list a caller shows.
         */
        private int type;
        private String showType;
        /**
         * Stored ints, not derived from data.size() or data_major.size(), so a list of 10 rows may
         * come with a count of 250; don't assume they match.
         */
        private int count;
        private int major_count;
        private StrBean str;
        /**
         * Holds a second pair of totals; nothing here relates schoolTotal to count or majorTotal
         * to major_count.
         */
        private VocountBean vocount;
        private List<DataBean> data;
        private List<DataMajorBean> data_major;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public List<DataMajorBean> getData_major() {
            return data_major;
        }

        public int getMajor_count() {
            return major_count;
        }

        public String getShowType() {
            return showType;
        }

        public StrBean getStr() {
            return str;
        }

        public int getType() {
            return type;
        }

        public VocountBean getVocount() {
            return vocount;
        }

        public static class StrBean {

            /**
             * Five snippet slots, each its own class with identical str and highlight fields; any
             * slot may be null.
             */
            private ScoreStrBean score_str;
            private RankStrBean rank_str;
            private BatchStr2Bean batch_str_2;
            private BatchStr3Bean batch_str_3;
            private BatchStr4Bean batch_str_4;

            public BatchStr2Bean getBatch_str_2() {
                return batch_str_2;
            }

            public BatchStr3Bean getBatch_str_3() {
                return batch_str_3;
            }

            public BatchStr4Bean getBatch_str_4() {
                return batch_str_4;
            }

            public RankStrBean getRank_str() {
                return rank_str;
            }

            public ScoreStrBean getScore_str() {
                return score_str;
            }

            /**
             * str is the full text and highlight a list of substrings, with no positions stored,
             * so marking them means finding each in str: "600" sits at index 6 in "Score 600".
             */
            public static class ScoreStrBean {

                private String str;
                private List<String> highlight;

                public List<String> getHighlight() {
                    return highlight;
                }

                public String getStr() {
                    return str;
                }
            }

            /**
             * Same shape as ScoreStrBean, but a distinct class, so it can't be passed where
             * ScoreStrBean is expected and shared handling means repeating code per type.
             */
            public static class RankStrBean {

                private String str;
                private List<String> highlight;

                public List<String> getHighlight() {
                    return highlight;
                }

                public String getStr() {
                    return str;
                }
            }

            /**
             * The batch slots 2, 3 and 4 follow the same str-plus-highlight shape, each as its own
             * type.
             */
            public static class BatchStr2Bean {

                private String str;
                private List<String> highlight;

                public List<String> getHighlight() {
                    return highlight;
                }

                public String getStr() {
                    return str;
                }
            }

            public static class BatchStr3Bean {

                private String str;
                private List<String> highlight;

                public List<String> getHighlight() {
                    return highlight;
                }

                public String getStr() {
                    return str;
                }
            }

            public static class BatchStr4Bean {

                private String str;
                private List<String> highlight;

                public List<String> getHighlight() {
                    return highlight;
                }

                public String getStr() {
                    return str;
                }
            }
        }

        /**
         * Two plain ints; an absent total reads as 0.
         */
        public static class VocountBean {

            private int schoolTotal;
            private int majorTotal;

            public int getMajorTotal() {
                return majorTotal;
            }

            public int getSchoolTotal() {
                return schoolTotal;
            }
        }

        /**
         * School row: nearly every field is a String, including rank and the per-row major_count,
         * and risk_grade is the only int.
         */
        public static class DataBean {

            private String schoolId;
            private String schoolName;
            private String schoolCity;
            private String rank;
            private String coll;
            /**
             * Strings rather than booleans, so their meaning rests on the exact text received;
             * compare with equals, not ==.
             */
            private String is985;
            private String is211;
            private String isfirstRate;
            /**
             * A String, unlike the int major_count on DataBeanX, so adding or comparing the two
             * needs parsing.
             */
            private String major_count;
            /**
             * The only numeric field on the row; a missing grade reads as 0.
             */
            private int risk_grade;
            /**
             * Each inner list is one group of name/score pairs, so school_score_line.get(1).get(0)
             * is the first pair of the second group; either level may be null.
             */
            private List<List<SchoolScoreLineBean>> school_score_line;

            public String getColl() {
                return coll;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public String getIsfirstRate() {
                return isfirstRate;
            }

            public String getMajor_count() {
                return major_count;
            }

            public String getRank() {
                return rank;
            }

            public int getRisk_grade() {
                return risk_grade;
            }

            public String getSchoolCity() {
                return schoolCity;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public List<List<SchoolScoreLineBean>> getSchool_score_line() {
                return school_score_line;
            }

            public static class SchoolScoreLineBean {

                private String name;
                private String score;

                public String getName() {
                    return name;
                }

                public String getScore() {
                    return score;
                }
            }
        }

        /**
         * Major row that repeats the school fields next to the major fields, so one row holds
         * everything needed to show a school-major pairing without matching it to a DataBean.
         */
        public static class DataMajorBean {

            private String id;
            private String search_id;
            private String schoolId;
            private String schoolName;
            private String schoolCity;
            private String rank;
            private String coll;
            private String is985;
            private String is211;
            private String isfirstRate;
            private String majorIdPublic;
            private String majorName;
            /**
             * Kept as text; its values are not interpreted anywhere here.
             */
            private String score_status;
            /**
             * Ints here, while the school markers are strings; absent values read as 0.
             */
            private int is_red;
            private int is_join;
            /**
             * Same nesting as school_score_line, but built from its own ScoreLineBean type, so
             * lines from the two lists can't be mixed without copying.
             */
            private List<List<ScoreLineBean>> score_line;

            public String getColl() {
                return coll;
            }

            public String getId() {
                return id;
            }

            public String getIs211() {
                return is211;
            }

            public String getIs985() {
                return is985;
            }

            public int getIs_join() {
                return is_join;
            }

            public int getIs_red() {
                return is_red;
            }

            public String getIsfirstRate() {
                return isfirstRate;
            }

            public String getMajorIdPublic() {
                return majorIdPublic;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getRank() {
                return rank;
            }

            public String getSchoolCity() {
                return schoolCity;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public List<List<ScoreLineBean>> getScore_line() {
                return score_line;
            }

            public String getScore_status() {
                return score_status;
            }

            public String getSearch_id() {
                return search_id;
            }

            /**
             * Same name/score string pair as SchoolScoreLineBean; score stays a String, so "612"
             * must be parsed before any arithmetic.
             */
            public static class ScoreLineBean {

                private String name;
                private String score;

                public String getName() {
                    return name;
                }

                public String getScore() {
                    return score;
                }
            }
        }
    }
}
