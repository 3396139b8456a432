/*
 * Groups small helpers: a per-thread timestamp formatter, a keyed digest rendered as hex, and a
 * whole-string pattern test. md5Hex joins data and key, hashes the bytes through digest, then
 * turns them into text with toHex.
 */
package com.lorvito.sqtwin.utils.helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DigestUtils {
  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own instance through
   * initialValue.
   */
  public static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal() {
    protected DateFormat createDateFormat() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected Object initialValue() {
      return createDateFormat();
    }
  };
  private static final char[] hexDigits = {
                                          };

  public static String now() {
    DateFormat df = dateFormat.get();
    // initialValue already fills the slot, so this branch only runs if this thread's value was set
    // to null.
    if (null == df) {
      df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      dateFormat.set(df);
    }
    return df.format(new Date());
  }

  public static String md5Hex(String data, String key) {
    String keyData = data + key;
    // getBytes uses the default charset, so the same text can hash differently where that charset
    // differs.
    return toHex(md5(keyData.getBytes()));
  }

  public static boolean isEmpty(String s) {
    Pattern p = Pattern.compile("");
    Matcher m = p.matcher(s);
    // matches requires the pattern to cover the whole string, not just a prefix.
    return m.matches();
  }

  public static byte[] md5(byte[] data) {
    return digest(data, "");
  }

  private static byte[] digest(byte[] data, String algorithm) {
    byte[] result = null;
    // Null or empty input skips hashing and returns null, which toHex passes through as null.
    if ((null != data) && (data.length > 0))
      try {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(data);
        result = messageDigest.digest();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
    return result;
  }

  private static String toHex(byte[] data) {
    String result = null;
    if ((null != data) && (data.length > 0)) {
      int n = data.length;
      int index = 0;
      // Each byte becomes two characters, so n << 1 is 2n.
      char[] buffer = new char[n << 1];
      for (int i = 0; i < n; i++) {
        // The byte widens with sign extension: 0xA7 (-89) becomes 0xFFFFFFA7, so >>> 4 then & 0xF
        // gives 10, and the low mask gives 7.
        buffer[(index++)] = hexDigits[(data[i] >>> 4 & 0xF)];
        buffer[(index++)] = hexDigits[(data[i] & 0xF)];
      }
      result = new String(buffer);
    }
    return result;
  }
}
