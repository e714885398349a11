/*
 * Opens the app's main screen through AppHost, prints the visible view tree as indented lines and
 * saves a PNG of the whole window. The printing recursion in print walks the tree depth first, so
 * the order of lines follows the order of children.
 */
package com.evteno.animalpuzzleandsoundfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start of the app, with Robolectric as its host: launches SplashActivity, lets its hand-off
 * run, resumes MainActivity, prints the visible views and writes target/start-screen.png.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartExample {

    @Test
    public void start() throws Exception {
        MainActivity main = AppHost.mainScreen();
        AppHost.idle(2000);
        View root = main.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size; Android rejects a zero width or height
        // here, so the screen must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        // The target directory may not exist yet, and the stream below fails without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id made in code has no name.
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // For a button with id ok and text "Go", this prints Button @ok "Go".
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so a grandchild of the root is indented by four.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
