/*
 * Declares the Room operations on the Emotion table: inserts that replace on conflict, update,
 * delete-all, and reads of all rows or one row by id.
 */
package com.valvirel.dblib.bean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface EmotionDao {
    /**
     * Returns the new row ids in argument order; an entity whose id already exists replaces that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(Emotion... emotions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<Emotion> personList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Emotion emotion);

    @Update
    int update(Emotion... emotions);

    @Query("delete from emotion")
    int deleteAll();

    @Query("SELECT * FROM emotion")
    List<Emotion> getAllEmotion();

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM emotion WHERE id=?")
    Emotion getEmotion(int id);
}
