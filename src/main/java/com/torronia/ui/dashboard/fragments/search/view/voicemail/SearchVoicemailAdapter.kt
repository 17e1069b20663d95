/*
 * Shows a searchable list of voicemail records in a RecyclerView, where tapping a row's title
 * expands its detail panel and loads that voicemail's audio into one MediaPlayer shared by every
 * row. The adapter holds the shared state: which row is expanded, which position is loaded for
 * playback, and the filtered list that backs the rows. Clicks call prepareMediaPlayer,
 * playMediaPlayer or pauseMediaPlayer and then ask for a rebind; onBindViewHolder then calls the
 * holder's onPlay or onPause to start or stop the chronometer and seek bar updates. Download, call
 * and block actions are handed out through the constructor callbacks. After releaseMediaPlayer,
 * every player call here is a null-safe no-op.
 */
package com.torronia.ui.dashboard.fragments.search.view.voicemail

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.ItemVoiceLogBinding
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.utils.formatDuration
import com.torronia.utils.formatTime
import com.torronia.utils.dateToTime
import com.torronia.utils.getContactTitle
import com.torronia.utils.textHighlighter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchVoicemailAdapter(
    private val context: Context,
    private val searchData: List<VoicemailLogResponse>,
    private val queryText: String?,
    private val onDownloadClick: (String, String) -> Unit,
    private val onBlockUnblockContactClick: (String?, String, String) -> Unit,
    private val onCallClick: (VoicemailLogResponse) -> Unit
) : RecyclerView.Adapter<SearchVoicemailAdapter.ViewHolder>(), Filterable {

    /**
     * One player serves all rows; it is created in init, so it is non-null until
     * releaseMediaPlayer clears it.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index of the row whose detail panel is open, or -1 when none is open.
     */
    private var previousSelectedItem: Int = -1
    /**
     * Position whose audio was last loaded, or -1 once playback completes; only this position is
     * drawn in the playing state.
     */
    private var currentPlayingPosition: Int = -1
    /**
     * Rows are drawn from this list, which starts as the full search data and is replaced by the
     * filter.
     */
    private var filteredSearchData: List<VoicemailLogResponse> = emptyList()
    private var filter: Filter

    init {
        // The player is created before any row binds, so setDurationDetail and the click handlers
        // find it.
        initializeMediaPlayer()
        filteredSearchData = searchData
        filter = object : Filter() {
            // Matches voicemails whose contact name contains the query, case-insensitively
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                if (charSequence != "") {
                    val filterList = arrayListOf<VoicemailLogResponse>()
                    for (item in 0 until searchData.size) {
                        // The contact name is lowercased with the root locale and the query with
                        // the default locale, so the match ignores case.
                        if (searchData[item].contact?.fullName?.lowercase(Locale.ROOT)?.contains(
                                charSequence.toString().lowercase(Locale.getDefault())
                            ) == true
                        ) {
                            filterList.add(searchData[item])
                        }
                    }
                    val filterResults = Filter.FilterResults()
                    filterResults.count = filterList.size
                    filterResults.values = filterList
                    return filterResults
                }
                // This branch returns the whole search list unfiltered.
                return FilterResults().apply {
                    count = searchData.size
                    values = searchData
                }
            }

            override fun publishResults(
                constraint: CharSequence,
                filterResults: FilterResults
            ) {
                // Only results with at least one match replace the shown list and trigger a full
                // redraw.
                if (filterResults.count > 0) {
                    filteredSearchData = filterResults.values as List<VoicemailLogResponse>
                    notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Holder for one voicemail row; as an inner class it reads the adapter's shared player, query
     * text and playing position directly.
     */
    inner class ViewHolder(val binding: ItemVoiceLogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(voicemail: VoicemailLogResponse) {
            setupVoicemailDetail(voicemail)
            setDownloadAndCallAction(voicemail)
            // Returning true consumes every touch, so the seek bar only reflects playback and
            // cannot be dragged.
            binding.containerVoicemailDetail.seekbarVoicemail.setOnTouchListener { _, _ -> true }
            binding.containerVoicemailDetail.btnBlockContact.setImageDrawable(
                ContextCompat.getDrawable(
                    context, voicemail.blockedButtonDrawable
                )
            )
            binding.containerVoicemailDetail.ivCall.alpha = voicemail.blockedAlpha
            // The player keeps a single completion listener, so each bind replaces the previous
            // one, including the one set in prepareMediaPlayer; the row bound last handles
            // completion.
            mediaPlayer?.setOnCompletionListener { player ->
                player?.let {
                    // The finished position is saved before clearing it so the check and the
                    // rebind below still know which row played; if this holder shows that row, its
                    // timer and icon are reset at once.
                    val finishedPosition = currentPlayingPosition
                    currentPlayingPosition = -1
                    if (adapterPosition == finishedPosition) {
                        onPause()
                        resetTimer(binding.containerVoicemailDetail.chronometerCurrentTime)
                        setDrawable(R.drawable.ic_voicemail_play)
                    }
                    if (finishedPosition != -1) notifyItemChanged(finishedPosition)
                }
            }
        }

        private fun setupVoicemailDetail(voicemail: VoicemailLogResponse) {
            binding.tvDate.isVisible = false
            // Highlights the search query inside the caller title; a null query is treated as
            // empty.
            binding.tvCallerName.text = textHighlighter(
                context,
                queryText ?: "",
                voicemail.getContactTitle(context)
            )
            binding.tvCallTime.text = dateToTime(voicemail.createdAt)
            // Expansion is stored on the model's isVisible flag, so it survives view recycling.
            binding.containerVoicemailDetail.containerVoiceMailDetail.visibility =
                if (voicemail.isVisible) View.VISIBLE else View.GONE
            setDurationDetail()
        }

        fun onPlay() {
            // Runs on the main thread because it updates views; the loop polls the player every 50
            // ms and ends as soon as it stops playing, such as after a pause or completion.
            CoroutineScope(Dispatchers.Main).launch {
                startTimer(binding.containerVoicemailDetail.chronometerCurrentTime, mediaPlayer?.currentPosition ?: 0)
                setDrawable(R.drawable.ic_voicemail_pause)
                while (mediaPlayer?.isPlaying == true) {
                    binding.containerVoicemailDetail.seekbarVoicemail.progress = mediaPlayer?.currentPosition ?: 0
                    delay(50)
                }
            }
        }

        fun onPause() {
            stopTimer(binding.containerVoicemailDetail.chronometerCurrentTime)
            // Only the loaded row keeps the player's current position; any other row shows its
            // seek bar at 0.
            binding.containerVoicemailDetail.seekbarVoicemail.progress =
                if (adapterPosition == currentPlayingPosition) mediaPlayer?.currentPosition ?: 0 else 0
            setDrawable(R.drawable.ic_voicemail_play)
        }

        private fun setDurationDetail() {
            // Duration is read from the shared player in milliseconds, and a non-positive value
            // shows the loader; for 65000 ms, 65 seconds go to the text and the seek bar max
            // becomes 65000, matching the millisecond progress set in onPlay.
            mediaPlayer?.duration?.let { duration ->
                toggleLoadingState(duration <= 0)
                binding.containerVoicemailDetail.tvDurationDetail.text =
                    context.getString(R.string.voicemail_duration, formatDuration((duration / 1000).toString()))
                binding.containerVoicemailDetail.seekbarVoicemail.max = duration
                binding.containerVoicemailDetail.chronometerTotalTime.text = formatTime(duration / 1000)
            }
        }

        private fun setDownloadAndCallAction(voicemail: VoicemailLogResponse) {
            binding.containerVoicemailDetail.ivDownload.setOnClickListener {
                onDownloadClick(voicemail.mediaUrl, voicemail.id)
            }
            binding.containerVoicemailDetail.ivCall.setOnClickListener {
                // Calls are ignored for blocked voicemails, whose call icon is dimmed in bind.
                if(!voicemail.isBlocked) {
                    onCallClick(voicemail)
                }
            }
        }

        private fun toggleLoadingState(isLoading: Boolean) {
            binding.containerVoicemailDetail.tvDurationDetail.isInvisible = isLoading
            binding.containerVoicemailDetail.chronometerCurrentTime.isInvisible =
                isLoading
            binding.containerVoicemailDetail.chronometerTotalTime.isInvisible = isLoading
            binding.containerVoicemailDetail.seekbarVoicemail.isInvisible = isLoading
            // Play stays disabled until a positive duration is known.
            binding.containerVoicemailDetail.ivPlayPause.isEnabled = !isLoading
            binding.containerVoicemailDetail.voicemailLinearLoader.isVisible = isLoading
        }

        fun setDrawable(drawable: Int) {
            binding.containerVoicemailDetail.ivPlayPause.setImageDrawable(
                ContextCompat.getDrawable(
                    context, drawable
                )
            )
        }

        fun startTimer(chronometer: Chronometer, playbackPosition: Int) {
            // Backdating the base by the playback position makes the chronometer resume from
            // there: at 12000 ms it shows 12 seconds elapsed at once.
            chronometer.base = SystemClock.elapsedRealtime() - playbackPosition
            chronometer.start()
        }

        private fun stopTimer(chronometer: Chronometer) {
            chronometer.stop()
        }

        private fun resetTimer(chronometer: Chronometer) {
            // Setting the base to now makes the display read zero before the chronometer stops.
            chronometer.base = SystemClock.elapsedRealtime()
            stopTimer(chronometer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVoiceLogBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the filtered list, not searchData.
        val item = filteredSearchData[position]


        holder.bind(item)

        // Tapping the title toggles the panel and loads this row's audio in both directions.
        holder.binding.itemVoicemailTitle.setOnClickListener {
            toggleVisibility(item, position)
            prepareMediaPlayer(position, item.mediaUrl)
        }

        holder.binding.containerVoicemailDetail.ivPlayPause.setOnClickListener {
            // Each branch rebinds the row so the check at the end of this method runs onPlay or
            // onPause against the new player state.
            if (mediaPlayer?.isPlaying == true) {
                pauseMediaPlayer()
                notifyItemChanged(position)
            } else {
                playMediaPlayer()
                notifyItemChanged(position)
            }
        }

        holder.binding.containerVoicemailDetail.btnBlockContact.setOnClickListener {
            onBlockUnblockContactClick(
                item.blockedId,
                holder.binding.tvCallerName.text.toString(),
                item.voicemailDetail.threadNumber
            )
        }


        // Only the loaded row with a playing player starts the timer and polling; every other row
        // is drawn paused.
        if (position == currentPlayingPosition && mediaPlayer?.isPlaying == true) {
            holder.onPlay()
        } else {
            holder.onPause()
        }
    }

    override fun getItemCount(): Int = filteredSearchData.size

    private fun toggleVisibility(voicemail: VoicemailLogResponse, position: Int) {
        // Example: tapping open row 3 first keeps it visible here, then the toggle below makes it
        // false, so it collapses and previousSelectedItem becomes -1.
        if (previousSelectedItem != -1) {
            searchData[previousSelectedItem].isVisible = previousSelectedItem == position
            notifyItemChanged(previousSelectedItem)
        }

        voicemail.isVisible = !voicemail.isVisible

        // Closes any other open row so at most one panel stays expanded.
        searchData.forEachIndexed { index, item ->
            if (index != position && item.isVisible) {
                item.isVisible = false
                notifyItemChanged(index)
            }
        }

        previousSelectedItem = if (voicemail.isVisible) position else -1
        // Any change of selection pauses the player before prepareMediaPlayer loads the new file.
        resetMediaPlayer()
        notifyItemChanged(position)
    }

    private fun prepareMediaPlayer(position: Int, mediaUrl: String) {
        // Set before loading so the rebinds below treat this row as the current one.
        currentPlayingPosition = position

        try {
            mediaPlayer?.apply {
                // reset returns the player to idle so a new source can be set; prepareAsync
                // returns at once, and the prepared listener rebinds the row so setDurationDetail
                // reads the real duration.
                reset()
                setDataSource(mediaUrl)
                prepareAsync()
                setOnPreparedListener {
                    notifyItemChanged(position)
                }
                setOnCompletionListener {
                    currentPlayingPosition = -1
                    notifyItemChanged(position)
                }
            }
        } catch (e: Exception) {
            // Errors while setting the source are printed and not rethrown.
            e.printStackTrace()
        }
    }

    private fun initializeMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            // Marks the audio as speech for the platform's audio routing.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
        }
    }

    private fun playMediaPlayer() {
        mediaPlayer?.start()
    }

    fun pauseMediaPlayer() {
        mediaPlayer?.pause()
        // A full redraw lets every row's seek bar, timer and icon reflect the paused player.
        notifyDataSetChanged()
    }

    fun resetMediaPlayer() {
        mediaPlayer?.pause()
        notifyDataSetChanged()
    }

    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        // Clearing the reference turns later player calls into no-ops.
        mediaPlayer = null
    }

    /**
     * Returns the single filter built in init.
     */
    override fun getFilter(): Filter {
        return filter
    }
}
