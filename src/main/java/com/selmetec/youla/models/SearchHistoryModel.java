/*
 * Keeps a short recent-search list in private SharedPreferences, stored as a Gson JSON array under
 * the userId key. addToHistory reads the stored list, removes entries with the same text, puts the
 * new suggestion first, trims the list to HISTORY_SIZE and writes it back asynchronously.
 * Unreadable stored data is wiped and treated as empty.
 */
package com.selmetec.youla.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmetec.youla.filters.data.model.SearchSuggestion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryModel {
    private static final int HISTORY_SIZE = 7;
    private static final String HISTORY_KEY = "history_sp";
    private static final String USER_ANON_KEY = "anon_shk";
    private final SharedPreferences sp;
    private SearchSuggestion searchSuggestion;
    /**
     * Preferences key for the list. userId is never reassigned here, so all history shares the
     * anonymous key.
     */
    private String userId = USER_ANON_KEY;

    public SearchHistoryModel(Context context) {
        sp = context.getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);
    }

    public SearchHistoryModel(Context context, SearchSuggestion suggestion) {
        this.searchSuggestion = suggestion;
        sp = context.getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);
    }

    public List<SearchSuggestion> getHistory() {
        return loadHistoryFromSp(sp);
    }

    /**
     * Does nothing when the constructor got no suggestion or its text is empty.
     */
    public void addToHistory() {
        if (searchSuggestion != null && !android.text.TextUtils.isEmpty(searchSuggestion.getText())) {
            ArrayList<SearchSuggestion> history = new ArrayList<>();
            try {
                history = loadHistoryFromSp(sp);
            } catch (IllegalStateException e) {
                sp.edit().remove(userId).apply();
                addToHistory();
            }
            //remove duplicates
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).getText().equals(searchSuggestion.getText())) {
                    history.remove(i);
                }
            }
            // The newest search goes first, so the list stays ordered newest to oldest.
            history.add(0, searchSuggestion);
            //keep history size
            while (history.size() > HISTORY_SIZE) {
                history.remove(history.size() - 1);
            }
            sp.edit().putString(userId, new Gson().toJson(history)).apply();
        }
    }

    /**
     * An empty stored string makes Gson return null, which becomes an empty list. On a parse
     * failure the key is removed and the read repeats, and the repeat then sees "" and returns an
     * empty list.
     */
    private ArrayList<SearchSuggestion> loadHistoryFromSp(SharedPreferences sp) {
        try {
            String historyString = sp.getString(userId, "");
            Type type = new TypeToken<ArrayList<SearchSuggestion>>() {
            }.getType();
            ArrayList<SearchSuggestion> history = (new Gson().fromJson(historyString, type));
            return history == null ? new ArrayList<SearchSuggestion>() : history;
        } catch (RuntimeException e) {
            sp.edit().remove(userId).apply();
            return loadHistoryFromSp(sp);
        }
    }
}
