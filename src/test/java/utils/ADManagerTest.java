/*
 * Tests how ADManager handles its config. The config is stored as Base64 JSON under the adcfg
 * preferences key, missing fields keep their defaults, and bad input leaves the last good values
 * in place. sync fetches a config from a MockWebServer and stores it only when the body parses.
 * Before each test the singleton is reset so getInstance builds a fresh manager.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {
	Context ctx = RuntimeEnvironment.getApplication();
	ADManager adm;
	MockWebServer server = new MockWebServer();

	@Before
	public void fresh() throws Exception {
		// Clearing the static mgr field by reflection drops the instance left by an earlier test,
		// so getInstance below creates a new one.
		Field f = ADManager.class.getDeclaredField("mgr");
		f.setAccessible(true);
		f.set(null, null);
		adm = ADManager.getInstance(ctx);
	}

	@After
	public void stop() throws Exception {
		server.shutdown();
	}

	/**
	 * Writes the string as given, without encoding, so tests can store text that is not valid
	 * Base64.
	 */
	void store(String raw) {
		ctx.getSharedPreferences("adcfg", Context.MODE_PRIVATE).edit().putString("adcfg", raw).commit();
	}

	void storeJson(String json) {
		store(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
	}

	@Test
	public void initConfigDecodesKeepsDefaultsAndSurvivesBadInput() {
		assertEquals(100, adm.getFreeSet());
		assertEquals(3, adm.getLockset());
		assertFalse(adm.useCustom());

		// Missing keys keep their defaults: only lockset changes, from 3 to 5.
		storeJson("{\"lockset\":5}");
		adm.initConfig();
		assertEquals(100, adm.getFreeSet());
		assertEquals(5, adm.getLockset());
		assertFalse(adm.useCustom());

		storeJson("{\"freeset\":8,\"lockset\":2,\"usecustomead\":true}");
		adm.initConfig();
		// There are three bad inputs: text that is not Base64, Base64 of broken JSON, and an empty
		// string. After each one the last good values, 8, 2 and true, must remain.
		for (String bad : new String[]{"%%%not base64", Base64.encodeToString("{oops".getBytes(), Base64.DEFAULT), ""}) {
			store(bad);
			adm.initConfig();
			assertEquals(8, adm.getFreeSet());
			assertEquals(2, adm.getLockset());
			assertTrue(adm.useCustom());
		}
	}

	/**
	 * Bridges the async callback to the test thread: the future completes with the success flag,
	 * and get waits at most five seconds for it.
	 */
	boolean sync(MockResponse response) throws Exception {
		server.enqueue(response);
		CompletableFuture<Boolean> done = new CompletableFuture<>();
		adm.sync(server.url("/adcfg").toString(), (m, succ) -> done.complete(succ));
		return done.get(5, TimeUnit.SECONDS);
	}

	@Test
	public void syncStoresOnlyABodyThatParses() throws Exception {
		assertTrue(sync(new MockResponse().setBody("{\"freeset\":7}")));
		// stored, applied on the next initConfig
		assertEquals(100, adm.getFreeSet());
		adm.reInitConfig();
		assertEquals(7, adm.getFreeSet());

		// A body that does not parse, an HTTP 500 even with valid JSON, and an empty body all
		// report failure. The later initConfig still gives 7, so none of them overwrote the stored
		// config.
		assertFalse(sync(new MockResponse().setBody("[not a config")));
		assertFalse(sync(new MockResponse().setResponseCode(500).setBody("{\"freeset\":9}")));
		assertFalse(sync(new MockResponse().setBody("")));
		adm.initConfig();
		assertEquals(7, adm.getFreeSet());
	}
}
