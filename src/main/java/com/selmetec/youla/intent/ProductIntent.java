/*
 * Describes a request to open a product page. Callers chain the with* setters to collect ids, the
 * entity, and search and analytics context, then run it through one of the execute methods of the
 * YIntent base. Before each of the three execute overrides, the product type is resolved from the
 * entity. fillUpAndValidateParameters turns the collected state into params extras; it builds a
 * minimal ProductEntity when none was supplied and requires a product id for product types.
 * getTargetIntent decides whether navigation happens at all by asking the presentation-layer
 * ProductIntent, while executeViaYAction takes a separate route through a YAction wrapped in a
 * CasaIntent.
 */
package com.selmetec.youla.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.actions.Action;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.analitycs.Source;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.models.filters.ProductSource;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.base.utils.ActivityWatcher;

import javax.inject.Inject;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class ProductIntent extends YIntent{
    /**
     * Referrer codes of the main-screen sources: main feed, search, carousel preview and carousel
     * feed, as Source.referrerCodeCompat numbers them.
     */
    public static final class ReferrersCodes {
        /**
         * The set is unmodifiable, so callers can test membership with contains(), but any add or
         * remove throws UnsupportedOperationException.
         */
        public static final java.util.Set<Integer> MAIN_CODES =
                java.util.Collections.unmodifiableSet(new java.util.HashSet<>(java.util.Arrays.asList(1, 2, 23, 24)));
        /** Lists the product page can swipe through (main, search, favourites, similars, own active, bundle, carousels, subscriptions): their code goes to the server. */
        public static final Integer[] SWIPE_CODES = {1, 2, 3, 4, 8, 10, 23, 24, 26};
        /** Of those, the list that is one owner's (own active products): it also needs the owner id. */
        public static final Integer[] REQUIRED_OWNER_CODES = {8};

        /**
         * The private constructor stops instantiation, since the class only holds constants.
         */
        private ReferrersCodes() {
        }
    }

    /**
     * If this is still null, fillUpAndValidateParameters takes the id from the entity.
     */
    private String productId;
    private String linkedId;
    private ProductEntity productEntity;
    /**
     * Null means the type is not yet known; ensureType and fillUpAndValidateParameters both fill
     * it from the entity but keep any value set by withType.
     */
    private String type;

    private String ownerId;
    /**
     * Set only by force(); getTargetIntent forwards it to the watcher check.
     */
    private boolean forced;
    private String searchId;
    private ProductSource productSource;
    private String engine;
    private JSONObject analyticsIds;
    private YAction action;
    private YParams yParams;
    private JSONObject carouselParams;
    private Source source;
    private String title;
    private int simDepth;
    private int referrerCode;
    /**
     * Only a positive offset is written to the params; 0 and negative values leave the extra out.
     */
    private int offset;
    /**
     * The type is boxed so that null can mean "not set"; only a non-null value is written as
     * IS_PROMOTED.
     */
    private Boolean promoted;
    private ExtendedLocation location;
    private String searchType;
    /**
     * Set only by ProductIntent_MembersInjector; getTargetIntent checks the watcher through the
     * current ProductIntent, which the SL component injects.
     */
    @Inject ActivityWatcher productActivityWatcher;

    /**
     * Fills type from productEntity while it is still null. A null entity makes getType() throw
     * NullPointerException, which turns into an empty type, so the execute methods do not fail
     * here. For example, with no entity and no withType, type becomes empty. An empty type counts
     * as a product in fillUpAndValidateParameters, which then demands a non-empty product id.
     */
    private void ensureType(){
        if (type == null){
            try {
                type = productEntity.getType();
            } catch (NullPointerException e){
                type = "";
            }
        }
    }

    @Override
    public boolean execute(@androidx.annotation.Nullable Context context) {
        ensureType();
        // Leaves a crash-log breadcrumb that names the entry point before the base class takes
        // over.
        ProductPagerActivity.crashInfoLog("execute");
        return super.execute(context);
    }

    @Override
    public boolean executeForResult(@androidx.annotation.Nullable Fragment fragment, int requestCode) {
        ensureType();
        ProductPagerActivity.crashInfoLog("executeForResult");
        return super.executeForResult(fragment, requestCode);
    }

    @Override
    public boolean executeForResult(@androidx.annotation.Nullable Activity activity, int requestCode) {
        ensureType();
        ProductPagerActivity.crashInfoLog("executeForResult");
        return super.executeForResult(activity, requestCode);
    }

    /**
     * Marks the check in getTargetIntent as forced, and returns this so the call chains like every
     * with* setter.
     */
    public ProductIntent force() {
        forced = true;
        return this;
    }

    /**
     * A supplied entity is passed on as given, and fillUpAndValidateParameters fills any missing
     * type, id and linked id from it.
     */
    public ProductIntent withProductEntity(ProductEntity productEntity){
        this.productEntity = productEntity;
        return this;
    }

    public ProductIntent withProductId(String productId){
        this.productId = productId;
        return this;
    }

    public ProductIntent withLinkedId(String linkedId){
        this.linkedId = linkedId;
        return this;
    }

    public ProductIntent withType(String type){
        this.type = type;
        return this;
    }

    public ProductIntent withOwnerId(String ownerId){
        this.ownerId = ownerId;
        return this;
    }

    public ProductIntent withAction(YAction action) {
        this.action = action;
        return this;
    }

    public ProductIntent withSearchId(String searchId) {
        this.searchId = searchId;
        return this;
    }

    public ProductIntent withSearchType(String searchType) {
        this.searchType = searchType;
        return this;
    }

    /**
     * This overload sets the list source, and only its param name reaches the extras; the Source
     * overload further down sets a different field.
     */
    public ProductIntent withSource(ProductSource productSource) {
        this.productSource = productSource;
        return this;
    }

    public ProductIntent withEngine(String engine) {
        this.engine = engine;
        return this;
    }


    public ProductIntent withSimDepth(int simDepth) {
        this.simDepth = simDepth;
        return this;
    }

    /**
     * The code of the screen the product was opened from; it travels with the intent's params.
     */
    public ProductIntent withReferrerCode(int referrerCode) {
        this.referrerCode = referrerCode;
        return this;
    }

    /**
     * The screen codes below follow Source.referrerCodeCompat: favourites 3, similars 4, own active
     * products 8, bundle 10, map 15.
     */
    public ProductIntent withReferrerCodeFavorite() {
        return withReferrerCode(3);
    }

    public ProductIntent withReferrerCodeSimilars() {
        return withReferrerCode(4);
    }

    public ProductIntent withReferrerCodeActive() {
        return withReferrerCode(8);
    }

    public ProductIntent withReferrerCodeBundle() {
        return withReferrerCode(10);
    }

    public ProductIntent withReferrerCodeMap() {
        return withReferrerCode(15);
    }

    /**
     * Own sold, own blocked/archived and another user's active and sold products: the codes of
     * those screens in Source.referrerCodeCompat.
     */
    public ProductIntent withReferrerCodeSold() {
        return withReferrerCodeOf(com.selmetec.youla.analitycs.api.model.Source.Screen.PRODUCT_SOLD);
    }

    public ProductIntent withReferrerCodeBlockArchive() {
        return withReferrerCodeOf(com.selmetec.youla.analitycs.api.model.Source.Screen.PRODUCT_ARCHIVE);
    }

    public ProductIntent withReferrerCodeOtherActive() {
        return withReferrerCodeOf(com.selmetec.youla.analitycs.api.model.Source.Screen.PROFILE);
    }

    /**
     * The active and sold variants for another user both resolve to the PROFILE screen, so they
     * set the same code.
     */
    public ProductIntent withReferrerCodeOtherSold() {
        return withReferrerCodeOf(com.selmetec.youla.analitycs.api.model.Source.Screen.PROFILE);
    }

    /**
     * Reads the compat referrer code from an analytics Source built for the screen, so the number
     * follows Source.referrerCodeCompat rather than a literal.
     */
    private ProductIntent withReferrerCodeOf(com.selmetec.youla.analitycs.api.model.Source.Screen screen) {
        return withReferrerCode(new com.selmetec.youla.analitycs.api.model.Source(screen).getReferrerCodeCompat());
    }

    public ProductIntent withPromotedFlag(Boolean promoted) {
        this.promoted = promoted;
        return this;
    }

    public ProductIntent withAnalyticsIds(JSONObject analyticsIds) {
        this.analyticsIds = analyticsIds;
        return this;
    }

    public ProductIntent withYParams(YParams yParams) {
        this.yParams = yParams;
        return this;
    }

    /**
     * This value is not written on its own; fillUpAndValidateParameters merges it into yParams and
     * creates a YParams if none was set.
     */
    public ProductIntent withCarouselClientParams(JSONObject carouselParams) {
        this.carouselParams = carouselParams;
        return this;
    }

    public ProductIntent withSource(Source source) {
        this.source = source;
        return this;
    }

    public ProductIntent withTitle(String title) {
        this.title = title;
        return this;
    }

    public ProductIntent withOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ProductIntent withLocation(ExtendedLocation location) {
        this.location = location;
        return this;
    }

    @Override
    public void fillUpAndValidateParameters() {
        // Either branch leaves productEntity non-null and stored in the params before the
        // fallbacks below read from it.
        if (productEntity != null){
            getParams().putParcelable(ExtraKeys.PRODUCT_ENTITY, productEntity);
        } else {
            // No entity given: pass a minimal one with id, price and owner
            productEntity = new ProductEntity();
            productEntity.setId(productId);
            productEntity.setPrice(-1L);
            LegacyUserEntity user = new LegacyUserEntity();
            user.setId(ownerId);
            productEntity.setOwner(user);
            getParams().putParcelable(ExtraKeys.PRODUCT_ENTITY, productEntity);
        }

        // Only unset values are filled, so explicit withType, withProductId and withLinkedId calls
        // win over the entity. For example, an entity with id "a" plus withProductId("b") sends
        // "b".
        if (type == null) {
            type = productEntity.getType();
        }
        if (productId == null) {
            productId = productEntity.getId();
        }
        if (linkedId == null) {
            linkedId = productEntity.getLinkedId();
        }
        // TextUtils.isEmpty treats null like an empty string, so a missing type counts as a
        // product here; only a non-empty, non-product type may go without an id.
        if (TextUtils.isEmpty(type) ||
                Product.TYPE.isProduct(type)) {
            if (TextUtils.isEmpty(productId)) {
                throw new IllegalArgumentException("ProductIntent required product id param");
            }
        }

        // These extras are written even when their values are null; searchType alone is replaced
        // by an empty string.
        getParams().putString(ExtraKeys.PRODUCT_ID, productId);
        getParams().putString(ExtraKeys.OWNER_ID, ownerId);
        getParams().putParcelable(ExtraKeys.MAIN_ACTION, action);
        getParams().putString(ExtraKeys.SEARCH_ID, searchId);
        getParams().putString(ExtraKeys.SEARCH_TYPE, searchType != null ? searchType : "");
        getParams().putInt(ExtraKeys.SIM_DEPTH, simDepth);
        getParams().putInt(ExtraKeys.BASE_EXTRA + "referrer_code", referrerCode);
        if (productSource != null) {
            getParams().putString(ExtraKeys.PRODUCT_SOURCE, productSource.getParamName());
        }
        if (!TextUtils.isEmpty(engine)) {
            getParams().putString(ExtraKeys.PRODUCT_ENGINE, engine);
        }
        if (analyticsIds != null) {
            getParams().putString(ExtraKeys.ANALYTICS_IDS, analyticsIds.toString());
        }
        if (linkedId != null){
            getParams().putString(ExtraKeys.LINKED_ID, linkedId);
        }
        if (promoted != null){
            getParams().putBoolean(ExtraKeys.IS_PROMOTED, promoted);
        }
        if (location != null){
            getParams().putParcelable(ExtraKeys.KEY_LOCATION, location);
        }

        // Carousel params go into yParams before yParams is serialized, so they end up inside the
        // Y_PARAMS JSON string; with neither set, no Y_PARAMS extra is written.
        if (carouselParams != null) {
            if (yParams == null) { yParams = new YParams(); }
            yParams.putAll(carouselParams);
        }
        if (yParams != null) {
            getParams().putString(ExtraKeys.Y_PARAMS, yParams.asJson().toString());
        }

        // The product page reads 0 when the code is absent, so 0 is not written.
        if (referrerCode != 0) {
            getParams().putInt(ExtraKeys.BASE_EXTRA + "referrer_code", referrerCode);
        }
        if (offset > 0) {
            getParams().putInt(ExtraKeys.PRODUCT_OFFSET, offset);
        }

        if (title != null) {
            getParams().putString(ExtraKeys.TITLE, title);
        }

        // SOURCE is written unconditionally, so the key is present even when withSource(Source)
        // was never called.
        getParams().putParcelable(ExtraKeys.SOURCE, source);
    }


    @Nullable
    @Override
    public Intent getTargetIntent(@NonNull Context context) {
        // SLComponent members-injects only the current ProductIntent, so the watcher check (inject
        // through SlComponentProvider, no watcher -> null, forced clears the watched id, a product
        // already on screen -> null, else it is recorded) runs through it; this copy keeps its own
        // target activity.
        com.selmetec.youla.features.product.details.presentation.ProductIntent watcherCheck =
                new com.selmetec.youla.features.product.details.presentation.ProductIntent().withProductId(productId);
        // Without this, calling force() on this intent would have no effect on the check.
        if (forced) {
            watcherCheck.force();
        }
        // A null result from the check means no navigation; the other intent's own target is
        // discarded and only this yes-or-no answer is used.
        if (watcherCheck.getTargetIntent(context) == null) {
            return null;
        }
        // When the check passes, the activity opened here is ProductPagerActivity.
        return new Intent(context, ProductPagerActivity.class);
    }

    @Override
    public boolean executeViaYAction(Context context) {
        // This path skips the extras and builds the product action straight from productEntity and
        // source as they stand, then runs it through a CasaIntent.
        Action action = new YActionBuilder().productAction(productEntity, source).build();
        return new CasaIntent().witAction(action).execute(context);
    }
}
