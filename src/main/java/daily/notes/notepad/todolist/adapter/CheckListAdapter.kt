/*
 * Shows checklist entries as rows that can be toggled, deleted and dragged to reorder.
 * onBindViewHolder styles each row from its check flag and sends taps to the OnClick callback. A
 * touch-down anywhere on a row starts a drag through the supplied ItemTouchHelper. onItemMove
 * reorders the same ArrayList the adapter binds from, so callbacks and later refreshes see the new
 * order.
 */
package daily.notes.notepad.todolist.adapter

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.databinding.ItemCheckBinding
import daily.notes.notepad.todolist.model.CheckList
import daily.notes.notepad.todolist.utils.Utils.Companion.setSafeOnClickListener

class CheckListAdapter(
    val context: Context, var lists: ArrayList<CheckList>, val onClick: OnClick,
    private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.Adapter<CheckListAdapter.ViewHolder>() {

    /**
     * Each callback receives the holder's adapter position at tap time and the entry found there
     * in lists.
     */
    interface OnClick {
        fun onChack(pos: Int, model: CheckList)
        fun onDelete(pos: Int, model: CheckList)
    }

    class ViewHolder(val binding: ItemCheckBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCheckBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = lists[position]

        holder.binding.tvText.text = item.text

        // Checked items are dimmed and struck through
        if (item.check) {
            holder.binding.tvText.alpha = 0.5f
            holder.binding.tvText.paintFlags =
                holder.binding.tvText.paintFlags or STRIKE_THRU_TEXT_FLAG
            holder.binding.tvText.invalidate()
        } else {
            holder.binding.tvText.alpha = 1F
            // Clearing with and inv() removes only the strike-through bit and keeps the other
            // paint flags. A recycled holder may still carry the flag from a checked entry.
            holder.binding.tvText.paintFlags =
                holder.binding.tvText.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.tvText.invalidate()
        }

        holder.binding.tvText.setSafeOnClickListener {
            // Reads adapterPosition when tapped rather than the bound position, so rows moved by
            // dragging since the bind report their current index.
            onClick.onChack(holder.adapterPosition, lists[holder.adapterPosition])
        }
        holder.binding.ivDelete.setSafeOnClickListener {
            onClick.onDelete(holder.adapterPosition, lists[holder.adapterPosition])
        }
        // Returning false leaves the event unconsumed, so normal touch handling still runs after
        // the drag starts.
        holder.itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder)
            }
            false
        }
    }

    fun refrashData(new: ArrayList<CheckList>) {
        lists = new
        this.notifyDataSetChanged()
    }

    /**
     * Swaps in the new list but redraws only row pos, which fits a change confined to one entry.
     */
    fun refrashDataPos(new: ArrayList<CheckList>, pos: Int) {
        lists = new
        this.notifyItemChanged(pos)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Removes the entry first and then inserts it at toPosition, so the entries between them shift
     * by one. For example, moving 0 to 2 in [A,B,C] gives [B,C,A].
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        val movedItem = lists.removeAt(fromPosition)
        lists.add(toPosition, movedItem)
        notifyItemMoved(fromPosition, toPosition)
    }


}
