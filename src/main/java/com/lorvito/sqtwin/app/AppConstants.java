/*
 * Shared string keys for extras, sort and filter conditions and events, plus the server address.
 * Many constants are aliases that hold another constant's value, so both names denote one key: a
 * value stored under either is found under the other, and editing the original literal moves every
 * alias with it.
 */
package com.lorvito.sqtwin.app;

public class AppConstants {
    /** The server's address, from the system property sqtwin.baseUrl (default: the local server). */
    public static final String onlineBaseUrl = System.getProperty("sqtwin.baseUrl", "http://127.0.0.1:8080/");
    /**
     * Equal to onlineBaseUrl, so both names give the same address.
     */
    public static final String testBaseUrl = onlineBaseUrl;
    /**
     * Mutable and starting at the online address; Retrofit rejects a base URL whose path doesn't
     * end in a slash, as the default's does.
     */
    public static String baseUrl = onlineBaseUrl;

    // Extras
    public static final String NOTE_KEY = "note";
    public static final String NOTE_CONTENT = "note_content";
    public static final String NOTE_MAX_LENGTH = "note_max_length";
    public static final String SCHOOL_QUERY = "school_query";
    /**
     * Same string as SCHOOL_QUERY, so putString(SCHOOL_QUERY, "a") then putString(KEY_AREA_ID,
     * "b") on one Bundle leaves only "b" under both names.
     */
    public static final String KEY_AREA_ID = SCHOOL_QUERY;
    public static final String SCHOOL_ITEM_NAME = "school_item_name";
    public static final String SCHOOL_ITEM_DESC = "school_item_desc";
    public static final String EXTRA_FILTRATE = "filtrate";
    /**
     * Same key as EXTRA_FILTRATE.
     */
    public static final String UPDATE_FILTRATE = EXTRA_FILTRATE;
    public static final String UPDATE_MAJOR_LIST = "update_major_list";
    /**
     * Same key as UPDATE_MAJOR_LIST.
     */
    public static final String KEY_MAJOR_LIST_BEAN = UPDATE_MAJOR_LIST;

    // Keys of the intention list's sort and filter conditions
    public static final String SCHOOL_RISK = "school_risk";
    public static final String MAJOR_RISK = "major_risk";
    public static final String MAJOR_MATCH_RATE = "major_match_rate";
    public static final String AVERAGE_SALARY = "average_salary";
    public static final String SCHOOL_LOCATION = "school_location";
    public static final String MAJOR_CATEGORY = "major_category";
    public static final String ADMISSION_BATCH = "admission_batch";
    public static final String ELECTIVE_SUBJECTS = "elective_subjects";
    /**
     * Each KEY_ constant is the same string as the plain constant it names, so maps and bundles
     * treat the two as one key.
     */
    public static final String KEY_SCHOOL_RISK = SCHOOL_RISK;
    public static final String KEY_MAJOR_RISK = MAJOR_RISK;
    public static final String KEY_MAJOR_MATCH_RATE = MAJOR_MATCH_RATE;
    public static final String KEY_AVERAGE_SALARY = AVERAGE_SALARY;
    public static final String KEY_SCHOOL_LOCATION = SCHOOL_LOCATION;
    public static final String KEY_MAJOR_CATEGORY = MAJOR_CATEGORY;
    public static final String KEY_ADMISSION_BATCH = ADMISSION_BATCH;
    public static final String KEY_ELECTIVE_SUBJECTS = ELECTIVE_SUBJECTS;
    /**
     * The first and second sort keys are the school-risk and major-risk keys themselves.
     */
    public static final String SORT_KEY_FIRST = SCHOOL_RISK;
    public static final String SORT_KEY_SECOND = MAJOR_RISK;
    /**
     * The multi-select filter is the major-category key and the batch filter is the
     * admission-batch key.
     */
    public static final String FILTER_MULTI_SELECT = MAJOR_CATEGORY;
    public static final String FILTER_BATCH = ADMISSION_BATCH;

    // Events; a sender and its listeners name the same event differently
    public static final String NOTE_UPDATED = "note_updated";
    /**
     * RX_NOTE_CHANGED, NOTE_EVENT and NOTE_UPDATED are one string, so all three names address the
     * same event.
     */
    public static final String RX_NOTE_CHANGED = NOTE_UPDATED;
    public static final String NOTE_EVENT = NOTE_UPDATED;
    public static final String RX_ADD_MAJOR_INTENTION = "add_major_intention";
    /**
     * Same event as RX_ADD_MAJOR_INTENTION.
     */
    public static final String FORE_MAJOR_ADD_INTENTION = RX_ADD_MAJOR_INTENTION;
    public static final String RX_ADD_MAJOR_INTENTIONS = "add_major_intentions";
    /**
     * Same event as RX_ADD_MAJOR_INTENTIONS.
     */
    public static final String MAJOR_INTENTION_SAVE = RX_ADD_MAJOR_INTENTIONS;
    public static final String MAJOR_INTENTION_CHANGE = "major_intention_change";
    /**
     * Same event as MAJOR_INTENTION_CHANGE.
     */
    public static final String MAJOR_LIST_ADD_INTENTION = MAJOR_INTENTION_CHANGE;
    public static final String RX_REMOVE_MAJORS = "remove_majors";
    public static final String REMOVE_INTENTION_IDS = RX_REMOVE_MAJORS;
    /**
     * Three names, one event string.
     */
    public static final String TAG_DELETE_MAJOR_IDS = RX_REMOVE_MAJORS;
    public static final String RX_REMOVE_VOLUNTEER = "remove_volunteer";
    public static final String REFRESH_INTENTION_BATCH = RX_REMOVE_VOLUNTEER;
    /**
     * Three names, one event string.
     */
    public static final String TAG_MAJOR_REMOVED_AT = RX_REMOVE_VOLUNTEER;
}
