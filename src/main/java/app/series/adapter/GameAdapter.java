/*
 * Shows a list of game banners, each loading its image URL with Glide, and opens the game's link
 * on tap. An open_type of 1 opens the link in a Custom Tab pinned to Chrome and, if that cannot
 * start, in whichever browser handles the intent. Any other value opens the in-app
 * WebViewActivity.
 */
package app.series.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;

import com.bumptech.glide.Glide;

import com.draledor.web.activity.WebViewActivity;
import com.draledor.web.model.GameModel;
import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this empty list with its argument and keeps that list by reference,
     * without copying it.
     */
    public List<GameModel> games = new ArrayList<>();

    public GameAdapter(Context context, List<GameModel> games) {
        this.context = context;
        this.games = games;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new GameViewHolder(inflater.inflate(R.layout.game_item, parent, false));
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        GameViewHolder viewHolder = (GameViewHolder) holder;
        // Only the image is bound here; the click handler looks the entry up again by position
        // when tapped.
        Glide.with(context).load(games.get(position).getImage_url()).into(viewHolder.image);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // open_type is compared as a string, so only the exact text 1 selects the Custom
                // Tab path.
                if (games.get(position).getOpen_type().equals("1")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // On a freshly created intent this check always passes, so the session
                        // extra is added every time. A null binder marks the intent as a Custom
                        // Tab without tying it to a session.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        // These two extras match what the androidx Custom Tabs builder sets by
                        // default: instant apps enabled and the default share state, 0.
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        CustomTabsIntent tabsIntent = new CustomTabsIntent(intent, null);
                        // Pinning the package to Chrome makes launchUrl throw
                        // ActivityNotFoundException when Chrome is missing or disabled, and the
                        // catch below handles that case.
                        tabsIntent.intent.setPackage("com.android.chrome");
                        tabsIntent.launchUrl(v.getContext(), Uri.parse(games.get(position).getLink_url()));
                    } catch (ActivityNotFoundException e) {
                        // Chrome is not available: open the same tab intent without a fixed package
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        CustomTabsIntent tabsIntent = new CustomTabsIntent(intent, null);
                        tabsIntent.launchUrl(v.getContext(), Uri.parse(games.get(position).getLink_url()));

                    }
                } else {

                    // Every other open_type loads the link inside the app's WebViewActivity under
                    // the URL extra.
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("URL", games.get(position).getLink_url()));
                }


            }
        });

    }


    @Override
    public int getItemCount() {
        return games.size();
    }
}
