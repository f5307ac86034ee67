/*
 * Builds the request check string by MD5-hashing several request values together with a fixed key.
 */
package com.tm.zhihuishijiazhuang.Utils;

import com.tm.zhihuishijiazhuang.Consts;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求校验串
 */
public class Coder {

    /**
     * MD5(appId + accessTime + phone + Consts.Base.BASE_KEY)，UTF-8编码，32位小写十六进制
     */
    public String getEncode(String appId, String accessTime, String phone) {
        // The parts are joined with no separator, so "ab"+"c" and "a"+"bc" hash the same. A null
        // part becomes the text "null".
        String text = appId + accessTime + phone + Consts.Base.BASE_KEY;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0..255, so -1 prints as "ff". %02x pads, so 10
                // prints as "0a", and 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms must support MD5 and UTF-8, so these checked exceptions are rewrapped
            // as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
