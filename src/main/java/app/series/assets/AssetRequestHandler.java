package app.series.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import b.a.s4;

import java.io.IOException;

public class AssetRequestHandler extends x {
    public final Context context;
    public final Object lock = new Object();
    public AssetManager assets;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean c(v data) {
        Uri uri = data.d;
        return ("file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override
    public x.a f(v data, int i) throws IOException {
        // After the first call, the lock is skipped.
        if (assets == null) {
            synchronized (lock) {
                if (assets == null) {
                    assets = context.getAssets();
                }
            }
        }
        // 22 skips the "file:///android_asset/" prefix
        i.c0 source = s4.L(assets.open(data.d.toString().substring(22)));
        return new x.a(source, s.d_2.DISK);
    }
}
