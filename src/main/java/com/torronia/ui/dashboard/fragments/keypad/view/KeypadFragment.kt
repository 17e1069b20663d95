/*
 * A dial-pad screen that binds its keypad views to an activity-scoped KeypadViewModel. Text typed
 * into the phone field goes to the view model through a text watcher, and the view model answers
 * through flows. Those flows carry contact suggestions, visibility flags, the formatted dial
 * number, the selected country, the subscription state and call requests, and they are collected
 * on the view lifecycle. Keypad buttons, the country picker and the add-contact button are wired
 * only after the subscription flow emits true. The call button combines the country code with the
 * field text and hands the number to the view model, whose call event then opens
 * OutgoingCallActivity. The keypad panel slides away when the suggestion list scrolls and slides
 * back through the floating button or a contact tap.
 */
package com.torronia.ui.dashboard.fragments.keypad.view

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torronia.R
import com.torronia.databinding.FragmentKeypadBinding
import com.torronia.databinding.ModalKeypadBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.extensions.showLongToast
import com.torronia.extensions.showShortToast
import com.torronia.room.entities.Country
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.keypad.adapter.ContactSuggestionAdapter
import com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.countrycodelist.CountryCodeDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KeypadFragment : Hilt_KeypadFragment() {
    /**
     * Rebuilt on every countryList emission; click handlers check isInitialized, so taps before
     * the first emission do nothing.
     */
    private lateinit var countryCodeDialog: CountryCodeDialog
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentKeypadBinding? = null
    /**
     * Kept so the generator made in btnClickEvents can be released when it is replaced or when the
     * view is destroyed.
     */
    private var keypadToneGenerator: ToneGenerator? = null
    /**
     * Assigned only by the selectedCountry collector; onResume, navigateToAddContact and
     * setSavedNumberInDialNumberEditText read it, so that flow must have emitted before they run.
     */
    private lateinit var selectedCountry: Country

    /**
     * Used in callDialedNumber to read the registered number held by the activity's own view
     * model.
     */
    private lateinit var dashboardActivity: DashboardActivity
    private lateinit var contactSuggestionAdapter: ContactSuggestionAdapter

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter
    /**
     * Scoped to the host activity, so the dial number and country survive view recreation and are
     * shared with other fragments of that activity.
     */
    private val keypadViewModel by activityViewModels<KeypadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if this fragment is hosted by any activity other than DashboardActivity.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentKeypadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tone generator holds native audio resources; a new one is created when the
        // subscription flow next emits true.
        keypadToneGenerator?.release()
        keypadToneGenerator = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleDialNumber(binding.containerKeypad.layoutDialNumber.etPhoneNo)
        // Must run before collectFlow and onResume, both of which use the lateinit adapter it
        // creates.
        handleContactRecycler(binding.rvContactSuggestion)
        handleShowKeypadFloatingButton(binding.floatingBtnKeypad)
        collectFlow()
    }

    /**
     * Each collector runs in its own coroutine on the view lifecycle scope and is cancelled with
     * the view; launch order does not order their emissions.
     */
    private fun collectFlow() {
        collectCountryList()
        collectSubscription()
        collectSelectedNumber()
        collectDialNumber()
        collectAddToContactVisibility()
        collectUserSuggestionVisibility()
        collectCallUserFlow()
        collectContactList()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the cached country and reruns the search with the current field text each
        // time the fragment resumes, then redraws the whole suggestion list.
        keypadViewModel.setCountryCode(selectedCountry)
        binding.containerKeypad.layoutDialNumber.tvCountryCodes.setText(selectedCountry.dialingCode)

        keypadViewModel.searchData(
            binding.containerKeypad.layoutDialNumber.etPhoneNo.text.toString()
        )
        contactSuggestionAdapter.notifyDataSetChanged()
    }

    private fun collectContactList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The field text is read when the list arrives, so it can differ from the query that
            // produced the list if the user kept typing.
            keypadViewModel.searchContact.collect { list ->
                val searchedData =
                    binding.containerKeypad.layoutDialNumber.etPhoneNo.text.toString()
                contactSuggestionAdapter.setContactList(searchedData, list)
            }
        }
    }

    private fun collectCallUserFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission builds a fresh intent; SINGLE_TOP and REORDER_TO_FRONT reuse and bring
            // forward an existing call screen instead of stacking a new one.
            keypadViewModel.callUserShared.collect { callDetails ->

                val intent = Intent(requireContext(), OutgoingCallActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    putExtra(
                        "callDetails",
                        callDetails
                    )
                }

                // Connectivity is checked at emission time; when offline the call details are
                // dropped after the toast.
                if (requireContext().isInternetConnected)
                    startActivity(intent)
                else
                    context?.showLongToast(getString(R.string.no_internet_connection))
            }
        }
    }

    private fun handleShowKeypadFloatingButton(floatingBtnKeypad: FloatingActionButton) {
        floatingBtnKeypad.setOnClickListener {
            showKeypad()
        }
    }

    private fun handleContactRecycler(rvContactSuggestion: RecyclerView) {
        // Tapping a suggestion fills the dial field from the contact and reopens the keypad.
        contactSuggestionAdapter = ContactSuggestionAdapter(
            requireContext(),
            onContactClick = { contactResponse ->
                setSavedNumberInDialNumberEditText(contactResponse)
                showKeypad()
            }
        )

        rvContactSuggestion.adapter = contactSuggestionAdapter
        // Any scroll state change, including settling back to idle, hides the keypad; hideKeypad
        // returns early when it is already hidden.
        rvContactSuggestion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeypad()
            }
        })
    }

    private fun handleDialNumber(phoneNoEditText: EditText) {
        phoneNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text hides the add-contact button but leaves the view model's dial number as
            // it was, while the search still runs on every change, including empty text.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    keypadViewModel.showAddToContact(false)
                } else {
                    keypadViewModel.showAddToContact(true)
                    keypadViewModel.setDialNumber(s.toString())
                }
                keypadViewModel.searchData(s.toString())
            }
        })
    }

    private fun collectCountryList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new list replaces the dialog; picking a country reruns the search with the
            // current field text under the new country.
            keypadViewModel.countryList.collect { countryList ->
                countryCodeDialog = CountryCodeDialog(countryList) { country: Country ->
                    keypadViewModel.setCountryCode(country)
                    keypadViewModel.searchData(
                        binding.containerKeypad.layoutDialNumber.etPhoneNo.text.toString()
                    )
                }
            }
        }
    }

    private fun collectUserSuggestionVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            keypadViewModel.suggestedUserListVisibility.collect { isVisible ->
                binding.rvContactSuggestion.visibility =
                    if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun collectAddToContactVisibility() {
        viewLifecycleOwner.lifecycleScope.launch {
            keypadViewModel.addToContactButtonVisibility.collect { isVisible ->
                binding.containerKeypad.btnAddToContacts.visibility =
                    if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun collectDialNumber() {
        viewLifecycleOwner.lifecycleScope.launch {
            // setText fires the text watcher from handleDialNumber, so the formatted text flows
            // back into setDialNumber and searchData.
            keypadViewModel.dialNumber.collect { dialNumber ->
                binding.containerKeypad.layoutDialNumber.etPhoneNo.setText(
                    phoneNumberFormatter.format(
                        dialNumber
                    )
                )
            }
        }
    }

    private fun collectSelectedNumber() {
        viewLifecycleOwner.lifecycleScope.launch {
            keypadViewModel.selectedCountry.collect { country ->
                selectedCountry = country
                setupCountryData(binding, country)
            }
        }
    }

    private fun collectSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A false value only disables the call button; listeners attached by an earlier true
            // value stay attached. Each true value reruns btnClickEvents, which replaces every
            // listener and the tone generator.
            keypadViewModel.subscription.collect { isSubscribed ->
                handleCallButton(binding.containerKeypad.btnCall, isSubscribed)
                if (isSubscribed) {
                    handleCountryCodeContainer(binding.containerKeypad.layoutDialNumber.imgCountry)
                    handleCountryCodeDropdown(binding.containerKeypad.layoutDialNumber.ibCountryListDropdown)
                    handleAddToContactButton(binding.containerKeypad.btnAddToContacts)
                    btnClickEvents()
                }
            }
        }
    }

    private fun handleCountryCodeDropdown(ibCountryListDropdown: ImageButton) {
        ibCountryListDropdown.setOnClickListener {
            if (::countryCodeDialog.isInitialized) showCountryDialog(countryCodeDialog)
        }
    }

    private fun handleCountryCodeContainer(imgCountry: ImageView) {
        imgCountry.setOnClickListener {
            if (::countryCodeDialog.isInitialized) showCountryDialog(countryCodeDialog)
        }
    }


    private fun handleAddToContactButton(btnAddToContacts: Button) {
        btnAddToContacts.setOnClickListener {
            navigateToAddContact()
        }
    }

    private fun handleCallButton(btnCall: ImageView, isSubscribed: Boolean) {
        // Setting both flags blocks taps on the call button until the subscription is active.
        btnCall.isEnabled = isSubscribed
        btnCall.isClickable = isSubscribed
    }

    private fun setupCountryData(binding: FragmentKeypadBinding, selectedCountry: Country) {
        val countryCodesEditText = binding.containerKeypad.layoutDialNumber.tvCountryCodes
        // This view's text is later used as the dialing prefix in callDialedNumber.
        countryCodesEditText.setText(selectedCountry.dialingCode)

        // Loads the flag image with a centre-inside fit and corners rounded by 4 px.
        Glide.with(requireContext())
            .load(selectedCountry.flagUrl)
            .transform(CenterInside(), RoundedCorners(4))
            .into(binding.containerKeypad.layoutDialNumber.imgCountry)
    }

    private fun btnClickEvents() {
        // The ring-stream volume is scaled by 14 to give the tone volume; for example, ring volume
        // 5 gives 70, and silent or no AudioManager gives 0.
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val currentVolume =
            audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0
        // Releases the previous generator because this method runs again on every true
        // subscription emission.
        keypadToneGenerator?.release()
        val toneGenerator = ToneGenerator(AudioManager.STREAM_RING, currentVolume * 14)
        keypadToneGenerator = toneGenerator
        // With no input type, tapping the field does not open the soft keyboard, so characters
        // come only from the pad buttons.
        binding.containerKeypad.layoutDialNumber.etPhoneNo.inputType = InputType.TYPE_NULL
        val phoneNumberInput = binding.containerKeypad.layoutDialNumber.etPhoneNo
        val countryCodeInput = binding.containerKeypad.layoutDialNumber.tvCountryCodes

        // Appends a character, then plays the matching tone for 100 ms.
        fun EditText.appendDigit(digit: String, toneTypeConst: Int) {
            append(digit)
            toneGenerator.startTone(toneTypeConst, 100)
        }

        // Long press on zero inserts the international prefix
        binding.containerKeypad.btnZero.setOnLongClickListener {
            phoneNumberInput.appendDigit("+", ToneGenerator.TONE_DTMF_0)
            // Returning true consumes the long press, so the normal click does not also append a
            // 0.
            true
        }

        // The list index is both the digit and the tone index because getKeypadButton and getTones
        // are ordered 0 to 9; for example, index 7 maps to btnSeven, "7" and TONE_DTMF_7.
        getKeypadButton(binding.containerKeypad).forEachIndexed { index, it ->
            it.setOnClickListener {
                phoneNumberInput.appendDigit(index.toString(), getTones()[index])
            }
        }

        binding.containerKeypad.btnAsterisk.setOnClickListener {
            // TONE_DTMF_S is the star tone and TONE_DTMF_P the pound tone.
            phoneNumberInput.appendDigit("*", ToneGenerator.TONE_DTMF_S)
        }

        binding.containerKeypad.btnHash.setOnClickListener {
            phoneNumberInput.appendDigit("#", ToneGenerator.TONE_DTMF_P)
        }

        handleDeleteButton(binding.containerKeypad.btnDelete, phoneNumberInput)

        binding.containerKeypad.btnCall.setOnClickListener {
            callDialedNumber(phoneNumberInput, countryCodeInput)
        }
    }

    private fun handleDeleteButton(btnDelete: ImageView, phoneNumberInput: EditText) {
        btnDelete.setOnClickListener {
            // Removes only the last character; the edit fires the text watcher like typing does.
            val phoneNumberText = phoneNumberInput.text
            if (phoneNumberText != null && phoneNumberText.isNotEmpty()) {
                phoneNumberText.delete(phoneNumberText.length - 1, phoneNumberText.length)
            }
        }
        // Clears the whole field, then explicitly shows the suggestions and hides the add-contact
        // button.
        btnDelete.setOnLongClickListener {
            val phoneNumberText = phoneNumberInput.text
            phoneNumberText?.clear()
            keypadViewModel.showSuggestedUserList()
            keypadViewModel.showAddToContact(false)
            true
        }
    }

    private fun callDialedNumber(
        phoneNumberInput: EditText,
        countryCodeInput: EditText
    ) {

        // A null registered number shows a toast and places no call.
        val selectedNumber = dashboardActivity.viewModel.selectedNumberData.value
        if (selectedNumber != null) {
            // An empty field returns silently without a call or a toast.
            if (phoneNumberInput.text.isNullOrEmpty())
                return
            val countryCodeNumber = countryCodeInput.text
            // Strips the spaces added by the formatter; other characters are kept.
            val dialNumber = phoneNumberInput.text.toString().replace(" ", "")

            // A leading "+" means the number is already international and is used as is; otherwise
            // the prefix is prepended, so "+44" and "12 345" give "+4412345".
            val numberToCall =
                if (dialNumber.startsWith("+")) dialNumber else "$countryCodeNumber$dialNumber"
            // The outcome comes back later through callUserShared, which starts the call screen.
            keypadViewModel.callUser(selectedNumber, numberToCall)

        } else {
            context?.showShortToast(getString(R.string.no_registered_number))
        }
    }

    private fun getTones(): Array<Int> {
        // The order must match getKeypadButton, since index n supplies the tone for digit n.
        return arrayOf(
            ToneGenerator.TONE_DTMF_0,
            ToneGenerator.TONE_DTMF_1,
            ToneGenerator.TONE_DTMF_2,
            ToneGenerator.TONE_DTMF_3,
            ToneGenerator.TONE_DTMF_4,
            ToneGenerator.TONE_DTMF_5,
            ToneGenerator.TONE_DTMF_6,
            ToneGenerator.TONE_DTMF_7,
            ToneGenerator.TONE_DTMF_8,
            ToneGenerator.TONE_DTMF_9
        )
    }

    private fun getKeypadButton(keypad: ModalKeypadBinding): List<ImageButton> {
        // The order must match getTones and defines which digit each button types.
        return listOf(
            keypad.btnZero,
            keypad.btnOne,
            keypad.btnTwo,
            keypad.btnThree,
            keypad.btnFour,
            keypad.btnFive,
            keypad.btnSix,
            keypad.btnSeven,
            keypad.btnEight,
            keypad.btnNine
        )
    }

    private fun showCountryDialog(dialog: CountryCodeDialog) {
        // showNow commits at once, so isAdded is already true on a fast second tap and the dialog
        // is not shown twice.
        if (!dialog.isAdded)
            dialog.showNow(parentFragmentManager, dialog.tag)
    }

    private fun setSavedNumberInDialNumberEditText(suggestedContact: ContactResponse?) {
        suggestedContact?.let {
            // A new PhoneNumberUtil instance is created on each contact tap.
            val util = PhoneNumberUtil.createInstance(requireContext())

            try {
                val dialNumber = it.contactNumber.phoneNumber
                // With an empty region, only numbers in "+" international form parse; any other
                // form throws NumberParseException and leaves the field unchanged.
                val countryCode = util.parse(dialNumber, "").countryCode
                // A contact of another country selects that country, so its code is not lost.
                if (selectedCountry.dialingCode != "+$countryCode")
                    // If no country in the current list has that code, the selected country stays
                    // unchanged.
                    keypadViewModel.countryList.value.firstOrNull { country -> country.dialingCode == "+$countryCode" }
                        ?.let { country -> keypadViewModel.setCountryCode(country) }

                val localDialNumber =
                    dialNumber.replace("+$countryCode", "")

                // The number reaches the field through the dialNumber flow, which formats it.
                keypadViewModel.setDialNumber(localDialNumber.replace("+", ""))

            } catch (e: NumberParseException) {
                e.printStackTrace()
            }
        }
    }

    private fun navigateToAddContact() {
        val action = KeypadFragmentDirections.actionKeypadFragmentToAddContactFragment()
        // Passes the field text as shown, spaces included, along with the cached country as
        // navigation arguments.
        action.phoneNumber = binding.containerKeypad.layoutDialNumber.etPhoneNo.text.toString()
        action.country = selectedCountry
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Starts true because the keypad is visible at first; it makes showKeypad and hideKeypad do
     * nothing when the panel is already in the requested state.
     */
    private var opened = true

    private fun showKeypad() {
        if (opened) return
        binding.floatingBtnKeypad.visibility = View.GONE
        binding.containerKeypad.containerKeypad.visibility = View.VISIBLE
        // Slides the panel up from one panel height below into place; fillAfter keeps it at the
        // end position.
        val animate = TranslateAnimation(
            0F, 0F, binding.containerKeypad.containerKeypad.height.toFloat(), 0F
        )
        animate.duration = KEYPAD_ANIMATION_TIME.toLong()
        animate.fillAfter = true
        binding.containerKeypad.containerKeypad.startAnimation(animate)
        opened = !opened
    }

    private fun hideKeypad() {
        if (!opened) return
        binding.floatingBtnKeypad.visibility = View.VISIBLE
        binding.containerKeypad.containerKeypad.visibility = View.INVISIBLE
        // Without fillAfter, the view returns to its laid-out position once the animation ends.
        val animate = TranslateAnimation(
            0F, 0F, 0F, binding.containerKeypad.containerKeypad.height.toFloat()
        )
        animate.duration = KEYPAD_ANIMATION_TIME.toLong()
        binding.containerKeypad.containerKeypad.startAnimation(animate)
        opened = !opened
    }


    companion object {
        /**
         * 150 ms, converted to Long where each animation duration is set.
         */
        private const val KEYPAD_ANIMATION_TIME = 150F
    }
}
