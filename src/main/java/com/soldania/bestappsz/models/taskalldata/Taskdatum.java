/*
 * Gson model of one task record: an email, impression and install counts, a completion flag and a
 * completion date, each bound to a capitalised JSON key.
 */
package com.soldania.bestappsz.models.taskalldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Taskdatum {

    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * Impression and Install are boxed Integers, so a key missing from the JSON leaves them null
     * rather than zero.
     */
    @Expose
    @SerializedName("Impression")
    private Integer impression;
    @Expose
    @SerializedName("Install")
    private Integer install;
    /**
     * Held as a String here, unlike the Integer TaskCompleted in the showtask Message model, so
     * the same JSON key maps to different Java types in the two classes.
     */
    @Expose
    @SerializedName("TaskCompleted")
    private String taskCompleted;
    @Expose
    @SerializedName("TaskCompletionDate")
    private String taskCompletionDate;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaskCompleted() {
        return taskCompleted;
    }

    public void setTaskCompleted(String taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    public Integer getImpression() {
        return impression;
    }

    public void setImpression(Integer impression) {
        this.impression = impression;
    }

    public Integer getInstall() {
        return install;
    }

    public void setInstall(Integer install) {
        this.install = install;
    }

    public String getTaskCompletionDate() {
        return taskCompletionDate;
    }

    public void setTaskCompletionDate(String taskCompletionDate) {
        this.taskCompletionDate = taskCompletionDate;
    }

}
