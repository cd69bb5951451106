/*
 * Static helpers for date text, blank checks, elapsed seconds and day ranges.
 */
package com.velmera.fkb.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StringUtil {

    /**
     * 今天，yyyy/MM/dd
     */
    public static String getCurrentTime() {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 从 start（毫秒）到现在经过的整秒数（圆环按整秒到达各阶段）
     */
    public static float getCompareTime(long start) {
        // The long division truncates before the float conversion: 2999 ms gives 2.0, not 2.999.
        return (System.currentTimeMillis() - start) / 1000;
    }

    /**
     * 秒数转 HH:mm:ss，小时超过 99 继续累加
     */
    public static String change(int second) {
        // Example: 3725 gives "01:02:05"; 360000 gives "100:00:00".
        return String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * begin 到 end 的每一天（含两端）
     */
    public static List<Date> findDates(Date begin, Date end) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(begin);
        // Each added date keeps begin's time of day, so an end that is earlier in its day than
        // that time is excluded; begin after end gives an empty list.
        while (!calendar.getTime().after(end)) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
