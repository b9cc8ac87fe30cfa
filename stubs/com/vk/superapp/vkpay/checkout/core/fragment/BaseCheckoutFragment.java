// Stand-in for the maker's SuperApp SDK VK Pay checkout screen base (com.vk.superapp.vkpay.checkout.core.fragment.BaseCheckoutFragment): holds the presenter and passes it the view's lifecycle.
package com.vk.superapp.vkpay.checkout.core.fragment;

import android.os.Bundle;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.vk.superapp.core.ui.mvp.BaseScreenContract;

public abstract class BaseCheckoutFragment<P extends BaseScreenContract.Presenter> extends Fragment
        implements BaseScreenContract.View<P> {

    @Nullable
    private P presenter;

    @Nullable
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@Nullable P presenter) {
        this.presenter = presenter;
    }

    /** The back stack tag of this screen, if it has one. */
    @Nullable
    public String getFragmentTag() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
