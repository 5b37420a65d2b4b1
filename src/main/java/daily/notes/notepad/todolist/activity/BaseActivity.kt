package daily.notes.notepad.todolist.activity

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import daily.notes.notepad.todolist.utils.ContextUtils
import daily.notes.notepad.todolist.utils.PreferenceManager
import java.util.Locale

/**
 * The base of every screen: its resources follow the language saved in PreferenceManager.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextUtils.updateLocale(newBase, Locale(PreferenceManager.languageCode!!)))
    }

    /**
     * From API 35 the window draws behind the system bars, so the status bar's height is kept
     * clear above the screen's root and the navigation bar's below its content.
     */
    fun bind15StatusNavigation(activity: Activity, main: View, clsmain: View) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(main) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            main.setPadding(bars.left, bars.top, bars.right, 0)
            clsmain.setPadding(clsmain.paddingLeft, clsmain.paddingTop, clsmain.paddingRight, bars.bottom)
            insets
        }
    }
}
