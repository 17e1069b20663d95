/*
 * Shows a full-screen, bottom-anchored dialog that lists the countries passed in, lets the user
 * narrow them by typing, and hands the chosen Country to the caller's callback before closing. The
 * list and callback arrive through the constructor, so they live only in this instance. The view
 * binding is created in onCreateView and must exist before onViewCreated and filter read it. Each
 * keystroke or search action re-filters the full original list and swaps the result into
 * CountryCodeListAdapter, and the visibility of the no-results text and of the list is toggled to
 * match.
 */
package com.torronia.utils.countrycodelist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronia.R
import com.torronia.databinding.LayoutSelectCountryCodeBinding
import com.torronia.room.entities.Country
import com.torronia.utils.RecyclerviewItemDecorator
import com.torronia.utils.requestFocusWithKeyboard
import java.util.Locale

/**
 * Both parameters default to empty, so a dialog built without arguments shows only the no-results
 * text and ignores selection.
 */
class CountryCodeDialog(
    private val countryList: List<Country> = emptyList(),
    private val onCountryCodeSelected: (Country) -> Unit = {},
) :
    DialogFragment() {

    private var _binding: LayoutSelectCountryCodeBinding? = null
    // Non-null view of _binding; reading it before onCreateView assigns it throws.
    private val binding get() = _binding!!
    private lateinit var countryCodeListAdapter: CountryCodeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One restored after a configuration change has lost its list and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = LayoutSelectCountryCodeBinding.inflate(inflater, container, false)

        //Empty the dialog background
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // remove the dialog title bar
            requestFeature(Window.FEATURE_NO_TITLE)

            // add our animation
            attributes.windowAnimations = R.style.DialogAnimation
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rvCountryCodesList) {
            hasFixedSize()

            layoutManager = LinearLayoutManager(requireContext())
            // This and the no-results text below use opposite conditions, so exactly one of them
            // shows at start.
            visibility = if (countryList.isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding.tvNoResultsFound.visibility = if (countryList.isEmpty()) View.VISIBLE else View.GONE

        // init the adapter
        countryCodeListAdapter = CountryCodeListAdapter(
            requireContext(),
            countryList
        ) { country ->
            onCountryCodeSelected(country)
            // Dismissal comes after the caller's callback, so one tap both reports the country and
            // closes the dialog.
            dismiss()

        }
        binding.rvCountryCodesList.adapter = countryCodeListAdapter
        // Adding divider to the RecyclerView
        val dividerDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_numberlist_divider
        )!!
        // The divider lookup above uses !!, so a missing drawable resource throws during view
        // setup.
        binding.rvCountryCodesList.addItemDecoration(
            RecyclerviewItemDecorator(
                dividerDrawable
            )
        )

        // country search logic
        binding.etSearchCountry.run {
            requestFocusWithKeyboard(this)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Filtering runs on every change, so typing and deleting both re-run the match
                    // against the full list.
                    filter(text.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filter(this.text.toString())
                    // Returning true marks the search action handled; any other IME action returns
                    // false and falls through to default handling.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Whenever the search field gains focus, the window is told to keep the soft keyboard
            // shown.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    dialog?.window?.apply {
                        setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        )
                    }
                }
            }
        }

        binding.imgBtnBack.setOnClickListener {
            dismiss()
        }
    }

    // Builds matches from the full countryList each time rather than from the current filtered
    // set, so removing characters widens the results again. Names match case-insensitively as
    // substrings, and dialing codes match as plain substrings. For example, "ia" keeps a country
    // named "India", and "4" keeps any dialing code containing 4.
    private fun filter(filterText: String) {
        val filterList: MutableList<Country> = mutableListOf()
        for (country in countryList) {
            // Both name and dialingCode are asserted non-null, so a Country missing either one
            // throws while filtering.
            if (country.name!!.lowercase().contains(filterText.lowercase(Locale.getDefault())) ||
                country.dialingCode!!.contains(filterText)
            ) {
                filterList.add(country)
            }
        }

        // With no matches only the visibilities flip and the adapter keeps its previous list; with
        // matches the adapter receives the new list.
        if (filterList.isEmpty()) {
            binding.tvNoResultsFound.visibility = View.VISIBLE
            binding.rvCountryCodesList.visibility = View.GONE
        } else {
            binding.tvNoResultsFound.visibility = View.GONE
            binding.rvCountryCodesList.visibility = View.VISIBLE
            countryCodeListAdapter.filterList(filterList)
        }
    }

    // Runs once the dialog window exists, sizing it to fill the screen and pinning its content to
    // the bottom edge.
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
