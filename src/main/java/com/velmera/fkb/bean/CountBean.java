/*
 * Response wrapping one boxed RXBG count, so an absent count reads as null rather than 0.
 */
package com.velmera.fkb.bean;

/**
 * 付费方案剩余次数
 */
public class CountBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private Integer RXBG;

        public Integer getRXBG() {
            return RXBG;
        }
    }
}
