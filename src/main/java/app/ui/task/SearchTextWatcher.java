package app.ui.task;

import android.text.Editable;
import android.text.TextWatcher;

import com.draledor.web.activity.SearchActivity;

/**
 * Re-filters the search adapter on every text change with the whole current text.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity searchActivity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        SearchActivity searchActivity = this.searchActivity;
        searchActivity.searchAdapter.filter.filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
