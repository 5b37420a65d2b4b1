/*
 * Keeps two boolean flags and a counter in the app's default shared preferences, exposed as
 * properties. Each setter saves with apply, so the write reaches disk in the background, while a
 * read made right after it already sees the new value.
 */
package com.mail.inbox.allemailaccess.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager

import daily.notes.notepad.todolist.App

object PreferenceUtil {

    /**
     * This is read once, when the object is first used. App.context throws if no App instance
     * exists yet.
     */
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)

    var monedataEnabled:Boolean
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("MONADATA", value)
            editor.apply()
        }
        get() = sharedPreferences.getBoolean("MONADATA",false)

    var monedataUserEnabled:Boolean
        get() = sharedPreferences.getBoolean("MONADATAUSER",false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("MONADATAUSER", value)
            editor.apply()
        }

    /**
     * Returns 0 until a value has been stored.
     */
    var locationcount:Int
        get() = sharedPreferences.getInt("LOCATION",0)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putInt("LOCATION", value)
            editor.apply()
        }

}
