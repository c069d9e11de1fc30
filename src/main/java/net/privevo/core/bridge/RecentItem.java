/*
 * A native-backed recent-activity entry that exposes an event time, a book and a title.
 */
package net.privevo.core.bridge;

import java.util.Locale;

public class RecentItem extends NativeBacked {

	public RecentItem(long ref, long dtor) {
		super(ref, dtor);
	}

	public native long getEventTime();

	public native Book getBook();

	public native String getTitle(String lang);
	
	/**
	 * @return title if RecentItem has a key, otherwise null.
	 */
	public native String getTitleByKey();

	public String getTitle() {
		// A keyed title takes precedence. Otherwise the title comes from the JVM default locale's
		// language code, for example "de" for a German locale.
		String title = getTitleByKey();
		if (title != null) {
			return title;
		} else {
			return getTitle(Locale.getDefault().getLanguage());
		}
	}
}
