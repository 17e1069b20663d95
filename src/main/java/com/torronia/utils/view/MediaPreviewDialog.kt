/*
 * Shows one remote image over the whole screen, with a close button and a download button.
 * showMediaPreviewDialog records the file name, media URL and thumbnail URL before show, and
 * onSaveInstanceState and onCreate carry them across recreation. onCreateView builds the
 * Downloader from the context and sets up the window. onViewCreated loads the image and wires the
 * buttons, and onStart sizes the window to fill the screen.
 */
package com.torronia.utils.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.torronia.R
import com.torronia.databinding.LayoutMediaPreviewDialogBinding
import com.torronia.utils.download.Downloader
import com.torronia.utils.download.FileDownloader

class MediaPreviewDialog : DialogFragment() {

    private var _binding: LayoutMediaPreviewDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Created anew in each onCreateView, so it is set before the download button can be tapped.
     */
    private lateinit var downloader: Downloader

    private var fileName: String = ""
    private var mediaUrl: String = ""
    private var thumbnailUrl: String = ""

    private var onDismissListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // These keys must match the ones written in onSaveInstanceState; a missing key keeps
            // the current value.
            fileName = it.getString("fileName", fileName)
            mediaUrl = it.getString("mediaUrl", mediaUrl)
            thumbnailUrl = it.getString("thumbnailUrl", thumbnailUrl)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fileName", fileName)
        outState.putString("mediaUrl", mediaUrl)
        outState.putString("thumbnailUrl", thumbnailUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutMediaPreviewDialogBinding.inflate(inflater, container, false)
        downloader = FileDownloader(requireContext())
        if (dialog != null && dialog?.window != null) {
            dialog!!.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
                attributes.windowAnimations = R.style.DialogAnimation
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // The thumbnail request is displayed while the full media loads, and the full image
            // then replaces it in the same view.
            Glide.with(requireContext())
                .load(mediaUrl)
                .thumbnail(
                    Glide.with(requireContext()).load(thumbnailUrl)
                )
                .into(ivMediaPreview)

            // Passes the stored URL and file name unchanged; the download itself is handled by the
            // Downloader.
            imgBtnDownload.setOnClickListener {
                downloader.downloadMediaFile(mediaUrl, fileName)
            }

            imgBtnClose.setOnClickListener {
                // A direct dismiss does not go through onCancel, so onDismissListener is not
                // invoked on this path.
                dismiss()
            }
        }
    }

    /**
     * Called only when the dialog is cancelled, such as by back press or a touch outside.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissListener.invoke()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Unlike the other two dialogs, the height also matches the parent, so the preview
                // covers the whole screen.
                window.setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                window.setGravity(Gravity.BOTTOM)
                setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
    }

    fun showMediaPreviewDialog(
        fileName: String,
        mediaUrl: String,
        thumbnailUrl: String,
        fragmentManager: FragmentManager,
        tag: String?
    ) {
        // Set before show, because the view reads these fields only after the asynchronous commit
        // creates the fragment.
        setFileName(fileName)
        setMediaUrl(mediaUrl)
        setThumbnailUrl(thumbnailUrl)
        show(fragmentManager, tag)
    }

    private fun setFileName(fileName: String) {
        this.fileName = fileName
    }

    private fun setMediaUrl(mediaUrl: String) {
        this.mediaUrl = mediaUrl
    }

    private fun setThumbnailUrl(thumbnailUrl: String) {
        this.thumbnailUrl = thumbnailUrl
    }
}
