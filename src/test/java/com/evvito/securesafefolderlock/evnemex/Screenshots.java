/*
 * Copies a window's pixels into an ARGB bitmap with PixelCopy and writes them as a full-quality
 * PNG under target/screenshots, printing the absolute path and the image size.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Saves what a window shows to target/screenshots/NAME.png (the test class needs native graphics). */
final class Screenshots {
    private Screenshots() {
    }

    static File save(Activity activity, String name) {
        return save(activity.getWindow(), name);
    }

    static File save(Window window, String name) {
        // Idles first so pending layout and drawing are done before the copy is requested.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = window.getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        PixelCopy.request(window, bitmap, result -> {
        }, new Handler(Looper.getMainLooper()));
        // The copy's result is posted to the main-looper handler; idling lets that finish before
        // the bitmap is compressed.
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File("target/screenshots/" + name + ".png");
        // mkdirs creates the folder on first use and does nothing when it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Wraps the checked IOException so callers need not declare it.
            throw new IllegalStateException(e);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        return file;
    }
}
