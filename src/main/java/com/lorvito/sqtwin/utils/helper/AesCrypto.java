/*
 * Decrypts Base64 text with AES in CBC mode without padding, using a 16-character key and the
 * shared static iv. Null input gives null, a null or wrongly sized key throws, and any failure
 * during decryption is logged and also gives null.
 */
package com.lorvito.sqtwin.utils.helper;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto
{
  public static String iv = "";

  public static String decrypt(String sSrc, String sKey)
  {
    String decryptString = null;

    if (sSrc != null) 
    {
      if (sKey == null) 
      {
        throw new RuntimeException("");
      }
      else if (sKey.length() != 16) {
        throw new RuntimeException("");
      }
      try
      {
        // The key's ASCII bytes become the AES key directly, so the 16-character check above fixes
        // it at 16 bytes.
        byte[] raw = sKey.getBytes("ASCII");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());

        // 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, skeySpec, ivSpec);
        byte[] encrypted1 = android.util.Base64.decode(sSrc, 0);
        byte[] original = cipher.doFinal(encrypted1);
        // trim strips leading and trailing characters at or below U+0020 from the decoded blocks.
        decryptString = new String(original, "utf-8").trim();
      } 
      catch (Exception e)
      {
        Log.i("", "解密步骤出错 . src:{} key:{}" + e + sSrc);

        return decryptString;
      }
    }

    return decryptString;
  }
}
