/*
 * Response whose data is a single long, 0 when unset.
 */
package com.velmera.fkb.bean;

/**
 * 当前断食的开始时间（毫秒），没有断食时为 0
 */
public class DateIntergerBean extends BaseBean {
    private long data;

    public long getData() {
        return data;
    }
}
