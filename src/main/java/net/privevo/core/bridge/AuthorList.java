/*
 * Indexed read access to a native list of authors, by position and length.
 */
package net.privevo.core.bridge;

public class AuthorList extends NativeBacked
{

	public AuthorList(long nativeRef, long nativeOwner)
	{
		super(nativeRef, nativeOwner);
	}

	public native Author authorListGetAt(int index);

	public native int authorListLength();

}
