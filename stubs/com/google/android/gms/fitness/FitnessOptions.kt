// Stand-in for Google Fit's FitnessOptions (play-services-fitness): the data types and access an app asks the Fit sign-in for.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(private val access: Map<DataType, Int>) : GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = GoogleSignInOptionsExtension.FITNESS

    /**
     * Uses each data type's name as its scope, where Google Fit maps types and access to fitness
     * OAuth scopes.
     */
    override fun getImpliedScopes(): List<Scope> = access.keys.map { Scope(it.name) }

    override fun toBundle(): Bundle = Bundle().apply { access.forEach { (type, value) -> putInt(type.name, value) } }

    class Builder internal constructor() {
        private val access = LinkedHashMap<DataType, Int>()

        fun addDataType(dataType: DataType, accessType: Int): Builder = apply { access[dataType] = accessType }

        fun build(): FitnessOptions = FitnessOptions(access)
    }

    companion object {
        const val ACCESS_READ = 0
        const val ACCESS_WRITE = 1

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
