package com.dorriza.dyzrg.ui.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {
    /** The first character, the surname of a Chinese name; empty for an empty name. */
    public static String firstChar(String text) {
        return TextUtils.isEmpty(text) ? "" : text.substring(0, 1);
    }

    public static String join(List<String> parts, String separator) {
        return parts == null ? "" : TextUtils.join(separator, parts);
    }
}
