package app.base;

import android.os.Bundle;

import com.draledor.web.model.GameModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.webseries.review.ullu.web.series.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.ads.AdsMainActivity;

/**
 * The base of every screen: the ads of AdsMainActivity, the promo tiles and the two ad spots that
 * the screens fill.
 */
public class BaseActivity extends AdsMainActivity {
    /** The promo and game tiles, read from the bundled games.json. */
    public ArrayList<GameModel> models;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("games.json"))) {
            models = new Gson().fromJson(reader, new TypeToken<ArrayList<GameModel>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate(savedInstanceState);
    }

    /** Shows the screen's banner ad. */
    public void initScreen() {
        showBannerAd(findViewById(R.id.lay_banner));
    }

    /** Shows the screen's native ad. */
    public void prepareScreen() {
        showNativeAd(findViewById(R.id.rel_Native));
    }
}
