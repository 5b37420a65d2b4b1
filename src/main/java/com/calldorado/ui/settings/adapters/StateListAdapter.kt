/*
 * Shows a list of US states as single-choice rows and reports the state the user taps. A tap
 * checks that row's radio button right away, then hands the holder's adapter position to the
 * adapter. The adapter stores that position as the selection, redraws the previously selected row
 * and passes the chosen state to the callback. Selection lives only in the adapter, and binding
 * derives each row's check from it.
 */
package com.calldorado.ui.settings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calldorado.android.R
import com.calldorado.ui.views.radiobutton.RadioButtonMaterial
import com.calldorado.util.LegislationUtil

class StateListAdapter(
    mStatesList: List<LegislationUtil.UsaStates>,
    private val onItemSelected: (state: LegislationUtil.UsaStates) -> Unit
) : RecyclerView.Adapter<StateListAdapter.StateViewHolder>() {

    private val states = mStatesList
    /**
     * -1 means nothing is selected yet, so no earlier row needs redrawing.
     */
    private var selectedPosition = -1

    private fun selectItem(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position

        // Only the old row is redrawn, which clears its check; the new row was already checked by
        // its own click listener. Example: tapping row 3 while row 1 is selected rebinds row 1
        // unchecked.
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition)
        }

        onItemSelected(states[position])
    }

    override fun getItemCount() = states.size

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.stateName.text = states[position].value

        // A recycled holder may still show another row's check, so only the selected position
        // shows it, also when it comes back into view on another holder.
        holder.radioButton.isChecked = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.cdo_settings_usa_legislation_list_row, parent, false)

        // The holder reports its position through this lambda, so the holder needs no reference to
        // the adapter.
        return StateViewHolder(v) {
            selectItem(it)
        }
    }

    class StateViewHolder(view: View, onItemClicked: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButtonMaterial = view.findViewById(R.id.radio_button)
        val stateName: TextView = view.findViewById(R.id.state_name)

        init {
            view.setOnClickListener {
                radioButton.isChecked = true
                onItemClicked(bindingAdapterPosition)
            }
        }
    }


}
