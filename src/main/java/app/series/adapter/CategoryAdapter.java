/*
 * Shows categories in a RecyclerView, one que_item row each with a title and a Glide-loaded image.
 * The adapter keeps the context and the list it was given. Each bound row gets a
 * CategoryClickListener built from this adapter and that row's position.
 */
package app.series.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.draledor.web.model.DataModel;
import com.webseries.review.ullu.web.series.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Kept by reference, so changes the caller makes to this list appear only after the adapter is
     * notified.
     */
    public ArrayList<DataModel> categories;

    public CategoryAdapter(Context context, ArrayList<DataModel> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.que_item, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.title.setText(categories.get(position).getCategory_title());
        // Selecting the title lets it scroll as a marquee if the layout's TextView is set to
        // ellipsize that way.
        categoryHolder.title.setSelected(true);
        // If the image URL fails to load, Glide shows the launcher foreground icon instead.
        Glide.with(context).load(categories.get(position).getCategory_image())
                .error(R.mipmap.ic_launcher_foreground)
                .into(categoryHolder.image);
        // The position is fixed when the row is bound, and a new listener replaces the old one
        // each time the row is rebound.
        categoryHolder.itemView.setOnClickListener(new CategoryClickListener(this,position));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public TextView title;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_cat);
            title = itemView.findViewById(R.id.txt_cat);

        }
    }
}
