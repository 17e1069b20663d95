package com.torronia.ui.dashboard.fragments.call.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.ItemVoiceLogBinding
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.utils.dateToTime
import com.torronia.utils.formatDate
import com.torronia.utils.formatDuration
import com.torronia.utils.formatTime
import com.torronia.utils.getContactTitle
import com.torronia.utils.view.RecyclerViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Adapter class for displaying voicemail logs with paging support

class VoiceLogAdapter(
    private val context: Context,
    private val searchAdapter: Boolean = false,
    private val onDownloadClick: (String, String) -> Unit,
    private val onBlockUnblockContactClick: (String?, String, String) -> Unit,
    private val onCallClick: (VoicemailLogResponse) -> Unit, // Callback for handling call click
) : PagingDataAdapter<VoicemailLogResponse, VoiceLogAdapter.ViewHolder>(VoicemailLogComparator) { // Using paging adapter with a custom comparator for items

    private var previousSelectedItem = RecyclerView.NO_POSITION // Tracks the previously selected item position
    private var currentPlayingPosition = RecyclerView.NO_POSITION // Tracks the currently playing item's position

    var mediaPlayer: MediaPlayer? = null // Media player for playing voicemail audio

    init {
        // Initializing the MediaPlayer instance when the adapter is created
        initializeMediaPlayer()
    }

    // Creating the viewHolder and inflating the item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVoiceLogBinding.inflate(LayoutInflater.from(context), parent, false) // Inflating item view using view binding
        return ViewHolder(binding)
    }

    // Binding the data to the ViewHolder
    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows whose item is not loaded yet bind nothing.
        val voicemail = getItem(position) ?: return
        holder.bind(voicemail)
        val tvDate: TextView = holder.binding.tvDate

        // Show Title
        RecyclerViewUtils.showTitle(position, tvDate, voicemail, snapshot(), searchAdapter) { item ->
            formatDate(item.createdAt)
        }

        holder.binding.itemVoicemailTitle.setOnClickListener {
            toggleVisibility(voicemail, position) // Toggling visibility for the expanded voicemail item
            if (voicemail.isVisible) prepareMediaPlayer(position, voicemail.mediaUrl) // Preparing the media player if the voicemail item is visible
        }

        holder.binding.containerVoicemailDetail.ivPlayPause.setOnClickListener { // View click listener for play/pause for audio
            if (mediaPlayer?.isPlaying == true) {
                pauseMediaPlayer()
                notifyItemChanged(position) // Pause playback if media is playing
            } else {
                playMediaPlayer()
                notifyItemChanged(position) // Start playback if media is paused
            }
        }

        holder.binding.containerVoicemailDetail.btnBlockContact.setOnClickListener {
            // The displayed caller name is passed on, not a field of the voicemail.
            onBlockUnblockContactClick(voicemail.blockedId, holder.binding.tvCallerName.text.toString(), voicemail.voicemailDetail.threadNumber)
        }

        // Each play or pause click calls notifyItemChanged, and this rebind is what starts or
        // stops the progress loop and timer.
        if (position == currentPlayingPosition && mediaPlayer?.isPlaying == true) holder.onPlay() // Update seek bar if item is playing
        else holder.onPause() // Stop seek bar updates if not playing
    }

    private fun toggleVisibility(voicemail: VoicemailLogResponse, position: Int) {
        if (previousSelectedItem != RecyclerView.NO_POSITION) {
            getItem(previousSelectedItem)?.isVisible = previousSelectedItem == position
            notifyItemChanged(previousSelectedItem)
        }
        voicemail.isVisible = !voicemail.isVisible

        // Collapse other expanded items except the current one
        snapshot().items.forEachIndexed { index, voicemailLogItem ->
            if (index != position && voicemailLogItem.isVisible) {
                voicemailLogItem.isVisible = false
                notifyItemChanged(index)
            }
        }

        // A collapse leaves no selection, so the next click does not touch a stale row.
        previousSelectedItem = if (voicemail.isVisible) position else RecyclerView.NO_POSITION
        // Any playback is paused on every expand or collapse, so audio never keeps running for a
        // row that has changed.
        resetMediaPlayer()
        notifyItemChanged(position)
    }

    private fun prepareMediaPlayer(position: Int, mediaUrl: String) {
        currentPlayingPosition = position
        try {
            mediaPlayer?.apply {
                // reset() returns the shared player to its idle state, which setDataSource
                // requires even when another row's audio was loaded.
                reset()
                setDataSource(mediaUrl)
                // prepareAsync returns at once. Duration becomes readable only after onPrepared,
                // whose rebind runs setDurationDetail again.
                prepareAsync()
                setOnPreparedListener {
                    notifyItemChanged(position) // Marking the item ready for playback
                }
                setOnCompletionListener {
                    currentPlayingPosition = RecyclerView.NO_POSITION // Marking playback completed
                    notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            // On failure the player stays reset and the row keeps showing its loader.
            e.printStackTrace()
        }
    }

    fun prepareMediaPlayerForExpandedItem() {
        snapshot().items.forEachIndexed { index, response ->
            if (response.isVisible && (mediaPlayer?.currentPosition ?: 0) == 0) {
                val mediaUrl = snapshot()[index]?.mediaUrl ?: ""
                prepareMediaPlayer(index, mediaUrl)
                notifyItemChanged(index)
            }
        }
    }

    // Initializing the MediaPlayer with audio attributes
    private fun initializeMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            setAudioAttributes(audioAttributes)
        }
    }

    private fun playMediaPlayer() = mediaPlayer?.start() // Starting the media player playback

    // Pausing the media player playback
    @SuppressLint("NotifyDataSetChanged")
    fun pauseMediaPlayer() {
        // The whole list is refreshed, so every visible row rebinds and drops its playing state.
        mediaPlayer?.pause()
        notifyDataSetChanged()
    }

    // Pausing the MediaPlayer and refreshing the list
    @SuppressLint("NotifyDataSetChanged")
    fun resetMediaPlayer() {
        mediaPlayer?.pause()
        notifyDataSetChanged()
    }

    // Releasing MediaPlayer resources
    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        // The player is only created in init, so after release every ?. call does nothing and the
        // adapter cannot play again.
        mediaPlayer = null // Setting MediaPlayer to null after releasing it
    }

    // Inner class to handle the ViewHolder pattern and to hold ItemVoiceLogBinding
    inner class ViewHolder(val binding: ItemVoiceLogBinding) : RecyclerView.ViewHolder(binding.root) {
        private var progressJob: Job? = null // Seek bar update loop for this row
        @SuppressLint("SetTextI18n")
        fun bind(voicemail: VoicemailLogResponse) {
            setupVoicemailDetail(voicemail) // Setting up the voicemail details in the item view
            setDownloadAndCallAction(voicemail) // Handling download and call actions
            // Touches are consumed so the seek bar only displays progress and cannot be used to
            // seek.
            binding.containerVoicemailDetail.seekbarVoicemail.setOnTouchListener { _, _ -> true } // Disabling touch events on the seek bar
            binding.containerVoicemailDetail.btnBlockContact.setImageDrawable(ContextCompat.getDrawable(context, voicemail.blockedButtonDrawable))
            binding.containerVoicemailDetail.ivCall.alpha = voicemail.blockedAlpha

            // Listener to refresh the playing row when playback completes
            mediaPlayer?.setOnCompletionListener { mp ->
                if (mp != null && currentPlayingPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(currentPlayingPosition) // Rebinding the playing row resets its timer and play icon
                }
            }
        }

        fun onPlay() {
            progressJob?.cancel()
            progressJob = CoroutineScope(Dispatchers.Main).launch {
                val containerVoicemailDetail = binding.containerVoicemailDetail // Get a reference to the container
                val chronometer = containerVoicemailDetail.chronometerCurrentTime // Get a reference to the Chronometer

                // Start the timer from the current position
                startTimer(chronometer, mediaPlayer?.currentPosition ?: 0)
                setDrawable(R.drawable.ic_voicemail_pause)

                // Continue updating the seek bar as long as the MediaPlayer is playing
                while (mediaPlayer?.isPlaying == true) {
                    containerVoicemailDetail.seekbarVoicemail.progress = mediaPlayer?.currentPosition ?: 0 // Update the seek bar to reflect the current position of the media
                    delay(50) // Force the coroutine to wait for 50ms before continuing, so that we don’t spam
                }
            }
        }

        fun onPause() {
            progressJob?.cancel()
            progressJob = null
            val containerVoicemailDetail = binding.containerVoicemailDetail // Get a reference to the container
            stopTimer(containerVoicemailDetail.chronometerCurrentTime, mediaPlayer?.currentPosition ?: 0) // Stop the timer
            containerVoicemailDetail.seekbarVoicemail.progress = mediaPlayer?.currentPosition ?: 0
            setDrawable(R.drawable.ic_voicemail_play) // Set the play icon to indicate playback is paused
        }

        // Configure the voicemail details based on the current state of the voicemail
        private fun setupVoicemailDetail(voicemail: VoicemailLogResponse) {
            binding.tvCallerName.text = voicemail.getContactTitle(context) // Set the caller name
            binding.tvCallTime.text = dateToTime(voicemail.createdAt) // Set the time when the call was made
            binding.containerVoicemailDetail.containerVoiceMailDetail.visibility = if (voicemail.isVisible) View.VISIBLE else View.GONE
            setDurationDetail()
        }

        // Set the duration details of the voicemail
        @SuppressLint("SetTextI18n", "StringFormatMatches")
        private fun setDurationDetail() {
            mediaPlayer.let {
                val duration = it?.duration ?: return
                // A duration of zero or less means the player is not prepared yet. The loader
                // shows and the play button is disabled.
                val isLoading = duration <= 0 // Check if duration is not valid, set loading state

                // Set the loading state for UI elements like seek bar, progress indicators, etc.
                toggleLoadingState(isLoading)
                // Duration is in milliseconds. For example, 75000 gives 75 seconds for the text
                // labels.
                binding.containerVoicemailDetail.tvDurationDetail.text = context.getString(R.string.voicemail_duration, formatDuration("${duration / 1000}"))
                // The seek bar works in milliseconds so that currentPosition can be assigned to
                // progress directly.
                binding.containerVoicemailDetail.seekbarVoicemail.max = duration // Set the duration to the seek bar
                binding.containerVoicemailDetail.chronometerTotalTime.text = formatTime(duration / 1000) // Get the duration in seconds
            }
        }

        // Handle download and call actions for the voicemail
        private fun setDownloadAndCallAction(voicemail: VoicemailLogResponse) {
            binding.containerVoicemailDetail.apply {
                ivDownload.setOnClickListener {
                    onDownloadClick(voicemail.mediaUrl, voicemail.id) // Trigger the download callback
                }
                ivCall.setOnClickListener {
                    // Taps on blocked voicemails are ignored, and the icon is dimmed through
                    // blockedAlpha.
                    if (voicemail.isBlocked.not()) onCallClick(voicemail) // Trigger the call callback
                }
            }
        }

        // Function to toggle the loading state of various UI elements
        private fun toggleLoadingState(isLoading: Boolean) {
            binding.containerVoicemailDetail.apply {
                val visibility = if (isLoading) View.INVISIBLE else View.VISIBLE // Set visibility of UI elements based on loading state
                tvDurationDetail.visibility = visibility
                chronometerCurrentTime.visibility = visibility
                chronometerTotalTime.visibility = visibility
                seekbarVoicemail.visibility = visibility

                ivPlayPause.isEnabled = isLoading.not()// Set enabled state for play/pause button based on loading state
                voicemailLinearLoader.visibility = if (isLoading) View.VISIBLE else View.GONE // Show or hide the loading indicator
            }
        }

        fun setDrawable(drawable: Int) {
            binding.containerVoicemailDetail.ivPlayPause.setImageDrawable(ContextCompat.getDrawable(context, drawable))
        }

        // Function to start the timer using the Chronometer
        fun startTimer(chronometer: Chronometer, milliseconds: Int) {
            // Setting the base back by the played time makes the Chronometer show it. For example,
            // 12000 ms shows 00:12.
            chronometer.base = SystemClock.elapsedRealtime() - milliseconds // Set the base time for the Chronometer
            chronometer.start() // Start the Chronometer
        }

        // Function to stop the timer and display the elapsed time
        private fun stopTimer(chronometer: Chronometer, milliseconds: Int) {
            // The base is set before stopping so the frozen display shows the paused position, not
            // the time since it last started.
            chronometer.base = SystemClock.elapsedRealtime() - milliseconds // Set the base time for the Chronometer
            chronometer.stop() // Stop the Chronometer
        }
    }

    // Object for comparing items to optimize item updates in the adapter
    object VoicemailLogComparator : DiffUtil.ItemCallback<VoicemailLogResponse>() {
        /**
         * Rows keep their identity by id, while full equality decides whether a row is redrawn.
         */
        override fun areItemsTheSame(oldItem: VoicemailLogResponse, newItem: VoicemailLogResponse) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: VoicemailLogResponse,
            newItem: VoicemailLogResponse,
        ) =
            oldItem == newItem
    }
}
