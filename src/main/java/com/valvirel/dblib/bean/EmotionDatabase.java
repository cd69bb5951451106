/*
 * Room database holding only the Emotion table at schema version 1, with its DAO reached through
 * emotionDao().
 */
package com.valvirel.dblib.bean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * 情绪记录库；Room.databaseBuilder(context, EmotionDatabase.class, name) 找到 EmotionDatabase_Impl
 */
@Database(entities = {Emotion.class}, version = 1, exportSchema = false)
public abstract class EmotionDatabase extends RoomDatabase {
    public abstract EmotionDao emotionDao();
}
