/*
 * A view model that owns its own ListAdapter. A subclass supplies the item layout and the variable
 * id, and may add hooks for diffing, selection, clicks and extra binding. Callers hand new data to
 * diffUpdateData, and DiffUtil works out the changes in the background before RecyclerView updates
 * the views.
 */
package com.tordatix.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.common.main.BaseVM

/**
 * One list shown by a RecyclerView: each item is inflated from [layoutId] and bound to
 * [variableId]; a new list is diffed against the shown one with the two diff hooks.
 */
abstract class SingleRecyclerViewModel<T : Any> : BaseVM() {
    /**
     * Called for every new view holder, so it should return the same layout each time.
     */
    abstract fun layoutId(): Int

    abstract fun variableId(): Int

    /**
     * Runs after the item is bound and its selection and click are set, so it can override any of
     * them.
     */
    open fun itemBindViewHolder(dataBinding: ViewDataBinding, pos: Int, item: T, viewHolder: RecyclerView.ViewHolder) {}

    open fun itemClick(pos: Int, item: T) {}

    /**
     * By default the content check is plain equality.
     */
    open fun diffContentHolder(oldItem: T, newItem: T) = oldItem == newItem

    /**
     * With data classes, equality compares every field, so an edited item counts as a new item and
     * is removed and inserted rather than updated in place. Overriding this to compare ids changes
     * that.
     */
    open fun diffItemHolder(oldItem: T, newItem: T) = oldItem == newItem

    /** Whether the item shows as selected (its root view's selected state). */
    open fun isSelected(item: T) = false

    /**
     * The hooks are only called later, from DiffUtil and binding, never while the adapter is being
     * built, so a subclass's fields are ready before its overrides run.
     */
    val adapter = object : ListAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = diffItemHolder(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) = diffContentHolder(oldItem, newItem)
    }) {
        // The holder keeps only the root view, and the binding is fetched again from that view at
        // bind time.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId(), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The non-null assertion holds because every item view comes from
            // DataBindingUtil.inflate in onCreateViewHolder.
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!
            val item = getItem(position)
            binding.setVariable(variableId(), item)
            // Binding runs at once rather than on the next frame, so the views are up to date
            // before the selection and the hook below.
            binding.executePendingBindings()
            // Set on every bind, because recycled views would otherwise keep an earlier item's
            // selected state.
            holder.itemView.isSelected = isSelected(item)
            // Each bind replaces the listener with one carrying this position and item.
            holder.itemView.setOnClickListener { itemClick(position, item) }
            itemBindViewHolder(binding, position, item, holder)
        }
    }

    /**
     * ListAdapter ignores a list it was already given, so the caller's list is copied to make sure
     * a mutated list is diffed again.
     */
    fun diffUpdateData(list: List<T>) = adapter.submitList(ArrayList(list))
}
