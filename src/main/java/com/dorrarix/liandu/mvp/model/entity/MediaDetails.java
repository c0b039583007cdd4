/*
 * Holds the detail view of one article. MediaDetails holds a single MediaBean, which carries the
 * article fields, a tags list and an AuthorBeanX; AuthorBeanX in turn holds profile fields and an
 * AuthorBean with counters and card data. Callers reach data by walking that chain, e.g.
 * getMedia().getAuthor().getAuthor().getFansNum(), and any link is null until it is set. All
 * members are plain getters and setters with no checks or conversion.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class MediaDetails {

    /**
     * media is null until setMedia is called; getMedia returns the same instance, so edits to it
     * change this object's contents.
     */
    private MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    /**
     * Beyond the fields of the Media list record, it adds articleSummary, sourceName, sourceUrl
     * and tags.
     */
    public static class MediaBean {

        private String articleContent;
        private String articleSummary;
        private String articleTitle;
        private AuthorBeanX author;
        /**
         * commentNum, linkUrl, sourceName and sourceUrl are typed Object, so they accept any value
         * passed to their setters; callers must check the runtime type before using one as a
         * number or as text.
         */
        private Object commentNum;
        /**
         * createdAt here is a primitive long, while AuthorBeanX.createdAt is an Object, so an
         * unset value reads as 0 here but as null there.
         */
        private long createdAt;
        private String editor;
        private int id;
        private String imageUrl;
        /**
         * isHot and isStick are ints with no range check; this class gives no meaning to
         * particular values.
         */
        private int isHot;
        private int isStick;
        private Object linkUrl;
        private int originalType;
        private Object sourceName;
        private Object sourceUrl;
        private String title;
        private int type;
        private int viewNum;
        /**
         * tags is null until set; getTags returns the stored list itself, so a caller that mutates
         * it changes this bean.
         */
        private List<String> tags;

        public String getArticleContent() {
            return articleContent;
        }

        public String getArticleSummary() {
            return articleSummary;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public AuthorBeanX getAuthor() {
            return author;
        }

        /**
         * Returns whatever object was set, or null; nothing here converts it to an int.
         */
        public Object getCommentNum() {
            return commentNum;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getEditor() {
            return editor;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsStick() {
            return isStick;
        }

        /**
         * Like commentNum, returned as an Object with no conversion to a String.
         */
        public Object getLinkUrl() {
            return linkUrl;
        }

        public int getOriginalType() {
            return originalType;
        }

        public Object getSourceName() {
            return sourceName;
        }

        public Object getSourceUrl() {
            return sourceUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setArticleSummary(String articleSummary) {
            this.articleSummary = articleSummary;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setAuthor(AuthorBeanX author) {
            this.author = author;
        }

        public void setCommentNum(Object commentNum) {
            this.commentNum = commentNum;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsStick(int isStick) {
            this.isStick = isStick;
        }

        public void setLinkUrl(Object linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setOriginalType(int originalType) {
            this.originalType = originalType;
        }

        public void setSourceName(Object sourceName) {
            this.sourceName = sourceName;
        }

        public void setSourceUrl(Object sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        /**
         * The tags accessors sit after the other setters but follow the same pattern: the list
         * reference is stored and returned unchanged.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Held in MediaBean.author. It nests a further AuthorBean, so the author data spans two
         * levels, with a field named author at each.
         */
        public static class AuthorBeanX {

            private AuthorBean author;
            /**
             * createdAt is an Object here, unlike the long in MediaBean, so an unset value reads
             * as null rather than 0.
             */
            private Object createdAt;
            private String headImage;
            private int id;
            private String nickname;
            private String selfIntro;
            /**
             * sex is a plain int; this class defines no mapping of its values.
             */
            private int sex;
            /**
             * unionid is typed Object and passed through untouched.
             */
            private Object unionid;
            /**
             * uuid is a String kept alongside the int id; nothing checks that the two agree.
             */
            private String uuid;

            public AuthorBean getAuthor() {
                return author;
            }

            public Object getCreatedAt() {
                return createdAt;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSelfIntro() {
                return selfIntro;
            }

            public int getSex() {
                return sex;
            }

            public Object getUnionid() {
                return unionid;
            }

            public String getUuid() {
                return uuid;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setCreatedAt(Object createdAt) {
                this.createdAt = createdAt;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSelfIntro(String selfIntro) {
                this.selfIntro = selfIntro;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUnionid(Object unionid) {
                this.unionid = unionid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Reached through AuthorBeanX.getAuthor; it holds counters, a rank and type, card
             * fields and a company, all stored as given.
             */
            public static class AuthorBean {

                /**
                 * articleNum, fansNum and readNum are int counters stored as given; negative
                 * values are not rejected.
                 */
                private int articleNum;
                /**
                 * authenticStatus, rank and type are ints with no defined range in this class.
                 */
                private int authenticStatus;
                private String cardName;
                private String cardNumber;
                /**
                 * cardUrlFrontal and cardUrlback are typed Object, while cardName and cardNumber
                 * are Strings; the two URL getters return whatever was set, or null.
                 */
                private Object cardUrlFrontal;
                private Object cardUrlback;
                private String company;
                private int fansNum;
                private int rank;
                private int readNum;
                private int type;

                public int getArticleNum() {
                    return articleNum;
                }

                public int getAuthenticStatus() {
                    return authenticStatus;
                }

                public String getCardName() {
                    return cardName;
                }

                public String getCardNumber() {
                    return cardNumber;
                }

                public Object getCardUrlFrontal() {
                    return cardUrlFrontal;
                }

                public Object getCardUrlback() {
                    return cardUrlback;
                }

                public String getCompany() {
                    return company;
                }

                public int getFansNum() {
                    return fansNum;
                }

                public int getRank() {
                    return rank;
                }

                public int getReadNum() {
                    return readNum;
                }

                public int getType() {
                    return type;
                }

                public void setArticleNum(int articleNum) {
                    this.articleNum = articleNum;
                }

                public void setAuthenticStatus(int authenticStatus) {
                    this.authenticStatus = authenticStatus;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public void setCardNumber(String cardNumber) {
                    this.cardNumber = cardNumber;
                }

                public void setCardUrlFrontal(Object cardUrlFrontal) {
                    this.cardUrlFrontal = cardUrlFrontal;
                }

                public void setCardUrlback(Object cardUrlback) {
                    this.cardUrlback = cardUrlback;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setFansNum(int fansNum) {
                    this.fansNum = fansNum;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setReadNum(int readNum) {
                    this.readNum = readNum;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}
