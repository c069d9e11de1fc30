package net.privevo.reader;

/**
 * Various constants that need to be aligned with the Manifest values.
 */
public final class Manifest {
    /**
     * Each value must match the corresponding manifest declaration exactly.
     */
    public static final class permission {
        /**
         * Permission that allows all push messages to the app, must match {@code android:name} attribute of the {@code permission} element.
         */
        public static final String C2D_MESSAGE = "net.privevo.reader.permission.C2D_MESSAGE";
    }
}
