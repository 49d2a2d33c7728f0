/*
 * Reads the agreeprivate flag from preferences and either starts the SDKs at once or shows the
 * consent dialog first. The dialog cannot be cancelled. Agree stores the flag and goes on to
 * initSdk, while refuse only closes the screen. initSdk shows the loading layout and starts the ad
 * SDK without waiting for its result. It then starts DramaManager, and both its success and its
 * failure lead to goMain.
 */
package com.telterel.theaterhub;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.telterel.theaterhub.databinding.ActivityWelcomeBinding;
import com.telterel.theaterhub.databinding.DlgPrivateBinding;

import utils.ADManager;
import utils.LogUtils;
import utils.SystemUtils;

/**
 * Launcher. Until the user has agreed once it asks for consent to the user agreement and the
 * privacy policy; then it starts the ad and drama SDKs and opens MainActivity.
 */
public class WelcomeActivity extends BaseActivity {
    ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (SystemUtils.GetBoolSP(this, "agreeprivate", false)) {
            initSdk();
        } else {
            showPrivateDlg();
        }
    }

    void showPrivateDlg() {
        // BottomDialog is a style resource; the dialog owns the inflated binding's root as its
        // content.
        Dialog dlg = new Dialog(this, R.style.BottomDialog);
        DlgPrivateBinding dlgBinding = DlgPrivateBinding.inflate(getLayoutInflater());
        dlg.setContentView(dlgBinding.getRoot());
        // Not cancelable, so neither back nor an outside tap dismisses the dialog; only one of the
        // two buttons does.
        dlg.setCancelable(false);

        String proto = getString(R.string.proto);
        String priv = getString(R.string.priv);
        // private_tips is formatted with both titles inserted. addLink then searches the formatted
        // text for those same titles, so the titles must appear in it verbatim.
        SpannableString tips = new SpannableString(getString(R.string.private_tips, proto, priv));
        addLink(tips, proto, "file:///android_asset/proto.html");
        addLink(tips, priv, "file:///android_asset/priv.html");
        dlgBinding.textPrivate.setText(tips);
        dlgBinding.textPrivate.setMovementMethod(LinkMovementMethod.getInstance());

        dlgBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before initSdk, so every later launch skips the dialog and
                // goes straight to initSdk.
                SystemUtils.SetSP(WelcomeActivity.this, "agreeprivate", true);
                dlg.dismiss();
                initSdk();
            }
        });
        dlgBinding.btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing finishes without starting either SDK and without storing anything, so
                // the next launch asks again.
                dlg.dismiss();
                finish();
            }
        });
        dlg.show();
    }

    void addLink(SpannableString text, String title, String url) {
        // Precondition: title occurs in text. Only its first occurrence is linked, as a span from
        // start to start plus length; for example, a title at index 5 with length 4 covers indices
        // 5 to 9.
        int start = text.toString().indexOf(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebActivity.start(WelcomeActivity.this, url, title);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    void initSdk() {
        // The loading layout stays visible until goMain finishes this activity.
        binding.layLoad.setVisibility(View.VISIBLE);
        // The ad SDK's result is only logged; navigation waits on DramaManager alone.
        ADManager.getInstance(getApplicationContext()).init(new ADManager.InitCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.logi("ad sdk started");
            }

            @Override
            public void onFail(int errcode, String msg) {
                LogUtils.loge("ad sdk failed: " + msg);
            }
        });
        // The application context is passed so that the DramaManager singleton is not tied to this
        // activity.
        DramaManager.getInst(getApplicationContext()).init(new DramaManager.InitCallBack() {
            @Override
            public void onSuccess() {
                goMain();
            }

            @Override
            public void onFail(int code, String msg) {
                // The message is written to textTips, but goMain runs right after, so MainActivity
                // opens on failure as well.
                binding.textTips.setText(msg);
                goMain();
            }
        });
    }

    void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the launcher screen, so back from MainActivity does not return to it.
        finish();
    }
}
