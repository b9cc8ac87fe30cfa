/*
 * Lets the user pick a place from geo suggestions and returns it to the caller as an activity
 * result. Each edit in the search field is pushed into a TextChangeNotifier that is handed to the
 * GeoLoader under loader id 0. The loader's ListGeoObjectsWithData arrives in onLoadFinished,
 * which fills the suggestion list and shows or hides the poweredByGoogle view. A tapped row either
 * finishes at once with its own coordinates or is first geocoded by name through GeoCoder. Load
 * errors hide the keyboard and show an indefinite snackbar whose action retries the search.
 */
package com.selmetec.youla.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import androidx.loader.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.GeoSuggestionAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.WelcomeScreenAnalytics;
import com.selmetec.youla.api.YoulaGeoApi;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.loader.GeoLoader;
import com.selmetec.youla.models.FeatureLocation;
import com.selmetec.youla.models.GeoObjectToExtendedLocationMapper;
import com.selmetec.youla.geo.data.model.GeoObject;
import com.selmetec.youla.models.geo.ListGeoObjectsWithData;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.GeoCoder;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TextChangeNotifier;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class LocationListActivity extends YActivity implements LoaderManager.LoaderCallbacks<ListGeoObjectsWithData>,
        GeoSuggestionAdapter.OnSuggestionClickListener , GeoCoder.OnGetLocationListener {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.toolbar)
    TintToolbar toolbar;
    @BindView(R.id.values_rv)
    RecyclerView valuesRv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.poweredByGoogle)
    View poweredByGoogle;
    @BindView(R.id.rootLinearLayout)
    View rootLinearLayout;
    @BindView(R.id.clearAddressImageView)
    ImageView clearAddressImageView;

    @Inject
    WelcomeScreenAnalytics mWelcomeScreenAnalytics;
    @Inject
    GeoObjectToExtendedLocationMapper featureLocationMapper;
    @Inject
    Lazy<GeoSuggestLoadInteractor<List<GeoObject>>> suggestLoadInteractorLazy;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    YoulaGeoApi youlaGeoApi;

    private GeoSuggestionAdapter suggestionAdapter;
    private TextChangeNotifier textChangeNotifier;
    /**
     * Holds the latest geocoding subscription so onDestroy can unsubscribe it.
     */
    private rx.Subscription locationSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_list);
        ButterKnife.bind(this);
        // Created before restartLoader, because onCreateLoader passes it to the GeoLoader.
        textChangeNotifier = new TextChangeNotifier();
        toolbar.setTitle(R.string.choose_location);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.tint();

        searchTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the field holds text.
                clearAddressImageView.setVisibility(TextUtils.isEmpty(editable)?View.GONE:View.VISIBLE);
                // Every edit, including clearing the field, sends the whole current text to the
                // notifier that onCreateLoader gives to the GeoLoader.
                textChangeNotifier.notifyListeners(editable.toString());
            }
        });

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this is true for any Enter key event, or for
                // the search action even when event is null.
                if(event != null&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER  || actionId == EditorInfo.IME_ACTION_SEARCH){
                    // hardware enter or IME search action
                    Loader loader = getSupportLoaderManager().getLoader(0);
                    // The instanceof check also covers a null result before loader 0 exists.
                    if(loader instanceof GeoLoader)
                        ((GeoLoader) loader).onSearchClick(searchTv.getText()+"");
                }
                // Returning true consumes every editor action, not only the two handled above.
                return true;
            }
        });

        valuesRv.setLayoutManager(new LinearLayoutManager(this));

        suggestionAdapter = new GeoSuggestionAdapter();
        suggestionAdapter.setListener(this);
        valuesRv.setAdapter(suggestionAdapter);

        // Moves focus to the root layout rather than leaving it on the search field.
        rootLinearLayout.requestFocus();

        clearAddressImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTv.setText("");
            }
        });

        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<ListGeoObjectsWithData> onCreateLoader(int id, Bundle args) {
        // Each restartLoader(0, ...) builds a new GeoLoader from these injected parts, plus an
        // error listener that runs the steps below.
        return new GeoLoader(this, suggestLoadInteractorLazy, textChangeNotifier, youlaGeoApi, schedulersFactory, new GeoLoader.OnGeoLoadErrorListener() {
            @Override public void onGeoLoadError(Throwable error) {
                hideSoftKeyboard();
                // The throwable is turned into a YError, and its localized description becomes the
                // snackbar text.
                showErrorSnackbar(YError.fromThrowableWithDetail(error, null).getErrorDescription(LocationListActivity.this));
                // Despite its name, this only hides the poweredByGoogle view after a failed load.
                tryShowLoadingDialog();
            }
        });
    }

    private void buildDiagnosticInfo() {
        // Despite its name, this only makes the poweredByGoogle view visible.
        if(poweredByGoogle.getVisibility() != View.VISIBLE)
            poweredByGoogle.setVisibility(View.VISIBLE);
    }

    private void tryShowLoadingDialog() {
        if(poweredByGoogle.getVisibility() == View.VISIBLE)
            poweredByGoogle.setVisibility(View.GONE);
    }

    private void showErrorSnackbar(String error) {
        Snackbar snackbar = Snackbar.make(rootView, error, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_blue));

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView oldTextView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);

        // The built-in message is made invisible rather than gone, so it keeps its place while the
        // custom TextView shows the text.
        oldTextView.setMaxLines(1);
        oldTextView.setVisibility(View.INVISIBLE);

        TextView textViewCustom = (TextView) getLayoutInflater().inflate(R.layout.snack_bar_message, null);
        textViewCustom.setText(error);
        // Leaves 132dp of the width for the action button; if dpToPx(132) gives 396 px on a 1080
        // px-wide screen, the message is capped at 684 px.
        textViewCustom.setMaxWidth(ScreenUtils.getWidthPxOf(this) - ScreenUtils.dpToPx(132));
        textViewCustom.setHeight(ScreenUtils.dpToPx(56));
        textViewCustom.setGravity(Gravity.CENTER_VERTICAL);

        // Index 0 puts the custom message ahead of the action button in the snackbar layout.
        snackbarLayout.addView(textViewCustom, 0);

        snackbar.setAction(R.string.update, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A non-empty query is resent through the notifier; an empty one restarts loader
                // 0, which builds a fresh GeoLoader.
                String text = searchTv.getText().toString();
                if(!TextUtils.isEmpty(text))
                    textChangeNotifier.notifyListeners(text);
                else
                    getSupportLoaderManager().restartLoader(0, null, LocationListActivity.this);
            }
        });
        snackbar.show();
    }

    @Override
    public void onLoadFinished(Loader<ListGeoObjectsWithData> loader, ListGeoObjectsWithData data) {
        // Null data leaves the adapter's previous rows in place.
        if(data != null)
            suggestionAdapter.setData(data);


        // Provider type 1 shows the poweredByGoogle view, and any other type or null data hides
        // it.
        if(data!= null && data.getProviderType() == 1)
            buildDiagnosticInfo();
        else
            tryShowLoadingDialog();
    }

    @Override
    public void onLoaderReset(Loader<ListGeoObjectsWithData> loader) {

    }

    @Override
    protected void onDestroy() {
        // Stops a pending geocode so its callback cannot finish the activity after it is
        // destroyed.
        if (locationSubscription != null)
            locationSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSuggestionRowClick(GeoObject geoObject, boolean isQueryEmpty, int position) {
        // The tracked flag is true when the adapter's current data came from provider type 1.
        AnalyticsManager.ShowGeoScreen.trackTypeAddress(suggestionAdapter.dataProviderType() == 1);

        // Rows without coordinates need their full name resolved to a location before the activity
        // can return a result.
        if (geoObject.getCoords() == null) {
            FeatureLocation query = new FeatureLocation();
            query.description = geoObject.getFullName();
            // Forward-geocodes the full name; a null result counts as a failure, as in GeoCoder.getLocation.
            locationSubscription = GeoCoder.findLocation(this, query).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(found -> { if (found != null) onLocationDetermined(query, found); else onLocationFailed(query); }, e -> onLocationFailed(query));
        } else {
            // Rows that already carry coordinates return them at once, without geocoding.
            finishWithLocation(new FeatureLocation(geoObject.getCoords().getLat(), geoObject.getCoords().getLng()));
        }
    }

    @Override
    public void onLocationDetermined(FeatureLocation oldLocation, FeatureLocation newLocation) {
        // Only the resolved location is returned, and the query object is ignored.
        finishWithLocation(newLocation);
    }

    @Override
    public void onLocationFailed(FeatureLocation oldLocation) {

    }

    public void finishWithLocation(FeatureLocation location) {

        // Every returned location is flagged as isMyLocation, whether it came from a row's
        // coordinates or from geocoding.
        location.isMyLocation = true;

        // Callers must read the result under exactly the key "loaction".
        setResult(RESULT_OK, new Intent().putExtra("loaction", location));
        finish();
    }
}
