/*
 * Binds a paged list of conversation summaries into single rows. Each row shows a name, a preview,
 * a date and icons for unknown, blocked and attachment. The name is the saved contact's full name
 * or the formatted thread number. Text style and color come from the message's own textTypeFace
 * and textColor fields. A tap on a row reports that conversation's threadNumber through
 * onItemClick.
 */
package com.torronia.ui.dashboard.fragments.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.SingleMessageListLayoutBinding
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial

class MessageAdapter(
    private val context: Context,
    private val onItemClick: (String) -> Unit
) : PagingDataAdapter<MessageResponse, MessageAdapter.ViewHolder>(MessageComparator) {
    /**
     * The click listener is set again on each bind, so it always reports the threadNumber of the
     * item bound at this position.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)!!
        holder.bind(item)
        holder.messageSingleMessageListLayoutBinding.mainLayout.setOnClickListener {
            onItemClick(item.threadNumber)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val messageSingleMessageListLayoutBinding =
            SingleMessageListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(messageSingleMessageListLayoutBinding)
    }

    /**
     * Both checks use full equality, so any changed field makes DiffUtil treat the row as a
     * removed item plus a new one rather than as an updated row.
     */
    object MessageComparator : DiffUtil.ItemCallback<MessageResponse>() {
        override fun areItemsTheSame(
            oldItem: MessageResponse,
            newItem: MessageResponse
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MessageResponse,
            newItem: MessageResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val messageSingleMessageListLayoutBinding: SingleMessageListLayoutBinding) :
        RecyclerView.ViewHolder(messageSingleMessageListLayoutBinding.root) {
        fun bind(message: MessageResponse) {
            // When savedContact is true, contact must be non-null, because !! throws otherwise.
            val fullName = if (message.savedContact) {
                message.contact!!.fullName
            } else {
                formatPhoneNumber(message.threadNumber, context)
            }

            messageSingleMessageListLayoutBinding.ivUnknownContact.visibility =
                if (!message.savedContact) VISIBLE else GONE
            messageSingleMessageListLayoutBinding.ivBlockedStatus.visibility =
                if (message.blockedId == null) GONE else VISIBLE
            messageSingleMessageListLayoutBinding.tvDate.text = message.date
            // Initials are shown only for saved contacts, and they come from message.name rather
            // than from the full name above.
            messageSingleMessageListLayoutBinding.tvFormatName.apply {
                visibility = if (message.savedContact) VISIBLE else GONE
                text = message.name.getInitial()
            }
            messageSingleMessageListLayoutBinding.tvSender.apply {
                text = fullName.autoCapitalizeInitials()
                // Passing the current typeface keeps the font family and applies the message's
                // style. textColor is treated as a color resource id.
                setTypeface(typeface, message.textTypeFace)
                setTextColor(ContextCompat.getColor(context, message.textColor))
            }
            messageSingleMessageListLayoutBinding.tvMessage.apply {
                // An attachment row shows the fixed word "Image" in place of the message text.
                text = if (message.hasAttachment) "Image" else message.text
                setTypeface(typeface, message.textTypeFace)
                setTextColor(ContextCompat.getColor(context, message.textColor))
            }

            messageSingleMessageListLayoutBinding.ivAttachment.apply {
                visibility = if (message.hasAttachment) VISIBLE else GONE
                // The attachment icon is tinted with on_surface_variant when the message is read
                // and on_background otherwise.
                setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (message.isRead) R.color.on_surface_variant else R.color.on_background
                    )
                )
            }
        }
    }
}
