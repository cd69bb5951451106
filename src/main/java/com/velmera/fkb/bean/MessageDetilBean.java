/*
 * Response carrying a list of messages with title, content, a ready-made time string and a url.
 * timeStr is plain text, so no dates are parsed here, and unset fields are null.
 */
package com.velmera.fkb.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageDetilBean extends BaseBean {
    private List<MessageDetailInfo> data;

    public List<MessageDetailInfo> getData() {
        return data;
    }

    public static class MessageDetailInfo {
        private String title;
        private String content;
        private String timeStr;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getUrl() {
            return url;
        }
    }
}
