/*
 * Hosts a two-page ViewPager2 with call logs and voicemails, kept in step with a radio group, plus
 * a search icon that opens the search screen for the active tab. The two child fragments are
 * created once in onCreate. Each time the view is built, onViewCreated gives them to a fresh
 * adapter. Swiping a page checks the matching radio button. Checking a button moves the pager and
 * re-targets the search icon, so the click listener always reflects the last checked tab.
 */
package com.torronia.ui.dashboard.fragments.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.torronia.databinding.FragmentCallBinding
import com.torronia.ui.dashboard.fragments.call.adapters.CallPagerAdapter

class CallFragment : Fragment() {
    private lateinit var binding: FragmentCallBinding
    private lateinit var callPagerAdapter: CallPagerAdapter

    private lateinit var callLogsFragment: CallLogsFragment
    private lateinit var voiceMailFragment: VoiceMailFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView, so a rebuilt view hands these same two
        // instances to its new adapter.
        callLogsFragment = CallLogsFragment()
        voiceMailFragment = VoiceMailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()

        // Until the radio group's listener runs, the default type 0 sends search to the call-log
        // search.
        binding.ivSearch.setOnClickListener {
            handleSearchClick()
        }
    }

    private fun setupViewPager() {
        callPagerAdapter = CallPagerAdapter(this)
        callPagerAdapter.addFragment(callLogsFragment, "All Calls")
        callPagerAdapter.addFragment(voiceMailFragment, "Voicemails")

        binding.callViewPager.adapter = callPagerAdapter
        // With only two pages, a limit of 2 keeps both pages created while the other is shown.
        binding.callViewPager.offscreenPageLimit = 2
        syncRadioGroupWithViewPager()
    }

    private fun syncRadioGroupWithViewPager() {
        binding.callViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Assumes the radio group's children are ordered like the pages (child 0 for all
                // calls, child 1 for voicemails). Checking here also fires the checked-change
                // listener below.
                binding.rgCallSwitch.check(binding.rgCallSwitch.getChildAt(position).id)
            }
        })

        binding.rgCallSwitch.setOnCheckedChangeListener { _, checkedId ->
            val position = if (checkedId == binding.btnAllCall.id) 0 else 1
            binding.callViewPager.setCurrentItem(position, true)
            val searchType = if (checkedId == binding.btnAllCall.id) 0 else 1
            // Replaces the listener set in onViewCreated so that search follows the tab just
            // checked.
            binding.ivSearch.setOnClickListener {
                handleSearchClick(searchType)
            }
        }
    }

    private fun handleSearchClick(searchType: Int = 0) {
        // Only 1 selects voicemail search; every other value falls back to call-log search.
        val action = if (searchType == 1) {
            CallFragmentDirections.navigateToVoicemailSearch()
        } else {
            CallFragmentDirections.navigateToCallLogSearch()
        }
        Navigation.findNavController(requireView()).navigate(action)
    }
}
