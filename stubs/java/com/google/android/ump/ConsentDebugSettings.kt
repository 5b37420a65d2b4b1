// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump; not on Maven Central):
// debug settings carry nothing here.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor() {
    class Builder(context: Context?) {
        fun build() = ConsentDebugSettings()
    }
}
