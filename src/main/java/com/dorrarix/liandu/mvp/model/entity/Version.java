/*
 * Describes an app release: APK, backup, market and patch links, a description text, a
 * force-update flag, the pcode and vcode ints, a version name and a publish time. It only stores
 * and returns these values. Nothing here compares codes or decides whether an update is needed, so
 * that logic must sit with the callers.
 */
package com.dorrarix.liandu.mvp.model.entity;

public class Version {

    private String apkUrl;
    private String backupApkUrl;
    private String desp;
    /**
     * isForceUpdate returns false until setForceUpdate(true) is called.
     */
    private boolean forceUpdate;
    private String marketDownloadUrl;
    private String marketLinkUrl;
    private String patchUrl;
    /**
     * pcode and vcode are independent ints, and no relation between them is enforced here.
     */
    private int pcode;
    /**
     * Held as a long; this class does not fix its unit.
     */
    private long publishTime;
    private int vcode;
    private String vname;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getBackupApkUrl() {
        return backupApkUrl;
    }

    public String getDesp() {
        return desp;
    }

    /**
     * Declared to return Object although the field and its setter use String, so callers receive
     * Object and must cast it to use it as text.
     */
    public Object getMarketDownloadUrl() {
        return marketDownloadUrl;
    }

    public String getMarketLinkUrl() {
        return marketLinkUrl;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public int getPcode() {
        return pcode;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getVcode() {
        return vcode;
    }

    public String getVname() {
        return vname;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setBackupApkUrl(String backupApkUrl) {
        this.backupApkUrl = backupApkUrl;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMarketDownloadUrl(String marketDownloadUrl) {
        this.marketDownloadUrl = marketDownloadUrl;
    }

    public void setMarketLinkUrl(String marketLinkUrl) {
        this.marketLinkUrl = marketLinkUrl;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public void setPcode(int pcode) {
        this.pcode = pcode;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setVcode(int vcode) {
        this.vcode = vcode;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }
}
