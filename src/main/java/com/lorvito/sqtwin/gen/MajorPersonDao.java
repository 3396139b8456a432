/*
 * Maps MajorPerson objects to rows of the MAJOR_PERSON table, with greenDAO's AbstractDao driving
 * the calls. bindValues copies fields into statements, readEntity rebuilds objects from cursor
 * rows, and updateKeyAfterInsert writes the new row id back. Properties, the CREATE TABLE column
 * order, bind positions and cursor offsets all share one order (id, majorId, majorName,
 * majorSchoolName). Changing one without the others misplaces data.
 */
package com.lorvito.sqtwin.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvito.sqtwin.model.MajorPerson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAJOR_PERSON".
 */
public class MajorPersonDao extends AbstractDao<MajorPerson, Long> {

    public static final String TABLENAME = "MAJOR_PERSON";

    /**
     * Properties of entity MajorPerson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks id as the primary key, stored in column _id.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property majorId = new Property(1, String.class, "majorId", false, "MAJOR_ID");
        public final static Property majorName = new Property(2, String.class, "majorName", false, "MAJOR_NAME");
        public final static Property majorSchoolName = new Property(3, String.class, "majorSchoolName", false, "MAJOR_SCHOOL_NAME");
    }

    public MajorPersonDao(DaoConfig config) {
        super(config);
    }

    public MajorPersonDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "MAJOR_PERSON" (...), which
        // does nothing when the table exists. With false, a second call errors.
        db.execSQL("CREATE TABLE " + constraint + "\"MAJOR_PERSON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAJOR_ID\" TEXT," + // 1: majorId
                "\"MAJOR_NAME\" TEXT," + // 2: majorName
                "\"MAJOR_SCHOOL_NAME\" TEXT);"); // 3: majorSchoolName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAJOR_PERSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MajorPerson entity) {
        // Cleared first so that a null field left unbound below is written as NULL, not as a value
        // bound for a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one past the Properties ordinal. A null id stays NULL,
            // so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }

        String majorId = entity.getMajorId();
        if (majorId != null) {
            stmt.bindString(2, majorId);
        }

        String majorName = entity.getMajorName();
        if (majorName != null) {
            stmt.bindString(3, majorName);
        }

        String majorSchoolName = entity.getMajorSchoolName();
        if (majorSchoolName != null) {
            stmt.bindString(4, majorSchoolName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MajorPerson entity) {
        // Same steps as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
        // must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String majorId = entity.getMajorId();
        if (majorId != null) {
            stmt.bindString(2, majorId);
        }

        String majorName = entity.getMajorName();
        if (majorName != null) {
            stmt.bindString(3, majorName);
        }

        String majorSchoolName = entity.getMajorSchoolName();
        if (majorSchoolName != null) {
            stmt.bindString(4, majorSchoolName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so the same code reads rows where
        // other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MajorPerson readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so that SQL NULL becomes a Java null rather than 0 or a
        // default value.
        MajorPerson entity = new MajorPerson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // majorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // majorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // majorSchoolName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MajorPerson entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column order as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMajorId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMajorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMajorSchoolName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(MajorPerson entity, long rowId) {
        // Stores the id SQLite assigned, so the object can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MajorPerson entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MajorPerson entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because MajorPerson has setters and the three-argument readEntity writes
        // into existing instances.
        return true;
    }

}
