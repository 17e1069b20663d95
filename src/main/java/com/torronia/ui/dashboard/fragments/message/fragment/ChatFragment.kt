/*
 * Shows one conversation: a paged message list drawn newest at the bottom, a message box that
 * takes text and at most one picked image, and a toolbar for going back, blocking the contact and
 * adding the number to contacts. onViewCreated builds the list, the box and the toolbar first,
 * then starts the collectors, and only then hands the sender's number, its id and the recipient to
 * the view model. The public methods update the header, the add-contact button and the send
 * progress, and each collector is handed this fragment. mediaUri, currentToast and the binding are
 * the state the click handlers and those callbacks share.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.torronia.R
import com.torronia.databinding.FragmentChatBinding
import com.torronia.room.entities.Country
import com.torronia.services.fcm.FcmBody
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.contacts.view.AddContactFragmentArgs
import com.torronia.ui.dashboard.fragments.message.adapter.ChatAdapter
import com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel
import com.torronia.utils.UiText
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial
import com.torronia.utils.showCustomToast
import com.torronia.utils.view.ConfirmationDialog
import com.torronia.utils.view.MediaPreviewDialog
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * One conversation thread with args.recipientNumber. Not a Hilt entry point: the view model comes
 * from the activity's store and factory, and the flow handling lives in the Collect* classes.
 */
class ChatFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; onDestroyView sets it back to null.
     */
    private var _binding: FragmentChatBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Built lazily on first access, from the store, factory and creation extras that the three
     * providers supply.
     */
    val chatViewModel: ChatViewModel by ViewModelLazy(
        ChatViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(null, this)
    )
    /**
     * Read lazily from this fragment's arguments bundle; ChatFragmentArgs throws on first access
     * if recipientNumber is absent or null.
     */
    val args: ChatFragmentArgs by NavArgsLazy(ChatFragmentArgs::class, FragmentArgumentsProvider(this))

    /**
     * Assigned in onCreate, so it can be read from onViewCreated onwards.
     */
    lateinit var dashboardActivity: DashboardActivity
    /**
     * Built again on each onViewCreated; its positive action is set each time the options button
     * is tapped.
     */
    lateinit var confirmationDialog: ConfirmationDialog
    private lateinit var mediaPreviewDialog: MediaPreviewDialog
    private lateinit var chatAdapter: ChatAdapter
    /**
     * The one pending attachment. The picker sets it, and the delete button and onMessageLoading
     * clear it; the send click reads it.
     */
    private var mediaUri: Uri? = null
    /**
     * The last toast shown, kept so that the next toast, or onDestroy, can cancel it.
     */
    private var currentToast: Toast? = null

    /**
     * A cancelled picker (null) leaves any earlier attachment as it was.
     */
    private val mediaContract =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // A new pick replaces any earlier attachment; only one is ever held.
                mediaUri = uri
                // An attachment alone is enough to send, so the button is enabled even when the
                // text is empty.
                chatViewModel.setSendButtonStatus(true)
                // Hides the file-detail card so that only the image preview shows.
                binding.containerTextMessage.layoutFilePreview.containerFileDetail.visibility = View.GONE
                val mediaPreview = binding.containerTextMessage.layoutMediaPreview
                mediaPreview.containerVideoPreview.visibility = View.VISIBLE
                // getType can return null for an unknown type, which makes isImage false and shows
                // the video indicator; "image/png" hides it.
                val isImage = requireContext().contentResolver.getType(uri)?.startsWith("image") == true
                mediaPreview.ivVideoIndicator.visibility = if (isImage) View.GONE else View.VISIBLE
                // Glide is bound to this fragment's lifecycle, so the load stops along with the
                // fragment.
                Glide.with(this).load(uri).into(mediaPreview.ivMediaPreview)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a DashboardActivity, otherwise this cast throws ClassCastException.
        dashboardActivity = activity as DashboardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root view to the container
        // itself.
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaPreviewDialog = MediaPreviewDialog()
        confirmationDialog = ConfirmationDialog().apply {
            // The negative button only dismisses the dialog.
            setOnNegativeButtonClick(DismissDialogAction(this))
        }
        // Must run before collectFlow, which passes chatAdapter to the chat collector; lateinit
        // would throw otherwise.
        initRecyclerView()
        handleMessageBox()
        handleToolbar()
        // The view model's events are not replayed, so every collector is subscribed before the
        // loads below start.
        collectFlow()

        // When no number is selected, empty strings go in as the sender's number and id.
        val numberDetails = dashboardActivity.viewModel.selectedNumberData.value
        chatViewModel.setConversationUserNumber(
            numberDetails?.number?.number ?: "",
            numberDetails?.number?.id ?: "",
            args.recipientNumber
        )
        // Any incoming message reloads the thread.
        FcmBody.messageBody.observe(viewLifecycleOwner, ChatObserver { chatViewModel.getConversation() })
    }

    private fun initRecyclerView() {
        // Copy requests go to copyText, and the media callback opens the preview dialog with the
        // file name, media URL and thumbnail URL.
        chatAdapter = ChatAdapter(requireContext(), ::copyText) { mediaUrl, thumbnailUrl, fileName ->
            mediaPreviewDialog.showMediaPreviewDialog(
                fileName,
                mediaUrl,
                thumbnailUrl,
                requireActivity().supportFragmentManager,
                mediaPreviewDialog.tag
            )
        }
        // Refresh Loading hides the label, NotLoading with 0 items shows it, and Error hides it.
        chatAdapter.addLoadStateListener { loadState ->
            // Paging can still deliver after the view is gone, so the binding is read null-safely.
            _binding?.tvFirstConversation?.isVisible =
                loadState.refresh is LoadState.NotLoading && chatAdapter.itemCount == 0
        }
        // Change animations are off so that items updated in place do not flash; the cast needs
        // the list's item animator to be a SimpleItemAnimator.
        binding.rvChat.apply {
            adapter = chatAdapter
            // Position 0 (the newest message) is drawn at the bottom.
            layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun handleMessageBox() {
        binding.containerTextMessage.apply {
            // The send button starts disabled; later it is enabled by typed text or by a picked
            // attachment.
            chatViewModel.setSendButtonStatus(false)
            etMessage.addTextChangedListener(MessageTextWatcher(etMessage, this@ChatFragment))
            // Empty text hides the counter; typing "hi" shows it with the length 2.
            etMessage.doAfterTextChanged { text ->
                val length = text?.length ?: 0
                tvCounter.visibility = if (length > 0) View.VISIBLE else View.GONE
                tvCounter.text = getString(R.string.message_counter, "$length")
            }
            btnUploadMedia.setOnClickListener {
                // The picker only offers image MIME types, which is why the preview treats the
                // pick as an image.
                mediaContract.launch(arrayOf("image/*"))
            }
            layoutMediaPreview.btnDeleteMedia.setOnClickListener {
                // With the attachment gone, the button follows the text alone: blank text disables
                // it.
                mediaUri = null
                layoutMediaPreview.containerVideoPreview.visibility = View.GONE
                chatViewModel.setSendButtonStatus(etMessage.text.isNotBlank())
            }
            imgBtnSend.setOnClickListener {
                // The typed text is stored again here, so a cleared box never resends old text.
                chatViewModel.setMessage(etMessage.text.toString())
                // An attachment is copied to a cache file first. If that copy fails, a toast shows
                // and the click returns before sendMessage, so the text and attachment stay in
                // place.
                val file = mediaUri?.let { uri ->
                    getFileFromUri(uri) ?: run {
                        currentToast?.cancel()
                        currentToast = showCustomToast("Attachment could not be read", dashboardActivity, false)
                        return@setOnClickListener
                    }
                }
                // file is null when there is no attachment, and then only the text is sent.
                chatViewModel.sendMessage(file)
            }
        }
    }

    private fun handleToolbar() {
        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.imgBtnOptions.setOnClickListener {
            confirmationDialog.showConfirmationDialog(
                binding.tvUsername.text.toString(),
                true,
                requireActivity().supportFragmentManager,
                confirmationDialog.tag
            )
            // CollectBlockStateCollector dismisses the dialog when the request ends.
            confirmationDialog.setOnPositiveButtonClick {
                // Uses the selected number's id at the moment of the tap, or an empty id when none
                // is selected.
                chatViewModel.blockContact(
                    dashboardActivity.viewModel.selectedNumberData.value?.number?.id ?: ""
                )
            }
        }
    }

    private fun collectFlow() {
        // Each flow gets its own coroutine because collect suspends until its flow ends. All of
        // them are cancelled when the view's lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.chatState.collect(CollectChatCollector(chatAdapter, this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.contactState.collect(CollectContactCollector(this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.recipientCountryCode.collect(CollectRecipientCountryCodeCollector(this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.blockDetail.collect(CollectBlockDetailCollector(this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.blockContact.collect(CollectBlockStateCollector(this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.unblockContact.collect(CollectUnblockStateCollector(this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            chatViewModel.sendMessageFlow.collect(CollectSendMessageFlowCollector(this@ChatFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The send button state is driven here, alongside the flows above.
            CollectSendButtonStatusObserver(this@ChatFragment).observe()
        }
    }

    /**
     * A saved contact shows its initials and full name; otherwise the formatted number, the
     * unknown-contact icon and the add-to-contacts button.
     */
    fun setUIValue(recipientNumber: String, contactResponse: ContactResponse? = null) {
        // A null contactResponse means the number is not saved as a contact.
        val isSaved = contactResponse != null
        binding.containerContactPicture.ivUnknownContact.isVisible = !isSaved
        binding.containerContactPicture.tvInitials.isVisible = isSaved
        binding.containerContactPicture.tvInitials.text = contactResponse?.fullName.getInitial()
        binding.tvUsername.text =
            contactResponse?.fullName ?: formatPhoneNumber(recipientNumber, requireContext())
        binding.imgBtnAddContact.isVisible = !isSaved
    }

    /**
     * Opens the add-contact screen with the number (dialing code removed) and its country.
     */
    fun handleAddToContactButton(button: ImageButton, country: Country) {
        button.setOnClickListener {
            // The dialing code is stripped before formatting: "+14155550123" with code "+1"
            // becomes "4155550123". A null code leaves the number as it is.
            val addContactArgs = AddContactFragmentArgs.Builder()
                .setPhoneNumber(
                    formatPhoneNumber(
                        args.recipientNumber.replace(country.dialingCode ?: "", ""),
                        requireContext()
                    )
                )
                .setCountry(country)
                .build()
            // Passes the arguments as a bundle, which the add-contact screen reads back through
            // AddContactFragmentArgs.
            findNavController().navigate(R.id.navigate_to_add_contact, addContactArgs.toBundle())
        }
    }

    /**
     * Inputs are cleared as soon as sending starts; clearing the text also disables the button.
     */
    fun onMessageLoading() {
        // The attachment is dropped before the send result arrives, so the next send starts empty.
        mediaUri = null
        binding.containerTextMessage.apply {
            // Clearing the text also runs doAfterTextChanged, which hides the counter.
            etMessage.setText("")
            progressSendMessage.visibility = View.VISIBLE
            tvError.visibility = View.GONE
            layoutFilePreview.containerFileDetail.visibility = View.GONE
            layoutMediaPreview.containerVideoPreview.visibility = View.GONE
        }
    }

    /**
     * A successful send hides the progress and any earlier error.
     */
    fun onMessageSent() {
        binding.containerTextMessage.progressSendMessage.visibility = View.GONE
        binding.containerTextMessage.tvError.visibility = View.GONE
        // Reloads the thread so the sent message shows.
        chatViewModel.getConversation()
    }

    fun onMessageSentFailed(errorMessage: UiText) {
        binding.containerTextMessage.progressSendMessage.visibility = View.GONE
        binding.containerTextMessage.tvError.visibility = View.VISIBLE
        // The error text is resolved against the current context, so it can be a string resource
        // or literal text.
        binding.containerTextMessage.tvError.text = errorMessage.asString(requireContext())
    }

    private fun copyText(textMessage: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Sets the text as the clipboard's primary clip, with the label "TextMessage".
        clipboard.setPrimaryClip(ClipData.newPlainText("TextMessage", textMessage))
        // Cancelling the previous toast keeps repeated copies from queueing toasts.
        currentToast?.cancel()
        currentToast = showCustomToast("Text copied", dashboardActivity, true)
    }

    /**
     * Copies the picked document into the cache directory under its display name; null when the
     * name cannot be read or the copy fails.
     */
    private fun getFileFromUri(uri: Uri): File? {
        val contentResolver = requireContext().contentResolver
        // No cursor, no DISPLAY_NAME column or an empty cursor returns null before any file is
        // written.
        val fileName = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst() && index != -1) cursor.getString(index) else null
        } ?: return null
        // File(fileName).name keeps only the last path segment, so "a/b.jpg" becomes "b.jpg"
        // directly in cacheDir. A later file with the same name overwrites it.
        val file = File(requireContext().cacheDir, File(fileName).name)
        return try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any toast still showing once the fragment itself is destroyed.
        currentToast?.cancel()
    }
}
