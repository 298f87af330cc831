/*
 * Receives the Retrofit response that fills the main screen's category list. On success it keeps
 * the full data list in the static MainActivity.dataList and reduces it to one DataModel per
 * distinct category title, in first-seen order. It then shows that list in categoryRecycler
 * through a new CategoryAdapter and hides the progress view. A failed call, or an exception while
 * handling the response, only shows a toast.
 */
package app.ui.task;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.series.adapter.CategoryAdapter;

import com.draledor.web.activity.MainActivity;
import com.draledor.web.model.DataModel;
import com.draledor.web.model.Response;
import com.webseries.review.ullu.web.series.R;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;

public class DataLoadCallback implements Callback<Response>{
    public final MainActivity activity;

    public DataLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Response> call, Throwable throwable) {
        Toast.makeText(activity.activity, "NO DATA FOUND " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        try {
            // A null body makes this line throw, and the catch turns that into a toast. A body
            // with null data does nothing, so the progress view stays shown.
            if (response.body().getData() != null) {
                MainActivity.dataList = response.body().getData();
                ArrayList<DataModel> arrayList = new ArrayList<>();
                for (int i = 0; i < MainActivity.dataList.size(); i++) {
                    if (i == 0) {
                        arrayList.add(new DataModel(MainActivity.dataList.get(i).getCategory_image(), MainActivity.dataList.get(i).getCategory_title()));
                    } else {
                        // Add the category only if no collected entry has the same title
                        int mismatches = 0;
                        // mismatches reaches the collected count only if every entry so far has a
                        // different title. With A and B collected, C is added at j = 1; the now
                        // longer loop then meets C itself, which matches, so C is added once. A
                        // repeated A never reaches 2.
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (!arrayList.get(j).getCategory_title().equals(MainActivity.dataList.get(i).getCategory_title())) {
                                mismatches++;
                            }
                            if (mismatches == arrayList.size()) {
                                arrayList.add(new DataModel(MainActivity.dataList.get(i).getCategory_image(), MainActivity.dataList.get(i).getCategory_title()));
                                mismatches = 0;
                            }
                        }
                    }
                }
                // A span count of 1 lays the categories out as a single column.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
                activity.categoryRecycler.setLayoutManager(gridLayoutManager);
                activity.adapter = new CategoryAdapter(activity, arrayList);
                activity.categoryRecycler.setAdapter(activity.adapter);
                activity.findViewById(R.id.ll_progress).setVisibility(View.GONE);
                activity.categoryRecycler.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
