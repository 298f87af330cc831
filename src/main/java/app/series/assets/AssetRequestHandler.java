/*
 * Lets Picasso load images from the app's assets. It accepts file URIs whose first path segment is
 * android_asset and streams the matching asset file, reported as loaded from disk.
 */
package app.series.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class AssetRequestHandler extends RequestHandler {
    public final Context context;
    public final Object lock = new Object();
    public AssetManager assets;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override
    public Result load(Request data, int i) throws IOException {
        // The AssetManager is fetched on the first load and reused; the second null check inside
        // the lock stops a thread that waited from fetching it again.
        if (assets == null) {
            synchronized (lock) {
                if (assets == null) {
                    assets = context.getAssets();
                }
            }
        }
        // 22 skips the "file:///android_asset/" prefix
        Source source = Okio.source(assets.open(data.uri.toString().substring(22)));
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
