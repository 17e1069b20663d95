/*
 * Lets the user choose a recipient for a new message and then opens the chat screen for that
 * number. The user can type a number or pick a result from a contact search. Typing and choosing a
 * country both feed a search query into the activity-scoped NewMessageViewModel. The fragment
 * collects that model's flows to redraw the country code and flag, the formatted recipient line
 * and the result list. A search success with a non-empty list and non-empty input shows a new
 * RecipientAdapter, and anything else hides the list. The collectors run in the view lifecycle
 * scope, so they stop when the view is destroyed.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.R
import com.torronia.databinding.FragmentNewMessageBinding
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.message.adapter.RecipientAdapter
import com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.countrycodelist.CountryCodeDialog
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.hideKeyboard
import com.torronia.utils.requestFocusWithKeyboard
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A new instance of [Fragment] which help to initialize [NewMessageFragment] the subclass of [Fragment]
 *
 * This Fragment contains [ViewModel] which stores or manage the ui data state.
 *
 * This Fragment use to navigate to a Chat [Fragment]
 *
 * @see NewMessageViewModel
 * @see [androidx.navigation.Navigation] by androidx
 */

class NewMessageFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreate by casting the host activity, so this fragment must be hosted by
     * DashboardActivity or the cast throws.
     */
    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Scoped to the activity, so its state (including contact list visibility) outlives this
     * fragment and is shared with anything else using the same activity-scoped model.
     */
    private val newMessageViewModel: NewMessageViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentNewMessageBinding? = null
    /**
     * Holds the last toast shown so it can be cancelled before a new one, keeping at most one
     * toast from this fragment on screen.
     */
    private var currentToast: Toast? = null
    internal lateinit var countryCodeDialog: CountryCodeDialog
    /**
     * Assigned by collectSelectedNumber; collectSearchQuery reads it, so it must be set before a
     * search query emission is handled.
     */
    internal lateinit var selectedCountry: Country

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNewMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty string when the activity has no selected number at any level of
        // the chain.
        val selectedNumber = dashboardActivity.viewModel.selectedNumberData.value?.number?.number ?: ""
        newMessageViewModel.setSelectedNumber(selectedNumber)
        // Focuses the number field and opens the keyboard so the user can type immediately.
        requestFocusWithKeyboard(binding.etRecipientNumber)
        // The text watcher is registered before the collectors start, so edits made from now on
        // push queries into the view model.
        recipientsHandler()
        binding.apply {
            containerAddNumber.setOnClickListener(this@NewMessageFragment)
            imgBtnAddRecipient.setOnClickListener(this@NewMessageFragment)
            imgBtnBack.setOnClickListener(this@NewMessageFragment)
            tvCountryCodes.setOnClickListener(this@NewMessageFragment)
            imgCountry.setOnClickListener(this@NewMessageFragment)
            ibCountryListDropdown.setOnClickListener(this@NewMessageFragment)
        }
        // Starts every flow collector; each is tied to the view lifecycle and is relaunched when
        // the view is recreated.
        collectFlow()
    }

    private fun collectFlow() {
        collectSearchRecipient()
        collectSearchQuery()
        collectContactListVisibility()
        collectSelectedNumber()
        collectCountryList()
    }

    private fun collectCountryList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new country list replaces the dialog; picking a country in it calls
            // setCountryCode, which is expected to feed back through selectedCountry.
            newMessageViewModel.countryList.collect { countryList ->
                countryCodeDialog = CountryCodeDialog(countryList) { selectedCountry ->
                    newMessageViewModel.setCountryCode(selectedCountry)
                }
            }
        }
    }

    private fun collectSelectedNumber() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted country is applied in order: it is stored, drawn, and then used to
            // rebuild the query with the current input. For example, "+44" with input "7911" gives
            // "+447911".
            newMessageViewModel.selectedCountry.collect {
                selectedCountry = it
                setupCountryData(binding, it)
                // The raw field text is not trimmed here, unlike in onTextChanged.
                newMessageViewModel.setSearchQuery(selectedCountry.dialingCode + binding.etRecipientNumber.text)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setupCountryData(binding: FragmentNewMessageBinding, selectedCountry: Country) {
        binding.apply {
            // onTextChanged reads this view's text as the country code prefix, so this keeps typed
            // queries in step with the chosen country.
            tvCountryCodes.setText(selectedCountry.dialingCode)
            Glide.with(requireContext())
                .load(selectedCountry.flagUrl)
                .transform(CenterInside(), RoundedCorners(4))
                .into(imgCountry)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun collectSearchQuery() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; the label is rebuilt from the stored country and
                // the live field text, and only while the view is at least STARTED.
                newMessageViewModel.searchQuery.collect {
                    val countryCode = selectedCountry.dialingCode
                    val phoneNumber = binding.etRecipientNumber.text.toString()
                    // Builds the recipient line as the code, a space, then the formatted number,
                    // for example "+1 " followed by formatPhoneNumber("5551234").
                    binding.tvRecipient.text = "$countryCode ${formatPhoneNumber(phoneNumber, requireContext())}"
                }
            }
        }
    }

    private fun collectContactListVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            newMessageViewModel.contactListVisibility.collect { isVisible ->
                binding.rvRecipientList.isVisible = isVisible
            }
        }
    }

    private fun collectSearchRecipient() {
        // This uses the view's scope. collectLatest abandons handling of an
        // older result once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading emissions are ignored, so the list keeps its previous state until a result
            // arrives.
            newMessageViewModel.searchRecipientSharedFlow.collectLatest { result ->
                when (result) {
                    is ApiResponseEvent.Loading -> {
                    }

                    is ApiResponseEvent.Success -> {
                        onSearchSuccess(result)
                    }

                    is ApiResponseEvent.Failure -> {
                        onSearchFailure()
                    }
                }
            }
        }
    }

    private fun recipientsHandler() {
        binding.etRecipientNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the code from the country view instead of selectedCountry, so it depends
                // on setupCountryData having written it.
                val countryCode = binding.tvCountryCodes.text.toString()
                val phoneNumber = s.toString().trim()
                // For example, code "+1" and input " 555 " give the query "+1555".
                newMessageViewModel.setSearchQuery("$countryCode$phoneNumber")
                // The add-number button appears only while the trimmed input is non-empty.
                binding.containerAddNumber.isVisible = phoneNumber.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    internal fun onSearchSuccess(response: ApiResponseEvent.Success<List<ContactResponse>>) {
        val query = binding.etRecipientNumber.text.toString()
        // The input is checked again so that results arriving after the field was cleared do not
        // show the list.
        if (response.response.isNotEmpty() && query.isNotEmpty()) {
            newMessageViewModel.showContactList(true)
            // A new adapter and layout manager are attached on every success instead of updating
            // the existing adapter.
            val adapter = initRecipientAdapter(response.response)
            initContactRecyclerView(binding.rvRecipientList, adapter)
        } else {
            newMessageViewModel.showContactList(false)
        }
    }

    internal fun onSearchFailure() {
        newMessageViewModel.showContactList(false)
    }

    @SuppressLint("SetTextI18n")
    private fun initRecipientAdapter(searchResponse: List<ContactResponse>): RecipientAdapter {
        // The adapter receives the displayed recipient line (code plus formatted number), not the
        // raw query text.
        val query = binding.tvRecipient.text.toString()

        // Picking a contact stores its number in the view model and opens the chat for that
        // number, skipping the length check used for typed numbers.
        fun itemClickCallback(searchResponse: ContactResponse) {
            val phoneNumber = searchResponse.contactNumber.phoneNumber
            newMessageViewModel.setContactNumber(phoneNumber)
            navigateToChat(phoneNumber)
        }

        return RecipientAdapter(
            context = requireContext(),
            contactList = searchResponse,
            queryText = query,
            onItemClick = ::itemClickCallback,
        )
    }

    private fun initContactRecyclerView(
        recyclerView: RecyclerView,
        recipientAdapter: RecipientAdapter,
    ) {
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false,
        )
        recyclerView.adapter = recipientAdapter
        // Attach LinearLayoutManager
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgBtnBack -> {
                binding.root.findNavController().navigateUp()
            }

            // All three country views open the same dialog.
            binding.tvCountryCodes, binding.imgCountry, binding.ibCountryListDropdown -> {
                // countryCodeDialog exists only after countryList has emitted once, so a tap
                // before that does nothing.
                if (::countryCodeDialog.isInitialized) showCountryDialog(countryCodeDialog)
            }

            binding.containerAddNumber, binding.imgBtnAddRecipient -> {
                handleAddNumberContainerOnClick()
            }
        }
    }

    private fun handleAddNumberContainerOnClick() {
        // Hides the keyboard before either branch, so it is dismissed both when a toast is shown
        // and when navigating.
        hideKeyboard(requireActivity())
        // Show a toast instead of navigating to the chat screen when the entered number is too short
        if (binding.etRecipientNumber.text.toString().length <= 6) {
            currentToast?.cancel()
            val message = getString(R.string.invalid_phone_number)
            currentToast = showCustomToast(message, dashboardActivity, false)
        } else {
            // Navigates with the formatted recipient line, including the country code, rather than
            // the raw input.
            val phoneNumber = binding.tvRecipient.text.toString()
            newMessageViewModel.setContactNumber(phoneNumber)
            navigateToChat(phoneNumber)
        }
    }

    private fun showCountryDialog(dialog: CountryCodeDialog) {
        // showNow commits at once, so isAdded is already true for a second quick tap and the
        // dialog is not added twice.
        if (!dialog.isAdded) {
            dialog.showNow(parentFragmentManager, dialog.tag)
        }
    }

    private fun navigateToChat(threadNumber: String) {
        // The thread number is passed as the navigation argument of the generated navigateToChat
        // direction.
        val action = NewMessageFragmentDirections.navigateToChat(threadNumber)
        binding.root.findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the fragment can outlive its view, for example while on the
        // back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        currentToast?.cancel()
        // Because the view model is activity-scoped, visibility is reset here so the next instance
        // does not start with the list shown.
        newMessageViewModel.showContactList(false)
    }
}
