/*
 * Shows a contact's paged call history, each row with an outgoing or incoming icon and label, a
 * formatted duration and a time of day. onBindViewHolder first passes the row's date header view,
 * the item and the current snapshot to RecyclerViewUtils.showTitle, keyed by the formatted
 * creation date, then bind fills the row. Items are matched by id and redrawn only when equals
 * reports a change.
 */
package com.torronia.ui.dashboard.fragments.contacts.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.ItemContactCallHistoryBinding
import com.torronia.ui.dashboard.fragments.contacts.model.CallHistoryResponse
import com.torronia.utils.dateToTime
import com.torronia.utils.formatDate
import com.torronia.utils.formatDuration
import com.torronia.utils.view.RecyclerViewUtils
import kotlin.math.roundToInt

class ContactDetailCallHistoryAdapter(private val context: Context) :
    PagingDataAdapter<CallHistoryResponse, ContactDetailCallHistoryAdapter.ViewHolder>(
        ContactCallHistoryComparator
    ) {

    inner class ViewHolder(val itemContactCallHistoryBinding: ItemContactCallHistoryBinding) :
        RecyclerView.ViewHolder(itemContactCallHistoryBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(contactHistory: CallHistoryResponse) {
            // The single isOutgoing flag picks both the icon here and the label below, so the two
            // always agree.
            val callType =
                if (contactHistory.isOutgoing)
                    R.drawable.ic_outgoing_call
                else
                    R.drawable.ic_incoming_call

            // The duration is rounded to a whole number before being turned into text for
            // formatDuration, so 12.4 becomes "12" and 12.6 becomes "13".
            val callDuration = formatDuration(contactHistory.duration.roundToInt().toString())

            itemContactCallHistoryBinding.ivCallDetail.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    callType
                )
            )
            val callerName =
                if (contactHistory.isOutgoing) "Outgoing Call" else "Incoming Call"
            itemContactCallHistoryBinding.tvCallDuration.text = callDuration
            itemContactCallHistoryBinding.tvCallerName.text = callerName
            // Only the time of day comes from createdAt here; the date itself appears in the
            // header set in onBindViewHolder.
            itemContactCallHistoryBinding.tvCallTime.text = dateToTime(contactHistory.createdAt)
        }
    }

    object ContactCallHistoryComparator : DiffUtil.ItemCallback<CallHistoryResponse>() {
        override fun areItemsTheSame(
            oldItem: CallHistoryResponse,
            newItem: CallHistoryResponse
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CallHistoryResponse,
            newItem: CallHistoryResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactDetailCallHistoryAdapter.ViewHolder {
        val binding = ItemContactCallHistoryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ContactDetailCallHistoryAdapter.ViewHolder,
        position: Int
    ) {
        // The item stays nullable until bind, but both the header lambda and the bind call below
        // assert it is non-null, so an unloaded placeholder would throw.
        val response = getItem(position)

        RecyclerViewUtils.showTitle(
            position,
            holder.itemContactCallHistoryBinding.tvDate,
            response,
            snapshot()
        ) { item ->
            formatDate(item!!.createdAt)
        }

        holder.bind(response!!)
    }
}
