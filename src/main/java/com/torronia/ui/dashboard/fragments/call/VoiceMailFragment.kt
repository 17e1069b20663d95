/*
 * Shows the voicemail log as a paged list and lets the user refresh it, download a recording, call
 * back, or block and unblock the contact. onViewCreated builds the adapter with callbacks for
 * these actions. It starts three coroutines bound to the view lifecycle: one for the block result,
 * one for the selected-number state and one for the paged voicemail data. A load-state listener on
 * the adapter switches between the loader, the list and the empty layout. onCreate must run before
 * onViewCreated, because the adapter callbacks use the downloader and dashboardActivity set there.
 * Media playback in the adapter follows the fragment's pause, resume and destroy callbacks.
 */
package com.torronia.ui.dashboard.fragments.call

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torronia.R
import com.torronia.databinding.FragmentVoiceMailBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.extensions.showShortToast
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.torronia.ui.dashboard.fragments.call.adapters.VoiceLogAdapter
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel
import com.torronia.utils.StateEvent
import com.torronia.utils.download.Downloader
import com.torronia.utils.download.FileDownloader
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.formatDate
import com.torronia.utils.showCustomToast
import com.torronia.utils.view.ConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class VoiceMailFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private var _binding: FragmentVoiceMailBinding? = null
    /**
     * Throws if read while _binding is null, so only use it while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * that asks for VoicemailViewModel.
     */
    private val viewModel: VoicemailViewModel by activityViewModels()
    /**
     * Its viewModel supplies the selected number, the user profile and the voicemail paging flow
     * used throughout.
     */
    lateinit var dashboardActivity: DashboardActivity
    private lateinit var voiceLogAdapter: VoiceLogAdapter

    private lateinit var downloader: Downloader
    /**
     * Set by the refresh listener and cleared by the voicemail collector once it has scrolled the
     * list back to the top.
     */
    var swipeToRefresh: Boolean = false
    /**
     * A single dialog is reused for every row; each block or unblock click replaces its
     * positive-button handler.
     */
    lateinit var confirmationDialog: ConfirmationDialog
    /** Whether the last confirmed action blocks (true) or unblocks the number. */
    private var isBlocking = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloader = FileDownloader(requireContext())
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The negative button only dismisses the dialog; it sends no request.
        confirmationDialog = ConfirmationDialog().apply { setOnNegativeButtonClick { dismiss() } }
        // A non-null blockId means the contact is already blocked, so the dialog and the positive
        // action become an unblock, and otherwise a block.
        voiceLogAdapter = VoiceLogAdapter(requireContext(), onDownloadClick = { url, id ->
            downloader.downloadAudioFile(url, id)
        }, onBlockUnblockContactClick = { blockId, displayName, phoneNumber ->
            val isUnBlock = blockId != null
            confirmationDialog.showConfirmationDialog(
                displayName, !isUnBlock, requireActivity().supportFragmentManager,
                confirmationDialog.tag
            )
            confirmationDialog.setOnPositiveButtonClick {
                // Recorded before the request so the Success branch of the blockContactState
                // collector can pick the block or unblock message.
                isBlocking = !isUnBlock
                if (isUnBlock) {
                    // isUnBlock is true only when blockId is non-null, so the assertion holds
                    // here.
                    viewModel.unblockContact(blockId!!, displayName)
                } else {
                    // Falls back to an empty id when no number is selected or its number or id is
                    // null.
                    val selectedNumberId =
                        dashboardActivity.viewModel.selectedNumberData.value?.number?.id
                            ?: ""
                    viewModel.blockContact(selectedNumberId, phoneNumber, displayName)
                }
                // The dialog is dismissed right away; progress and the outcome appear through
                // blockContactState.
                confirmationDialog.dismiss()
            }
        }, onCallClick = {
            // Start the outgoing call activity
            callUser(it)

        })


        // Setup RecyclerView
        binding.recyclerViewVoiceMailLogs.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = voiceLogAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
        }


        binding.swiperefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary
            )
        )
        // getData only asks the view model for a new load, so the spinner is cleared as soon as
        // that call returns rather than when the data arrives.
        binding.swiperefresh.setOnRefreshListener {
            swipeToRefresh = true
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                getData()
                withContext(Dispatchers.Main) {
                    binding.swiperefresh.isRefreshing = false
                }
            }

        }

        // Loading shows the top loader, and Success and Failure both hand over to
        // handleBlockState, which hides it again.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collect block/unblock contact state
            viewModel.blockContactState.collect {
                when (it) {
                    is ApiResponseEvent.Loading -> {
                        binding.progressLoaderTop.visibility = View.VISIBLE
                    }

                    is ApiResponseEvent.Success -> {
                        // it.response is passed as the format argument of the success string.
                        handleBlockState(true, getString(if (isBlocking) R.string.block_contact_success else R.string.unblock_contact_success, it.response))
                    }


                    is ApiResponseEvent.Failure -> {
                        handleBlockState(false, it.errorMessage.asString(requireContext()))
                    }


                    else -> {
                        //do nothing
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collect selected number state
            dashboardActivity.viewModel.selectedNumberStateFlow.collectLatest {
                when (it) {

                    is StateEvent.Initial -> {
                        handleSubscribedUserUI(isLoading = true)


                    }

                    is StateEvent.Success<*> -> {
                        handleSubscribedUserUI(isDataLoaded = true)


                    }

                    is StateEvent.Failure -> {
                        handleSubscribedUserUI(isEmpty = true)

                    }

                    else -> {
                        // do nothing

                    }


                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each PagingData emission is given to the adapter with the view lifecycle, so
            // submission stops when the view is destroyed.
            dashboardActivity.viewModel.voicemail.collect { data ->
                voiceLogAdapter.submitData(viewLifecycleOwner.lifecycle, data)

                // The loop walks the adapter's current snapshot and asks for a rebind of every row
                // whose formatDate result is "Today", plus the row before it.
                val adapterSnapshot: List<VoicemailLogResponse> = voiceLogAdapter.snapshot().items
                for (i in adapterSnapshot.indices) {
                    val callRecord: VoicemailLogResponse = adapterSnapshot[i]
                    val date = formatDate(callRecord.createdAt)
                    // Check if the call was made today
                    if (date == "Today") {

                        if (i > 0) {
                            // For example, if the row at index 3 is dated today, rows 2 and 3 both
                            // rebind; index 0 has no earlier row.
                            voiceLogAdapter.notifyItemChanged(i - 1)
                        }
                        voiceLogAdapter.notifyItemChanged(i)
                    }
                    // Runs at most once per refresh because the flag is cleared here; an empty
                    // snapshot skips the loop, so the flag stays set.
                    if (swipeToRefresh) {
                        binding.recyclerViewVoiceMailLogs.scrollToPosition(0)
                        swipeToRefresh = false
                    }
                }
            }
        }
        voiceLogAdapter.addLoadStateListener { state ->
            binding.swiperefresh.visibility = View.VISIBLE

            // Only the refresh state picks the main view: Loading shows the loader, Error shows
            // the empty layout, and NotLoading shows the empty layout when there are no items and
            // the list otherwise.
            when (state.refresh) {
                is LoadState.Loading -> {
                    handleAdapterLoadStateUiVisibility(isLoading = true)
                }

                is LoadState.Error -> {
                    handleAdapterLoadStateUiVisibility(hasError = true)

                }

                is LoadState.NotLoading -> {
                    if (voiceLogAdapter.snapshot().items.isEmpty()) {
                        handleAdapterLoadStateUiVisibility(
                            hasError = true

                        )
                    } else {
                        handleAdapterLoadStateUiVisibility(
                            isDataLoaded = true
                        )
                    }
                }
            }

            // An error in append, prepend or refresh, checked in that order, switches to the empty
            // layout and overrides the NotLoading choice made above.
            val error = when {
                state.append is LoadState.Error -> state.append as LoadState.Error
                state.prepend is LoadState.Error -> state.prepend as LoadState.Error
                state.refresh is LoadState.Error -> state.refresh as LoadState.Error
                else -> null
            }

            if (error != null) {
                handleAdapterLoadStateUiVisibility(
                    hasError = true

                )
            }

        }

    }

    /**
     * Hides the top loader in both outcomes, reloads the voicemail pages only on success, and
     * shows a toast styled for success or failure.
     */
    private fun handleBlockState(isSuccess: Boolean, message: String) {
        binding.progressLoaderTop.visibility = View.GONE
        if (isSuccess) {
            dashboardActivity.viewModel.getVoicemailPagination()
        }
        showCustomToast(
            message,
            dashboardActivity,
            isSuccess = isSuccess,
            isTopMargin = true
        )
    }

    private fun callUser(it: VoicemailLogResponse) {
        // threadNumber is passed as both the third and the sixth CallDetails argument.
        val callingId = it.voicemailDetail.threadNumber
        val callerNumber =
            (dashboardActivity.viewModel.selectedNumberData.value as NumberListResponseItem)

        // Display name of the contact being called
        val receiverNumber = it.contact?.fullName ?: "Unknown Number"

        // Initialize the callDetails object with all required parameters
        val callDetails = CallDetails(
            callerNumber,
            dashboardActivity.viewModel.userProfile.value as ProfileResponse,
            callingId,
            receiverNumber,
            null,
            callingId
        )

        // Start the outgoing call activity
        val intent = Intent(requireContext(), OutgoingCallActivity::class.java)
        intent.putExtra("callDetails", callDetails)
        // The activity is started from the fragment's context, with NEW_TASK and CLEAR_TOP.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Without a connection no activity starts and only a toast is shown.
        if (requireContext().isInternetConnected) {
            requireContext().startActivity(intent)
        } else {
            requireContext().showShortToast(requireContext().getString(R.string.no_internet_connection))
        }
    }

    /**
     * Every flag defaults to false, so each view not named in a call is hidden; for example,
     * hasError = true shows only the empty layout.
     */
    private fun handleAdapterLoadStateUiVisibility(

        isLoading: Boolean = false,
        isDataLoaded: Boolean = false,
        hasError: Boolean = false
    ) {
        binding.ivGifLoader.loader.isVisible = isLoading
        binding.recyclerViewVoiceMailLogs.isVisible = isDataLoaded
        binding.emptyLayout.emptyLayout.isVisible = hasError

    }

    /**
     * Sets up the shared empty layout for voicemail content, and hides its btnNew button, before
     * any state collector can show it.
     */
    private fun initViews() {
        val emptyLayout = binding.emptyLayout
        emptyLayout.ivNoData.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.no_voice_records
            )
        )
        emptyLayout.tvErrorTitle.text = getString(R.string.no_voice_mails_title)
        emptyLayout.tvErrorMessage.text = getString(R.string.no_voice_mail)
        emptyLayout.btnNew.isVisible = false

    }


    /**
     * Sets the same three views as handleAdapterLoadStateUiVisibility, but is driven by the
     * selected-number state; the last caller wins.
     */
    private fun handleSubscribedUserUI(
        isDataLoaded: Boolean = false,
        isEmpty: Boolean = false,
        isLoading: Boolean = false
    ) {
        binding.recyclerViewVoiceMailLogs.isVisible = isDataLoaded
        binding.emptyLayout.emptyLayout.isVisible = isEmpty
        binding.ivGifLoader.loader.isVisible = isLoading
    }

    /**
     * Starts a new voicemail load through the activity's view model; results reach this screen
     * through the voicemail flow collected in onViewCreated.
     */
    fun getData() {
        dashboardActivity.viewModel.getVoicemailPagination()

    }

    override fun onPause() {
        super.onPause()
        // Pausing the fragment pauses any playing recording.
        voiceLogAdapter.pauseMediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        // On resume the adapter prepares playback again for its expanded item.
        voiceLogAdapter.prepareMediaPlayerForExpandedItem()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding is dropped; the adapter and dialog fields are kept
        // until the fragment itself is destroyed.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The media player is released only when the fragment is destroyed, not when its view is.
        voiceLogAdapter.releaseMediaPlayer()
    }


}
