/*
 * Binds deleted-note records into list rows. Each row shows the note's title, description and
 * checklist progress only when they are present, an icon chosen by note kind, the delete date, and
 * the whole days left until eight days after deletion. A row click passes the position and record
 * to the OnSelect callback. refrashData swaps in a new list and rebinds every row.
 */
package daily.notes.notepad.todolist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.databinding.ItemRecycleDataBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecycleDataAdapter(
    val context: Context,
    var data: ArrayList<DeleteEntity>,
    val onSelect: OnSelect
) :
    RecyclerView.Adapter<RecycleDataAdapter.ViewHolder>() {


    class ViewHolder(val binding: ItemRecycleDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRecycleDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // TopView is hidden only on the first row and shown on every other row.
        if (position == 0) {
            holder.binding.TopView.visibility = View.GONE
        } else {
            holder.binding.TopView.visibility = View.VISIBLE
        }

        // Only a null or empty title hides the view; a whitespace-only title stays visible with
        // blank text after trim.
        if (item.simpleNotesEntity.notesTitle.isNullOrEmpty()) {
            holder.binding.tvTitel.visibility = View.GONE
        } else {
            holder.binding.tvTitel.visibility = View.VISIBLE
            holder.binding.tvTitel.text = item.simpleNotesEntity.notesTitle.trim()
        }

        if (item.simpleNotesEntity.notesDesctipions.isNullOrEmpty()) {
            holder.binding.tvDescriptions.visibility = View.GONE
        } else {
            holder.binding.tvDescriptions.visibility = View.VISIBLE
            // The non-null assertion holds because this branch runs only when isNullOrEmpty was
            // false.
            holder.binding.tvDescriptions.text = item.simpleNotesEntity.notesDesctipions!!.trim()
        }

        if (item.simpleNotesEntity.checkList.isNullOrEmpty()) {
            holder.binding.llCheck.visibility = View.GONE
        } else {
            holder.binding.llCheck.visibility = View.VISIBLE
            // Shows the checked count over the list size; for example, checkItem 2 with 5 entries
            // gives "2/5". checkItem is not checked against the size.
            holder.binding.tvCheck.text =
                "${item.simpleNotesEntity.checkItem}/${item.simpleNotesEntity.checkList!!.size}"
        }

        holder.binding.ivImage.setImageResource(
            if (item.simpleNotesEntity.isChecklist) R.drawable.ic_checklists else
                R.drawable.ic_notes
        )

        // A new formatter using the device locale is built on every bind.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        holder.binding.tvDate.text = date.format(item.deleteDate)

        // Remaining days are counted up to eight days after the delete date
        val expiryTime = item.deleteDate + TimeUnit.DAYS.toMillis(8)



        // The result is compared as a string so that exactly "1" picks the singular resource. For
        // example, deleted 6.5 days ago gives an expiry 1.5 days ahead, which becomes "1" and uses
        // day_left; deleted 7.5 days ago gives "0" and uses days_left.
        holder.binding.tvRemainingDays.text = if (getDaysDifference(expiryTime) == "1") {
            context.getString(R.string.day_left, getDaysDifference(expiryTime))
        } else {
            context.getString(R.string.days_left, getDaysDifference(expiryTime))
        }



        // The position is captured at bind time, but data is read at click time, so the click
        // reports whatever the list holds at that index.
        holder.itemView.setOnClickListener {
            onSelect.onClick(position, data[position])
        }


    }

    /**
     * Long divided by Int is truncating Long division, so fractions of a day are dropped toward
     * zero; 2.9 days gives "2", and anything under a full day past expiry also gives "0".
     */
    private fun getDaysDifference(end: Long): String {
        val difference = end - System.currentTimeMillis()
        val oneDayMillis = 1000 * 60 * 60 * 24
        return (difference / oneDayMillis).toString()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Stores the caller's list reference itself and rebinds all rows, with no per-item change
     * notices.
     */
    fun refrashData(new: ArrayList<DeleteEntity>) {
        data = new
        notifyDataSetChanged()
    }

    interface OnSelect {
        fun onClick(pos: Int, data: DeleteEntity)
    }



}
