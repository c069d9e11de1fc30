package net.privevo.reader.views.reader.pagezoom;

public class MathUtils {

    /**
     * Returns the smallest exponent i (at most 31) such that 2^i is greater than or equal to the given value.
     *
     * @param value the given value
     * @return the smallest exponent i with 2^i >= value, capped at 31
     */
    public static int ceilLog2(float value) {
        // Never evaluates 1 << 31, which overflows to a negative int, so values above 2^30 return
        // 31. Example: 5 gives 3; values up to 1 give 0.
        int i = 0;
        for (i = 0; i < 31; ++i) {
            if (((1 << i)) >= value) break;
        }
        return i;
    }

    /**
     * Returns the greatest exponent i such that 2^i is less than or equal to the given value.
     *
     * @param value the given value
     * @return the greatest exponent i with 2^i <= value, capped at 30; -1 if value is less than 1
     */
    public static int floorLog2(float value) {
        // Steps back one from the first power above value. Example: 5 gives 2; 0.5 gives -1.
        int i = 0;
        for (i = 0; i < 31; ++i) {
            if (((1 << i)) > value) break;
        }
        return i - 1;
    }

    /**
     * Clamps the x to [min, max].
     */
    public static int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    /**
     * Clamps the x to [min, max].
     */
    public static float clamp(float x, float min, float max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    /**
     * Clamps the x to [min, max].
     */
    public static long clamp(long x, long min, long max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

}
