/*
 * Shows a list of modifications passed in by the caller, marks the current selection, and returns
 * the tapped one as the activity result. onCreate binds the layout, then takeExtras reads the
 * list, the current selection and a result key from the launching intent. Only after that does
 * initViews build the toolbar and the adapter, which needs those extras. A tap stores the chosen
 * modification in the result intent under the key the caller supplied, then finishes.
 */
package ru.albenix.amru.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import ru.albenix.amru.R;
import ru.albenix.amru.databinding.ActivityListviewBinding;
import ru.albenix.amru.model.Modification;
import ru.albenix.amru.ui.adapter.ModificationAdapter;

public final class ModificationActivity extends AppCompatActivity
{
    public static final String SELECTED_MODIFICATION_EXTRA = "SELECTED_MODIFICATION_EXTRA";
    public static final String MODIFICATION_LIST_EXTRA = "MODIFICATION_LIST_EXTRA";
    /**
     * The value passed under this extra is not data but the extra name under which the chosen
     * modification is returned.
     */
    public static final String NAME_EXTRA = "NAME_EXTRA";

    private ActivityListviewBinding binding;
    private String nameExtra;
    private Modification selectedModification;
    private ArrayList<Modification> modificationList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_listview);
        takeExtras();
        initViews();
    }

    private void takeExtras()
    {
        Intent mIntent = getIntent();
        selectedModification = (Modification) mIntent.
                getSerializableExtra(SELECTED_MODIFICATION_EXTRA);
        modificationList = (ArrayList<Modification>) mIntent.
                getSerializableExtra(MODIFICATION_LIST_EXTRA);
        nameExtra = mIntent.getStringExtra(NAME_EXTRA);
    }

    private void initViews()
    {
        ViewCompat.setElevation(binding.toolbarLayout.appBarLayout, getResources().
                getDimension(R.dimen.shadow_height_small));
        // Registering the toolbar first lets the following getSupportActionBar calls configure it.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.choose_modification));
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        binding.lvList.setAdapter(new ModificationAdapter(this, modificationList, selectedModification));
        binding.lvList.setOnItemClickListener(new ItemClickListener());
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Home-up behaves like Back and sets no result, so the caller gets the default
                // cancelled result.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener
    {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Reads the item from the adapter by position; this local variable shadows the field
            // that holds the initial selection.
            Modification selectedModification = (Modification)
                    ((ModificationAdapter) binding.lvList.getAdapter()).getDataItem(position);
            Intent mIntent = new Intent();
            // The key is whatever string the caller sent as NAME_EXTRA, so the caller must read
            // the result back under that same string.
            mIntent.putExtra(nameExtra, selectedModification);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }
}
