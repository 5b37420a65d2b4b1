/*
 * Shows checklist entries, each with its text; checked entries are dimmed to half opacity and
 * struck through. The per-row delete icon is always hidden.
 */
package daily.notes.notepad.todolist.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.databinding.ItemCheckBinding
import daily.notes.notepad.todolist.model.CheckList

class ViewCheckListAdapte(
    val context: Context,
    var lists: ArrayList<CheckList>
) :
    RecyclerView.Adapter<ViewCheckListAdapte.ViewHolder>() {


    class ViewHolder(val binding: ItemCheckBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvText.text = lists[position].text
        if (lists[position].check) {
            holder.binding.tvText.alpha = 0.5f
            // The strike-through flag is both set here and cleared in the else branch because
            // holders are recycled; without clearing, a row reused for an unchecked entry would
            // keep the line.
            holder.binding.tvText.paintFlags =
                holder.binding.tvText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.tvText.invalidate()
        } else {
            holder.binding.tvText.alpha = 1f
            holder.binding.tvText.paintFlags =
                holder.binding.tvText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.tvText.invalidate()
        }

        // Hidden on every bind, so this adapter shows no delete control.
        holder.binding.ivDelete.visibility = View.GONE
    }



    override fun getItemCount(): Int {
        return lists.size
    }


}
