/*
 * Keeps two static least-recently-used caches of up to 12 entries each, keyed by font file name
 * under the fonts/ asset folder. getTypeface loads and caches a Typeface on a miss, and
 * getTypefaceSpan builds its span from getTypeface and caches it separately.
 */
package net.privevo.reader.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;

public class TypefaceCache {
    private static LruCache<String, Typeface> typefaceCache = new LruCache<>(12);
    private static LruCache<String, TypefaceSpan> typefaceSpanCache = new LruCache<>(12);

    public static Typeface getTypeface(Context context, String path) {
        Typeface typeface = typefaceCache.get(path);
        if (typeface == null) {
            try {
                // A failed load returns null without caching anything, so the next call tries
                // again.
                typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", path));
            } catch (Exception e) {
                return null;
            }
            typefaceCache.put(path, typeface);
        }
        return typeface;
    }

    public static TypefaceSpan getTypefaceSpan(Context context, String path) {
        TypefaceSpan typefaceSpan = typefaceSpanCache.get(path);
        if (typefaceSpan == null) {
            try {
                typefaceSpan = new TypefaceSpan(TypefaceCache.getTypeface(context, path));
            } catch (Exception e) {
                return null;
            }
            typefaceSpanCache.put(path, typefaceSpan);
        }
        return typefaceSpan;
    }
}
