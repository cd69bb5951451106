/*
 * Response wrapping a single int state; an absent state reads as 0, which is none of the three
 * listed codes.
 */
package com.velmera.fkb.bean;

/**
 * 计划状态：1 无计划，2 进行中，3 已结束
 */
public class BGStateBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private int state;

        public int getState() {
            return state;
        }
    }
}
