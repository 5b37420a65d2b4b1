// Stand-in for the Calldorado SDK (not on Maven Central): its settings screen, here only the list of
// US states (through the app's StateListAdapter); the chosen state is kept in SharedPreferences.
package com.calldorado.ui.settings

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.Calldorado
import com.calldorado.ui.settings.adapters.StateListAdapter
import com.calldorado.util.LegislationUtil

class CalldoradoSettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = StateListAdapter(LegislationUtil.UsaStates.values().toList()) { state ->
            Calldorado.prefs(this).edit().putString("usa_state", state.name).apply()
        }
        setContentView(list)
    }
}
