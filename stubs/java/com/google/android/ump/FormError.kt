// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump; not on Maven Central).
package com.google.android.ump

class FormError(val message: String)
