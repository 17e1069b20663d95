/*
 * Shows a paged list of blocked contacts, each row with an initial or an unknown-contact icon
 * beside a name or a formatted number. Paging compares items through BlocklistComparator.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder wires the row's two click
 * targets to the callbacks before ViewHolder.bind fills the views. A contact tap passes the whole
 * item, while an unblock tap passes the shown name and the item id.
 */
package com.torronia.ui.dashboard.fragments.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.ItemBlocklistBinding
import com.torronia.ui.dashboard.dto.block.BlockContactListItemResponseBody
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.getInitial

class BlockListAdapter(
    private val context: Context,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val onContactClick: (BlockContactListItemResponseBody) -> Unit,
    private val onUnblockClick: (String, String) -> Unit
) : PagingDataAdapter<BlockContactListItemResponseBody, BlockListAdapter.ViewHolder>(
    BlocklistComparator
) {

    /**
     * Both checks use full equality, so if any field changes, DiffUtil treats the row as one
     * removed and another inserted rather than as an update.
     */
    object BlocklistComparator : DiffUtil.ItemCallback<BlockContactListItemResponseBody>() {
        override fun areItemsTheSame(
            oldItem: BlockContactListItemResponseBody,
            newItem: BlockContactListItemResponseBody
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BlockContactListItemResponseBody,
            newItem: BlockContactListItemResponseBody
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The listeners capture the item fetched for this position, so they are set again on every
        // bind of a recycled holder.
        holder.itemBlocklist.layoutContactDetail.setOnClickListener {
            onContactClick(item!!)
        }
        holder.itemBlocklist.imgBtnUnblock.setOnClickListener {
            // The name is read from the view, so for a contact without a name this is the
            // formatted number that bind put there.
            val contactName = holder.itemBlocklist.tvContactName.text.toString()
            onUnblockClick(contactName, item!!.id)
        }
        holder.bind(item!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemBlocklistBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }


    inner class ViewHolder(val itemBlocklist: ItemBlocklistBinding) :
        RecyclerView.ViewHolder(itemBlocklist.root) {
        fun bind(blockContact: BlockContactListItemResponseBody) {
            // The initial and the icon are toggled as a pair, so exactly one of them shows, chosen
            // by whether the name is empty.
            val hasContactName = blockContact.blockedContactName.isNotEmpty()
            itemBlocklist.tvInitial.isVisible = hasContactName
            itemBlocklist.ivUnknownContact.isGone = hasContactName
            if (hasContactName) {
                itemBlocklist.tvInitial.text = blockContact.blockedContactName.getInitial()
                itemBlocklist.tvContactName.text = blockContact.blockedContactName
            } else {
                itemBlocklist.tvContactName.text =
                    phoneNumberFormatter.format(blockContact.blockedContactNumber)
            }
        }
    }
}
