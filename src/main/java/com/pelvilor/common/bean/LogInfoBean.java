/*
 * Keeps a record of one session that fastjson reads and writes. Scalar fields map straight to JSON
 * keys, while the log map, the state map and the state timestamp list travel as JSON text inside
 * string-valued keys. addLog and addStateInfo change the maps and refresh the update time. State
 * values refer to timestamps by their list index, so the timestamp list must only grow at its end,
 * or stored indices would point at the wrong time.
 */
package com.pelvilor.common.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.pelvilor.common.utils.L;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogInfoBean {
    private long mCreateTime;
    private String mUid;
    private String mStream;
    private String mLiveUid;
    private long mUpdateTime;
    /**
     * Maps a time key to a message list; addLog stores each distinct list at most once.
     */
    private Map<Long, List<String>> mLogMap;
    /**
     * For each state type, a history of "index_value" strings, where the index points into
     * mStateUpdateTime.
     */
    private Map<Integer, List<String>> mStateMap;
    private List<Long> mStateUpdateTime;

    public LogInfoBean() {
        mLogMap = new HashMap<>();
        mStateMap = new HashMap<>();
        mStateUpdateTime = new ArrayList<>();
    }

    @JSONField(name = "create_time")
    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    @JSONField(name = "create_time")
    public long getCreateTime() {
        return mCreateTime;
    }

    @JSONField(name = "uid")
    public void setUid(String uid) {
        mUid = uid;
    }

    @JSONField(name = "uid")
    public String getUid() {
        return mUid;
    }

    @JSONField(name = "stream")
    public void setStream(String stream) {
        mStream = stream;
    }

    @JSONField(name = "stream")
    public String getStream() {
        return mStream;
    }

    @JSONField(name = "live_uid")
    public void setLiveUid(String liveUid) {
        mLiveUid = liveUid;
    }

    @JSONField(name = "live_uid")
    public String getLiveUid() {
        return mLiveUid;
    }

    @JSONField(name = "log_list")
    public void setLogList(String logList) {
        try {
            // The "log_list" value is JSON text that is parsed into the map; on an exception the
            // error is logged and the map becomes empty rather than keeping its old contents.
            mLogMap = JSON.parseObject(logList, new TypeReference<Map<Long, List<String>>>() {
            });
        } catch (Exception e) {
            L.e(e.toString());
            mLogMap = new HashMap<>();
        }
    }

    @JSONField(name = "log_list")
    public String getLogList() {
        // Serialises the map back to text, the inverse of setLogList.
        return JSON.toJSONString(mLogMap);
    }

    @JSONField(name = "state_update_time_list")
    public void setStateUpdateTimeList(String stateUpdateTimeList) {
        try {
            mStateUpdateTime = JSON.parseObject(stateUpdateTimeList, new TypeReference<List<Long>>() {
            });
        } catch (Exception e) {
            L.e(e.toString());
            mStateUpdateTime = new ArrayList<>();
        }
    }

    @JSONField(name = "state_update_time_list")
    public String getStateUpdateTimeList() {
        return JSON.toJSONString(mStateUpdateTime);
    }

    @JSONField(name = "state_list")
    public void setStateList(String stateList) {
        try {
            mStateMap = JSON.parseObject(stateList, new TypeReference<Map<Integer, List<String>>>() {
            });
        } catch (Exception e) {
            L.e(e.toString());
            mStateMap = new HashMap<>();
        }
    }

    @JSONField(name = "state_list")
    public String getStateList() {
        return JSON.toJSONString(mStateMap);
    }

    @JSONField(name = "update_time")
    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    @JSONField(name = "update_time")
    public long getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * The update time is refreshed even when msg is dropped because its contents match an existing
     * list; a new list stored under an existing time key replaces the old one.
     */
    public void addLog(long time, List<String> msg) {
        updateTime();
        for (List<String> strings : mLogMap.values()) {
            if (strings.equals(msg)) {
                return;
            }
        }
        mLogMap.put(time, msg);
    }

    public void addStateInfo(Map<Integer, String> stateInfo) {
        if (null == stateInfo || stateInfo.keySet().size() == 0) {
            return;
        }
        // Reserved first so that every value written in this call shares one index, e.g. 2 when
        // two timestamps already exist; the slot is used up even if no value changes.
        int stateUpdateTime = addStateUpdateTime();
        updateTime();
        stateInfo.forEach((type, value) -> {
            List<String> infos = null;
            if (mStateMap.containsKey(type)) {
                infos = mStateMap.get(type);
            }
            if (null == infos) {
                infos = new ArrayList<>();
                mStateMap.put(type, infos);
            }
            // entries are "<update time index>_<value>"; skip if the value did not change
            if (infos.size() > 0) {
                String lastInfo = infos.get(infos.size() - 1);
                if (lastInfo.contains("_")) {
                    String[] stateInfos = lastInfo.split("_");
                    if (stateInfos.length > 1) {
                        // E.g. the last entry "3_on" splits into "3" and "on": a new "on" leaves
                        // only this type through the lambda return, while "off" is appended as
                        // "5_off" if the index is 5.
                        if (stateInfos[1].equals(value)) {
                            return;
                        }
                    }
                }
            }
            infos.add(stateUpdateTime + "_" + value);
        });
    }

    public int addStateUpdateTime() {
        // Returns the index of the new entry, e.g. 0 on an empty list.
        mStateUpdateTime.add(new Date().getTime());
        return mStateUpdateTime.size() - 1;
    }

    private void updateTime() {
        mUpdateTime = new Date().getTime();
    }
}
