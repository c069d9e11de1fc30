package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.TreeLangIterator;

/**
 * Stand-in for libprivevo's TreeLangIterator natives (Robolectric shadow): walks the book
 * languages of the stand-in catalogue, then answers null.
 */
@Implements(value = TreeLangIterator.class, isInAndroidSdk = false)
public class ShadowTreeLangIterator {

    private int next;

    @Implementation
    protected String nextLang() {
        return next < LibPrivevo.BOOK_LANGUAGES.length ? LibPrivevo.BOOK_LANGUAGES[next++] : null;
    }
}
