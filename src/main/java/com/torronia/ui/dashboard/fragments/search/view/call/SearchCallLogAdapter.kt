/*
 * A RecyclerView adapter that shows call-log search results, each row with a caller name passed
 * through textHighlighter against the query and a collapsible action panel. bind fills a row from
 * a CallLogResponse, and onBindViewHolder then wires its clicks to the constructor callbacks.
 * Expansion state lives in each item's isVisible flag, changed in place inside searchData.
 * previousSelectedItem remembers the expanded row, so toggleVisibility can collapse it and call
 * notifyItemChanged, which rebinds the affected rows.
 */
package com.torronia.ui.dashboard.fragments.search.view.call

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.ItemCallLogBinding
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getContactTitle
import com.torronia.utils.textHighlighter

class SearchCallLogAdapter(
    private val context: Context,
    private val searchData: List<CallLogResponse>,
    private val queryText: String?,
    private val onItemClick: (Int) -> Unit,
    private val onBlockUnblockContactClick: (String?, String, String) -> Unit,
    private val navigateToChat: (response: CallLogResponse) -> Unit,
    private val navigateToCall: (response: CallLogResponse) -> Unit,
    private val navigateToContactDetail: (response: CallLogResponse) -> Unit
) :
    RecyclerView.Adapter<SearchCallLogAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemCallLogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(callLog: CallLogResponse) {
            val contactName = callLog.getContactTitle(context)
            val contactNumber = callLog.threadNumber
            binding.apply {

                tvDate.visibility = View.GONE

                ivCallDetail.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        callLog.callTypeDrawable
                    )
                )

                // queryText must be non-null here, because the !! throws for a null query.
                tvCallerName.text = textHighlighter(
                    context,
                    queryText!!,
                    contactName.autoCapitalizeInitials()
                )
                tvCallTime.text = callLog.callTime

                containerCallDetail.apply {
                    tvCallerNumber.text = formatPhoneNumber(contactNumber, context)
                    tvDurationDetail.text = callLog.callSummary
                    // isVisible is set by toggleVisibility, so each rebind after notifyItemChanged
                    // shows or hides the panel to match.
                    containerCallDetail.visibility =
                        if (callLog.isVisible) View.VISIBLE else View.GONE
                    btnBlockContact.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            callLog.blockedButtonDrawable
                        )
                    )
                    // Blocked entries only get a changed alpha, and the click handler on btnCall
                    // ignores taps for them.
                    btnCall.alpha = callLog.blockedAlpha
                }
            }
        }

    }

    /**
     * Index of the currently expanded row, or NO_POSITION when no row is expanded.
     */
    private var previousSelectedItem = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCallLogAdapter.ViewHolder {
        val binding: ItemCallLogBinding =
            ItemCallLogBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchData.size
    }

    override fun onBindViewHolder(holder: SearchCallLogAdapter.ViewHolder, position: Int) {
        val callLog = searchData[position]
        holder.bind(callLog)

        holder.binding.apply {
            itemCallLogTitle.setOnClickListener {
                // The toggle runs before onItemClick, so the callback sees the updated expansion
                // state.
                toggleVisibility(callLog, position)
                onItemClick(position)
            }

            containerCallDetail.btnMessage.setOnClickListener {
                navigateToChat(callLog)
            }
            containerCallDetail.btnCall.setOnClickListener {
                if (!callLog.isBlocked) {
                    navigateToCall(callLog)
                }
            }
            containerCallDetail.btnContactDetail.setOnClickListener {
                navigateToContactDetail(callLog)
            }
            containerCallDetail.btnBlockContact.setOnClickListener {
                // The name is read back from the bound view, and toString drops any highlight
                // spans.
                onBlockUnblockContactClick(
                    callLog.blockedId,
                    holder.binding.tvCallerName.text.toString(),
                    callLog.threadNumber
                )
            }
        }
    }

    // Expands the tapped item's details and collapses any other expanded item.
    private fun toggleVisibility(callLog: CallLogResponse, position: Int) {
        if (previousSelectedItem != RecyclerView.NO_POSITION) {
            // Setting true when the tapped row is the expanded one lets the flip below collapse
            // it. With row 3 expanded, tapping row 3 sets true, flips to false and clears
            // previousSelectedItem. Tapping row 5 instead sets row 3 to false and expands row 5.
            searchData[previousSelectedItem].isVisible = previousSelectedItem == position
            notifyItemChanged(previousSelectedItem)
        }

        callLog.isVisible = !callLog.isVisible

        // This sweep collapses any other expanded rows that previousSelectedItem does not point
        // at.
        searchData.forEachIndexed { index, item ->
            if (index != position && item.isVisible) {
                item.isVisible = false
                notifyItemChanged(index)
            }
        }

        // Only an expanded row is remembered, so a collapse resets the tracking.
        previousSelectedItem = if (callLog.isVisible) position else RecyclerView.NO_POSITION
        notifyItemChanged(position)
    }
}
