/*
 * Static native calls that pass touch coordinates, together with the target flip State, to native
 * code. Begin, move and end calls form one set, and the gesture calls another. gestureWasDetected
 * takes no State argument.
 */
package net.privevo.core.bridge.flip;

/**
 * Class providing methods to interface with the Flip core.
 */
public class Touch {
    public static native void beginForward(State flip, int x, int y);
    public static native void beginBackward(State flip, int x, int y);
    public static native void move(State flip, int x, int y);
    public static native void end(State flip, int x, int y);
    public static native void gestureBegin(State flip, int x, int y);
    public static native void gestureMove(State state, int x, int y);
    public static native void gestureEnd(State state, int x, int y);
    public static native boolean gestureWasDetected();
}
