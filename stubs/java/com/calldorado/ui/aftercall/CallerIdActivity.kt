// Stand-in for the Calldorado SDK (not on Maven Central): the after-call screen. It shows the view
// registered with Calldorado.setAftercallCustomView, with itself as the view's calldoradoContext.
package com.calldorado.ui.aftercall

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.calldorado.Calldorado

class CallerIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customView = Calldorado.aftercallCustomView
        if (customView == null) {
            setContentView(FrameLayout(this))
        } else {
            customView.calldoradoContext = this
            setContentView(customView.getRootView())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Calldorado.aftercallCustomView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
