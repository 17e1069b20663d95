/*
 * Shows contacts as recycler rows, each with initials, a capitalised name and a formatted phone
 * number in which the first case-insensitive match of the query is coloured and bolded.
 * onCreateViewHolder inflates a row and gives its holder a callback that turns the tapped row's
 * layout position into a contact from contactList and passes it to onItemClick. Row count and
 * binding read contactFilteredList instead. The query is fixed when the adapter is built, so a new
 * query needs a new adapter.
 */
package com.torronia.ui.dashboard.fragments.message.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.ListItemContactBinding
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial

class RecipientAdapter(
    private val context: Context,
    private val contactList: List<ContactResponse>,
    private val queryText: String?,
    private val onItemClick: (ContactResponse) -> Unit

) : RecyclerView.Adapter<RecipientAdapter.ViewHolder>() {

    /**
     * Starts as the same list as contactList and is not reassigned in this class, so the bound
     * rows and the click lookup index the same items.
     */
    private var contactFilteredList: List<ContactResponse> = contactList

    /**
     * Receives a position-based callback rather than a contact, so the adapter decides which list
     * the tapped index is looked up in.
     */
    inner class ViewHolder(
        private val listItemContactBinding: ListItemContactBinding,
        onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(listItemContactBinding.root) {

        fun bind(contact: ContactResponse) {
            with(listItemContactBinding) {

                cvInitials.text = contact.fullName.getInitial()

                tvContactName.text = contact.fullName.autoCapitalizeInitials()

                tvContactNumber.text = formatPhoneNumber(
                    contact.contactNumber.phoneNumber, context
                )

                // Runs after the number is set, because it reads the text view's current text to
                // find the match.
                textHighlighter(queryText, tvContactNumber)
            }
        }

        init {
            listItemContactBinding.itemContact.setOnClickListener {
                // The holder's layout position is the index the adapter's callback uses.
                onItemClick(layoutPosition)
            }
        }
    }

    // Highlights the first case-insensitive match of the query in the text view.
    private fun textHighlighter(queryText: String?, autoCompleteTextView: TextView) {
        val text = autoCompleteTextView.text.toString()
        if (queryText!!.isNotEmpty()) {
            // Both sides are lowercased, so for the text Ab12 and the query b1 the index is 1 and
            // the end is 3, covering characters 1 and 2.
            val indexOfQuery = text.lowercase().indexOf(queryText.lowercase())
            val endIndexOfQuery = indexOfQuery + queryText.length
            // With no match, the plain text is written back unchanged.
            if (indexOfQuery != -1) {
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.primary)),
                    indexOfQuery,
                    endIndexOfQuery,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOfQuery,
                    endIndexOfQuery,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                autoCompleteTextView.text = spannableString
            } else {
                autoCompleteTextView.text = text
            }
        } else {
            autoCompleteTextView.text = text

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The trailing lambda is the holder's click callback.
        return ViewHolder(
            ListItemContactBinding.inflate(LayoutInflater.from(context), parent, false)
        ) { position ->
            onItemClick(contactList[position])
        }
    }

    override fun getItemCount(): Int {
        // Counts the filtered list, the same list onBindViewHolder reads.
        return this.contactFilteredList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(contactFilteredList[position])
    }

}
