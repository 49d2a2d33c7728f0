/*
 * Shows the app name with the installed version name and wires three taps: back closes the screen,
 * and each of the two rows opens a page bundled in the app's assets in WebActivity, titled with
 * the proto or priv string.
 */
package com.telterel.theaterhub;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the app's version and opens the user agreement and the privacy policy.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView version = findViewById(R.id.version);
        try {
            // The version name is looked up for this app's own package. If the lookup fails, the
            // stack trace is logged and the view keeps whatever text the layout gave it.
            version.setText(getString(R.string.app_name) + " v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.lay_proto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(AboutActivity.this, "file:///android_asset/proto.html", getString(R.string.proto));
            }
        });
        findViewById(R.id.lay_private).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(AboutActivity.this, "file:///android_asset/priv.html", getString(R.string.priv));
            }
        });
    }
}
