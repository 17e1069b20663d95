/*
 * Runs a shared search screen. It sends the typed text, plus a parameter taken from the activity's
 * selected number, to a search view model, and then draws the result events that view model emits.
 * onCreateView seeds the view model with an empty query and the parameter. For log and message
 * searches it also observes the selected number, so a new number re-sends the current text with
 * the new parameter. onViewCreated wires up the text watcher, the input filter and result
 * collection. A pause flag set in onPause and cleared in onResume blocks query updates while
 * paused. Subclasses supply the adapter, the view model and the search type.
 */
package com.torronia.ui.dashboard.fragments.search.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torronia.R
import com.torronia.databinding.FragmentSearchBinding
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchBaseViewModel
import com.torronia.utils.api.event.SearchResponseEvent
import com.torronia.utils.requestFocusWithKeyboard
import com.torronia.utils.view.ConfirmationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * T is the result item type: Success events carry List<T>, which is handed to createAdapter.
 */
abstract class BaseSearchFragment<T> : Fragment() {

    enum class BaseSearchType {
        LOG,
        MESSAGE,
        CONTACT
    }

    /**
     * Reading binding before onCreateView has inflated this field throws a NullPointerException.
     */
    private var _binding: FragmentSearchBinding? = null
    protected lateinit var dashboardActivity: DashboardActivity

    val binding get() = _binding!!
    /**
     * While true, onCreateView keeps the existing view instead of inflating, and the text watcher
     * and search action ignore input.
     */
    private var onPauseState = false

    private lateinit var searchAdapter: RecyclerView.Adapter<*>
    private var searchWatcher: TextWatcher? = null
    lateinit var confirmationDialog: ConfirmationDialog

    /**
     * These characters are stripped from typed or pasted input for log and contact searches.
     */
    private val blockCharacterSet: String =
        "~!@#\$%^&*()_=-`[]{};:\'<>,.?/×÷€£¥₩\"\\|°•○●□■♤♡◇♧☆▪\uFE0E¤《》¡¿"

    abstract fun createAdapter(
        context: Context,
        searchData: List<T>,
        queryText: String
    ): RecyclerView.Adapter<*>

