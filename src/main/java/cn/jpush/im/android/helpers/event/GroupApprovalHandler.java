/*
 * Turns group approval sync events of types 56, 57 and 58 into events posted on the EventBus.
 * onEventsReceived collects the sender and target uids of every event; processEvents asks
 * UserInfoManager for those users and, in that callback, walks the events: it skips each one while
 * a feature flag is off or when its id is already in EventStore, builds and posts the event for
 * its type, and records its id. For types 56 and 57 the post happens inside a further lookup of
 * the sender, so it may come after the id is recorded and after the outer callback has reported
 * success.
 */
package cn.jpush.im.android.helpers.event;

import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.GroupApprovalRefuseEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.callbacks.FeatureCheck;
import cn.jpush.im.android.callbacks.JsonParser;
import cn.jpush.im.android.callbacks.Logger2;
import cn.jpush.im.android.callbacks.UserInfoManager;
import cn.jpush.im.android.db.EventStore;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.proto.MessageProto3.MessageSync;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupApprovalHandler extends EventHandlerBase {
    private static final String logTag = GroupApprovalHandler.class.getSimpleName();

    // Approval event types
    static boolean isApprovalEventType(int eventType) {
        return eventType == 56
                || eventType == 57
                || eventType == 58;
    }

    /**
     * Deduplicated, insertion-ordered set of uids gathered from events; nothing in this class
     * clears it, so ids add up across calls.
     */
    private final Set<Long> userIds = new LinkedHashSet<>();

    @Override
    protected final void onEventsReceived(String pushContext, List<MessageSync> events, int eventsCount) {
        for (MessageSync msync : events) {
            userIds.add(msync.getFromUid());
            userIds.addAll(msync.getToUidList());
        }
    }

    @Override
    protected final void processEvents(final List<MessageSync> events, final BasicCallback callback) {
        // The status and list returned here are not read; the loop runs whatever the lookup
        // returns, and the callback always reports 0 at the end.
        UserInfoManager.getUserInfos(userIds, new GetUserInfoListCallback(false) {
            @Override
            public final void gotResult(int status, String desc, final List<UserInfo> infos) {
                for (final MessageSync ms : events) {
                    // Checked per event: while disabled, every event is skipped without being
                    // recorded, yet the callback still reports success.
                    if (!FeatureCheck.isEnabled(strings[5])) {
                        Logger2.warn(logTag, strings[4]);
                        continue;
                    }
                    Logger2.info(logTag, strings[0] + ms.getEventId());
                    // Duplicates are detected by event id under key 0L; the insert after the
                    // switch makes a repeated event skip here.
                    if (EventStore.getInstance().isEventExist(0L, ms.getEventId())) {
                        Logger2.verbose(logTag, strings[1] + ms.getEventId());
                        continue;
                    }
                    switch (ms.getEventType()) {
                    case 56: {
                        final GroupApprovalEvent.Builder builder = new GroupApprovalEvent.Builder();
                        // A type-56 event with a null or empty target list posts nothing but is
                        // still recorded as handled.
                        if (ms.getToUidList() != null && !ms.getToUidList().isEmpty()) {
                            builder.setcTime(ms.getCtime())
                                    .setDesc(ms.getDescription().toStringUtf8())
                                    .setEventId(ms.getEventId())
                                    .setEventType(ms.getEventType())
                                    .setExtra(ms.getExtra())
                                    .setGid(ms.getGid())
                                    .setFromUid(ms.getFromUid())
                                    .setToUidList(ms.getToUidList())
                                    .setFromGid(ms.getFromGid())
                                    .setReturnCode(ms.getReturnCode());
                            // The builder is captured by the callback; username and app key are
                            // set only when the first returned info is non-null, and the event is
                            // posted either way.
                            UserInfoManager.getUserInfo(ms.getFromUid(), new GetUserInfoListCallback() {
                                @Override
                                public final void gotResult(int status, String desc, List<UserInfo> userInfos) {
                                    if (userInfos != null && !userInfos.isEmpty() && userInfos.get(0) != null) {
                                        builder.setFromUsername(userInfos.get(0).getUserName());
                                        builder.setfromUserAppKey(userInfos.get(0).getAppKey());
                                    }
                                    GroupApprovalEvent event = builder.build();
                                    EventBus.getDefault().post(event);
                                }
                            });
                        }
                        break;
                    }
                    case 57:
                        // Unlike type 56, type 57 is built and posted even with an empty target
                        // list.
                        final GroupApprovalRefuseEvent.Builder builder = new GroupApprovalRefuseEvent.Builder();
                        builder.setcTime(ms.getCtime())
                                .setDesc(ms.getDescription().toStringUtf8())
                                .setEventId(ms.getEventId())
                                .setEventType(ms.getEventType())
                                .setExtra(ms.getExtra())
                                .setGid(ms.getGid())
                                .setFromUid(ms.getFromUid())
                                .setToUidList(ms.getToUidList())
                                .setFromGid(ms.getFromGid())
                                .setReturnCode(ms.getReturnCode());
                        UserInfoManager.getUserInfo(ms.getFromUid(), new GetUserInfoListCallback() {
                            @Override
                            public final void gotResult(int status, String desc, List<UserInfo> userInfos) {
                                if (userInfos != null && !userInfos.isEmpty() && userInfos.get(0) != null) {
                                    builder.setFromUsername(userInfos.get(0).getUserName());
                                    builder.setfromUserAppKey(userInfos.get(0).getAppKey());
                                }
                                GroupApprovalRefuseEvent event = builder.build();
                                EventBus.getDefault().post(event);
                            }
                        });
                        break;
                    case 58: {
                        // applyEventId stays 0 when the description is empty or lacks the
                        // strings[2] key; otherwise that JSON value is read as a long.
                        long applyEventId = 0;
                        String content = ms.getDescription().toStringUtf8();
                        if (!TextUtils.isEmpty(content)) {
                            JsonObject contentJson = JsonParser.fromJson(content, JsonObject.class);
                            if (contentJson.has(strings[2])) {
                                applyEventId = contentJson.getAsJsonPrimitive(strings[2]).getAsLong();
                            }
                        }
                        // The group id passed on comes from getFromGid, not getGid.
                        long gid = ms.getFromGid();
                        long fromUid = ms.getFromUid();
                        List<Long> uids = ms.getToUidList();
                        GroupApprovedNotificationEvent approvedNotiEvent =
                                new GroupApprovedNotificationEvent(false, applyEventId, gid, fromUid, uids);
                        EventBus.getDefault().post(approvedNotiEvent);
                        break;
                    }
                    default:
                        // Unknown types are logged, then still recorded as handled below.
                        Logger2.warn(logTag, strings[3] + ms.getEventType());
                    }
                    // Records the event id with its ctime so later batches skip it.
                    EventStore.getInstance().insertEvent(0L, ms.getEventId(), ms.getCtime());
                }
                FeatureCheck.doCallback(callback, 0, resultDesc);
            }
        });
    }

    private static final String[] strings;
    private static final String resultDesc;
    // Decodes the obfuscated string table
    static {
        // Each char is XORed with a key picked by its position mod 5 from the cycle 41, 95, 98,
        // 57, 24; position 3 gives key 57.
        String[] encoded = {"", "", "", "", "", ""};
        String[] tempStrings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] charArray = encoded[index].toCharArray();
            int sizeOf = charArray.length;
            int i = 0;
            do {
                int rot;
                switch (i % 5) {
                case 0:
                    rot = 41;
                    break;
                case 1:
                    rot = 95;
                    break;
                case 2:
                    rot = 98;
                    break;
                case 3:
                    rot = 57;
                    break;
                default:
                    rot = 24;
                    break;
                }
                charArray[i] = (char) (charArray[i] ^ rot);
                i++;
            } while (i < sizeOf);
            tempStrings[index] = new String(charArray).intern();
        }
        strings = tempStrings;

        // resultDesc uses its own key cycle 123, 71, 17, 124, 7, chosen the same way by position
        // mod 5.
        char[] descChars = "".toCharArray();
        int descLength = descChars.length;
        int j = 0;
        do {
            int rot;
            switch (j % 5) {
            case 0:
                rot = 123;
                break;
            case 1:
                rot = 71;
                break;
            case 2:
                rot = 17;
                break;
            case 3:
                rot = 124;
                break;
            default:
                rot = 7;
                break;
            }
            descChars[j] = (char) (descChars[j] ^ rot);
            j++;
        } while (j < descLength);
        resultDesc = new String(descChars).intern();
    }
}
