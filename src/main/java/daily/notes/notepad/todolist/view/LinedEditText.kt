package daily.notes.notepad.todolist.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText ruled like notepaper: a line under every line of its text.
 */
class LinedEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private val linePaint = ruledLinePaint(context)

    override fun onDraw(canvas: Canvas) {
        drawRuledLines(this, canvas, linePaint)
        super.onDraw(canvas)
    }
}
