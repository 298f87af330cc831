/*
 * Lists movies in a RecyclerView and filters them by title. The constructor keeps the caller's
 * list as the displayed list and copies it into a second, full list. The filter searches that full
 * copy and writes the matches back into the displayed list in place, so the caller's list changes
 * too. Rows pick their thumbnail by player_view. Each row's click goes to a MovieClickListener
 * holding this adapter and the bound position, which then reads the displayed list.
 */
package app.series.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draledor.web.model.DataModel;
import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;

public class MovieAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<DataModel> movies;
    /**
     * A snapshot taken once in the constructor, so items added to movies later never reach the
     * filter.
     */
    public ArrayList<DataModel> allMovies;
    public Context context;

    public MovieAdapter(ArrayList<DataModel> movies, Context context) {
        this.movies = movies;
        this.context = context;
        allMovies = new ArrayList<>(movies);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<DataModel> filtered = new ArrayList<>();
            // An empty query restores the full list.
            if(constraint.toString().isEmpty()){
                filtered.addAll(allMovies);
            }else{
                for(DataModel data: allMovies){
                    // Matching ignores case: the query "love" keeps the title "Lovers" because
                    // both sides are lowercased before contains runs.
                    if(data.getTitle().toLowerCase().contains(constraint.toString().toLowerCase())){
                        filtered.add(data);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filtered;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled rather than replaced, so the reference shared with
            // the caller and read by click listeners stays the one being shown.
            movies.clear();
            movies.addAll((ArrayList<DataModel>) results.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.server_movies_list_itemview, parent, false);
        return new MovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MovieViewHolder movieHolder = (MovieViewHolder) holder;
        // YouTube items use the video thumbnail, falling back to the default one
        if(movies.get(position).getPlayer_view().equals("5") || movies.get(position).getPlayer_view().equals("1")){
            Glide.with(context).load("https://i.ytimg.com/vi/" + movies.get(position).getLink() + "/hq720.jpg")
                    .error("https://i.ytimg.com/vi/" + movies.get(position).getLink() + "/0.jpg")
                    .into(movieHolder.image);
        }else{
            Glide.with(context).load(movies.get(position).getImage())
                    .error(R.drawable.glide_error_img)
                    .into(movieHolder.image);
        }

        movieHolder.title.setText(movies.get(position).getTitle());
        movieHolder.title.setSelected(true);
        // The position indexes the displayed list as it stands at bind time; notifyDataSetChanged
        // after a filter rebinds the rows with their new positions.
        movieHolder.itemView.setOnClickListener(new MovieClickListener(MovieAdapter.this,position));
    }


    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public MovieViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.tvTitle);
        }
    }
}
