/*
 * Declares three no-argument callbacks that an implementer receives for fling events.
 */
package net.privevo.reader.interfaces;

public interface IFastScrollCallBacks {
    void flingDown();

    void flingUp();

    void flingEnd();
}
