/*
 * Shows the dashboard's call history as a paged list and lets the user refresh it, open the chat
 * for an entry, and block or unblock its number after a confirmation. The paged data comes from
 * the activity's view model through its callLog flow and is handed to CallLogAdapter. The
 * adapter's load state then decides whether the loader, the list or the empty layout is visible. A
 * swipe sets a refresh flag in CallLogsViewModel, and the fragment reacts by asking the activity
 * for new data. A confirmed block or unblock goes through CallLogsViewModel and comes back as
 * blockContactState, which reloads the list on success and shows a toast.
 */
package com.torronia.ui.dashboard.fragments.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torronia.R
import com.torronia.databinding.FragmentCallLogsBinding
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.fragments.call.adapters.CallLogAdapter
import com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel
import com.torronia.utils.formatDate
import com.torronia.utils.showCustomToast
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.view.ConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallLogsFragment : Fragment() {

    private var _binding: FragmentCallLogsBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable from onCreateView onward.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate; the fragment reads its data flows and free-plan state from this activity's
     * view model.
     */
    private lateinit var dashboardActivity: DashboardActivity

    /** Whether the last confirmed action blocks (true) or unblocks the number. */
    private var isBlocking = true

    /**
     * Stays null until the first isFreePlan emission; navigateToChat ignores taps while it is
     * null.
     */
    private var isFreePlan: Boolean? = null

    /**
     * Holds the last free-plan toast so a new tap or onDestroy can cancel it.
     */
    private var currentToast: Toast? = null
    private lateinit var callLogAdapter: CallLogAdapter
    private val callLogsViewModel: CallLogsViewModel by activityViewModels()
    private lateinit var confirmationDialog: ConfirmationDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCallLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog must exist before the adapter's click lambda uses it, and the adapter must
        // exist before the observers and the load-state listener below use callLogAdapter.
        initViews()
        initBlockConfirmationDialog()
        initRecyclerView()
        observers()

        binding.swiperefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary))
        binding.swiperefresh.setOnRefreshListener {
            // Passing true makes uiStateRefresh emit true, which the first collector in observers
            // turns into a reload.
            callLogsViewModel.refresh(true)
        }

        callLogAdapter.addLoadStateListener { loadState ->
            binding.swiperefresh.visibility = View.VISIBLE
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    // Data is loading
                    handleAdapterLoadStateUiVisibility(isLoading = true)
                }

                is LoadState.NotLoading -> {
                    // A finished refresh with no items shows the same layout as an error, because
                    // hasError is the only flag that shows emptyLayout.
                    if (callLogAdapter.snapshot().items.isEmpty()) {
                        handleAdapterLoadStateUiVisibility(hasError = true)
                    } else {
                        handleAdapterLoadStateUiVisibility(isDataLoaded = true)
                    }
                }

                is LoadState.Error -> {
                    // Data loading error
                    handleAdapterLoadStateUiVisibility(hasError = true)
                }
            }

            // Append and prepend errors are checked too, so a failed later page replaces an
            // already loaded list with emptyLayout, since hasError hides rvCallLogs.
            val loadError = loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error
            if (loadError != null) {
                handleAdapterLoadStateUiVisibility(hasError = true)
            }
        }
    }

    private fun initBlockConfirmationDialog() {
        confirmationDialog = ConfirmationDialog().apply {
            setOnNegativeButtonClick {
                dismiss() // Close the dialog when negative button is clicked
            }
        }
    }

    private fun observers() {

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collects only while the view is at least STARTED and restarts when it returns
                // there.
                callLogsViewModel.uiStateRefresh.collect {
                    if (it) {
                        // Fetch data again if refresh was triggered
                        lifecycleScope.launch(Dispatchers.IO) {
                            getData()
                            withContext(Dispatchers.Main) {
                                binding.rvCallLogs.scrollToPosition(0)
                                callLogsViewModel.refresh(false)
                            }
                        }
                    } else {
                        binding.swiperefresh.isRefreshing = false
                    }
                }
            }
        }

        // use this to notify the items if the list is updated
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the wait below when newer data arrives, so a load that never
            // presents a page does not hold back the next list.
            dashboardActivity.viewModel.callLog.collectLatest { message ->
                callLogAdapter.submitData(PagingData.empty())
                // The empty submit just before this clears the old pages first, so the snapshot
                // below holds only rows from the new data.
                callLogAdapter.submitData(lifecycle, message)
                // Waits until the first page of the new data is presented before reading it.
                callLogAdapter.onPagesUpdatedFlow.first()

                // The snapshot holds only the items loaded so far, not placeholders.
                val items = callLogAdapter.snapshot().items

                for (index in items.indices) {
                    val item = items[index]

                    // Refresh the item and its predecessor so the "Today" header is redrawn
                    if (formatDate(item.createdAt) == "Today") {
                        // Example: a "Today" item at index 3 redraws rows 2 and 3; at index 0 only
                        // row 0 is redrawn, because there is no predecessor.
                        if (index > 0) callLogAdapter.notifyItemChanged(index - 1)
                        callLogAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            dashboardActivity.viewModel.isFreePlan.collect {
                // Keeps the latest plan value; return@collect only ends this emission's block, and
                // collection goes on.
                isFreePlan = it
                return@collect
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            callLogsViewModel.blockContactState.collect {
                when (it) {
                    is ApiResponseEvent.Loading -> {
                        // The top loader stays visible until a Success or Failure reaches
                        // handleBlockState.
                        binding.progressLoaderTop.visibility = View.VISIBLE
                    }
                    is ApiResponseEvent.Success -> {
                        // isBlocking picks the block or unblock success text, and the response is
                        // passed into that string.
                        handleBlockState(true, getString(if (isBlocking) R.string.block_contact_success else R.string.unblock_contact_success, it.response))
                    }
                    is ApiResponseEvent.Failure -> {
                        handleBlockState(false, it.errorMessage.asString(requireContext()))
                    }
                }
                return@collect
            }
        }
    }

    private fun handleBlockState(isSuccess: Boolean, message: String){
        binding.progressLoaderTop.visibility = View.GONE

        if (isSuccess) {
            // Only a success reloads the list so the new block state shows; a failure leaves the
            // list as it is.
            getData()
        }
        showCustomToast(message, dashboardActivity, isSuccess, true)
    }

    private fun initRecyclerView() {
        // The block lambda treats a non-null blockedId as an already blocked number, so the same
        // button either unblocks or blocks.
        callLogAdapter = CallLogAdapter(requireContext(), onItemMessageClick = {
            navigateToChat(it)
        }, onBlockUnblockContactClick = { blockedId, contactName, contactNumber ->
            val isBlocked = blockedId != null

            confirmationDialog.showConfirmationDialog(
                contactName,
                !isBlocked,
                requireActivity().supportFragmentManager,
                confirmationDialog.tag
            )

            confirmationDialog.setOnPositiveButtonClick {
                // Set before the request so the later success message matches the action that was
                // confirmed.
                isBlocking = !isBlocked
                if (isBlocked) {
                    // blockedId is non-null here, because isBlocked is true only when it is.
                    callLogsViewModel.unblockContact(blockedId!!, contactName)
                } else {
                    var fromNumber = dashboardActivity.viewModel.selectedNumberData.value?.number?.id ?: ""
                    // Blocking needs the id of the user's selected number as the sender, along
                    // with the contact's number.
                    callLogsViewModel.blockContact(fromNumber, contactNumber, contactName)
                }

                // The dialog is dismissed right after the request starts; the result arrives later
                // through blockContactState.
                confirmationDialog.dismiss()
            }
        }, onPositionClick = {
            binding.rvCallLogs.smoothScrollToPosition(it)
        })

        binding.rvCallLogs.apply {
            // Change animations stay on, so the notifyItemChanged calls for "Today" rows animate;
            // the cast throws if the animator is not a SimpleItemAnimator.
            adapter = callLogAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
        }
    }

    private fun navigateToChat(callLogResponse: CallLogResponse) {
        // On a free plan the tap only shows a toast, and any previous one is cancelled so repeated
        // taps do not queue toasts.
        isFreePlan?.let {
            if (it) {
                currentToast?.cancel()
                currentToast =
                    showCustomToast(getString(R.string.message_not_allowed_in_free_trial), dashboardActivity, false)
            } else {
                val navigateToChat =
                    CallFragmentDirections.navigateToChat(callLogResponse.threadNumber)
                // The entry's threadNumber is the navigation argument that tells the chat screen
                // which thread to open.
                Navigation.findNavController(binding.root).navigate(navigateToChat)
            }
        }
    }

    private fun initViews() {
        binding.emptyLayout.apply {
            ivNoData.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.no_call_records
                )
            )
            tvErrorTitle.text = getString(R.string.no_call_log_title)
            tvErrorMessage.text = getString(R.string.no_call_log)
            // The empty layout is used here only as information, so its action button is hidden.
            btnNew.visibility = View.GONE
        }
    }

    private fun getData() {
        // Only asks the activity to load again; the new PagingData reaches the adapter through the
        // callLog collector in observers.
        dashboardActivity.viewModel.getCallLogPagination()
    }

    /**
     * Handles the UI visibility for various load states in the adapter.
     */
    private fun handleAdapterLoadStateUiVisibility(
        isLoading: Boolean = false,
        isDataLoaded: Boolean = false,
        hasError: Boolean = false
    ) {
        // Handles the visibility of the loading indicator
        binding.ivGifLoader.loader.visibility = if (isLoading) View.VISIBLE else View.GONE

        // Handles the view rvCallLogs based on the loading and error states
        binding.rvCallLogs.visibility =
            if (isDataLoaded) View.VISIBLE else View.GONE

        // Handles the visibility of the empty or error layout
        binding.emptyLayout.emptyLayout.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending free-plan toast so it does not stay on screen after the fragment is
        // gone.
        currentToast?.cancel()
    }
}
