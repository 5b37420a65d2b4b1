package daily.notes.notepad.todolist.reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import daily.notes.notepad.todolist.utils.ContextUtils

/**
 * Tells the screen in front, if it has set itself as the listener, whether the device is online
 * after each connectivity change.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        connectivityReceiverListener?.onNetworkConnectionChanged(ContextUtils.isNetworkAvailable(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        // A field without accessors, so the setter below does not clash with a generated one.
        @JvmField
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun setConnectivityReceiverListener(listener: ConnectivityReceiverListener?) {
            connectivityReceiverListener = listener
        }
    }
}
