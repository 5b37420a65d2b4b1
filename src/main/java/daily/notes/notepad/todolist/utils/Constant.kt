/*
 * Shared app constants: service keys, store, feedback and privacy destinations, and the string
 * values DATA, NOTESEDIT and CHECKLISTEDIT.
 */
package daily.notes.notepad.todolist.utils

class Constant {
    companion object{
        /**
         * Declared var, not const, so any code can reassign it, and every later reader then sees
         * the new value.
         */
        var DATA = "SimpleNotesEntity"
        const val MONEDATA_APP_KEY: String = "YOUR_MONEDATA_APP_KEY"
        const val APPMETRICA_KEY: String = "YOUR_APPMETRICA_KEY"
        const val ONESIGNAL_KEY: String = "YOUR_ONESIGNAL_APP_ID"
        const val RATE_US_URL:String ="https://play.google.com/store/apps/details?id=daily.notes.notepad.todolist"
        const val FEEDBACK_EMAIL:String ="feedback@notes-app.example"
        const val PRIVACY_POLICY_LINK:String ="https://privacy.notes-app.example/policy"



        var  NOTESEDIT :String="NotesEdit"
        var  CHECKLISTEDIT :String="ChecklistEdit"

    }
}
