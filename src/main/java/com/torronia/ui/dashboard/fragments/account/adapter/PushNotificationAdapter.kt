/*
 * Lists push notification settings as rows, each with a title, an optional description and a
 * switch, from a list passed in at construction. Each bind resolves the string resources and
 * attaches a switch listener. The listener writes the new state into the item itself and then
 * hands that item to onItemClick. Because the item objects are shared with the caller's list, a
 * rebind shows the changed state without the list being replaced.
 */
package com.torronia.ui.dashboard.fragments.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.torronia.databinding.ItemPushNotificationBinding
import com.torronia.ui.dashboard.fragments.account.model.PushNotification

class PushNotificationAdapter(
    private val context: Context,
    private val pushNotificationList: List<PushNotification>,
    private val onItemClick: (PushNotification) -> Unit
) : RecyclerView.Adapter<PushNotificationAdapter.ViewHolder>() {

    inner class ViewHolder(private val itemPushNotificationBinding: ItemPushNotificationBinding) :
        RecyclerView.ViewHolder(itemPushNotificationBinding.root) {
        fun bind(pushNotification: PushNotification) {
            itemPushNotificationBinding.tvPushNotificationTitle.handleTitleTextView(pushNotification.title)
            itemPushNotificationBinding.tvPushNotificationDescription.handleDescriptionTextView(
                pushNotification.description
            )
            itemPushNotificationBinding.switchSetting.handleSettingSwitch(
                pushNotification.isEnabled,
                pushNotification
            )
        }
    }

    /**
     * Without detaching first, assigning isChecked on a recycled switch would fire the listener
     * left from its previous row and change that other item's setting.
     */
    private fun SwitchCompat.handleSettingSwitch(
        isEnabled: Boolean,
        pushNotification: PushNotification
    ) {
        // The previous listener is cleared, then the state is set before this row's listener is
        // replaced.
        setOnCheckedChangeListener(null)
        isChecked = isEnabled
        setOnCheckedChangeListener { _, isChecked ->
            pushNotification.isEnabled = isChecked
            onItemClick(pushNotification)
        }
    }

    /**
     * The description is a string resource id. An empty resolved string hides the view, and a
     * non-empty one makes it visible again, which a recycled row needs after it has been hidden.
     */
    private fun TextView.handleDescriptionTextView(@StringRes description: Int) {
        val text = context.getString(description)
        if (text.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    private fun TextView.handleTitleTextView(title: Int) {
        val text = context.getString(title)
        this.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPushNotificationBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pushNotificationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pushNotificationList[position])
    }
}
