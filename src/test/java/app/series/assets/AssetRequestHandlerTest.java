/*
 * Checks that AssetRequestHandler, a Picasso request handler, accepts a file URI under
 * /android_asset/ and loads the same bytes that AssetManager returns for that asset path. A file
 * URI elsewhere on storage is refused, and so is an https URI whose path merely contains
 * android_asset.
 */
package app.series.assets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class AssetRequestHandlerTest {
    @Test
    public void answersAssetUrisWithTheAssetsBytesAndRefusesOthers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AssetRequestHandler handler = new AssetRequestHandler(context);
        Request asset = new Request.Builder(Uri.parse("file:///android_asset/games/game1.png")).build();

        assertTrue(handler.canHandleRequest(asset));
        assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse("file:///sdcard/game1.png")).build()));
        assertFalse(handler.canHandleRequest(new Request.Builder(Uri.parse("https://example.com/android_asset/a.png")).build()));
        try (InputStream expected = context.getAssets().open("games/game1.png")) {
            // Both streams are read fully with Okio and compared byte for byte; the 0 passed to
            // load is Picasso's network policy argument.
            assertArrayEquals(Okio.buffer(Okio.source(expected)).readByteArray(),
                    Okio.buffer(handler.load(asset, 0).getSource()).readByteArray());
        }
    }
}
