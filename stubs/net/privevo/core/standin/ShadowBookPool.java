package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPool;

/**
 * Stand-in for libprivevo's BookPool native (Robolectric shadow): the books LibPrivevo holds.
 */
@Implements(value = BookPool.class, isInAndroidSdk = false)
public class ShadowBookPool {

    @Implementation
    protected static Book getCached(String id) {
        return Book.get(id);
    }
}
