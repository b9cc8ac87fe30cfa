/*
 * Ties the advert detail screen's layout to code through the Android Data Binding library: the
 * static inflate and bind methods build or attach an instance for the fragment_advert_detail
 * layout, and the constructor stores a final reference to each view and each nested binding. Four
 * bindable variables (two click listeners, a progress flag and a 3D widget response) live in
 * protected fields. Their setters are abstract, so a concrete subclass writes the fields, while
 * the getters here only read them back. Callers first obtain an instance through inflate or bind,
 * then set the variables, and the library's binding pass applies them to the views.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.am.design.AppProgressView;
import ru.am.design.hacky.CollapsingToolbarLayoutWithFixingAnnoingAnimation;
import ru.am.likebutton.LikeButton;
import ru.albenix.amru.R;
import ru.albenix.amru.net.Widget3dResponse;
import ru.albenix.amru.ui.widgets.AdvertDetailScrollView;
import ru.albenix.amru.ui.widgets.AdvertOptionsView;
import ru.albenix.amru.ui.widgets.AsyncViewStub;
import ru.albenix.amru.ui.widgets.AutoSizeShimmerView;
import ru.albenix.amru.ui.widgets.BasicCharacteristicsLayout;
import ru.albenix.amru.ui.widgets.ComparisonCountView;
import ru.albenix.amru.ui.widgets.ComplaintButtonView;
import ru.albenix.amru.ui.widgets.ExpandCollapseLayout;
import ru.albenix.amru.ui.widgets.hint.HintView;

/**
 * Abstract because the variable setters and the binding pass are supplied by a subclass; code that
 * uses this screen works only against this type and its public view fields.
 */
