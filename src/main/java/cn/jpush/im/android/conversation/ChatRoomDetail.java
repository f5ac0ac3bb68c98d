/*
 * Holds a chat room's details on top of ChatRoomInfo and looks up the room owner's user info
 * asynchronously. getOwnerInfo treats an ownerUID of 0 as unknown: it first fetches the room
 * through GetChatRoomInfoTask, stores the owner UID it returns on this object, and then asks
 * GetUserInfoTask for that owner. Once an owner UID is set, calls go straight to
 * UserInfoListFetcher. copyFrom merges another instance's fetched fields into this one.
 */
package cn.jpush.im.android.conversation;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.callbacks.FeatureCheck;
import cn.jpush.im.android.callbacks.UserInfoListFetcher;
import cn.jpush.im.android.tasks.GetChatRoomInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;

import java.util.Collections;
import java.util.List;

public class ChatRoomDetail extends ChatRoomInfo {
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
                     key = 92;
                     break;
                  case 1:
                     key = 69;
                     break;
                  case 2:
                     key = 95;
                     break;
                  case 3:
                     key = 68;
                     break;
                  default:
                     key = 38;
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
      tag = new String(chars).intern();
   }

   /**
    * Only roomID is assigned here; ownerUID and the other details come from copyFrom, setName or
    * the superclass.
    */
   public ChatRoomDetail(long roomID) {
      this.roomID = roomID;
   }

   /**
    * Copies every descriptive field but not roomID, so the target keeps its own identity while
    * taking fetched data from src.
    */
   final void copyFrom(ChatRoomDetail src) {
      this.name = src.name;
      this.appkey = src.appkey;
      this.ownerUID = src.ownerUID;
      this.maxMemberCount = src.maxMemberCount;
      this.desc = src.desc;
      this.totalMemberCount = src.totalMemberCount;
      this.createTime = src.createTime;
   }

   public final void setName(String name) {
      this.name = name;
   }

   @Override
   public void getOwnerInfo(final GetUserInfoCallback callback) {
      // The lookup runs only when FeatureCheck.checkPrecondition returns true for this tag and
      // callback.
      if (FeatureCheck.checkPrecondition(tag, callback)) {
         // A zero owner UID means the owner is unknown, so the room itself is fetched first.
         if (0L == this.ownerUID) {
            GetChatRoomInfoTask getChatRoomInfoTask = new GetChatRoomInfoTask(Collections.singleton(this.roomID), new RequestCallback() {
               @Override
               public final void gotResult(int status, String desc, Object result) {
                  List<ChatRoomInfo> res = (List)result;
                  if (res != null && res.size() > 0) {
                     // Only the first entry is read because the request names this single roomID;
                     // the cast assumes the task yields ChatRoomDetail objects.
                     ChatRoomDetail chatRoomDetail = (ChatRoomDetail)res.get(0);
                     // Storing the UID on the outer instance makes the next getOwnerInfo call take
                     // the shorter fetch branch.
                     ChatRoomDetail.this.ownerUID = chatRoomDetail.ownerUID;
                     new GetUserInfoTask(chatRoomDetail.ownerUID, callback, true, false, false).execute();
                  } else {
                     // A null or empty room list forwards the task's status and description with a
                     // null user.
                     FeatureCheck.dispatchResult(callback, status, desc, null);
                  }

               }
            }, false);
            getChatRoomInfoTask.execute();
         } else {
            UserInfoListFetcher.fetch(this.ownerUID, new GetUserInfoListCallback() {
               @Override
               public final void gotResult(int status, String desc, List<UserInfo> result) {
                  UserInfo useInfo = null;
                  // A null or empty list leaves the user null, and the status and description are
                  // still passed through.
                  if (result != null && !result.isEmpty()) {
                     useInfo = (UserInfo) result.get(0);
                  }

                  FeatureCheck.dispatchResult(callback, status, desc, useInfo);
               }
            });
         }
      }

   }
}
