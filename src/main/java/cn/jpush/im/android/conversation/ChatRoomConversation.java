/*
 * A chat-room conversation that keeps its newest message in memory and turns off unread counting,
 * retraction and per-conversation storage. Most update methods first ask FeatureCheck with a label
 * from the static string table. If the check fails they return false (or null), and otherwise they
 * null-check their arguments and change the ChatMessage object directly. getTargetInfo builds a
 * ChatRoomDetail placeholder on first use and starts a GetChatRoomInfoTask. Its callback fills in
 * the detail, refreshes title and posts a ConversationRefreshEvent to the default EventBus.
 */
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.common.Result;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.callbacks.FeatureCheck;
import cn.jpush.im.android.callbacks.Logger2;
import cn.jpush.im.android.db.ConversationCacheManager;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.proto.MessageProtos3;
import cn.jpush.im.android.tasks.GetChatRoomInfoTask;
import cn.jpush.im.api.BasicCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatRoomConversation extends ConversationImpl {
    static final String TAG = ChatRoomConversation.class.getSimpleName();

    @Override
    public final void setTableName(String tableName) {
        // The table name is not stored; the call only logs.
        Logger2.info(TAG, strings[0]);
    }

    @Override
    public final Result<Long> addServerId(long clientId, long serverId) {
        Logger2.info(TAG, strings[28]);
        // No client-to-server id mapping is recorded, so callers get a result holding 0 instead of
        // a stored id.
        return Result.of(0L);
    }

    @Override
    public final Result<Void> updateReceiptStatus(Collection<MessageProtos3.Record> records) {
        // When the check fails this returns null rather than a Result, so callers must allow for
        // null.
        if (!FeatureCheck.check(strings[22], null)) {
            return null;
        }

        // Each record is compared only with the current latest message, which is fetched again on
        // every pass. With records for sequences 5 and 7 and a latest server id of 7, only the
        // second record changes the counts.
        for (MessageProtos3.Record record : records) {
            ChatMessage message = (ChatMessage) getLatestMessage();

            if (message != null && record.getSequence() == message.getServerMessageId()) {
                message.setUnreceiptCnt(record.getCount());
                message.setUnreceiptMtime(record.getOffset());
            }
        }
        return Result.of(null);
    }

    @Override
    protected final Message saveAndNotify(ChatMessage msg) {
        // Equal timestamps count as new enough. With getLastMsgDate() at 1000, a message created
        // at 1000 updates the cache and one at 999 does not. The message is returned either way,
        // and no event is posted here.
        if (msg.getCreateTime() >= getLastMsgDate()) {
            ConversationCacheManager.getInstance().updateLatestMessage(type, targetId, appKey, msg);
        }

        return msg;
    }

    @Override
    protected final String computeTitle() {
        // The title is returned as stored; the getTargetInfo callback replaces it once room
        // details arrive.
        return title;
    }

    @Override
    protected final boolean addUnreadCount(int addValue) {
        Logger2.info(TAG, strings[25]);
        // Returning false tells the caller the unread count did not change.
        return false;
    }

    @Override
    public final boolean updateReceiptCount(Message m, int count, long mtime) {
        if (!FeatureCheck.check(strings[26], null)) {
            return false;
        }
        ChatMessage message = (ChatMessage) m;
        // Only a strictly newer mtime overwrites. If the stored mtime is 500, an mtime of 500
        // returns false and 501 updates the count and returns true.
        if (mtime > message.getUnreceiptMtime()) {
            message.setUnreceiptCnt(count);
            message.setUnreceiptMtime(mtime);
            return true;
        }
        return false;
    }

    @Override
    public final boolean updateMessageTime(Message message, long newTime) {
        if (!FeatureCheck.check(strings[17], null)) {
            return false;
        }
        ChatMessage msg = (ChatMessage) message;
        // The time is set without any ordering check, and the conversation cache is not touched.
        msg.setCreateTime(newTime);
        return true;
    }

    @Override
    public final boolean updateMessageContent(Message message, MessageContent newContent) {
        if (!FeatureCheck.check(strings[11], null)) {
            return false;
        }
        if (message == null || newContent == null) {
            Logger2.error(TAG, strings[9] + message + strings[10] + newContent);
            return false;
        }
        ChatMessage msg = (ChatMessage) message;

        msg.setContentType(newContent.getContentType());
        // The type name is taken from the enum's toString, so it stays in step with the type set
        // just above.
        msg.setContentTypeName(newContent.getContentType().toString());
        msg.setContent(newContent);

        return true;
    }

    @Override
    public final boolean updateMessageStatus(Message message, MessageStatus status) {
        if (!FeatureCheck.check(strings[23], null)) {
            return false;
        }
        if (message == null || status == null) {
            Logger2.error(TAG, strings[4] + message + strings[24] + status);
            return false;
        }
        ChatMessage msg = (ChatMessage) message;
        msg.setStatus(status);

        return true;
    }

    @Override
    public final boolean updateMessageServerId(Message message, Long newServerId) {
        if (!FeatureCheck.check(strings[5], null)) {
            return false;
        }
        // The comparison unboxes newServerId, so a null value throws NullPointerException; zero or
        // negative ids are logged and rejected.
        if (message == null || newServerId <= 0) {
            Logger2.error(TAG, strings[4] + message + strings[6] + newServerId);
            return false;
        }
        ChatMessage msg = (ChatMessage) message;
        msg.setServerMessageId(newServerId);

        return true;
    }

    @Override
    public final int computeUnreadCount() {
        // Unread counts are not kept for chat rooms, so this is always 0.
        synchronized (this) {
            Logger2.info(TAG, strings[15]);
            return 0;
        }
    }

    @Override
    public final void setOwnerName(String name) {
        Logger2.info(TAG, strings[7]);
    }

    @Override
    public final boolean markMessagesRead(Collection<Long> ids) {
        if (!FeatureCheck.check(strings[8], null)) {
            return false;
        }

        // Only an id equal to the latest message's server id marks it read. The method returns
        // true even when no id matched.
        for (Long id : ids) {
            ChatMessage message = (ChatMessage) getLatestMessage();

            if (message != null && id.equals(message.getServerMessageId())) {
                message.setHaveRead(1);
            }
        }

        return true;
    }

    @Override
    public Object getTargetInfo() {
        if (!FeatureCheck.check(strings[12], null)) {
            return null;
        }

        // targetId must parse as a long or NumberFormatException is thrown. The title becomes the
        // placeholder name only when it differs from targetId.
        if (targetInfo == null) {
            ChatRoomDetail roomDetail = new ChatRoomDetail(Long.parseLong(targetId));
            if (!targetId.equals(title)){
                roomDetail.setName(title);
            }
            targetInfo = roomDetail;

            // Until the callback fills it in, the returned detail holds only the room id and
            // possibly the title.
            new GetChatRoomInfoTask(Collections.singleton(Long.parseLong(targetId)), new RequestCallback() {

                @Override
                public void gotResult(int status, String msg, Object data) {
                    List<ChatRoomDetail> info = (List<ChatRoomDetail>) data;

                    // On failure targetInfo goes back to null, so the next getTargetInfo call
                    // builds a new placeholder and requests again.
                    if (status != 0 || info.size() <= 0) {
                        targetInfo = null;
                        Logger2.warn(TAG, callbackString);
                        return;
                    }

                    ((ChatRoomDetail) targetInfo).copyFrom(info.get(0));
                    // If the server gives no name, the title falls back to targetId.
                    title = ((ChatRoomDetail) targetInfo).getName() != null ? ((ChatRoomDetail) targetInfo).getName() : targetId;

                    // Posting this event lets listeners redraw the conversation with the new name
                    // and details.
                    ConversationRefreshEvent cre = new ConversationRefreshEvent(ChatRoomConversation.this, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED);
                    EventBus.getDefault().post(cre);
                }
            }, false).execute();
        }

        return targetInfo;
    }

    @Override
    public int getUnReadMsgCnt() {
        Logger2.info(TAG, strings[13]);
        // As with computeUnreadCount, chat rooms report no unread messages.
        return 0;
    }

    @Override
    public boolean resetUnreadCount() {
        synchronized (this) {
            Logger2.info(TAG, strings[27]);
            return false;
        }
    }

    @Override
    public void retractMessage(Message whichMsg, BasicCallback callback) {
        // Retraction only logs, and the callback is not invoked, so a caller waiting on it gets no
        // result.
        Logger2.info(TAG, strings[14]);
    }

    @Override
    public boolean setUnReadMessageCnt(int count) {
        synchronized (this) {
            Logger2.info(TAG, strings[16]);
            return false;
        }
    }

    @Override
    public boolean updateMessageExtra(Message message, String extraKey, Number extraValue) {
        if (!FeatureCheck.check(strings[19], null)) {
            return false;
        }
        // The message, its content, the key and the value must all be non-null. The extra is
        // written into the content object in memory only.
        if (message == null || message.getContent() == null || extraKey == null || extraValue == null) {
            Logger2.error(TAG, strings[21]+ message + strings[18] + extraKey +
                    strings[20] + extraValue);
            return false;
        } else {
            ChatMessage chatMessage = (ChatMessage) message;
            MessageContent content = chatMessage.getContent();
            content.setNumberExtra(extraKey, extraValue);
            return true;
        }
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public boolean updateMessageExtra(Message message, String extraKey, String extraValue) {
        // Follows the same argument rules and feature label as the Number variant, but stores a
        // string extra.
        if (!FeatureCheck.check(strings[19], null)) {
            return false;
        }
        if (message == null || message.getContent() == null || extraKey == null || extraValue == null) {
            Logger2.error(TAG, strings[21]+ message + strings[18] + extraKey +
                    strings[20] + extraValue);
            return false;
        } else {
            ChatMessage chatMessage = (ChatMessage) message;
            MessageContent content = chatMessage.getContent();
            content.setStringExtra(extraKey, extraValue);
            return true;
        }
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public boolean updateMessageExtra(Message message, String extraKey, Boolean extraValue) {
        // Follows the same rules again, storing a Boolean extra.
        if (!FeatureCheck.check(strings[19], null)) {
            return false;
        }
        if (message == null || message.getContent() == null || extraKey == null || extraValue == null) {
            Logger2.error(TAG, strings[21]+ message + strings[18] + extraKey +
                    strings[20] + extraValue);
            return false;
        } else {
            ChatMessage chatMessage = (ChatMessage) message;
            MessageContent content = chatMessage.getContent();
            content.setBooleanExtra(extraKey, extraValue);
            return true;
        }
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public boolean updateMessageExtras(Message message, Map<String, String> extras) {
        // The map goes to the content's setExtras unchanged, after the same null checks on
        // message, content and map.
        if (!FeatureCheck.check(strings[1], null)) {
            return false;
        }
        if (message == null || message.getContent() == null || extras == null) {
            Logger2.error(TAG, strings[2]+ message + strings[3] + extras);
            return false;
        } else {
            ChatMessage chatMessage = (ChatMessage) message;
            MessageContent content = chatMessage.getContent();
            content.setExtras(extras);
            return true;
        }
    }

    /**
     * Methods index this table at fixed positions from 0 to 28. That range must stay inside the 29
     * entries built below.
     */
    private static final String[] strings;
    /**
     * This uses a different key set from the table entries. It is initialised before the static
     * block because static initialisers run in text order.
     */
    private static final String callbackString = decode("", 103, 6, 90, 76, 114);

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            // Every table entry goes through decode with the same five keys, once, at class load.
            decoded[i] = decode(encoded[i], 54, 4, 104, 43, 17);
        }
        strings = decoded;
    }

    // XORs each char with one of five values, chosen by the char's position modulo 5.
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = key0;
                    break;
                case 1:
                    key = key1;
                    break;
                case 2:
                    key = key2;
                    break;
                case 3:
                    key = key3;
                    break;
                default:
                    key = key4;
                    break;
            }
            // XOR undoes itself, so applying the same keys twice gives back the input. For
            // example, 'A' (65) at position 0 with key 54 becomes 119 ('w'). Position 7 uses key2,
            // since 7 % 5 is 2.
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns one shared instance for equal text, so equal results are the same
        // object.
        return new String(chars).intern();
    }
}
