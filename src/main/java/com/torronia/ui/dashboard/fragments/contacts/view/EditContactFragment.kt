/*
 * Shows a form that adds a new contact or edits a saved one, using a view model shared across the
 * activity. On view creation the navigation arguments go to EditContactViewModel, and each field
 * is prefilled from it. Text watchers then copy every edit back into the view model, while other
 * watchers and validation flows update the error labels. Country flows build the picker dialog and
 * show the dialing code and flag. The add/update button calls addEditContact, and the response
 * flow shows the loader, then either refreshes the dashboard, shows a toast and navigates, or
 * shows the error.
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
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.R
import com.torronia.databinding.FragmentEditContactBinding
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel
import com.torronia.ui.dashboard.viewmodel.DashboardViewModel
import com.torronia.utils.UiText
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.countrycodelist.CountryCodeDialog
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.hideKeyboard
import com.torronia.utils.showCustomToast
import com.torronia.utils.validation.collectValidationStateFlow
import com.torronia.utils.view.TextInputLayoutUtil
import com.google.android.material.imageview.ShapeableImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class EditContactFragment : Fragment() {
    private var _binding: FragmentEditContactBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if a listener or coroutine
     * reads it outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity rather than this fragment, so field values and flow state outlive
     * this fragment's view and are shared with other fragments that use activityViewModels in the
     * same activity.
     */
    private val editContactViewModel: EditContactViewModel by activityViewModels()
    private val args: EditContactFragmentArgs by navArgs()

    /**
     * Stays empty until the first selected country is applied in setupCountryData.
     */
    private var selectedCountryId = ""
    /**
     * Assigned only when a non-empty country list arrives; showCountryDialog checks isInitialized
     * before touching it.
     */
    lateinit var countryCodeDialog: CountryCodeDialog
    private var selectedCountry: Country? = null
    /**
     * Holds the last toast so that each new message cancels the previous one instead of queueing
     * behind it.
     */
    var currentToast: Toast? = null
    lateinit var dashboardActivity: DashboardActivity


    /**
     * Moves the phone hint on focus changes; it reads binding, so it is only safe while the view
     * exists.
     */
    private val onFocusPhoneNo = View.OnFocusChangeListener { _, hasPhonNo ->
        TextInputLayoutUtil.handleHintBehaviour(hasPhonNo, binding.containerPhoneNumber)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is any other activity; the reference is used for
        // hiding the keyboard, showing toasts and reaching the dashboard view model.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isContactSaved = args.isSavedContact
        val selectedContact = args.selectedContact
        // Must run before the handle calls below, because they prefill the fields from the view
        // model's firstName, phoneNo and related values.
        editContactViewModel.setSelectedContact(selectedContact, isContactSaved)

        handleToolbar(binding.tvEditContact, isContactSaved)
        handleCountryFlag(binding.imgCountry)
        handleCountryDropdown(binding.ibCountryListDropdown)
        handleBackButton(binding.imgBtnBack)
        handleFirstNameEditText(binding.etFirstName)
        handleLastNameEditText(binding.etLastName)
        handlePhoneNoEditText(binding.etPhoneNo)
        handleEmailEditText(binding.etEmail)
        handleBusinessNameEditText(binding.etBusinessName)
        handleAddUpdateButton(binding.btnAddUpdate, isContactSaved)

        // Every collector is launched in viewLifecycleOwner scope, so all of them are cancelled
        // when the view is destroyed.
        collectFlow()

    }

    private fun collectFlow() {
        collectCountryListFlow()
        collectSelectedCountryFlow()
        collectAddContactResponseState()
    }

    private fun collectAddContactResponseState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of the previous response when a new one arrives; the
            // keyboard is hidden for every state, Loading included.
            editContactViewModel.editContactResponseState.collectLatest { response ->
                hideKeyboard(dashboardActivity)
                when (response) {
                    is ApiResponseEvent.Loading -> {
                        binding.ivGifLoader.loader.setBusy(true)
                    }

                    is ApiResponseEvent.Success -> {
                        editContactSuccessEvent()
                    }

                    is ApiResponseEvent.Failure -> {
                        editContactFailedEvent(response.errorMessage)
                    }
                }
            }
        }
    }

    private fun editContactSuccessEvent() {
        // refresh runs off the main thread and UI work switches back to Main; if the view is
        // destroyed first, the coroutine is cancelled along with the view lifecycle.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            refresh(dashboardActivity.viewModel)
            withContext(Dispatchers.Main) {
                binding.ivGifLoader.loader.setBusy(false)
                // Only the value 1 counts as coming from the contact list; any other value takes
                // the call log route below.
                val isFromContactListScreen = args.parentFragment == 1

                // With first name Ann and last name Lee, both update branches give "Ann Lee has
                // been updated successfully"; only a new contact that was not opened from the
                // contact list gets the generic added string.
                val successMessage = if (isFromContactListScreen) {
                    "${binding.etFirstName.text} ${binding.etLastName.text} has been updated successfully"
                } else if (args.isSavedContact) {
                    "${binding.etFirstName.text} ${binding.etLastName.text} has been updated successfully"
                } else {
                    getString(R.string.contact_added_successfully)
                }

                // Example: parentFragment 1 leads to navigate_to_contact_list, while 0 or 2 lead
                // to navigate_to_call_log_list.
                val navigateToScreenId =
                    if (isFromContactListScreen) R.id.navigate_to_contact_list else R.id.navigate_to_call_log_list

                currentToast?.cancel()
                currentToast =
                    showCustomToast(successMessage, dashboardActivity, true)
                // The toast is shown with the activity before navigating away, so the navigation
                // does not depend on the toast.
                navigateAfterEditSuccess(navigateToScreenId)
            }
        }
    }

    /**
     * Asks the activity's dashboard view model to reload its contact, call log, voicemail and
     * message pages, one call after another, before the success path navigates.
     */
    private fun refresh(viewModel: DashboardViewModel) {
        viewModel.getContactPagination()
        viewModel.getCallLogPagination()
        viewModel.getVoicemailPagination()
        viewModel.getMessagePagination()
    }

    private fun navigateAfterEditSuccess(navigateToNextScreen: Int) {
        Navigation.findNavController(binding.root).navigate(navigateToNextScreen)
    }

    /**
     * Hides the loader first, then resolves the UiText against the current context; the false flag
     * marks an error toast, where the success path passes true.
     */
    private fun editContactFailedEvent(errorUiText: UiText) {
        binding.ivGifLoader.loader.setBusy(false)
        currentToast?.cancel()
        currentToast = showCustomToast(
            errorUiText.asString(requireContext()),
            dashboardActivity,
            false
        )
    }

    private fun collectSelectedCountryFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission stores the country and updates the dialing code, flag and id through
            // setupCountryData.
            editContactViewModel.selectedCountry.collect { selectedCountry ->
                this@EditContactFragment.selectedCountry = selectedCountry
                setupCountryData(binding, selectedCountry)
            }
        }
    }

    private fun collectCountryListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            editContactViewModel.countryList.collect { countries ->
                if (countries.isNotEmpty()) {
                    countryCodeDialog =
                        CountryCodeDialog(countries) { country -> editContactViewModel.setCountryCode(country) }
                }
            }
        }
    }


    private fun setupCountryData(binding: FragmentEditContactBinding, selectedCountry: Country) {
        binding.tvCountryCodes.text = selectedCountry.dialingCode
        // Glide loads the flag URL asynchronously into the image with a corner radius of 4 pixels.
        Glide.with(requireContext()).load(selectedCountry.flagUrl)
            .transform(RoundedCorners(4))
            .into(binding.imgCountry)
        // Kept in step with the displayed country so both values describe the same selection.
        selectedCountryId = selectedCountry.id
        this@EditContactFragment.selectedCountry = selectedCountry
    }

    private fun handleToolbar(tvEditContact: TextView, isContactSaved: Boolean) {
        tvEditContact.text = if (isContactSaved) {
            getString(R.string.edit_contact)
        } else {
            getString(R.string.add_contact)
        }
    }

    private fun handleAddUpdateButton(btnAddUpdate: Button, isContactSaved: Boolean) {
        btnAddUpdate.text =
            if (isContactSaved) getString(R.string.update) else getString(R.string.add)
        // The click only starts the request; its result comes back through
        // editContactResponseState.
        btnAddUpdate.setOnClickListener {
            editContactViewModel.addEditContact()
        }
        collectActionButtonState(btnAddUpdate)
    }

    private fun collectActionButtonState(button: Button) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Button enablement is driven entirely by the view model's flow, and each emission
            // overwrites the previous state.
            editContactViewModel.actionBtnState().collect { btnIsEnable ->
                button.isEnabled = btnIsEnable
            }
        }
    }

    private fun handleBackButton(imgBtnBack: ImageButton) {
        imgBtnBack.setOnClickListener {
            navigateBack()
        }
    }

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
     * Each field handler follows the same order: prefill from the view model, a watcher that
     * copies the text back, a watcher that refreshes the error label, then a collector of the
     * field's validity flow. Because setText comes before the watchers, the prefill does not
     * trigger them.
     */
    private fun handleFirstNameEditText(etFirstName: EditText) {
        //set first name
        etFirstName.setText(editContactViewModel.firstName)

        etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editContactViewModel.firstName = s.toString()
            }
        })

        etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                TextInputLayoutUtil.handleAfterTextChanged(
                    requireContext(),
                    binding.tvErrorFirstName,
                    binding.etFirstName
                )
            }
        })

        // Runs until the view is destroyed and applies each validity value to the field and its
        // error label.
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().collectValidationStateFlow(
                editContactViewModel.isFirstNameValid,
                binding.etFirstName,
                binding.tvErrorFirstName
            )
        }
    }

    private fun handleLastNameEditText(etLastName: EditText) {
        //set last name
        etLastName.setText(editContactViewModel.lastName)

        etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editContactViewModel.lastName = s.toString()
            }
        })

        etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                TextInputLayoutUtil.handleAfterTextChanged(
                    requireContext(),
                    binding.tvErrorLastName,
                    binding.etLastName
                )
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().collectValidationStateFlow(
                editContactViewModel.isLastNameValid,
                etLastName,
                binding.tvErrorLastName
            )
        }
    }

    private fun handlePhoneNoEditText(etPhoneNo: EditText) {
        //set phone no
        etPhoneNo.setText(formatPhoneNumber(editContactViewModel.phoneNo, requireContext()))
        etPhoneNo.onFocusChangeListener = onFocusPhoneNo

        etPhoneNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editContactViewModel.phoneNo = s.toString()
            }
        })

        etPhoneNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The back-press handling for the phone field runs before the error label is
                // refreshed on each change.
                TextInputLayoutUtil.handleBackPressPhoneNumberEditText(s, binding.etPhoneNo)
                // Unlike the other fields, the phone error is tied to the container, the same view
                // used by the focus listener and the validation collector.
                TextInputLayoutUtil.handleAfterTextChanged(
                    requireContext(),
                    binding.tvErrorPhoneNo,
                    binding.containerPhoneNumber
                )
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().collectValidationStateFlow(
                editContactViewModel.isPhoneNoValid,
                binding.containerPhoneNumber,
                binding.tvErrorPhoneNo
            )
        }
    }

    private fun handleEmailEditText(etEmail: EditText) {
        //set email
        etEmail.setText(editContactViewModel.email)

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editContactViewModel.email = s.toString()
            }
        })

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                TextInputLayoutUtil.handleAfterTextChanged(
                    requireContext(),
                    binding.tvErrorEmail,
                    binding.etEmail
                )
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().collectValidationStateFlow(
                editContactViewModel.isEmailValid,
                etEmail,
                binding.tvErrorEmail
            )
        }
    }

    private fun handleBusinessNameEditText(etBusinessName: EditText) {
        // The business name has no validation flow and no error label; it only syncs its text into
        // the view model.
        etBusinessName.setText(editContactViewModel.businessName)

        etBusinessName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                editContactViewModel.businessName = s.toString()
            }
        })
    }

    private fun showCountryDialog() {
        // Does nothing until a country list has built the dialog, or while it is already added, so
        // tapping the flag or dropdown again does not show it twice.
        if (::countryCodeDialog.isInitialized && !countryCodeDialog.isAdded) {
            countryCodeDialog.showNow(
                parentFragmentManager,
                countryCodeDialog.tag
            )
        }
    }

    private fun navigateBack() {
        Navigation.findNavController(binding.root).navigateUp()
    }

    /**
     * Shows or hides the loader animation; GONE also removes it from the layout.
     */
    private fun LottieAnimationView.setBusy(busy: Boolean) {
        visibility = if (busy) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the country dialog or other screens,
        // resetting the form's components again each time.
        resetUIComponent(binding)
    }

    private fun resetUIComponent(binding: FragmentEditContactBinding) {
        // The phone edit text is left out of this list; its container is passed on its own,
        // matching how the phone field handles its errors.
        val editTextList = listOf(
            binding.etFirstName,
            binding.etLastName,
            binding.etEmail,
            binding.etBusinessName
        )

        val errorTvList = listOf(
            binding.tvErrorFirstName,
            binding.tvErrorLastName,
            binding.tvErrorEmail,
            binding.tvErrorPhoneNo
        )

        TextInputLayoutUtil.resetFormUIComponent(
            requireContext(),
            binding.containerPhoneNumber,
            editTextList,
            errorTvList
        )
    }
}
