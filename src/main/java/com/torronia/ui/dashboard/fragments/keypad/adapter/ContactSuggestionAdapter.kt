/*
 * Adapter for the keypad's contact suggestion list. `setContactList` replaces both the rows and
 * the search text, then redraws everything. `bind` shows each contact's initials and name, plus
 * the formatted number with the search text highlighted. A row click hands its contact to
 * `onContactClick`.
 */
package com.torronia.ui.dashboard.fragments.keypad.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.ItemContactSuggestionBinding
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial
import java.util.Locale

class ContactSuggestionAdapter(
    private val context: Context,
    private var contacts: MutableList<ContactResponse> = mutableListOf(),
    private val onContactClick: (ContactResponse) -> Unit,
) : RecyclerView.Adapter<ContactSuggestionAdapter.ViewHolder>() {

    /**
     * The current search text, read by every `bind` to decide the highlight. Only `setContactList`
     * changes it.
     */
    private var queryText: String = ""

    inner class ViewHolder(
        private val itemContactSuggestion: ItemContactSuggestionBinding
    ) : RecyclerView.ViewHolder(itemContactSuggestion.root) {

        fun bind(contact: ContactResponse) {
            val contactNumber = contact.contactNumber.phoneNumber
            itemContactSuggestion.contactPicture.apply {
                // Every row shows initials and hides the unknown-contact icon, so recycled rows
                // never keep the icon.
                ivUnknownContact.isVisible = false
                tvInitials.isVisible = true
                tvInitials.text = contact.fullName.getInitial()
            }
            itemContactSuggestion.tvContactName.text = contact.fullName
            // The match is searched in the formatted number, not the raw one. If formatting
            // inserts separators, a digit query that spans them finds no match and the number
            // shows plain.
            textHighlighter(
                queryText,
                formatPhoneNumber(contactNumber, context),
                itemContactSuggestion.tvContactNumber
            )
            // The listener is set again on each bind so a recycled row reports its current
            // contact, not the one it showed before.
            itemContactSuggestion.itemContactSuggestion.setOnClickListener {
                onContactClick(contact)
            }
        }
    }

    /** Shows [highlightText] with the first case-insensitive match of [queryText] in bold primary color. */
    private fun textHighlighter(queryText: String, highlightText: String, textView: TextView) {
        if (queryText.isNotEmpty()) {
            val lowercaseString = highlightText.lowercase(Locale.ROOT)
            val lowerCaseHighlightString = queryText.lowercase(Locale.ROOT)
            val startIndex = lowercaseString.indexOf(lowerCaseHighlightString)
            // This is computed even when there is no match, but it is only used after the -1
            // check. For example, with "555-1234" and query "12", startIndex is 4 and endIndex is
            // 6, so "12" is styled.
            val endIndex = startIndex + queryText.length

            if (startIndex != -1) {
                val spannableString = SpannableString(highlightText)
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.primary)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
            } else {
                textView.text = highlightText
            }
        } else {
            textView.text = highlightText
        }
    }

    fun setContactList(queryText: String, contacts: List<ContactResponse>) {
        // The new entries are copied into the adapter's own backing list instead of keeping the
        // caller's list.
        this.contacts.clear()
        this.contacts.addAll(contacts)
        this.queryText = queryText
        // Every row is rebound because each row's highlight depends on the new query, not only on
        // which contacts changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemContactSuggestionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contacts[position])
    }
}
