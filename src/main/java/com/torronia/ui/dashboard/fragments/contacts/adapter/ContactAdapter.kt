/*
 * Shows a paged list of contacts, each row with its capitalized name, an initials badge or a
 * placeholder picture, and a letter header. onBindViewHolder first hands the header view, the
 * row's contact, the current snapshot and a first-letter function to RecyclerViewUtils.showTitle,
 * then bind fills the row and sets its click listener. A click reports the contact and its layout
 * position at the time of the click back to the caller.
 */
package com.torronia.ui.dashboard.fragments.contacts.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.ItemContactBinding
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.getContactNameFirstLetter
import com.torronia.utils.getInitial
import com.torronia.utils.view.RecyclerViewUtils

class ContactAdapter(
    private val context: Context,
    private val onItemClick: (ContactResponse, Int) -> Unit,
) : PagingDataAdapter<ContactResponse, ContactAdapter.ViewHolder>(ContactComparator) {

    inner class ViewHolder(val itemContactBinding: ItemContactBinding) :
        RecyclerView.ViewHolder(itemContactBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(contact: ContactResponse) {
            itemContactBinding.tvContactName.text = contact.fullName.autoCapitalizeInitials()
            // "#" stands for a name without a letter to show, so the placeholder picture is used
            val isUnknown = contact.fullName.getContactNameFirstLetter() == "#"

            itemContactBinding.contactPicture.ivUnknownContact.isVisible = isUnknown
            // Initials and placeholder picture are shown one at a time, but the initials text is
            // still set even when it stays hidden.
            itemContactBinding.contactPicture.tvInitials.isGone = isUnknown
            itemContactBinding.contactPicture.tvInitials.text = contact.fullName.getInitial()

            itemContactBinding.itemContact.setOnClickListener {
                // layoutPosition is read when the click happens, not when the row is bound, so the
                // position reported matches the row's current place in the layout.
                onItemClick.invoke(contact, layoutPosition)
            }
        }
    }

    /**
     * Rows with the same id count as the same contact, and ContactResponse's equals decides
     * whether that row must be redrawn.
     */
    object ContactComparator : DiffUtil.ItemCallback<ContactResponse>() {
        override fun areItemsTheSame(oldItem: ContactResponse, newItem: ContactResponse) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ContactResponse, newItem: ContactResponse) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemContactBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Requires the item at this position to be loaded; a null placeholder would throw here
        // before anything is drawn.
        val response = getItem(position)!!
        RecyclerViewUtils.showTitle(
            position,
            holder.itemContactBinding.tvFirstLetter,
            response,
            snapshot()
        ) { item ->
            item?.fullName.getContactNameFirstLetter()
        }
        holder.bind(response)
    }
}
