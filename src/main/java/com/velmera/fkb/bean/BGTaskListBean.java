/*
 * Response carrying a list of task entries, each with string id, title, subtitle, url and detail
 * url plus an int activty value. data stays null unless something fills it, so callers must check
 * it before iterating.
 */
package com.velmera.fkb.bean;

import java.util.List;

/**
 * 某天的任务
 */
public class BGTaskListBean extends BaseBean {
    private List<MyDataInfo> data;

    public List<MyDataInfo> getData() {
        return data;
    }

    public static class MyDataInfo {
        private String id;
        private String title;
        private String subTitle;
        private String url;
        private String detailUrl;
        private int activty;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUrl() {
            return url;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getActivty() {
            return activty;
        }

        /**
         * The only setter in the entry, letting callers change activty after the response is read.
         */
        public void setActivty(int activty) {
            this.activty = activty;
        }
    }
}
