/*
 * Lets the user block a phone number for the number currently selected on the dashboard, either by
 * typing it or by picking a match from contact search results. onViewCreated copies the selected
 * number and its id into AddToBlocklistViewModel, wires the text watcher and click listeners, and
 * then starts the flow collectors. Each edit sends the dialing code plus the typed digits to
 * setSearchQuery. Matches fill the recycler, and tapping a match or the add button sets the
 * contact number and calls blockContact. The resulting blockState drives the loading overlay, a
 * toast, and navigation back.
 */
package com.torronia.ui.dashboard.fragments.account.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.R
import com.torronia.databinding.FragmentAddToBlocklistBinding
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.message.adapter.RecipientAdapter
import com.torronia.utils.countrycodelist.CountryCodeDialog
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.hideKeyboard
import com.torronia.utils.requestFocusWithKeyboard
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AddToBlocklistFragment : Fragment(), View.OnClickListener {

    private var _binding: FragmentAddToBlocklistBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so its state outlives this fragment's view; that is why
     * onDestroyView resets the contact list visibility.
     */
    private val viewModel: AddToBlocklistViewModel by activityViewModels()

    /**
     * Kept so that a new invalid-number toast can cancel the one still showing instead of stacking
     * behind it.
     */
    private var currentToast: Toast? = null

    /**
     * Assigned on each selectedCountry emission; the searchQuery collector reads it and relies on
     * that assignment having happened first.
     */
    lateinit var selectedCountry: Country
    lateinit var countryCodeDialog: CountryCodeDialog

    private lateinit var dashboardActivity: DashboardActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddToBlocklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no selected number, both values fall back to an empty string before reaching the
        // view model.
        val number = dashboardActivity.viewModel.selectedNumberData.value?.number?.number ?: ""
        val numberId = dashboardActivity.viewModel.selectedNumberData.value?.number?.id ?: ""
        viewModel.setSelectedNumber(number)
        viewModel.setSelectedNumberId(numberId)

        requestFocusWithKeyboard(binding.etContactNumber)
        contactNumberHandler()
        binding.apply {
            containerAddNumber.setOnClickListener(this@AddToBlocklistFragment)
            imgBtnAddRecipient.setOnClickListener(this@AddToBlocklistFragment)
            imgBtnBack.setOnClickListener(this@AddToBlocklistFragment)
            tvCountryCodes.setOnClickListener(this@AddToBlocklistFragment)
            imgCountry.setOnClickListener(this@AddToBlocklistFragment)
            ibCountryListDropdown.setOnClickListener(this@AddToBlocklistFragment)
        }
        collectFlow()
    }

    private fun collectFlow() {
        collectBlockState()
        collectSearchContact()
        collectSearchQuery()
        collectContactListVisibility()
        collectSelectedNumber()
        collectCountryList()
    }

    private fun collectBlockState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so collection ends when the view is destroyed.
            viewModel.blockState.collect { event ->
                when (event) {
                    is ApiResponseEvent.Loading -> {
                        binding.layoutLoadingOverlay.layoutLoadingOverlay.visibility = View.VISIBLE
                    }

                    is ApiResponseEvent.Success -> {
                        val response = event.response
                        // A null or empty contact name falls back to the number. For example, a
                        // name of "" shows the blocked number in the success message.
                        val name = response.blockedContactName.takeIf { !it.isNullOrEmpty() }
                            ?: response.blockedContactNumber

                        handleBlockResponse(
                            getString(R.string.block_contact_success, name),
                            true
                        )
                        // Leaves the screen only on success; on failure the user stays here to
                        // retry.
                        navigateBack(binding.root)
                    }

                    is ApiResponseEvent.Failure -> {
                        val message = getString(R.string.block_contact_failed)
                        handleBlockResponse(message, false)
                    }
                }
            }
        }
    }

    private fun handleBlockResponse(message: String, isSuccess: Boolean) {
        binding.layoutLoadingOverlay.layoutLoadingOverlay.visibility = View.GONE
        showCustomToast(message, dashboardActivity, isSuccess, true)
    }


    private fun collectSearchContact() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older result when a newer one arrives.
            viewModel.searchContactFlow.collectLatest { event ->
                when (event) {
                    is ApiResponseEvent.Success -> onSearchSuccess(event)
                    is ApiResponseEvent.Failure -> onSearchFailure()
                    else -> Unit
                }
            }
        }
    }

    private fun onSearchFailure() {
        viewModel.showContactList(false)
    }


    private fun onSearchSuccess(
        responseEvent: ApiResponseEvent.Success<List<ContactResponse>>
    ) {
        // Results that arrive after the field was cleared are not shown; an empty query hides the
        // list just like an empty result.
        val query = binding.etContactNumber.text.toString()
        if (responseEvent.response.isNotEmpty() && query.isNotEmpty()) {
            viewModel.showContactList(true)
            val adapter = initAdapter(responseEvent.response)
            initContactRecyclerView(binding.rvRecipientList, adapter)
        } else {
            viewModel.showContactList(false)
        }
    }


    private fun initContactRecyclerView(rv: RecyclerView, recipientAdapter: RecipientAdapter) {
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.adapter = recipientAdapter
    }


    /**
     * The adapter receives the formatted number text shown in tvContactNumber; its callback blocks
     * the tapped contact right away.
     */
    private fun initAdapter(response: List<ContactResponse>): RecipientAdapter {
        return RecipientAdapter(
            requireContext(),
            response,
            binding.tvContactNumber.text.toString(),
        ) { contact ->
            hideKeyboard(requireActivity())
            // The picked contact's number replaces whatever was typed.
            viewModel.setContactNumber(contact.contactNumber.phoneNumber)
            viewModel.blockContact()
        }
    }

    private fun collectSearchQuery() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the fragment is below STARTED and restarts on return,
            // re-rendering the current query.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchQuery.collect {
                    binding.apply {
                        // The display shows the dialing code, a space, then the formatter's output
                        // for the raw field text. For example, code "+44" gives "+44 " followed by
                        // the formatted digits.
                        tvContactNumber.text =
                            selectedCountry.dialingCode + " " + viewModel.getNumberFormatter().format(
                                etContactNumber.text.toString()
                            )
                    }
                }
            }
        }
    }

    private fun collectContactListVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contactListVisibility.collect { isVisible ->
                binding.rvRecipientList.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun collectSelectedNumber() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedCountry.collect { country ->
                selectedCountry = country
                setupCountryData(binding, country)
                // Re-sends the search query when the country changes, so the search uses the new
                // prefix. The text is not trimmed here, unlike in the text watcher.
                viewModel.setSearchQuery(selectedCountry.dialingCode + binding.etContactNumber.text)
            }
        }
    }

    private fun setupCountryData(
        binding: FragmentAddToBlocklistBinding,
        selectedCountry: Country
    ) {
        binding.tvCountryCodes.setText(selectedCountry.dialingCode)
        // Loads the flag into imgCountry with corners rounded by 4 pixels after centering inside
        // the view.
        Glide.with(requireContext())
            .load(selectedCountry.flagUrl)
            .transform(CenterInside(), RoundedCorners(4))
            .into(binding.imgCountry)
    }

    private fun collectCountryList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission of the country list builds a new dialog whose callback passes the
            // chosen country to setCountryCode.
            viewModel.countryList.collect { allCountries ->
                countryCodeDialog = CountryCodeDialog(
                    allCountries
                ) {
                    viewModel.setCountryCode(it)
                }
            }
        }
    }

    private fun contactNumberHandler() {
        binding.apply {

            etContactNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Takes the prefix from the tvCountryCodes text rather than from selectedCountry,
                // so it matches whatever setupCountryData last wrote.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setSearchQuery(
                        tvCountryCodes.text.toString() + etContactNumber.text.toString().trim()
                    )
                    val input = etContactNumber.text.toString().trim()
                    // Whitespace-only input counts as empty, so the add button stays hidden.
                    containerAddNumber.visibility = if (input.isEmpty()) View.GONE else View.VISIBLE

                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    override fun onClick(view: View?) {
        when {
            // Matches by reference, so only these exact bound views trigger each action.
            view === binding.imgBtnBack -> navigateBack(view)
            view === binding.tvCountryCodes || view === binding.imgCountry || view === binding.ibCountryListDropdown -> {
                // countryCodeDialog is assigned only once countryList emits. A tap before that
                // does nothing.
                if (::countryCodeDialog.isInitialized) showCountryDialog(countryCodeDialog)
            }
            view === binding.containerAddNumber || view === binding.imgBtnAddRecipient -> {
                handleAddNumberContainer()
            }
        }
    }

    private fun handleAddNumberContainer() {
        hideKeyboard(requireActivity())
        // Checks the untrimmed raw text: "123456" is rejected and "1234567" passes on to blocking.
        if (binding.etContactNumber.text.toString().length <= 6) {
            currentToast?.cancel()
            // The previous toast is cancelled first, so repeated taps replace the message rather
            // than queue it.
            currentToast =
                showCustomToast(getString(R.string.invalid_phone_number), dashboardActivity, false)

        } else {
            // Sends the displayed text, which is the dialing code, a space and the formatted
            // digits, not the raw input.
            viewModel.setContactNumber(binding.tvContactNumber.text.toString())
            viewModel.blockContact()
        }
    }

    private fun showCountryDialog(dialog: CountryCodeDialog) {
        // showNow commits synchronously, so isAdded is already true for a second quick tap and the
        // same instance is not added twice.
        if (!dialog.isAdded) {
            dialog.showNow(parentFragmentManager, dialog.tag)
        }
    }

    private fun navigateBack(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any pending invalid-number toast so it does not outlive the screen.
        currentToast?.cancel()
        // Hides the contact list in the activity-scoped view model so a reopened screen does not
        // start with the previous results visible.
        viewModel.showContactList(false)
        _binding = null
    }


}
