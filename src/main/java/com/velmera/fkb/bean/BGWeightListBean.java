/*
 * Response with weight, current weight and target weight as strings, two string arrays, and a list
 * of per-day history entries. WeightManagerAdapter shows the history entries as rows.
 */
package com.velmera.fkb.bean;

import java.util.List;

/**
 * 体重列表
 */
public class BGWeightListBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private String weight;
        private String currentWeight;
        private String targetWeight;
        private String[] weightList;
        private String[] dateList;
        /**
         * May be null; WeightManagerAdapter accepts a null list and shows no rows.
         */
        private List<WeightHistory> wrightHistoryList;

        public String getWeight() {
            return weight;
        }

        public String getCurrentWeight() {
            return currentWeight;
        }

        public String getTargetWeight() {
            return targetWeight;
        }

        public String[] getWeightList() {
            return weightList;
        }

        public String[] getDateList() {
            return dateList;
        }

        public List<WeightHistory> getWrightHistoryList() {
            return wrightHistoryList;
        }
    }

    /**
     * One history row: date and weight strings, shown as they are, with kg appended by the
     * adapter.
     */
    public static class WeightHistory {
        private String date;
        private String weight;

        public String getDate() {
            return date;
        }

        public String getWeight() {
            return weight;
        }
    }
}
