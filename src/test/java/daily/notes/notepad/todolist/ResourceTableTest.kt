/*
 * Looks up five R constants in the running app's resources and checks that each maps back to the
 * expected type and name in the app package.
 */
package daily.notes.notepad.todolist

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The linked resource table keeps the committed R.java's numbers, and the library R classes resolve. */
@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {
    @Test
    fun committedIdsNameTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("$PKG:anim/fadein", res.getResourceName(R.anim.fadein))
        assertEquals("$PKG:layout/activity_main", res.getResourceName(R.layout.activity_main))
        assertEquals("$PKG:string/app_name", res.getResourceName(R.string.app_name))
        assertEquals("$PKG:style/Theme.Notepad", res.getResourceName(R.style.Theme_Notepad))
        // An appcompat id resolves under the app package, as library resources are linked into the
        // app's own table.
        assertEquals("$PKG:id/search_src_text", res.getResourceName(androidx.appcompat.R.id.search_src_text))
    }

    private companion object {
        const val PKG = "daily.notes.notepad.todolist"
    }
}