    abstract val viewModel: SearchBaseViewModel<T>
    abstract val searchType: BaseSearchType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a DashboardActivity; any other host makes this cast throw.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the view is rebuilt while the flag is still set, the old binding's root is returned
        // as is, so the typed text and the shown results carry over.
        if (!onPauseState) {
            _binding = FragmentSearchBinding.inflate(inflater, container, false)
            val currentNumber =
                dashboardActivity.viewModel.selectedNumberData.value
            initBlockConfirmationDialog()
            viewModel.setQueryText("")
            // For MESSAGE the parameter is number.number; for LOG it is number.id; a null number
            // gives "".
            viewModel.setParameter(getParameter(currentNumber))
            // Contact search has no number parameter, so it does not react to number changes.
            if (searchType != BaseSearchType.CONTACT)
                observeSelectedNumber()
        }
        return binding.root
    }

    private fun initBlockConfirmationDialog() {
        confirmationDialog = ConfirmationDialog().apply {
            setOnNegativeButtonClick {
                dismiss()
            }
        }
    }

    private fun observeSelectedNumber() {
        // LiveData sends the current value on subscribe, so this also runs once right away. It is
        // tied to the fragment's lifecycle, not the view's.
        dashboardActivity.viewModel.selectedNumberData.observe(
            this
        ) {
            // Any emission of the selected number turns input handling back on.
            onPauseState = false
            it?.let { number ->
                val searchString = binding.etSearch.text.toString()
                viewModel.setParameter(getParameter(number))
                viewModel.setQueryText(searchString)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSearchResultTitle.text = getTitleResult()
        searchSetup(binding.etSearch)
        collectSearchResult()
        binding.imgBtnBack.setOnClickListener {
            Navigation.findNavController(view).navigateUp()
        }
        binding.imgBtnClear.setOnClickListener {
            binding.etSearch.text.clear()
        }
    }

    private fun collectSearchResult() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // event is handled on the main thread because it touches views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.searchResult.collect { searchResponseEvent ->
                withContext(Dispatchers.Main) {
                    when (searchResponseEvent) {
                        is SearchResponseEvent.Initial -> {}
                        is SearchResponseEvent.Loading -> setBusy(binding.progressBar, true)
                        is SearchResponseEvent.Success<List<T>> -> handleSuccessState(searchResponseEvent.response)
                        is SearchResponseEvent.Failure -> handleFailureState()
                    }
                }
            }
        }
    }

    /**
     * A missing number, or a missing nested field, falls back to an empty string.
     */
    private fun getParameter(numberData: NumberListResponseItem?): String {
        return when (searchType) {
            BaseSearchType.MESSAGE -> numberData?.number?.number ?: ""
            BaseSearchType.LOG -> numberData?.number?.id ?: ""
            BaseSearchType.CONTACT -> ""
        }
    }

    private fun getTitleResult(): String {
        val title = when (searchType) {
            BaseSearchType.MESSAGE -> R.string.messages
            BaseSearchType.LOG -> R.string.recents
            BaseSearchType.CONTACT -> R.string.contacts
        }
        return getString(title)
    }

    private fun searchSetup(etSearch: EditText) {
        requestFocusWithKeyboard(etSearch)
        // When the same EditText is set up again, the earlier watcher is removed first so that one
        // change does not send two queries.
        searchWatcher?.let { etSearch.removeTextChangedListener(it) }
        searchWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Null text and the paused state send nothing. The clear button is shown only
                // while the text is non-empty.
                if (p0 != null && !onPauseState) {
                    binding.imgBtnClear.visibility = if (p0.isNotEmpty()) View.VISIBLE else View.GONE
                    viewModel.setQueryText(p0.toString())
                }
            }
        }
        etSearch.addTextChangedListener(searchWatcher)
        // The keyboard's search action re-sends the current text and is consumed; any other action
        // returns false and is left to default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (!onPauseState && actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setQueryText(etSearch.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // Special characters are not filtered for message search
        if (searchType != BaseSearchType.MESSAGE) {
            // Example: pasting "a.b" filters to "ab", length 2 against 3, so "ab" is inserted.
            // When nothing is removed, returning null keeps the source unchanged.
            val filter = InputFilter { source, start, end, dest, dstart, dend ->
                val filtered = source?.subSequence(start, end)?.filterNot { blockCharacterSet.contains(it) }
                if (filtered != null && filtered.length != end - start) {
                    return@InputFilter filtered
                }
                null
            }
            // This replaces any filters already set on the field.
            etSearch.filters = arrayOf(filter)
        }
    }

    private fun handleSuccessState(data: List<T>) {
        setBusy(binding.progressBar, false)
        showData(data.isNotEmpty())
        // A new adapter is built only when there is query text and at least one item. Otherwise
        // the previous adapter stays attached, but showData has hidden the list.
        if (binding.etSearch.text.toString().isNotEmpty() && data.isNotEmpty()) {
            searchAdapter = createAdapter(requireContext(), data, binding.etSearch.text.toString())
            binding.rvSearchResult.adapter = searchAdapter
            (binding.rvSearchResult.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                true
        }
    }

    private fun handleFailureState() {
        setBusy(binding.progressBar, false)
        showData(false)
    }

    /**
     * An empty query hides everything. Otherwise the title and the list show together, and the
     * no-items text shows exactly when they are hidden.
     */
    private fun showData(showWithItems: Boolean) {
        // If search query string is still not entered
        if (binding.etSearch.text.toString().isEmpty()) {
            binding.rvSearchResult.visibility = View.GONE
            binding.tvSearchResultTitle.visibility = View.GONE
            binding.tvNoItems.visibility = View.GONE
        } else {
            binding.tvSearchResultTitle.visibility =
                if (showWithItems) View.VISIBLE else View.GONE
            binding.rvSearchResult.visibility =
                if (showWithItems) View.VISIBLE else View.GONE
            binding.tvNoItems.visibility = if (showWithItems) View.GONE else View.VISIBLE
        }
    }

    private fun setBusy(
        progressBar: ProgressBar,
        isBusy: Boolean
    ) {
        progressBar.visibility = if (isBusy) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        onPauseState = false
    }

    override fun onPause() {
        super.onPause()
        // Setting this flag makes later text changes and search actions do nothing until onResume
        // or a new selected number clears it.
        onPauseState = true
    }

}
