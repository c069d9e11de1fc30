package net.privevo.core.bridge;

/**
 * a region within a book page that links to a url.
 * 
 */
public class LinkInfo extends Region {
	/**
	 * Public and mutable. The link's rectangles come from Region.
	 */
	public String url;

	public LinkInfo(String url) {
		this.url = url;
	}

}
