/*
 * Supplies the Room implementation of EmotionDatabase. It builds the open helper that creates or
 * drops the Emotion table, passes IDENTITY_HASH as both the current and the legacy identity hash,
 * and registers the table with the invalidation tracker. It also creates one DAO per database
 * instance on first request.
 */
package com.valvirel.dblib.bean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * 手写的 Room 实现（不跑注解处理器，否则会再生成一个 EmotionDao_Impl）
 */
public final class EmotionDatabase_Impl extends EmotionDatabase {
    /**
     * If the table definition below changes, this value must change too; otherwise an existing
     * database file fails Room's identity check when it is opened.
     */
    private static final String IDENTITY_HASH = "emotion-v1";
    /**
     * Volatile so that the double-checked lock in emotionDao() publishes a fully built DAO to
     * other threads.
     */
    private volatile EmotionDao _emotionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) must match the version in the @Database annotation on EmotionDatabase.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names and types must mirror the Emotion fields; AUTOINCREMENT keeps
                // SQLite from reusing the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Emotion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `anger` INTEGER, `fear` INTEGER, `hate` INTEGER, `sad` INTEGER, `happy` INTEGER, `surprised` INTEGER, `calm` INTEGER, `heartRate` INTEGER, `diastolicPressure` INTEGER, `breathing` INTEGER, `systolicPressure` INTEGER, `hrv` INTEGER, `fatigueDegree` REAL, `detectTime` TEXT, `sjh` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Emotion`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open connection in RoomDatabase before the invalidation tracker is
                // initialised on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Wraps the callback in the factory's helper, using config.name as the file name; a null
        // name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the Emotion table, so observers hear only about changes to it.
        return new InvalidationTracker(this, "Emotion");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table; the AUTOINCREMENT counter is not reset.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Emotion`");
    }

    @Override
    public EmotionDao emotionDao() {
        // The first check skips locking once the DAO exists; the second, inside the lock, stops
        // two threads from each creating one.
        if (_emotionDao == null) {
            synchronized (this) {
                if (_emotionDao == null) {
                    _emotionDao = new EmotionDao_Impl(this);
                }
            }
        }
        return _emotionDao;
    }
}
