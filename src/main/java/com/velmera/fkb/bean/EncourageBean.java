/*
 * Response wrapping one content string inside a data object; either level may be null.
 */
package com.velmera.fkb.bean;

/**
 * 每日鼓励语
 */
public class EncourageBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
