/*
 * Tests the preference helpers and manifest meta-data lookups of SystemUtils, and the logging and
 * toast helpers of DebugUtils and LogUtils, against Robolectric's application context.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void firstUseFlagCountsThreeCalls() {
		// MyApp.onCreate made the first call
		assertTrue(SystemUtils.GetAndSetFirst(ctx, false));
		assertTrue(SystemUtils.GetAndSetFirst(ctx, true));
		// Counting MyApp's call, this is the fourth call, and the first to read false.
		assertFalse(SystemUtils.GetAndSetFirst(ctx, true));
	}

	@Test
	public void getAndSetReturnsTheOldValue() {
		// The third argument is the new value and the fourth is the default. For example, the
		// first bool call finds nothing stored, returns the default true and stores false. The
		// next call returns that false, and the int pair gives the default 7 and then the stored
		// 9.
		assertTrue(SystemUtils.GetAndSetBoolSP(ctx, "b", false, true));
		assertFalse(SystemUtils.GetAndSetBoolSP(ctx, "b", true, true));
		assertEquals(7, SystemUtils.GetAndSetIntSP(ctx, "i", 9, 7));
		assertEquals(9, SystemUtils.GetAndSetIntSP(ctx, "i", 1, 7));
		// Only writes when nothing is stored, so the second call still gets first.
		assertEquals("first", SystemUtils.GetAndIfNullSetSP(ctx, "s", "first"));
		assertEquals("first", SystemUtils.GetAndIfNullSetSP(ctx, "s", "second"));

		// The id is 16 characters long and is kept, so a second call returns the same string.
		String user = SystemUtils.getBaiDuUserID(ctx);
		assertEquals(16, user.length());
		assertEquals(user, SystemUtils.getBaiDuUserID(ctx));

		assertTrue(SystemUtils.GetPersonalizedRecommendations(ctx));
		SystemUtils.SetPersonalizedRecommendations(ctx, false);
		assertFalse(SystemUtils.GetPersonalizedRecommendations(ctx));
	}

	@Test
	public void manifestMetaData() {
		assertEquals("official", SystemUtils.getAPKChannel(ctx));
		assertEquals("official", SystemUtils.getAPKFirstChannel(ctx));
		// A missing key gives the four-letter string null, while a null context gives a real null.
		assertEquals("null", SystemUtils.getMetaData(ctx, "NO_SUCH_KEY"));
		assertEquals(null, SystemUtils.getMetaData(null, "UMENG_CHANNEL"));
		assertEquals("common", SystemUtils.getAPKADType(ctx));
	}

	@Test
	public void logsAndToastsGoThroughLogUtils() {
		// Both log under the HSAK tag, error first and warning second, so entries 0 and 1 are
		// these two.
		DebugUtils.loge("e");
		DebugUtils.logw("w");
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("HSAK").get(0).type);
		assertEquals("w", ShadowLog.getLogsForTag("HSAK").get(1).msg);

		DebugUtils.showToast(ctx, "one");
		// LogUtils.toast holds the last toast shown. Showing the next one cancels it, as the
		// isCancelled check proves.
		Toast first = LogUtils.toast;
		LogUtils.showToast(ctx, "two");
		assertEquals("two", ShadowToast.getTextOfLatestToast());
		assertTrue(org.robolectric.Shadows.shadowOf(first).isCancelled());
	}
}
