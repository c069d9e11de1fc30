package net.privevo.core.bridge;

import java.util.Vector;

/**
 * a set of rectangles, standing for 1 region, to be within a given book page.
 * 
 */
public class Region {
	/**
	 * Starts with room for 10 rectangles and grows as needed. Vector synchronizes each add.
	 */
	public Vector<Rectangle> rectangles = new Vector<Rectangle>(10);

	public void addRectangle(float x, float y, float width, float height) {
		rectangles.add(new Rectangle(x, y, width, height));
	}
}
