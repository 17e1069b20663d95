/*
 * Paged RecyclerView adapter for call-log rows, each with a collapsible detail panel holding call,
 * message, block and contact-detail actions. Expansion state lives on the CallLogResponse objects
 * in their isVisible flag, and previousSelectedItem remembers which row was opened last. When a
 * row is tapped, detailVisibilityBehavior flips that flag, collapses other rows and asks for
 * redraws. onBindViewHolder then shows the flag. Message and block actions go back to the host
 * through constructor callbacks, while contact navigation and outgoing calls start here. Starting
 * a call needs the context to be a DashboardActivity whose view model already holds the selected
 * number and user profile.
 */
package com.torronia.ui.dashboard.fragments.call.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.ItemCallLogBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.extensions.showShortToast
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.fragments.call.CallFragmentDirections
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.dateToTime
import com.torronia.utils.formatDate
import com.torronia.utils.formatDuration
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getContactTitle
import com.torronia.utils.view.RecyclerViewUtils
import kotlin.math.roundToInt

class CallLogAdapter (
    private val context: Context,
    private val onItemMessageClick: (CallLogResponse) -> Unit,
    private val onBlockUnblockContactClick: (String?, String, String) -> Unit,
    private val onPositionClick: (Int) -> Unit
) : PagingDataAdapter<CallLogResponse, CallLogAdapter.ViewHolder>(CallLogComparator) {
    /**
     * Adapter position of the row opened last, or -1 when no row is open.
     */
    private var previousSelectedItem: Int = -1

    /**
     * Toggles the detail panel at pos and collapses whichever row was open. A previous index
     * that no longer refers to a loaded item is skipped.
     */
    fun detailVisibilityBehavior(callLog: CallLogResponse, pos: Int) {
        // Reset previous selected item
        if (previousSelectedItem > -1 && previousSelectedItem < itemCount) {
            // The old row keeps its flag only when it is the row being tapped. With previous 3 and
            // pos 5, row 3 is set false and row 5 opens. With previous 3 and pos 3, row 3 stays
            // true, so the else branch below closes it.
            getItem(previousSelectedItem)?.isVisible = previousSelectedItem == pos
            notifyItemChanged(previousSelectedItem)
        }

        // Toggle visibility for the current item
        if (!callLog.isVisible) {
            callLog.isVisible = true
            snapshot().items[pos].isVisible = true
            notifyItemChanged(pos)

            // Update previous selected item and hide others
            previousSelectedItem = pos
            // Sweeps every other loaded entry that is still flagged visible, clears it and redraws
            // only those rows, so rows opened while previousSelectedItem pointed elsewhere are
            // closed too.
            for (i in snapshot().items.indices) {
                if (i != pos && snapshot().items[i].isVisible) {
                    snapshot().items[i].isVisible = false
                    notifyItemChanged(i)
                }
            }
        } else {
            callLog.isVisible = false
            // With nothing open, the next tap skips the reset step above.
            previousSelectedItem = -1
            notifyItemChanged(pos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCallLogBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val date = holder.itemCallLogBinding.tvDate

        // The date header is decided by RecyclerViewUtils.showTitle from the position, the item
        // and the whole snapshot, with the lambda turning an item's createdAt into header text.
        RecyclerViewUtils.showTitle(
            position = position,
            textView = date,
            currentItem = item,
            message = snapshot()
        ) {
            formatDate(it!!.createdAt)
        }

        // Binding requires a loaded item here; getItem yields null for a position that Paging has
        // not loaded.
        holder.bind(item!!)
    }

    object CallLogComparator: DiffUtil.ItemCallback<CallLogResponse>() {
        /**
         * Both checks use ==, so DiffUtil judges identity and content by the same equality that
         * CallLogResponse defines.
         */
        override fun areItemsTheSame(oldItem: CallLogResponse, newItem: CallLogResponse): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CallLogResponse, newItem: CallLogResponse): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val itemCallLogBinding: ItemCallLogBinding) :
        RecyclerView.ViewHolder(itemCallLogBinding.root) {

        fun bind(callLog: CallLogResponse) {
            with(itemCallLogBinding) {
                ivCallDetail.setImageDrawable(ContextCompat.getDrawable(context, getCallDrawable(callLog.isOutgoing)))
                val callerName = callLog.getContactTitle(context)
                tvCallerName.text = callerName.autoCapitalizeInitials()
                tvCallTime.text = dateToTime(callLog.createdAt)
                val number = callLog.threadNumber
                containerCallDetail.tvCallerNumber.text = formatPhoneNumber(number, context)
                containerCallDetail.tvDurationDetail.text = getCallSummary(callLog)
                // Set on every bind from the item's flag, so a recycled holder shows this item's
                // panel state and not the state of the row it last held.
                containerCallDetail.containerCallDetail.visibility = if (callLog.isVisible)
                    View.VISIBLE else View.GONE
                containerCallDetail.btnCall.alpha = callLog.blockedAlpha
                containerCallDetail.btnBlockContact.setImageDrawable(
                    ContextCompat.getDrawable(context, callLog.blockedButtonDrawable)
                )

                itemCallLogTitle.setOnClickListener {
                    // layoutPosition is read when the click happens, so the index matches the
                    // current layout even if rows moved after binding.
                    detailVisibilityBehavior(callLog, layoutPosition)
                    onPositionClick(layoutPosition)
                }

                with(containerCallDetail) {
                    // Set up the button click listener
                    btnBlockContact.setOnClickListener {
                        // blockedId may be null. The host also gets the displayed name and the raw
                        // thread number.
                        onBlockUnblockContactClick(callLog.blockedId, callerName, callLog.threadNumber)
                    }

                    btnContactDetail.setOnClickListener {
                        val directions = CallFragmentDirections
                            .actionCallFragmentToContactDetailFragment(callLog.threadNumber, 0)
                        Navigation.findNavController(it).navigate(directions)
                    }

                    containerCallDetail.setOnClickListener {
                        detailVisibilityBehavior(callLog, layoutPosition)
                        onPositionClick(layoutPosition)
                    }

                    btnCall.setOnClickListener {
                        // For a blocked number the call button does nothing.
                        if (!callLog.isBlocked) {
                            // The cast requires the adapter's context to be DashboardActivity, and
                            // both view-model values must already be set or the !! throws.
                            val activity = context as DashboardActivity
                            val origin = activity.viewModel
                                .selectedNumberData.value!!
                            // The same trimmed thread number is passed as both the to and the from
                            // number, and the name falls back to "Unknown Number" when no contact
                            // is attached.
                            val callDetails = CallDetails(
                                numberDetails = origin,
                                userProfile = activity.viewModel.userProfile.value!!,
                                toNumber = number.trim(),
                                callingName = callLog.contact?.fullName ?: "Unknown Number",
                                callInvite = null,
                                fromNumber = number.trim(),
                            )
                            val intent = Intent(context, OutgoingCallActivity::class.java)
                            intent.putExtra("callDetails", callDetails)
                            // NEW_TASK lets the launch work from a context that may not be an
                            // activity. CLEAR_TOP removes activities above an existing
                            // OutgoingCallActivity instance.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            // The intent is built first but started only when a connection exists;
                            // otherwise a short toast shows instead.
                            if (context.isInternetConnected)
                                context.startActivity(intent)
                            else
                                context.showShortToast(context.getString(R.string.no_internet_connection))
                        }
                    }

                    btnMessage.setOnClickListener {
                        onItemMessageClick(callLog)
                    }
                }
            }
        }

        private fun getCallSummary(callLog: CallLogResponse): String {
            // The duration is rounded to a whole number before formatting, so 12.6 becomes "13"
            // and 12.4 becomes "12".
            return if (callLog.isOutgoing)
                "Outgoing call, ${formatDuration(callLog.duration.roundToInt().toString())}"
            else
                "Incoming call, ${formatDuration(callLog.duration.roundToInt().toString())}"
        }

        @DrawableRes
        private fun getCallDrawable(isOutgoing: Boolean): Int {
            return if (isOutgoing)
                R.drawable.ic_outgoing_call
            else
                R.drawable.ic_incoming_call
        }
    }
}
