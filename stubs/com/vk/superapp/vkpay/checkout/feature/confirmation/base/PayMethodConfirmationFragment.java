// Stand-in for the maker's SuperApp SDK VK Pay checkout confirmation screen base (com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationFragment): a list of rows for one payment method, its presenter made by the subclass.
package com.vk.superapp.vkpay.checkout.feature.confirmation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.vk.core.ui.adapter_delegate.DiffUtilDelegationAdapter;
import com.vk.core.ui.adapter_delegate.ListItem;
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData;
import java.util.List;

public abstract class PayMethodConfirmationFragment<T extends PayMethodData, P extends PayMethodConfirmationContract.Presenter>
        extends Fragment implements PayMethodConfirmationContract.View<P> {

    @Nullable
    private P presenter;
    @Nullable
    private T payMethodData;
    @Nullable
    private ProgressBar loader;
    private final DiffUtilDelegationAdapter adapter = createAdapter();

    @NonNull
    protected abstract P providePresenter(@NonNull T payMethodData);

    /** The list's adapter; screens with their own rows give their own. */
    @NonNull
    protected DiffUtilDelegationAdapter createAdapter() {
        return new DiffUtilDelegationAdapter();
    }

    /** The method this screen confirms; set before the screen is shown. */
    public void setPayMethodData(@NonNull T payMethodData) {
        this.payMethodData = payMethodData;
    }

    @Nullable
    public P getPresenter() {
        return presenter;
    }

    @Nullable
    public String getFragmentTag() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (payMethodData != null) {
            presenter = providePresenter(payMethodData);
            presenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list);
        loader = new ProgressBar(inflater.getContext());
        loader.setVisibility(View.GONE);
        root.addView(loader);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated();
            showItems(presenter.getItems());
        }
    }

    @Override
    public void showItems(@NonNull List<? extends ListItem> items) {
        adapter.setItems(new java.util.ArrayList<ListItem>(items));
    }

    public void showLoader() {
        if (loader != null) loader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        if (loader != null) loader.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.onDestroyView();
        loader = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
