package daily.notes.notepad.todolist.editors

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.OutputStream

/**
 * Test-side shadow: Robolectric has no native PdfDocument. The document gets a non-zero handle,
 * each page a plain canvas (as `new Canvas()` makes), writing puts a PDF header only, and the
 * text drawn on each page's canvas is kept in [pages] as the page is finished.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @RealObject
    private lateinit var real: PdfDocument

    @Implementation
    protected fun nativeCreateDocument(): Long = 1L

    @Implementation
    protected fun nativeFinishPage(document: Long) {}

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) =
        out.write("%PDF-1.4\n".toByteArray())

    @Implementation
    protected fun nativeClose(document: Long) {}

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        val canvas = shadowOf(page.canvas)
        pages.add((0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text })
        reflector(PdfDocumentReflector::class.java, real).finishPage(page)
    }

    companion object {
        val pages = mutableListOf<List<String>>()

        @JvmStatic
        @Implementation
        protected fun nativeStartPage(
            document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int
        ): Long = ReflectionHelpers.callStaticMethod(
            Canvas::class.java, "nInitRaster", ClassParameter.from(Long::class.javaPrimitiveType, 0L)
        )
    }

    @ForType(PdfDocument::class)
    interface PdfDocumentReflector {
        @Direct
        fun finishPage(page: PdfDocument.Page)
    }
}
