// Stand-in for the Calldorado SDK (not on Maven Central): the radio button of its settings rows.
package com.calldorado.ui.views.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton

class RadioButtonMaterial(context: Context, attrs: AttributeSet?) : RadioButton(context, attrs)
