/*
 * Exposes the views of the review screen as typed final fields: a constraint layout, a plain view,
 * a linear layout, many text views, five rating bars each with a matching text view, and an
 * included image pager binding inside a frame container. The static inflate and bind factories
 * resolve through ViewDataBinding with the fragment_review layout id. The concrete subclass
 * locates the views and passes them to the protected constructor, which stores them and registers
 * the pager binding as a child.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class FragmentReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Held only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout llNumberInfo;

  @NonNull
  public final TextView reviewAdvantages;

  @NonNull
  public final TextView reviewCar;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final TextView reviewCreatedAt;

  @NonNull
  public final TextView reviewDisadvantages;

  @NonNull
  public final TextView reviewDislike;

  @NonNull
  public final TextView reviewExperience;

  @NonNull
  public final TextView reviewLike;

  /**
   * A binding, not a view: its root sits inside reviewPhotosLayoutContainer, and its own views are
   * reached through its fields.
   */
  @NonNull
  public final ViewImagesViewpagerBinding reviewPhotosLayout;

  @NonNull
  public final FrameLayout reviewPhotosLayoutContainer;

  /**
   * Each of the five rating bars has a matching ...Text field; the pair are separate views and
   * nothing in this class links them.
   */
  @NonNull
  public final AppCompatRatingBar reviewRatingAppearance;

  @NonNull
  public final TextView reviewRatingAppearanceText;

  @NonNull
  public final AppCompatRatingBar reviewRatingComfort;

  @NonNull
  public final TextView reviewRatingComfortText;

  @NonNull
  public final AppCompatRatingBar reviewRatingPerformance;

  @NonNull
  public final TextView reviewRatingPerformanceText;

  @NonNull
  public final AppCompatRatingBar reviewRatingReliability;

  @NonNull
  public final TextView reviewRatingReliabilityText;

  @NonNull
  public final AppCompatRatingBar reviewRatingSummary;

  @NonNull
  public final TextView reviewRatingSummaryText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewUser;

  @NonNull
  public final TextView reviewViews;

  @NonNull
  public final TextView textViewAdvantages;

  @NonNull
  public final TextView textViewDisadvantages;

  @NonNull
  public final TextView textViewRating;

  /**
   * Parameters run in alphabetical order of field name, and the subclass must pass views in
   * exactly that order; with this many TextViews, a swap would still compile and wire the wrong
   * view.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, View divider1, LinearLayout llNumberInfo,
      TextView reviewAdvantages, TextView reviewCar, TextView reviewContent,
      TextView reviewCreatedAt, TextView reviewDisadvantages, TextView reviewDislike,
      TextView reviewExperience, TextView reviewLike, ViewImagesViewpagerBinding reviewPhotosLayout,
      FrameLayout reviewPhotosLayoutContainer, AppCompatRatingBar reviewRatingAppearance,
      TextView reviewRatingAppearanceText, AppCompatRatingBar reviewRatingComfort,
      TextView reviewRatingComfortText, AppCompatRatingBar reviewRatingPerformance,
      TextView reviewRatingPerformanceText, AppCompatRatingBar reviewRatingReliability,
      TextView reviewRatingReliabilityText, AppCompatRatingBar reviewRatingSummary,
      TextView reviewRatingSummaryText, TextView reviewTitle, TextView reviewUser,
      TextView reviewViews, TextView textViewAdvantages, TextView textViewDisadvantages,
      TextView textViewRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.llNumberInfo = llNumberInfo;
    this.reviewAdvantages = reviewAdvantages;
    this.reviewCar = reviewCar;
    this.reviewContent = reviewContent;
    this.reviewCreatedAt = reviewCreatedAt;
    this.reviewDisadvantages = reviewDisadvantages;
    this.reviewDislike = reviewDislike;
    this.reviewExperience = reviewExperience;
    this.reviewLike = reviewLike;
    this.reviewPhotosLayout = reviewPhotosLayout;
    // Registers the pager binding as a child so its rebind requests go through this binding; it
    // reads the field, so it must follow the assignment.
    setContainedBinding(this.reviewPhotosLayout);
    this.reviewPhotosLayoutContainer = reviewPhotosLayoutContainer;
    this.reviewRatingAppearance = reviewRatingAppearance;
    this.reviewRatingAppearanceText = reviewRatingAppearanceText;
    this.reviewRatingComfort = reviewRatingComfort;
    this.reviewRatingComfortText = reviewRatingComfortText;
    this.reviewRatingPerformance = reviewRatingPerformance;
    this.reviewRatingPerformanceText = reviewRatingPerformanceText;
    this.reviewRatingReliability = reviewRatingReliability;
    this.reviewRatingReliabilityText = reviewRatingReliabilityText;
    this.reviewRatingSummary = reviewRatingSummary;
    this.reviewRatingSummaryText = reviewRatingSummaryText;
    this.reviewTitle = reviewTitle;
    this.reviewUser = reviewUser;
    this.reviewViews = reviewViews;
    this.textViewAdvantages = textViewAdvantages;
    this.textViewDisadvantages = textViewDisadvantages;
    this.textViewRating = textViewRating;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated fragment_review layout; the binding found for
    // that id is cast to this type.
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
