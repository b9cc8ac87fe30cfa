/*
 * Runs the seller delivery setup steps in one container. The action passed in the intent picks
 * either a city step or the contact step, the city fragments report their choice back through the
 * listener callbacks, and the contact step sends the collected delivery data to the server. A
 * successful save opens ProductDeliveryFieldsActivity with request code 900. This activity
 * finishes when any result comes back and passes on only result codes 11 and 12. userDeliveryData
 * comes from the action and is edited in place by every later step.
 */
package com.selmetec.youla.activities.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.SellerDeliveryCityAction;
import com.selmetec.youla.actions.SellerDeliveryInfoAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.fragments.add_product.AcceptCityFragment;
import com.selmetec.youla.fragments.add_product.ChooseCityFragment;
import com.selmetec.youla.fragments.add_product.SellerInfoFragment;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.models.geo.GeoObject;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.UpdateUserRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SellerInfoFragmentActivity extends YActivity implements ChooseCityFragment.OnChooseCityListener,
		AcceptCityFragment.OnAcceptCityListener, SellerInfoFragment.OnAcceptBuyerInfoListener {

	@BindView(R.id.root_view) View rootView;

	private GeoObject nearestCity;
	private Delivery productDelivery;
	private UserDeliveryData userDeliveryData;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		ButterKnife.bind(this);

		// The delivery extra is used only when it is forwarded to ProductDeliveryFieldsActivity
		// after a successful save.
		productDelivery = getIntent().getParcelableExtra("key_delivery");

		YAction action = getIntent().getParcelableExtra("yaction");
		if (action != null) {
			handleAction(action);
		} else {
			// With no action there is nothing to show, so the screen closes at once.
			finish();
		}
	}

	private void handleAction(YAction action) {
		// The action id decides the cast. An id other than 28 or 27 mounts nothing and leaves the
		// activity open with no fragment.
		switch (action.getId()) {
			case 28: {
				SellerDeliveryCityAction cityAction = (SellerDeliveryCityAction) action;
				userDeliveryData = cityAction.getUserDeliveryData();
				showCityFragment(cityAction.getCities());
				break;
			}
			case 27: {
				userDeliveryData = ((SellerDeliveryInfoAction) action).getUserDeliveryData();
				showSellerInfoFragment();
				break;
			}
			default:
				break;
		}
	}

	private void showCityFragment(List<GeoObject> geoObjects) {
		// The first city flagged as nearest is kept in nearestCity, which onChooseAnotherCity
		// later compares against. If no city is flagged, the user picks from the full list.
		for (GeoObject g : geoObjects) {
			if (g.isNearest()) {
				nearestCity = g;
				break;
			}
		}
		if (nearestCity != null) {
			showAcceptCityFragment(nearestCity, geoObjects);
		} else {
			showChooseCityFragment(geoObjects);
		}
	}

	private void showAcceptCityFragment(GeoObject nearestCity, List<GeoObject> cityList) {
		String tag = "accept_city_fragment_tag";
		mountFragment(AcceptCityFragment.getInstance(nearestCity, cityList, this), tag, false);
	}

	private void showChooseCityFragment(List<GeoObject> cityList) {
		String tag = "choose_city_fragment_tag";
		mountFragment(ChooseCityFragment.getInstance(cityList, this), tag, false);
	}

	private void showSellerInfoFragment() {
		String tag = "seller_info_fragment_tag";
		mountFragment(SellerInfoFragment.getInstance(this), tag, false);
	}

	private void mountFragment(YFragment fragment, String tag, boolean addToBackStack) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		// A fragment already present under the same tag, such as one the fragment manager restored
		// after recreation, is kept and not added again.
		if (supportFragmentManager.findFragmentByTag(tag) != null) {
			return;
		}
		FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
		fragmentTransaction.add(clearnet.android.R.id.container, fragment, tag);
		// Every caller passes false, so no step is ever put on the back stack.
		if (addToBackStack) {
			fragmentTransaction.addToBackStack(tag);
		}
		fragmentTransaction.commit();
	}

	@Override public void onChooseOther(List<GeoObject> geoObjects) {
		showChooseCityFragment(geoObjects);
	}

	@Override public void onChooseCity(GeoObject city) {
		// This callback always logs CHOOSE_SAME, unlike onChooseAnotherCity, which compares ids.
		AnalyticsManager.SellerFlow.deliveryCity(AnalyticsManager.DELIVERY_CITY.CHOOSE_SAME);
		userDeliveryData.setCityId(city.getId());
		userDeliveryData.setCityName(city.getName());
		showSellerInfoFragment();

	}

	@Override public void onChooseAnotherCity(GeoObject city) {
		// A choice whose id matches nearestCity counts as the same city; a null city or no nearest
		// city counts as another city.
		AnalyticsManager.DELIVERY_CITY analytics = (city != null && this.nearestCity != null && city.getId().equals(nearestCity.getId()))
				? AnalyticsManager.DELIVERY_CITY.CHOOSE_SAME
				: AnalyticsManager.DELIVERY_CITY.CHOOSE_ANOTHER;
		AnalyticsManager.SellerFlow.deliveryCity(analytics);
		userDeliveryData.setCityId(city.getId());
		userDeliveryData.setCityName(city.getName());
		showSellerInfoFragment();
	}

	@Override public void onHasNotCity() {
		AnalyticsManager.SellerFlow.deliveryCity(AnalyticsManager.DELIVERY_CITY.NONE);
		// Without a city the flow ends here, with no result set.
		finish();
	}

	@Override public void onAcceptBuyerInfo(UserDeliveryData userDeliveryData) {
		updateUserDeliveryRequest(userDeliveryData);
		AnalyticsManager.SellerFlow.deliveryContacts();
	}

	private void updateUserDeliveryRequest(UserDeliveryData userDeliveryData) {
		// Copies only the name and phone fields, so the city fields set earlier stay in
		// userDeliveryData.
		setUserDeliveryData(userDeliveryData);
		hideSnackBar();
		showFullScreenLoading();
		JSONObject userDeliveryPostJson = getUserDeliveryPostJson();
		UpdateUserRequest request = new UpdateUserRequest(getMyUserId(), userDeliveryPostJson,
				updateUserSuccessListener,
				updateUserErrorListener);
		executeRequest(request);
	}

	private void setUserDeliveryData(UserDeliveryData userDeliveryData) {
		this.userDeliveryData.setFirstName(userDeliveryData.getFirstName());
		this.userDeliveryData.setLastName(userDeliveryData.getLastName());
		this.userDeliveryData.setMiddleName(userDeliveryData.getMiddleName());
		this.userDeliveryData.setPhone(userDeliveryData.getPhone());
	}

	@NonNull private JSONObject getUserDeliveryPostJson() {
		// Serializes only fields marked @Expose and nests them under a delivery key. With no data,
		// or on a JSONException, the request body is an empty object.
		JSONObject postJson = new JSONObject();
		try {
			Gson gson = new GsonBuilder()
					.excludeFieldsWithoutExposeAnnotation()
					.create();
			if (userDeliveryData != null)
				postJson.put("delivery", new JSONObject(gson.toJson(userDeliveryData)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return postJson;
	}

	private YResponseListener<LocalUser> updateUserSuccessListener = new YResponseListener<LocalUser>() {
		@Override public void onYResponse(LocalUser result) {
			hideFullScreenLoading();
			// 900 is the request code that onActivityResult checks for.
			startActivityForResult(new Intent(SellerInfoFragmentActivity.this, ProductDeliveryFieldsActivity.class)
					.putExtra("y_extra_key_key_delivery", productDelivery), 900);
		}
	};

	private YErrorListener updateUserErrorListener = new YErrorListener() {
		@Override public void onYError(YError error) {
			hideFullScreenLoading();
			// Retry resends the current userDeliveryData; setUserDeliveryData then copies that
			// object onto itself, which changes nothing.
			showSnackBar(error.getErrorDescription(SellerInfoFragmentActivity.this), rootView, v ->
					updateUserDeliveryRequest(userDeliveryData));
		}
	};

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning result finishes this activity, but only request 900 with result 11 or 12
		// passes its code and data on.
		if (requestCode == 900 &&
				(resultCode == 12 || resultCode == 11)) {
			setResult(resultCode, data);
		}
		finish();
	}
}
