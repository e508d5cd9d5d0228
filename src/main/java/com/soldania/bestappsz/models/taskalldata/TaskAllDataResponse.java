/*
 * Gson model of a response that carries an error flag and a list of Taskdatum records under the
 * key taskdata.
 */
package com.soldania.bestappsz.models.taskalldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskAllDataResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Stays null when the taskdata key is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("taskdata")
    private List<Taskdatum> taskdata = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Taskdatum> getTaskdata() {
        return taskdata;
    }

    public void setTaskdata(List<Taskdatum> taskdata) {
        this.taskdata = taskdata;
    }

}
