/*
 * Shows one conversation number's contact details and call history, with buttons to call, message,
 * block or unblock, and add or edit the contact. On creation it passes the dashboard's selected
 * line and the thread number from the navigation arguments to an activity-scoped view model. The
 * screen is then driven by flows: contact detail state rebinds labels, icons and click handlers,
 * paged call history feeds the adapter, block results show a toast and reload details, and a
 * country lookup fills threadNumberCountry. The dashboard activity's view model supplies the
 * selected line, the plan type and the user profile. Contact details are requested again in
 * onViewCreated, in onResume, on each selected-line change and after a successful block or
 * unblock.
 */
package com.torronia.ui.dashboard.fragments.contacts.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torronia.R
import com.torronia.databinding.FragmentContactDetailBinding
import com.torronia.extensions.internetConnected
import com.torronia.room.entities.Country
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.adapter.ContactDetailCallHistoryAdapter
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel
import com.torronia.utils.autoCapitalizeInitials
import com.torronia.utils.formatDate
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial
import com.torronia.utils.showCustomToast
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.view.ConfirmationDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ContactDetailFragment : Hilt_ContactDetailFragment() {

    /**
     * Supplies threadNumber, which identifies the conversation, and parentFragment, which is
     * passed on to the edit-contact destination.
     */
    private val args: ContactDetailFragmentArgs by navArgs()
    private var _binding: FragmentContactDetailBinding? = null
    /**
     * Set in onCreateView; the getter asserts non-null, so any access before the view is inflated
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Built once in onCreate rather than per view, so the same adapter is reattached when the view
     * is recreated.
     */
    private lateinit var callHistoryAdapter: ContactDetailCallHistoryAdapter

    /**
     * Scoped to the activity, so its state is shared with other fragments of the dashboard and
     * outlives this fragment.
     */
    private val contactDetailViewModel: ContactDetailViewModel by activityViewModels()
    /**
     * Cast on first use, so hosting this fragment in any other activity throws ClassCastException
     * at that point.
     */
    private val dashboardActivity: DashboardActivity by lazy {
        activity as DashboardActivity
    }

    /**
     * Built anew in onViewCreated; its positive-button handler is replaced on every tap of the
     * block button.
     */
    private lateinit var confirmationDialog: ConfirmationDialog
    /**
     * Stays null until the plan flow emits, and while null, taps on the message button do nothing.
     */
    private var isFreePlan: Boolean? = null

    /** Whether the last confirmed action blocks (true) or unblocks the number. */
    private var isBlocking = true

    /**
     * This is set only when the country lookup succeeds. Until then, tapping add on an unsaved
     * number does nothing.
     */
    lateinit var threadNumberCountry: Country

    /**
     * Kept so that a new free-plan toast cancels the one still showing, and so onDestroy can
     * cancel it.
     */
    private var currentToast: Toast? = null

    /**
     * Holds the listener last registered on the long-lived adapter so handleLoadState can remove
     * it first; without this, every recreated view would add another listener.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the current value synchronously; with no line selected yet, both the id and the
        // number fall back to empty strings.
        val numberDetails = dashboardActivity.viewModel.selectedNumberData.value
        val selectedNumberId = numberDetails?.number?.id ?: ""
        val selectedNumber = numberDetails?.number?.number?:""
        contactDetailViewModel.setSelectedNumber(selectedNumberId, selectedNumber)
        contactDetailViewModel.setThreadNumber(args.threadNumber)
        // The lookup result arrives through the threadNumberCountry flow, which is collected once
        // the view exists.
        contactDetailViewModel.identifyThreadNumberCountry()
        callHistoryAdapter = ContactDetailCallHistoryAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactDetailViewModel.getContactDetail()
        setupCallHistoryRecyclerView()
        handleContactMessageButton(binding.ivContactMessage, args.threadNumber)
        handleBackButton(binding.imgBtnBack)
        // A negative tap only dismisses; the positive action is attached later, together with the
        // contact data it needs.
        confirmationDialog = ConfirmationDialog().apply {
            setOnNegativeButtonClick {
                this.dismiss()
            }
        }
        // Every collector is tied to the view lifecycle, so collection stops when the view is
        // destroyed and restarts with the next view.
        observeSelectedNumber()
        collectFreePlanFlow()
        collectContactDetailFlow()
        collectCallHistoryFlow()
        collectThreadNumberCountryFlow()
        collectBlockContactState()
    }

    private fun collectBlockContactState() {
        viewLifecycleOwner.lifecycleScope.launch {
            contactDetailViewModel.blockContactState.collect { state ->
                when (state) {
                    is ApiResponseEvent.Loading -> {
                        binding.progressLoaderTop.visibility = View.VISIBLE
                    }

                    is ApiResponseEvent.Success -> {
                        // isBlocking, set when the user confirmed, picks the block or unblock
                        // message, and the response is inserted as its format argument.
                        val result = getString(if (isBlocking) R.string.block_contact_success else R.string.unblock_contact_success, state.response)
                        handleBlockState(true, result)
                    }

                    is ApiResponseEvent.Failure -> {
                        handleBlockState(false, state.errorMessage.asString(requireContext()))
                    }
                }
            }
        }
    }

    private fun handleBlockState(isSuccess: Boolean, message: String) {
        binding.progressLoaderTop.visibility = View.GONE
        // Details are reloaded only on success, so the block button's label and icon reflect the
        // new state.
        if (isSuccess) contactDetailViewModel.getContactDetail()
        showCustomToast(
            message,
            dashboardActivity,
            isSuccess,
            true
        )

    }

    private fun observeSelectedNumber() {
        // LiveData hands its current value to a newly active observer, so this also fires once on
        // start and requests details for the same line again.
        dashboardActivity.viewModel.selectedNumberData.observe(viewLifecycleOwner) { numberDetails ->
            val selectedNumberId = numberDetails?.number?.id ?: ""
            val selectedNumber = numberDetails?.number?.number ?: ""
            contactDetailViewModel.setSelectedNumber(selectedNumberId, selectedNumber)
            contactDetailViewModel.getContactDetail()
        }
    }

    private fun collectFreePlanFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardActivity.viewModel.isFreePlan.collect {
                isFreePlan = it
            }
        }
    }

    private fun collectContactDetailFlow() {
        // Collected on IO, but each emission switches to Main because views may only be touched on
        // the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            contactDetailViewModel.contactDetailDataState.collect { data ->
                withContext(Dispatchers.Main) {
                    val isContactSaved = data.savedContact
                    val isContactBlocked = data.isBlocked
                    val contactName = data.contactName
                    val contactPhoneNumber = data.contactNumber
                    val contactResponse = data.contactResponse
                    val addEditButtonContactDetail = data.addEditButtonContactDetail
                    val blockButtonContactDetail = data.blockButtonContactDetail

                    // Unsaved numbers show the unknown-contact icon; saved contacts show their
                    // initials instead.
                    binding.ivUnknownContact.visibility = if (!isContactSaved) View.VISIBLE else View.GONE
                    binding.tvInitials.visibility = if (isContactSaved) View.VISIBLE else View.GONE
                    binding.tvInitials.text = contactName.getInitial()
                    // A saved contact shows its capitalized name, and an unsaved one shows its
                    // number through the view model's formatter.
                    binding.tvName.text = if (isContactSaved) {
                        contactName.autoCapitalizeInitials()
                    } else {
                        contactDetailViewModel.getNumberFormatter().format(contactPhoneNumber)
                    }

                    binding.tvContactNumber.text = formatPhoneNumber(contactPhoneNumber, requireContext())
                    binding.tvAddEditContact.setText(addEditButtonContactDetail.label)
                    binding.ivEditContact.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            addEditButtonContactDetail.drawable
                        )
                    )

                    // Click listeners are replaced on every emission, so each captures the values
                    // of the latest data rather than stale ones.
                    binding.ivEditContact.setOnClickListener {
                        requireContext().internetConnected {
                            navigateToAddEditContact(isContactSaved, contactResponse)
                        }
                    }
                    binding.tvBlockedStatus.setText(blockButtonContactDetail.label)
                    binding.ivBlockedStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            blockButtonContactDetail.drawable
                        )
                    )

                    binding.ivBlockedStatus.setOnClickListener {
                        val fragmentManager = requireActivity().supportFragmentManager
                        // The second argument is true when the pending action is a block, and
                        // false when it is an unblock.
                        confirmationDialog.showConfirmationDialog(
                            contactName,
                            !isContactBlocked,
                            fragmentManager,
                            confirmationDialog.tag
                        )
                        confirmationDialog.setOnPositiveButtonClick {
                            // Recorded before the request so the later success toast picks the
                            // string matching this action.
                            isBlocking = !isContactBlocked
                            if (isContactBlocked) {
                                // Unblocking uses the blockedId from the detail data. Blocking
                                // reads the selected line id at confirm time, falling back to an
                                // empty string.
                                contactDetailViewModel.unblockContact(data.blockedId, contactName)
                            } else {
                                val selectedNumberId =
                                    dashboardActivity.viewModel.selectedNumberData.value?.number?.id ?: ""
                                contactDetailViewModel.blockContact(selectedNumberId, contactPhoneNumber, contactName)
                            }
                            confirmationDialog.dismiss()
                        }
                    }

                    // Rebound on each emission so that a change in blocked state updates the
                    // button's dimming and its click behavior.
                    handleCallContactButton(
                        button = binding.ivContactCall,
                        contactName = contactName,
                        contactPhoneNumber = contactPhoneNumber,
                        isContactSaved = isContactSaved,
                        isBlocked = isContactBlocked
                    )
                }
            }
        }
    }

    private fun collectCallHistoryFlow() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            contactDetailViewModel.callHistoryState.collect { pagingData ->
                try {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // This overload does not suspend, so the next line waits for the adapter's
                        // next page update before reading its snapshot.
                        callHistoryAdapter.submitData(lifecycle, pagingData)
                        callHistoryAdapter.onPagesUpdatedFlow.first()
                        val currentList = callHistoryAdapter.snapshot().items
                        // Each item dated today rebinds itself and the row above it. For example,
                        // if items 2 and 3 are today, rows 2, 1, 3 and 2 are notified, so row 2 is
                        // notified twice.
                        for (i in 0..<currentList.size) {
                            val formattedDate = formatDate(currentList[i].createdAt)
                            if (formattedDate == getString(R.string.today)) {
                                callHistoryAdapter.notifyItemChanged(i)
                                if (i > 0) callHistoryAdapter.notifyItemChanged(i - 1)
                            }
                        }
                        // Returns the list to the top after each new history load.
                        binding.rvCallHistory.scrollToPosition(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun collectThreadNumberCountryFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            contactDetailViewModel.threadNumberCountry.collect { state ->
                when (state) {
                    is ApiResponseEvent.Loading -> Unit
                    is ApiResponseEvent.Failure -> Unit
                    is ApiResponseEvent.Success -> {
                        // Only success sets the field; loading and failure are ignored, so after a
                        // failed lookup it stays uninitialized and add-contact stays inert.
                        threadNumberCountry = state.response
                    }
                }
            }
        }
    }

    private fun setupCallHistoryRecyclerView() {
        binding.rvCallHistory.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = callHistoryAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Registered after the adapter is attached; the listener replaces any registered by an
        // earlier view.
        handleLoadState(callHistoryAdapter)
    }

    private fun handleLoadState(adapter: ContactDetailCallHistoryAdapter) {
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        // A refresh that is loading shows the loader and hides the list, a finished refresh shows
        // the list and hides the loader, and a refresh error hides both.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            when (loadState.refresh) {
                is LoadState.Loading -> handleDataUI(isLoading = true)
                is LoadState.NotLoading -> {
                    handleDataUI(isDataLoaded = true)
                }

                is LoadState.Error -> {
                    handleDataUI()
                }
            }

            // for error
            val errorState = loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error
            errorState?.let {
                handleDataUI()
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }

    private fun handleDataUI(isDataLoaded: Boolean = false, isLoading: Boolean = false) {
        // Each call launches on the fragment's Main scope; with both flags left at their default
        // of false, both views are hidden.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.rvCallHistory.visibility = if (isDataLoaded) View.VISIBLE else View.GONE
            binding.containerContactDetailLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun handleCallContactButton(
        button: ImageButton,
        contactName: String,
        contactPhoneNumber: String,
        isContactSaved: Boolean,
        isBlocked: Boolean
    ) {
        // A blocked contact dims the button to 64 percent opacity, and its taps are ignored.
        button.alpha = if (isBlocked) 0.64f else 1f
        button.setOnClickListener {
            if (!isBlocked)
                navigateToOutgoingCall(contactName, contactPhoneNumber, isContactSaved)
        }
    }

    private fun handleContactMessageButton(button: ImageButton, threadNumber: String) {
        button.setOnClickListener {
            requireContext().internetConnected {
                // Runs only with a connection and a known plan. A free plan replaces any showing
                // toast with a not-allowed message; otherwise it opens the chat.
                isFreePlan?.let { isFreePlan ->
                    if (isFreePlan) {
                        currentToast?.cancel()
                        currentToast = showCustomToast(
                            getString(R.string.message_not_allowed_in_free_trial),
                            dashboardActivity,
                            false
                        )
                    } else {
                        navigateToChat(threadNumber)
                    }
                }
            }
        }
    }

    private fun handleBackButton(button: ImageButton) {
        button.setOnClickListener {
            navigateBack()
        }
    }

    private fun navigateBack() {
        // Pops this fragment's own back stack entry immediately, rather than going through the
        // navigation controller.
        fragmentManager?.popBackStackImmediate()
    }

    private fun navigateToChat(threadNumber: String) {
        val action =
            ContactDetailFragmentDirections.navigateToChat(threadNumber)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToAddEditContact(
        isContactSaved: Boolean,
        contactResponse: ContactResponse?
    ) {

        // A saved contact goes through navigateToAddContact, which opens the navigateToEditContact
        // direction with the contact's data. An unsaved number goes through navigateToEditContact,
        // which opens the add-contact direction prefilled.
        if (isContactSaved) {
            navigateToAddContact(contactResponse)
        } else {
            navigateToEditContact()
        }
    }

    private fun navigateToAddContact(
        contactResponse: ContactResponse?
    ) {
        // Requires a non-null contactResponse; the true flag and the parentFragment argument are
        // passed to the edit destination unchanged.
        val action =
            ContactDetailFragmentDirections.navigateToEditContact(
                args.threadNumber,
                contactResponse!!,
                true,
                args.parentFragment
            )
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToEditContact() {
        // Returns silently until the country lookup has succeeded, because the dialing code and
        // country below come from it.
        if (!::threadNumberCountry.isInitialized) return
        val action =
            ContactDetailFragmentDirections.navigateToAddContact()
        // Removes every occurrence of the dialing code before formatting; for example,
        // "+15551234567" with code "+1" becomes "5551234567". With a null code, the number passes
        // through unchanged.
        action.phoneNumber = formatPhoneNumber(
            args.threadNumber.replace(threadNumberCountry.dialingCode ?: "", "")
            , requireContext()
        )

        // The resolved country travels with the number, so the add screen can show the two
        // separately.
        action.country = threadNumberCountry
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToOutgoingCall(
        contactName: String,
        contactPhoneNumber: String,
        isContactSaved: Boolean
    ) {
        requireContext().internetConnected {
            // Unsaved numbers are labelled with a fixed caller name instead of the raw number.
            val name = if (isContactSaved) contactName else "Unknown Number"

            // The contact's number is both fromNumber and toNumber, and the user profile is
            // asserted non-null at tap time.
            val callDetails = CallDetails(
                numberDetails = dashboardActivity.viewModel.selectedNumberData.value,
                dashboardActivity.viewModel.userProfile.value!!,
                fromNumber = contactPhoneNumber,
                callingName = name,
                callInvite = null,
                toNumber = contactPhoneNumber
            )


            val intent = Intent(context, OutgoingCallActivity::class.java).apply {
                putExtra("callDetails", callDetails)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Launched only when internetConnected runs this block.
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes details each time the screen returns to the foreground, for example after
        // coming back from the add or edit screen.
        contactDetailViewModel.getContactDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending toast so it does not keep showing after the fragment is gone.
        currentToast?.cancel()

    }
}
