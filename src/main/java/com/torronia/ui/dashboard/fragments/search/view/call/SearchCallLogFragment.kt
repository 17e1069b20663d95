/*
 * Shows call-log search results and wires each row's actions: scrolling to the tapped row, opening
 * a chat, placing an outgoing call, opening contact details, and blocking or unblocking the number
 * after a confirmation dialog. The base search fragment supplies the binding and the confirmation
 * dialog; this fragment builds the adapter and reacts to results. Two collectors started in
 * onViewCreated track the free-plan flag and the block/unblock outcome for the lifetime of the
 * view. The isBlocking field is set just before each block or unblock call, and it picks which
 * success message the shared block state shows.
 */
package com.torronia.ui.dashboard.fragments.search.view.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.torronia.ui.dashboard.fragments.search.view.BaseSearchFragment
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.hideKeyboard
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.launch

class SearchCallLogFragment : BaseSearchFragment<CallLogResponse>() {

    /**
     * activityViewModels scopes this view model to the hosting activity, so its block state and
     * query outlive this fragment's view.
     */
    override val viewModel: SearchCallLogViewModel by activityViewModels()

    override val searchType: BaseSearchType
        get() = BaseSearchType.LOG

    override fun createAdapter(context: Context, searchData: List<CallLogResponse>, queryText: String): RecyclerView.Adapter<*> {
        // The block callback opens the dialog; confirming unblocks by the row's block id, or
        // blocks using the sender id from the activity's selected line, which becomes an empty
        // string when no line is selected.
        return SearchCallLogAdapter(
            requireContext(),
            searchData,
            queryText,
            onItemClick = { position ->
                binding.rvSearchResult.smoothScrollToPosition(position)
            },
            onBlockUnblockContactClick = { blockId, name, number ->
                showConfirmationDialog(
                    number,
                    blockId,
                    name,
                    onUnblockContactClick = { unblockId, contactName ->
                        isBlocking = false
                        viewModel.unblockContact(unblockId, contactName)
                    },
                    onBlockContactClick = { contactNumber, contactName ->
                        val selectedNumber =
                            dashboardActivity.viewModel.selectedNumberData.value as? NumberListResponseItem
                        val senderNumber = selectedNumber?.number?.id.orEmpty()
                        isBlocking = true
                        viewModel.blockContact(senderNumber, contactNumber, contactName)
                    }
                )
            },
            navigateToChat = {
                navigateToChat(it)
            },
            navigateToCall = {
                callUser(it)
            },
            navigateToContactDetail = {callLog ->
                navigateToContactDetail(callLog)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run on viewLifecycleOwner's scope, so they are cancelled when the view
        // is destroyed and started again with a new view.
        obtainFreePlan()
        obtainBlockContactState()

    }


    private fun obtainFreePlan() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Until the first emission freePlan stays null, and chat taps are ignored.
            dashboardActivity.viewModel.isFreePlan.collect {
                freePlan = it
            }
        }
    }

    private var freePlan: Boolean? = null
    private fun obtainBlockContactState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.blockContactState.collect {
                when (it) {
                    is ApiResponseEvent.Loading -> {
                        // Loading only shows the top loader; Failure and Success both hide it
                        // again in handleBlockState.
                        binding.progressLoaderTop.visibility = View.VISIBLE
                    }
                    is ApiResponseEvent.Failure -> {
                        handleBlockState(false, it.errorMessage.asString(requireContext()))
                    }
                    is ApiResponseEvent.Success -> {
                        // The success text is formatted with the response payload, and isBlocking,
                        // set when the dialog was confirmed, selects the block or unblock wording.
                        handleBlockState(true, getString(if (isBlocking) R.string.block_contact_success else R.string.unblock_contact_success, it.response))
                    }

                }
            }
        }
    }

    /**
     * Kept so that a repeated free-plan warning cancels the previous toast instead of queueing
     * another.
     */
    private var currentToast: Toast? = null

    /** Whether the last confirmed action blocks (true) or unblocks the number. */
    private var isBlocking = true

    private fun navigateToChat(callLog: CallLogResponse) {
        // When the plan is still unknown (null) the tap does nothing.
        freePlan?.let { plan ->
            if (plan){
                // On a free plan the keyboard is hidden and a warning toast replaces navigation.
                hideKeyboard(dashboardActivity)
                currentToast?.cancel()
                currentToast = showCustomToast(getString(R.string.message_not_allowed_in_free_trial),
                    dashboardActivity,
                    false
                )
            }else{
                // On a paid plan the chat is opened with the log's thread number.
                val action =
                    SearchCallLogFragmentDirections.navigateToChat(
                        callLog.threadNumber
                    )
                Navigation.findNavController(binding.root).navigate(action)
            }
        }

    }

    private fun callUser(data: CallLogResponse) {
        val selectedNumber =
            dashboardActivity.viewModel.selectedNumberData.value as NumberListResponseItem?
        val callerName = data.contact?.fullName ?: "Unknown Number"
        val userData = dashboardActivity.viewModel.userProfile.value as ProfileResponse?
        val callDetails = CallDetails(
            selectedNumber!!, userData!!, data.threadNumber, callerName, null, null
        )
        val intent = Intent(requireContext(), OutgoingCallActivity::class.java)
        // These flags let an existing OutgoingCallActivity be brought forward and receive the new
        // call details rather than stacking a second call screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("callDetails", callDetails)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        startActivity(intent)
    }

    private fun navigateToContactDetail(callLog: CallLogResponse) {
        val action =
            SearchCallLogFragmentDirections.navigateToContactDetail(
                callLog.threadNumber,
                0
            )
        // Contact details are opened by thread number.
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun handleBlockState(isSuccess: Boolean, message : String) {
        binding.progressLoaderTop.visibility = View.GONE
        if (isSuccess) {
            // Re-submitting the current search text reloads the results so the row shows its new
            // block state.
            viewModel.setQueryText(binding.etSearch.text.toString())
        }
        // A toast is shown for both outcomes; isSuccess is passed through to the toast helper.
        showCustomToast(message, dashboardActivity, isSuccess, true)
    }

    private fun showConfirmationDialog(
        contactNumber: String,
        blockId: String?,
        name: String,
        onUnblockContactClick: (String, String) -> Unit,
        onBlockContactClick: (String, String) -> Unit
    ) {
        // A present block id means the contact is already blocked, so the dialog offers unblocking
        val isUnblockAction = blockId != null
        // The contact name is shown, and the second argument is true when the action is a block.
        confirmationDialog.showConfirmationDialog(
            name,
            !isUnblockAction,
            requireActivity().supportFragmentManager,
            confirmationDialog.tag
        )
        confirmationDialog.setOnPositiveButtonClick {
            if (isUnblockAction) {
                // The non-null assertion holds because isUnblockAction is true only when blockId
                // is non-null.
                onUnblockContactClick(blockId!!, name)
            } else {
                onBlockContactClick(contactNumber, name)
            }
            // The dialog is dismissed only after the chosen callback has started the request.
            confirmationDialog.dismiss()
        }
    }
}
