/*
 * Before each test, clears the static singletons by reflection. Provides helpers that start the
 * app through its launcher, open the intents it starts, switch tabs, and read or click visible
 * texts. Each helper that acts calls settle, so posted work and SDK callbacks have run before
 * assertions. The text helpers walk the view tree depth-first and skip any view that is not
 * VISIBLE, along with all of its children.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import utils.ADManager;

/**
 * Runs the app under Robolectric from its launcher. The app's singletons outlive a test in
 * Robolectric's class loader, so each test starts them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetSingletons() throws Exception {
        // The field names must match private statics in DramaManager, ADManager and DJXSdk. If
        // they do not, getDeclaredField throws NoSuchFieldException and every test fails in setup.
        setStatic(DramaManager.class, "m_mgr", null);
        setStatic(ADManager.class, "mgr", null);
        setStatic(DJXSdk.class, "started", false);
        TTAdSdk.setFillForTest(false);
    }

    /**
     * Static fields only: f.set is given a null receiver.
     */
    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    // Runs what is posted, animations included (refresh, load-more).
    static void settle() {
        // Advances the main looper's clock by four seconds in total and runs every task that falls
        // due, including tasks posted by earlier tasks.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Launches WelcomeActivity, agrees in the privacy dialog and returns the intent it starts. */
    static Intent agree() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Requires agreeprivate to be unset, so that onCreate has shown the dialog; the dialog is
        // then the latest one ShadowDialog knows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        settle();
        // After settle, DramaManager's init has called goMain, so the next started intent is the
        // one open checks against MainActivity.
        return shadowOf(welcome).getNextStartedActivity();
    }

    static MainActivity startMain() {
        return open(MainActivity.class, agree());
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails fast when the started intent targets a different activity than cls.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the activity that from has just started. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, shadowOf(from).getNextStartedActivity());
    }

    static void tab(MainActivity main, int menuId) {
        ((BottomNavigationView) main.findViewById(R.id.lay_tabbtm)).setSelectedItemId(menuId);
        settle();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are taken. Button and EditText extend TextView, so their texts
        // count as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks the first visible view that shows text, or whose child does. */
    static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + screen(activity));
        }
        // Climbs from the matched view to the first ancestor with a click listener, since the tap
        // handler is often on a row. If none has one, the view where the climb stops is clicked
        // anyway.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly. With duplicate texts, the first view in depth-first
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
