package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.Borrow;

/**
 * Stand-in for libprivevo's Borrow natives (Robolectric shadow): the session account's shelf in
 * LibPrivevo, most recent first.
 */
@Implements(value = Borrow.class, isInAndroidSdk = false)
public class ShadowBorrow {

    private static List<String> shelf() {
        return LibPrivevo.session().shelf;
    }

    @Implementation
    protected static void borrow(Book book) {
        synchronized (LibPrivevo.class) {
            String id = book.getIdentifier();
            if (!shelf().contains(id)) {
                shelf().add(0, id);
            }
        }
    }

    @Implementation
    protected static boolean isBorrowed(Book book) {
        return isBorrowed(book.getIdentifier());
    }

    @Implementation
    protected static boolean isBorrowed(String bookID) {
        synchronized (LibPrivevo.class) {
            return shelf().contains(bookID);
        }
    }

    @Implementation
    protected static void moveToFront(Book book) {
        synchronized (LibPrivevo.class) {
            String id = book.getIdentifier();
            if (shelf().remove(id)) {
                shelf().add(0, id);
            }
        }
    }}
