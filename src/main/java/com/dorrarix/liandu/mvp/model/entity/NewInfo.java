/*
 * Holds one response split into two parts: a list of carousel entries and a MediasBean that pairs
 * a BaseInfo with a list of feed items. Each feed item is a ListBean that can carry an Ad, a list
 * of Author, a Media, a Recommend and an EventsCommon, plus an int group position. Every type here
 * is a plain mutable holder. Setters store the given reference or value directly and getters
 * return that same object, so a caller that edits a returned list changes the stored one. No
 * method checks its input, and fields never set stay null for objects and 0 for ints.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.util.List;

public class NewInfo {

    /**
     * Carousel entries in the order they were set. This is null until setCarousels is called, and
     * an empty list is kept as given rather than replaced.
     */
    private List<CarouselsBean> carousels;

    /**
     * Second part of the payload, holding the BaseInfo and the feed items. It is null until
     * setMedias is called, so a caller reaching into getMedias().getList() needs a null check at
     * both levels.
     */
    private MediasBean medias;

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public MediasBean getMedias() {
        return medias;
    }

    /**
     * Stores the list reference itself, so later changes made through the caller's list show up
     * here too.
     */
    public void setCarousels(List<CarouselsBean> carousels) {
        this.carousels = carousels;
    }

    public void setMedias(MediasBean medias) {
        this.medias = medias;
    }

    /**
     * One carousel entry: an id, two separately kept image URLs (imageUrl and qlhImageUrl), and
     * link data in linkType, linkUrl and mediaId. Int fields read 0 until set and string fields
     * read null.
     */
    public static class CarouselsBean {
        private int id;
        private String imageUrl;
        /**
         * Raw int with no range check. This class does not relate it to linkUrl or mediaId in any
         * way; both of those are stored whatever its value.
         */
        private int linkType;
        private String linkUrl;
        private int mediaId;
        private String qlhImageUrl;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getMediaId() {
            return mediaId;
        }

        public String getQlhImageUrl() {
            return qlhImageUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMediaId(int mediaId) {
            this.mediaId = mediaId;
        }

        public void setQlhImageUrl(String qlhImageUrl) {
            this.qlhImageUrl = qlhImageUrl;
        }


    }

    /**
     * Groups a BaseInfo with the feed item list. Both references are stored and returned as they
     * are, with no copying or defaulting.
     */
    public static class MediasBean {

        private BaseInfo info;

        /**
         * Feed items in the order they were set. Each item may fill any subset of its object
         * fields.
         */
        private List<ListBean> list;

        public BaseInfo getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setInfo(BaseInfo info) {
            this.info = info;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One feed item. Its object fields (ad, author, media, recommend, eventsCommon) are
         * independent of each other. Nothing here requires exactly one of them to be set, and the
         * getter for any field never set returns null.
         */
        public static class ListBean {

            private Ad ad;

            /**
             * Held as a list even though the accessors are named in the singular. It may be null
             * or empty, so reading the first author needs both checks.
             */
            private List<Author> author;

            private Media media;

            /** Position of the item's group, or -1 when unset. */
            private int groupPosition = -1;

            private EventsCommon eventsCommon;

            public Ad getAd() {
                return ad;
            }

            public List<Author> getAuthor() {
                return author;
            }

            public EventsCommon getEventsCommon() {
                return eventsCommon;
            }

            public int getGroupPosition() {
                return groupPosition;
            }

            public Media getMedia() {
                return media;
            }

            /**
             * Reads the recommend field, which is declared further down the class. Java lets
             * methods use fields declared later, so that order has no effect on behaviour.
             */
            public Recommend getRecommend() {
                return recommend;
            }

            public void setAd(Ad ad) {
                this.ad = ad;
            }

            public void setAuthor(List<Author> author) {
                this.author = author;
            }

            public void setEventsCommon(EventsCommon eventsCommon) {
                this.eventsCommon = eventsCommon;
            }

            /**
             * Accepts any int, with no check against the size of any list. Passing -1 puts the
             * item back in its initial state.
             */
            public void setGroupPosition(int groupPosition) {
                this.groupPosition = groupPosition;
            }

            public void setMedia(Media media) {
                this.media = media;
            }

            public void setRecommend(Recommend recommend) {
                this.recommend = recommend;
            }

            /**
             * Declared after the accessors that use it. Like the other object fields of an item,
             * it stays null until setRecommend is called.
             */
            private Recommend recommend;

            /**
             * One author entry. Its counters (count, fansNum, readNum, viewNum, rank) are plain
             * ints with no range check and read 0 until set. A zero count therefore looks the same
             * as a count that was never filled.
             */
            public static class Author {
                private String company;
                private int count;
                private int fansNum;
                private String headImage;
                private String nickName;
                private int rank;
                private int readNum;
                /**
                 * Raw int stored as given; nothing in this class gives its values a meaning.
                 */
                private int type;
                private int uid;
                private int viewNum;

                public String getCompany() {
                    return company;
                }

                public int getCount() {
                    return count;
                }

                public int getFansNum() {
                    return fansNum;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public String getNickName() {
                    return nickName;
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

                public int getUid() {
                    return uid;
                }

                public int getViewNum() {
                    return viewNum;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setFansNum(int fansNum) {
                    this.fansNum = fansNum;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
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

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setViewNum(int viewNum) {
                    this.viewNum = viewNum;
                }
            }

            /**
             * Advertisement data for a feed item. It repeats the imageUrl, linkType, linkUrl and
             * mediaId shape of CarouselsBean, but the two are unrelated types, so moving data
             * between them means copying field by field.
             */
            public static class Ad {
                private int clickNum;
                private int code;
                private int editStatus;
                private int id;
                private String imageUrl;
                private int linkType;
                private String linkUrl;
                private int mediaId;
                private String name;
                private String title;

                public int getClickNum() {
                    return clickNum;
                }

                public int getCode() {
                    return code;
                }

                public int getEditStatus() {
                    return editStatus;
                }

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getLinkType() {
                    return linkType;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getMediaId() {
                    return mediaId;
                }

                public String getName() {
                    return name;
                }

                public String getTitle() {
                    return title;
                }

                public void setClickNum(int clickNum) {
                    this.clickNum = clickNum;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public void setEditStatus(int editStatus) {
                    this.editStatus = editStatus;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setLinkType(int linkType) {
                    this.linkType = linkType;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setMediaId(int mediaId) {
                    this.mediaId = mediaId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }


            /**
             * Recommendation data for a feed item. The createdAt, updatedAt and deletedAt times
             * are longs that read 0 until set, and this class fixes no unit or epoch for them.
             * Nothing here treats a nonzero deletedAt specially.
             */
            public static class Recommend {
                private long createdAt;
                private long deletedAt;
                private int editStatus;
                private String editor;
                private int id;
                private String imageUrl;
                private String linkUrl;
                private int mediaId;
                private int originalType;
                private String title;
                private long updatedAt;
                /**
                 * Plain int stored as given. No method in this class sorts or compares items by
                 * it.
                 */
                private int weight;

                public long getCreatedAt() {
                    return createdAt;
                }

                public long getDeletedAt() {
                    return deletedAt;
                }

                public int getEditStatus() {
                    return editStatus;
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

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getMediaId() {
                    return mediaId;
                }

                public int getOriginalType() {
                    return originalType;
                }

                public String getTitle() {
                    return title;
                }

                public long getUpdatedAt() {
                    return updatedAt;
                }

                public int getWeight() {
                    return weight;
                }

                public void setCreatedAt(long createdAt) {
                    this.createdAt = createdAt;
                }

                public void setDeletedAt(long deletedAt) {
                    this.deletedAt = deletedAt;
                }

                public void setEditStatus(int editStatus) {
                    this.editStatus = editStatus;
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

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setMediaId(int mediaId) {
                    this.mediaId = mediaId;
                }

                public void setOriginalType(int originalType) {
                    this.originalType = originalType;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUpdatedAt(long updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }
            }
        }
    }


}
