/*
 * Response wrapping one plan record: integer day counts, a notify value and a plan type, plus
 * start and end times as strings. There are no setters, so missing numbers read as 0 and missing
 * strings as null.
 */
package com.velmera.fkb.bean;

/**
 * 进行中的计划
 */
public class BGPlanTopBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private int notify;
        private int day;
        private int successDay;
        /**
         * Kept as text; no time format is enforced here.
         */
        private String startTime;
        private String endTime;
        private int planType;

        public int getNotify() {
            return notify;
        }

        public int getDay() {
            return day;
        }

        public int getSuccessDay() {
            return successDay;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getPlanType() {
            return planType;
        }
    }
}
