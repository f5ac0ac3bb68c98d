/*
 * A group member record built on GroupMemberInfo that holds uid, creation time, flag, nickname and
 * silence state, and loads its UserInfo lazily. getUserInfo fills userInfo from UserInfoCache on
 * first use. On a cache miss it starts a background GetUserInfoTask and returns a placeholder
 * carrying only the uid, leaving userInfo null so a later call tries the cache again.
 * getDisplayName and getType are derived from these fields, and toString joins them with label
 * strings prepared in the static block.
 */
package cn.jpush.im.android.conversation;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.db.UserInfoCache;
import cn.jpush.im.android.tasks.GetUserInfoTask;

public class GroupMemberEntry extends GroupMemberInfo {

   public GroupMemberEntry() {
   }

   /**
    * Flag, nickname and silence state are left for the setters.
    */
   public GroupMemberEntry(long uid, long ctime) {
      this.uid = uid;
      this.cTime = ctime;
   }

   public final long getUid() {
      return this.uid;
   }

   public final void setFlag(int mFlag) {
      this.flag = mFlag;
   }

   public final void setNickname(String mNickname) {
      this.nickname = mNickname;
   }

   public final void setKeepSilence(boolean keepSilence) {
      this.keepSilence = keepSilence;
   }

   public final int getFlag() {
      return this.flag;
   }

   public final long getCTime() {
      return this.cTime;
   }

   @Override
   public String getDisplayName() {
      // A nickname wins when non-empty, with TextUtils.isEmpty treating null and "" alike.
      // Otherwise the name comes from getUserInfo, which on a cache miss is the uid-only
      // placeholder.
      return !TextUtils.isEmpty(this.nickname) ? this.nickname : this.getUserInfo().getDisplayName();
   }

   @Override
   public GroupMemberInfo.Type getType() {
      // The numeric flag is mapped to a member Type by Type.getTypeFromValue.
      return Type.getTypeFromValue(this.flag);
   }

   @Override
   public UserInfo getUserInfo() {
      // After a cache hit the result is kept in userInfo, so later calls skip the cache.
      if (this.userInfo == null) {
         this.userInfo = UserInfoCache.getInstance().getUserInfo(this.uid);
         // The placeholder is not stored, so each call repeats the cache lookup and starts another
         // GetUserInfoTask until the cache has the user. The task gets no callback, so this object
         // sees the result only through a later cache lookup.
         if (this.userInfo == null) {
            (new GetUserInfoTask(this.uid, null, true, false, false)).execute();
            UserInfoImpl unknownUser = new UserInfoImpl();
            unknownUser.setUserID(this.uid);
            return unknownUser;
         }
      }

      return this.userInfo;
   }

   @Override
   public String toString() {
      // Labels are read in slot order 0, 2, 1, 3, placed before uid, flag, keepSilence and cTime
      // respectively.
      return strings[0] + this.uid + strings[2] + this.flag + strings[1] + this.keepSilence + strings[3] + this.cTime + '}';
   }

   private static final String[] strings;

   // Decodes the obfuscated string constants.
   static {
      // The loop fills slots in order 0, 1, 2, 3. Step starts at -1 and takes the default case for
      // slot 0, then step 0 writes slot 1, step 1 writes slot 2, and step 2 writes slot 3 and
      // publishes the array.
      String[] decoded = new String[4];
      String encoded = "";
      int step = -1;
      int slot = 0;
      outer:
      while (true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos;
         boolean pending;
         if (length <= 1) {
            pos = 0;
            pending = true;
         } else {
            pos = 0;
            pending = false;
         }

         while (true) {
            if (pending) {
               int keyIndex = pos;
               while (true) {
                  char c = chars[pos];
                  int key;
                  switch (keyIndex % 5) {
                     case 0:
                        key = 7;
                        break;
                     case 1:
                        key = 54;
                        break;
                     case 2:
                        key = 18;
                        break;
                     case 3:
                        key = 32;
                        break;
                     default:
                        key = 17;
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
               pending = false;
               continue;
            }

            if (length <= pos) {
               String value = new String(chars).intern();
               switch (step) {
                  case 0:
                     decoded[slot] = value;
                     encoded = "";
                     slot = 2;
                     step = 1;
                     break;
                  case 1:
                     decoded[slot] = value;
                     slot = 3;
                     encoded = "";
                     step = 2;
                     break;
                  case 2:
                     decoded[slot] = value;
                     strings = decoded;
                     break outer;
                  default:
                     decoded[slot] = value;
                     encoded = "";
                     step = 0;
                     slot = 1;
                     break;
               }
               break;
            }

            pending = true;
         }
      }
   }
}
