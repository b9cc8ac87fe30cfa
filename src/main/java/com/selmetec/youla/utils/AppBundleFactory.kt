/*
 * Reads the init-data objects of a fixed set of screens back out of a Bundle and hands any other
 * class to an optional parent factory. It depends on BundleFactory.create having stored the object
 * under its class's simple name.
 */
package com.selmetec.youla.utils

import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.activities.dispute_history.DisputeInitData
import com.selmetec.youla.auth.presentation.model.AuthInitData
import com.selmetec.youla.auth.presentation.model.PhoneAuthInitData
import com.selmetec.youla.store.data.models.StoreInitData
import com.selmetec.youla.payment_services.domain.model.OnboardingInitData
import kotlin.reflect.KClass

class AppBundleFactory(
        private val parentBF: BundleFactory? = null
) : BundleFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getAsObject(args: Bundle, clazz: KClass<*>): T = when (clazz) {
        DisputeInitData::class -> args.getParcelable<Parcelable>(clazz.simpleName)
        AuthInitData::class -> args.getParcelable<Parcelable>(clazz.simpleName)
        StoreInitData::class -> args.getParcelable<Parcelable>(clazz.simpleName)
        PhoneAuthInitData::class -> args.getParcelable<Parcelable>(clazz.simpleName)
        OnboardingInitData::class -> args.getParcelable<Parcelable>(clazz.simpleName)
        else -> parentBF?.getAsObject<Any>(args, clazz)
    } as T
}
