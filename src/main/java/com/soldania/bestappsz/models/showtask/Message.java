/*
 * Gson model holding a task completion flag and its completion date, bound to the JSON keys
 * TaskCompleted and TaskCompletionDate.
 */
package com.soldania.bestappsz.models.showtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * Boxed Integer, so a key missing from the JSON leaves this null rather than zero.
     */
    @Expose
    @SerializedName("TaskCompleted")
    private Integer taskCompleted;
    @Expose
    @SerializedName("TaskCompletionDate")
    private String taskCompletionDate;

    public Integer getTaskCompleted() {
        return taskCompleted;
    }

    public void setTaskCompleted(Integer taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    public String getTaskCompletionDate() {
        return taskCompletionDate;
    }

    public void setTaskCompletionDate(String taskCompletionDate) {
        this.taskCompletionDate = taskCompletionDate;
    }

}
