package com.fenvavel.sxf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1, the app's start: from the launcher past the 3 s splash to Home, filled from the backend stand-in.
 * It is also the README's start command: it prints the texts Home shows and saves target/home.png, once
 * the banner's and the nav's pictures have come from the stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void opensHomeWithTheBackendsOrganisations() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        open(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = follow(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // the pictures come from the stand-in: the banner's first and the four nav icons
        ViewGroup banner = main.findViewById(R.id.banner);
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        RecyclerView nav = ((View) banner.getParent()).findViewById(R.id.recycler_view);
        waitFor(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null
                && nav.getChildCount() == 4 && IntStream.range(0, 4).allMatch(
                        i -> ((ImageView) nav.getChildAt(i).findViewById(R.id.iv_nav)).getDrawable() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = main.getWindow().getDecorView();
        List<String> texts = Views.texts(screen);
        System.out.println("Home shows: " + texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("学校") || t.contains("教育") || t.contains("培训")));

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home saved to " + png.getAbsolutePath());
    }
}
