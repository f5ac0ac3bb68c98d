/*
 * Builds event-notification content for group membership changes. It records the operator, the
 * affected usernames and their display names, whether the current user is among them, and display
 * names of other members. create checks the inputs, grows the member set on additions, and
 * resolves names through FeatureCheck.getDisplayNames before calling a constructor. The public
 * constructors chain into the private one, which fixes contentType to eventNotification.
 */
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.CoreInfo;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.callbacks.FeatureCheck;
import cn.jpush.im.android.callbacks.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupMemberEventContent extends EventNotificationContent {
   private static final String message;
   private static final String tag;

   // Decodes the obfuscated string constant.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;
      if (length <= 1 || length > pos) {
         do {
            int keyIndex = pos;
            while (true) {
               char c = chars[pos];
               int key;
               switch (keyIndex % 5) {
                  case 0:
                     key = 77;
                     break;
                  case 1:
                     key = 29;
                     break;
                  case 2:
                     key = 125;
                     break;
                  case 3:
                     key = 64;
                     break;
                  default:
                     key = 81;
                     break;
               }
               chars[pos] = (char) (c ^ key);
               keyIndex++;
               if (length != 0) {
                  break;
               }
               pos = length;
            }
            pos = keyIndex;
         } while (length > pos);
      }
      message = new String(chars).intern();
      // Tag for the warning logged when create rejects its input.
      tag = GroupMemberEventContent.class.getSimpleName();
   }

   /**
    * Every constructor ends here, so every instance has contentType eventNotification.
    */
   private GroupMemberEventContent(long groupID, long operator, EventNotificationContent.EventNotificationType type, List<String> usernames, List<String> userDisplayNames, boolean isContainsMyself) {
      this.groupID = groupID;
      this.operator = operator;
      this.eventNotificationType = type;
      this.userNames = usernames;
      this.userDisplayNames = userDisplayNames;
      this.isContainsMyself = isContainsMyself;
      this.contentType = ContentType.eventNotification;
   }

   public GroupMemberEventContent(long groupID, long operator, EventNotificationContent.EventNotificationType type, List<String> usernames, List<String> userDisplayNames, boolean isContainsMyself, List<String> otherDisplayname) {
      this(groupID, operator, type, usernames, userDisplayNames, isContainsMyself);
      this.otherMemberDisplayNames = otherDisplayname;
   }

   /**
    * Extra-only variant: both display-name lists and usernames stay null, so the getters below
    * return null for it.
    */
   public GroupMemberEventContent(long groupID, long operator, EventNotificationContent.EventNotificationType type, boolean isContainsMyself, String extra) {
      this(groupID, operator, type, (List)null, (List)null, isContainsMyself, (List)null);
      this.extra = extra;
   }

   /**
    * members are the affected uids, and latestUidList is a member set that may be null.
    */
   public static GroupMemberEventContent create(long groupID, long operator, EventNotificationContent.EventNotificationType type, List<Long> members, List<String> usernames, Set<Long> latestUidList) {
      Set<Long> tempSet = latestUidList;
      // Both lists must be non-empty; otherwise a warning is logged and null is returned, so
      // callers must handle null.
      if (!members.isEmpty() && !usernames.isEmpty()) {
         if (type == EventNotificationContent.EventNotificationType.group_member_added) {
            // For additions, a null set is replaced by a new set of members, while a given set is
            // changed in place, so the caller sees the added uids. For other event types tempSet
            // stays latestUidList and may be null.
            if (latestUidList == null) {
               tempSet = new HashSet(members);
            } else {
               latestUidList.addAll(members);
            }
         }

         List<String> tempList = FeatureCheck.getDisplayNames(groupID, members);
         // True when the current user's uid is among the affected members.
         boolean isContain = members.contains(CoreInfo.getMyUid());
         List<String> tempList2 = null;
         // Other members' names are computed only when a set exists; otherwise the list stays
         // null.
         if (tempSet != null) {
            List bootList;
            // At most 300 members are resolved to display names.
            if (tempSet.size() > 300) {
               // The cap keeps the first 300 uids in the set's iteration order. For example, 350
               // uids keep 300 and drop 50.
               Long[] array = new Long[tempSet.size()];
               tempSet.toArray(array);
               bootList = new ArrayList(Arrays.asList(Arrays.copyOf(array, 300)));
            } else {
               bootList = new ArrayList(tempSet);
            }

            // Boxing to Long selects remove(Object), so the value is removed rather than an index.
            // Removal happens after the cap, so 300 kept uids including the operator and self
            // yield 298 names.
            bootList.remove(Long.valueOf(operator));
            bootList.remove(Long.valueOf(CoreInfo.getMyUid()));
            tempList2 = FeatureCheck.getDisplayNames(groupID, bootList);
         }

         // usernames is passed through unchanged, while tempList holds the display names resolved
         // for members.
         return new GroupMemberEventContent(groupID, operator, type, usernames, tempList, isContain, tempList2);
      } else {
         Logger2.warn(tag, message);
         return null;
      }
   }

   public final void setCustom(String custom) {
      this.custom = custom;
   }

   @Override
   public List<String> getOtherMemberDisplayNames() {
      return this.otherMemberDisplayNames;
   }

   @Override
   public List<String> getUserDisplayNames() {
      return this.userDisplayNames;
   }
}
