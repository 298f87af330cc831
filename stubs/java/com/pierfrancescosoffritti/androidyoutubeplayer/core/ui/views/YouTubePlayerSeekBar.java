/* Stand-in for the YouTube player library's seek bar view, whose library part no registry here serves. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YouTubePlayerSeekBar extends LinearLayout {
    private final TextView videoDurationTextView;

    public YouTubePlayerSeekBar(Context context) {
        super(context);
        videoDurationTextView = new TextView(context);
        addView(videoDurationTextView);
    }

    public TextView getVideoDurationTextView() {
        return videoDurationTextView;
    }
}
