/*
 * Holds one set of ad unit ids as plain strings, one field per ad slot, with each JSON key bound
 * through @SerializedName.
 */
package com.soldania.bestappsz.databinders.adunit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Adunit {

    @Expose
    @SerializedName("banner")
    private String banner;
    @Expose
    @SerializedName("interstitial1")
    private String interstitial1;
    @Expose
    @SerializedName("interstitial2")
    private String interstitial2;
    @Expose
    @SerializedName("nativebanner")
    private String nativebanner;

    /**
     * There is no no-argument constructor, so Gson creates instances without running this one; it
     * serves only for building entries in code.
     */
    public Adunit(String banner, String interstitial1, String interstitial2, String nativebanner) {
        this.banner = banner;
        this.interstitial1 = interstitial1;
        this.interstitial2 = interstitial2;
        this.nativebanner = nativebanner;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getInterstitial1() {
        return interstitial1;
    }

    public void setInterstitial1(String interstitial1) {
        this.interstitial1 = interstitial1;
    }

    public String getInterstitial2() {
        return interstitial2;
    }

    public void setInterstitial2(String interstitial2) {
        this.interstitial2 = interstitial2;
    }

    public String getNativebanner() {
        return nativebanner;
    }

    public void setNativebanner(String nativebanner) {
        this.nativebanner = nativebanner;
    }

}
