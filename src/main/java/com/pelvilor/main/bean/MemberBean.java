/*
 * Holds a member summary decoded by fastjson: three int counts and a list of SubMemberBean rows
 * under the key list. The counts come straight from the JSON and are never recomputed from the
 * list, so they need not match its size.
 */
package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MemberBean {

    @JSONField(name = "teamMember")
    private int teamMember;
    @JSONField(name = "femaleMember")
    private int femaleMember;
    @JSONField(name = "maleMember")
    private int maleMember;
    /**
     * Null if the key is absent; the getter returns this same list object, not a copy.
     */
    @JSONField(name = "list")
    private List<SubMemberBean> list;

    public void setTeamMember(int teamMember) {
        this.teamMember = teamMember;
    }

    public int getTeamMember() {
        return teamMember;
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

    public void setList(List<SubMemberBean> list) {
        this.list = list;
    }

    public List<SubMemberBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "MemberBean{" +
                "teamMember = '" + teamMember + '\'' +
                ",femaleMember = '" + femaleMember + '\'' +
                ",maleMember = '" + maleMember + '\'' +
                ",list = '" + list + '\'' +
                "}";
    }
}
