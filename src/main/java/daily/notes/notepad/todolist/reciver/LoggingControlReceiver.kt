/*
 * Turns logging on or off for a named provider in response to broadcast intents. The action sets
 * the new state, and the provider extra selects which logger receives it.
 */
package daily.notes.notepad.todolist.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import daily.notes.notepad.todolist.helper.MetaLogger

class LoggingControlReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_ENABLE_LOGGING, ACTION_DISABLE_LOGGING -> {
                val enable = intent.action == ACTION_ENABLE_LOGGING
                val providerName = intent.getStringExtra(EXTRA_LOGGING_PROVIDER)

                // Only the meta provider is handled; any other provider name, a missing extra or
                // an unknown action leaves every logger unchanged.
                if (providerName == LOGGING_PROVIDER_META) {
                    Log.d("LoggingControlReceiver", "Meta logging set to: $enable")
                    MetaLogger.setLoggingEnabled(enable)

                }
            }
        }
    }

    companion object {
        const val ACTION_ENABLE_LOGGING = "daily.notes.notepad.todolist.ENABLE_LOGGING"
        const val ACTION_DISABLE_LOGGING = "daily.notes.notepad.todolist.DISABLE_LOGGING"
        const val EXTRA_LOGGING_PROVIDER = "provider"
        const val LOGGING_PROVIDER_META = "meta"
    }
}
