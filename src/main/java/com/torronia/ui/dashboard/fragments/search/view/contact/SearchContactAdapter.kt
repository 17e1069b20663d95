/*
 * Binds a fixed list of ContactResponse search results into ItemContact rows; the list and query
 * are set at construction, so a new search needs a new adapter. Each row shows the capitalised
 * full name run through textHighlighter with the query, plus either initials or the
 * unknown-contact icon. Tapping a row passes that contact's phone number to onItemClick.
 */
package com.torronia.ui.dashboard.fragments.search.view.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.ItemContactBinding
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.getContactNameFirstLetter
import com.torronia.utils.getInitial
import com.torronia.utils.textHighlighter

class SearchContactAdapter(
    private val context: Context,
    private val searchData: List<ContactResponse>,
    private val queryText: String?,
    private val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<SearchContactAdapter.SearchContactViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SearchContactViewHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(context), parent, false)
        return SearchContactViewHolder(binding)
    }

    override fun getItemCount() = searchData.size

    override fun onBindViewHolder(
        holder: SearchContactViewHolder,
        position: Int,
    ) {
        // The listener is set on every bind and captures this item, so a recycled holder always
        // reports the phone number of the row it currently shows.
        val item = searchData[position]
        holder.bind(item)

        holder.binding.itemContact.setOnClickListener {
            onItemClick(item.contactNumber.phoneNumber)
        }
    }

    inner class SearchContactViewHolder(val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactResponse) {
            // Search rows never show the first-letter header, so it is hidden on every bind.
            binding.tvFirstLetter.visibility = View.GONE
            // queryText must be non-null by bind time; a null query throws here.
            binding.tvContactName.text = textHighlighter(context, queryText!!, item.fullName.autoCapitalizeInitials())
            // Contacts without a usable name ("#") show the unknown-contact icon instead of initials
            binding.contactPicture.ivUnknownContact.visibility = if (item.fullName.getContactNameFirstLetter() == "#") View.VISIBLE else View.GONE
            // This is the exact inverse of the icon check above, so exactly one of initials or
            // icon is visible.
            binding.contactPicture.tvInitials.visibility = if (item.fullName.getContactNameFirstLetter() != "#") View.VISIBLE else View.GONE
            // The initials text is set even when the icon hides it.
            binding.contactPicture.tvInitials.text = item.fullName.getInitial()
        }
    }
}