public abstract class FragmentAdvertDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablAppBar;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutNativeAdBinding adBlockLayout;

  @NonNull
  public final AdvertOptionsView aovFeatures;

  @NonNull
  public final AdvertOptionsView aovSpecs;

  @NonNull
  public final AutoSizeShimmerView azsvContent;

  @NonNull
  public final TextView bCallAction;

  @NonNull
  public final ComplaintButtonView bComplaint;

  @NonNull
  public final TextView bWriteAction;

  @NonNull
  public final BasicCharacteristicsLayout bclCharacteristics;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout btnDocsDetails;

  @NonNull
  public final LinearLayout btnSendAgreement;

  @NonNull
  public final TextView carNameView;

  @NonNull
  public final ComparisonCountView ccvComparisonCount;

  @NonNull
  public final FrameLayout containerForPhoto;

  @NonNull
  public final CollapsingToolbarLayoutWithFixingAnnoingAnimation ctlCollapsingToolbar;

  @NonNull
  public final TextView customCarView;

  @NonNull
  public final LinearLayout descriptionLayout;

  /**
   * A nested binding like adBlockLayout; the constructor links it to this binding in the same way.
   */
  @NonNull
  public final ViewAdvertDetailPriceBinding detailPriceLayout;

  @NonNull
  public final View dummyViewForRetrievingFirstFocus;

  @NonNull
  public final ExpandCollapseLayout eclAdvices;

  @NonNull
  public final FrameLayout flCertificateViewContainer;

  @NonNull
  public final FrameLayout flFavorite;

  @NonNull
  public final FrameLayout flShimmerContent;

  @NonNull
  public final CoordinatorLayout generalLayout;

  @NonNull
  public final HintView hvRequestResult;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivWidget3dIcon;

  @NonNull
  public final LikeButton lbFavorite;

  @NonNull
  public final LinearLayout llAdditionalProgress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCertifiedContainer;

  @NonNull
  public final LinearLayout llPhotosCount;

  @NonNull
  public final LinearLayout llSingle3dButton;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * The third nested binding; like the other two it is passed to setContainedBinding during
   * construction.
   */
  @NonNull
  public final ViewImagesViewpagerBinding photoLayout;

  @NonNull
  public final AppProgressView progress;

  @NonNull
  public final AdvertDetailScrollView rsvScroll;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv360;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvMoreLess;

  @NonNull
  public final TextView tvPhotosCount;

  @NonNull
  public final TextView tvSizes;

  @NonNull
  public final TextView tvWidget3dTitle;

  @NonNull
  public final View vAdBlockBottomDivider;

  @NonNull
  public final View vAdBlockTopDivider;

  @NonNull
  public final View vAdditionalProgressDivider;

  /**
   * This and the other vs fields are typed as AsyncViewStub, so each reference points at the stub
   * object itself, not at any content it may later produce.
   */
  @NonNull
  public final AsyncViewStub vsCarCost;

  @NonNull
  public final AsyncViewStub vsCarPriceWidget;

  @NonNull
  public final AsyncViewStub vsCredit;

  @NonNull
  public final AsyncViewStub vsExpertsOpinion;

  @NonNull
  public final AsyncViewStub vsLiquidity;

  @NonNull
  public final AsyncViewStub vsPriceDrop;

  @NonNull
  public final AsyncViewStub vsPriceStat;

  @NonNull
  public final AsyncViewStub vsReviews;

  @NonNull
  public final AsyncViewStub vsSellerDealer;

  @NonNull
  public final AsyncViewStub vsSellerIndividual;

  @NonNull
  public final AsyncViewStub vsSimilar;

  @NonNull
  public final AsyncViewStub vsVinBlockWidget;

  /**
   * Backing field for the clickListener variable; it is protected so the subclass setter can store
   * into it, and it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Backing field for the on3dClickListener variable, kept apart from clickListener so the 3D
   * controls can be wired to their own listener.
   */
  @Bindable
  protected View.OnClickListener mOn3dClickListener;

  /**
   * Boxed Boolean rather than boolean, so it has three states: null before the first set or after
   * setting null, then true or false, and getAddProgressVisible returns null in the first case.
   */
  @Bindable
  protected Boolean mAddProgressVisible;

  /**
   * Holds the last Widget3dResponse passed to setWidget3d, or null if none was given or null was
   * passed.
   */
  @Bindable
  protected Widget3dResponse mWidget3d;

  /**
   * The parameter list has the same order as the field declarations, and each argument is stored
   * exactly once; _localFieldCount is passed straight to the superclass, which uses it to size its
   * tracking of observed local fields.
   */
  protected FragmentAdvertDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablAppBar, LayoutNativeAdBinding adBlockLayout, AdvertOptionsView aovFeatures,
      AdvertOptionsView aovSpecs, AutoSizeShimmerView azsvContent, TextView bCallAction,
      ComplaintButtonView bComplaint, TextView bWriteAction,
      BasicCharacteristicsLayout bclCharacteristics, Button btnAction, LinearLayout btnDocsDetails,
      LinearLayout btnSendAgreement, TextView carNameView,
      ComparisonCountView ccvComparisonCount, FrameLayout containerForPhoto,
      CollapsingToolbarLayoutWithFixingAnnoingAnimation ctlCollapsingToolbar,
      TextView customCarView, LinearLayout descriptionLayout,
      ViewAdvertDetailPriceBinding detailPriceLayout, View dummyViewForRetrievingFirstFocus,
      ExpandCollapseLayout eclAdvices, FrameLayout flCertificateViewContainer,
      FrameLayout flFavorite, FrameLayout flShimmerContent, CoordinatorLayout generalLayout,
      HintView hvRequestResult, ImageView ivCamera, ImageView ivWidget3dIcon, LikeButton lbFavorite,
      LinearLayout llAdditionalProgress, LinearLayout llAddress,
      LinearLayout llCertifiedContainer, LinearLayout llPhotosCount,
      LinearLayout llSingle3dButton, LinearLayout noteLayout, ViewImagesViewpagerBinding photoLayout,
      AppProgressView progress, AdvertDetailScrollView rsvScroll, LinearLayout statusLayout,
      Toolbar toolbar, TextView tv360, TextView tvAddress, TextView tvDescription, TextView tvDescriptionValue,
      TextView tvInterior, TextView tvMoreLess, TextView tvPhotosCount, TextView tvSizes,
      TextView tvWidget3dTitle, View vAdBlockBottomDivider, View vAdBlockTopDivider,
      View vAdditionalProgressDivider, AsyncViewStub vsCarCost, AsyncViewStub vsCarPriceWidget,
      AsyncViewStub vsCredit, AsyncViewStub vsExpertsOpinion, AsyncViewStub vsLiquidity,
      AsyncViewStub vsPriceDrop, AsyncViewStub vsPriceStat, AsyncViewStub vsReviews,
      AsyncViewStub vsSellerDealer, AsyncViewStub vsSellerIndividual, AsyncViewStub vsSimilar,
      AsyncViewStub vsVinBlockWidget) {
    // The superclass constructor must run first (a Java rule) and records the root view and
    // binding component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ablAppBar = ablAppBar;
    this.adBlockLayout = adBlockLayout;
    // Links the included binding to this one so that this binding's pass also runs the child's
    // pending bindings; it comes right after the field assignment so the linked object is the one
    // stored.
    setContainedBinding(this.adBlockLayout);
    this.aovFeatures = aovFeatures;
    this.aovSpecs = aovSpecs;
    this.azsvContent = azsvContent;
    this.bCallAction = bCallAction;
    this.bComplaint = bComplaint;
    this.bWriteAction = bWriteAction;
    this.bclCharacteristics = bclCharacteristics;
    this.btnAction = btnAction;
    this.btnDocsDetails = btnDocsDetails;
    this.btnSendAgreement = btnSendAgreement;
    this.carNameView = carNameView;
    this.ccvComparisonCount = ccvComparisonCount;
    this.containerForPhoto = containerForPhoto;
    this.ctlCollapsingToolbar = ctlCollapsingToolbar;
    this.customCarView = customCarView;
    this.descriptionLayout = descriptionLayout;
    this.detailPriceLayout = detailPriceLayout;
    setContainedBinding(this.detailPriceLayout);
    this.dummyViewForRetrievingFirstFocus = dummyViewForRetrievingFirstFocus;
    this.eclAdvices = eclAdvices;
    this.flCertificateViewContainer = flCertificateViewContainer;
    this.flFavorite = flFavorite;
    this.flShimmerContent = flShimmerContent;
    this.generalLayout = generalLayout;
    this.hvRequestResult = hvRequestResult;
    this.ivCamera = ivCamera;
    this.ivWidget3dIcon = ivWidget3dIcon;
    this.lbFavorite = lbFavorite;
    this.llAdditionalProgress = llAdditionalProgress;
    this.llAddress = llAddress;
    this.llCertifiedContainer = llCertifiedContainer;
    this.llPhotosCount = llPhotosCount;
    this.llSingle3dButton = llSingle3dButton;
    this.noteLayout = noteLayout;
    this.photoLayout = photoLayout;
    setContainedBinding(this.photoLayout);
    this.progress = progress;
    this.rsvScroll = rsvScroll;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.tv360 = tv360;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvInterior = tvInterior;
    this.tvMoreLess = tvMoreLess;
    this.tvPhotosCount = tvPhotosCount;
    this.tvSizes = tvSizes;
    this.tvWidget3dTitle = tvWidget3dTitle;
    this.vAdBlockBottomDivider = vAdBlockBottomDivider;
    this.vAdBlockTopDivider = vAdBlockTopDivider;
    this.vAdditionalProgressDivider = vAdditionalProgressDivider;
    this.vsCarCost = vsCarCost;
    this.vsCarPriceWidget = vsCarPriceWidget;
    this.vsCredit = vsCredit;
    this.vsExpertsOpinion = vsExpertsOpinion;
    this.vsLiquidity = vsLiquidity;
    this.vsPriceDrop = vsPriceDrop;
    this.vsPriceStat = vsPriceStat;
    this.vsReviews = vsReviews;
    this.vsSellerDealer = vsSellerDealer;
    this.vsSellerIndividual = vsSellerIndividual;
    this.vsSimilar = vsSimilar;
    this.vsVinBlockWidget = vsVinBlockWidget;
  }

  /**
   * Implemented by the subclass, which stores the listener in mClickListener; passing null is
   * allowed by the annotation.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns only what was last stored in the field, not a value read back from any view.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Like setClickListener, but for the separate mOn3dClickListener field.
   */
  public abstract void setOn3dClickListener(@Nullable View.OnClickListener on3dClickListener);

  @Nullable
  public View.OnClickListener getOn3dClickListener() {
    return mOn3dClickListener;
  }

  /**
   * Takes a nullable Boolean, so callers can clear the flag with null as well as turn it on or
   * off.
   */
  public abstract void setAddProgressVisible(@Nullable Boolean addProgressVisible);

  @Nullable
  public Boolean getAddProgressVisible() {
    return mAddProgressVisible;
  }

  /**
   * Accepts null, which the getter below then returns unchanged.
   */
  public abstract void setWidget3d(@Nullable Widget3dResponse widget3d);

  @Nullable
  public Widget3dResponse getWidget3d() {
    return mWidget3d;
  }

  /**
   * Uses the library's default binding component; attachToRoot follows LayoutInflater rules, so
   * with a non-null root and true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentAdvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, which takes the component as Object; that overload is
    // the one place the layout id is given for this root-aware path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentAdvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_advert_detail and builds the binding in one step; the explicit type
    // argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentAdvertDetailBinding>inflateInternal(inflater, R.layout.fragment_advert_detail, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent, suited to code that attaches the root view itself, for
   * example by returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentAdvertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the one-argument-component overload below, not the root-aware one, so root is
    // always null and attachToRoot always false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentAdvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and false means the layout's root parameters are not resolved against any
    // parent at inflation time.
    return ViewDataBinding.<FragmentAdvertDetailBinding>inflateInternal(inflater, R.layout.fragment_advert_detail, null, false, component);
  }

  /**
   * For a view tree that already exists; the default component is filled in so callers need only
   * the view.
   */
  public static FragmentAdvertDetailBinding bind(@NonNull View view) {
    // Hands off to the deprecated overload, the same pattern the inflate methods use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentAdvertDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind call is told which layout the view must come from, and its result is
    // cast to this type so callers receive the concrete binding.
    return (FragmentAdvertDetailBinding)bind(component, view, R.layout.fragment_advert_detail);
  }
}
