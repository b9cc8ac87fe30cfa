/*
 * Declares the views and bindable variables of the favourite-advert item layout, plus static ways
 * to inflate or bind it. A subclass receives each view through the constructor and implements the
 * abstract setters. The getters only return the stored fields. The inflate overloads build
 * R.layout.item_advert_favorite, and bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default one, and the overloads that take a component
 * are deprecated.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.likebutton.LikeButton;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Note;
import ru.albenix.amru.service.AbstractProvider;
import ru.albenix.amru.service.FavoritesProvider;
import ru.albenix.amru.service.advert.AdvertComparator;

/**
 * Views are public final fields, assigned once in the constructor and fixed for the life of the
 * binding.
 */
public abstract class ItemAdvertFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNameView;

  @NonNull
  public final TextView conditionView;

  @NonNull
  public final TextView generationView;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LikeButton lbLike;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout notAvailableAdvertLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TableLayout tlDescription;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDriveType;

  @NonNull
  public final TextView tvEnginePower;

  @NonNull
  public final TextView tvEngineVolAndType;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTransmission;

  @NonNull
  public final TextView tvVipTurbo;

  @NonNull
  public final TextView tvYear;

  @Bindable
  protected Advert mItem;

  @Bindable
  protected FavoritesProvider mFavorites;

  @Bindable
  protected AbstractProvider<Note> mNotes;

  @Bindable
  protected AbstractProvider<Advert> mViewed;

  @Bindable
  protected AdvertComparator mComparator;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The view arguments must arrive in this exact order, matching the subclass's casts from its
   * mapped array; _localFieldCount is how many observable fields the binding tracks.
   */
  protected ItemAdvertFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carNameView, TextView conditionView, TextView generationView, ImageView ivCompare,
      ImageView ivLocation, LikeButton lbLike, LinearLayout llCall, LinearLayout llContainer,
      LinearLayout notAvailableAdvertLayout, ImageView photoView, TextView priceView,
      TableLayout tlDescription, TextView tvAddNote, TextView tvCity, TextView tvDelete,
      TextView tvDriveType, TextView tvEnginePower, TextView tvEngineVolAndType, TextView tvMileage,
      TextView tvNote, TextView tvTransmission, TextView tvVipTurbo, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNameView = carNameView;
    this.conditionView = conditionView;
    this.generationView = generationView;
    this.ivCompare = ivCompare;
    this.ivLocation = ivLocation;
    this.lbLike = lbLike;
    this.llCall = llCall;
    this.llContainer = llContainer;
    this.notAvailableAdvertLayout = notAvailableAdvertLayout;
    this.photoView = photoView;
    this.priceView = priceView;
    this.tlDescription = tlDescription;
    this.tvAddNote = tvAddNote;
    this.tvCity = tvCity;
    this.tvDelete = tvDelete;
    this.tvDriveType = tvDriveType;
    this.tvEnginePower = tvEnginePower;
    this.tvEngineVolAndType = tvEngineVolAndType;
    this.tvMileage = tvMileage;
    this.tvNote = tvNote;
    this.tvTransmission = tvTransmission;
    this.tvVipTurbo = tvVipTurbo;
    this.tvYear = tvYear;
  }

  /**
   * Implemented by a subclass; getItem returns mItem as it was stored.
   */
  public abstract void setItem(@Nullable Advert item);

  @Nullable
  public Advert getItem() {
    return mItem;
  }

  public abstract void setFavorites(@Nullable FavoritesProvider favorites);

  @Nullable
  public FavoritesProvider getFavorites() {
    return mFavorites;
  }

  public abstract void setNotes(@Nullable AbstractProvider<Note> notes);

  @Nullable
  public AbstractProvider<Note> getNotes() {
    return mNotes;
  }

  public abstract void setViewed(@Nullable AbstractProvider<Advert> viewed);

  @Nullable
  public AbstractProvider<Advert> getViewed() {
    return mViewed;
  }

  public abstract void setComparator(@Nullable AdvertComparator comparator);

  @Nullable
  public AdvertComparator getComparator() {
    return mComparator;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component set in DataBindingUtil, which may be null.
   */
  @NonNull
  public static ItemAdvertFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching it only when attachToRoot
    // is true, and returns its binding cast to this type.
    return ViewDataBinding.<ItemAdvertFavoriteBinding>inflateInternal(inflater, R.layout.item_advert_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvertFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is detached and its root layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<ItemAdvertFavoriteBinding>inflateInternal(inflater, R.layout.item_advert_favorite, null, false, component);
  }

  @NonNull
  public static ItemAdvertFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_advert_favorite layout; the library bind result is
    // cast to this type.
    return (ItemAdvertFavoriteBinding)bind(component, view, R.layout.item_advert_favorite);
  }
}
