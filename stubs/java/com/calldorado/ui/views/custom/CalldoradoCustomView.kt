// Stand-in for the Calldorado SDK (not on Maven Central): the base of an app's own after-call view.
// It is not an android View; CallerIdActivity shows its getRootView() and sets itself as calldoradoContext.
package com.calldorado.ui.views.custom

import android.content.Context
import android.view.View
import com.calldorado.Calldorado

abstract class CalldoradoCustomView(val context: Context) {
    /** The after-call screen showing this view, once it does. */
    var calldoradoContext: Context? = null

    private var activityResultCallback: Calldorado.OnActivityResultCallback? = null

    abstract fun getRootView(): View

    open fun setOnActivityResultCallback(callback: Calldorado.OnActivityResultCallback) {
        activityResultCallback = callback
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
}
