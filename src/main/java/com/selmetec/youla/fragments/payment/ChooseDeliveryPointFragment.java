/*
 * Lets the user pick a delivery point from a tabbed view pager under a toolbar that can switch
 * into a search mode. A caller supplies the current selection, the list and a choose listener
 * through newInstance before the view exists. d then sets up the toolbar, the search field and the
 * pager, whose adapter receives those three values plus this fragment as its selection listener.
 * While searching, each text change filters the list by a name or location-description prefix and
 * passes the matches to the adapter. Location updates and choose-button taps are handed to the
 * adapter's first page.
 */
package com.selmetec.youla.fragments.payment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.adapters.viewpager.DeliveryPointViewPagerAdapter;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.DeliveryPoint;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.R;
import com.google.android.gms.location.LocationListener;
import com.vdurmont.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeliveryPointFragment extends YFragment
                                           implements ViewPager.OnPageChangeListener,
                                                              Toolbar.OnMenuItemClickListener,
                                                              TextWatcher,
                                                              DeliveryPointViewPagerAdapter.OnSelectDeliveryPointListener,
                                                              LocationListener{
  /**
   * Static, so the last page shown is shared by every instance and is where the next pager opens;
   * b writes it.
   */
  public static int currentPage = 0;
  @BindView(R.id.toolbar)
  TintToolbar toolbar;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.search_wrapper)
  View searchWrapper;
  @BindView(R.id.edittext_search)
  EditText searchEditText;
  @BindView(R.id.search_overlay)
  View searchOverlayView;

  @BindView(R.id.choose_button_wrapper)
  View chooseButtonWrapper;
  @BindView(R.id.tab_layout_shadow)
  View tabLayoutShadowView;

  private Context context;
  private Unbinder unbinder;
  /**
   * True from showSearch until hideSearch, and the back arrow checks it to decide between leaving
   * search and leaving the screen.
   */
  private boolean searchMode;
  private List<DeliveryPoint> deliveryPoints;
  private DeliveryPoint selectedDeliveryPoint;
  private DeliveryPointViewPagerAdapter pagerAdapter;
  private OnChooseDeliveryPointListener chooseListener;

  /**
   * In search mode the back arrow only leaves search; otherwise it goes back through the activity,
   * and does nothing when the context is not a YActivity.
   */
  private View.OnClickListener navigationClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if(searchMode) {
        hideSearch();
      } else if(context instanceof YActivity) {
        ((YActivity)context).onBackPressed();
      }
    }
  };

  @Override
  public void onLocationChanged(Location location) {
    // Only page 0 receives location updates, and only when it implements LocationListener; the
    // instanceof test also rejects a null page.
    BaseDeliveryPointFragment fragment = pagerAdapter.getFragment(0);
    if(null != fragment && fragment instanceof LocationListener) {
      ((LocationListener) fragment).onLocationChanged(location);
    }
  }

  public interface OnChooseDeliveryPointListener {
    void onDeliveryPointChosen(DeliveryPoint deliveryPoint);
  }
  public void setDeliveryPoints(List<DeliveryPoint> deliveryPoints) {
    this.deliveryPoints = deliveryPoints;
  }
  public void setSelectedDeliveryPoint(DeliveryPoint selectedDeliveryPoint) {
    this.selectedDeliveryPoint = selectedDeliveryPoint;
  }
  public void setChooseListener(OnChooseDeliveryPointListener listener) {
    this.chooseListener = listener;
  }
  /**
   * The values live only in fields, not in the arguments, so they must be set here before the view
   * is created.
   */
  public static ChooseDeliveryPointFragment newInstance(DeliveryPoint selectedDeliveryPoint,
                                                        List<DeliveryPoint> deliveryPoints,
                                                        OnChooseDeliveryPointListener listener) {
    ChooseDeliveryPointFragment fragment = new ChooseDeliveryPointFragment();
    fragment.setSelectedDeliveryPoint(selectedDeliveryPoint);
    fragment.setDeliveryPoints(deliveryPoints);
    fragment.setChooseListener(listener);
    return fragment;
  }
  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(
            2130968699,
            container, false);
    context = k();
    // Fills the @BindView fields; g releases the returned Unbinder.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    // Uses the views bound in onCreateView, so this has to run after it.
    toolbar.setNavigationOnClickListener(navigationClickListener);
    toolbar.setOnMenuItemClickListener(this);
    setupSearchField();
    setupViewPager();
  }

  public boolean isSearchMode() {
    return searchMode;
  }

  private void setupViewPager() {
    // Passing this fragment as the selection listener is how page selections reach
    // onDeliveryPointSelected and onDeliveryPointDeselected.
    pagerAdapter = new DeliveryPointViewPagerAdapter(
            context,
            o(),
            selectedDeliveryPoint,
            deliveryPoints, chooseListener,
            this);

    viewPager.a(this);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    // Opens on the static currentPage, which is 0 until some instance records a page change.
    viewPager.setCurrentItem(currentPage);
  }

  private void setupSearchField() {
    // The normal toolbar menu; showSearch swaps it for the search menu and hideSearch inflates
    // this one again.
    toolbar.inflateMenu(2131820561);
    toolbar.tint();
    searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key or the keyboard's search action
        if(null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEARCH) {
          ((YActivity) context).hideKeyboard();
        }
        // Returning false leaves the default handling of the editor action in place after the
        // keyboard is hidden.
        return false;
      }
    });
  }

  private void showSearch() {
    searchMode = true;
    // The text watcher is attached only while searching, so text changes outside search mode
    // trigger no filtering.
    searchEditText.addTextChangedListener(this);
    searchEditText.requestFocus();
    showKeyboard(searchEditText);
    searchWrapper.setVisibility(View.VISIBLE);
    toolbar.getMenu().clear();
    toolbar.inflateMenu(2131820554);
    toolbar.setColorRes(2131623943, 2131624033);
    showSearchOverlay();
  }

  public void hideSearch() {
    searchMode = false;
    searchWrapper.setVisibility(View.GONE);
    toolbar.getMenu().clear();
    toolbar.inflateMenu(2131820561);
    toolbar.setColorRes(2131623943, 2131623943);
    hideSearchOverlay();
    pagerAdapter.resetSearchResults();
    // The watcher is removed before the text is cleared, so setText("") does not reach
    // afterTextChanged and show the overlay again just after it was hidden.
    searchEditText.removeTextChangedListener(this);
    searchEditText.setText("");
    hideKeyboard();
  }

  private void showSearchOverlay() {
    searchOverlayView.setVisibility(View.VISIBLE);
  }

  private void hideSearchOverlay() {
    searchOverlayView.setVisibility(View.GONE);
  }

  /**
   * Case-insensitive prefix match on the name or the location description. For the query "ab", the
   * names "Abc" and "about" match but "Cab" does not. An empty query returns an empty list rather
   * than the full one.
   */
  private List<DeliveryPoint> filterDeliveryPoints(String searchString) {
    List<DeliveryPoint> filteredDeliveryPoints = new ArrayList<>();
    if(!TextUtils.isEmpty(searchString)) {
      for(DeliveryPoint deliveryPoint : deliveryPoints) {
        if(deliveryPoint.getName().toLowerCase().startsWith(searchString.toLowerCase())
                ||
           deliveryPoint.getLocation().getDescription().toLowerCase().startsWith(searchString.toLowerCase())) {
          filteredDeliveryPoints.add(deliveryPoint);
        }
      }
    }
    return filteredDeliveryPoints;
  }

  /**
   * With an empty query the adapter gets no results and the overlay covers the pages; with any
   * text the overlay is hidden so the matches show.
   */
  private void updateSearchResults(String searchString) {
    List<DeliveryPoint> filteredDeliveryPoints = filterDeliveryPoints(searchString);
    pagerAdapter.setSearchResults(filteredDeliveryPoints);
    if(!TextUtils.isEmpty(searchString)) {
      hideSearchOverlay();
    } else {
      showSearchOverlay();
    }
  }

  /**
   * The choose button and the tab shadow are toggled in opposite directions, so only one of them
   * is visible at a time.
   */
  private void showChooseButton() {
    chooseButtonWrapper.setVisibility(View.VISIBLE);
    tabLayoutShadowView.setVisibility(View.GONE);
  }

  private void hideChooseButton() {
    chooseButtonWrapper.setVisibility(View.GONE);
    tabLayoutShadowView.setVisibility(View.VISIBLE);
  }

  @Override
  public void g() {
    super.g();
    // unbinder stays null if onCreateView never ran.
    if(null != unbinder) {
      unbinder.unbind();
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void b(int position) {
    // Recording the position here is what lets a later pager reopen on the same tab.
    currentPage = position;
  }

  @Override
  public void a(int state) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // A null Editable becomes an empty query; otherwise the text is trimmed and run through
    // EmojiParser.a. The clear item tests the untrimmed text, so a query of only spaces shows the
    // clear item while filtering as empty.
    String searchString = null == s ? "" : EmojiParser.a(s.toString().trim());
    toolbar.getMenu().findItem(R.id.action_clear_search).setVisible(!TextUtils.isEmpty(s));
    updateSearchResults(searchString);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Clearing sets the text to "", and the attached watcher then empties the results and shows
    // the overlay again.
    switch (item.getItemId()) {
      case R.id.action_search:{
        showSearch();
      }
      break;
      case R.id.action_clear_search:
        searchEditText.setText("");
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public void onDeliveryPointSelected() {
    // The choose button appears only when there is a listener to receive the choice.
    if(null != chooseListener) {
      showChooseButton();
    }
  }

  @Override
  public void onDeliveryPointDeselected() {
    hideChooseButton();
  }

  @OnClick(R.id.choose_button)
  public void chooseDeliveryPoint() {
    // Choosing is delegated to page 0 when it is a MapDeliveryPointFragment; otherwise the tap
    // does nothing.
    BaseDeliveryPointFragment fragment = pagerAdapter.getFragment(0);
    if (fragment instanceof MapDeliveryPointFragment) {
      ((MapDeliveryPointFragment) fragment).chooseDeliveryPoint();
    }
  }

  @Override
  public void onStateChanged(int state) {
    super.onStateChanged(state);
    // unbind sets these fields to null, so after it these callbacks leave the tabs untouched.
    if(null != tabLayout && null != tabLayoutShadowView) {
      // Any state change hides the tabs and their shadow, and onStateReset shows both again.
      tabLayout.setVisibility(View.GONE);
      tabLayoutShadowView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStateReset() {
    super.onStateReset();
    if(null != tabLayout && null != tabLayoutShadowView) {
      tabLayout.setVisibility(View.VISIBLE);
      tabLayoutShadowView.setVisibility(View.VISIBLE);
    }
  }
}
