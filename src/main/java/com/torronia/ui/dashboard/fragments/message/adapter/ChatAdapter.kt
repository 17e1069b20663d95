/*
 * Binds a paged list of chat messages into two row layouts, one for outgoing and one for incoming
 * messages. getItemViewType picks the layout from isOutgoing, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder calls the holder's bind, which passes that layout's views to
 * the shared setupUIData. It then hands the row's tvTimeStamp label, the message, the current
 * snapshot and a date selector to RecyclerViewUtils.showChatTime. Rows are matched by id when
 * diffing, and their contents are compared by equality.
 */
package com.torronia.ui.dashboard.fragments.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.R
import com.torronia.databinding.ItemReceivedMessageBinding
import com.torronia.databinding.ItemSentMessageBinding
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.utils.dateToTime
import com.torronia.utils.view.RecyclerViewUtils

/**
 * context is used both to inflate rows and as the Glide scope. onCopyText receives the text shown
 * in a row on long-press, and onMediaPreview receives the media URL, thumbnail URL and file name,
 * in that order.
 */
class ChatAdapter(
    private val context: Context,
    private val onCopyText: (String) -> Unit,
    private val onMediaPreview: (String, String, String) -> Unit,
) :
    PagingDataAdapter<MessageResponse, ViewHolder>(
        MessageDetailComparator
    ) {

    /**
     * Both holder types share this method, so sent and received rows behave the same. An
     * attachment row shows the thumbnail and the caption view and hides tvMessage, and a text row
     * does the reverse. Handlers are set again on each bind, so a recycled row takes this
     * message's handlers.
     */
    private fun setupUIData(
        messageResponse: MessageResponse,
        ivThumbnail: ImageView,
        tvMessageWithAttachment: TextView,
        tvMessage: TextView,
        tvTime: TextView
    ) {
        ivThumbnail.visibility = if (messageResponse.hasAttachment) VISIBLE else GONE
        tvMessageWithAttachment.visibility =
            if (messageResponse.hasAttachment) VISIBLE else GONE
        tvMessage.visibility = if (messageResponse.hasAttachment) GONE else VISIBLE

        if (messageResponse.hasAttachment) {
            // Only the first media entry is read, and any missing key becomes an empty string, so
            // the Glide load and the preview callback still get a String.
            val mediaUrl = messageResponse.messageMediaUrl[0]["mediaUrl"] ?: ""
            val thumbnailUrl = messageResponse.messageMediaUrl[0]["thumbnailUrl"] ?: ""
            val fileName = messageResponse.messageMediaUrl[0]["fileName"] ?: ""
            // The thumbnail request is drawn until the full media arrives, and both get the same 8
            // px corner rounding. DiskCacheStrategy.RESOURCE keeps only the decoded, transformed
            // result on disk.
            Glide.with(context).load(mediaUrl)
                .placeholder(R.drawable.ic_media_placeholder)
                .thumbnail(
                    Glide
                        .with(context)
                        .load(thumbnailUrl)
                        .transform(RoundedCorners(8))
                ).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(RoundedCorners(8)).into(ivThumbnail)
            // The lambda captures this bind's URLs, so a tap previews the media this row is
            // showing.
            ivThumbnail.setOnClickListener {
                onMediaPreview(mediaUrl, thumbnailUrl, fileName)
            }
            // An attachment with an empty text hides the caption again, after the earlier
            // visibility line made it visible.
            if (messageResponse.text.isEmpty()) {
                tvMessageWithAttachment.visibility = GONE
            } else {
                tvMessageWithAttachment.visibility = VISIBLE
                tvMessageWithAttachment.text = messageResponse.text
            }
        } else {
            tvMessage.text = messageResponse.text
        }
        tvTime.text = dateToTime(messageResponse.createdAt)
        // Every bind shows the time label as the layout does, so a toggle does not carry over to a
        // recycled row.
        tvTime.visibility = VISIBLE

        // A tap on either text view shows or hides tvTime. Because of the reset above, each new
        // bind starts from the visible state.
        tvMessageWithAttachment.setOnClickListener {
            tvTime.visibility = if (tvTime.visibility == VISIBLE) GONE else VISIBLE
        }

        // Returning true consumes the long-press, so the click toggle does not also run.
        tvMessageWithAttachment.setOnLongClickListener {
            onCopyText(tvMessageWithAttachment.text.toString())
            return@setOnLongClickListener true
        }

        tvMessage.setOnClickListener {
            tvTime.visibility = if (tvTime.visibility == VISIBLE) GONE else VISIBLE
        }

        tvMessage.setOnLongClickListener {
            onCopyText(tvMessage.text.toString())
            return@setOnLongClickListener true
        }
    }


    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 0
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 1
    }

    /**
     * The item at position must be loaded, because !! throws on null. Outgoing messages map to 0,
     * which is the sent layout, and all others map to 1, which is the received layout.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)!!
        return if (!message.isOutgoing) {
            VIEW_TYPE_MESSAGE_RECEIVED
        } else {
            VIEW_TYPE_MESSAGE_SENT
        }
    }

    /**
     * Rows are inflated with attachToRoot false, because RecyclerView attaches the holder's root
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            val itemReceivedMessageBinding =
                ItemReceivedMessageBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = ReceiveMessageHolder(itemReceivedMessageBinding)
        } else {
            val itemSentMessageBinding =
                ItemSentMessageBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = SentMessageHolder(itemSentMessageBinding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = getItem(position)!!
        // The label taken here is tvTimeStamp, which is a different view from the tvTime that
        // setupUIData fills and toggles. An unknown view type yields null, and the !! below then
        // throws.
        val view: TextView? = when (holder.itemViewType) {
            VIEW_TYPE_MESSAGE_SENT -> (holder as SentMessageHolder).let {
                it.bind(response)
                it.itemSentMessageBinding.tvTimeStamp
            }

            VIEW_TYPE_MESSAGE_RECEIVED -> (holder as ReceiveMessageHolder).let {
                it.bind(response)
                it.itemReceivedMessageBinding.tvTimeStamp
            }

            else -> null
        }

        // The snapshot is taken at bind time. The lambda gives showChatTime each item's date
        // field.
        RecyclerViewUtils.showChatTime(
            position,
            view!!,
            response,
            snapshot()
        ) { it!!.date }
    }

    /**
     * areItemsTheSame compares id only, so an edited message with the same id is treated as the
     * same row, and then areContentsTheSame decides whether that row is rebound.
     */
    object MessageDetailComparator : DiffUtil.ItemCallback<MessageResponse>() {
        override fun areItemsTheSame(oldItem: MessageResponse, newItem: MessageResponse): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MessageResponse,
            newItem: MessageResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * This holder is inner so that bind can reach the adapter's setupUIData and context.
     */
    inner class ReceiveMessageHolder(val itemReceivedMessageBinding: ItemReceivedMessageBinding) :
        ViewHolder(itemReceivedMessageBinding.root) {
        fun bind(messageResponse: MessageResponse) {
            setupUIData(messageResponse,
                itemReceivedMessageBinding.ivThumbnail,
                itemReceivedMessageBinding.tvMessageWithAttachment,
                itemReceivedMessageBinding.tvMessage,
                itemReceivedMessageBinding.tvTime)
        }
    }

    inner class SentMessageHolder(val itemSentMessageBinding: ItemSentMessageBinding) :
        ViewHolder(itemSentMessageBinding.root) {
        fun bind(messageResponse: MessageResponse) {
            setupUIData(messageResponse,
                itemSentMessageBinding.ivThumbnail,
                itemSentMessageBinding.tvMessageWithAttachment,
                itemSentMessageBinding.tvMessage,
                itemSentMessageBinding.tvTime)
        }
    }
}
