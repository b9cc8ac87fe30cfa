/*
 * Registers WebViewActivity with dagger.android. Its subcomponent factory is bound under the
 * activity's class, and the subcomponent installs WebViewModule and carries WebViewScope, so
 * bindings scoped with WebViewScope are created at most once per subcomponent.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.webview.WebViewModule;
import com.selmetec.youla.webview.di.WebViewScope;
import com.selmetec.youla.webview.ui.WebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeWebViewActivity {
    private ActivityBuildersModule_ContributeWebViewActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

    /**
     * WebViewScope ties bindings with the same scope to this subcomponent's lifetime, and a new
     * subcomponent is made for each injection of a WebViewActivity.
     */
    @WebViewScope
    @Subcomponent(
            modules = WebViewModule.class

    )
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
    }
}
