/*
 * Snapshot of the device, taken by the constructor from DeviceUtils. It records the Android ID,
 * manufacturer, model and SDK level, plus two fixed strings. Setters can overwrite any field after
 * construction.
 */
package com.dorrarix.liandu.mvp.model.entity;

import com.blankj.utilcode.util.DeviceUtils;

import java.io.Serializable;

public class BasicInfo implements Serializable {
    private String uuid;
    private String manufacturer;
    private String model;
    private String sdkversion;
    private String versionname;
    private String type;

    /**
     * Every new instance queries DeviceUtils again. The values are not cached across instances.
     */
    public BasicInfo() {
        uuid = DeviceUtils.getAndroidID();
        manufacturer = DeviceUtils.getManufacturer();
        model = DeviceUtils.getModel();
        // Concatenating with an empty string turns the int SDK code into text, so 29 becomes "29".
        sdkversion = DeviceUtils.getSDKVersionCode() + "";
        // Fixed literals rather than values read from the package, so they stay the same whatever
        // build is installed unless a setter changes them.
        versionname = "1.0.0";
        type = "Android";
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getSdkversion() {
        return sdkversion;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdkversion(String sdkversion) {
        this.sdkversion = sdkversion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }
}
