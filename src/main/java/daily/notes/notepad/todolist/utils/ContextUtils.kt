/*
 * Builds a context whose resources use a chosen locale, and checks for network connectivity.
 * updateLocale writes the locale into the existing Configuration. From API 25 it then derives a
 * new configuration context; on older versions it pushes the change into the shared Resources in
 * place. In both cases the result is wrapped in ContextUtils.
 */
package daily.notes.notepad.todolist.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context = c

            val resources: Resources = context.resources

            val configuration: Configuration = resources.configuration
            when {
                // From API 24 the locale also becomes the default LocaleList, so later
                // LocaleList.getDefault calls return it.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    val localeList = LocaleList(localeToSwitchTo)
                    LocaleList.setDefault(localeList)
                    configuration.setLocales(localeList)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    configuration.locale = localeToSwitchTo
                }
            }
            when {

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> {
                    context = context.createConfigurationContext(configuration)
                }

                else -> {
                    // Below API 25 the original context is returned, wrapped, because its
                    // resources were changed in place.
                    @Suppress("DEPRECATION")
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                }
            }

            return ContextUtils(context)
        }

         /**
          * Returns true as soon as any reported network is CONNECTED; if there are no networks, or
          * none is connected, it returns false.
          */
         fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfos = connectivityManager.allNetworkInfo

            for (info in networkInfos) {
                if (info.state == NetworkInfo.State.CONNECTED) {
                    return true
                }
            }
            return false
        }
    }
}
