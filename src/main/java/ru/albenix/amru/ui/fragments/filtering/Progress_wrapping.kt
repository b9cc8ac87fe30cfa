package ru.albenix.amru.ui.fragments.filtering

import clearnet.interfaces.RequestCallback
import ru.am.navigation.NavigationFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.wrapWithProgress

/**
 * Shows the fragment's progress view while the request runs; the view is read again when the
 * request ends, so a view gone by then is skipped.
 */
internal fun <T> ((RequestCallback<T>) -> Unit).wrapWithProgress(fragment: NavigationFragment): (RequestCallback<T>) -> Unit =
    wrapWithProgress { fragment.progressView }
