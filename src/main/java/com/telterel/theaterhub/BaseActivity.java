package com.telterel.theaterhub;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's screens. Subclasses set the fields before super.onCreate; onCreate then
 * applies them to the status and navigation bars. With needOptimizeBar false the bars are left to
 * the subclass.
 */
public class BaseActivity extends AppCompatActivity {
    protected boolean needOptimizeBar = true;
    protected int statuscolor = R.color.white;
    protected int navigationcolor = R.color.white;
    protected boolean fitsSystemWindows = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needOptimizeBar) {
            ImmersionBar.with(this)
                .fitsSystemWindows(fitsSystemWindows)
                .statusBarColor(statuscolor)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(navigationcolor)
                .init();
        }
    }
}
