/*
 * Keeps a session string in default shared preferences and also caches it in a field. The string
 * is either built from response cookies or set directly. Every write updates both copies, and
 * getSession reloads from preferences whenever the cache is empty. The single instance holds the
 * application context rather than the caller's context.
 */
package com.dorriza.base.paging.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import retrofit2.Response;

import java.util.List;

public class SessionManager {
    private static SessionManager instance;
    private SharedPreferences preferences;

    private SessionManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManager.class) {
                instance = new SessionManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    public void clearSession() {
        preferences.edit().remove("com.dorriza.app.session").apply();
        session = null;
    }

    public void saveCookies(Response<?> response) {
        // All Set-Cookie values are joined with "; ". If there are none, the stored session is
        // left unchanged.
        List<String> cookies = response.raw().headers().values("Set-Cookie");
        String content = "";
        for (int i = 0; i < cookies.size(); i++) {
            content += (i > 0 ? "; " : "") + cookies.get(i);
        }
        if (!TextUtils.isEmpty(content)) {
            saveSession(content);
        }
    }

    public void saveSession(String session) {
        preferences.edit().putString("com.dorriza.app.session", session).apply();
        this.session = session;
    }

    private String session;

    public String getSession() {
        // An empty cache, as after clearSession, triggers a read from preferences whose default is
        // an empty string, so a cleared session comes back as an empty string, not null.
        if (TextUtils.isEmpty(session)) {
            session = preferences.getString("com.dorriza.app.session", "");
        }
        return session;
    }
}
