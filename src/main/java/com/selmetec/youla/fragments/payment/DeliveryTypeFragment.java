/*
 * Offers the delivery types for the user to pick. The self-pickup entry (mode 1) gets its own row,
 * and every other mode goes into a recycler list with a description ending in a tappable support
 * link. A tap in either place passes the Delivery to the ChooseDeliveryTypeListener. The types
 * come from setDeliveryTypes or, if that field is still null in d, from the arguments. The
 * listener comes from setListener or from a host context that implements it.
 */
package com.selmetec.youla.fragments.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.recyclerview.DeliveryTypeAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.Delivery;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTypeFragment extends YFragment implements DeliveryTypeAdapter.OnDeliveryTypeClickListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recycler_view_separator)
  View recyclerViewSeparator;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.layout_self_pickup)
  View selfPickupDeliveryWrapper;
  @BindView(R.id.text_view_description)
  TextView deliveryDescriptionTextView;

  private Context context;
  private Unbinder unbinder;
  private SupportHelper supportHelper;
  private List<Delivery> deliveryTypes;
  private List<Delivery> filteredDeliveryTypes;
  private Delivery selfPickupDelivery;
  private DeliveryTypeAdapter adapter;
  /**
   * Not null-checked before use, so a click needs either setListener or a host that implements the
   * interface.
   */
  private ChooseDeliveryTypeListener listener;
  public interface ChooseDeliveryTypeListener {
    void onDeliveryTypeChosen(Delivery deliveryType);
  }

  public void setListener(ChooseDeliveryTypeListener listener) {
    this.listener = listener;
  }

  /**
   * This must be set before the view is set up, here or through the arguments newInstance writes.
   */
  public void setDeliveryTypes(List<Delivery> deliveryTypes) {
    this.deliveryTypes = deliveryTypes;
  }

  public static DeliveryTypeFragment newInstance(List<Delivery> deliveryTypes,
                                                 ChooseDeliveryTypeListener listener) {
    DeliveryTypeFragment fragment = new DeliveryTypeFragment();
    fragment.setDeliveryTypes(deliveryTypes);
    fragment.setListener(listener);
    // Kept in the arguments too, so a fragment the system recreates still has its types.
    Bundle args = new Bundle();
    args.putParcelableArrayList("delivery_types_key", new ArrayList<>(deliveryTypes));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A recreated fragment gets its listener back from the host that implements it.
    if (context instanceof ChooseDeliveryTypeListener) {
      listener = (ChooseDeliveryTypeListener) context;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(
            2130968700,
            container, false);
    context = k();
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    // The arguments are read only when nothing was set directly, so a list passed to
    // setDeliveryTypes takes precedence.
    if (deliveryTypes == null) {
      deliveryTypes = getArguments().getParcelableArrayList("delivery_types_key");
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(context instanceof YActivity) {
          ((YActivity) context).onBackPressed();
        }
      }
    });
    // Both setup steps iterate deliveryTypes, so it must be non-null by this point.
    setupSelfPickup();
    setupDeliveryList();
  }

  private void setupDeliveryList() {
    filteredDeliveryTypes = filterOutSelfPickup();
    // When only self-pickup types exist, the list, the separator and the description keep whatever
    // visibility the layout gives them.
    if(filteredDeliveryTypes.size() > 0) {
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      adapter = new DeliveryTypeAdapter(context);
      adapter.setDeliveryTypes(filteredDeliveryTypes);
      adapter.setOnDeliveryTypeClickListener(this);
      recyclerView.setAdapter(adapter);
      recyclerView.setVisibility(View.VISIBLE);
      recyclerViewSeparator.setVisibility(View.VISIBLE);
      // The span covers the whole hint text, so a tap anywhere on it opens support.
      SpannableString clickableHint = new SpannableString(c(2131296849));
      ClickableSpan clickSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          YActivity activity = getYActivity();
          if(null != activity) {
            // SupportHelper is created on the first tap and reused after that; a tap does nothing
            // when getYActivity returns null.
            if(null == supportHelper) {
              supportHelper = new SupportHelper(activity);
            }
            supportHelper.openSupport();
          }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          // Turns off the underline that ClickableSpan draws by default, so the link appears
          // without an underline.
          ds.setUnderlineText(false);
        }
      };
      clickableHint.setSpan(clickSpan, 0, clickableHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The description is built as the text, a space, the clickable hint and a period;
      // LinkMovementMethod is what lets the span receive taps.
      deliveryDescriptionTextView.setText(2131296570);
      deliveryDescriptionTextView.append(" ");
      deliveryDescriptionTextView.append(clickableHint);
      deliveryDescriptionTextView.append(".");
      deliveryDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
      deliveryDescriptionTextView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Keeps every entry whose mode is not 1, in order. For modes [1, 2, 3] the list gets the entries
   * with modes 2 and 3.
   */
  private List<Delivery> filterOutSelfPickup() {
    List<Delivery> deliveries = new ArrayList<>();
    for(Delivery delivery : deliveryTypes) {
      if(delivery.getMode() != 1) {
        deliveries.add(delivery);
      }
    }
    return deliveries;
  }

  private void setupSelfPickup() {
    selfPickupDelivery = findSelfPickupDelivery();
    // The row is made visible only when a self-pickup entry exists, which keeps the click below
    // from sending null.
    if(null != selfPickupDelivery) {
      selfPickupDeliveryWrapper.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Returns the first mode 1 entry only. A second mode 1 entry is shown neither in the row nor in
   * the list.
   */
  private Delivery findSelfPickupDelivery() {
    for(Delivery delivery : deliveryTypes) {
      if(delivery.getMode() == 1) {
        return delivery;
      }
    }
    return null;
  }

  @Override
  public void onDeliveryTypeClick(Delivery delivery) {
    listener.onDeliveryTypeChosen(delivery);
  }

  @OnClick(R.id.layout_self_pickup)
  public void onSelfPickupDeliveryClick() {
    listener.onDeliveryTypeChosen(selfPickupDelivery);
  }

  @Override
  public void g() {
    super.g();
    // unbinder stays null if onCreateView never ran.
    if(null != unbinder) {
      unbinder.unbind();
    }
  }
}
