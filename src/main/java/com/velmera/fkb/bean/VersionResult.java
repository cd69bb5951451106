/*
 * Response describing a release: an int internal version, a force flag, and name, content and url
 * strings.
 */
package com.velmera.fkb.bean;

/**
 * 最新版本
 */
public class VersionResult extends BaseBean {
    private VersionData data;

    /**
     * Named getVersionData, unlike the other beans' getData; it returns the data field.
     */
    public VersionData getVersionData() {
        return data;
    }

    public static class VersionData {
        private int internalVersion;
        private boolean force;
        private String name;
        private String content;
        private String url;

        public int getInternalVersion() {
            return internalVersion;
        }

        public boolean isForce() {
            return force;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
