/*
 * Shows a paged list of the contacts blocked for the number selected in the hosting dashboard
 * activity, and lets the user unblock a contact or open its details. Each time the activity's
 * selected number changes, the fragment asks the shared view model to fetch again. The paged
 * results go into the adapter, and its load-state listener switches between the loading overlay,
 * the list and the empty layout. Unblock taps go from the adapter callback to the view model, and
 * the Loading, Success or Failure events that come back drive the overlay and a toast. The binding
 * is only valid between onCreateView and onDestroyView.
 */
package com.torronia.ui.dashboard.fragments.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.paging.LoadState

import com.torronia.R
import com.torronia.databinding.FragmentBlocklistBinding
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.account.adapter.BlockListAdapter
import com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel
import com.torronia.utils.showCustomToast
import com.torronia.utils.api.event.ApiResponseEvent

import kotlinx.coroutines.launch

class BlocklistFragment : Fragment() {
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView has cleared
     * the backing field.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBlocklistBinding? = null
    /**
     * Scoped to the activity, so this view model is kept across recreations of this fragment's
     * view.
     */
    private val viewModel: BlockListViewModel by activityViewModels()

    lateinit var blockListAdapter: BlockListAdapter

    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Holds the number the list was last fetched for, so an unblock uses that same number. It
     * stays empty until the observer first delivers a value, and it becomes empty when the
     * selected item or its number is null.
     */
    private var selectedNumber: String = ""
    /**
     * Kept so each new toast can cancel the one still showing, instead of stacking messages.
     */
    private var currentToast: Toast? = null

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
        _binding = FragmentBlocklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the collectors below, because they read the lateinit adapter.
        initBlocklist()
        initEmptyStateView()

        // Back button navigation
        binding.imgBtnBack.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

        // Add to blocklist navigation
        binding.btnAddToBlocklist.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.navigate_to_add_to_blocklist)
        }

        // Fetch blocklist data when selected number changes
        dashboardActivity.viewModel.selectedNumberData.observe(viewLifecycleOwner) { selectedNumberItem ->
            selectedNumber = selectedNumberItem?.number?.number.orEmpty()
            // Each new selection starts a new fetch, and the result arrives through the blockList
            // collector below.
            viewModel.getBlocklist(selectedNumber)
        }

        // Submit blocklist data to adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle's scope is cancelled as the view is
            // destroyed.
            viewModel.blockList.collect { pagingData ->
                blockListAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            }
        }

        // Handle unblock contact responses
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.unblockState.collect { response ->
                when (response) {
                    is ApiResponseEvent.Loading -> {
                        // Only Loading shows the overlay. Success and Failure hide it again inside
                        // handleUnblockResponse.
                        binding.layoutLoadingOverlay.layoutLoadingOverlay.visibility =
                            View.VISIBLE
                    }

                    is ApiResponseEvent.Success -> handleUnblockResponse(
                        getString(R.string.unblock_contact_success, response.response),
                        true
                    )

                    is ApiResponseEvent.Failure -> handleUnblockResponse(
                        getString(R.string.unblock_contact_failed),
                        false
                    )
                }
            }
        }
    }

    // Handles UI updates and toast messages after unblock contact responses
    fun handleUnblockResponse(
        message: String,
        success: Boolean
    ) {
        // Hides the overlay and cancels any visible toast before it shows the new one.
        with(binding) {
            layoutLoadingOverlay.layoutLoadingOverlay.visibility = View.GONE
            currentToast?.cancel()
            currentToast = showCustomToast(message, dashboardActivity, success, true)
        }
    }

    // Blocklist
    // =======================================
    // Initializes the blocklist
    private fun initBlocklist() {
        blockListAdapter = BlockListAdapter(
            requireContext(),
            viewModel.numberFormatter,
            onContactClick = {
                val threadNumber = it.blockedContactNumber
                navigateToContactDetail(threadNumber)
            },
            onUnblockClick = { contactName, contactId ->
                viewModel.unblockContact(selectedNumber, contactName, contactId)
            }
        )

        binding.rvBlocklist.adapter = blockListAdapter

        // Handles the load state of the adapter with different scenarios
        blockListAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading ->
                    handleAdapterLoadState(isLoading = true)

                is LoadState.NotLoading -> {
                    // A refresh that finished with zero items shows the empty layout instead of an
                    // empty list, for example for a number with no blocked contacts.
                    if (blockListAdapter.snapshot().items.isEmpty()) {
                        handleAdapterLoadState(hasError = true)
                    } else {
                        handleAdapterLoadState(isDataLoaded = true)
                    }
                }

                is LoadState.Error ->
                    handleAdapterLoadState(hasError = true)
            }

            // This runs after the refresh branch and overrides it. An append or prepend error
            // shows the empty layout only when no items are loaded.
            val errorState = when {
                // Only the first matching error is chosen, in the order append, prepend, refresh.
                // Its value is not used; only the empty-list check matters.
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }
            errorState?.let {
                // When items are already loaded, an append or prepend error leaves the list that
                // the refresh branch made visible.
                if (blockListAdapter.snapshot().items.isEmpty()) {
                    handleAdapterLoadState(hasError = true)
                }
            }
        }
    }

    // Sets up the empty state view for the blocklist
    private fun initEmptyStateView() {
        with(binding.emptyLayout) {
            ivNoData.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.no_blocked_records
                )
            )
            tvErrorTitle.text = getString(R.string.no_blocked_records_title)
            tvErrorMessage.text = getString(R.string.no_blocked_records_description)
            btnNew.isVisible = false
        }
    }

    // Handles the UI state of the adapter based on the result of the load state (loading, error, or success)
    private fun handleAdapterLoadState(
        isLoading: Boolean = false,
        isDataLoaded: Boolean = false,
        hasError: Boolean = false
    ) {
        // Callers set at most one flag, and the others default to false, so no more than one of
        // the three views is visible at a time.
        binding.layoutLoadingOverlay.layoutLoadingOverlay.isVisible = isLoading
        binding.rvBlocklist.isVisible = isDataLoaded
        binding.emptyLayout.emptyLayout.isVisible = hasError
    }

    // Navigates to the contact detail screen for the given number
    private fun navigateToContactDetail(threadNumber: String?) {
        // threadNumber may be null, because it is passed straight from the clicked item.
        val action = BlocklistFragmentDirections.navigateToContactDetail(
            threadNumber,
            2
        )
        // The nav controller is looked up from the root view, which needs the binding to still be
        // alive.
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment, which can
        // outlive its view.
        _binding = null
    }
}
