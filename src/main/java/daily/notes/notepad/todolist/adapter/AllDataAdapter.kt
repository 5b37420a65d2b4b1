/*
 * Binds a list of note entities to RecyclerView rows, each showing title, description, pin marker,
 * checklist progress, a type icon and a timestamp. onCreateViewHolder inflates the row binding,
 * onBindViewHolder fills it from data[position], and a row tap is passed to the OnSelect callback
 * with the position and entity. The adapter keeps a reference to the list it is given, and
 * refrashData swaps that reference before redrawing every row.
 */
package daily.notes.notepad.todolist.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ItemMainDataBinding
import daily.notes.notepad.todolist.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

class AllDataAdapter(
    val context: Context,
    var data: ArrayList<SimpleNotesEntity>,
    val onSelect: OnSelect
) :
    RecyclerView.Adapter<AllDataAdapter.ViewHolder>() {

    /**
     * Implemented by the host to receive row taps, called with the bound position and the entity
     * at that index.
     */
    interface OnSelect {
        fun onClick(pos: Int, data: SimpleNotesEntity)
    }

    class ViewHolder(val binding: ItemMainDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMainDataBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]



        // Only the first row hides TopView. Both branches are set because a recycled holder keeps
        // the visibility from the row it last showed.
        if (position == 0) {
            holder.binding.TopView.visibility = View.GONE
        } else {
            holder.binding.TopView.visibility = View.VISIBLE
        }

        // A null or empty title collapses the view with GONE so it takes no space in the row.
        if (item.notesTitle.isNullOrEmpty()) {
            holder.binding.tvTitel.visibility = View.GONE
        } else {
            holder.binding.tvTitel.visibility = View.VISIBLE
            holder.binding.tvTitel.text = item.notesTitle.trim()
        }

        if (item.notesDesctipions.isNullOrEmpty()) {
            holder.binding.tvDescriptions.visibility = View.GONE
        } else {
            holder.binding.tvDescriptions.visibility = View.VISIBLE
            holder.binding.tvDescriptions.text = item.notesDesctipions!!.trim()
        }
        // INVISIBLE, unlike GONE, keeps the pin icon's space reserved in unpinned rows.
        if (item.pin) {
            holder.binding.ivPinShow.visibility = View.VISIBLE
        } else {
            holder.binding.ivPinShow.visibility = View.INVISIBLE
        }

        // The checklist block appears only when checkList has entries, so a null or empty list
        // never reaches the size call below.
        if (item.checkList.isNullOrEmpty()) {
            holder.binding.llCheck.visibility = View.GONE
        } else {
            holder.binding.llCheck.visibility = View.VISIBLE
            // Progress reads as checkItem over the list size, for example checkItem 2 with 5
            // entries gives "2/5".
            holder.binding.tvCheck.text = item.checkItem.toString() + "/" + item.checkList!!.size
        }
        // The icon depends only on isChecklist, not on whether checkList has entries.
        holder.binding.ivImage.setImageResource(if (item.isChecklist) R.drawable.ic_checklists else R.drawable.ic_notes)

        val date: String

        // Today's entries show only the time, older ones the date
        if (Utils.isTodayDay(item.time)) {
            // Follows the device's 24-hour setting, so 14:05 shows as "14:05" or as "02:05" with a
            // locale-dependent AM/PM marker.
            if (DateFormat.is24HourFormat(context)) {
                date = SimpleDateFormat(
                    "HH:mm", Locale.getDefault()
                ).format(item.time)
            } else {
                date = SimpleDateFormat(
                    "hh:mm a", Locale.getDefault()
                ).format(item.time)
            }
        } else {
            date = SimpleDateFormat(
                "dd/MM/yyyy", Locale.getDefault()
            ).format(item.time)
        }

        holder.binding.tvDate.text = date

        holder.itemView.setOnClickListener {
            // Reports the position from this bind together with the entity currently at that index
            // in data.
            onSelect.onClick(position, data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the list reference and redraws every row. Later changes made to the passed list
     * show up on the next bind.
     */
    fun refrashData(new: ArrayList<SimpleNotesEntity>) {
        data = new
        this.notifyDataSetChanged()
    }
}
