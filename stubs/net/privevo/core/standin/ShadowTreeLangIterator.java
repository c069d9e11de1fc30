package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import net.privevo.core.bridge.TreeLangIterator;

/**
 * Stand-in for libprivevo's TreeLangIterator natives (Robolectric shadow): walks the languages
 * of the stand-in catalogue's books (data.json), then answers null.
 */
@Implements(value = TreeLangIterator.class, isInAndroidSdk = false)
public class ShadowTreeLangIterator {

    private final List<String> languages = LibPrivevo.bookLanguages();
    private int next;

    @Implementation
    protected String nextLang() {
        return next < languages.size() ? languages.get(next++) : null;
    }
}
