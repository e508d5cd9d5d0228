/*
 * Describes one listed app: its name, two URLs, its package name, install points, a
 * users-installed count and an SR value. Each capitalised JSON key is mapped onto a camelCase
 * field through @SerializedName.
 */
package com.soldania.bestappsz.databinders.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appdatum {

    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("AppUrl")
    private String appUrl;
    @Expose
    @SerializedName("AppImageUrl")
    private String appImageUrl;
    /**
     * The counts are boxed Integers, so a missing key leaves null, and unboxing that into an int
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("InstallPoints")
    private Integer installPoints;
    @Expose
    @SerializedName("UsersInstalled")
    private Integer usersInstalled;
    @Expose
    @SerializedName("AppPackageName")
    private String appPackageName;
    /**
     * Gson binds by field and annotation, so the getSR and setSR accessors can be renamed freely,
     * but the SerializedName value must stay SR for the key to match.
     */
    @Expose
    @SerializedName("SR")
    private Integer sR;

    public Integer getSR() {
        return sR;
    }

    public void setSR(Integer sR) {
        this.sR = sR;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public Integer getInstallPoints() {
        return installPoints;
    }

    public void setInstallPoints(Integer installPoints) {
        this.installPoints = installPoints;
    }

    public Integer getUsersInstalled() {
        return usersInstalled;
    }

    public void setUsersInstalled(Integer usersInstalled) {
        this.usersInstalled = usersInstalled;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

}
