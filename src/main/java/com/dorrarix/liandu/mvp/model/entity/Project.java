/*
 * Holds a list of project summaries together with a BaseInfo, and both levels implement
 * Serializable. The whole object can therefore go through Java serialization, as long as the
 * referenced BaseInfo and tag lists can too. Setters store references directly and getters return
 * them.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class Project implements Serializable {

    private BaseInfo info;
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
     * One project summary with a name, logo, tags, status, start time and a score. The score is
     * stored as a double and rounded only when it is read.
     */
    public static class ListBean implements Serializable {

        private String englishName;
        private int focusNum;
        private String logoImage;
        private String name;
        private int projectId;
        private double score;
        private long startTime;
        private int status;
        private List<String> tags;

        public String getEnglishName() {
            return englishName;
        }

        public int getFocusNum() {
            return focusNum;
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

        /** Score rounded to one decimal place. */
        public float getScore() {
            // Uses the pattern ".#" with US symbols, so the decimal separator is '.', which
            // Float.valueOf can parse; under a locale that uses ',' the parse would throw.
            // Rounding is DecimalFormat's default half-even, so 2.25 gives "2.2" and 7.86 gives
            // "7.9" (7.9f). The pattern needs no integer digit, so 0.5 gives ".5", which
            // Float.valueOf still reads as 0.5.
            return Float.valueOf(new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US)).format(score));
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

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setFocusNum(int focusNum) {
            this.focusNum = focusNum;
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

        public void setScore(double score) {
            this.score = score;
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
    }
}
