/*
 * Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), which no registry serves.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies in memory; a new cookie replaces the one with the same name, domain and path.
 */
public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);
}
