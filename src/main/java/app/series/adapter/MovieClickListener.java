/*
 * Opens a movie item when its row is tapped, choosing the target screen by the item's player_view
 * code. The item is read from the adapter's current displayed list at the position captured when
 * the row was bound. Its link and other fields travel to the target activity as Intent extras.
 */
package app.series.adapter;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;

import com.draledor.web.activity.ServerDescriptionActivity;
import com.draledor.web.activity.WebViewActivity;
import com.draledor.web.activity.YoutubeDescriptionActivity;
import com.draledor.web.activity.YoutubePayerActivity;

public class MovieClickListener implements View.OnClickListener{
    public final MovieAdapter adapter;
    public final int position;

    public MovieClickListener(MovieAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // player_view decides how the item is opened
        switch (adapter.movies.get(position).getPlayer_view()) {
            case "1":
                adapter.context.startActivity(new Intent(adapter.context, YoutubePayerActivity.class)
                        .putExtra("link", adapter.movies.get(position).getLink()));
                break;
            case "2":
                adapter.context.startActivity(new Intent(adapter.context, WebViewActivity.class)
                        .putExtra("URL", adapter.movies.get(position).getLink()));
                break;
            case "3":

                ((BaseActivity) adapter.context).openCustomTab(adapter.movies.get(position).getLink());
                break;
            case "4":
                // Extra keys are the only contract with the receiving activity, which must read
                // them with the same spelling and case.
                adapter.context.startActivity(new Intent(adapter.context, ServerDescriptionActivity.class)
                        .putExtra("Category", adapter.movies.get(position).getCategory_title())
                        .putExtra("TITLE", adapter.movies.get(position).getTitle())
                        .putExtra("IMAGE", adapter.movies.get(position).getImage())
                        .putExtra("Video_link", adapter.movies.get(position).getLink())
                        .putExtra("downoad_link", adapter.movies.get(position).getDownoad_link())
                        .putExtra("ID", adapter.movies.get(position).getId())
                        .putExtra("TEXT", adapter.movies.get(position).getText()));
                break;
            // Code "5" sends the link as VideoId, the same value that code "1" sends to the player
            // as link.
            case "5":
                adapter.context.startActivity(new Intent(adapter.context, YoutubeDescriptionActivity.class)
                        .putExtra("TITLE", adapter.movies.get(position).getTitle())
                        .putExtra("downoad_link", adapter.movies.get(position).getDownoad_link())
                        .putExtra("ID", adapter.movies.get(position).getId())
                        .putExtra("VideoId", adapter.movies.get(position).getLink()));
                break;
        }

    }
}
