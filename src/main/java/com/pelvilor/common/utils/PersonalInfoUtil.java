/*
 * Loads the "personalInfo" asset once, in the static initialiser, into a map from each list
 * entry's "key" to the "key" values of its "area" array. It serves copies of the "relationship"
 * and "job" lists from that map. Entries with an empty key, or a key already seen, are logged and
 * skipped, so the first entry for a key wins. An exception stops loading and keeps whatever was
 * read so far. checkSign replaces an empty signature with a localized default.
 */
package com.pelvilor.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PersonalInfoUtil {

    /**
     * Keys in asset order, used only to detect repeated keys.
     */
    private static final List<String> mType;
    private static final Map<String, List<String>> mPersonalInfo;

    static {
        mType = new ArrayList<>();
        mPersonalInfo = new HashMap<>();
        try {
            JSONObject json =
                FileUtil.loadJSONFromAsset("personalInfo");
            if (json != null) {
                JSONArray arr = JSON.parseArray(json.getString("list"));
                // Example: a list of [{"key":"job","area":[{"key":"a"},{"key":"b"}]}] maps "job"
                // to [a, b].
                for (int i = 0; i < arr.size(); i++) {
                    JSONObject objData = (JSONObject) arr.get(i);
                    String key = objData.getString("key");
                    if (key == null || key.isEmpty()) {
                        L.e("PersonalInfoUtil is exist empty key.");
                        continue;
                    }
                    if (mType.contains(key)) {
                        L.e("PersonalInfoUtil init Type.Repeated key:" + key);
                        continue;
                    }
                    mType.add(key);
                    JSONArray areaArr = objData.getJSONArray("area");
                    List<String> areaKeys = new ArrayList<>();
                    if (areaArr != null) {
                        for (int x = 0; x < areaArr.size(); x++) {
                            JSONObject areaObj = (JSONObject) areaArr.get(x);
                            // Empty area objects are skipped. An object without "key" adds null to
                            // the list.
                            if (areaObj == null || areaObj.isEmpty()) {
                                L.e("AreaDataUtil is exist area empty key.");
                                continue;
                            }
                            areaKeys.add(areaObj.getString("key"));
                        }
                    }
                    mPersonalInfo.put(key, areaKeys);
                }
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * Returns a new list on each call, empty when the asset had no "relationship" entry, so
     * callers may change it freely.
     */
    public static List<String> getRelationshipList() {
        List<String> data = new ArrayList<>();
        if (mPersonalInfo.containsKey("relationship")) {
            data.addAll(
                Objects.requireNonNull(mPersonalInfo.get("relationship")));
        }
        return data;
    }

    public static List<String> getJobList() {
        List<String> data = new ArrayList<>();
        if (mPersonalInfo.containsKey("job")) {
            data.addAll(Objects.requireNonNull(mPersonalInfo.get("job")));
        }
        return data;
    }

    /**
     * A null or empty sign is replaced by the "personal_no_signature" string from WordUtil; any
     * other value is returned unchanged.
     */
    public static String checkSign(String sign){
        WordUtil.init();
        if (TextUtils.isEmpty(sign)){
            sign = WordUtil.getString("personal_no_signature");
        }
        return sign;
    }
}
