/*
 * Covers messaging end to end against the backend AppRule provides. The tests cover the inbox
 * order and unread styling, a thread that is marked seen and replied to with text, sending a
 * picked file, a blocked unsaved number, starting a conversation from suggestions or a country
 * code, and replying from a notification's chat box. Each test signs in through dashboard(), opens
 * the inbox with inbox(), and waits with await() until the nav host's primary fragment is of the
 * wanted type and has a view. items lays a RecyclerView out at a fixed size and returns every item
 * view, and thread reads the shown message text of each row. PickedFiles is the document the file
 * test hands back as the picker's result, and the backend's copy of the file is compared with it.
 */
package com.torronia.messages

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronia.R
import com.torronia.databinding.LayoutMessageBoxBinding
import com.torronia.stub.robolectric.PushStandIn
import com.torronia.testing.AppRule
import com.torronia.ui.dashboard.ChatBoxActivity
import com.torronia.ui.dashboard.DashboardActivity
import com.torronia.ui.dashboard.fragments.contacts.view.AddContactFragment
import com.torronia.ui.dashboard.fragments.message.fragment.ChatFragment
import com.torronia.ui.dashboard.fragments.message.fragment.MessageFragment
import com.torronia.ui.dashboard.fragments.message.fragment.NewMessageFragment
import com.torronia.ui.login.view.SplashActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @get:Rule val app = AppRule()

    /**
     * The sender of the first seeded thread and the selected number; they are compared with
     * fromNumber and toNumber of messages at the backend.
     */
    private val grace = "+14155550111"
    private val office = "+14155550100"

    /** Signs in and starts the app from its launcher activity; returns the dashboard once a number is selected. */
    private fun dashboard(): DashboardActivity {
        app.saveSession()
        val d = app.follow(app.launch(SplashActivity::class.java)) as DashboardActivity
        app.waitUntil(what = "the selected number") { d.viewModel.selectedNumberData.value != null }
        return d
    }

    /**
     * Inline and reified so that F can be checked at run time; the wait ends once the primary
     * fragment is an F with a created view, and the cast then holds.
     */
    private inline fun <reified F : Fragment> DashboardActivity.await(): F {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        app.waitUntil(what = F::class.simpleName!!) { (host.childFragmentManager.primaryNavigationFragment as? F)?.view != null }
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    private fun inbox(d: DashboardActivity): MessageFragment {
        // Selecting the Message tab and then awaiting a MessageFragment with its view.
        d.binding.bottomNav.selectedItemId = R.id.messageFragment
        return d.await()
    }

    /** The item views of [list] once it shows at least [min] items (adapter order), each laid out: the list reloads. */
    private fun items(list: RecyclerView, min: Int = 1): List<View> {
        // Holds the last poll's views; a null marks a position that has no bound holder yet.
        var views = emptyList<View?>()
        app.waitUntil(what = "$min rows") {
            // Measured and laid out again on every poll, because the adapter may have changed
            // since the last pass, for example after a reload.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            // Every adapter position is looked up; a row past the 6000-pixel height has no holder
            // and keeps the wait going.
            views = (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it)?.itemView }
            // Passes only when there are at least min items and every one of them has a holder.
            views.size >= min && null !in views
        }
        // The wait ended with no null in views, so the !! holds.
        return views.map { it!! }
    }

    /** The message texts of a chat, newest first, once [newest] is the newest. */
    private fun thread(list: RecyclerView, newest: String): List<String> {
        // Each row shows its text either in tv_message or in tv_message_with_attachment; the first
        // of the two that is shown gives the row's text, and a row with neither shown is skipped.
        val texts = { items(list).mapNotNull { v -> listOf(R.id.tv_message, R.id.tv_message_with_attachment).map { v.findViewById<TextView>(it)!! }
            .firstOrNull { it.isShown }?.text?.toString() } }
        // The thread is newest first, so it is ready when the first row's text is the newest one;
        // the texts are then read once more.
        app.waitUntil(what = "\"$newest\" in the thread") { texts().firstOrNull() == newest }
        return texts()
    }

    /**
     * The send button's enabled state tells whether the box holds anything that can be sent.
     */
    private fun LayoutMessageBoxBinding.sendEnabled() = imgBtnSend.isEnabled

    @Test
    fun inboxListsTheSelectedNumbersThreadsNewestFirstWithUnreadInBold() {
        val list = inbox(dashboard()).requireView().findViewById<RecyclerView>(R.id.rv_message_list)!!
        // Waits for at least three rows, each read as sender, message and date.
        val rows = items(list, 3).map { r -> listOf(R.id.tvSender, R.id.tvMessage, R.id.tvDate).map { r.findViewById<TextView>(it)!! } }
        assertEquals(listOf(listOf("Grace Hopper", "Great, see you then", "Today"), listOf("+1 415 555 0177", "Please call me back", "Today"),
            listOf("Katherine Johnson", "Got them, thanks!", "Yesterday")), rows.map { r -> r.map { it.text.toString() } })
        // Only the message text's typeface marks unread: the first two seeded threads are unread
        // and the third is read.
        assertEquals(listOf(true, true, false), rows.map { it[1].typeface.style == Typeface.BOLD }) // unread in bold
    }

    @Test
    fun chatThreadShowsTheContactsMessagesMarksThemSeenAndSendsText() {
        val d = dashboard()
        val list = inbox(d).requireView().findViewById<RecyclerView>(R.id.rv_message_list)!!
        // The first row is the newest thread, and its main_layout takes the click.
        items(list)[0].findViewById<View>(R.id.main_layout)!!.performClick()
        val chat = d.await<ChatFragment>()
        app.waitUntil(what = "the contact's name") { chat.binding.tvUsername.text.toString() == "Grace Hopper" }
        assertEquals(listOf("Great, see you then", "Yes, 3pm works.", "Are we still on for Thursday?"), thread(chat.binding.rvChat, "Great, see you then"))
        // Opening the thread must leave no unread message from that sender at the backend.
        app.waitUntil(what = "the thread marked seen") { app.backend.messages.none { it.fromNumber == grace && !it.isRead } }

        val box = chat.binding.containerTextMessage
        // With no text in the box, send starts disabled.
        assertFalse(box.sendEnabled())
        // Whitespace alone counts as empty.
        box.etMessage.setText("   ")
        // The condition is already true, so this only gives the text change a turn before the
        // check.
        app.waitUntil { true }
        assertFalse(box.sendEnabled())
        box.etMessage.setText("Running ten minutes late")
        app.waitUntil(what = "send enabled") { box.sendEnabled() }
        box.imgBtnSend.performClick()
        app.waitUntil(what = "the message at the backend") { app.backend.messages.any { it.isOutgoing && it.text == "Running ten minutes late" } }
        // The last message at the backend is the one just sent, going from the selected number to
        // the thread's contact.
        val sent = app.backend.messages.last()
        assertEquals(listOf(office, grace), listOf(sent.fromNumber, sent.toNumber))
        assertEquals("Running ten minutes late", thread(chat.binding.rvChat, "Running ten minutes late")[0])
        // After sending, the box is cleared and send is disabled again.
        assertEquals("", box.etMessage.text.toString())
        assertFalse(box.sendEnabled())
    }

    @Test
    fun chatSendsAPickedFileAlone() {
        val d = dashboard()
        // Index 2 is the third thread in the inbox order asserted above.
        items(inbox(d).requireView().findViewById(R.id.rv_message_list)!!)[2].findViewById<View>(R.id.main_layout)!!.performClick()
        val chat = d.await<ChatFragment>()
        thread(chat.binding.rvChat, "Got them, thanks!")
        val box = chat.binding.containerTextMessage
        assertFalse(box.sendEnabled())

        // Opens the picker, answers it with a PickedFiles document and waits until the file alone
        // enables send; this is used twice.
        val pick = {
            box.btnUploadMedia.performClick()
            val picker = shadowOf(d).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
            shadowOf(d).receiveResult(picker, Activity.RESULT_OK, Intent().setData(PickedFiles.uri("orbit.png")))
            app.waitUntil(what = "send enabled by the file") { box.sendEnabled() }
        }
        // The first pick only tests removal of the preview.
        pick()
        box.layoutMediaPreview.btnDeleteMedia.performClick()
        // Without the file and with no text, send is disabled again.
        app.waitUntil(what = "send disabled without the file") { !box.sendEnabled() }
        pick()
        box.imgBtnSend.performClick()

        app.waitUntil(what = "the file at the backend") { app.backend.messages.any { it.media.isNotEmpty() } }
        val sent = app.backend.messages.last()
        // The message carries only the file: there is no text, and the name is the one the
        // provider's DISPLAY_NAME gives.
        assertEquals(listOf("+17575550142", null, "orbit.png"), listOf(sent.toNumber, sent.text, sent.media[0].fileName))
        // Downloads the stored file from the backend by its path, to compare its bytes with
        // PickedFiles.CONTENT.
        val body = OkHttpClient().newCall(Request.Builder().url(app.backend.url() + sent.media[0].path).build()).execute().use { it.body!!.string() }
        assertEquals(PickedFiles.CONTENT, body)
        // The newest row of the thread then shows the file's thumbnail.
        app.waitUntil(what = "the file in the thread") { items(chat.binding.rvChat)[0].findViewById<View>(R.id.iv_thumbnail)!!.isShown }
    }

    @Test
    fun unsavedBlockedNumberShowsTheBannerUnblocksAndOffersAddToContacts() {
        // Delivered before the dashboard opens, so that the inbox loads with this thread first;
        // the backend holds this number as blocked, and it is not a saved contact.
        app.backend.deliverMessage("+14155550199", "Last chance to renew your warranty")
        val d = dashboard()
        val row = items(inbox(d).requireView().findViewById(R.id.rv_message_list)!!)[0]
        assertTrue(row.findViewById<View>(R.id.iv_blocked_status)!!.isShown)
        row.findViewById<View>(R.id.main_layout)!!.performClick()
        val chat = d.await<ChatFragment>()
        val banner = chat.binding.containerBlockedMessage
        app.waitUntil(what = "the blocked banner") { banner.containerBlockedMessage.isShown }
        // While the number is blocked, the banner replaces the message box.
        assertFalse(chat.binding.containerTextMessage.containerMessageBox.isShown)
        app.waitUntil(what = "the contact lookup") { chat.binding.tvUsername.text.isNotEmpty() }
        // With no contact name, the title is the formatted number.
        assertEquals("+1 415 555 0199", chat.binding.tvUsername.text.toString())

        banner.btnUnblock.performClick()
        app.waitUntil(what = "the message box back") { chat.binding.containerTextMessage.containerMessageBox.isShown }
        assertFalse(banner.containerBlockedMessage.isShown)
        // Unblocking removes the number from the backend's blocked list, leaving the list empty.
        assertTrue(app.backend.blocked.isEmpty())

        // The wait also needs a click listener, since the button may be shown before it is wired.
        app.waitUntil(what = "add to contacts") { chat.binding.imgBtnAddContact.isShown && chat.binding.imgBtnAddContact.hasOnClickListeners() }
        chat.binding.imgBtnAddContact.performClick()
        val add = d.await<AddContactFragment>()
        // The add screen must show the number already filled in; only digits are compared, so
        // formatting does not matter, and the screen's texts are the failure message.
        assertTrue(app.texts(add.requireView()).toString(), app.texts(add.requireView()).any { it.filter(Char::isDigit) == "4155550199" })
    }

    @Test
    fun newMessageSuggestsContactsTakesACountryCodeAndOpensTheThread() {
        app.backend.paid = true
        val d = dashboard()
        val inbox = inbox(d)
        // New message gets its click listener only once a paid plan is known.
        app.waitUntil(what = "new message allowed") { inbox.requireView().findViewById<View>(R.id.iv_new_message)!!.hasOnClickListeners() }
        inbox.requireView().findViewById<View>(R.id.iv_new_message)!!.performClick()
        var new = d.await<NewMessageFragment>()
        val v = new.requireView()
        val suggestions = v.findViewById<RecyclerView>(R.id.rv_recipient_list)!!
        // The screen's own opening search (the country code alone) answers first, as a user's first keystroke would follow it
        app.waitUntil(what = "the country code") { v.findViewById<TextView>(R.id.tv_country_codes)!!.text.toString() == "+1" }
        // Starts a wall-clock wait of a further 600 ms, so that the opening search has answered
        // before the number is typed.
        val t = System.currentTimeMillis()
        app.waitUntil(what = "the opening search") { System.currentTimeMillis() - t > 600 }
        // After typing six digits, the suggestions must narrow to exactly two contacts.
        v.findViewById<TextView>(R.id.et_recipient_number)!!.setText("617555")
        app.waitUntil(what = "suggestions") { suggestions.isShown && (suggestions.adapter?.itemCount ?: 0) == 2 }
        val rows = items(suggestions, 2)
        // The second text of each row is the contact's name, and the rows are in adapter order.
        assertEquals(listOf("Barbara Liskov", "Margaret Hamilton"), rows.map { app.texts(it)[1] })
        rows[0].findViewById<View>(R.id.item_contact)!!.performClick()
        val chat = d.await<ChatFragment>()
        app.waitUntil(what = "the contact's name") { chat.binding.tvUsername.text.toString() == "Barbara Liskov" }
        // A note for a first conversation shows, as this contact has no thread yet.
        app.waitUntil(what = "the first-conversation note") { chat.binding.tvFirstConversation.isShown }

        d.onBackPressedDispatcher.onBackPressed()
        // Awaited again because the fragment shown after back may be a new instance.
        new = d.await()
        new.requireView().findViewById<View>(R.id.tv_country_codes)!!.performClick()
        // The country list opens as a DialogFragment in the same manager as the screen.
        app.waitUntil(what = "the country list") { new.parentFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val dialog = new.parentFragmentManager.fragments.first { it is DialogFragment }.requireView()
        dialog.findViewById<TextView>(R.id.et_search_country)!!.setText("Kingdom")
        // The search narrows the list to exactly one country, and single fails otherwise; clicking
        // its row picks it.
        items(dialog.findViewById(R.id.rv_country_codes_list)!!).single().performClick()
        app.waitUntil(what = "+44") { new.requireView().findViewById<TextView>(R.id.tv_country_codes)!!.text.toString() == "+44" }
        new.requireView().findViewById<TextView>(R.id.et_recipient_number)!!.setText("2071234567")
        // container_add_number opens a thread for the typed number, which belongs to no contact.
        new.requireView().findViewById<View>(R.id.container_add_number)!!.performClick()
        val chat2 = d.await<ChatFragment>()
        // Only the title's digits are compared: the picked country code followed by the typed
        // number.
        app.waitUntil(what = "the number as title") { chat2.binding.tvUsername.text.filter(Char::isDigit).toString() == "442071234567" }
        chat2.binding.containerTextMessage.etMessage.setText("Hello from the Office line")
        chat2.binding.containerTextMessage.imgBtnSend.performClick()
        app.waitUntil(what = "the message at the backend") { app.backend.messages.any { it.text == "Hello from the Office line" } }
        assertEquals("442071234567", app.backend.messages.last().toNumber.filter(Char::isDigit))
        // single: the new thread holds only this message.
        assertEquals("Hello from the Office line", thread(chat2.binding.rvChat, "Hello from the Office line").single())
    }

    @Test
    fun messageNotificationOpensTheChatBoxToReadAndReply() {
        dashboard()
        // Stored at the backend first, so that the push refers to a message the chat box can load.
        val m = app.backend.deliverMessage(grace, "Bring the slides please")
        PushStandIn.deliver(mapOf("type" to "Message", "id" to m.id, "from_number" to grace, "to_number" to office, "body" to m.text!!,
            "actor_name" to "Grace Hopper", "title" to "New message"))
        val nm = app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        app.waitUntil(what = "the notification") { shadowOf(nm).allNotifications.isNotEmpty() }
        // Sending the pending intent records the started activity on the shadow application, which
        // is read next.
        shadowOf(nm).allNotifications.single().contentIntent.send()
        val next = shadowOf(app.context).nextStartedActivity
        assertEquals(ChatBoxActivity::class.java.name, next.component!!.className)
        // The chat box is launched with that recorded intent, as a tap would launch it.
        val box = app.launch(ChatBoxActivity::class.java, next)
        app.waitUntil(what = "the contact's name") { box.binding.tvUsername.text.toString() == "Grace Hopper" }
        // take(2): the new message above the seeded newest one.
        assertEquals(listOf("Bring the slides please", "Great, see you then"), thread(box.binding.rvChat, "Bring the slides please").take(2))
        app.waitUntil(what = "the thread marked seen") { app.backend.messages.none { it.fromNumber == grace && !it.isRead } }

        val input = box.binding.containerTextMessage
        assertFalse(input.sendEnabled())
        input.etMessage.setText("Already in the bag")
        // Here setText enables send without any wait.
        assertTrue(input.sendEnabled())
        input.imgBtnSend.performClick()
        app.waitUntil(what = "the reply at the backend") { app.backend.messages.any { it.text == "Already in the bag" } }
        assertEquals(listOf(office, grace), app.backend.messages.last().let { listOf(it.fromNumber, it.toNumber) })
        assertEquals("Already in the bag", thread(box.binding.rvChat, "Already in the bag")[0])

        // Offline, the reloaded thread is marked seen again: the failed request ends there, on no thread
        val failed = mutableListOf<Throwable>()
        // Failures from any thread that reach the default handler are collected instead of ending
        // the run, and the previous handler is put back in finally.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failed += e }
        try {
            // With the backend shut down, the reload's requests fail.
            app.backend.shutdown()
            box.viewModel.getChatPaginationData(office, grace)
            // A fixed three-second wall-clock wait gives the reload time to fail.
            val until = System.currentTimeMillis() + 3_000
            app.waitUntil(what = "the failed reload") { System.currentTimeMillis() > until }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Only failures whose message names the backend's port are counted, and none may occur.
        assertEquals(emptyList<Throwable>(), failed.filter { ":${app.backend.url().toHttpUrl().port}" in it.message.orEmpty() })
    }
}

/** Documents the picker hands back: content://messages.picked/<name>, each holding [CONTENT]. */
class PickedFiles : ContentProvider() {
    /**
     * uri registers the provider under the messages.picked authority and ties the uri to a stream
     * of CONTENT, so reading it through the content resolver returns those bytes.
     */
    companion object {
        const val CONTENT = "not really a png"
        fun uri(name: String): Uri {
            // Set up again on each call; the file test calls uri twice.
            Robolectric.setupContentProvider(PickedFiles::class.java, "messages.picked")
            return Uri.parse("content://messages.picked/$name").also { u ->
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(u) { CONTENT.byteInputStream() }
            }
        }
    }
    override fun onCreate() = true
    /**
     * Every document is typed as image/png.
     */
    override fun getType(uri: Uri) = "image/png"
    /**
     * Answers any query with one row whose DISPLAY_NAME is the uri's last path segment, which
     * becomes the sent file's name.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
