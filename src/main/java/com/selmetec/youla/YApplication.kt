package com.selmetec.youla

import android.app.Application
import com.selmetec.youla.di.AppComponent
import com.selmetec.youla.di.DaggerAppComponent
import com.selmetec.youla.di.SlComponentProvider
import com.selmetec.youla.di.component.SLComponent
import com.selmetec.youla.di.modules.UtilModule
import com.selmetec.youla.utils.createTracerConfiguration
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import ru.ok.tracer.HasTracerConfiguration
import ru.ok.tracer.TracerConfiguration

class YApplication : Application(), HasAndroidInjector, SlComponentProvider, HasTracerConfiguration {

    /**
     * The delegate builds the Dagger graph through this lambda; nothing in this class calls
     * provideAppComponent directly.
     */
    private val delegate = ApplicationDelegate(this) {
        provideAppComponent(this)
    }

    private fun provideAppComponent(application: YApplication): AppComponent {
        return createAppComponent(application)
    }

    private fun createAppComponent(application: YApplication) =
        DaggerAppComponent
            .builder()
            .utilModule(UtilModule())
            .application(application)
            .build()

    override fun androidInjector(): AndroidInjector<Any> {
        return delegate.androidInjector()
    }

    override fun getSlComponent(): SLComponent {
        return delegate.slComponent
    }

    override val tracerConfiguration: List<TracerConfiguration>
        get() = createTracerConfiguration()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate.
        delegate.onCreate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The delegate is not given the trim level.
        delegate.onTrimMemory()
    }

}
