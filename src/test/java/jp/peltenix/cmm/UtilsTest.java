/*
 * Exercises the static helpers in Utils on a bare Activity whose display the tests size. Covers
 * number parsing, scaling from a 320x480 base, file reading, locale, tablet size and installed-app
 * checks.
 */
package jp.peltenix.cmm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private Activity activity;
	private ShadowDisplay display;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		display = shadowOf(activity.getWindowManager().getDefaultDisplay());
	}

	@Test
	public void checkIntAndParseIntTakePlainDigitsOnly() {
		assertTrue(Utils.checkInt("120"));
		// Only plain ASCII digits pass: full-width digits, a sign, null, letters and the empty
		// string are refused.
		for(String refused : new String[] {"１２０", "-5", null, "12a", ""}) {
			assertFalse(refused, Utils.checkInt(refused));
		}
		assertEquals(120, Utils.parseInt("120", 7));
		// A refused string returns the given default.
		assertEquals(7, Utils.parseInt("１２０", 7));
	}

	@Test
	public void positionsScaleFromThe320x480Base() {
		display.setWidth(1080);
		display.setHeight(1920);
		assertEquals(new Point(1080, 1920), Utils.getDisplaySize(activity));
		// The scale is 1080/320 = 3.375 across and 1920/480 = 4 down, so (160, 240) maps to (540,
		// 960).
		assertEquals(new Point(540, 960), Utils.getConvertPosition(activity, 160, 240));
		// 1 x 3.375 gives 3, with the fraction dropped.
		assertEquals(3, Utils.getConvertPositionX(activity, 1));
	}

	@Test
	public void readFileToByteReadsEveryByte() throws Exception {
		byte[] data = {0, 1, (byte) 0xFF, 42};
		File file = new File(activity.getCacheDir(), "data.bin");
		Files.write(file.toPath(), data);
		assertArrayEquals(data, Utils.readFileToByte(file.getPath()));
	}

	@Test
	public void isJapanOnlyInJaJp() {
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.JAPAN);
			assertTrue(Utils.isJapan());
			Locale.setDefault(Locale.JAPANESE);
			// Japanese without the JP country does not count as Japan.
			assertFalse(Utils.isJapan());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void isTabletOverSixInches() {
		display.setXdpi(160);
		display.setYdpi(160);
		display.setWidth(480);
		display.setHeight(800);
		// At 160 dpi, 480x800 is 3 by 5 inches, about 5.8 diagonal, just under six.
		assertFalse(Utils.isTablet(activity));
		display.setWidth(800);
		display.setHeight(1280);
		// 800x1280 is 5 by 8 inches, about 9.4 diagonal.
		assertTrue(Utils.isTablet(activity));
	}

	@Test
	public void checkAppInstalled() {
		// The test's own package is always installed.
		assertTrue(Utils.checkAppInstalled(activity, activity.getPackageName()));
		assertFalse(Utils.checkAppInstalled(activity, "jp.peltenix.not.installed"));
	}
}
