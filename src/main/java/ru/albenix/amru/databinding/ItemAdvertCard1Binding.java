/*
 * Gives typed access to the views of the item_advert_card_1 layout: a certificate image, a
 * LikeButton and six text views. It also holds seven bindable values: a Certificate, the Advert
 * item, a Context, an AdvertComparator and three click listeners. Each value has an abstract
 * setter for the concrete subclass and a getter that returns the last value stored, which is null
 * until set. Static inflate and bind factories all resolve to R.layout.item_advert_card_1, using
 * DataBindingUtil's default component when none is passed.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.likebutton.LikeButton;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.service.advert.AdvertComparator;

@SuppressWarnings("unchecked")
public abstract class ItemAdvertCard1Binding extends ViewDataBinding {
  /**
   * All eight view fields are final and set only in the constructor, so each keeps pointing at the
   * same view for the whole life of the binding.
   */
  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final LikeButton lbFavorite;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvPrice;

  /**
   * getCertificate returns this unchanged; nothing in this class assigns it, so it stays null
   * until a subclass does.
   */
  @Bindable
  protected Certificate mCertificate;

  @Bindable
  protected Advert mItem;

  @Bindable
  protected Context mContext;

  @Bindable
  protected AdvertComparator mComparator;

  @Bindable
  protected View.OnClickListener mComparisonClick;

  @Bindable
  protected View.OnClickListener mFavoriteClick;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Six of the eight views share the TextView type, so argument order alone decides which field
   * each view lands in; a swap would still compile but would wire the wrong views.
   */
  protected ItemAdvertCard1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCertificate, LikeButton lbFavorite, TextView tvCarInfo, TextView tvCarName,
      TextView tvCity, TextView tvCompare, TextView tvLastUpdate, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCertificate = ivCertificate;
    this.lbFavorite = lbFavorite;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
    this.tvCity = tvCity;
    this.tvCompare = tvCompare;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPrice = tvPrice;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the concrete subclass, as
   * with the other six setters.
   */
  public abstract void setCertificate(@Nullable Certificate certificate);

  @Nullable
  public Certificate getCertificate() {
    return mCertificate;
  }

  public abstract void setItem(@Nullable Advert item);

  @Nullable
  public Advert getItem() {
    return mItem;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setComparator(@Nullable AdvertComparator comparator);

  @Nullable
  public AdvertComparator getComparator() {
    return mComparator;
  }

  public abstract void setComparisonClick(@Nullable View.OnClickListener comparisonClick);

  @Nullable
  public View.OnClickListener getComparisonClick() {
    return mComparisonClick;
  }

  public abstract void setFavoriteClick(@Nullable View.OnClickListener favoriteClick);

  @Nullable
  public View.OnClickListener getFavoriteClick() {
    return mFavoriteClick;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemAdvertCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemAdvertCard1Binding>inflateInternal(inflater, R.layout.item_advert_card_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvertCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, layout parameters declared on the card's root element are dropped.
    return ViewDataBinding.<ItemAdvertCard1Binding>inflateInternal(inflater, R.layout.item_advert_card_1, null, false, component);
  }

  public static ItemAdvertCard1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertCard1Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the view and this layout id, then casts the result to this type.
    return (ItemAdvertCard1Binding)bind(component, view, R.layout.item_advert_card_1);
  }
}
