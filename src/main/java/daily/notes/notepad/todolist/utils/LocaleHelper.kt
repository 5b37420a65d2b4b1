/*
 * Stores the user's chosen language in the default shared preferences and applies it to a context.
 * setLocale saves the choice first, then rebuilds resources. From API 24 it returns a new
 * configuration context; before that it changes the given context's resources and returns the same
 * context. setNewLocale replays the saved choice, so it depends on an earlier setLocale and
 * otherwise falls back to English.
 */
package daily.notes.notepad.todolist.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager

import java.util.Locale

object LocaleHelper {
    const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Callers must use the returned context: on API 24 and later, the argument itself keeps its
     * old locale.
     */
    fun setLocale(context: Context, language: String?): Context {

        persist(context, language)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, language)
        } else updateResourcesLegacy(context, language)

    }

    private fun persist(context: Context, language: String?) {
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()

    }

    fun setNewLocale(c: Context): Context {
        return setLocale(c, getLanguage(c))
    }

    fun getLanguage(context: Context?): String? {
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // Passing a null language to persist removes the key, so in that case this also returns
        // "en".
        return preferences.getString(SELECTED_LANGUAGE, "en")

    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun updateResources(context: Context, language: String?): Context {
        val locale = Locale(language)
        // Locale.setDefault changes the JVM default for the whole process, not just for this
        // context.
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)



    }


    /**
     * The legacy path changes the shared Resources directly, so every holder of those resources
     * sees the new locale.
     */
    private fun updateResourcesLegacy(context: Context, language: String?): Context {

        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

}
