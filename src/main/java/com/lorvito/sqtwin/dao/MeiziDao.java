/*
 * Keeps Region rows in a local SQLite table. insertMeizi appends a row, findByScore returns all
 * rows with one score newest first, and deleteAll empties the table.
 */
package com.lorvito.sqtwin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.model.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * 查分页面的本地缓存：按查询类型保存上次填写的条件，最新的排在前面
 */
public class MeiziDao {
    private static final String DB_NAME = "sqtwin-cache.db";
    private static final String TABLE = "REGION";

    private final SQLiteOpenHelper helper;

    public MeiziDao() {
        this(BaseApplication.getAppContext());
    }

    public MeiziDao(Context context) {
        // Schema version 1. Raising it triggers onUpgrade, which drops the table and so discards
        // every saved row.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLE + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SCORE\" INTEGER NOT NULL ,\"NAME\" TEXT);");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS \"" + TABLE + "\"");
                onCreate(db);
            }
        };
    }

    public void insertMeizi(Region region) {
        ContentValues values = new ContentValues();
        values.put("SCORE", region.getScore());
        values.put("NAME", region.getName());
        // _id is left out, so AUTOINCREMENT assigns an ever-growing id. findByScore's _id DESC
        // order relies on this.
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public List<Region> findByScore(int score) {
        List<Region> regions = new ArrayList<>();
        // Example: inserting (2, a) and then (2, b) yields ids 1 and 2, so findByScore(2) returns
        // [b, a]. A score with no rows returns an empty list.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "SCORE", "NAME"},
                "SCORE = ?", new String[]{String.valueOf(score)}, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                // Column indexes 0, 1 and 2 follow the projection order above, not the table's
                // declared order.
                regions.add(new Region(cursor.getLong(0), cursor.getInt(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return regions;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
