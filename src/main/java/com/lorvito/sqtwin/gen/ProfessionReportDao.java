/*
 * Maps Category objects to rows of the PROFESSION_REPORT table for greenDAO's AbstractDao.
 * bindValues fills insert and update statements, readEntity rebuilds objects from cursor rows, and
 * updateKeyAfterInsert writes the new row id back. Properties, the CREATE TABLE columns, bind
 * positions and cursor offsets share one order (id, code, label) and must change together.
 */
package com.lorvito.sqtwin.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvito.sqtwin.model.Category;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROFESSION_REPORT".
 */
public class ProfessionReportDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "PROFESSION_REPORT";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The constant is named professionId, but the property is code, stored in column
         * PROFESSION_ID. Queries use Properties.professionId, while the entity uses getCode and
         * setCode.
         */
        public final static Property professionId = new Property(1, String.class, "code", false, "PROFESSION_ID");
        public final static Property label = new Property(2, String.class, "label", false, "LABEL");
    }

    public ProfessionReportDao(DaoConfig config) {
        super(config);
    }

    public ProfessionReportDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Example: ifNotExists false gives CREATE TABLE "PROFESSION_REPORT" (...), which errors if
        // the table already exists. true adds IF NOT EXISTS and skips the create instead.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFESSION_REPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROFESSION_ID\" TEXT," + // 1: code
                "\"LABEL\" TEXT);"); // 2: label
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFESSION_REPORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Clears earlier bindings so that a null code or label stays unbound and is written as
        // NULL, not as a previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Positions are 1-based, one past each Properties ordinal. A null id lets SQLite
            // assign the row id on insert.
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so keep both in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Reads three columns starting at offset and turns SQL NULL into Java null. Example:
        // offset 0 reads _id, PROFESSION_ID and LABEL from columns 0, 1 and 2.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // label
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Keeps the assigned id on the object so that later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Dereferences entity, so unlike getKey it cannot take null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
