/*
 * Runs a Room Emotion database under Robolectric and checks insert, update, read and delete,
 * including each call's return value.
 */
package com.valvirel.dblib.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EmotionDaoTest {

    private static Emotion emotion(Long id, int happy, String time) {
        // A null id leaves the key for the database to assign; the sixth argument is the happy
        // score, which the test varies.
        return new Emotion(id, 1, 2, 3, 4, happy, 6, 7, 72, 80, 16, 120, 45, 0.5f, time, "13800000000");
    }

    @Test
    public void insertsUpdatesListsGetsAndDeletes() {
        EmotionDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EmotionDatabase.class, "emotion.db")
                .allowMainThreadQueries().build();
        EmotionDao dao = db.emotionDao();
        // The three insert overloads return new row ids in different shapes: a long for one
        // entity, long[] for varargs, List<Long> for a list. Ids run 1 to 4 across the calls.
        assertEquals(1, dao.insert(emotion(null, 5, "2026/12/01 08:00")));
        assertArrayEquals(new long[]{2, 3}, dao.insert(emotion(null, 6, "a"), emotion(null, 7, "b")));
        assertEquals(Arrays.asList(4L), dao.insert(Arrays.asList(emotion(null, 8, "c"))));

        // update returns the number of rows changed; row 1 now has happy 9.
        assertEquals(1, dao.update(emotion(1L, 9, "2026/12/01 08:00")));
        Emotion first = dao.getEmotion(1);
        assertEquals(Integer.valueOf(9), first.getHappy());
        assertEquals(0.5f, first.getFatigueDegree(), 0f);
        assertEquals("13800000000", first.getSjh());
        assertEquals(4, dao.getAllEmotion().size());

        // An unknown id changes no rows and reads back as null instead of throwing.
        assertEquals(0, dao.update(emotion(99L, 1, "x")));
        assertNull(dao.getEmotion(99));
        // deleteAll returns the count removed: all four rows.
        assertEquals(4, dao.deleteAll());
        assertEquals(0, dao.getAllEmotion().size());
        db.close();
    }
}
