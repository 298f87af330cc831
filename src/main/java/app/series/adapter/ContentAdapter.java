/*
 * Feeds a RecyclerView a mixed list of data rows from the DataModel list and one native ad row
 * after every fifth data row. getItemCount, getItemViewType and the index formula in
 * onBindViewHolder together map adapter positions to list entries, so all three must change
 * together if the ad spacing does. Ad rows choose a network and unit from the shared static
 * AdsMainActivity.nativeSlot and the activity's ad preferences. Data rows show a thumbnail and a
 * title, and a tap opens a screen chosen by the entry's player_view code.
 */
package app.series.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsMainActivity;
import app.ads.PrimaryTemplateLoadListener;
import app.ads.SecondaryTemplateLoadListener;
import app.ads.TemplateNativeBinder;
import app.ads.TemplateNativeBinderSecondary;
import app.ads.TemplateNativeBinderTertiary;
import app.ads.TertiaryTemplateLoadListener;
import app.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.draledor.web.activity.ServerDescriptionActivity;
import com.draledor.web.activity.WebViewActivity;
import com.draledor.web.activity.YoutubeDescriptionActivity;
import com.draledor.web.activity.YoutubePayerActivity;
import com.draledor.web.model.DataModel;
import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DataModel> items;
    /**
     * Number of data rows between ads. A block of adInterval data rows plus one ad takes
     * adInterval + 1 positions, and the modulo and index formulas below rely on that.
     */
    public int adInterval = 5;


    public ContentAdapter(ArrayList<DataModel> items, Context context) {
        this.items = items;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // Adds one ad row per full group of five entries: 12 entries give 12 + 2 = 14 rows, 4
        // entries give 4 rows with no ad, and an empty list gives 0.
        if (items.size() > 0)
            return items.size() + items.size() / adInterval;
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Every sixth position is an ad: positions 5, 11, 17 give (position + 1) % 6 == 0 and type
        // 1, and all others are data rows of type 0.
        if ((position + 1) % (adInterval + 1) == 0)
            type = 1;
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so one of the two branches below assigns the holder
        // for rows of this adapter.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == 0) {
            viewHolder = new ItemViewHolder(inflater.inflate(R.layout.server_movies_list_itemview, parent, false));
        } else if (viewType == 1) {
            viewHolder = new AdViewHolder(inflater.inflate(R.layout.recyclerview_ad, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = holder.getItemViewType();

        // Ad rows are bound in this branch, which returns early, so nothing after it applies to
        // them.
        if (type == 1) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // When the context is not a BaseActivity, the ad row stays as inflated and no ad is
            // loaded.
            if (context instanceof BaseActivity) {
                AdsMainActivity baseActivity = (BaseActivity) context;


                AdsPrefernce adsPrefernce = new AdsPrefernce(context);

                // This preference gates all ad loading for the row; when it is off, the whole card
                // container is hidden instead.
                if (adsPrefernce.updateShowCancel_fb()) {

                    CardView cardView = adViewHolder.nativeAdContainer;
                    TemplateView templateView = adViewHolder.template;
                    RelativeLayout relativeLayout = adViewHolder.fbLayout;
                    // Without a network the card is hidden and no request is made.
                    if (AdsMainActivity.isNetworkAvailable(baseActivity)) {
                        // The slot number selects one of three ad units, each with its own binder
                        // and listener. A value outside 1 to 3 loads nothing and leaves the card
                        // as it is.
                        int nativeSlot = AdsMainActivity.nativeSlot;
                        if (nativeSlot == 1) {
                            // Within each slot the Google native unit is used when enabled, the
                            // Facebook unit is tried next, and the card is hidden when neither is
                            // enabled.
                            if (baseActivity.adsPrefs.showNative1()) {
                                AdLoader.Builder builder1 = new AdLoader.Builder(baseActivity, baseActivity.adsPrefs.gNative1());
                                builder1.forNativeAd(new TemplateNativeBinder(baseActivity, cardView, templateView));
                                builder1.withAdListener(new PrimaryTemplateLoadListener(baseActivity, templateView, cardView, relativeLayout, cardView)).build().loadAd(new AdRequest.Builder().build());
                            } else if (baseActivity.adsPrefs.showNative1_fb()) {
                                // The template's type name picks the Facebook format:
                                // small_template gets the native banner loader, and any other name
                                // gets the full native card.
                                if (templateView.getTemplateTypeName().equals("small_template")) {
                                    baseActivity.loadFbNativeBannerCard1(cardView, relativeLayout, cardView);
                                } else {
                                    baseActivity.loadFbNativeCard1(cardView, relativeLayout, cardView);
                                }
                            } else {
                                cardView.setVisibility(View.GONE);
                            }

                        } else if (nativeSlot == 2) {
                            if (baseActivity.adsPrefs.showNative2()) {

                                AdLoader.Builder builder2 = new AdLoader.Builder(baseActivity, baseActivity.adsPrefs.gNative2());
                                builder2.forNativeAd(new TemplateNativeBinderSecondary(baseActivity, cardView, templateView));
                                builder2.withAdListener(new SecondaryTemplateLoadListener(baseActivity, templateView, cardView, relativeLayout, cardView)).build().loadAd(new AdRequest.Builder().build());

                            } else if (baseActivity.adsPrefs.showNative2_fb()) {
                                if (templateView.getTemplateTypeName().equals("small_template")) {
                                    baseActivity.loadFbNativeBannerCard2(cardView, relativeLayout, cardView);
                                } else {
                                    baseActivity.loadFbNativeCard2(cardView, relativeLayout, cardView);
                                }

                            } else {
                                cardView.setVisibility(View.GONE);
                            }

                        } else if (nativeSlot == 3) {
                            if (baseActivity.adsPrefs.showNative3()) {
                                AdLoader.Builder builder3 = new AdLoader.Builder(baseActivity, baseActivity.adsPrefs.gNative3());

                                builder3.forNativeAd(new TemplateNativeBinderTertiary(baseActivity, cardView, templateView));

                                builder3.withAdListener(new TertiaryTemplateLoadListener(baseActivity, templateView, cardView, relativeLayout, cardView)).build().loadAd(new AdRequest.Builder().build());
                            } else if (baseActivity.adsPrefs.showNative3_fb()) {

                                if (templateView.getTemplateTypeName().equals("small_template")) {
                                    baseActivity.loadFbNativeBannerCard3(cardView, relativeLayout, cardView);
                                } else {
                                    baseActivity.loadFbNativeCard3(cardView, relativeLayout, cardView);
                                }
                            } else {
                                cardView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        cardView.setVisibility(View.GONE);
                    }

                    // This runs for every ad row that passes the preference gate, even when the
                    // card was just hidden, so the activity is asked to advance the slot once per
                    // bound ad row rather than once per loaded ad.
                    baseActivity.advanceNativeSlot();
                } else {
                    adViewHolder.cardContainer.setVisibility(View.GONE);
                }


            }
            return;
        }
        // The index below subtracts one for each earlier ad row. Position 7 gives 7 - 7 / 6 = 6,
        // the seventh entry, because position 5 was an ad.
        ItemViewHolder userVH = (ItemViewHolder) holder;

        // Position in the data list, skipping the ad rows before it
        final int index = position - position / (adInterval + 1);

        RequestBuilder<Drawable> request;

        // For player_view 1 and 5 the link field holds a YouTube video id, so the thumbnail comes
        // from the i.ytimg.com image path, falling back to the 0.jpg frame when hq720 fails. Other
        // entries load their own image URL, with a local error drawable.
        if (items.get(index).getPlayer_view().equals("5") || items.get(index).getPlayer_view().equals("1")) {
            request = Glide.with(context).load("https://i.ytimg.com/vi/" + items.get(index).getLink() + "/hq720.jpg").error("https://i.ytimg.com/vi/" + items.get(index).getLink() + "/0.jpg");

        } else {
            request = Glide.with(context).load(items.get(index).getImage()).error(R.drawable.glide_error_img);


        }

        request.into(userVH.image);
        userVH.title.setText(items.get(index).getTitle());
        // A TextView only scrolls a marquee ellipsis while it is selected, so this lets a long
        // title scroll if the layout uses marquee.
        userVH.title.setSelected(true);
        userVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up again at tap time, using the index fixed at bind time. A
                // player_view outside 1 to 5 makes the tap do nothing.
                switch (items.get(index).getPlayer_view()) {
                    case "1":
                        context.startActivity(new Intent(context, YoutubePayerActivity.class).putExtra("link", items.get(index).getLink()));
                        break;
                    case "2":
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("URL", items.get(index).getLink()));
                        break;
                    // Custom tabs are opened through BaseActivity, so this case needs the context
                    // to be one; any other context makes the cast throw ClassCastException.
                    case "3":
                        ((BaseActivity) context).openCustomTab(items.get(index).getLink());
                        break;
                    case "4":
                        // Extras are looked up by exact key string, so renaming any key here, odd
                        // spellings included, changes what the started activity finds.
                        context.startActivity(new Intent(context, ServerDescriptionActivity.class)
                                .putExtra("Category", items.get(index).getCategory_title())
                                .putExtra("TITLE", items.get(index).getTitle())
                                .putExtra("IMAGE", items.get(index).getImage())
                                .putExtra("Video_link", items.get(index).getLink())
                                .putExtra("downoad_link", items.get(index).getDownoad_link())
                                .putExtra("ID", items.get(index).getId())
                                .putExtra("TEXT", items.get(index).getText())
                        );
                        break;
                    case "5":
                        // The link goes out as VideoId, matching the thumbnail rule above that
                        // treats it as a YouTube id for this code.
                        context.startActivity(new Intent(context, YoutubeDescriptionActivity.class)
                                .putExtra("TITLE", items.get(index).getTitle())
                                .putExtra("downoad_link", items.get(index).getDownoad_link())
                                .putExtra("ID", items.get(index).getId())
                                .putExtra("VideoId", items.get(index).getLink())
                        );
                        break;
                }
            }
        });

    }

    /**
     * Holds the thumbnail and title views of a data row inflated from server_movies_list_itemview.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.tvTitle);


        }
    }

    /**
     * Holds the views of an ad row: the template used by the Google binders, the card passed to
     * every loader and hidden when no ad applies, the outer card hidden when the preference gate
     * is off, and the layout handed to the Facebook loaders.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView template;
        public CardView nativeAdContainer;
        public CardView cardContainer;
        public RelativeLayout fbLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
            cardContainer = itemView.findViewById(R.id.cards);
            nativeAdContainer = itemView.findViewById(R.id.native_ad_container);
            fbLayout = itemView.findViewById(R.id.fb);
        }
    }

}
