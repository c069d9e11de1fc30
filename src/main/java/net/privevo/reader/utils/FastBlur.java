/*
 * Makes blurred or darkened versions of bitmaps. blur does the work for both blurring entry
 * points: on an ARMv5te core it only shrinks the bitmap to 10x10, otherwise it runs a RenderScript
 * script over it, destroys everything it created and returns the same bitmap reference.
 * getDownScaledBlurred and getBlurred first produce a mutable ARGB_8888 bitmap and hand it to
 * blur. darkenBitMap stands apart from the others.
 */
package net.privevo.reader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.a_2;
import android.support.v8.renderscript.ai;
import android.support.v8.renderscript.i;

import net.privevo.core.bridge.Core;

public class FastBlur {
    public FastBlur() {
    }

    public static Bitmap blur(Context context, Bitmap sentBitmap, float radius) {
        boolean ARMv5 = Core.isArmV5te();
        // This branch ignores radius and returns a new filtered 10x10 bitmap in place of the
        // input.
        if (ARMv5) {
            sentBitmap = Bitmap.createScaledBitmap(sentBitmap, 10, 10, true);
        } else {
            // Create renderscript
            RenderScript rs = RenderScript.a(context);

            // Create allocation from bitmap
            a_2 allocation = a_2.b(rs, sentBitmap);

            a_2 blurredAllocation = a_2.a(rs, allocation.e());

            // Create blur script
            ai blurScript = ai.a(rs, i.F(rs));
            blurScript.a(radius);

            // Set input for script
            blurScript.b(allocation);
            blurScript.c(blurredAllocation);
            blurredAllocation.b(sentBitmap);
            // Objects are destroyed in reverse order of creation, after the last call that uses
            // them.
            blurScript.destroy();
            blurredAllocation.destroy();
            allocation.destroy();
            rs.destroy();
        }

        return sentBitmap;
    }

    public static Bitmap getDownScaledBlurred(Context context, Bitmap bitmap, float scaleRatio, float radius) {
        // Dimensions are divided by scaleRatio and truncated, so 1080x1920 at ratio 8 gives
        // 135x240; a ratio large enough to give a zero side makes createScaledBitmap throw.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scaleRatio), (int) (bitmap.getHeight() / scaleRatio), false);
        if (scaledBitmap == null) {
            return null;
        }

        // Copies only when needed, so an already mutable ARGB_8888 result goes to blur as it is.
        if (!scaledBitmap.isMutable() || scaledBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            scaledBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (scaledBitmap != null) {
            return FastBlur.blur(context, scaledBitmap, radius);
        } else {
            return null;
        }
    }

    public static Bitmap getBlurred(Context context, Bitmap bitmap, float radius) {
        // Always copies, so blur never receives the caller's bitmap.
        Bitmap copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (copiedBitmap == null) {
            return null;
        }
        return FastBlur.blur(context, copiedBitmap, radius);
    }

    public static Bitmap darkenBitMap(Bitmap bm) {
        Bitmap result = Bitmap.createBitmap(bm);
        Bitmap copiedResult = result.copy(Bitmap.Config.ARGB_8888, true);
        if (copiedResult == null) {
            return null;
        }

        Canvas canvas = new Canvas(copiedResult);

        Paint paint = new Paint(Color.RED);
        // Multiplies each colour channel by 0x8f/0xff and adds nothing, so a red value of 200
        // becomes about 112, while alpha is unchanged.
        ColorFilter filter = new LightingColorFilter(0xff8f8f8f, 0x00000000);    // darken
        paint.setColorFilter(filter);
        // Draws the copy onto itself through the filter, so the darkening happens in place in
        // copiedResult.
        canvas.drawBitmap(copiedResult, new Matrix(), paint);

        return copiedResult;
    }
}
