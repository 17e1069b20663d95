/*
 * Binds a fixed list of MessageResponse search results into message-list rows. Each row shows a
 * sender label and the message text, both run through textHighlighter with the query, plus the
 * date. It also shows either initials for a saved contact or the unknown-contact icon. Typeface
 * style and colour come from each item, and tapping a row passes the item's threadNumber to
 * navigateToChat.
 */
package com.torronia.ui.dashboard.fragments.search.view.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.SingleMessageListLayoutBinding
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial
import com.torronia.utils.textHighlighter

class SearchMessageAdapter(
    private val context: Context,
    private val searchData: List<MessageResponse>,
    private val queryText: String?,
    private val navigateToChat: (threadId: String) -> Unit,
) : RecyclerView.Adapter<SearchMessageAdapter.SearchMessageViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchMessageViewHolder {
        val binding = SingleMessageListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return SearchMessageViewHolder(binding)
    }

    override fun getItemCount() = searchData.size

    override fun onBindViewHolder(
        holder: SearchMessageViewHolder,
        position: Int,
    ) {
        val item = searchData[position]
        holder.bind(item)

        holder.singleMessageListLayoutBinding.root.setOnClickListener {
            // threadNumber serves both as the chat key here and as the fallback sender label in
            // bind.
            navigateToChat(item.threadNumber)
        }
    }

    inner class SearchMessageViewHolder(val singleMessageListLayoutBinding: SingleMessageListLayoutBinding) :
        RecyclerView.ViewHolder(singleMessageListLayoutBinding.root) {
        fun bind(item: MessageResponse) {
            // A saved contact uses its full name and requires contact to be non-null. Any other
            // thread shows its threadNumber formatted by formatPhoneNumber.
            val displayName =
                if (item.savedContact) {
                    item.contact!!.fullName
                } else {
                    formatPhoneNumber(item.threadNumber, context)
                }
            // The unknown icon and the initials use opposite savedContact checks, so exactly one
            // is visible.
            singleMessageListLayoutBinding.ivUnknownContact.visibility = if (!item.savedContact) View.VISIBLE else View.GONE
            singleMessageListLayoutBinding.tvDate.text = item.date
            singleMessageListLayoutBinding.tvFormatName.visibility = if (item.savedContact) View.VISIBLE else View.GONE
            // Initials come from item.name, not from displayName.
            singleMessageListLayoutBinding.tvFormatName.text = item.name.getInitial()
            // Passing the current typeface keeps the font family and applies only
            // item.textTypeFace as the style.
            singleMessageListLayoutBinding.tvSender.setTypeface(singleMessageListLayoutBinding.tvSender.typeface, item.textTypeFace)
            // item.textColor is a colour resource id, resolved against the view's context.
            singleMessageListLayoutBinding.tvSender.setTextColor(ContextCompat.getColor(singleMessageListLayoutBinding.tvSender.context, item.textColor))
            // The sender label takes queryText as it is, even when null.
            singleMessageListLayoutBinding.tvSender.text = textHighlighter(singleMessageListLayoutBinding.tvSender.context, queryText, displayName)
            singleMessageListLayoutBinding.tvMessage.setTypeface(singleMessageListLayoutBinding.tvMessage.typeface, item.textTypeFace)
            singleMessageListLayoutBinding.tvMessage.setTextColor(ContextCompat.getColor(singleMessageListLayoutBinding.tvMessage.context, item.textColor))
            // Unlike the sender label, the message text requires a non-null queryText; a null
            // query throws here.
            singleMessageListLayoutBinding.tvMessage.text = textHighlighter(singleMessageListLayoutBinding.tvMessage.context, queryText!!, item.text)
        }
    }
}
