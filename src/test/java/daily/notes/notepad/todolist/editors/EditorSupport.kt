package daily.notes.notepad.todolist.editors

import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.database.NotePadDatabase
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.model.CheckList
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

// Test-side helpers for the editor and recycle-bin tests.

val app get() = RuntimeEnvironment.getApplication()
fun db(): NotePadDatabase = NotePadDatabase.getDatabase(app)
fun storedNotes(): List<SimpleNotesEntity> = db().simpleNotesDao().getAllNotes()
fun binRows(): List<DeleteEntity> = db().deleteDao().getAllDeleteNotes()

fun note(title: String, text: String?, time: Long = 1_000L) =
    SimpleNotesEntity(0, false, title, text, null, 0, false, time)

fun checklist(title: String, vararg items: Pair<String, Boolean>, time: Long = 1_000L) =
    SimpleNotesEntity(
        0, true, title, null, items.mapIndexed { i, (t, c) -> CheckList(i + 1, c, t) },
        items.count { it.second }, false, time
    )

/** Stores [entity] and returns it as the list screen hands it on (with its generated id). */
fun store(entity: SimpleNotesEntity): SimpleNotesEntity {
    db().simpleNotesDao().insertNotes(entity)
    return storedNotes().last()
}

/** The Room instance is static and outlives a test's files: close it so each test starts empty. */
fun resetDatabase() {
    val field = NotePadDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as NotePadDatabase?)?.close()
    field.set(null, null)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [cond] holds; the app's queries run on background threads. */
fun waitUntil(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** A user's tap; the clock moves past SafeClickListener's one-second guard first. */
fun tap(view: View) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    view.performClick()
    idle()
}

/** Opens the editor's "more" menu, picks [pick] when given, and returns the ids it showed. */
fun moreMenu(activity: Activity, pick: Int? = null): List<Int> {
    tap(activity.findViewById(R.id.ivMore))
    val list = find(shadowOf(app).latestPopupWindow.contentView, ListView::class.java)!!
    val ids = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).itemId }
    if (pick != null) {
        val pos = ids.indexOf(pick)
        list.performItemClick(null, pos, list.adapter.getItemId(pos))
        idle()
    }
    return ids
}

/** Taps OK (or Cancel) on the confirmation dialog shown last. */
fun confirm(ok: Boolean = true) {
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<View>(if (ok) R.id.tvPositive else R.id.tvNegative).performClick()
    idle()
}

fun <T : View> find(view: View, type: Class<T>): T? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    return null
}

/** The rows a RecyclerView shows after a layout pass. */
fun rows(rv: RecyclerView): List<View> {
    rv.measure(
        View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
    )
    rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/**
 * The editor's Pin mark shows ticked and unticked in two colours, neither the toolbar's: the colour of
 * each state is the button's tint where one is set, else its shape's own fill or ring.
 */
fun assertPinStatesShow(activity: Activity) {
    val pin = activity.findViewById<CheckBox>(R.id.cbPin)
    val was = pin.isChecked
    val (off, on) = listOf(false, true).map { checked ->
        pin.isChecked = checked
        val shape = pin.buttonDrawable!!.current as GradientDrawable
        pin.buttonTintList?.getColorForState(pin.drawableState, 0) ?: shape.color?.defaultColor
            ?: (GradientDrawable::class.java.getDeclaredField("mStrokePaint").apply { isAccessible = true }.get(shape) as Paint).color
    }
    pin.isChecked = was
    val bar = (activity.findViewById<View>(R.id.llToolBar).background as ColorDrawable).color
    assertNotEquals(off, on)
    assertFalse(bar == off || bar == on)
}
