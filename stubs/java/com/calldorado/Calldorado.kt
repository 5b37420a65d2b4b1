// Stand-in for the Calldorado SDK (a caller-ID and ad host; not on Maven Central): keeps conditions,
// colours, stats, configuration and data-selling flags in SharedPreferences, holds the after-call view
// shown by ui.aftercall.CallerIdActivity, and opens ui.settings.CalldoradoSettingsActivity.
package com.calldorado

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.ui.settings.CalldoradoSettingsActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView

object Calldorado {
    internal const val PREFS = "calldorado"

    enum class Condition { EULA, PRIVACY_POLICY }

    enum class ColorElement { NavigationColor, DarkAccentColor, AccentColor }

    interface OnActivityResultCallback

    /** The view that the after-call screen shows. */
    var aftercallCustomView: CalldoradoCustomView? = null
        private set

    internal fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun start(context: Context) {
        prefs(context).edit().putBoolean("started", true).apply()
    }

    @JvmStatic
    fun setAftercallCustomView(view: CalldoradoCustomView) {
        aftercallCustomView = view
    }

    @JvmStatic
    fun acceptConditions(context: Context, conditions: Map<Condition, Boolean>) {
        val editor = prefs(context).edit()
        conditions.forEach { (condition, accepted) -> editor.putBoolean("condition_" + condition.name, accepted) }
        editor.apply()
    }

    /** The conditions stored by acceptConditions, each with its stored answer. */
    @JvmStatic
    fun getAcceptedConditions(context: Context): Map<Condition, Boolean> {
        val prefs = prefs(context)
        return Condition.values().filter { prefs.contains("condition_" + it.name) }
            .associateWith { prefs.getBoolean("condition_" + it.name, false) }
    }

    @JvmStatic
    fun setCustomColors(context: Context, colors: Map<ColorElement, Int>) {
        val editor = prefs(context).edit()
        colors.forEach { (element, color) -> editor.putInt("color_" + element.name, color) }
        editor.apply()
    }

    /** Counts each stat by name. */
    @JvmStatic
    fun sendStat(context: Context, stat: String) {
        val prefs = prefs(context)
        prefs.edit().putInt("stat_$stat", prefs.getInt("stat_$stat", 0) + 1).apply()
    }

    /** Data selling counts as accepted only once do-not-sell has been turned off. */
    @JvmStatic
    fun isDataSellAccepted(context: Context) = !prefs(context).getBoolean("do_not_sell", true)

    @JvmStatic
    fun setAdsDoNotSellMyData(context: Context, doNotSell: Boolean) {
        prefs(context).edit().putBoolean("do_not_sell", doNotSell).apply()
    }

    /** Stores each entry of the bundle; with replace, earlier entries are dropped first. */
    @JvmStatic
    fun setConfig(context: Context, config: Bundle, replace: Boolean) {
        val prefs = prefs(context)
        val editor = prefs.edit()
        if (replace) prefs.all.keys.filter { it.startsWith("config_") }.forEach { editor.remove(it) }
        config.keySet().forEach { editor.putString("config_$it", config.getString(it)) }
        editor.apply()
    }

    @JvmStatic
    fun createSettingsActivity(context: Context) {
        val intent = Intent(context, CalldoradoSettingsActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
