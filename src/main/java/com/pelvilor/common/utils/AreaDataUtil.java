/*
 * Loads nations and their areas from the "area" asset once, when the class is initialized, and
 * answers lookups between nation and area keys. The static block fills mNation with unique nation
 * keys in asset order and fills mArea with each nation's area keys. The getters return new lists,
 * so callers cannot change the shared data.
 */
package com.pelvilor.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 区域工具类
 * */
public class AreaDataUtil {

    private static final List<String> mNation=new ArrayList<>();
    private static final Map<String,List<String>> mArea=new HashMap<>();
    static {
        try {
            JSONObject languageJson= FileUtil.loadJSONFromAsset("area");
            if (languageJson!=null){
                JSONArray nationList=JSON.parseArray(languageJson.getString("list"));
                for (int i=0;i<nationList.size();i++){
                    JSONObject nationObject= (JSONObject) nationList.get(i);
                    String nationKey=nationObject.getString("key");
                    if (nationKey==null||nationKey.isEmpty()){
                        L.e("AreaDataUtil is exist nation empty key.");
                        continue;
                    }
                    // A repeated nation key is skipped, so the first entry in the asset wins.
                    if (mNation.contains(nationKey)){
                        L.e("AreaDataUtil init Nation.Repeated key:"+nationKey);
                        continue;
                    }
                    mNation.add(nationKey);
                    JSONArray areas=nationObject.getJSONArray("area");
                    List<String> areaList=new ArrayList<>();
                    if (areas!=null){
                        for (int j=0;j<areas.size();j++){
                            JSONObject area= (JSONObject) areas.get(j);
                            if (area==null||area.isEmpty()){
                                L.e("AreaDataUtil is exist area empty key.");
                                continue;
                            }
                            areaList.add(area.getString("key"));
                        }
                    }
                    // A nation without an area array still gets an empty list, so it appears in
                    // both getNationList and mArea.
                    mArea.put(nationKey,areaList);
                }
            }
        }catch (Exception e){
            L.e(e.getMessage());
        }
    }

    /**
     * 获取指定国家的地区
     * @param nation 国家代码
     * @return 地区列表
     * */
    public static List<String> getAreaList(String nation){
        List<String> list=new ArrayList<>();
        if (mArea.containsKey(nation)){
            list.addAll(Objects.requireNonNull(mArea.get(nation)));
        }
        return list;
    }

    /**
     * 获取所有国家的地区
     * @return 获取所有国家的地区
     * */
    public static List<String> getAllAreaList(){
        List<String> list=new ArrayList<>();
        // The order follows HashMap iteration, not the asset, and an area listed under two nations
        // appears twice.
        for (Map.Entry<String, List<String>> entry:mArea.entrySet()) {
            list.addAll(entry.getValue());
        }
        return list;
    }

    /**
     * 获取所有国家
     * */
    public static List<String> getNationList(){
        return new ArrayList<>(mNation);
    }

    /**
     * 根据地区获取国家
     * @param area 地区
     * @return 国家
     * */
    public static String getNationByArea(String area){
        // If an area belongs to several nations, HashMap order decides which nation is returned;
        // an unknown area gives an empty string.
        for (Map.Entry<String, List<String>> entry:mArea.entrySet()) {
            if(entry.getValue().contains(area)){
                return entry.getKey();
            }
        }
        return "";
    }
}
