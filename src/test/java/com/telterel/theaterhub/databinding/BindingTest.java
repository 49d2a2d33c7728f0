/*
 * Inflates each listed view-binding class through its static inflate(LayoutInflater) method and
 * fails if the root or any public field is null. A view id that a binding expects but its layout
 * lacks therefore breaks this test.
 */
package com.telterel.theaterhub.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.telterel.theaterhub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() throws Exception {
        // Inflating with the app's theme lets the theme attributes used in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Freedrama));
        Class<?>[] bindings = {ActivityWelcomeBinding.class, DlgFilterBinding.class, DlgPrivateBinding.class,
                FragmentFavorBinding.class, FragmentHistoryBinding.class, FragmentMainBinding.class,
                FragmentMainDramaBinding.class, FragmentMainDrarmcatagoryBinding.class, FragmentNovelBinding.class,
                FragmentProfileBinding.class, FragmentRecommendBinding.class};
        for (Class<?> c : bindings) {
            ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(c.getSimpleName(), binding.getRoot());
            // getFields lists only public fields, here the bound views. The class and field name
            // in the message show which view was missing.
            for (Field f : c.getFields()) {
                assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
            }
        }
    }
}
