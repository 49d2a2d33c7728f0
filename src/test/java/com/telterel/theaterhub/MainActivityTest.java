/*
 * Drives MainActivity under Robolectric to check that the bottom bar swaps which fragment is
 * visible in the lay_fl container, that back first returns to the home tab and only then finishes,
 * and that the chosen tab survives recreation. Both tests find the visible page through shown.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {
    /**
     * Scans every fragment the activity's manager holds and keeps the one in lay_fl that is not
     * hidden. The assertEquals inside fails the test if a second visible one turns up, so each
     * call also proves that exactly one page shows at a time. It returns null when none is
     * visible.
     */
    Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.lay_fl && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void bottomBarSwapsTheFourFragmentsAndBackReturnsHome() {
        MainActivity main = startMain();
        BottomNavigationView bar = main.findViewById(R.id.lay_tabbtm);
        // Kept for identity checks later: after back, this same instance must be shown again, not
        // a new MainFragment.
        Fragment home = shown(main);
        assertTrue(home instanceof MainFragment);

        tab(main, R.id.menu_recommend);
        assertTrue(shown(main) instanceof RecommendFragment);
        tab(main, R.id.menu_favor);
        assertTrue(shown(main) instanceof FavorFragment);
        tab(main, R.id.menu_mime);
        assertTrue(shown(main) instanceof ProfileFragment);
        // hidden, not removed
        assertTrue(home.isAdded() && home.isHidden());

        // From a non-home tab, the first back goes to home instead of leaving.
        main.onBackPressed();
        settle();
        assertEquals(R.id.menu_home, bar.getSelectedItemId());
        assertEquals(home, shown(main));
        assertFalse(main.isFinishing());

        // Home is already selected now, so this back leaves the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatingKeepsTheSelectedTabShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, agree()).setup();
        settle();
        tab(controller.get(), R.id.menu_favor);

        // recreate() rebuilds the activity from saved state, and controller.get() then returns the
        // new instance, which is why main is only read after this.
        controller.recreate();
        settle();
        MainActivity main = controller.get();
        assertEquals(R.id.menu_favor, ((BottomNavigationView) main.findViewById(R.id.lay_tabbtm)).getSelectedItemId());
        assertTrue(shown(main) instanceof FavorFragment);
    }
}
