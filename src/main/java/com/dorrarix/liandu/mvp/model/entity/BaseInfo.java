/*
 * Paging metadata that Collect, Comment, Events, Fresh and EventsShare.PbBean each carry as their
 * info field. Every field starts at 0 until set.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;


public class BaseInfo implements Serializable {

    private int curPage;
    private int pageNum;
    private int totalNum;
    /**
     * Held as long rather than int, unlike the three page counters.
     */
    private long maxTime;

    public BaseInfo() {
    }

    public int getCurPage() {
        return curPage;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
