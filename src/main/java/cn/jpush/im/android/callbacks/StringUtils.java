/*
 * String and key helpers used across the messaging code: emptiness checks, message digests
 * rendered as hex, composition of cache keys and paths, extraction of path segments, parsing of
 * JSON "extras" payloads, and a screen-density-aware path resolver that calls into a class loaded
 * by reflection. Almost every literal the methods use comes from the strings table, or from
 * HEX_CHARS, and both are built once in the static initializer at the end of the class. Java runs
 * that initializer before any static method here can run, so callers need no set-up order. The hex
 * helpers and both digest methods depend on those tables, and the key builders all share
 * CAST_PLACEHOLDER as a joiner.
 */
package cn.jpush.im.android.callbacks;

import android.text.TextUtils;

import cn.jpush.im.android.AppConfig;
import cn.jpush.im.android.CoreInfo;
import cn.jpush.im.android.proto.base.util.hash.Hasher;
import cn.jpush.im.android.tasks.JsonModels;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Every member is static, so callers use the class name directly and hold no per-instance state.
 */
public final class StringUtils {

    /**
     * Lookup table for appendHexByte, indexed by a nibble value from 0 to 15, so it must hold at
     * least 16 characters; it is assigned at the very end of the static initializer.
     */
    private static final String HEX_CHARS;
    /**
     * Second nibble-to-text table, used only by digestBytes; its sixteen entries are indexed by
     * the high and low nibble of each digest byte.
     */
    private static final String[] HEX_STRINGS = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Joiner inserted by generateUniqueId, joinPath, buildDigestKey and concatKey, and the
     * delimiter searched for by getSubstringAfterLast and isSpecialPath; changing it changes every
     * key and path built here and what those two readers find in them.
     */
    private static final String CAST_PLACEHOLDER = "";

    /**
     * Check if a string is null or empty.
     *
     * @return return true if the given string is null or zero-length
     */
    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Unlike isEmpty, this also treats whitespace-only text as blank, because trim removes leading
     * and trailing characters up to and including the space character, so "  \t" gives true while
     * " a " gives false.
     */
    public static boolean isBlank(final String str) {
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        return str.trim().length() == 0;
    }

