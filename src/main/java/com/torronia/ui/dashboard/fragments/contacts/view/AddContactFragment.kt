/*
 * Lets the user fill in a new contact's names, phone, email and business name, pick a country, and
 * submit. Each field's text watcher writes into AddContactViewModel and clears that field's error,
 * while one coroutine per validated field collects its validation flow to show errors; the add
 * button's enabled state also follows a view-model flow. All collectors run in
 * viewLifecycleOwner's scope, so they start in onViewCreated and stop with the view. Results
 * arrive on addContactResponseState: Loading shows the loader, Failure shows an error toast, and
 * Success refreshes the dashboard lists, shows a toast and pops back.
 */
package com.torronia.ui.dashboard.fragments.contacts.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.R
import com.torronia.databinding.FragmentAddContactBinding
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel
import com.torronia.ui.dashboard.viewmodel.DashboardViewModel
import com.torronia.utils.UiText
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.countrycodelist.CountryCodeDialog
import com.torronia.utils.hideKeyboard
import com.torronia.utils.showCustomToast
import com.torronia.utils.validation.collectValidationStateFlow
import com.torronia.utils.view.TextInputLayoutUtil
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Adds a new contact. The phone number and country may come prefilled from the arguments (keypad,
 * contact detail, chat); saving posts the contact and returns to the previous screen.
 */
@AndroidEntryPoint
class AddContactFragment : Hilt_AddContactFragment() {
    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException through the
     * !! in its getter.
     */
    private var _binding: FragmentAddContactBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so every visit starts with an empty form.
     */
    private val addContactViewModel: AddContactViewModel by viewModels()
    /**
     * Supplies the optional prefilled phoneNumber and country, both read in onViewCreated.
     */
    private val args: AddContactFragmentArgs by navArgs()

    /**
     * Built only once a non-empty country list arrives; showCountryDialog checks isInitialized, so
     * taps before then do nothing.
     */
    lateinit var countryCodeDialog: CountryCodeDialog
    /**
     * The last error toast, kept so it can be cancelled before the next toast and in onDestroy.
     */
    var currentToast: Toast? = null
    /**
     * Assigned in onCreate by a cast that throws if the host is not a DashboardActivity; used for
     * the keyboard, the toasts and the shared dashboard view model.
     */
    lateinit var dashboardActivity: DashboardActivity

