/*
 * Lists languages as a single-choice list. The chosen row gets the theme text colour, a tinted
 * background and a checked radio button. Selection lives in each Language's isSelected flag in the
 * shared list. A tap on a row or its radio button clears every flag, sets the tapped one and
 * redraws all rows. getSelectedItem reads the choice back by scanning for the first flagged entry.
 */
package daily.notes.notepad.todolist.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.databinding.ItemLanguageBinding
import daily.notes.notepad.todolist.model.Language
import daily.notes.notepad.todolist.utils.Utils.Companion.setSafeOnClickListener

class LanguageAdapter(
    val context: Context,
    private val arrLang: MutableList<Language>,
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }

    /**
     * Both colour branches are always applied, so a recycled row never keeps the highlight of a
     * language it showed earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (arrLang[position].isSelected) {
            holder.binding.tvLang.setTextColor(context.resources.getColor(R.color.themeColor))
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(context.resources.getColor(R.color.lang_select_bg)))
        } else {
            holder.binding.tvLang.setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(context.resources.getColor(R.color.app_bg)))
        }
        holder.binding.tvLang.text = arrLang[position].language
        // The radio button only mirrors isSelected and holds no selection state of its own.
        holder.binding.rbLang.isChecked = arrLang[position].isSelected
        // Single selection: clear all, then select the tapped language
        holder.itemView.setSafeOnClickListener {
            // Clearing every flag before setting one keeps at most one language selected. The full
            // redraw then updates the row that lost the selection too.
            arrLang.onEach { it.isSelected = false }
            arrLang[position].isSelected = true
            notifyDataSetChanged()
        }
        // The radio button gets the same handler as the row, so tapping either selects the
        // language.
        holder.binding.rbLang.setSafeOnClickListener {
            arrLang.onEach { it.isSelected = false }
            arrLang[position].isSelected = true
            notifyDataSetChanged()
        }

    }

    /**
     * The callback shape passes a position with its Language, matching the index used in arrLang.
     */
    interface OnSelectLanguage {
        fun onSelectLang(pos: Int, language: Language)

    }

    override fun getItemCount(): Int {
        return arrLang.size
    }

    /**
     * Returns the first entry whose isSelected is true, or null when the list is empty or nothing
     * has been chosen.
     */
    fun getSelectedItem(): Language? {
        if (arrLang.size > 0) {
            for (language in arrLang) {
                if (language.isSelected) {
                    return language
                }
            }
        }
        return null
    }
}
