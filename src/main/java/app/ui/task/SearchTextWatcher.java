/*
 * Refilters the search screen's adapter on every edit of the field it is attached to, passing the
 * full current text to the adapter's filter. The before-change and after-change callbacks do
 * nothing.
 */
package app.ui.task;

import android.text.Editable;
import android.text.TextWatcher;

import com.draledor.web.activity.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity searchActivity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        searchActivity.searchAdapter.filter.filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
