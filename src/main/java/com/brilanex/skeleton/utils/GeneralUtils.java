package com.brilanex.skeleton.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hashing, device id and the web service's JSON date form "/Date(epoch ms + offset)/".
 */
public class GeneralUtils {

    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    /**
     * Hex SHA-1 digest of the text, as every password is sent.
     */
    public static String SHA1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getUniqueIdentifier(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The server's form, with the offset after a minus sign: "/Date(1551796200000-0000)/".
     */
    public static String dateToJSONString(Date date) {
        return "/Date(" + date.getTime() + "-0000)/";
    }

    /**
     * Null when the text is not in the JSON date form.
     */
    public static Date jsonStringToDate(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(text);
        return matcher.matches() ? new Date(Long.parseLong(matcher.group(1))) : null;
    }
}
