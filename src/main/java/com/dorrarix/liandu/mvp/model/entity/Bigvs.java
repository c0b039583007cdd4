package com.dorrarix.liandu.mvp.model.entity;

/**
 * A list of opinions by well-known authors.
 */
public class Bigvs {
    public static class ListBean {
        private String name;
        private String tag1;
        private String tag2;
        private String content;
        private long createdAt;
        private String headimage;

        public String getName() {
            return name;
        }

        public String getTag1() {
            return tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getHeadimage() {
            return headimage;
        }
    }
}
