/*
 * A native-backed handle exposing a collection's descriptor, title and position; the caller
 * supplies the reference and destructor.
 */
package net.privevo.core.bridge;

public class Collection extends NativeBacked {

	public Collection(long ref, long dtor) {
		super(ref, dtor);
	}

	public native String getDescriptor();

	public native String getTitle();

	public native int getPosition();
}
