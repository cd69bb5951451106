/*
 * Response carrying a list of plan cards, each with string id, title, subtitle, content and button
 * text plus an int type. Every value is read-only; unset strings are null and type defaults to 0.
 */
package com.velmera.fkb.bean;

import java.util.List;

/**
 * 方案卡片
 */
public class DSPlanBean extends BaseBean {
    private List<DSPlanInfo> data;

    public List<DSPlanInfo> getData() {
        return data;
    }

    public static class DSPlanInfo {
        private String id;
        private int type;
        private String title;
        private String subTitle;
        private String content;
        private String buttonText;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getContent() {
            return content;
        }

        public String getButtonText() {
            return buttonText;
        }
    }
}
