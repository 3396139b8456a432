/*
 * Carries only an int status, which stays 0 unless filled by reflection.
 */
package com.lorvito.sqtwin.bean;

public class UpdateNoteInfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
