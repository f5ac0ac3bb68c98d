/*
 * Holds one daily task record as 22 String properties, each bound by fastjson to the JSON key in
 * its @JSONField annotation, such as "task_type_name" to taskTypeName and "group_id" to groupId.
 * The parser fills the fields through setters or directly, and callers read them through getters.
 * toString renders most of the fields as text. Keys missing from the JSON leave their fields null.
 */
package com.pelvilor.sugar.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserGetDailyTasksBean {

    /**
     * The item fields form three parallel slots. Each index has a base value, a "num" value and a
     * "type" value (item1, item1num, item1type, and likewise for 2 and 3), all kept as text. Code
     * that loops over the slots must build the three names per index and cope with any of them
     * being null.
     */
    @JSONField(name = "item2")
    private String item2;
    @JSONField(name = "item1")
    private String item1;
    @JSONField(name = "thumb")
    private String thumb;
    @JSONField(name = "item3num")
    private String item3num;
    @JSONField(name = "item2num")
    private String item2num;
    @JSONField(name = "task_type_name")
    private String taskTypeName;
    /**
     * schedule, condition, state, addtime and edittime are declared as String, so any numeric
     * comparison between them must parse them first. Comparing the text directly orders "10"
     * before "9", and a null value makes parsing throw.
     */
    @JSONField(name = "schedule")
    private String schedule;
    @JSONField(name = "condition")
    private String condition;
    @JSONField(name = "group_id")
    private String groupId;
    @JSONField(name = "state_name")
    private String stateName;
    @JSONField(name = "addtime")
    private String addtime;
    @JSONField(name = "item1num")
    private String item1num;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "state")
    private String state;
    @JSONField(name = "task_type")
    private String taskType;
    @JSONField(name = "edittime")
    private String edittime;
    @JSONField(name = "lang")
    private String lang;
    @JSONField(name = "item3")
    private String item3;
    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "item1type")
    private String item1type;
    @JSONField(name = "item2type")
    private String item2type;
    @JSONField(name = "item3type")
    private String item3type;

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem1() {
        return item1;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
    }

    public void setItem3num(String item3num) {
        this.item3num = item3num;
    }

    public String getItem3num() {
        return item3num;
    }

    public void setItem2num(String item2num) {
        this.item2num = item2num;
    }

    public String getItem2num() {
        return item2num;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setItem1num(String item1num) {
        this.item1num = item1num;
    }

    public String getItem1num() {
        return item1num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public void setItem3(String item3) {
        this.item3 = item3;
    }

    public String getItem3() {
        return item3;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setItem1type(String item1type) {
        this.item1type = item1type;
    }

    public String getItem1type() {
        return item1type;
    }

    public void setItem2type(String item2type) {
        this.item2type = item2type;
    }

    public String getItem2type() {
        return item2type;
    }

    public void setItem3type(String item3type) {
        this.item3type = item3type;
    }

    public String getItem3type() {
        return item3type;
    }

    /**
     * toString joins each field under its JSON key name and writes a null field as the text null
     * inside quotes. A record with item2 unset therefore prints "item2 = 'null'", exactly as one
     * holding that literal string would. item1type, item2type and item3type are not part of the
     * output, and a newly added field appears only if it is added to this chain by hand.
     */
    @Override
    public String toString() {
        return
                "UserGetDailyTasksBean{" +
                        "item2 = '" + item2 + '\'' +
                        ",item1 = '" + item1 + '\'' +
                        ",thumb = '" + thumb + '\'' +
                        ",item3num = '" + item3num + '\'' +
                        ",item2num = '" + item2num + '\'' +
                        ",task_type_name = '" + taskTypeName + '\'' +
                        ",schedule = '" + schedule + '\'' +
                        ",condition = '" + condition + '\'' +
                        ",group_id = '" + groupId + '\'' +
                        ",state_name = '" + stateName + '\'' +
                        ",addtime = '" + addtime + '\'' +
                        ",item1num = '" + item1num + '\'' +
                        ",id = '" + id + '\'' +
                        ",state = '" + state + '\'' +
                        ",task_type = '" + taskType + '\'' +
                        ",edittime = '" + edittime + '\'' +
                        ",lang = '" + lang + '\'' +
                        ",item3 = '" + item3 + '\'' +
                        ",desc = '" + desc + '\'' +
                        "}";
    }
}