    /**
     * Hint behaviour is applied to containerPhoneNumber, the layout that wraps the phone input,
     * not to the input itself.
     */
    private val onFocusPhoneNo = View.OnFocusChangeListener { _, hasPhonNo ->
        TextInputLayoutUtil.handleHintBehaviour(hasPhonNo, binding.containerPhoneNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentAddContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler attaches its listeners and, for validated fields, starts collecting that
        // field's validation flow in the view's lifecycle scope.
        handleCountryFlag(binding.imgCountry)
        handleCountryDropdown(binding.ibCountryListDropdown)
        handleBackButton(binding.imgBtnBack)
        handleFirstNameEditText(binding.etFirstName)
        handleLastNameEditText(binding.etLastName)
        handlePhoneNoEditText(binding.etPhoneNo)
        handleEmailEditText(binding.etEmail)
        handleBusinessNameEditText(binding.etBusinessName)
        handleAddButton(binding.btnAdd)
        // A null country falls back to the default country.
        addContactViewModel.setCountryCode(args.country)

        // Started last, after every watcher is attached.
        collectFlow()
    }

    private fun collectFlow() {
        collectCountryListFlow()
        collectSelectedCountryFlow()
        collectAddContactResponseState()
    }

    private fun collectAddContactResponseState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older event when a newer one arrives; the
            // keyboard is hidden for every state, Loading included.
            addContactViewModel.addContactResponseState.collectLatest { response ->
                hideKeyboard(dashboardActivity)
                when (response) {
                    is ApiResponseEvent.Loading -> {
                        // Shown while the request runs; the Success and Failure paths both hide it
                        // again.
                        binding.ivGifLoader.loader.setBusy(true)
                    }

                    is ApiResponseEvent.Success -> {
                        addContactSuccessEvent()
                    }

                    is ApiResponseEvent.Failure -> {
                        addContactFailedEvent(response.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Order matters: the loader is hidden and the lists reloaded while the binding is still in
     * use, then the toast is shown, and only then is the fragment popped.
     */
    private fun addContactSuccessEvent() {
        binding.ivGifLoader.loader.setBusy(false)
        refresh(dashboardActivity.viewModel)
        currentToast?.cancel()
        // Not kept in currentToast, so it outlives this fragment once it pops itself.
        currentToast = null
        showCustomToast(
            getString(R.string.contact_added_successfully),
            dashboardActivity,
            true
        )
        // Popped last, so nothing after this touches the binding.
        navigateBack()
    }

    /**
     * Reloads every dashboard list so the new contact shows up everywhere it appears.
     */
    private fun refresh(viewModel: DashboardViewModel) {
        // These calls go to the activity's view model, which outlives this fragment, so the lists
        // keep reloading after it pops.
        viewModel.getContactPagination()
        viewModel.getCallLogPagination()
        viewModel.getVoicemailPagination()
        viewModel.getMessagePagination()
    }

    /**
     * The user stays on the form to correct it and retry; the message is resolved from UiText with
     * the fragment's context.
     */
    private fun addContactFailedEvent(errorUiText: UiText) {
        binding.ivGifLoader.loader.setBusy(false)
        currentToast?.cancel()
        // Kept so the next failure, or onDestroy, can cancel it.
        currentToast = showCustomToast(
            errorUiText.asString(requireContext()),
            dashboardActivity,
            false
        )
    }

    private fun collectSelectedCountryFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted country, from the arguments or from the dialog, updates the dialing
            // code and flag.
            addContactViewModel.selectedCountry.collect { selectedCountry ->
                setupCountryData(binding, selectedCountry)
            }
        }
    }

    private fun collectCountryListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each non-empty list replaces the dialog; a pick goes through setCountryCode, the
            // same path as the argument country.
            addContactViewModel.countryList.collect { countries ->
                if (countries.isNotEmpty()) {
                    countryCodeDialog =
                        CountryCodeDialog(countries) { country -> addContactViewModel.setCountryCode(country) }
                }
            }
        }
    }

    private fun setupCountryData(binding: FragmentAddContactBinding, selectedCountry: Country) {
        binding.tvCountryCodes.text = selectedCountry.dialingCode
        // RoundedCorners takes its radius in pixels, so the flag has 4 px corners whatever the
        // screen density.
        Glide.with(requireContext()).load(selectedCountry.flagUrl)
            .transform(RoundedCorners(4))
            .into(binding.imgCountry)
    }

    private fun handleAddButton(btnAdd: Button) {
        btnAdd.setOnClickListener {
            // The view model validates the values the text watchers have stored; an invalid form
            // only shows the field errors.
            addContactViewModel.addContact()
        }
        // The button is enabled or disabled by the view model's state, not by this click handler.
        collectActionButtonState(btnAdd)
    }

    private fun collectActionButtonState(button: Button) {
        viewLifecycleOwner.lifecycleScope.launch {
            addContactViewModel.actionBtnState().collect { btnIsEnable ->
                button.isEnabled = btnIsEnable
            }
        }
    }

    private fun handleBackButton(imgBtnBack: ImageButton) {
        imgBtnBack.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * The dropdown arrow and the flag both open the same dialog.
     */
    private fun handleCountryDropdown(ibCountryListDropdown: ImageButton) {
        ibCountryListDropdown.setOnClickListener {
            showCountryDialog()
        }
    }

    private fun handleCountryFlag(imgCountry: ShapeableImageView) {
        imgCountry.setOnClickListener {
            showCountryDialog()
        }
    }

    /**
     * Stores every change in the view model, then clears a shown error as the user types.
     */
    private fun watchEditText(editText: EditText, onTextChanged: (String) -> Unit, clearError: () -> Unit) {
        // Only afterTextChanged acts, so each edit is handled once, after the text has changed.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onTextChanged(s.toString())
                // The value is stored before the error is cleared, so validation always sees the
                // latest text.
                clearError()
            }
        })
    }

    private fun handleFirstNameEditText(etFirstName: EditText) {
        watchEditText(etFirstName, addContactViewModel::setFirstName) {
            TextInputLayoutUtil.handleAfterTextChanged(requireContext(), binding.tvErrorFirstName, etFirstName)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs for the view's lifetime, showing or clearing tvErrorFirstName as
            // isFirstNameValid changes; last name, phone and email follow the same pattern.
            requireContext().collectValidationStateFlow(
                addContactViewModel.isFirstNameValid,
                etFirstName,
                binding.tvErrorFirstName
            )
        }
    }

    private fun handleLastNameEditText(etLastName: EditText) {
        watchEditText(etLastName, addContactViewModel::setLastName) {
            TextInputLayoutUtil.handleAfterTextChanged(requireContext(), binding.tvErrorLastName, etLastName)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().collectValidationStateFlow(
                addContactViewModel.isLastNameValid,
                etLastName,
                binding.tvErrorLastName
            )
        }
    }

    private fun handlePhoneNoEditText(etPhoneNo: EditText) {
        // Shares the one listener instance created with the fragment.
        etPhoneNo.onFocusChangeListener = onFocusPhoneNo
        watchEditText(etPhoneNo, addContactViewModel::setPhoneNo) {
            // The phone error is shown on containerPhoneNumber, not on the input itself.
            TextInputLayoutUtil.handleBackPressPhoneNumberEditText(etPhoneNo.text, etPhoneNo)
            TextInputLayoutUtil.handleAfterTextChanged(
                requireContext(),
                binding.tvErrorPhoneNo,
                binding.containerPhoneNumber
            )
        }
        // Set after the watcher, so a prefilled number reaches the view model.
        etPhoneNo.setText(args.phoneNumber ?: "")

        viewLifecycleOwner.lifecycleScope.launch {
            // Errors are drawn on containerPhoneNumber, matching the watcher above.
            requireContext().collectValidationStateFlow(
                addContactViewModel.isPhoneNoValid,
                binding.containerPhoneNumber,
                binding.tvErrorPhoneNo
            )
        }
    }

    private fun handleEmailEditText(etEmail: EditText) {
        watchEditText(etEmail, addContactViewModel::setEmail) {
            TextInputLayoutUtil.handleAfterTextChanged(requireContext(), binding.tvErrorEmail, etEmail)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().collectValidationStateFlow(
                addContactViewModel.isEmailValid,
                etEmail,
                binding.tvErrorEmail
            )
        }
    }

    private fun handleBusinessNameEditText(etBusinessName: EditText) {
        // No error view and no validation flow for this field, so the clear-error step is empty.
        watchEditText(etBusinessName, addContactViewModel::setBusinessName) {}
    }

    private fun showCountryDialog() {
        // showNow commits at once, so isAdded turns true immediately and a fast second tap cannot
        // add the same dialog twice.
        if (::countryCodeDialog.isInitialized && !countryCodeDialog.isAdded) {
            countryCodeDialog.showNow(
                parentFragmentManager,
                countryCodeDialog.tag
            )
        }
    }

    private fun navigateBack() {
        // Finds the controller from the root view; popBackStack's result is ignored.
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun LottieAnimationView.setBusy(busy: Boolean) {
        // GONE rather than INVISIBLE, so the idle loader takes no space in the layout.
        visibility = if (busy) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending error toast; the success toast is not held in currentToast, so it
        // keeps showing.
        currentToast?.cancel()
    }
}
