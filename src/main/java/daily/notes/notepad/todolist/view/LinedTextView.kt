package daily.notes.notepad.todolist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import daily.notes.notepad.todolist.R

/**
 * A TextView ruled like notepaper: a line under every line of its text.
 */
class LinedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val linePaint = ruledLinePaint(context)

    override fun onDraw(canvas: Canvas) {
        drawRuledLines(this, canvas, linePaint)
        super.onDraw(canvas)
    }
}

internal fun ruledLinePaint(context: Context) = Paint().apply {
    color = ContextCompat.getColor(context, R.color.heder_line_color)
    strokeWidth = context.resources.displayMetrics.density
}

/**
 * Draws one line a little below each text line's baseline, across the text's width.
 */
internal fun drawRuledLines(view: TextView, canvas: Canvas, paint: Paint) {
    val bounds = Rect()
    for (i in 0 until view.lineCount) {
        val y = view.getLineBounds(i, bounds) + paint.strokeWidth * 3
        canvas.drawLine(bounds.left.toFloat(), y, bounds.right.toFloat(), y, paint)
    }
}
