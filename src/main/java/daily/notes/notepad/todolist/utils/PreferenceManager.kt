/*
 * Keeps the app's small settings in one private SharedPreferences file named "Notes". The settings
 * are typed properties on a companion object, so callers use them without an instance. init must
 * run once with a Context before any property is touched, because every getter reads the lateinit
 * preferences and every setter writes through the one shared prefEditor. Each setter puts its
 * value and calls apply, so the next getter sees the change at once while the disk write happens
 * in the background. Getters return fixed defaults for keys that have never been written.
 */
package daily.notes.notepad.todolist.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager {

    companion object {

        /**
         * These are the key strings as stored in the file; renaming one leaves the old stored
         * value unreachable, and the getter then returns its default.
         */
        private const val PREF_FIRST_TIME = "isFirstTime"
        private const val PREF_SECOND_TIME = "isSecondTime"
        private const val PREF_SORT_TITAL = "isSortByTital"
        private const val PREF_ASC = "isAscendingOrder"
        private const val PREF_LANGUAGE_CODE = "languageCode"
        private const val PREF_LANGNAME = "LanguageName"
        private const val PREF_LanguageIsFirstTime = "LanguageIsFirstTime"
        private const val PREF_RATEING = "Rateing"
        private const val PREF_TODAY_OPEN_COUNT = "TodayOpanTime"
        private const val PREF_OPAN_TIME = "OpanTime"
        private const val PREF_OVERLAY_GRANT = "OverlayGrant"

        private const val PREF_OnesLocation = "onesLocationAsk"

        private const val Chatgpt_API_Key = "Chatgpt_API_Key"
        private const val Chatgpt_Model = "Chatgpt_Model"
        private const val Update_version = "Update_version"
        private const val isFlexible = "isFlexible"

        lateinit var preferences: SharedPreferences
        lateinit var prefEditor: SharedPreferences.Editor
        fun init(context: Context) {
            preferences = context.getSharedPreferences("Notes", Context.MODE_PRIVATE)
            // One editor is kept and reused by every setter; each setter applies right after its
            // put, so no edit stays pending between calls.
            prefEditor = preferences.edit()
        }


        /**
         * Every Boolean flag reads false until its setter has stored a value, so a fresh install
         * sees firstTime, secondTime and the rest as false.
         */
        var firstTime: Boolean
            get() = preferences.getBoolean(PREF_FIRST_TIME, false)
            set(isFirstTime) {
                prefEditor.putBoolean(PREF_FIRST_TIME, isFirstTime).apply()
            }

        var secondTime: Boolean
            get() = preferences.getBoolean(PREF_SECOND_TIME, false)
            set(isSecondTime) {
                prefEditor.putBoolean(PREF_SECOND_TIME, isSecondTime).apply()
            }

        var sortByTital: Boolean
            get() = preferences.getBoolean(PREF_SORT_TITAL, false)
            set(isTital) {
                prefEditor.putBoolean(PREF_SORT_TITAL, isTital).apply()
            }
        var ascendingOrder: Boolean
            get() = preferences.getBoolean(PREF_ASC, false)
            set(isAcs) {
                prefEditor.putBoolean(PREF_ASC, isAcs).apply()
            }
        /**
         * Returns "en" when no code has been saved; passing null to the setter removes the key, so
         * the next read returns "en" again.
         */
        var languageCode: String?
            get() = preferences.getString(PREF_LANGUAGE_CODE, "en")
            set(languageCode) {
                prefEditor.putString(PREF_LANGUAGE_CODE, languageCode).apply()
            }
        var languageName: String?
            get() = preferences.getString(PREF_LANGNAME, "English")
            set(languageName) {
                prefEditor.putString(PREF_LANGNAME, languageName).apply()
            }
        var languageIsFirstTime: Boolean
            get() = preferences.getBoolean(PREF_LanguageIsFirstTime, false)
            set(isFirstTime) {
                prefEditor.putBoolean(PREF_LanguageIsFirstTime, isFirstTime).apply()
            }

        var ratingShow: Boolean
            get() = preferences.getBoolean(PREF_RATEING, false)
            set(isRate) {
                prefEditor.putBoolean(PREF_RATEING, isRate).apply()
            }

        /**
         * Declared nullable, but the getter never yields null and reads 0 when unset; the setter's
         * !! throws NullPointerException on null before anything is written.
         */
        var todayOpenCount: Int?
            get() = preferences.getInt(PREF_TODAY_OPEN_COUNT, 0)
            set(count) {
                prefEditor.putInt(PREF_TODAY_OPEN_COUNT, count!!).apply()
            }


        var opanTimeInLong: Long?
            get() = preferences.getLong(PREF_OPAN_TIME, 0)
            set(timeLong) {
                prefEditor.putLong(PREF_OPAN_TIME, timeLong!!).apply()
            }

        var whenOverlayNotGrantButRunGrant: Boolean
            get() = preferences.getBoolean(PREF_OVERLAY_GRANT, false)
            set(isGrant) {
                prefEditor.putBoolean(PREF_OVERLAY_GRANT, isGrant).apply()
            }

        var onesLocation: Boolean
            get() = preferences.getBoolean(PREF_OnesLocation, false)
            set(isGrant) {
                prefEditor.putBoolean(PREF_OnesLocation, isGrant).apply()
            }

        /**
         * Reads return the empty default until a value is saved; a null passed to the setter
         * removes the key, so later reads fall back to that default.
         */
        var Chatgpt_api_key:String?
            get() = preferences.getString(Chatgpt_API_Key, "")
            set(key){
                prefEditor.putString(Chatgpt_API_Key, key).apply()
            }

        var chatgpt_model:String?
            get() = preferences.getString(Chatgpt_Model, "")
            set(model){
                prefEditor.putString(Chatgpt_Model, model).apply()
            }

        var update_version:String?
            get() = preferences.getString(Update_version, "")
            set(version){
                prefEditor.putString(Update_version, version).apply()
            }

        var is_flexible:Int?
            get() = preferences.getInt(isFlexible, 0)
            set(flexible){
                prefEditor.putInt(isFlexible, flexible!!).apply()
            }

    }
}
