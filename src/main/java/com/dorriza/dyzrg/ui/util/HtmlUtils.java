package com.dorriza.dyzrg.ui.util;

import android.text.TextUtils;

public class HtmlUtils {
    /** "name: content", or "name 回复 reply: content", the names coloured. */
    public static String formatRichLabel(String userName, String replyName, String content) {
        String label = name(userName);
        if (!TextUtils.isEmpty(replyName)) {
            label += " 回复 " + name(replyName);
        }
        return label + ": " + TextUtils.htmlEncode(content == null ? "" : content);
    }

    private static String name(String name) {
        return "<font color=\"#3F51B5\">" + TextUtils.htmlEncode(name) + "</font>";
    }

    /** An HTML page around a content fragment, sized to the screen. */
    public static String wrapHtml(String content) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }
}
