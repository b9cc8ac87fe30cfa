/*
 * Collects the parameters for opening a product screen through chained with-calls, turns them into
 * extras, and decides whether a new ProductPagerActivity launch is needed.
 * fillUpAndValidateParameters makes sure a ProductEntity exists, building a stub from the loose
 * values when none was given. It then back-fills the type and ids from that entity, rejects a
 * product without an id, and writes the extras. getTargetIntent injects an ActivityWatcher and
 * returns an intent only when the watcher does not report the product as already shown.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.data.model.filters.ProductSource;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.di.SlComponentProvider;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaIntent;
import com.selmetec.youla.presentation.intent.YIntent;
import com.selmetec.youla.presentation.model.YParams;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ProductIntent extends YIntent {
    private ProductEntity productEntity;
    private String productId;
    private String productName;
    private String ownerId;
    /**
     * Stays 0 when withPrice is never called; a stub entity then gets -1, as it does for any value
     * at or below zero.
     */
    private long price;
    private String type;
    private String searchType;
    private String searchId;
    private String linkedId;
    private String engine;
    private String title;
    private ProductSource productSource;
    private int simDepth;
    private YAction action;
    private int offset;
    /**
     * Set only by force(). It makes getTargetIntent clear the watched product id before the
     * on-screen check.
     */
    private boolean forceRefresh;
    private JSONObject analyticsIds;
    private JSONObject carouselClientParams;
    private ExtendedLocation location;
    private YParams yParams;
    private Source analyticsSource;

    /**
     * Filled by getTargetIntent through the application's component. It stays null when the
     * application context offers no such component, and then no intent is produced.
     */
    @Inject
    ActivityWatcher activityWatcher;

    /**
     * Fills type from the product entity only when none was set. A null productEntity throws
     * inside the try, and type becomes the empty string instead.
     */
    private void resolveType() {
        if(type == null) {
            try {
                this.type = productEntity.getType();
            } catch (NullPointerException e) {
                type = "";
            }
        }
    }

    @Override
    public boolean execute(@Nullable Context context) {
        resolveType();
        return super.execute(context);
    }

    @Override
    public boolean executeForResult(@Nullable Fragment fragment, int requestCode) {
        resolveType();
        return super.executeForResult(fragment, requestCode);
    }

    @Override
    public boolean executeForResult(@Nullable Activity activity, int requestCode) {
        resolveType();
        return super.executeForResult(activity, requestCode);
    }

    @Override
    public boolean executeViaYAction(Context context) {
        // Only the product entity and the analytics source go into the action that CasaIntent
        // executes. Ids, offsets and the other with-values play no part on this path.
        Action action = new YActionBuilder()
                .productAction(productEntity, analyticsSource)
                .build();
        return new CasaIntent().witAction(action).execute(context);
    }

    @Override
    public void fillUpAndValidateParameters() {
        if(productEntity != null) {
            getParams().putParcelable("y_extra_key_product_entity", productEntity);
        } else {
            // No entity was supplied, so a stub is made from the loose values; the owner and name
            // come from withOwnerId and withProductName.
            productEntity = new ProductEntity();
            productEntity.setId(productId);
            // Non-positive prices are stored as -1: withPrice(0) or no price call gives -1, while
            // withPrice(1500) keeps 1500.
            productEntity.setPrice(price <= 0 ? -1 : price);
            productEntity.setPriceText("");
            LegacyUserEntity user = new LegacyUserEntity();
            user.setId(ownerId);
            productEntity.setOwner(user);
            if (!TextUtils.isEmpty(productName)) {
                productEntity.setName(productName);
            }
            getParams().putParcelable("y_extra_key_product_entity", productEntity);
        }
        // Back-fills from the entity only where nothing was set explicitly, so explicit
        // with-values win over the entity's own.
        if(type==null) type = productEntity.getType();
        if (productId == null) productId = productEntity.getId();
        if (linkedId == null) linkedId = productEntity.getLinkedId();
        // An id is required unless the type is non-empty and not a product type. With no entity,
        // no withProductId and a product type, this throws; a non-product type lets an empty id
        // through.
        if ((TextUtils.isEmpty(type) || ProductEntity.isProduct(type)) && TextUtils.isEmpty(productId))
            throw new IllegalArgumentException("ProductIntent required product id param");
        getParams().putString("y_extra_key_prid", productId);
        getParams().putString("y_extra_key_owid", ownerId);
        getParams().putParcelable("yaction", action);
        getParams().putString("y_extra_key_sid", searchId);
        // Search type is written as an empty string when unset, whereas the search id and owner id
        // may be written as null; similarity depth is always written, 0 by default.
        getParams().putString("y_extra_key_search_type", searchType != null ? searchType : "");
        getParams().putInt("y_extra_key_sim_depth", simDepth);
        if (productSource != null) {
            getParams().putString("y_extra_key_kprdsrc", productSource.getParamName());
        }
        if (!TextUtils.isEmpty(engine)) {
            getParams().putString("y_extra_key_kprdeng", engine);
        }
        if(analyticsIds != null) {
            getParams().putString("y_extra_key_kanlids", analyticsIds.toString());
        }
        if(linkedId != null) {
            getParams().putString("y_extra_key_linked_id", linkedId);
        }
        if(location != null) {
            getParams().putParcelable("y_extra_key_loaction", location);
        }

        // Carousel params are merged into the YParams object passed to withYParams, which alters
        // that same object. When no YParams was given, they go into a new one instead.
        if(carouselClientParams != null) {
            if(yParams == null) {
                yParams = new YParams();
            }
            yParams.putAll(carouselClientParams);
        }

        if(yParams != null) {
            getParams().putString("y_extra_key_y_params", yParams.asJson().toString());
        }

        // Offset is written only when positive, so 0 and negative values leave the extra absent.
        if(offset > 0) {
            getParams().putInt("y_extra_key_product_offset", offset);
        }

        if (title != null) {
            getParams().putString("y_extra_key_title", title);
        }
        getParams().putParcelable("y_extra_key_source", analyticsSource);
    }

    public ProductIntent force() {
        forceRefresh = true;
        return this;
    }

    @Nullable
    @Override
    public Intent getTargetIntent(@NonNull Context activity) {
        // Injection uses the application context, so the passed context itself need not implement
        // SlComponentProvider.
        Context appContext = activity.getApplicationContext();

        if (appContext instanceof SlComponentProvider) {
            ((SlComponentProvider) appContext)
                    .getSlComponent()
                    .inject(this);
        }

        if(activityWatcher == null) {
            return null;
        }

        // Resets the watched id to an empty string before the on-screen check below, so the check
        // no longer sees the previously recorded id.
        if(forceRefresh) {
            activityWatcher.setWatchProductId("");
        }

        // Uses whatever productId holds at this point, which fillUpAndValidateParameters
        // back-fills from the entity when it ran beforehand.
        if(!activityWatcher.watchProductNow(productId)) {//expected product not on screen now
            activityWatcher.setWatchProductId(productId);
            return new Intent(activity, ProductPagerActivity.class);
        } else {
            //expected product already on screen
            //do not need launch new intent
            return null;
        }
    }

    public ProductIntent withAction(YAction action) {
        this.action = action;
        return this;
    }

    public ProductIntent withAnalyticsIds(JSONObject ids) {
        this.analyticsIds = ids;
        return this;
    }

    public ProductIntent withCarouselClientParams(JSONObject carouselClientParams) {
        this.carouselClientParams = carouselClientParams;
        return this;
    }

    public ProductIntent withEngine(String engine) {
        this.engine = engine;
        return this;
    }

    public ProductIntent withLinkedId(String lid) {
        this.linkedId = lid;
        return this;
    }

    public ProductIntent withLocation(ExtendedLocation location) {
        this.location = location;
        return this;
    }

    public ProductIntent withOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public ProductIntent withOwnerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }

    public ProductIntent withPrice(long price) {
        this.price = price;
        return this;
    }

    public ProductIntent withProductEntity(ProductEntity productEntity) {
        this.productEntity = productEntity;
        return this;
    }

    public ProductIntent withProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * Although the name is marked not-null, an empty name is still skipped when a stub entity is
     * built.
     */
    public ProductIntent withProductName(@NotNull String productName) {
        this.productName = productName;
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

    public ProductIntent withSimDepth(int simDepth) {
        this.simDepth = simDepth;
        return this;
    }

    /**
     * Sets the listing source that is written as its parameter name. The Source overload below
     * sets analyticsSource instead, so the argument's static type decides which field changes.
     */
    public ProductIntent withSource(ProductSource productSource) {
        this.productSource = productSource;
        return this;
    }

    public ProductIntent withTitle(String title) {
        this.title = title;
        return this;
    }

    public ProductIntent withType(String type) {
        this.type = type;
        return this;
    }

    public ProductIntent withYParams(YParams yParams) {
        this.yParams = yParams;
        return this;
    }

    public ProductIntent withSource(Source source) {
        analyticsSource = source;
        return this;
    }
}
