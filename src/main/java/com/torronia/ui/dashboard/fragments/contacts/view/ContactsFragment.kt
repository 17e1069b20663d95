/*
 * Shows the user's contacts as a paged list and switches between the list, an empty/error layout
 * and a loader. It also lets the user add, search, open or import device contacts. Paging data
 * comes from the host activity's view model and is resubmitted to the adapter on each emission.
 * Adapter load states and the selected-number state both route through handleDataUI. Import goes
 * popup menu, then confirmation dialog, then uploadContacts, which reads phone rows off the main
 * thread with fetchContacts and hands them to the shared contacts view model.
 */
package com.torronia.ui.dashboard.fragments.contacts.view

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torronia.R
import com.torronia.databinding.FragmentContactsBinding
import com.torronia.extensions.showShortToast
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.ui.dashboard.fragments.contacts.adapter.ContactAdapter
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel
import com.torronia.utils.StateEvent
import com.torronia.utils.view.AppDialog
import com.torronia.utils.view.showLogoutDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class ContactsFragment : Fragment() {
    /**
     * Assigned in onCreateView and replaced with each new view, so it always points at the current
     * view hierarchy.
     */
    private lateinit var binding: FragmentContactsBinding
    /**
     * Set by casting the host in onCreate; the contact paging flow, the selected-number state and
     * pagination refresh all come from its view model.
     */
    private lateinit var dashboardActivity: DashboardActivity
    /**
     * Activity-scoped, so every fragment in the same activity gets this same instance and sees the
     * selected number and uploads.
     */
    private val contactsViewModel by activityViewModels<ContactsViewModel>()
    /**
     * Set from the list's click callback just before navigating to the detail screen.
     */
    private var selectedContact: ContactResponse? = null
    /**
     * Anchored to the add button, which shows it on click; built in initMenu.
     */
    lateinit var optionMenu: PopupMenu
    private lateinit var confirmationDialog: AppDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity, or when no activity is
        // attached.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactAdapter = initContactAdapter()
        // Read once here; search, add and the empty-state button keep this enabled state until the
        // view is recreated.
        val isSelectedNumber =
            (dashboardActivity.viewModel.selectedNumberData.value != null)

        initMenu()
        initEmptyContainer()
        initRecyclerView(binding.rvContactList, contactAdapter)
        handleSwipeRefresh(binding.swiperefresh)

        binding.ivAddContact.setOnClickListener {
            optionMenu.show()
        }

        handleSearchButton(binding.ivSearch, view)
        handleContactAdapterLoadState(contactAdapter)
        handleSubscribedUser(isSelectedNumber)
        collectSelectedNumberState()
        observeContact(contactAdapter)
        // Built last, but the menu only reaches the dialog on a later user click, by which point
        // it exists.
        initConfirmationDialog()
    }

    private fun initConfirmationDialog() {
        confirmationDialog = AppDialog(
            "All your contacts will be added to Torronia for easy access and communication.",
            "Import Contact",
            getString(R.string.cancel),
            "positive"
        )
        // The upload is launched before dismissing, and the toast uses the dialog's own context.
        confirmationDialog.setOnPositiveButtonClick {
            uploadContacts()
            confirmationDialog.dismiss()
            confirmationDialog.requireContext().showShortToast("Contacts uploading...")
        }
        confirmationDialog.setOnNegativeButtonClick {
            confirmationDialog.dismiss()
        }
    }

    private fun handleSearchButton(
        ivSearch: ImageButton,
        view: View
    ) {
        ivSearch.setOnClickListener {
            navigateToSearchContact(view)
        }
    }

    /**
     * Maps Paging load states onto the three visible states; later callbacks overwrite earlier
     * ones because handleDataUI resets every view.
     */
    private fun handleContactAdapterLoadState(contactAdapter: ContactAdapter) {
        contactAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.Loading -> handleDataUI(isLoading = true)
                is LoadState.NotLoading -> {
                    // A finished refresh with zero items shows the empty layout rather than an
                    // empty list.
                    if (contactAdapter.snapshot().items.isEmpty())
                        handleDataUI(hasError = true)
                    else
                        handleDataUI(isDataLoaded = true)
                }

                is LoadState.Error -> handleDataUI(hasError = true)
                else -> {}
            }
            // An error in any direction also shows the empty layout. For example, an append
            // failure after twenty rows were shown hides those rows.
            val errorState = it.append as? LoadState.Error
                ?: it.prepend as? LoadState.Error
                ?: it.refresh as? LoadState.Error
            if (errorState != null) handleDataUI(hasError = true)
        }
    }

    private fun observeContact(contactAdapter: ContactAdapter) {
        // Collection stops when the view is destroyed, but each emission's submit runs in the
        // fragment's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardActivity.viewModel.contact
                .collect { pagingData ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            // Clears the current items so the old list is not diffed against or
                            // left visible while the new stream loads.
                            contactAdapter.submitData(PagingData.empty())
                            // The lifecycle-aware overload returns immediately and keeps consuming
                            // the stream while the fragment's lifecycle is active.
                            contactAdapter.submitData(lifecycle, pagingData)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        }
    }

    private fun collectSelectedNumberState() {
        viewLifecycleOwner.lifecycleScope.launch { // This scope is tied to the view lifecycle
            // collectLatest drops handling of a state as soon as a newer one arrives.
            dashboardActivity.viewModel.selectedNumberStateFlow
                .collectLatest {
                    when (it) {
                        is StateEvent.Initial -> handleDataUI(isLoading = true)
                        is StateEvent.Failure -> handleDataUI(hasError = true)
                        is StateEvent.Success<*> -> {
                            // Success carries the workspace's number list; the selected entry's
                            // number is passed on.
                            onChangedSelectedNumber(it.data as NumberListResponse)
                        }
                    }
                }
        }
    }

    private fun onChangedSelectedNumber(numberList: NumberListResponse) {
        // Passes the number of the first entry flagged as selected. For [A(isSelected=false),
        // B(isSelected=true, number "x")] that is "x". With no flagged entry it passes an empty
        // string.
        contactsViewModel.setSelectedNumber(numberList.firstOrNull { it.isSelected }?.number?.number ?: "")
        // Shows the list immediately; adapter load-state callbacks that arrive later can still
        // swap in the loader or empty layout.
        handleDataUI(isDataLoaded = true)
    }

    /**
     * With no selected number, search and add are disabled and the empty layout's button is
     * hidden.
     */
    private fun handleSubscribedUser(isSelectedNumber: Boolean) {
        binding.ivSearch.isClickable = isSelectedNumber
        binding.ivSearch.isEnabled = isSelectedNumber
        binding.ivAddContact.isClickable = isSelectedNumber
        binding.ivAddContact.isEnabled = isSelectedNumber
        binding.emptyLayout.btnNew.isClickable = isSelectedNumber
        binding.emptyLayout.btnNew.isVisible = isSelectedNumber
    }

    private fun handleSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.green
            )
        )
        swipeRefresh.setOnRefreshListener {
            // Pagination is requested on the IO dispatcher, and the spinner is cleared back on
            // Main because views must only be touched there. The job is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                dashboardActivity.viewModel.getContactPagination()
                withContext(Dispatchers.Main) {
                    binding.swiperefresh.isRefreshing = false
                }
            }
        }
    }

    private fun initRecyclerView(
        rvContactList: RecyclerView,
        contactAdapter: ContactAdapter
    ) {
        // Vertical, non-reversed list.
        rvContactList.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        rvContactList.adapter = contactAdapter
        (rvContactList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
    }

    private fun initContactAdapter(): ContactAdapter {
        // The adapter calls back with the tapped contact and its position. The list scrolls to it,
        // then the detail screen opens with that contact's phone number.
        return ContactAdapter(requireContext()) { contact, position ->
            binding.rvContactList.smoothScrollToPosition(position)
            selectedContact = contact
            // 1 marks the detail screen as opened for a contact
            val action =
                ContactsFragmentDirections.actionContactsFragmentToContactDetailFragment(
                    selectedContact!!.contactNumber.phoneNumber,
                    1
                )
            navigateToContactDetail(action, binding.root)
        }
    }

    private fun initEmptyContainer() {
        // Fills the shared empty/error layout with contact-specific image, texts and a plus icon.
        with(binding.emptyLayout) {
            ivNoData.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.no_contact_found
                )
            )
            tvErrorTitle.text = getString(R.string.no_contacts_title)
            tvErrorMessage.text = getString(R.string.no_contacts)
            btnNew.text = getString(R.string.add_new_contact)
            btnNew.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus),
                null,
                null,
                null
            )
            // Same destination as the menu's add entry.
            btnNew.setOnClickListener {
                navigateToAddContact(binding.root)
            }
        }
    }

    /**
     * All flags default to false, so each call shows exactly the views whose flags are true and
     * hides the rest. A call with no flags hides all three.
     */
    private fun handleDataUI(
        isDataLoaded: Boolean = false,
        hasError: Boolean = false,
        isLoading: Boolean = false
    ) {
        binding.rvContactList.isVisible = isDataLoaded
        binding.emptyLayout.emptyLayout.isVisible = hasError
        binding.ivGifLoader.loader.isVisible = isLoading
    }

    private fun navigateToContactDetail(
        actionContactListToDetail: ContactsFragmentDirections.ActionContactsFragmentToContactDetailFragment,
        view: View
    ) {
        Navigation.findNavController(view).navigate(actionContactListToDetail)
    }

    private fun navigateToAddContact(view: View) {
        Navigation.findNavController(view).navigate(R.id.navigate_to_add_contact)
    }

    private fun navigateToSearchContact(view: View) {
        val action = ContactsFragmentDirections.navigateToContactSearch()
        Navigation.findNavController(view).navigate(action)
    }

    fun uploadContacts() {
        // Runs in the fragment's scope. If reading contacts fails, the user gets a toast and
        // nothing is uploaded.
        lifecycleScope.launch {
            val contacts = try {
                fetchContacts(context)
            } catch (e: Exception) {
                e.printStackTrace()
                context?.showShortToast("Contacts could not be read")
                return@launch
            }
            contactsViewModel.uplaodContacts(contacts)
        }
    }

    suspend fun fetchContacts(context: Context?): List<AddEditContactRequest> {
        // The content query runs on the IO dispatcher; the caller resumes with the finished list.
        return withContext(Dispatchers.IO) {
            val contactsList = mutableListOf<AddEditContactRequest>()

            // Throws when no context is given, for example after detachment; uploadContacts
            // catches that like any read failure.
            val contentResolver = context?.contentResolver!!
            val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            // Rows come back ordered by display name, A to Z.
            val sortOrder = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"

            var cursor: Cursor? = null
            try {
                // A null cursor leaves the list empty, so an empty list is returned rather than an
                // error.
                cursor = contentResolver.query(uri, projection, null, null, sortOrder)
                // use closes the cursor when the block finishes or throws.
                cursor?.use { cursor ->
                    val idIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    val nameIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val numberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    // One request per phone row, so a contact with two numbers yields two entries
                    // with the same name.
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val name = cursor.getString(nameIndex)
                        var number = cursor.getString(numberIndex)

                        // Remove all special characters from the phone number
                        number = removeSpecialChars(number)

                        // Only name and cleaned number are filled; the other three fields are
                        // empty strings.
                        val data = AddEditContactRequest(name, "", number, "", "")
                        contactsList.add(data)
                    }
                }
            } finally {
                cursor?.close()
            }

            contactsList
        }
    }

    /**
     * Keeps letters, digits and '+'. For example "+1 (555) 123-4567" becomes "+15551234567".
     */
    fun removeSpecialChars(input: String): String {
        return input.replace("[^a-zA-Z0-9+]".toRegex(), "").replace(" ", "")
    }

    private fun initMenu() {
        optionMenu = PopupMenu(requireContext(), binding.ivAddContact)
        optionMenu.menuInflater.inflate(R.menu.add_contact_menu, optionMenu.menu)

        // Items are taken by position, so the menu resource must hold at least two items or
        // getItem throws. Their titles are overwritten here.
        val addContact = optionMenu.menu.getItem(0)
        val importContact = optionMenu.menu.getItem(1)

        addContact.title = "Add Contact"
        importContact.title = "Import Contact"

        optionMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.add_contact -> {
                    navigateToAddContact(requireView())
                    true
                }

                R.id.import_contact -> {
                    // Import only asks for confirmation; the upload starts from the dialog's
                    // positive button.
                    confirmationDialog.showLogoutDialog(parentFragmentManager)
                    true
                }

                else -> false
            }
        }
    }
}
