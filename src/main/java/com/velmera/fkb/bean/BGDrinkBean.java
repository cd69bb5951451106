/*
 * Response wrapping a data object with three integer volumes. There are no setters, so fields are
 * filled by reflection or keep Java defaults: null for data and 0 for each volume.
 */
package com.velmera.fkb.bean;

/**
 * 当天饮水
 */
public class BGDrinkBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private int currentVolume;
        private int targetVolume;
        private int volume;

        public int getCurrentVolume() {
            return currentVolume;
        }

        public int getTargetVolume() {
            return targetVolume;
        }

        public int getVolume() {
            return volume;
        }
    }
}
