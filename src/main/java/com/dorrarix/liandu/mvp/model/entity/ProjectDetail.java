/*
 * Gathers the parts of one project's detail into a single object: account groups, a page of news
 * with a remaining count, text in PIntroBean, the project header, scores, a timeline, token data
 * and a list of WpBean. The nested beans are plain mutable holders whose setters store the given
 * reference and whose getters return it, so lists are shared with callers rather than copied.
 * ProjectBean.AccountsBean is the element type of the header's accounts and of both group lists.
 * ScoreBean.getAverScore is the only method here that computes anything.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ProjectDetail {

    private GroupsBean groups;
    private NewsDetailBean newsDetail;

    /**
     * Backing field for getPIntro and setPIntro. The accessor names spell it "PIntro" while the
     * field is "pintro".
     */
    private PIntroBean pintro;

    private ProjectBean project;

    private ScoreBean score;

    /**
     * Timeline entries in the order they were set. Nothing here sorts them by startTime or status.
     */
    private List<TimelineBean> timeline;

    private TokenBean token;

    private List<WpBean> wp;

    public GroupsBean getGroups() {
        return groups;
    }

    public NewsDetailBean getNewsDetail() {
        return newsDetail;
    }

    public PIntroBean getPIntro() {
        return pintro;
    }

    public ProjectBean getProject() {
        return project;
    }

    public ScoreBean getScore() {
        return score;
    }

    public List<TimelineBean> getTimeline() {
        return timeline;
    }

    public TokenBean getToken() {
        return token;
    }

    public List<WpBean> getWp() {
        return wp;
    }

    public void setGroups(GroupsBean groups) {
        this.groups = groups;
    }

    public void setNewsDetail(NewsDetailBean newsDetail) {
        this.newsDetail = newsDetail;
    }

    public void setPIntro(PIntroBean pintro) {
        this.pintro = pintro;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public void setTimeline(List<TimelineBean> timeline) {
        this.timeline = timeline;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setWp(List<WpBean> wp) {
        this.wp = wp;
    }

    /**
     * Two lists of groups whose elements have the same shape. CommonBean and CounselorBean have
     * identical fields and both hold ProjectBean.AccountsBean, but they are separate types, so
     * code that handles both needs a branch for each or a copy.
     */
    public static class GroupsBean {

        private List<CommonBean> common;

        private List<CounselorBean> counselor;

        public List<CommonBean> getCommon() {
            return common;
        }

        public List<CounselorBean> getCounselor() {
            return counselor;
        }

        public void setCommon(List<CommonBean> common) {
            this.common = common;
        }

        public void setCounselor(List<CounselorBean> counselor) {
            this.counselor = counselor;
        }

        /**
         * One group in the counselor list. type is a raw int and groupId is not checked for
         * uniqueness, so two entries may share an id.
         */
        public static class CounselorBean {
            private int groupId;
            private String intro;
            private String name;
            private int type;
            /**
             * Uses the account type nested in ProjectBean, so an account object can move between
             * this list, CommonBean's list and the project header without conversion.
             */
            private List<ProjectBean.AccountsBean> accounts;

            public List<ProjectBean.AccountsBean> getAccounts() {
                return accounts;
            }

            public int getGroupId() {
                return groupId;
            }

            public String getIntro() {
                return intro;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setAccounts(List<ProjectBean.AccountsBean> accounts) {
                this.accounts = accounts;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class CommonBean {
            private int groupId;
            private String intro;
            private String name;
            private int type;
            private List<ProjectBean.AccountsBean> accounts;

            public List<ProjectBean.AccountsBean> getAccounts() {
                return accounts;
            }

            public int getGroupId() {
                return groupId;
            }

            public String getIntro() {
                return intro;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setAccounts(List<ProjectBean.AccountsBean> accounts) {
                this.accounts = accounts;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Has the same account and type pair as ProjectBean.AccountsBean but is a distinct
             * class. The accounts lists of CommonBean and CounselorBean hold
             * ProjectBean.AccountsBean, not this type, so the two are not interchangeable.
             */
            public static class AccountsBeanX {

                private String account;
                private int type;

                public String getAccount() {
                    return account;
                }

                public int getType() {
                    return type;
                }

                public void setAccount(String account) {
                    this.account = account;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * One page of news plus a separate remainNews count. Nothing here relates remainNews to
     * news.size(); for example, 3 items with remainNews 10 are accepted, and so is remainNews 0
     * with a null list.
     */
    public static class NewsDetailBean {
        private int remainNews;

        private List<NewsBean> news;

        public int getRemainNews() {
            return remainNews;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setRemainNews(int remainNews) {
            this.remainNews = remainNews;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * One news entry with an image, an outUrl, a mediaId, an originalType and a createdAt
         * time. The class does not decide which of outUrl or mediaId applies.
         */
        public static class NewsBean {
            private String imageUrl;
            private int originalType;
            private String outUrl;
            private String title;
            private long createdAt;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getOriginalType() {
                return originalType;
            }

            public String getOutUrl() {
                return outUrl;
            }

            public String getTitle() {
                return title;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public int getMediaId() {
                return mediaId;
            }

            /**
             * Declared after its getter, which Java allows. It reads 0 until setMediaId is called.
             */
            private int mediaId;

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setOriginalType(int originalType) {
                this.originalType = originalType;
            }

            public void setOutUrl(String outUrl) {
                this.outUrl = outUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setMediaId(int mediaId) {
                this.mediaId = mediaId;
            }
        }
    }

    public static class PIntroBean {
        private String concept;
        private String content;
        private String description;

        public String getConcept() {
            return concept;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public void setConcept(String concept) {
            this.concept = concept;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Project header. It has the summary fields of Project.ListBean plus linkUrl and accounts, but
     * no score and no Serializable. Because it is a separate type, filling one from the other
     * means copying field by field.
     */
    public static class ProjectBean {
        private String englishName;
        private int focusNum;
        private String linkUrl;
        private String logoImage;
        private String name;
        private int projectId;
        private long startTime;
        private int status;

        public String getEnglishName() {
            return englishName;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getName() {
            return name;
        }

        public int getProjectId() {
            return projectId;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getTags() {
            return tags;
        }

        /**
         * Declared after its getter. It stays null until setTags is called, and an empty list is
         * kept as given.
         */
        private List<String> tags;

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public void setAccounts(List<AccountsBean> accounts) {
            this.accounts = accounts;
        }

        /**
         * Account list for the header. Its element type is the same one the group lists use.
         */
        private List<AccountsBean> accounts;

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setFocusNum(int focusNum) {
            this.focusNum = focusNum;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * One account: a string value plus a raw int type. Nothing here checks type or the format
         * of account.
         */
        public static class AccountsBean {
            private String account;
            private int type;

            public String getAccount() {
                return account;
            }

            public int getType() {
                return type;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * A set of scores: averScore plus six other doubles and a detailCounts int. Only averScore is
     * rounded when read; the other getters return the stored doubles unchanged.
     */
    public static class ScoreBean {
        private double averScore;
        private double busScore;
        private int detailCounts;
        private double groupScore;
        private double mediaScore;
        private double powerScore;
        private double techScore;
        private double wpScore;

        /** Average score rounded to one decimal place. */
        public float getAverScore() {
            // Works like Project.ListBean.getScore. The ".#" pattern with US symbols gives a '.'
            // that Float.valueOf can parse, and half-even rounding turns 3.75 into "3.8" (3.8f)
            // and 2.25 into "2.2". A new formatter is built on every call, so no formatter state
            // is shared between calls.
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(averScore));

        }

        public double getBusScore() {
            return busScore;
        }

        public int getDetailCounts() {
            return detailCounts;
        }

        public double getGroupScore() {
            return groupScore;
        }

        public double getMediaScore() {
            return mediaScore;
        }

        public double getPowerScore() {
            return powerScore;
        }

        public double getTechScore() {
            return techScore;
        }

        public double getWpScore() {
            return wpScore;
        }

        public void setAverScore(double averScore) {
            this.averScore = averScore;
        }

        public void setBusScore(double busScore) {
            this.busScore = busScore;
        }

        public void setDetailCounts(int detailCounts) {
            this.detailCounts = detailCounts;
        }

        public void setGroupScore(double groupScore) {
            this.groupScore = groupScore;
        }

        public void setMediaScore(double mediaScore) {
            this.mediaScore = mediaScore;
        }

        public void setPowerScore(double powerScore) {
            this.powerScore = powerScore;
        }

        public void setTechScore(double techScore) {
            this.techScore = techScore;
        }

        public void setWpScore(double wpScore) {
            this.wpScore = wpScore;
        }
    }

    /**
     * One timeline step. Its startTime is a String, unlike the long startTime of ProjectBean, and
     * is stored unparsed, so any date handling belongs to the code that reads it.
     */
    public static class TimelineBean {
        private String name;
        private String startTime;
        private int status;

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Token data. price is held as a String next to priceCoin and is never parsed here, so a value
     * such as "0.05" keeps its exact text.
     */
    public static class TokenBean {
        private String miniName;
        private String platform;
        private String price;
        private String priceCoin;
        private String tokenType;

        public List<String> getDealCoins() {
            return dealCoins;
        }

        public String getMiniName() {
            return miniName;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceCoin() {
            return priceCoin;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setDealCoins(List<String> dealCoins) {
            this.dealCoins = dealCoins;
        }

        public void setMiniName(String miniName) {
            this.miniName = miniName;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceCoin(String priceCoin) {
            this.priceCoin = priceCoin;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        /**
         * Declared at the end of the class. It stays null until setDealCoins is called.
         */
        private List<String> dealCoins;
    }

    /**
     * The only nested type in this class that implements Serializable; ProjectDetail itself does
     * not. A WpBean, or a list of them, can therefore be serialized on its own, and both of its
     * fields are Strings.
     */
    public static class WpBean implements Serializable {
        private String downloadUrl;
        private String name;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getName() {
            return name;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
