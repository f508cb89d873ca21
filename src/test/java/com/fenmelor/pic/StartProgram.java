package com.fenmelor.pic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenmelor.pic.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the company server stand-in on this machine, then MyApp and the launcher MainActivity
 * from the manifest under Robolectric; prints the texts of the first screen and saves a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTestCase {
    @Test
    public void start() throws Exception {
        MainActivity first = launch();
        int splash = destination(first);
        waitFor(() -> destination() != 0 && destination() != splash);
        MainActivity activity = current();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen(activity).getClass().getSimpleName());
        for (String text : texts(root)) System.out.println("  " + text);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File(System.getProperty("start.png", "target/first-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }
}
