/*
 * Lets the user drill through a category tree and returns the chosen leaf category to the caller.
 * Each level is a FilterCategoryFragment stacked on the fragment back stack. onCreate builds a
 * category interactor from intent extras and loads the top level, unless a restored back stack
 * already holds fragments. Clicking a category that has children loads its sibling list and pushes
 * a new level. Clicking a leaf resolves its top-parent branch on the work scheduler, then finishes
 * with RESULT_OK and that branch under the category extra, or with RESULT_CANCELED on failure.
 * inCategory survives through saved state, so the first and later levels are all built from it.
 */
package com.selmetec.youla.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.FilterCategoryFragment;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.CategoryInteractorFactory;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.utils.delegates.category.CategoryClickListener;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import io.reactivex.Single;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class FilterCategoryActivity extends YActivity implements CategoryClickListener, HasAndroidInjector {
	CategoryInteractor categoryInteractor;
	@Inject
	CategoryInteractorFactory categoryInteractorFactory;
	@Inject
	SchedulersFactory schedulersFactory;

	private Category inCategory;
	TintToolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_category);
		// Store-sourced lists get the store interactor type and the intent's store id; any other
		// caller gets the main type with an empty store id.
		categoryInteractor = categoryInteractorFactory.get(getCategoryInteractorType(), getStoreId());
		toolbar = findViewById(2131427756);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		toolbar.setNavigationContentDescription(R.string.go_back);
		toolbar.tint();
		// If the restored back stack still has fragments, they are kept and nothing reloads; if
		// the restored stack is empty, the code falls through and loads the top level again.
		if (savedInstanceState != null && !noFragments()){
			inCategory = savedInstanceState.getParcelable("category_extra_25");
		} else {
			inCategory = getIntent().getParcelableExtra("category_extra_25");
			// The loading overlay appears on subscribe and is hidden on every notification,
			// including an error. The final subscriber is empty because the doOn steps do all the
			// handling; a load error shows a toast and closes the screen.
			addDisposable(categoryInteractor.getAllChildsWithoutGroupingUpdates()
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.doOnSubscribe(subscription -> showFullScreenLoading())
				.doOnEach(notification -> hideFullScreenLoading())
				.doOnNext(categories -> mountFirstFragmentIfStackIsEmpty(new ArrayList<>(categories)))
				.doOnError(throwable -> {
				    Timber.e(throwable, "FilterCategoryActivity load first level error!");
				    showToast(R.string.category_list_load_errr_msg);
				    finish();
                })
				.subscribe(categories -> {}, throwable -> {}));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("category_extra_25", inCategory);
		super.onSaveInstanceState(outState);
	}

	public boolean isFromStore() {
		return getIntent() != null && getIntent().getBooleanExtra("y_extra_key_filter_from_store", false);
	}

	public String getStoreId() {
		return getIntent().hasExtra("store_id") ? getIntent().getStringExtra("store_id") : "";
	}

	public String getCategoryInteractorType() {
		return isFromStore()
				? "store_category_type"
				: "main_category_type";
	}

	/**
	 * Mounts only onto an empty stack, so later emissions of the update stream do not stack
	 * duplicate first levels; an empty list mounts nothing. commitAllowingStateLoss lets a result
	 * that arrives after state saving still commit.
	 */
	private void mountFirstFragmentIfStackIsEmpty(ArrayList<Category> data) {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		if (!data.isEmpty() && fragmentManager.getBackStackEntryCount() == 0) {
			final FilterCategoryFragment fragment = FilterCategoryFragment.getInstance(inCategory, data);
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.setCustomAnimations(0, 0, 0, 0);
			fragmentTransaction.add(R.id.content, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	private void mountFragment(ArrayList<Category> data) {
		FilterCategoryFragment fragment = FilterCategoryFragment.getInstance(inCategory.getNext(), data);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		fragmentTransaction.setCustomAnimations(
				R.anim.right_to_left
				, R.anim.to_left
				, R.anim.from_left
				, R.anim.left_to_right
		);

		fragmentTransaction.add(R.id.content, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		// The first level is the bottom back-stack entry; popping it would leave an empty
		// container, so the activity finishes instead.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCategoryClick(final Category clickedCategory) {
		if (clickedCategory.hasChilds) {
			// A load error here only shows a toast, so the current level stays on screen.
			addDisposable(categoryInteractor.getSiblingsUpdates(clickedCategory.id)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(subs -> mountFragment(new ArrayList<>(subs)), error -> {
					Timber.e(error, "FilterCategoryActivity load children error!");
					showToast(R.string.category_list_load_errr_msg);
				}));
		} else {
			try {
				restoreBranchAndFinish(clickedCategory);
			} catch (Exception e) {
				setResult(RESULT_CANCELED);
				this.finish();
			}
		}
	}

	/**
	 * A real category is replaced by the top parent that the interactor finds. A fake category
	 * with a parent looks up the top parent through a fake placeholder carrying localParentId,
	 * attaches the clicked category as its child, and falls back to a fresh fake instance if the
	 * lookup fails. A fake category without a parent is returned as is. Either way the screen
	 * finishes, with RESULT_OK and the intent or with RESULT_CANCELED.
	 */
	public void restoreBranchAndFinish(final Category clickedCategory) throws Exception {
		addDisposable(Single.just(new Intent())
				.flatMap(intent -> {
					if (!clickedCategory.isFake) {
						return categoryInteractor.getTopParent(clickedCategory, true)
								.flatMapSingle(category -> {
									intent.putExtra("category_extra_25", category);
									return Single.just(intent);
								});
					} else {
						if (clickedCategory.getHasParent()) {
							Category category = Category.getFAKE_INSTANCE();
							category.id = clickedCategory.localParentId;
							return categoryInteractor.getTopParent(category, true)
									.map(foundedParent -> {
										foundedParent.addChild(clickedCategory);
										return foundedParent;
									})
									.onErrorReturnItem(Category.getFAKE_INSTANCE())
									.flatMapSingle(foundedCategory -> {
										intent.putExtra("category_extra_25", foundedCategory);
										return Single.just(intent);
									});
						} else {
							intent.putExtra("category_extra_25", clickedCategory);
							return Single.just(intent);
						}
					}
				})
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.doOnSuccess(it -> {
					setResult(RESULT_OK, it);
					this.finish();
				})
				.subscribe(it -> {}, throwable -> {
					Timber.e(throwable, "FilterCategoryActivity restore branch error!");
					setResult(RESULT_CANCELED);
					this.finish();
				}));
	}

	private boolean noFragments() {
		return getSupportFragmentManager().getBackStackEntryCount() < 1;
	}
}