    /** Returns the hex digest of the input string, or null for null or empty input */
    public static String digestHex(String s) {
        // Null and empty input both skip hashing and give null, so a null return does not tell the
        // caller which case happened.
        if (s != null && !"".equals(s)) {
            try {
                // The algorithm name is read from the strings table at index 1, the same entry
                // digestBytes uses.
                MessageDigest md = MessageDigest.getInstance(strings[1]);
                // getBytes() with no charset uses the platform default encoding, so the bytes
                // hashed for non-ASCII text depend on that default.
                md.update( s.getBytes() );
                byte[] digest = md.digest();
                if (digest == null) return "";
                // Capacity is two output characters per digest byte, matching the two characters
                // appendHexByte writes for each byte.
                StringBuffer hexString = new StringBuffer(digest.length * 2);
                for (int i = 0; i < digest.length; i++) {
                    appendHexByte(hexString, digest[i]);
                }
                return hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Hashes the raw bytes with the algorithm named at strings[1] and renders each byte as two
     * table entries; any exception is printed and the method returns null rather than throwing.
     */
    public static String digestBytes(byte[] bytes) {
        String s = null;
        try {
            MessageDigest digester = MessageDigest.getInstance(strings[1]);
            byte[] encryContext = digester.digest(bytes);
            StringBuffer sb = new StringBuffer();
            for (int offset = 0; offset < encryContext.length; offset++) {
                int i = encryContext[offset];
                // Java bytes are signed, so a negative value is shifted into 0..255 first; for
                // example, byte -86 becomes 170.
                if (i < 0) i += 256;
                // The high nibble is i/16 and the low nibble is i%16; for 170 both are 10, so
                // entry 10 is appended twice.
                sb.append(HEX_STRINGS[i/16] + HEX_STRINGS[i% 16]);
            }
            s = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Get a unique string built from a digest of the current time and a random number,
     * followed by the given suffix if it is not blank.
     *
     * @return A unique string
     */
    public static String generateUniqueId(String suffix) {
        // The seed, the current time in milliseconds and a random number from 0 to 999 are
        // combined, and a new Random is created on each call, so two calls within the same
        // millisecond still differ most of the time.
        String s = String.valueOf(CoreInfo.getSeed() + System.currentTimeMillis()
                + new Random().nextInt(1000));
        // The combined value is replaced by its hex digest, which gives the id a fixed length
        // before any suffix is added.
        s = StringUtils.digestHex(s);
        // The suffix is appended only if it is non-null and not whitespace-only; the suffix is
        // added untrimmed, so a suffix such as " x " keeps its spaces.
        if (suffix != null && !TextUtils.isEmpty(suffix.trim())) {
            s += CAST_PLACEHOLDER + suffix;
        }
        return s;
    }

    /**
     * Null input gives an empty string instead of throwing; each byte becomes two characters from
     * HEX_CHARS followed by a space.
     */
    public static String bytesToHex(byte buffer[]) {
        if (buffer==null) {
            return "";
        }

        StringBuffer hexBuffer = new StringBuffer(2*buffer.length);
        for (int i =0; i< buffer.length; i++) {
            appendHexByte(hexBuffer, buffer[i]);
            // The space is appended after every byte, including the last, so a two-byte buffer
            // yields five characters with a trailing space.
            hexBuffer.append(' ');
        }
        return hexBuffer.toString();
    }

    /**
     * With no extra paths, the result is just strings[0] followed by the prefix.
     */
    public static String joinPath(String pathPrefix, String...paths) {
        String path = strings[0] + pathPrefix;
        // The first extra path is joined with CAST_PLACEHOLDER and each later one with
        // File.separator, so ("a", "b", "c") gives strings[0] + "a" + CAST_PLACEHOLDER + "b" +
        // separator + "c".
        for(int i = 0; i <= paths.length -1; i++) {
            if(i==0) {
                path += CAST_PLACEHOLDER + paths[i];
            }else {
                path += File.separator + paths[i];
            }
        }
        return path;
    }

    /**
     * Joins the two keys, hashes the joined text with Hasher and prefixes the decimal form of the
     * hash with strings[5]; a null key is concatenated as the text "null" rather than failing.
     */
    public static String buildDigestKey(String key1, String key2) {
        String key = key1 + CAST_PLACEHOLDER + key2;
        // The key is encoded with the platform default charset before hashing, so the result
        // depends on that default for non-ASCII keys.
        key = String.valueOf(Hasher.hash(key.getBytes()));
        return strings[5] + key;
    }

    /**
     * Builds strings[10] + username + strings[9] + msgID; null arguments are appended as the text
     * "null" by StringBuilder.
     */
    public static String concatKey(String msgID, String username, String content) {
        String key = new StringBuilder(strings[10]).append(username).append(strings[9]).append(msgID).toString();
        // Content is optional; when it is null, the key ends at msgID and no joiner is added.
        if (content!=null) {
            key+=CAST_PLACEHOLDER+content;
        }
        return key;

    }



    /**
     * Writes exactly two characters per byte, high nibble first.
     */
    private static void appendHexByte(StringBuffer output, byte b) {
        // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes 255 and selects
        // index 15 for both nibbles.
        int i = b&0xFF;
        output.append(HEX_CHARS.charAt(i >> 4 & 0x0f));
        output.append(HEX_CHARS.charAt(i & 0x0f));

    }

    /**
     * Returns null for a null or empty collection; otherwise builds name, then strings[27], then
     * each id in the collection's iteration order.
     */
    public static String joinIds(String name, Collection<Long> ids) {
        if (ids != null && ids.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(name);
            sb.append(strings[27]);
            Iterator<Long> iterator = ids.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next());
                // After each id, the ternary picks one of two literals depending on whether
                // another id follows, so the last id can be treated differently from the others.
                sb.append(iterator.hasNext() ? "" : "");
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * 从完整路径中取出第一部分，按/分割出来的
     * 例如：channel/appkey/session/80/9
     * 那么返回值就是 channel
     */
    public static String getFirstPathSegment(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Pattern.quote makes the separator match literally instead of as a regular expression;
        // for "channel/appkey/session/80/9" the split gives five parts and the first, "channel",
        // is returned.
        String[] segments = path.split(Pattern.quote(File.separator));
        // A path that starts with the separator splits with an empty first element, so "/a/b"
        // returns an empty string.
        return segments[0];
    }

    /**
     * 从完整路径中取出第二部分，按/分割出来的
     * 例如：channel/appkey/session/80/9
     * 那么返回值就是 appkey
     */
    public static String getSecondPathSegment(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Here the separator is passed to split unquoted, so it is read as a regular expression;
        // with "/" that matches the same places as the quoted form.
        String[] segments = path.split(File.separator);
        // A path with no separator splits into a single part, so the method returns null instead
        // of indexing past the end.
        if (segments.length > 1) {
            return segments[1];
        } else {
            return null;
        }
    }

    /**
     * 从完整路径中取出最后一部分，按/分割出来的
     * 例如：channel/appkey/session/80/9
     * 那么返回值就是 9
     */
    public static String getLastPathSegment(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        String[] segments = path.split(Pattern.quote(File.separator));
        // split drops trailing empty strings, so a path made only of separators splits into an
        // empty array; this check returns null for that case.
        if (segments.length > 0) {
            return segments[segments.length - 1];
        } else {
            return null;
        }
    }

    /**
     * fullPath must be non-null; returns null when CAST_PLACEHOLDER does not occur.
     */
    public static String getSubstringAfterLast(String fullPath) {
        int lastIndexOfAt = fullPath.lastIndexOf(CAST_PLACEHOLDER);
        if (lastIndexOfAt == -1) {
            return null;
        }
        // Starts one character past the last match, so the returned text is everything after that
        // character.
        return fullPath.substring(lastIndexOfAt + 1);
    }

    /**
     * 判断第一部分是否为特殊前缀。
     *
     * @param groupName 名称
     * @return 是否为特殊前缀
     */
    public static boolean isSpecialPath(String groupName) {
        if (groupName == null) {
            return false;
        }
        // Takes the text before the first CAST_PLACEHOLDER and compares it with strings[28]; the
        // name must contain the placeholder, because indexOf returning -1 makes substring throw.
        String nameFirstPart = groupName.substring(0, groupName.indexOf(CAST_PLACEHOLDER));
        return (strings[28].equals(nameFirstPart));
    }

    /**
     * Returns 0 for null or empty extras, for a missing new_owner field and for any parse failure,
     * so 0 means both "absent" and "could not parse".
     */
    public static long parseNewOwner(String extras) {
        if (!TextUtils.isEmpty(extras)) {
            try {
                JsonModels.NewOwnerDescription newOwnerDescription = JsonParser.parse(extras, JsonModels.NewOwnerDescription.class);
                Logger2.debug(strings[4], strings[3] + extras + strings[2] + newOwnerDescription.new_owner);
                // new_owner is a boxed value, so it is null-checked before unboxing to avoid a
                // NullPointerException.
                return newOwnerDescription.new_owner == null ? 0 : newOwnerDescription.new_owner.longValue();
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 通用工具拼接字符串的方法
     * @param strls 若干个字符串
     * @return 拼接完成后的字符串
     */
    public static String joinWithSpaces(String... strls) {
        // For ("a", "b") the result is "a" + strings[6] + strings[8] + " " + "b" + strings[7]; no
        // arguments give an empty string, and null elements are appended as "null".
        String separator = strings[8];
        StringBuilder builder = new StringBuilder();
        int length = strls.length;

        for (int i = 0; i < length; i++) {
            // Every element except the last is followed by strings[6], the separator and a space;
            // only the last is followed by strings[7].
            if (i != length - 1) {
                builder.append(strls[i]).append(strings[6]).append(separator).append(" ");
            } else {
                builder.append(strls[i]).append(strings[7]);
            }
        }

        return builder.toString();
    }

    /**
     * Returns null for null or empty extras and for any parse failure; the failure is logged
     * through Logger2.error with the exception message.
     */
    public static JsonModels.UpdateEntity parseUpdateEntity(String extras) {
        if (!TextUtils.isEmpty(extras)) {
            try {
                JsonModels.UpdateEntity entity = JsonParser.parse(extras, JsonModels.UpdateEntity.class);
                Logger2.debug(strings[4], strings[16] + extras + strings[15] + entity);
                return entity;
            } catch (Exception e) {
                Logger2.error(strings[4], strings[14] + e.getMessage());
                return null;
            }
        }

        return null;
    }

    /**
     * Same flow as parseUpdateEntity, but it returns only the nickname field, so null also comes
     * back when the JSON parses but has no nickname.
     */
    public static String parseNickname(String extras) {
        if (!TextUtils.isEmpty(extras)) {
            try {
                JsonModels.NicknameDescription entity = JsonParser.parse(extras, JsonModels.NicknameDescription.class);
                Logger2.debug(strings[4], strings[11] + extras + strings[13] + entity.nickname);
                return entity.nickname;
            } catch (Exception e) {
                Logger2.error(strings[4], strings[12] + e.getMessage());
                return null;
            }
        }

        return null;
    }
    /**
     * Splits the path, keeps its fourth segment as the resolution and the text from the fifth
     * segment onward, may insert a density tag, then passes both strings to a reflectively loaded
     * class and returns its String result; null comes back for empty input or a reflection
     * failure.
     */
    public static String resolveDensityPath(String path,boolean densityMark) {
        if(TextUtils.isEmpty(path)){
            return null;
        }

        String decs = "";
        // The path must split into at least five segments, or segments[3] or segments[4] throws
        // ArrayIndexOutOfBoundsException.
        String[] segments = path.split(File.separator);
        String resolution = segments[3];

        // indexOf finds the first place the fifth segment's text occurs in the whole path, and
        // everything from that point to the end is kept.
        String substringAfterResolution = path.substring(path.indexOf(segments[4]));
        String replaced = "";

        // When densityMark is false, decs keeps its initial value and no density selection is
        // done.
        if(densityMark){
            float density = ScreenInfo.displayMetrics.density; // 获取屏幕像素密度
            float hdpi = Math.abs(1.5f-density);
            float xhdpi = Math.abs(2.0f-density);
            float xxhdpi = Math.abs(3.0f-density);
            // The nearest of 1.5, 2.0 and 3.0 is chosen; density 2.0 gives differences 0.5, 0 and
            // 1.0, so the minimum equals xhdpi and strings[17] is used.
            float min = Math.min(Math.min(hdpi, xhdpi), xxhdpi);
            Logger2.debug(strings[4], strings[20]+density+strings[19]+min);

            // Ties go to the first branch checked; density 2.5 is 0.5 from both 2.0 and 3.0, so
            // xhdpi wins, and density 1.0 is nearest 1.5, so it falls to the else branch and
            // strings[18].
            if(min == xhdpi){
                decs = strings[17];
            }else if(min == xxhdpi){
                decs = strings[22];
            }else{
                decs = strings[18];
            }
            // 将密度标志插入到最后一个标记之前
            if(substringAfterResolution.contains("")){
                int startIx = substringAfterResolution.lastIndexOf("");
                replaced = substringAfterResolution.substring(0,startIx)+decs+substringAfterResolution.substring(startIx);
            }else{
                replaced = substringAfterResolution+decs;
            }
        }else{
            replaced = substringAfterResolution +decs;
        }
        Logger2.debug(strings[4],strings[25]+path+strings[21]+resolution+strings[24]+replaced);

        try {
            // The class name, and later the method name, come from the strings table; the class
            // must have a public (String, int) constructor, which is called with the app key and
            // channel id from AppConfig.
            Class<?> aClass = Class.forName(strings[23]);
            Constructor<?> constructor = aClass.getConstructor(String.class,int.class);
            Object o = constructor.newInstance(AppConfig.appKey, AppConfig.channelId);
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones, and the method must take a single String[].
            Method pathMethod = aClass.getDeclaredMethod(strings[26], String[].class);
            String[] resolutionPath = new String[2];
            resolutionPath[0] = resolution;
            resolutionPath[1] = replaced;
            // Casting the array to Object passes it as the single String[] argument instead of
            // spreading it as varargs; element 0 is the resolution and element 1 the adjusted
            // tail.
            String result = (String)pathMethod.invoke(o,(Object)resolutionPath);
            return result;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A table of 29 entries, filled once in the static initializer below and read only by index
     * throughout the class.
     */
    private static final String[] strings;
    static {
      // Builds the table in a local array first and publishes it to the final field only after all
      // 29 entries are set.
      String[] obfstrings = new String[29];
      {
        // Each block takes its literal, transforms every character in place, builds a new String
        // and stores it at a fixed index; the blocks differ only in the literal and the target
        // index.
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          // The transform XORs character i with one of five constants chosen by i % 5, cycling
          // 'c', 20, '0', 'W', 'v'; because XOR undoes itself, running the same cycle over a
          // desired text produces the literal to store.
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          // Positions 4, 9, 14 and so on use the fifth constant.
          default: 
            obfchars[i] ^= 'v';
          }
        }
        // A new String is built from the transformed array, so the literal itself is left
        // unchanged.
        obfstring = new String(obfchars);
        // intern returns the pooled instance, so equal results share one object.
        obfstring = obfstring.intern();
        // Index 0 is read by joinPath as the leading part of every path it builds.
        obfstrings[0] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        // Index 1 is the algorithm name given to MessageDigest.getInstance by digestHex and
        // digestBytes.
        obfstrings[1] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[2] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[3] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        // Index 4 is the log tag passed to every Logger2 call in this class.
        obfstrings[4] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        // Index 5 prefixes every key returned by buildDigestKey.
        obfstrings[5] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[6] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[7] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[8] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[9] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[10] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[11] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[12] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[13] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[14] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[15] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[16] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[17] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[18] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[19] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[20] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[21] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[22] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        // Index 23 is the class name loaded by resolveDensityPath, and index 26 below is the
        // method name it invokes.
        obfstrings[23] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[24] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[25] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        obfstrings[26] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        // Index 27 follows the name prefix in joinIds.
        obfstrings[27] = obfstring;
      }
      {
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        obfstring = obfstring.intern();
        // Index 28 is the value isSpecialPath compares against.
        obfstrings[28] = obfstring;
      }
      // The table is published before HEX_CHARS is assigned, but no method can run until the whole
      // initializer finishes, so both are ready for every caller.
      strings = obfstrings;
      {
        // The last block uses the same transform but assigns its result to HEX_CHARS instead of a
        // table entry.
        String obfstring = "";
        char[] obfchars = obfstring.toCharArray();
        for (int i = 0; i < obfchars.length; i++) {
          switch(i % 5) {
          case 0: 
            obfchars[i] ^= 'c';
            break;
          case 1: 
            obfchars[i] ^= 20;
            break;
          case 2: 
            obfchars[i] ^= '0';
            break;
          case 3: 
            obfchars[i] ^= 'W';
            break;
          default: 
            obfchars[i] ^= 'v';
          }
        }
        obfstring = new String(obfchars);
        // The interned result must hold at least 16 characters, since appendHexByte indexes it
        // with values from 0 to 15.
        HEX_CHARS = obfstring.intern();
      }
    }

}
