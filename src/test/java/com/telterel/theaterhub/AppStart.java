package com.telterel.theaterhub;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: launches WelcomeActivity as the launcher would, agrees in the privacy dialog, follows
 * the started intent into MainActivity, prints the main screen's texts and writes its picture to
 * target/main-screen.png. Run it with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity main = startMain();
        List<String> texts = screen(main);
        System.out.println("Main screen: " + texts);
        assertTrue(texts.containsAll(List.of("短剧", "小说", "全部", "都市", "首页", "推荐", "收藏", "我的")));

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
