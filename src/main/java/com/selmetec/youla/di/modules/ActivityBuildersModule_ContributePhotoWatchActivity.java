/*
 * Wires PhotoWatchActivity into dagger.android. Its subcomponent factory is bound into the
 * class-keyed injector map, and the subcomponent includes PhotoFragmentBuildersModule, so the
 * bindings from that module exist only inside this activity's graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePhotoWatchActivity.PhotoWatchActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePhotoWatchActivity {
    private ActivityBuildersModule_ContributePhotoWatchActivity() {}

    /**
     * Without this map entry, the dispatching injector would have no factory for
     * PhotoWatchActivity and could not inject it.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PhotoWatchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoWatchActivitySubcomponent.Factory builder);

    @Subcomponent(
            modules = PhotoFragmentBuildersModule.class

    )
    public interface PhotoWatchActivitySubcomponent extends AndroidInjector<PhotoWatchActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoWatchActivity> {}
    }
}
