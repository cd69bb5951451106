/*
 * Response carrying a list of banner entries with image, url and title strings, read-only and null
 * when unset.
 */
package com.velmera.fkb.bean;

import java.util.List;

/**
 * 首页文章轮播
 */
public class BannerListBean extends BaseBean {
    private List<BannerBean> data;

    public List<BannerBean> getData() {
        return data;
    }

    public static class BannerBean {
        private String img;
        private String url;
        private String title;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
