/*
 * Shows the paged message list on the dashboard and switches between the list, a loader and an
 * empty layout according to the paging adapter's load state. The view binding exists only from
 * onCreateView to onDestroyView, and every view step runs between them. Paged data comes from the
 * activity's view model: collectMessage submits each emission to the adapter, while swipe refresh
 * and each new FCM message body call getMessagePagination to reload. The initAuth result decides
 * the action buttons: trial accounts get a toast in place of navigation.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torronia.R
import com.torronia.databinding.FragmentMessageBinding
import com.torronia.services.fcm.FcmBody
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.message.adapter.MessageAdapter
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.launch

class MessageFragment : Fragment() {

    /**
     * Assigned in initRecyclerView, so handleMessageListAdapterLoadState and collectMessage must
     * run after it, as onViewCreated orders them, or the lateinit access throws.
     */
    lateinit var messageAdapter: MessageAdapter

    private var _binding: FragmentMessageBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, and reading it outside that span
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Keeps the last trial toast so that a repeated tap cancels it instead of stacking toasts, and
     * so that onDestroy can cancel one still showing.
     */
    private var currentToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity, and every view-model
        // access below depends on it.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        initEmptyContainer()
        // Reads selectedNumberData once for each view creation, so a later change leaves the
        // buttons as they are until the view is rebuilt.
        handleActionButtons()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleSwipeRefresh()
        initRecyclerView()
        setObservers()
        handleMessageListAdapterLoadState()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each Success replaces the earlier click listeners. Loading and Failure change
            // nothing, so the buttons keep whatever listeners they already had, which may be none.
            dashboardActivity.viewModel.initAuth.collect {
                when (it) {
                    is ApiResponseEvent.Loading, is ApiResponseEvent.Failure -> {}
                    is ApiResponseEvent.Success -> {
                        if (it.response.isTrial) {
                            binding.emptyLayout.btnNew.setOnClickListener {
                                showFreeTrialAlertMessageToast()
                            }
                            binding.ivNewMessage.setOnClickListener {
                                showFreeTrialAlertMessageToast()
                            }
                            // For a trial account the search tap is a no-op rather than a toast.
                            binding.ivSearch.setOnClickListener { }
                        } else {
                            binding.emptyLayout.btnNew.setOnClickListener {
                                navigateToNewMessage()
                            }
                            binding.ivNewMessage.setOnClickListener { navigateToNewMessage() }
                            binding.ivSearch.setOnClickListener { navigateToSearch() }
                        }
                    }
                }
            }
        }
    }

    private fun handleSwipeRefresh() {
        binding.swiperefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.green))
            setOnRefreshListener {
                  getData()
                // The spinner stops at once, and the loader driven by the adapter's refresh state
                // shows progress instead.
                binding.swiperefresh.isRefreshing = false
            }
        }
    }

    private fun handleActionButtons() {
        // For example, with no selected number, search and new message are disabled and the
        // empty-layout button is hidden.
        val isEnable = dashboardActivity.viewModel.selectedNumberData.value != null
        binding.ivSearch.isClickable = isEnable
        binding.ivSearch.isEnabled = isEnable

        binding.ivNewMessage.isClickable = isEnable
        binding.ivNewMessage.isEnabled = isEnable

        binding.emptyLayout.btnNew.isClickable = isEnable
        binding.emptyLayout.btnNew.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    private fun initEmptyContainer() {
        binding.emptyLayout.apply {
            ivNoData.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.no_message_records
                )
            )
            tvErrorTitle.text = getString(R.string.no_message_title)
            tvErrorMessage.text = getString(R.string.no_message)
            btnNew.text = getString(R.string.new_message)
            val drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_message)
            btnNew.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    private fun setObservers() {
        // Every value posted to messageBody triggers a reload, whatever its content.
        FcmBody.messageBody.observe(viewLifecycleOwner) {
            getData()
        }
        collectMessage()
    }

    private fun initRecyclerView() {
        messageAdapter = MessageAdapter(requireContext()) { number ->
            navigateToChat(number)
        }
        // Change animations are turned off for this list, so updated rows are not cross-faded.
        binding.rvMessageList.apply {
            adapter = messageAdapter
            (binding.rvMessageList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun collectMessage() {
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardActivity.viewModel.message.collect {
                try {
                    // Clear the current list before submitting the new paging data
                    messageAdapter.submitData(PagingData.empty())
                    // The lifecycle overload does not suspend, so the collector returns to the
                    // flow and takes the next emission.
                    messageAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                } catch (e: IllegalStateException) {
                    // Only IllegalStateException is caught, and it is logged, so the collector
                    // keeps running.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun handleMessageListAdapterLoadState() {
        messageAdapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    handleDataUI(isLoading = true)
                }

                is LoadState.Error -> {
                    handleDataUI(hasError = true)
                }

                is LoadState.NotLoading -> {
                    // A refresh that finishes with zero items shows the empty layout, the same as
                    // an error.
                    if (messageAdapter.snapshot().items.isEmpty()) {
                        handleDataUI(hasError = true)
                    } else {
                        handleDataUI(isDataLoaded = true)
                    }
                }
            }
            // An append or prepend error switches to the empty layout only when no messages are
            // loaded, so a failed next page keeps the list.
            val errorState = when {
                // Append is checked before prepend and refresh, but only whether some error exists
                // matters here.
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }
            errorState?.let {
                if (messageAdapter.snapshot().items.isEmpty()) {
                    handleDataUI(hasError = true)
                }
            }
        }
    }

    private fun handleDataUI(
        isDataLoaded: Boolean = false,
        hasError: Boolean = false,
        isLoading: Boolean = false,
    ) {
        // Each call is meant to set one flag, and the defaults hide the other views; for example,
        // isLoading = true shows only the loader.
        binding.rvMessageList.visibility = if (isDataLoaded) View.VISIBLE else View.GONE
        binding.emptyLayout.emptyLayout.visibility = if (hasError) View.VISIBLE else View.GONE
        binding.ivGifLoader.loader.visibility = if (isLoading) View.VISIBLE else View.GONE

    }

    private fun getData() {
        // Results come back asynchronously through the message flow that collectMessage collects.
        dashboardActivity.viewModel.getMessagePagination()
    }

    private fun showFreeTrialAlertMessageToast() {
        currentToast?.cancel()
        currentToast = showCustomToast(getString(R.string.message_not_allowed_in_free_trial), dashboardActivity, false)
    }

    private fun navigateToNewMessage() {
        // Navigates by raw action id, while search and chat use the generated directions.
        binding.root.findNavController().navigate(R.id.navigate_to_new_message)
    }

    private fun navigateToSearch() {
        val action =
            MessageFragmentDirections.navigateToMessageSearch()
        binding.root.findNavController().navigate(action)
    }

    private fun navigateToChat(threadNumber: String) {
        // threadNumber is the value the adapter passes to its click callback.
        val action =
            MessageFragmentDirections.actionMessageFragmentToChatFragment(threadNumber)
        binding.root.findNavController().navigate(action)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view, and binding
        // access after this throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // A toast can outlive the view, so it is cancelled here instead of in onDestroyView.
        currentToast?.cancel()
    }
}
