/*
 * Lets the user choose values for a field passed in the intent under "intent_field_key" and
 * returns the edited field as the activity result. onCreate reads the field, sets up the toolbar,
 * an optional search box and the tag list, then starts loader 0. The loader queries the field's
 * value tags from the content provider, optionally narrowed by a typed prefix, and populateTags
 * marks tags the field already holds. Tapping a row keeps just that tag and finishes at once,
 * while the apply menu item keeps every checked tag.
 */
package com.selmetec.youla.activities.fields;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.TagAdapter;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.ValueTag;
import com.selmetec.youla.models.field.Field;
import com.selmetec.youla.models.field.Tag;
import com.selmetec.youla.views.TintToolbar;

import java.util.ArrayList;
import java.util.List;

public class AdditionFieldsActivity extends YActivity
    implements LoaderManager.LoaderCallbacks, Toolbar.OnMenuItemClickListener, TagAdapter.OnTagSelectedListener {

    @BindView(R.id.addition_field_toolbar)
    TintToolbar toolbar;
    @BindView(R.id.addition_values_rv)
    RecyclerView valuesRv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_tv)
    TextView searchTv;

    private Field currentField;
    private TagAdapter tagAdapter;
    private List<Tag> selectedTags;
    /**
     * String resource for the label of the default row, falling back to add_field_not_select when
     * the intent has no "TAG_EMPTY" extra.
     */
    private int emptyMessageRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_fields);
        ButterKnife.bind(this);
        currentField = getIntent().getParcelableExtra("intent_field_key");
        emptyMessageRes = getIntent().getIntExtra("TAG_EMPTY", R.string.add_field_not_select);
        // Without a field extra no views are set up, tagAdapter stays null and no loader is
        // started.
        if (currentField != null) {
            initViews();
            // Taken from the field before the first load so markSelected can match loaded rows
            // against the field's current tags by id.
            selectedTags = currentField.getTags();
            getLoaderManager().initLoader(0, null, this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("intent_field_key", currentField);
        super.onSaveInstanceState(outState);
    }

    private void initViews() {
        toolbar.n();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setTitle(currentField.getTitle());
        if (currentField.isSearchable()) {
            searchRl.setVisibility(View.VISIBLE);
            searchTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    applySearch(editable.toString());
                }
            });
        } else
            searchRl.setVisibility(View.GONE);
        tagAdapter = new TagAdapter("select");
        tagAdapter.setOnTagSelectedListener(this);
        valuesRv.setVisibility(View.VISIBLE);
        valuesRv.setLayoutManager(new LinearLayoutManager(this));
        valuesRv.setAdapter(tagAdapter);
    }

    @Override
    public void onTagSelected(Tag tag) {
        // Single-choice path: the field's tags are replaced by an empty list, so tapping the
        // default row leaves the field with no value at all.
        currentField.setTags(new ArrayList<Tag>());
        if (!tag.isDefaultTag()) {
            tag.setSelected(true);
            currentField.addTag(tag);
        }
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("intent_field_key", currentField);
        setResult(Activity.RESULT_OK, intent);
        // The search box may still hold focus, so the keyboard is hidden before the activity
        // closes.
        hideKeyboard();
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.apply_tags) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) valuesRv.getLayoutManager();
            // If there is no layout manager the field's tags are left as they were, but the
            // activity still finishes with RESULT_OK.
            if (layoutManager != null) {
                List<Tag> selectedTags = new ArrayList<>();
                // Checked state is read from the adapter's Tag models, which the row checkboxes
                // show, so checked rows scrolled off screen are kept too.
                for (Tag tag : tagAdapter.getTags()) {
                    if (tag.isSelected()) {
                        selectedTags.add(tag);
                    }
                }
                currentField.setTags(selectedTags);
            }
            finishWithResult();
        }
        // Returning false reports the click as not consumed, even after handling apply_tags.
        return false;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle bundle) {
        String search = null;
        if (bundle != null) search = bundle.getString("search_key");
        if (TextUtils.isEmpty(search)) {
            // Unfiltered query: every value tag whose value_id equals the field's entity id, in
            // local_order.
            return new CursorLoader(this, YContentProvider.buildUri(ValueTag.URI.contentUri.toString()), null, "value_id =? ",
                new String[]{currentField.getEntityId()}, "local_order");
        } else {
            // The prefix is joined into the selection text rather than passed as an argument, so
            // applySearch doubles single quotes first; typing O'Ne gives value LIKE 'O''Ne%'.
            return new CursorLoader(this, YContentProvider.buildUri(ValueTag.URI.contentUri.toString()),
                null,
                "value_id =? AND value LIKE  '" +
                    search + "%'", new String[]{currentField.getEntityId()}, "local_order");
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        populateTags(loader, (Cursor) data);
    }

    /**
     * Builds the full list on each load: every cursor row becomes a Tag checked when its id is in
     * selectedTags. Only when the search box is blank is a default row put first, checked if the
     * field had no tags. For example, an untagged field with three rows and no search yields four
     * entries, the first one checked.
     */
    public void populateTags(Loader<Cursor> loader, Cursor data) {
        List<Tag> tags = new ArrayList<>();
        if (data != null)
            while (data.moveToNext()) {
                tags.add(markSelected(new Tag(data)));
            }
        if (TextUtils.isEmpty(searchTv.getText())) {
            Tag defaultTag = new Tag();
            defaultTag.resetId();
            defaultTag.setValue(getString(emptyMessageRes));
            defaultTag.setSelected(selectedTags == null || selectedTags.size() == 0);
            tags.add(0, defaultTag);
        }
        tagAdapter.setTags(tags);
    }

    private Tag markSelected(Tag tag) {
        if (selectedTags != null) {
            for (Tag selected : selectedTags) {
                if (selected.getTagId().equals(tag.getTagId())) {
                    tag.setSelected(true);
                    break;
                }
            }
        }
        return tag;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * restartLoader with the same id drops the previous query and calls onCreateLoader again with
     * the new bundle. Clearing the box gives an empty string, which takes the unfiltered branch.
     */
    private void applySearch(String text) {
        String search = text.replace("'", "''");
        Bundle arg = new Bundle();
        arg.putString("search_key", search);
        getLoaderManager().restartLoader(0, arg, this);
    }
}
