/*
 * Lets the user pick one or several values for a dynamic field from a list passed in the intent,
 * optionally narrowed by a text search, and returns the choice as an activity result. onCreate
 * binds views, reads the extras, and sets up the toolbar, search and adapter. It then calls
 * showValues, which reorders the values so the selected ones come first, or the suggested ones
 * when nothing is selected. In single-select mode a tap deselects the rest and returns at once; in
 * multi-select mode the choice is returned from the toolbar menu. Search and clearing both rebuild
 * the list through showValues, working on the same Value objects held in values.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ActivityKt;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem;
import com.selmetec.youla.features.product.add_product.data.Suggests;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdditionFieldsActivity extends BaseActivity implements SelectValuesAdapter.OnTagSelectedListener,
        Toolbar.OnMenuItemClickListener, HasAndroidInjector {

    TintToolbar toolbar;
    RecyclerView valuesRecycler;
    RelativeLayout rootLayout;
    RelativeLayout searchContainer;
    TextView searchView;
    TextView clearSelectedTagsView;

    /**
     * AdditionFieldsActivity_MembersInjector writes these fields directly, so they must stay
     * non-private.
     */
    @Inject ImageLoader imageLoader;
    @Inject FilterFieldFromSelectItemMapper fieldMapper;

    /**
     * Scans the full values list, not the filtered one, so a selected value that the search hides
     * still counts.
     */
    private boolean hasSelectedValues(){
        for(SelectItem.Value value: values){
            if (value.isSelected()) return true;
        }
        return false;
    }

    private SelectValuesAdapter adapter;

    //incoming data

    private String title;
    private boolean isMultiSelect;
    private boolean isFilterable;
    /**
     * The adapter, the search results and the returned result all hold these same Value objects
     * rather than copies, so their selected flags are the state that returnSelection sends back.
     */
    private List<SelectItem.Value> values;
    private Long extraId;
    private String slug;
    /**
     * Used only to pin values to the top when nothing is selected; may be null.
     */
    private List<Suggests.Field.Value> suggests;


    private void readIntentExtras() {
        Intent incomingIntent = getIntent();
        // Every extra is read only when the title extra is present; otherwise all these fields
        // keep their defaults, and values stays null.
        if (incomingIntent != null && incomingIntent.hasExtra("y_extra_key_title")) {
            // A missing id becomes -1, boxed into the Long.
            extraId = incomingIntent.getLongExtra("y_extra_key_extra_id", -1L);
            slug = incomingIntent.getStringExtra("y_extra_key_slug");
            title = incomingIntent.getStringExtra("y_extra_key_title");
            isMultiSelect = incomingIntent.getBooleanExtra("y_extra_key_is_multi_select", false);
            isFilterable = incomingIntent.getBooleanExtra("y_extra_key_is_filterable", false);

            final List<SelectItem.Value> incomingValues = (List<SelectItem.Value>) incomingIntent.getSerializableExtra("y_extra_key_@JvmField values_list");
            // Copied into a new ArrayList, which returnSelection relies on when it casts values
            // back to ArrayList; a missing list gives an empty one.
            values = new ArrayList<>();
            if(incomingValues != null){
                values.addAll(incomingValues);
            }
            suggests = incomingIntent.getParcelableArrayListExtra("y_extra_key_suggests");
        }
    }

    private void setupToolbar() {
        toolbar.tint();
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setNavigationContentDescription(R.string.go_back);
        toolbar.setTitle(title);
        // Single-select shows menu_select, whose clear item is visible only if a value is already
        // selected; multi-select shows menu_multiselect instead.
        if (!isMultiSelect) {
            toolbar.inflateMenu(R.menu.menu_select);
            boolean hasSelected = false;
            for(SelectItem.Value value: values) {
                if (value.isSelected()){
                    hasSelected = true;
                    break;
                }
            }
            toolbar.getMenu().findItem(R.id.clear_tag).setVisible(hasSelected);
        } else {
            toolbar.inflateMenu(R.menu.menu_multiselect);
        }
        toolbar.setOnMenuItemClickListener(this);
        if (isFilterable){
            rootLayout.requestFocus();
            searchView.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.VISIBLE);
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit refilters the whole values list, so clearing the text shows
                    // everything again.
                    filterValues(s.toString());
                }
            });
            searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Evaluates as (key event is Enter) or (action is Search); either one hides
                    // the keyboard. Returning false leaves the default editor handling in place.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        ActivityKt.hideSoftKeyboard(AdditionFieldsActivity.this);
                    }
                    return false;
                }
            });
        } else {
            searchView.setVisibility(View.GONE);
            searchView.setFocusable(false);
            searchContainer.setVisibility(View.GONE);
        }

        // The adapter is created here, so showValues must not run before setupToolbar; taps come
        // back through onTagSelected.
        adapter = new SelectValuesAdapter(imageLoader, isMultiSelect);
        adapter.setListener(this);
        valuesRecycler.setVisibility(View.VISIBLE);
        valuesRecycler.setLayoutManager(new LinearLayoutManager(this));
        valuesRecycler.addItemDecoration(FieldsDividerItemDecorationKt.fieldsDividerItemDecoration(this, false));
        valuesRecycler.setAdapter(adapter);
        clearSelectedTagsView.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
    }

    private void onNavigationClick(View view) {
        ActivityKt.hideSoftKeyboard(AdditionFieldsActivity.this);
        onBackPressed();
    }

    /**
     * Runs synchronously on the calling thread because no scheduler is set. It keeps values whose
     * text contains the search text, ignoring case: "red" keeps "Dark Red", and an empty or null
     * search keeps everything.
     */
    @SuppressLint("CheckResult")
    private void filterValues(String searchText){
        Observable.fromIterable(values)
                .filter(v -> v.getValue().toLowerCase().contains(searchText == null ? "": searchText.toLowerCase()))
                .toList()
                .subscribe(this::showValues);
    }

    /**
     * Sends back the values with their selected flags, the mapped field and the slug and extra id
     * from the intent, then hides the keyboard and closes with RESULT_OK.
     */
    private void returnSelection(){
        Intent result = new Intent();
        result.putExtra("y_extra_key_@JvmField values_list", (ArrayList<SelectItem.Value>) values);
        result.putExtra("y_extra_key_field_selection_values", fieldMapper.apply(values));
        result.putExtra("y_extra_key_slug", slug);
        result.putExtra("y_extra_key_extra_id", extraId);
        setResult(RESULT_OK, result);
        ActivityKt.hideSoftKeyboard(AdditionFieldsActivity.this);
        finish();
    }


    /**
     * Pinned values are moved to the top in their original relative order: each one is inserted at
     * i - 1, right after the previous pinned one. With B and D selected, [A, B, C, D] becomes [B,
     * D, A, C] with a count of 2.
     */
    private void showValues(List<SelectItem.Value> filteredValues) {
        List<SelectItem.Value> valuesToSort = new ArrayList<>();

        int selectedPinsNumber = 0;
        int suggestPinsNumber = 0;
        if (filteredValues != null) {
            // Pinning by selection happens only in multi-select mode; in single-select with a
            // selection, the order stays as is and no suggests are pinned.
            if (hasSelectedValues()) {
                //add selected tags at the beginning of list of tags
                int i = 0;
                if (isMultiSelect) {
                    for (SelectItem.Value value : filteredValues) {
                        if (value.isSelected()) {
                            i++;
                            valuesToSort.add(i - 1, value);
                        } else {
                            valuesToSort.add(value);
                        }
                    }
                    selectedPinsNumber = i;
                } else {
                    valuesToSort.addAll(filteredValues);
                }
            } else {
                //add suggests at the beginning of list of tags
                int i = 0;
                for (SelectItem.Value value : filteredValues) {
                    if (isSuggested(value.getId())) {
                        i++;
                        valuesToSort.add(i - 1, value);
                    } else {
                        valuesToSort.add(value);
                    }
                }
                suggestPinsNumber = i;
            }
        }
        // Counts are passed as the index of the last pinned item, so 2 pinned values give 1 and
        // none gives -1.
        adapter.setData(valuesToSort, selectedPinsNumber - 1, suggestPinsNumber - 1);
    }

    @Override
    public void onTagSelected(SelectItem.Value selectValue){
        // In multi-select a tap only changes the selection; the result is returned through the
        // menu.
        if (isMultiSelect) return;
        deselectOthers(selectValue);
        returnSelection();
    }


    /**
     * Clears every other value by id and leaves the chosen value's own flag unchanged; a null
     * value changes nothing.
     */
    private void deselectOthers(SelectItem.Value selectValue) {
        if (selectValue != null) {
            for (SelectItem.Value value : values) {
                if (value.getId() != selectValue.getId()) {
                    value.setSelected(false);
                }
            }
        }
    }


    private void applyInsets() {
        WindowInsetsKt.applyInsets(findViewById(R.id.addition_field_appbar), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(findViewById(R.id.clear_container), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.addition_field_root);
        toolbar = findViewById(R.id.addition_field_toolbar);
        valuesRecycler = findViewById(R.id.addition_values_rv);
        searchContainer = findViewById(R.id.search_rl);
        searchView = findViewById(R.id.search_tv);
        clearSelectedTagsView = findViewById(R.id.clear_selected_tags_tv);
    }

    /**
     * Views must be bound and extras read before setupToolbar, and showValues needs the adapter
     * that setupToolbar creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_fields);
        bindViews();
        readIntentExtras();
        setupToolbar();
        applyInsets();

        showValues(values);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Linear search by id; with null suggests nothing counts as suggested.
     */
    private boolean isSuggested(long searchId){
        if (suggests == null) return false;

        for(Suggests.Field.Value value: suggests){
            if (value.getId() == searchId) return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both items return the current values right away; clear_tag first deselects every value,
        // so an empty selection is returned.
        switch (item.getItemId()) {
            case R.id.select_tags:
                returnSelection();
                break;
            case R.id.clear_tag:
                for (SelectItem.Value value : values) {
                    value.setSelected(false);
                }
                returnSelection();
                break;
        }
        return false;
    }

    /**
     * Deselects all values and redraws the unfiltered list without returning a result.
     */
    public void clearSelectedTags(View view) {
        for(SelectItem.Value value: values){
            value.setSelected(false);
        }
        showValues(values);
    }
}
