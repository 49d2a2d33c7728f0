/*
 * Shows a web page in a WebView with JavaScript enabled, taking the URL and title from the extras
 * that start packs into the Intent. Links open inside the same WebView. Both the title bar's back
 * image and the system back press go through back, which steps back in page history before closing
 * the screen.
 */
package com.telterel.theaterhub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

public class WebActivity extends BaseActivity {

    WebView wb;

    public static void start(Context ctx, String url, String title) {
        Intent it = new Intent(ctx, WebActivity.class);
        it.putExtra("url", url);
        it.putExtra("title", title);
        ctx.startActivity(it);
    }

    public static class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loading the URL here and returning true keeps every navigation in this WebView
            // instead of handing it to another app.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of it during that call already sees false.
        super.fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent it = getIntent();
        String url = it.getStringExtra("url");
        String title = it.getStringExtra("title");

        wb = findViewById(R.id.web);
        wb.getSettings().setJavaScriptEnabled(true);

        wb.setWebViewClient(new MyWebViewClient());

        wb.loadUrl(url);


        TextView t = findViewById(R.id.text_title);
        t.setText(title);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // Enabled from the start, so every system back press reaches back.
        OnBackPressedCallback cb = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        };
        getOnBackPressedDispatcher().addCallback(cb);
    }

    public void back(){
        if(wb.canGoBack()){
            wb.goBack();
        }
        else {
            finish();
        }
    }
}
