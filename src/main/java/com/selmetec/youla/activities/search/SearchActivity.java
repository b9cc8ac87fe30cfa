/*
 * Screen where the user types a search query and sees suggestions for it. Each edit is trimmed and
 * stripped of emoji, then passed to a SearchLoader. The loader's suggestion list fills a
 * RecyclerView. When the user taps a suggestion or presses the keyboard's search action,
 * performSearch returns the query to the caller with RESULT_OK, saves it to the search history
 * repository and finishes. A toolbar item with id 990 clears the field. It is shown only while the
 * field holds text.
 */
package com.selmetec.youla.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.recyclerview.SearchSuggestionsAdapter;
import com.selmetec.youla.loader.SearchLoader;
import com.selmetec.youla.models.SearchHistoryModel;
import com.selmetec.youla.filters.data.model.SearchSuggestion;
import com.selmetec.youla.views.TintToolbar;
import com.vdurmont.emoji.EmojiParser;

import java.util.List;

public final class SearchActivity extends YActivity implements
        LoaderManager.LoaderCallbacks<List<SearchSuggestion>>,
        Toolbar.OnMenuItemClickListener,
        TextWatcher,
        View.OnClickListener {

    @BindView(R.id.search_editText) EditText searchEditText;
    @BindView(R.id.searchResult_rv) RecyclerView searchResultRv;
    @BindView(R.id.toolbar) TintToolbar toolbar;

    private SearchSuggestionsAdapter suggestionsAdapter;
    private SearchLoader searchLoader;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchEditText.requestFocus();
        showSoftKeyboard(searchEditText);

        // The same "keysinitquery" key is read again in onCreateLoader from the intent extras. The
        // field and the loader therefore start with the same query.
        String initSearchQuery= getIntent().getStringExtra("keysinitquery");
        // The text is set before the watcher is attached, so this initial value does not reach
        // afterTextChanged. That matters because menu is still null until it is assigned below.
        searchEditText.setText(initSearchQuery);
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled; other actions return false so default
                // handling continues. Empty text is ignored, and the trimmed text must still have
                // at least one character after EmojiParser.removeAllEmojis.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchEditText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        text = text.trim();
                        if (EmojiParser.removeAllEmojis(text).length() >= 1) performSearch(text);
                    }
                } else {
                    return false;
                }
                return true;
            }
        });

        // Puts the cursor after the prefilled query. When there is no extra, the field is left as
        // is.
        if (initSearchQuery != null)  searchEditText.setSelection(initSearchQuery.length());

        // menu must be assigned before onCreateLoader and before any user edit, because both look
        // up item 990 in it.
        menu = toolbar.getMenu();
        menu.add(Menu.NONE, 990, 0, R.string.clear)
                .setVisible(false)
                .setIcon(R.drawable.ic_cancel)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        toolbar.setColorRes(R.color.accent_icon, R.color.inactive_gray);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        suggestionsAdapter = new SearchSuggestionsAdapter(this);
        suggestionsAdapter.setClickListener(this);
        searchResultRv.setAdapter(suggestionsAdapter);
        // The returned loader is cast to SearchLoader and kept, so later edits can call
        // updateQuery on it directly.
        searchLoader = (SearchLoader)getSupportLoaderManager().
                a(2411, getIntent().getExtras(), this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only item 990 is handled. Clearing the text fires afterTextChanged, which hides this
        // item again and sends an empty query to the loader. Returning false reports the click as
        // not consumed.
        int keyId = item.getItemId();
        switch (keyId) {
            case 990:
                searchEditText.setText("");
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing the screen plays no enter animation for the next screen and fades this one
        // out.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        Object tag = null;
        // Only views tagged with a SearchSuggestion start a search. Any other click, or a null
        // view, is ignored.
        if (v != null && (tag = v.getTag()) instanceof SearchSuggestion) {
            SearchSuggestion suggestion = (SearchSuggestion)tag;
            performSearch(suggestion.getQuery());
        }
    }

    private void performSearch(String query) {
        // The watcher is detached first so that writing the chosen query into the field neither
        // updates the loader nor toggles the clear item while the screen finishes.
        searchEditText.removeTextChangedListener(this);
        searchEditText.setText(query);
        if(query != null) {
            searchEditText.setSelection(query.length());
        }
        // The caller receives the selected query under the "keyselectedquery" key.
        Intent data = new Intent().putExtra("keyselectedquery", query);
        setResult(RESULT_OK, data);
        //save the query to the search history
        SearchHistoryModel historyModel = new SearchHistoryModel(query);
        getYApplication().getSearchHistoryRepository().saveQuery(query, historyModel);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // "  hi " becomes "hi" before it reaches the loader. A null Editable yields an empty
        // phrase.
        String phrase = s == null ? "" : EmojiParser.removeAllEmojis(s.toString().trim());
        MenuItem clearHistoryMenuItem = menu.findItem(990);
        // Visibility follows the raw text, not the cleaned phrase. Input made only of spaces or
        // emoji still shows the clear item, while the loader gets "".
        clearHistoryMenuItem.setVisible(!TextUtils.isEmpty(s));
        updateSearchQuery(phrase);
    }

    private void updateSearchQuery(String query) {
        if(searchLoader != null) {
            searchLoader.updateQuery(query);
        }
    }

    @Override
    public Loader<List<SearchSuggestion>> onCreateLoader(int id, Bundle args) {
        String query = "";
        // args are the intent extras. A missing bundle or key gives "", which keeps the clear item
        // hidden.
        if (args != null) query = args.getString("keysinitquery", "");
        MenuItem clearHistoryMenuItem = menu.findItem(990);
        if (clearHistoryMenuItem != null) clearHistoryMenuItem.setVisible(!TextUtils.isEmpty(query));
        return new SearchLoader(SearchActivity.this, query);
    }

    @Override
    public void onLoadFinished(Loader<List<SearchSuggestion>> loader, List<SearchSuggestion> data) {
        // Each finished load replaces the adapter's suggestions with the loader's list.
        suggestionsAdapter.setSuggestions(data);
    }

    @Override
    public void onLoaderReset(Loader<List<SearchSuggestion>> loader) {

    }
}
