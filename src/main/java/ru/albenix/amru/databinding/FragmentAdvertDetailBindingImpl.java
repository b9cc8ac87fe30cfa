/*
 * Binds the advert detail screen's layout to four variables: a general click listener, a 3D widget
 * response, an additional-progress flag and a 3D click listener. The constructor maps 72 view
 * slots once, keeps the views the base class does not hold, and clears their layout tags. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits, recomputes only the expressions that
 * depend on them, pushes the results through BindingAdapterHelper, and then runs the bindings of
 * the four included layouts. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out
 * to those same four includes.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 track the ad block, price and photo includes, 0x8 clickListener,
 * 0x10 widget3d, 0x20 addProgressVisible, 0x40 on3dClickListener and 0x80 a full invalidation.
 * Each mask tested in executeBindings pairs one variable bit with 0x80, so 0x90 means widget3d
 * changed or everything is invalid.
 */
public class FragmentAdvertDetailBindingImpl extends FragmentAdvertDetailBinding  {

    /**
     * Tells mapBindings which include sits inside which parent slot: parent slot 1 holds the image
     * pager in slot 17, slot 2 holds the native ad and sharing buttons in slots 19 and 20, and
     * slot 3 holds the price block in slot 18.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids that carry no binding tag to their slots, so mapBindings can place them
     * at indices 21 to 71 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 72 must equal the count passed to mapBindings in the constructor.
        // Slots 0..20 are tagged views and includes, and slots 21..71 are views looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        sIncludes.setIncludes(1, 
            new String[] {"view_images_viewpager"},
            new int[] {17},
            new int[] {ru.albenix.amru.R.layout.view_images_viewpager});
        sIncludes.setIncludes(2, 
            new String[] {"layout_native_ad", "view_social_sharing_buttons"},
            new int[] {19, 20},
            new int[] {ru.albenix.amru.R.layout.layout_native_ad,
                ru.albenix.amru.R.layout.view_social_sharing_buttons});
        sIncludes.setIncludes(3, 
            new String[] {"view_advert_detail_price"},
            new int[] {18},
            new int[] {ru.albenix.amru.R.layout.view_advert_detail_price});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the index the constructor casts from; slot 21, for example, is
        // read as the AppBarLayout.
        sViewsWithIds.put(ru.albenix.amru.R.id.abl_app_bar, 21);
        sViewsWithIds.put(ru.albenix.amru.R.id.ctl_collapsing_toolbar, 22);
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_photos_count, 23);
        sViewsWithIds.put(ru.albenix.amru.R.id.iv_camera, 24);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_photos_count, 25);
        sViewsWithIds.put(ru.albenix.amru.R.id.toolbar, 26);
        sViewsWithIds.put(ru.albenix.amru.R.id.dummyViewForRetrievingFirstFocus, 27);
        sViewsWithIds.put(ru.albenix.amru.R.id.rsv_scroll, 28);
        sViewsWithIds.put(ru.albenix.amru.R.id.carNameView, 29);
        sViewsWithIds.put(ru.albenix.amru.R.id.customCarView, 30);
        sViewsWithIds.put(ru.albenix.amru.R.id.b_call_action, 31);
        sViewsWithIds.put(ru.albenix.amru.R.id.b_write_action, 32);
        sViewsWithIds.put(ru.albenix.amru.R.id.noteLayout, 33);
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_address, 34);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_address, 35);
        sViewsWithIds.put(ru.albenix.amru.R.id.fl_shimmer_content, 36);
        sViewsWithIds.put(ru.albenix.amru.R.id.azsv_content, 37);
        sViewsWithIds.put(ru.albenix.amru.R.id.v_ad_block_top_divider, 38);
        sViewsWithIds.put(ru.albenix.amru.R.id.v_ad_block_bottom_divider, 39);
        sViewsWithIds.put(ru.albenix.amru.R.id.bcl_characteristics, 40);
        sViewsWithIds.put(ru.albenix.amru.R.id.statusLayout, 41);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_credit, 42);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_car_price_widget, 43);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_vin_block_widget, 44);
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_certified_container, 45);
        sViewsWithIds.put(ru.albenix.amru.R.id.fl_certificate_view_container, 46);
        sViewsWithIds.put(ru.albenix.amru.R.id.descriptionLayout, 47);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_description, 48);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_more_less, 49);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_seller_individual, 50);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_seller_dealer, 51);
        sViewsWithIds.put(ru.albenix.amru.R.id.aov_features, 52);
        sViewsWithIds.put(ru.albenix.amru.R.id.aov_specs, 53);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_car_cost, 54);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_price_stat, 55);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_price_drop, 56);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_liquidity, 57);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_reviews, 58);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_experts_opinion, 59);
        sViewsWithIds.put(ru.albenix.amru.R.id.ecl_advices, 60);
        sViewsWithIds.put(ru.albenix.amru.R.id.btnDocsDetails, 61);
        sViewsWithIds.put(ru.albenix.amru.R.id.btnSendAgreement, 62);
        sViewsWithIds.put(ru.albenix.amru.R.id.b_complaint, 63);
        sViewsWithIds.put(ru.albenix.amru.R.id.vs_similar, 64);
        sViewsWithIds.put(ru.albenix.amru.R.id.btnAction, 65);
        sViewsWithIds.put(ru.albenix.amru.R.id.fl_favorite, 66);
        sViewsWithIds.put(ru.albenix.amru.R.id.lb_favorite, 67);
        sViewsWithIds.put(ru.albenix.amru.R.id.hv_request_result, 68);
        sViewsWithIds.put(ru.albenix.amru.R.id.ccv_comparison_count, 69);
        sViewsWithIds.put(ru.albenix.amru.R.id.progress, 70);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_description_value, 71);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llWidget3dSecondary;
    /**
     * The fields below hold views the base class does not expose, and each is filled from a fixed
     * slot in the constructor; this divider, for example, comes from slot 15.
     */
    @NonNull
    private final android.view.View vWidget3dDivider;
    @NonNull
    private final android.widget.LinearLayout llWidget3dDefault;
    @NonNull
    private final android.widget.LinearLayout llSocialSharingContainer;
    /**
     * This include is kept here rather than passed to the base constructor, so it has no case in
     * onFieldChange. It is reached only through the explicit calls in invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @NonNull
    private final ru.albenix.amru.databinding.ViewSocialSharingButtonsBinding sharingButtonsBinding;
    @NonNull
    private final android.widget.LinearLayout llSellerContainer;
    @NonNull
    private final android.widget.LinearLayout llActionsContainer;
    @NonNull
    private final android.view.View vWidget3dBottomDivider;

    /**
     * mapBindings walks the inflated tree once and returns a 72-entry array indexed by the slot
     * numbers above, and the private constructor reads every view from it.
     */
    public FragmentAdvertDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields, which are the three includes that onFieldChange
        // handles as ids 0 to 2. Each cast below must match the view class at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (ru.albenix.amru.databinding.LayoutNativeAdBinding) bindings[19]
            , (ru.albenix.amru.ui.widgets.AdvertOptionsView) bindings[52]
            , (ru.albenix.amru.ui.widgets.AdvertOptionsView) bindings[53]
            , (ru.albenix.amru.ui.widgets.AutoSizeShimmerView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (ru.albenix.amru.ui.widgets.ComplaintButtonView) bindings[63]
            , (android.widget.TextView) bindings[32]
            , (ru.albenix.amru.ui.widgets.BasicCharacteristicsLayout) bindings[40]
            , (android.widget.Button) bindings[65]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[29]
            , (ru.albenix.amru.ui.widgets.ComparisonCountView) bindings[69]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.am.design.hacky.CollapsingToolbarLayoutWithFixingAnnoingAnimation) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[47]
            , (ru.albenix.amru.databinding.ViewAdvertDetailPriceBinding) bindings[18]
            , (android.view.View) bindings[27]
            , (ru.albenix.amru.ui.widgets.ExpandCollapseLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[66]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ru.albenix.amru.ui.widgets.hint.HintView) bindings[68]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (ru.am.likebutton.LikeButton) bindings[67]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (ru.albenix.amru.databinding.ViewImagesViewpagerBinding) bindings[17]
            , (ru.am.design.AppProgressView) bindings[70]
            , (ru.albenix.amru.ui.widgets.AdvertDetailScrollView) bindings[28]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[5]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[54]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[43]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[42]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[59]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[57]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[56]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[55]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[58]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[51]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[50]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[64]
            , (ru.albenix.amru.ui.widgets.AsyncViewStub) bindings[44]
            );
        // Clears the layout tag that mapBindings matched to find this view.
        this.containerForPhoto.setTag(null);
        this.generalLayout.setTag(null);
        this.ivWidget3dIcon.setTag(null);
        this.llAdditionalProgress.setTag(null);
        this.llSingle3dButton.setTag(null);
        // Views the base class does not hold are read here from slots 11, 15, 16, 2, 3, 4 and 7,
        // and the sharing include from slot 20.
        this.llWidget3dSecondary = (android.widget.LinearLayout) bindings[11];
        this.llWidget3dSecondary.setTag(null);
        this.vWidget3dDivider = (android.view.View) bindings[15];
        this.vWidget3dDivider.setTag(null);
        this.llWidget3dDefault = (android.widget.LinearLayout) bindings[16];
        this.llWidget3dDefault.setTag(null);
        this.llSocialSharingContainer = (android.widget.LinearLayout) bindings[2];
        this.llSocialSharingContainer.setTag(null);
        this.sharingButtonsBinding = (ru.albenix.amru.databinding.ViewSocialSharingButtonsBinding) bindings[20];
        // Makes the sharing include route its rebind requests to this binding, so both are rebound
        // in the same pass.
        setContainedBinding(this.sharingButtonsBinding);
        this.llSellerContainer = (android.widget.LinearLayout) bindings[3];
        this.llSellerContainer.setTag(null);
        this.llActionsContainer = (android.widget.LinearLayout) bindings[4];
        this.llActionsContainer.setTag(null);
        this.vWidget3dBottomDivider = (android.view.View) bindings[7];
        this.vWidget3dBottomDivider.setTag(null);
        // These three buttons keep fixed string tags set once here, and executeBindings never
        // rewrites them. llSingle3dButton is different: its tag is replaced from the widget3d
        // list.
        this.tv360.setTag("exterior");
        this.tvInterior.setTag("interior");
        this.tvSizes.setTag("sizeView");
        this.tvWidget3dTitle.setTag(null);
        this.vAdditionalProgressDivider.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find this instance from
        // that view.
        setRootTag(root);
        // Queues the first full bind while every variable is still null.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x80 rather than ORing into them. Every mask in executeBindings
     * includes 0x80, so the next pass recomputes all expressions. Each include is invalidated as
     * well before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        photoLayout.invalidateAll();
        detailPriceLayout.invalidateAll();
        adBlockLayout.invalidateAll();
        sharingButtonsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the four includes has changes not yet
     * applied. The check on this binding's own bits takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (photoLayout.hasPendingBindings()) {
            return true;
        }
        if (detailPriceLayout.hasPendingBindings()) {
            return true;
        }
        if (adBlockLayout.hasPendingBindings()) {
            return true;
        }
        if (sharingButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An id this layout does not use returns false and
     * stores nothing, while a value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.widget3d == variableId) {
            setWidget3d((ru.albenix.amru.net.Widget3dResponse) variable);
        }
        else if (BR.addProgressVisible == variableId) {
            setAddProgressVisible((java.lang.Boolean) variable);
        }
        else if (BR.on3dClickListener == variableId) {
            setOn3dClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, OR its bit under the lock, notify
     * observers of the property, then request a rebind. The bind runs later, so several setter
     * calls made before it are merged into one pass. Here the bit is 0x8.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. A null value is allowed, and the next bind then hides every 3D widget part.
     */
    @Override
    public void setWidget3d(@Nullable ru.albenix.amru.net.Widget3dResponse Widget3d) {
        this.mWidget3d = Widget3d;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.widget3d);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20. A null value is bound as false.
     */
    @Override
    public void setAddProgressVisible(@Nullable java.lang.Boolean AddProgressVisible) {
        this.mAddProgressVisible = AddProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.addProgressVisible);
        super.requestRebind();
    }
    /**
     * Sets bit 0x40. The listener is later put on the single 3D button and on the three placement
     * buttons.
     */
    @Override
    public void setOn3dClickListener(@Nullable android.view.View.OnClickListener On3dClickListener) {
        this.mOn3dClickListener = On3dClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.on3dClickListener);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to all four includes, so each of them uses the lifecycle this
     * binding uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoLayout.setLifecycleOwner(lifecycleOwner);
        detailPriceLayout.setLifecycleOwner(lifecycleOwner);
        adBlockLayout.setLifecycleOwner(lifecycleOwner);
        sharingButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed include reports a change. localFieldId 0, 1 and 2 select the ad
     * block, price and photo includes; any other id returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdBlockLayout((ru.albenix.amru.databinding.LayoutNativeAdBinding) object, fieldId);
            case 1 :
                return onChangeDetailPriceLayout((ru.albenix.amru.databinding.ViewAdvertDetailPriceBinding) object, fieldId);
            case 2 :
                return onChangePhotoLayout((ru.albenix.amru.databinding.ViewImagesViewpagerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0x1 and returns true; a change to a single
     * property of the include returns false. executeBindings tests none of bits 0x1 to 0x4 and
     * runs each include's bindings on every pass.
     */
    private boolean onChangeAdBlockLayout(ru.albenix.amru.databinding.LayoutNativeAdBinding AdBlockLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangeAdBlockLayout, using bit 0x2.
     */
    private boolean onChangeDetailPriceLayout(ru.albenix.amru.databinding.ViewAdvertDetailPriceBinding DetailPriceLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangeAdBlockLayout, using bit 0x4.
     */
    private boolean onChangePhotoLayout(ru.albenix.amru.databinding.ViewImagesViewpagerBinding PhotoLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a setter called during this pass
     * marks its bit for the next pass instead of losing it. The four variables are also read into
     * locals once, so one pass sees a consistent set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String widget3dTag = null;
        java.util.List<java.lang.String> widget3dList = null;
        java.lang.String widget3dListAt0 = null;
        boolean addProgressVisibleSafe = false;
        int drawableTint1Val = 0;
        int widget3dCount = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        ru.albenix.amru.net.Widget3dResponse widget3d = mWidget3d;
        boolean widget3dNull = false;
        boolean widget3dCountLessThanTwo = false;
        boolean widget3dCountIsZero = false;
        boolean widget3dCountNotOne = false;
        boolean singleButtonVisible = false;
        boolean secondaryButtonsVisible = false;
        boolean dividersVisible = false;
        java.lang.Boolean addProgressVisible = mAddProgressVisible;
        android.view.View.OnClickListener on3dClickListener = mOn3dClickListener;

        // The null check runs only when widget3d changed or a full rebind is pending, and its
        // result picks one of two bit groups.
        if ((dirtyFlags & 0x90L) != 0) {
            widget3dNull = (widget3d) == (null);
            if((dirtyFlags & 0x90L) != 0) {
                // bits 0x100..0x8000 select which parts of the widget3d expressions get evaluated below
                if(widget3dNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // safeUnbox turns a null Boolean into false, so while addProgressVisible is unset the
        // progress row and its divider are hidden.
        if ((dirtyFlags & 0xa0L) != 0) {
            addProgressVisibleSafe = androidx.databinding.ViewDataBinding.safeUnbox(addProgressVisible);
        }
        // The chevron drawable never changes, so it is only looked up and applied on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            drawableTint1Val = ru.albenix.amru.R.drawable.amru_ic_chevron_right;
        }
        // 0x100 is set only when widget3d is non-null. A null or empty list leaves the button tag
        // null.
        if ((dirtyFlags & 0x100L) != 0) {
            if (widget3d != null) {
                widget3dList = widget3d.getList();
            }
            if (widget3dList != null && !widget3dList.isEmpty()) {
                widget3dListAt0 = widget3dList.get(0);
            }
        }
        // 0x5400 is the union of the non-null bits 0x400, 0x1000 and 0x4000, so the count is read
        // only when widget3d is non-null. When widget3d is null, all three count tests stay false.
        if ((dirtyFlags & 0x5400L) != 0) {
            if (widget3d != null) {
                widget3dCount = widget3d.getCount();
            }
            // Example: count 1 gives lessThanTwo true, isZero false and notOne false. Count 3
            // gives false, false and true. Count 0 gives true, true and true.
            widget3dCountLessThanTwo = (dirtyFlags & 0x1000L) != 0 && widget3dCount < 2;
            widget3dCountIsZero = (dirtyFlags & 0x4000L) != 0 && widget3dCount == 0;
            widget3dCountNotOne = (dirtyFlags & 0x400L) != 0 && widget3dCount != 1;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Traced through: count 1 shows the single button and both dividers and hides the
            // secondary row. Count 3 hides the single button and shows the secondary row and
            // dividers. Count 0 hides all three. A null widget3d hides all three whatever else is
            // set.
            singleButtonVisible = !(widget3dNull || widget3dCountNotOne);
            secondaryButtonsVisible = !(widget3dNull || widget3dCountLessThanTwo);
            dividersVisible = !(widget3dNull || widget3dCountIsZero);
            // The single button's tag becomes the first list entry, or null when widget3d is null.
            widget3dTag = widget3dNull ? null : widget3dListAt0;
        }
        // All view updates tied to widget3d are applied together here. The icon, placement and
        // title helpers are given widget3d as it is, null included.
        if ((dirtyFlags & 0x90L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.set3dWidgetButtonIcon(this.ivWidget3dIcon, widget3d);
            this.llSingle3dButton.setTag(widget3dTag);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.llSingle3dButton, (singleButtonVisible));
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.llWidget3dSecondary, (secondaryButtonsVisible));
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.vWidget3dDivider, (dividersVisible));
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.vWidget3dBottomDivider, (dividersVisible));
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.set3dWidgetButtonPlacing(this.tv360, widget3d);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.set3dWidgetButtonPlacing(this.tvInterior, widget3d);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.set3dWidgetButtonPlacing(this.tvSizes, widget3d);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.set3dWidgetButtonTitle(this.tvWidget3dTitle, widget3d);
        }
        // The progress row and its divider always share one visibility.
        if ((dirtyFlags & 0xa0L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.llAdditionalProgress, (addProgressVisibleSafe));
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.vAdditionalProgressDivider, (addProgressVisibleSafe));
        }
        // One listener object serves all four 3D buttons. It is reapplied only when it changes or
        // on a full rebind, and a null listener is passed on as it is.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.llSingle3dButton.setOnClickListener(on3dClickListener);
            this.tv360.setOnClickListener(on3dClickListener);
            this.tvInterior.setOnClickListener(on3dClickListener);
            this.tvSizes.setOnClickListener(on3dClickListener);
        }
        // The general click listener is not set on any of this layout's own views; it is only
        // handed to the sharing include.
        if ((dirtyFlags & 0x88L) != 0) {
            this.sharingButtonsBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setDrawableEnd(this.tvWidget3dTitle, drawableTint1Val);
        }
        // Included bindings run after this binding's own views on every pass, whatever bits were
        // dirty. executeBindingsOn does work only for an include that has pending changes.
        androidx.databinding.ViewDataBinding.executeBindingsOn(photoLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(detailPriceLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(adBlockLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(sharingButtonsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
