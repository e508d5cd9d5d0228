/*
 * Gson target for the ad unit reply, holding an error flag and a list of Adunit entries. Either
 * field stays null when the JSON omits its key.
 */
package com.soldania.bestappsz.databinders.adunit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdUnitResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("adunits")
    private List<Adunit> adunits = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Adunit> getAdunits() {
        return adunits;
    }

    public void setAdunits(List<Adunit> adunits) {
        this.adunits = adunits;
    }

}
