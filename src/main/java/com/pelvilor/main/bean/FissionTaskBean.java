/*
 * Holds one task record decoded by fastjson, where the annotations rename JSON keys onto different
 * field names: title becomes taskTitle, thumb becomes icon, condition becomes targetVal and
 * schedule becomes processVal. The class only stores what was parsed; it never compares processVal
 * with targetVal and never interprets state.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FissionTaskBean {

    @JSONField(name = "id")
    private int id;
    @JSONField(name = "title")
    private String taskTitle;
    @JSONField(name = "thumb")
    private String icon;
    @JSONField(name = "condition")
    private int targetVal;//目标值
    @JSONField(name = "schedule")
    private int processVal;//当前任务进度
    /**
     * Kept as the array fastjson builds; the getter returns that same array, so changes made by a
     * caller show up in this object.
     */
    @JSONField(name = "rewards")
    private String[] rewards;
    @JSONField(name = "state")
    private int state;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setTargetVal(int targetVal) {
        this.targetVal = targetVal;
    }

    public int getTargetVal() {
        return targetVal;
    }

    public void setProcessVal(int processVal) {
        this.processVal = processVal;
    }

    public int getProcessVal() {
        return processVal;
    }

    public void setRewards(String[] rewards) {
        this.rewards = rewards;
    }

    public String[] getRewards() {
        return rewards;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
