/*
 * Collects contact sync events of types 100 to 103 into id sets, then either reloads one whole
 * list from the server or applies the collected changes locally. onEventsReceived runs first: it
 * sorts the events by ctime, skips those sent by the current uid, and folds each event's target
 * ids into addUids/deleteUids or onUids/offUids according to its extra code. processEvents then,
 * in fetch-only mode, starts the list task matching syncType; otherwise it requests user infos for
 * the changed uids and group infos for the changed group ids, and each successful reply calls
 * applyChanges. All instance state carries over between calls on the same handler.
 */
package cn.jpush.im.android.helpers.event;

import android.content.ContentValues;

import cn.jpush.im.android.CoreInfo;
import cn.jpush.im.android.callbacks.FeatureCheck;
import cn.jpush.im.android.callbacks.JsonParser;
import cn.jpush.im.android.callbacks.Logger2;
import cn.jpush.im.android.callbacks.UserInfoManager;
import cn.jpush.im.android.db.EventStore;
import cn.jpush.im.android.db.SyncTable;
import cn.jpush.im.android.db.UserInfoCache;
import cn.jpush.im.android.proto.MessageProto3.MessageSync;
import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.tasks.GetBlackListTask;
import cn.jpush.im.android.tasks.GetBlockedGroupsTask;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTaskMng;
import cn.jpush.im.android.tasks.GetNoDisturbListTask;
import cn.jpush.im.android.tasks.JsonModels;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactSyncHandler extends EventHandlerBase {
    private static final String logTag = ContactSyncHandler.class.getSimpleName();

    /**
     * Each pair holds opposite outcomes, and an id is moved out of one set as it enters the other.
     * LinkedHashSet drops duplicates and keeps first-insertion order. addUids/deleteUids are sent
     * as uids and onUids/offUids as group ids in processEvents.
     */
    private final Set<Long> addUids = new LinkedHashSet<>();
    private final Set<Long> deleteUids = new LinkedHashSet<>();
    /**
     * Filled by extra-7 events and pruned by extra-6 events; only written to UserInfoCache when
     * syncType is 100.
     */
    private final Map<Long, JsonModels.ContactInfoEntity> contactInfos = new HashMap<>();
    private final Set<Long> offUids = new LinkedHashSet<>();
    private final Set<Long> onUids = new LinkedHashSet<>();

    /**
     * Overwritten per event, so after sorting it holds the type of the latest event handled;
     * applyChanges and the fetch-only branch both switch on it.
     */
    private int syncType;

    // Stores the collected changes for the current sync type
    private void applyChanges() {
        // One ContentValues is reused: put on the same key replaces the value, so the first update
        // writes 1 for onUids and the second writes 0 for offUids.
        ContentValues contentValues = new ContentValues();
        switch (syncType) {
        case 100:
            UserInfoCache.getInstance().updateContactInfos(contactInfos);
            UserInfoCache.getInstance().updateFriends(addUids);
            break;
        case 101:
            // deleteUids goes in with true and addUids with false; because deleteUids is applied
            // first, an id can only be in one of them anyway.
            UserInfoCache.getInstance().updateBlacklist(deleteUids, true);
            UserInfoCache.getInstance().updateBlacklist(addUids, false);
            break;
        case 102:
            UserInfoCache.getInstance().updateNoDisturb(deleteUids, true);
            UserInfoCache.getInstance().updateNoDisturb(addUids, false);
            contentValues.put(strings[2], 1);
            SyncTable.update(onUids, contentValues);
            contentValues.put(strings[2], 0);
            SyncTable.update(offUids, contentValues);
            break;
        case 103:
            // Type 103 writes the flag under strings[3] instead of strings[2], and touches no
            // UserInfoCache list.
            contentValues.put(strings[3], 1);
            SyncTable.update(onUids, contentValues);
            contentValues.put(strings[3], 0);
            SyncTable.update(offUids, contentValues);
            break;
        default:
        }
    }

    /**
     * Moves ids to one side of a pair and removes them from the other, so for any id only the last
     * call in ctime order decides. Example with type 100: extra 1 for uid 5 puts it in deleteUids,
     * a later extra 2 moves it to addUids.
     */
    private void updateIdSets(boolean idsAdd, boolean stateOn, List<Long> uids) {
        if (idsAdd && stateOn) {
            addUids.removeAll(uids);
            deleteUids.addAll(uids);
        } else if (idsAdd) {
            addUids.addAll(uids);
            deleteUids.removeAll(uids);
        } else if (stateOn) {
            offUids.removeAll(uids);
            onUids.addAll(uids);
        } else {
            offUids.addAll(uids);
            onUids.removeAll(uids);
        }
    }

    /**
     * Inclusive range: 100, 101, 102 and 103 are handled here; 99 and 104 are not.
     */
    static boolean isContactSyncType(int type) {
        return type >= 100 && type <= 103;
    }

    /**
     * For type 103, extra codes 1 and 2 therefore route into onUids/offUids instead of
     * addUids/deleteUids.
     */
    private static boolean isNotBlockedGroupType(int type) {
        return 103 != type;
    }

    @Override
    protected final void onEventsReceived(String pushContext, List<MessageSync> events, int eventsCount) {
        // In fetch-only mode the id sets stay untouched; only syncType is recorded so
        // processEvents knows which full list to request. A parse failure is logged and syncType
        // keeps its previous value.
        if (fetchOnly) {
            Logger2.debug(logTag, strings[8]);
            if (pushContext != null) {
                try {
                    syncType = Integer.parseInt(pushContext.split("")[1]);
                } catch (NumberFormatException e) {
                    Logger2.error(logTag, strings[10]);
                }
            }
            return;
        }
        // Order events by creation time
        List<MessageSync> events2Handle = new ArrayList<>(events);
        Collections.sort(events2Handle, new Comparator<MessageSync>() {
            @Override
            public final int compare(MessageSync lhs, MessageSync rhs) {
                return Long.compare(lhs.getCtime(), rhs.getCtime());
            }
        });
        for (MessageSync msync : events2Handle) {
            // Changes the current user made themselves are skipped.
            if (JCoreInterface.getUid() == msync.getFromUid()) {
                Logger2.notice(logTag, strings[13]);
                continue;
            }
            Logger2.debug(logTag, strings[11] + msync.getEventId() +
                    strings[15] + msync.getCtime() + strings[16] +
                    msync.getEventType() + strings[19] +
                    msync.getExtra() + strings[14] +
                    msync.getDescription().toStringUtf8() + strings[12] +
                    msync.getToUidList());
            List<Long> uids = msync.getToUidList();
            syncType = msync.getEventType();
            // Codes 5, 31 and 7 land on the deleteUids side, 6 and 32 on the addUids side, 33 and
            // 34 on onUids/offUids; 35 and 36 only set CoreInfo state to 1 or 0; other codes
            // change nothing.
            switch (msync.getExtra()) {
            case 1:
                updateIdSets(isNotBlockedGroupType(syncType), true, uids);
                break;
            case 2:
                updateIdSets(isNotBlockedGroupType(syncType), false, uids);
                break;
            case 5:
            case 31:
                updateIdSets(true, true, uids);
                break;
            case 6:
                updateIdSets(true, false, uids);
                // Drops any pending contact info for removed uids so applyChanges won't write it.
                for (Long uid : uids) {
                    contactInfos.remove(uid);
                }
                break;
            case 7: {
                updateIdSets(true, true, uids);
                // Only the first target uid receives the parsed contact info.
                long uid = uids.get(0);
                JsonModels.ContactInfoEntity incomingContactInfo = JsonParser.parseJson(
                        msync.getDescription().toStringUtf8(), JsonModels.ContactInfoEntity.class);
                JsonModels.ContactInfoEntity existingContactInfo = contactInfos.get(uid);
                // Merges field by field: a later event with memo_name set but memo_others null
                // keeps the memo_others from the earlier event.
                if (existingContactInfo != null) {
                    if (incomingContactInfo.memo_name != null) {
                        existingContactInfo.memo_name = incomingContactInfo.memo_name;
                    }
                    if (incomingContactInfo.memo_others != null) {
                        existingContactInfo.memo_others = incomingContactInfo.memo_others;
                    }
                } else {
                    contactInfos.put(uid, incomingContactInfo);
                }
                break;
            }
            case 32:
                updateIdSets(true, false, uids);
                break;
            case 33:
                updateIdSets(false, true, uids);
                break;
            case 34:
                updateIdSets(false, false, uids);
                break;
            case 35:
                CoreInfo.setState(1);
                break;
            case 36:
                CoreInfo.setState(0);
                break;
            default:
            }
        }
        Logger2.debug(logTag, strings[9] + eventsCount +
                strings[7] + syncType +
                strings[4] + deleteUids +
                strings[6] + addUids +
                strings[18] + onUids +
                strings[5] + offUids +
                strings[17]);
    }

    @Override
    protected final void processEvents(final List<MessageSync> events, final BasicCallback callback) {
        // Starts one task chosen by syncType and reports success right away, without waiting for
        // the task; an unknown syncType starts nothing but still succeeds.
        if (fetchOnly) {
            Logger2.debug(logTag, strings[0] + syncType);
            switch (syncType) {
            case 100:
                new GetFriendListTask(null, false).execute();
                break;
            case 101:
                new GetBlackListTask(null, false).execute();
                break;
            case 102:
                new GetNoDisturbListTask(false).execute();
                break;
            case 103:
                new GetBlockedGroupsTask(null, false).execute();
                break;
            default:
            }
            FeatureCheck.doCallback(callback, 0, strings[1]);
        } else {
            // Lists are ordered deleteUids then addUids, and onUids then offUids.
            List<Long> allUids = new ArrayList<>(deleteUids);
            allUids.addAll(addUids);
            List<Long> allGids = new ArrayList<>(onUids);
            allGids.addAll(offUids);

            // With nothing collected the callback succeeds and the method returns before
            // EventStore.insertEvents runs.
            if (allUids.isEmpty() && allGids.isEmpty()) {
                FeatureCheck.doCallback(callback, 0, strings[1]);
                return;
            }

            // When both lists are non-empty, each request calls applyChanges and the callback on
            // its own.
            if (!allUids.isEmpty()) {
                UserInfoManager.requestUserInfos(allUids, new UserInfoManager.UserInfoCallback() {
                    @Override
                    public final void gotResult(int result, String info, List<String> userInfos) {
                        if (result == 0) {
                            applyChanges();
                        }
                        FeatureCheck.doCallback(callback, result, info);
                    }
                });
            }
            if (!allGids.isEmpty()) {
                // Every gid gets a GroupEntity with a null second argument; LinkedHashMap keeps
                // the gid order.
                Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupMap = new LinkedHashMap<>();
                for (long groupid : allGids) {
                    GetGroupInfoListTaskMng.GroupEntity groupEntity = new GetGroupInfoListTaskMng.GroupEntity(groupid, null);
                    groupMap.put(groupid, groupEntity);
                }
                GetGroupInfoListTask task = new GetGroupInfoListTask(CoreInfo.getUserId(), groupMap, new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                    @Override
                    public final void gotResult(int responseCode, String responseMessage, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupEntityMap) {
                        if (responseCode == 0) {
                            applyChanges();
                        }
                        FeatureCheck.doCallback(callback, responseCode, responseMessage);
                    }
                }, false);
                task.execute();
            }
        }
        // Events are recorded under key 0L as soon as the requests are started, not after they
        // return.
        EventStore.getInstance().insertEvents(0L, events);
    }

    private static final String[] strings;
    // Decodes the obfuscated string table
    static {
        // Each char is XORed with a key picked by its position mod 5 from the cycle 10, 70, 29,
        // 73, 19; position 7 gives 7 % 5 = 2, key 29. Results are interned.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] tempStrings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] charArray = encoded[index].toCharArray();
            int sizeOf = charArray.length;
            int i = 0;
            do {
                int rot;
                switch (i % 5) {
                case 0:
                    rot = 10;
                    break;
                case 1:
                    rot = 70;
                    break;
                case 2:
                    rot = 29;
                    break;
                case 3:
                    rot = 73;
                    break;
                default:
                    rot = 19;
                    break;
                }
                charArray[i] = (char) (charArray[i] ^ rot);
                i++;
            } while (i < sizeOf);
            tempStrings[index] = new String(charArray).intern();
        }
        strings = tempStrings;
    }
}
