package app;

import android.content.Context;
import android.view.View;

import com.draledor.web.activity.MainActivity;
import com.draledor.web.model.DataModel;
import com.draledor.web.model.GameModel;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.webseries.review.ullu.web.series.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric against the stand-in server and prints what the home screen
 * shows. Not part of the test run: README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Launcher: " + context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName()
                + ", stand-in server at " + server.server.sheetUrl());

        // The launcher fetches the ads config and shows its grid; Skip opens the home screen.
        MainActivity home = StubServerRule.openHome();
        System.out.println("Ads config arrived: spreadsheet " + new AdsPrefernce(context).extrapara1() + "; Skip opened the home screen");
        System.out.println("Categories in the list:");
        for (DataModel category : home.adapter.categories) {
            System.out.println("  " + category.getCategory_title());
        }
        System.out.println("Promo tiles:");
        for (int i = 0; i < 6; i++) {
            GameModel tile = home.models.get(i);
            System.out.println("  iv" + (i + 1) + ": " + tile.getImage_url() + " -> " + tile.getLink_url() + " (open_type " + tile.getOpen_type() + ")");
        }
        System.out.println("Category list visible: " + (home.findViewById(R.id.Category_RV).getVisibility() == View.VISIBLE));
        System.out.println("Progress view visible: " + (home.findViewById(R.id.ll_progress).getVisibility() == View.VISIBLE));
    }
}
