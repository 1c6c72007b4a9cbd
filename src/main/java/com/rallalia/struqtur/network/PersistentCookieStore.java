/*
 * Reads are served from memory only, while add, remove and removeAll also edit the file. Each
 * saved entry is one cookie stored as JSON under a host|domain|path|name key, with an absolute
 * expiry in milliseconds, or -1 when the cookie has no max age, so those cookies also outlive
 * restarts. File writes use apply and finish in the background.
 */
package com.rallalia.struqtur.network;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * CookieStore that survives app restarts: cookies live in the JDK's in-memory store, which does
 * the matching and expiry, and each one is also written to a private SharedPreferences file,
 * from which the store is refilled on creation.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFERENCE_NAME = "cookie_store";

    /**
     * A fresh JDK in-memory store, not shared with any other CookieManager.
     */
    private final CookieStore store = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Each saved value is one cookie as JSON. Entries are checked one at a time, so a bad
        // entry does not stop the rest from loading.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            try {
                JSONObject json = new JSONObject((String) entry.getValue());
                long expiry = json.getLong("expiry");
                // An expiry of -1 means no max age and is never dropped; any other expiry at or
                // before now is removed from the file and skipped.
                if (expiry >= 0 && expiry <= System.currentTimeMillis()) {
                    preferences.edit().remove(entry.getKey()).apply();
                    continue;
                }
                HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
                cookie.setDomain(json.optString("domain", null));
                cookie.setPath(json.optString("path", null));
                cookie.setSecure(json.getBoolean("secure"));
                cookie.setHttpOnly(json.getBoolean("httpOnly"));
                cookie.setVersion(json.getInt("version"));
                // Turns the absolute expiry back into seconds left. A cookie saved with max age
                // 3600 at time t gets expiry t+3,600,000; loaded 1,000,000 ms later, it gets
                // (3,600,000-1,000,000)/1000 = 2600.
                cookie.setMaxAge(expiry < 0 ? -1 : (expiry - System.currentTimeMillis()) / 1000);
                store.add(new URI(json.getString("uri")), cookie);
            } catch (Exception e) {
                // an unreadable entry is dropped
                preferences.edit().remove(entry.getKey()).apply();
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        String key = key(uri, cookie);
        // A max age of 0 asks for the cookie to be deleted, so its saved copy is removed instead
        // of rewritten.
        if (cookie.getMaxAge() == 0) {
            preferences.edit().remove(key).apply();
            return;
        }
        // On a JSON or URI error, the cookie stays in memory only and is lost on restart.
        try {
            // The URI is cut to scheme and host, so the restored cookie is filed under that
            // origin, not the full request path.
            JSONObject json = new JSONObject()
                    .put("uri", new URI(uri.getScheme(), uri.getHost(), null, null).toString())
                    .put("name", cookie.getName())
                    .put("value", cookie.getValue())
                    .put("domain", cookie.getDomain())
                    .put("path", cookie.getPath())
                    .put("secure", cookie.getSecure())
                    .put("httpOnly", cookie.isHttpOnly())
                    .put("version", cookie.getVersion())
                    .put("expiry", cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
            preferences.edit().putString(key, json.toString()).apply();
        } catch (Exception e) {
            // kept in memory only
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        // Drops the saved copy even when memory holds no such cookie.
        preferences.edit().remove(key(uri, cookie)).apply();
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        // Clears the whole preference file, not only cookie entries, so this file must hold
        // nothing else.
        preferences.edit().clear().apply();
        return store.removeAll();
    }

    private static String key(URI uri, HttpCookie cookie) {
        // A missing domain or path is joined in as the text null, as in host|null|/|sid, and a
        // later add with the same key overwrites the earlier entry.
        return uri.getHost() + "|" + cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
    }
}
