/*
 * Finds the launcher activity through the package manager instead of naming a class, so the run
 * follows whatever the manifest declares. The server comes up once per class before any activity
 * is built, and the run ends by printing the class, the sqtwin.baseUrl property and the saved
 * file.
 */
package com.lorvito.sqtwin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start as its host runs it: the stand-in server in-process, the manifest's launcher
 * activity under Robolectric with the base URL pointing at that server, and a picture of the
 * screen it shows saved under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities; the same Intent later gets an
        // explicit class so the activity receives an ordinary launch intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // Only the first match is used if several activities declare the launcher category; the
        // unchecked cast rests on activityInfo.name naming an Activity subclass.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        launch.setClassName(app, launcher.getName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        AppTest.waitFor(() -> true);

        View screen = activity.getWindow().getDecorView();
        // The bitmap size comes from the decor view after setup has laid it out at the configured
        // qualifiers; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + " against " + System.getProperty("sqtwin.baseUrl")
                + "; screen saved to " + file);
    }
}
