/*
 * Starts MainActivity under Robolectric with native graphics, draws its window into a bitmap and
 * saves it as a PNG. Nothing is asserted, so it fails only if start-up, drawing or the write
 * throws.
 */
package com.fenrivel.androidclient;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenrivel.androidclient.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start: Robolectric, this app's host here, starts MainActivity and saves its screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // A width or height of zero would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        System.out.println("MainActivity started; its screen is saved as target/screen.png");
    }
}
