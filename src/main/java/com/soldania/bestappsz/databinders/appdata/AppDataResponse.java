/*
 * Gson target for an app list reply, holding an error flag and a list of Appdatum rows. Each is
 * null when its key is missing from the JSON.
 */
package com.soldania.bestappsz.databinders.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDataResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("appdata")
    private List<Appdatum> appdata = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Appdatum> getAppdata() {
        return appdata;
    }

    public void setAppdata(List<Appdatum> appdata) {
        this.appdata = appdata;
    }

}
