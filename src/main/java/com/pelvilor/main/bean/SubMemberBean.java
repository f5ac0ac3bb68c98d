/*
 * Holds one member row with a uid, a user name and three counts. fastjson fills it through
 * annotations on the private fields, and those annotations give the same names as the Java fields,
 * so the JSON keys are the camel-case teamMember, uid, femaleMember, maleMember and userName. The
 * accessors only read and write the fields, and toString renders every field quoted for logging.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SubMemberBean {


    @JSONField(name = "teamMember")
    private int teamMember;

    @JSONField(name = "uid")
    private String uid;

    @JSONField(name = "femaleMember")
    private int femaleMember;

    @JSONField(name = "maleMember")
    private int maleMember;

    @JSONField(name = "userName")
    private String userName;

    public void setTeamMember(int teamMember) {
        this.teamMember = teamMember;
    }

    public int getTeamMember() {
        return teamMember;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setFemaleMember(int femaleMember) {
        this.femaleMember = femaleMember;
    }

    public int getFemaleMember() {
        return femaleMember;
    }

    public void setMaleMember(int maleMember) {
        this.maleMember = maleMember;
    }

    public int getMaleMember() {
        return maleMember;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        // Numbers are wrapped in quotes as well, so a teamMember of 3 prints as teamMember = '3'.
        return "ListItem{" +
                "teamMember = '" + teamMember + '\'' +
                ",uid = '" + uid + '\'' +
                ",femaleMember = '" + femaleMember + '\'' +
                ",maleMember = '" + maleMember + '\'' +
                ",userName = '" + userName + '\'' +
                "}";
    }
}
