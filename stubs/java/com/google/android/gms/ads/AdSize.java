/*
 * Stand-in for the AdMob SDK's banner sizes, which can't be had here: width and height in dp, a
 * width below 0 meaning the full width.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);
	/**
	 * Fixed at 50 dp high here; AdMob's smart banner takes its height from the screen size.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public String toString() {
		return (width < 0 ? "FULL_WIDTH" : String.valueOf(width)) + "x" + height;
	}
}
