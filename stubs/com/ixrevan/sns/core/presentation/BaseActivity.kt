// Stand-in for the verification SDK copy's missing activity base that hosts its screens.
package com.ixrevan.sns.core.presentation

import androidx.appcompat.app.AppCompatActivity
import com.ixrevan.sns.core.ServiceLocator

/** Hosts the flow's screens and holds the flow's service locator, which they reach through it. */
abstract class BaseActivity : AppCompatActivity() {
    abstract val serviceLocator: ServiceLocator
}
