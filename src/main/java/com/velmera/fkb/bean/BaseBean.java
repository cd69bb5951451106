/*
 * Envelope inherited by every response bean here: an int result code and an error string.
 */
package com.velmera.fkb.bean;

/**
 * 接口返回的外层：result 为 200 表示成功，603 表示未登录
 */
public class BaseBean {
    private int result;
    private String error;

    public int getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
