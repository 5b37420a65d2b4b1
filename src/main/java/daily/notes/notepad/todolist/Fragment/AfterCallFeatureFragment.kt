/*
 * Supplies a custom view for the after-call SDK's screen, with two entries that open the app's
 * notes or checklist screens. getRootView inflates the layout, recolors the SDK's navigation and
 * accent colors to the app theme, and wires both taps to goToActivity. goToActivity starts the
 * chosen activity in a fresh task, marked as coming from the caller screen, then closes the
 * hosting after-call activity when there is one.
 */
package daily.notes.notepad.todolist.Fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.calldorado.Calldorado
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView

import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.ChecklistActivity
import daily.notes.notepad.todolist.activity.NoteActivity
import daily.notes.notepad.todolist.databinding.FragmentaftercallfeatureBinding

class AfterCallFeatureFragment(context: Context) : CalldoradoCustomView(context) {


    override fun getRootView(): View {

        val binding = FragmentaftercallfeatureBinding.inflate(LayoutInflater.from(context))


        // The theme colors are pushed to the SDK each time the root view is built.
        setCallerSDkTheme(R.color.themeColor)

        binding.linerNotes.setOnClickListener {
            goToActivity(NoteActivity::class.java)
        }

        binding.linerChecklist.setOnClickListener {
            goToActivity(ChecklistActivity::class.java)
        }


        return binding.root
    }

    private fun goToActivity(activity: Class<*>) {
        val intent = Intent(context, activity)
        // NEW_TASK lets the start succeed from a context that is not an activity, and CLEAR_TASK
        // drops the app's existing task so the target opens as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Marks the launch as coming from the after-call screen, for the receiving activity to
        // read.
        intent.putExtra("iscallerscreen", true)
        context.startActivity(intent)
        // Close the after-call screen once the app screen is opened
        if (calldoradoContext is CallerIdActivity) {
            (calldoradoContext as CallerIdActivity).finish()
        }
    }

    /**
     * These two overrides only forward to the superclass.
     */
    override fun setOnActivityResultCallback(callback: Calldorado.OnActivityResultCallback) {
        super.setOnActivityResultCallback(callback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Expects a color resource id, which ContextCompat resolves to one ARGB value. That value is
     * used for all three SDK color elements.
     */
    fun setCallerSDkTheme(color: Int) {
        val colorMap: HashMap<Calldorado.ColorElement, Int> = HashMap()
        colorMap.put(Calldorado.ColorElement.NavigationColor, ContextCompat.getColor(context, color))
        colorMap.put(Calldorado.ColorElement.DarkAccentColor, ContextCompat.getColor(context, color))
        colorMap.put(Calldorado.ColorElement.AccentColor, ContextCompat.getColor(context, color))

        Calldorado.setCustomColors(context, colorMap)
    }






}
