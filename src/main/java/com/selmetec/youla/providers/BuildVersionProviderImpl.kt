/*
 * Reports build details: code and name are fixed literals and release is read from
 * Build.VERSION.RELEASE, each computed once on first access through lazy and reused afterwards.
 */
package com.selmetec.youla.providers

import android.os.Build
import com.selmetec.youla.domain.provider.BuildVersionProvider
import javax.inject.Inject

class BuildVersionProviderImpl @Inject constructor(

) : BuildVersionProvider {

    override val code: Int by lazy(::computeCode)
    override val name: String by lazy(::computeName)
    override val release: String by lazy(::computeRelease)


    private fun computeCode(): Int {
        return 21155
    }

    private fun computeName(): String {
        return "4.196.1 (b505e1e39c)"
    }

    private fun computeRelease(): String {
        return Build.VERSION.RELEASE
    }
}
