/*
 * A native reading position built from a chapter and fragment, from a fragment string, or as a
 * copy of another position. Every public constructor pairs the native reference with the native
 * free function for NativeBacked. Equality goes through the native compare.
 */
package net.privevo.core.bridge;

public class BookPosition extends NativeBacked {

	private native static long allocNative(int chapter, int fragment);

	private native static long getFreeFunction();

	private native static long copy(BookPosition other);

	private native static long getPositionFromFragmentNative(String frag);

	private BookPosition(long ref, long dtor) {
		super(ref, dtor);
	}

	public BookPosition(BookPosition other) {
		this(BookPosition.copy(other), getFreeFunction());
	}

	public BookPosition(int chapter, int fragment) {
		this(BookPosition.alloc(chapter, fragment), getFreeFunction());
	}

	public BookPosition(String frag) {
		this(BookPosition.getPositionFromFragment(frag), getFreeFunction());
	}

	/**
	 * A zero native reference raises IllegalArgumentException, so a constructed position never
	 * wraps a zero reference.
	 */
	private static long alloc(int chapter, int fragment) {
		long ref = BookPosition.allocNative(chapter, fragment);
		if (ref == 0)
			throw new IllegalArgumentException();
		return ref;
	}

	private static long getPositionFromFragment(String frag) {
		long ref = BookPosition.getPositionFromFragmentNative(frag);
		if (ref == 0)
			throw new IllegalArgumentException();
		return ref;
	}

	public native int compare(BookPosition other);

	public native int getChapter();

	public native String getFragment();

	public native int getPosition();

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (o == this)
			return true;
		if (!(o instanceof BookPosition))
			return false;
		// Two positions are equal exactly when the native compare returns 0.
		return compare((BookPosition)o) == 0;
	}
}
