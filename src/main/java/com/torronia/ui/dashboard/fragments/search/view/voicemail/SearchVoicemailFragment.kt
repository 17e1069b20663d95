/*
 * Shows voicemail search results and wires each row's actions: downloading audio, blocking or
 * unblocking the caller after confirmation, and calling the thread number back. Block and unblock
 * results come back through the view model's blockContactState flow, which onViewCreated collects;
 * a success re-runs the current query so the list reflects the new state. The adapter is kept in a
 * field so pause and destroy can reset or release its media player. The downloader is created in
 * onCreate, which runs before the view exists and so before any row's download callback can fire.
 */
package com.torronia.ui.dashboard.fragments.search.view.voicemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.extensions.isInternetConnected
import com.torronia.extensions.showShortToast
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.search.view.BaseSearchFragment
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.download.Downloader
import com.torronia.utils.download.FileDownloader
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.launch

class SearchVoicemailFragment : BaseSearchFragment<VoicemailLogResponse>() {
    override val viewModel: SearchVoicemailViewModel by activityViewModels()
    private var searchVoicemailLogAdapter: SearchVoicemailAdapter? = null
    /** Whether the last confirmed action blocks (true) or unblocks the number. */
    private var isBlocking = true

    override val searchType = BaseSearchType.LOG

    override fun createAdapter(
        context: Context, searchData: List<VoicemailLogResponse>, queryText: String
    ): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        searchVoicemailLogAdapter = SearchVoicemailAdapter(
            requireContext(),
            searchData,
            binding.etSearch.text.toString(),
            { mediaUrl, fileName ->
                downloader.downloadAudioFile(mediaUrl, fileName)
            },
            { contactId, contactName, contactNumber ->
                // A non-null contact id means the contact is already blocked
                val isUnBlock = contactId != null
                // The second argument puts the dialog in block mode when the contact has no id and
                // in unblock mode otherwise.
                confirmationDialog.showConfirmationDialog(
                    contactName, !isUnBlock, requireActivity().supportFragmentManager, confirmationDialog.tag
                )
                // Each row action registers a new positive handler on the shared dialog, so only
                // the contact from the most recent tap is acted on.
                confirmationDialog.setOnPositiveButtonClick {
                    // Set before the request starts so the success toast in onViewCreated picks
                    // the block or unblock message for this action.
                    isBlocking = !isUnBlock
                    // isUnBlock is true only when contactId is non-null, so the assertion holds on
                    // this branch.
                    if (isUnBlock) viewModel.unblockContact(contactId!!, contactName)
                    else viewModel.blockContact((dashboardActivity.viewModel.selectedNumberData.value?.number?.id ?: ""), contactNumber, contactName)
                    confirmationDialog.dismiss()
                }
            }
        ) { voicemailLogResponse ->
            callUser(voicemailLogResponse)
        }
        // Kept in the field so onPause and onDestroy can reach the adapter's media player.
        return searchVoicemailLogAdapter!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so collection stops when the view is destroyed and does not
        // touch a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.blockContactState.collect {  state ->
                when (state) {
                    is ApiResponseEvent.Loading -> binding.progressLoaderTop.visibility = View.VISIBLE
                    is ApiResponseEvent.Success -> handleBlockState(true, getString(if (isBlocking) R.string.block_contact_success else R.string.unblock_contact_success, state.response))
                    is ApiResponseEvent.Failure -> handleBlockState(false, state.errorMessage.asString(requireContext()))
                }
            }
        }
    }

    fun handleBlockState(isSuccess : Boolean, message: String) {
        binding.progressLoaderTop.visibility = View.GONE
        if (isSuccess) {
            // Re-running the query reloads the results so a row's blocked state matches the
            // server.
            viewModel.setQueryText(binding.etSearch.text.toString())
        }
        showCustomToast(message, dashboardActivity, isSuccess, true)
    }

    private fun callUser(voicemailLogResponse: VoicemailLogResponse) {
        val threadNumber = voicemailLogResponse.voicemailDetail.threadNumber

        // Requires the selected number and user profile to be loaded, or the assertions throw;
        // with no contact the display name falls back to "Unknown Number".
        val callDetails = CallDetails(
            dashboardActivity.viewModel.selectedNumberData.value!!,
            dashboardActivity.viewModel.userProfile.value!!,
            threadNumber,
            if (voicemailLogResponse.contact != null) voicemailLogResponse.contact.fullName else "Unknown Number",
            null,
            threadNumber
        )

        val intent = Intent(requireContext(), OutgoingCallActivity::class.java)
        intent.putExtra("callDetails", callDetails)
        // CLEAR_TOP reuses an existing call screen in the task, and NEW_TASK allows starting it
        // from a plain Context.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // Without a connection no call screen opens and only a short toast is shown.
        if (requireContext().isInternetConnected)
            requireContext().startActivity(intent)
        else requireContext().showShortToast(requireContext().getString(R.string.no_internet_connection))
    }

    override fun onPause() {
        super.onPause()
        // Reset stops playback when leaving the screen while keeping the player for reuse.
        searchVoicemailLogAdapter?.resetMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released only at destroy, since the adapter may outlive several pause and resume cycles.
        searchVoicemailLogAdapter?.releaseMediaPlayer()
    }

    private lateinit var downloader: Downloader
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloader = FileDownloader(requireContext())
    }
}
