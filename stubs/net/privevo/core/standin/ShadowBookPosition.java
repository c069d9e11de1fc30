package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import net.privevo.core.bridge.BookPosition;

/**
 * Stand-in for libprivevo's BookPosition natives (Robolectric shadow). The native reference
 * itself holds the position: chapter + 1 in the high 32 bits, the word offset in the chapter in
 * the low ones, so it is never 0 and nothing needs freeing. As a fragment string it reads
 * "#chapter.word" ("#chapter" alone is word 0).
 */
@Implements(value = BookPosition.class, isInAndroidSdk = false)
public class ShadowBookPosition {

    @RealObject
    private BookPosition realPosition;

    static long ref(int chapter, int fragment) {
        return chapter < 0 || fragment < 0 ? 0 : ((long) (chapter + 1) << 32) | fragment;
    }

    static long ref(BookPosition position) {
        return ReflectionHelpers.getField(position, "mNativeRef");
    }

    static int chapter(long ref) {
        return (int) (ref >>> 32) - 1;
    }

    static int fragment(long ref) {
        return (int) ref;
    }

    @Implementation
    protected static long allocNative(int chapter, int fragment) {
        return ref(chapter, fragment);
    }

    @Implementation
    protected static long getFreeFunction() {
        return 0;
    }

    @Implementation
    protected static long copy(BookPosition other) {
        return ref(other);
    }

    @Implementation
    protected static long getPositionFromFragmentNative(String frag) {
        if (frag == null || !frag.matches("#\\d{1,9}(\\.\\d{1,9})?")) {
            return 0;
        }
        String[] parts = frag.substring(1).split("\\.");
        return ref(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    @Implementation
    protected int compare(BookPosition other) {
        return Long.compare(ref(realPosition), ref(other));
    }

    @Implementation
    protected int getChapter() {
        return chapter(ref(realPosition));
    }

    @Implementation
    protected int getPosition() {
        return fragment(ref(realPosition));
    }
}
