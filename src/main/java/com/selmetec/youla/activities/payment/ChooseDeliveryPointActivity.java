/*
 * Screen where the user picks a delivery point: it hosts a map fragment, passes search text to
 * DeliveryPointViewModel and hands a chosen result back to its caller. onCreate takes its
 * parameters from saved state or intent extras, subscribes to the view model's streams and then
 * calls init. The toolbar menu switches between normal and search mode, and isSearchMode decides
 * what the back button does. When the view model emits a DeliveryDataIntent, the screen starts it
 * for a result; a successful result with the same request code is returned to the caller and the
 * screen finishes.
 */
package com.selmetec.youla.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.YUIEvent;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.fragments.payment.MapDeliveryPointFragment;
import com.selmetec.youla.intent.DeliveryDataIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.interfaces.ClearBundleActivity;
import com.selmetec.youla.models.delivery.DeliveryPointScreenData;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.vm.DeliveryPointViewModel;
import com.vdurmont.emoji.EmojiParser;

import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Экран выбора пункта выдачи.
 */

public class ChooseDeliveryPointActivity extends YActivity implements
        Toolbar.OnMenuItemClickListener, ClearBundleActivity, TextWatcher, HasAndroidInjector {

    /**
     * Set through ChooseDeliveryPointActivity_MembersInjector; it must be set before onCreate
     * reaches initViewModel.
     */
    @Inject
    ViewModelFactory<DeliveryPointViewModel> viewModelFactory;

    /**
     * Views are looked up in onCreate and stay package-visible.
     */
    View rootView;
    TintToolbar toolbar;
    View searchWrapper;
    EditText searchEditText;
    View searchOverlayView;

    /**
     * True only between enableSearchMode and disableSearchMode; while it is true, back leaves
     * search instead of closing the screen.
     */
    private boolean isSearchMode;
    private DeliveryPointViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_choose_delivery_point);

        rootView = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        searchWrapper = findViewById(R.id.toolbar_search_wrapper);
        searchEditText = findViewById(R.id.edt_search);
        searchOverlayView = findViewById(R.id.search_overlay);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setOnMenuItemClickListener(this);

        // If the extra is missing, the default is true and the back icon is shown.
        toolbar.setNavigationIcon(getIntent().getBooleanExtra(
                "y_extra_key_can_go_back", true) ? R.drawable.icon_back
                : R.drawable.icon_close);

        // Saved state takes priority over intent extras, so after recreation viewModel.init
        // receives what onSaveInstanceState wrote through viewModel.save.
        Bundle params = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        // With neither saved state nor extras the screen closes before the view model is created.
        if (params == null) {
            finish();
            return;
        }

        initViewModel(params);
        initSearch();

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second add would stack another map; commitNow attaches it
        // before onCreate returns.
        if (savedInstanceState == null) {
            MapDeliveryPointFragment fragment = new MapDeliveryPointFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commitNow();
        }

    }

    private void initViewModel(@NonNull Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeliveryPointViewModel.class);

        // Only updates flagged as list updates change the title and show a toast; they are moved
        // to the main thread because the handler touches views.
        addDisposable(viewModel.screenDataObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(DeliveryPointScreenData::isListUpdated)
                .subscribe(screenData -> onCitySelection(screenData.getCityName())));

        addDisposable(viewModel.errorObservable().subscribe(this::setError));
        addDisposable(viewModel.loadingObservable().subscribe(this::setLoading));
        addDisposable(viewModel.intentObservable().subscribe(this::handleIntent));

        // The subscriptions are made first, so the handlers are in place when init runs.
        viewModel.init(savedInstanceState);
    }

    /**
     * An empty city name leaves the title unchanged and shows no toast.
     */
    private void onCitySelection(@NonNull String cityName) {
        if (!cityName.isEmpty()) {
            toolbar.setTitle(String.format(getString(R.string.items_round_brackets), cityName));
            showToast(String.format(getString(R.string.nearest_items_round_brackets), cityName));
        }
    }

    /**
     * The snack bar's action retries loading the points through the view model.
     */
    private void setError(Throwable throwable) {
        showSnackBar(YError.fromThrowable(throwable, null)
                .getErrorDescription(this), rootView, view -> viewModel.retryUpdatePoints());
    }

    /**
     * Only the start of loading hides the snack bar; the end of loading does nothing, so an error
     * shown later stays visible.
     */
    private void setLoading(@NonNull YUIEvent.Loading state) {
        if(state.isLoading()) {
            hideSnackBar();
        }
    }

    /**
     * Any other intent type is ignored; request code 224 is the one onActivityResult checks for.
     */
    private void handleIntent(@NonNull YIntent intent) {
        if(intent instanceof DeliveryDataIntent) {
            ((DeliveryDataIntent) intent).executeForResult(this, 224);
        }
    }

    @Override
    public void onBackPressed() {
        if (isSearchMode) {
            disableSearchMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 224 is passed back to the caller; a cancel leaves
        // this screen open.
        if(resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * On enter or the IME search action only the keyboard is hidden; returning false lets the
     * default handling continue.
     */
    private void initSearch() {
        toolbar.inflateMenu(R.menu.menu_search);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard();
            }
            return false;
        });
    }

    /**
     * The text listener is attached only here, so edits outside search mode never reach
     * viewModel.search.
     */
    private void enableSearchMode() {
        isSearchMode = true;
        searchEditText.addTextChangedListener(this);
        searchEditText.requestFocus();
        showSoftKeyboard(searchEditText);
        searchWrapper.setVisibility(View.VISIBLE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_clear);
        toolbar.setColorRes(R.color.accent_icon, R.color.icons);

        changeSearchOverlayVisibility(true);
    }

    /**
     * The listener is removed after the search is reset and before the field is cleared, so
     * setText("") does not run afterTextChanged a second time.
     */
    public void disableSearchMode() {
        isSearchMode = false;

        searchWrapper.setVisibility(View.GONE);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setColorRes(R.color.accent_icon, R.color.accent_icon);

        changeSearchOverlayVisibility(false);
        viewModel.search("");

        searchEditText.removeTextChangedListener(this);
        searchEditText.setText("");

        hideSoftKeyboard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate later passes outState to viewModel.init.
        viewModel.save(outState);
    }

    /**
     * Trimming happens before emojis are removed, so "  cafe 😀 " becomes "cafe " and keeps its
     * trailing space, while "😀" alone becomes an empty search.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String searchString;
        if (editable == null) {
            searchString = "";
        } else {
            // Remove emojis from search string
            searchString = EmojiParser.removeAllEmojis(editable.toString().trim());
        }

        // An empty search hides the clear item and shows the overlay; a non-empty one shows the
        // clear item and hides the overlay.
        boolean isEmptySearch = searchString.isEmpty();

        toolbar.getMenu().findItem(R.id.action_clear).setVisible(!isEmptySearch);
        viewModel.search(searchString);

        changeSearchOverlayVisibility(isEmptySearch);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no op
    }

    private void changeSearchOverlayVisibility(boolean isVisible) {
        searchOverlayView.setVisibility(ViewUtils.getVisibility(isVisible));
    }

    /**
     * The clear item only empties the field, and afterTextChanged then resets the search; false is
     * returned for every item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_search: {
                enableSearchMode();
                break;
            }
            case R.id.action_clear: {
                searchEditText.setText("");
                break;
            }
        }

        return false;
    }
}
