package com.pelvilor.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.main.utils.suspension.ISuspensionInterface;

/**
 * A country of the phone-code list: its name and dialling code without "+". The list comes in
 * groups, one per initial; the group's initial is kept on each country as its tag.
 */
public class ChooseCountryBean implements ISuspensionInterface {

    private String name;
    private String tel;
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setTag(String tag) {
        this.tag = tag;
    }

    @JSONField(serialize = false, deserialize = false)
    @Override
    public String getSuspensionTag() {
        return tag;
    }
}
