/*
 * Shows the dashboard's numbers in a dialog pinned to the bottom of the screen, and reads and
 * updates the view model of the hosting DashboardActivity. onCreateView inflates the layout and
 * removes the window's title and background. onViewCreated sets up the list and starts collecting
 * the view model's number list, building a new adapter on each Success. Picking a number updates
 * the view model and closes the dialog, while picking a country saves the matching Country as the
 * default. onStart sizes the window from the current item count, and onDestroy clears the
 * activity's numberDialogShown flag.
 */
package com.torronia.utils.numberlist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronia.R
import com.torronia.databinding.LayoutSelectNumberBinding
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.NumberListAdapter
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.getDisplayHeight
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyNumberDialog : Hilt_MyNumberDialog() {
    private var _binding: LayoutSelectNumberBinding? = null

    @Inject
    lateinit var countryDefaultPreference: CountryDefaultPreference

    @Inject
    lateinit var countryList: List<Country>

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = LayoutSelectNumberBinding.inflate(inflater, container, false)
        // The window is set up before the view is returned, because requestFeature has to be
        // called before the dialog's content is added.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes?.windowAnimations = R.style.DialogAnimation
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleUIEvents()
        observeData()
    }

    private fun observeData() {
        (activity as DashboardActivity).let { dashActivity ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is tied to the view lifecycle, so it stops when the view is
                // destroyed. Failure and Loading leave the screen as it is.
                dashActivity.viewModel.numberList.collect {
                    when (it) {
                        is ApiResponseEvent.Failure -> {}
                        is ApiResponseEvent.Loading -> {}
                        is ApiResponseEvent.Success -> {
                            val list = it.response
                            // Holds the index of the item flagged isSelected, or -1 when no item
                            // is flagged. If several items are flagged, each later one overwrites
                            // the earlier value.
                            var activeItem: Int = -1
                            list.forEach {
                                if (it.isSelected)
                                    activeItem = list.indexOf(it)
                            }
                            // Exactly one of the list and the empty state is visible at a time.
                            binding.rvNumberList.isVisible = list.isNotEmpty()
                            binding.emptyLayout.emptyLayout.isVisible = list.isEmpty()

                            // The adapter is rebuilt on every Success, with the selection listener
                            // and the index of the item to highlight.
                            binding.rvNumberList.adapter = NumberListAdapter(
                                requireContext(),
                                list,
                                numberListener,
                                activeItem,
                                phoneNumberFormatter
                            ) { selectedCountry ->
                                // selectedCountry holds the alpha code followed by the country name
                                lifecycleScope.launch(Dispatchers.IO) {
                                    // Index 0 is the alpha code and index 1 is the name. The
                                    // lookup and save run on the IO dispatcher.
                                    val code = selectedCountry[0]
                                    val name = selectedCountry[1]

                                    // A country must match on both fields to be saved. Every match
                                    // is saved, so duplicate entries mean several saves.
                                    countryList.forEach {
                                        if (it.alphaCode == code && it.name == name)
                                            countryDefaultPreference.saveDefaultCountry(it)
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleUIEvents() {
        // The empty state gets its message, and its button is hidden.
        binding.emptyLayout.tvErrorMessage.text = getString(R.string.no_registered_number)
        binding.emptyLayout.btnNew.visibility = View.GONE

        binding.rvNumberList.hasFixedSize()
        val layout = LinearLayoutManager(requireContext())

        binding.rvNumberList.layoutManager = layout
    }

    private
    /**
     * Each read of this property creates a new listener object.
     */
    val numberListener: SelectedNumberListener
        get() = object : SelectedNumberListener {
            override fun numberSelected(selectedNumber: NumberListResponseItem) {
                (activity as DashboardActivity).let {
                    val prevNumber = it.viewModel.selectedNumberData.value
                    // The view model changes only when a different number is picked. The dialog
                    // closes in either case.
                    if (prevNumber?.number != selectedNumber.number) {
                        it.viewModel.selectedNumberData.postValue(selectedNumber)
                        it.viewModel.selectNumber(selectedNumber.number.number)
                    }
                    dismiss()

                }
            }
        }

    override fun onDestroy() {
        (activity as DashboardActivity).numberDialogShown = false
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        val activity = activity as DashboardActivity

        // The window height for five or more items is half the display height. For example, a 2400
        // px display gives 1200.
        val height = getDisplayHeight(activity).div(2)

        // If no Success has arrived yet, the adapter is null and the count is 0, so the short
        // layout is used.
        val count = binding.rvNumberList.adapter?.getItemCount() ?: 0
        val lessFive = count < 5
        val param = if (lessFive) WRAP_CONTENT else height
        binding.rvNumberList.layoutParams.height = getRecyclerViewHeight(lessFive)
        dialog?.run {
            window?.run {
                setLayout(FrameLayout.LayoutParams.MATCH_PARENT, param)
                setGravity(Gravity.BOTTOM)
                setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Returns WRAP_CONTENT when there are fewer than five items, and 0 otherwise.
     */
    private fun getRecyclerViewHeight(lessFive: Boolean): Int {
        return if (lessFive)
            WRAP_CONTENT
        else 0
    }

}
