/*
 * Shows one chat conversation opened from a push-notification payload, lets the user type text or
 * attach a picked document, and sends it through ChatBoxViewModel. The "messageDetails" extra
 * drives handleChatDetails, which loads the contact and paged messages, marks them seen and
 * re-binds the notification observer, while handleUI wires the buttons and the send path. mediaUri
 * is shared state: the picker sets it, and the delete button and the Loading send state clear it.
 * onNewIntent repeats the onCreate setup for a new payload, and onDestroy resets
 * GlobalListener.commonId, which observeNotification sets to the open chat's id.
 */
package com.torronia.ui.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.torronia.R
import com.torronia.databinding.ActivityChatBoxBinding
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.preferences.ContactDao
import com.torronia.services.GlobalListener
import com.torronia.services.fcm.FcmBody
import com.torronia.ui.dashboard.fragments.message.adapter.ChatAdapter
import com.torronia.ui.dashboard.fragments.message.dto.MessageSeenRequest
import com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.UiText
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.view.MediaPreviewDialog
import com.torronia.utils.getInitial
import com.torronia.utils.getThumbnail
import com.torronia.utils.showCustomToast

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatBoxActivity : Hilt_ChatBoxActivity(), View.OnFocusChangeListener {
    /**
     * Holds the last custom toast so the next one cancels it first, leaving at most one of these
     * toasts from this activity on screen.
     */
    private var currentToast: Toast? = null
    /**
     * Created in handleUI, which runs after handleChatDetails in onCreate; the adapter's preview
     * callback only reads it on an item click, by which time handleUI has run.
     */
    private lateinit var mediaPreviewDialog: MediaPreviewDialog
    /**
     * Attachment chosen in the picker; when non-null, the next send click copies it into the cache
     * directory and sends it with the text.
     */
    private var mediaUri: Uri? = null
    lateinit var binding: ActivityChatBoxBinding

    lateinit var viewModel: ChatBoxViewModel
    private var toNumber = ""
    val TAG = "ChatBoxActivity"

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    @Inject
    lateinit var contactDao: ContactDao

    /**
     * OpenDocument yields null when the picker is cancelled. In that case the send button stays
     * enabled only if text or earlier media is present, and any earlier mediaUri is left as it was.
     */
    private val mediaContract =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { btnUrl ->
            if (btnUrl != null) {
                // A successful pick enables sending even when the text box is empty.
                binding.containerTextMessage.imgBtnSend.apply {
                    isEnabled = true
                    setImageDrawable(
                        ContextCompat.getDrawable(applicationContext, R.drawable.ic_send)
                    )
                }
                mediaUri = btnUrl
                val contentResolver = applicationContext.contentResolver
                val mimeType = contentResolver.getType(btnUrl)
                // A null MIME type counts as non-image, so the video indicator is shown and a
                // thumbnail is tried instead.
                val isImage = mimeType?.startsWith("image") == true

                val fileDetailView =
                    binding.containerTextMessage.layoutFilePreview.containerFileDetail
                // The file-detail preview is hidden because picked media always uses the media
                // preview.
                fileDetailView.visibility = View.GONE
                val mediaPreview = binding.containerTextMessage.layoutMediaPreview
                val container = mediaPreview.containerVideoPreview
                val videoIndicator = mediaPreview.ivVideoIndicator
                val mPreviewImage = mediaPreview.ivMediaPreview

                container.visibility = View.VISIBLE
                videoIndicator.visibility = if (isImage) View.GONE else View.VISIBLE

                if (isImage) {
                    // Decoded with a power-of-two sample size so that a large photo is not loaded
                    // at full resolution into a small preview.
                    mPreviewImage.setImageBitmap(decodeSampleBitmapFromUri(btnUrl))
                } else if (!isImage) {
                    val bitmap = getThumbnail(applicationContext, btnUrl)
                    // When no thumbnail can be made, the preview keeps whatever image it showed
                    // before.
                    if (bitmap != null) mPreviewImage.setImageBitmap(bitmap)
                }
            } else {
                val canSend = mediaUri != null ||
                    !binding.containerTextMessage.etMessage.text.isNullOrEmpty()
                binding.containerTextMessage.imgBtnSend.apply {
                    isEnabled = canSend
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            if (canSend) R.drawable.ic_send else R.drawable.ic_send_disable
                        )
                    )
                }
            }
        }


    override fun onCreate(savedinstanceState: Bundle?) {
        super.onCreate(savedinstanceState)
        binding = ActivityChatBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model must exist before handleChatDetails below calls getContact and
        // getChatPaginationData.
        viewModel = ViewModelProvider(this)[ChatBoxViewModel::class.java]
        val messageListResponse =
            intent.extras?.getParcelable<MessagePushNotificationDto>("messageDetails")
        Log.e(TAG, "onCreate: ${messageListResponse?.from_number}")
        // Without the extra, no chat is loaded; handleUI and the collectors still run with a null
        // payload.
        messageListResponse?.let {
            handleChatDetails(it)
        }
        Log.i(TAG, "onCreate: $messageListResponse")
        // All three views share onFocusChange, which mirrors their focus onto the input container.
        binding.containerTextMessage.etMessage.onFocusChangeListener = this
        binding.containerTextMessage.tvCounter.onFocusChangeListener = this
        binding.containerTextMessage.containerTextMessage.onFocusChangeListener = this

        binding.containerTextMessage.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Button state here depends only on the text, so emptying the box disables send
                // even if an attachment is set.
                val isMessageEntered = s?.length!! > 0
                val resource =
                    if (isMessageEntered) R.drawable.ic_send else R.drawable.ic_send_disable
                binding.containerTextMessage.imgBtnSend.apply {
                    this.isEnabled = isMessageEntered
                    setImageDrawable(ContextCompat.getDrawable(applicationContext, resource))
                }
                // For "hi", length is 2: the counter becomes visible and shows message_counter
                // formatted with "2"; for empty text it is hidden.
                val length = s.toString().length
                binding.containerTextMessage.tvCounter.apply {
                    visibility = if (length > 0) View.VISIBLE else View.GONE
                }
                binding.containerTextMessage.tvCounter.text =
                    getString(R.string.message_counter, "$length")
            }
        })

        handleUI(messageListResponse)
        setOnBackPressed()
        // Both collectors run in lifecycleScope and stop when the activity is destroyed.
        collectContactFlow(messageListResponse)

        collectSendMessageFlow()
    }


    /**
     * Failure shows the unknown-contact icon and the formatted sender number, Success shows the
     * contact's initials and full name, and Loading leaves the header as it is. collectLatest
     * cancels handling of an older value when a newer one arrives.
     */
    private fun collectContactFlow(messageListResponse: MessagePushNotificationDto?) {
        lifecycleScope.launch {
            viewModel.contactState.collectLatest { response ->
                when (response) {
                    is ApiResponseEvent.Failure -> {
                        // With a null payload the formatter is given an empty string.
                        val number =
                            phoneNumberFormatter.format(messageListResponse?.from_number ?: "")
                        binding.containerContactPicture.ivUnknownContact.visibility = View.VISIBLE
                        binding.containerContactPicture.tvInitials.visibility = View.GONE
                        binding.tvUsername.text = number
                    }

                    is ApiResponseEvent.Loading -> {

                    }

                    is ApiResponseEvent.Success -> {
                        val contact = response.response
                        binding.containerContactPicture.ivUnknownContact.visibility = View.GONE
                        binding.containerContactPicture.tvInitials.visibility = View.VISIBLE
                        val initials = contact.fullName.getInitial()
                        binding.containerContactPicture.tvInitials.text = initials

                        binding.tvUsername.text = contact.fullName

                    }
                }
            }
        }
    }

    private fun collectSendMessageFlow() {
        lifecycleScope.launch {
            // Events are handled one at a time in the order the view model emits them.
            viewModel.sendMessageFlow.collect { response ->
                when (response) {
                    is ApiResponseEvent.Failure -> onMessageSentFailed(response.errorMessage)
                    is ApiResponseEvent.Loading -> onMessageLoading()
                    is ApiResponseEvent.Success -> onMessageSent()
                }
            }
        }
    }

    /**
     * Input is cleared as soon as sending starts, not after success, so after a failure the typed
     * text and attachment are gone and only the error is shown. Setting empty text also fires the
     * TextWatcher, which disables the send button.
     */
    private fun onMessageLoading() {
        mediaUri = null
        binding.containerTextMessage.etMessage.setText("")
        binding.containerTextMessage.progressSendMessage.visibility = View.VISIBLE
        binding.containerTextMessage.layoutFilePreview.containerFileDetail.visibility = View.GONE
        binding.containerTextMessage.layoutMediaPreview.containerVideoPreview.visibility = View.GONE

    }

    /**
     * The error stays visible until a later send reaches Success.
     */
    private fun onMessageSentFailed(errorMessage: UiText) {
        binding.containerTextMessage.progressSendMessage.visibility = View.GONE
        binding.containerTextMessage.tvError.visibility = View.VISIBLE
        binding.containerTextMessage.tvError.text = errorMessage.asString(applicationContext)

    }

    private fun onMessageSent() {
        binding.containerTextMessage.progressSendMessage.visibility = View.GONE
        binding.containerTextMessage.tvError.visibility = View.GONE
    }

    /**
     * Only one observer per activity instance is kept. Each call replaces it with one bound to the
     * numbers of the conversation it is given.
     */
    private fun observeNotification(messageListResponse: MessagePushNotificationDto) {
        // Reset to an empty string in onDestroy.
        GlobalListener.commonId = messageListResponse.id
        // Removing this activity's earlier observer first keeps a second call from leaving two
        // observers that reload different chats.
        FcmBody.messageBody.removeObservers(this@ChatBoxActivity)
        FcmBody.messageBody.observe(this@ChatBoxActivity) {
            // Each value delivered to the observer reloads the paged messages for the numbers of
            // this chat.
            viewModel.getChatPaginationData(
                messageListResponse.to_number,
                messageListResponse.from_number
            )
        }
    }


    /**
     * Uses two passes: the first decodes only bounds to get outWidth and outHeight and consumes
     * the stream, so a second stream is opened for the real decode. It returns null when the first
     * stream cannot be opened.
     */
    private fun decodeSampleBitmapFromUri(uri: Uri): Bitmap? {
        val inputStream = applicationContext.contentResolver.openInputStream(uri) ?: return null

        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream.close()

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options)

        // Decode the bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        val finalStream = applicationContext.contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(finalStream, null, options)
        finalStream?.close()
        return bitmap
    }

    /**
     * Doubles the sample size while half of each side, divided by it, is still at least 48. For
     * 400x300, half is 200x150: 1 becomes 2, then 4 (100 and 75 both pass), and at 4 the height
     * gives 37, so 4 is returned and a 100x75 bitmap is decoded. Images no larger than 48 on both
     * sides get 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        val reqHeight = 48
        val reqWidth = 48

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * Called from both onCreate and onNewIntent; setOnClickListener replaces the earlier
     * listeners, so each button keeps only the handlers bound to the latest payload.
     */
    private fun handleUI(messageListResponse: MessagePushNotificationDto?) {
        Log.e(TAG, "handleUI: ${messageListResponse?.to_number}")
        mediaPreviewDialog = MediaPreviewDialog()

        binding.imgBtnBack.setOnClickListener {
            // finishAndRemoveTask also removes the task from recents, not just this activity.
            finishAndRemoveTask()
        }

        binding.containerTextMessage.btnUploadMedia.setOnClickListener {
            // The picker only offers image types, although mediaContract still handles a non-image
            // MIME type.
            mediaContract.launch(arrayOf("image/*"))
        }

        binding.containerTextMessage.layoutMediaPreview.btnDeleteMedia.setOnClickListener {
            // Discarding the attachment leaves sending possible only if text remains.
            mediaUri = null
            val isMessageEntered = !binding.containerTextMessage.etMessage.text.isNullOrEmpty()
            binding.containerTextMessage.imgBtnSend.apply {
                isEnabled = isMessageEntered
                setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        if (isMessageEntered) R.drawable.ic_send else R.drawable.ic_send_disable
                    )
                )
            }
            binding.containerTextMessage.layoutMediaPreview.containerVideoPreview.visibility =
                View.GONE
        }

        binding.containerTextMessage.imgBtnSend.apply {
            Log.e(TAG, "handleUI:" + messageListResponse?.to_number)
            // Starts disabled on every call, including after onNewIntent, until text is typed or
            // media is picked.
            isEnabled = false
            setImageDrawable(
                ContextCompat.getDrawable(applicationContext, R.drawable.ic_send_disable)
            )
            setOnClickListener {
                if (mediaUri != null) {
                    // If getFileFromUri returns null, nothing is sent and the user is told.
                    val file = getFileFromUri(mediaUri!!) ?: run {
                        currentToast?.cancel()
                        currentToast = showCustomToast("Attachment could not be read", this@ChatBoxActivity, false)
                        return@setOnClickListener
                    }
                    // The current text is sent together with the file, so a caption may go with
                    // the attachment.
                    sendMessage(messageListResponse!!, file)
                } else {
                    sendMessage(messageListResponse!!)
                }
            }
        }
    }


    /**
     * Names the copy after the provider's DISPLAY_NAME, so a later pick with the same name
     * overwrites the earlier cached file. Any exception while copying is printed and yields null.
     */
    private fun getFileFromUri(uri: Uri): File? {
        val contentResolver = applicationContext.contentResolver
        val fileName = getFileName(uri) ?: return null
        // Keep only the last path segment so the copy stays inside the cache directory
        val file = File(applicationContext.cacheDir, File(fileName).name)

        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Retrieve the file name from the URI
    private fun getFileName(uri: Uri): String? {
        // A null projection asks for all columns; use closes the cursor on every path, including
        // the early return.
        val cursor = applicationContext.contentResolver.query(uri, null, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index != -1) {
                    return it.getString(index)
                }
            }
        }
        return null
    }

    /**
     * The text is read when the button is clicked; with no file the view model gets null and sends
     * text only.
     */
    private fun sendMessage(messageListResponse: MessagePushNotificationDto, file: File? = null) {
        val message = binding.containerTextMessage.etMessage.text.toString()
        viewModel.sendMessage(
            messageListResponse.to_number,
            messageListResponse.from_number,
            message,
            file
        )
    }


    private fun setOnBackPressed() {
        // On API 33 and later the platform back-invoked dispatcher is used; older versions use the
        // androidx dispatcher. Both close the activity and its task.
        if (BuildCompat.isAtLeastT()) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            ) {
                finishAndRemoveTask()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finishAndRemoveTask()
                    }
                }
            )
        }
    }

    /**
     * Repeats the onCreate setup for a new payload on the same binding and view model. Each call
     * adds another TextWatcher and launches another pair of collectors, and all of them set the
     * same views from the same values.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The payload comes from the new intent argument; super.onNewIntent does not replace
        // getIntent.
        val messageListResponse =
            intent?.extras?.getParcelable<MessagePushNotificationDto>("messageDetails")
        Log.e(TAG, "onCreate: ${messageListResponse?.from_number}")
        messageListResponse?.let {
            handleChatDetails(it)
        }
        Log.i(TAG, "onCreate: $messageListResponse")
        binding.containerTextMessage.etMessage.onFocusChangeListener = this
        binding.containerTextMessage.tvCounter.onFocusChangeListener = this
        binding.containerTextMessage.containerTextMessage.onFocusChangeListener = this

        binding.containerTextMessage.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val isMessageEntered = s?.length!! > 0
                val resource =
                    if (isMessageEntered) R.drawable.ic_send else R.drawable.ic_send_disable
                binding.containerTextMessage.imgBtnSend.apply {
                    this.isEnabled = isMessageEntered
                    setImageDrawable(ContextCompat.getDrawable(applicationContext, resource))
                }
                val length = s.toString().length
                binding.containerTextMessage.tvCounter.apply {
                    visibility = if (length > 0) View.VISIBLE else View.GONE
                }
                binding.containerTextMessage.tvCounter.text =
                    getString(R.string.message_counter, "$length")
            }
        })

        handleUI(messageListResponse)
        setOnBackPressed()
        collectContactFlow(messageListResponse)

        collectSendMessageFlow()
    }


    override fun onDestroy() {
        // Cleared before super.onDestroy so that no chat id stays set once this screen is gone.
        GlobalListener.commonId = ""

        super.onDestroy()
    }

    /**
     * Builds a new adapter on every call, with a callback that copies message text and one that
     * opens the media preview dialog.
     */
    private fun handleChatDetails(messageListResponse: MessagePushNotificationDto) {
        // A new intent for a different chat re-binds the notification observer to that chat.
        observeNotification(messageListResponse)

        viewModel.getContact(messageListResponse.from_number)
        val adapter = ChatAdapter(
            applicationContext, {
                copyText(it)
            },
            { thumbUrl, previewUrl, contentType ->
                mediaPreviewDialog.showMediaPreviewDialog(
                    contentType,
                    thumbUrl,
                    previewUrl,
                    supportFragmentManager,
                    mediaPreviewDialog.tag
                )
            }
        )

        with(binding.rvChat) {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this.context).apply {
                // With reverseLayout, position 0 is drawn at the bottom, so the later scroll to 0
                // moves to the bottom of the list.
                reverseLayout = true
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        viewModel.getChatPaginationData(
            messageListResponse.to_number,
            messageListResponse.from_number
        )
        // Removing earlier observers keeps a previous chat's adapter from receiving this chat's
        // data.
        viewModel.messageDetail.removeObservers(this@ChatBoxActivity)
        viewModel.messageDetail.observe(this@ChatBoxActivity) { messageData ->
            messageData?.let { data ->
                adapter.submitData(lifecycle, data)
                // The scroll is delayed by 1000 ms so that it runs after the submitted page has
                // had time to lay out; the observer runs on the main looper.
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.rvChat.smoothScrollToPosition(0)
                }, 1000)
                val messageSeen = MessageSeenRequest(
                    messageListResponse.to_number,
                    messageListResponse.from_number,
                )

                // Every emission of message data also marks this conversation as seen.
                viewModel.makeMessageSeen(messageSeen)
            }
        }
    }

    /**
     * Focus on any of the three input views sets the container's focusable and pressed flags,
     * which can change how its background is drawn.
     */
    override fun onFocusChange(view: View?, isFocus: Boolean) {
        binding.containerTextMessage.apply {
            if (view == etMessage || view == tvCounter || view == containerTextMessage) {
                containerTextMessage.isEnabled = true
                containerTextMessage.isFocusable = isFocus
                containerTextMessage.isPressed = isFocus
            }
        }
    }


    private fun copyText(textMessage: String) {
        // The clip is plain text under the label "TextMessage"; a short confirmation toast then
        // replaces any toast still showing.
        val clip = ClipData.newPlainText("TextMessage", textMessage)
        val clipborad =
            applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipborad.setPrimaryClip(clip)
        currentToast?.cancel()
        currentToast = showCustomToast("Text copied", this, true)
    }
}
