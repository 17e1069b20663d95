/*
 * Hosts the main signed-in screen. On creation it sets up connection monitoring, fetches data
 * through DashboardViewModel, builds the bottom navigation and back handling, and starts
 * SocketService. Data moves in a chain: the workspace list requests the number list for the first
 * workspace, that list posts the selected number, and each selected-number value refreshes call
 * logs, voicemails, messages and contacts. The top banner then shows the number, a
 * call-in-progress notice or a no-internet state. GlobalListener is shared state: the activity
 * writes whether it is open and the connection status, and reads the active call, call direction
 * and server-sent event names. The finish broadcast receiver lives from onCreate to onDestroy, and
 * the download receiver only from onResume to onPause.
 */
package com.torronia.ui.dashboard

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.torronia.R
import com.torronia.databinding.ActivityDashboardBinding
import com.torronia.extensions.isInternetConnected
import com.torronia.network.NetworkConnection
import com.torronia.network.websocket.SocketService
import com.torronia.preferences.LoginPreference
import com.torronia.preferences.UserPreferences
import com.torronia.services.GlobalListener
import com.torronia.services.fcm.dto.FcmRegisterRequest
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.activtiy.ReceiveCallActivity
import com.torronia.ui.dashboard.fragments.call.CallFragment
import com.torronia.ui.dashboard.viewmodel.DashboardViewModel
import com.torronia.ui.login.view.SplashActivity
import com.torronia.utils.APP_STATUS
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.formatPhoneNumber
import com.torronia.utils.getInitial
import com.torronia.utils.numberlist.MyNumberDialog
import com.torronia.utils.showCustomToast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

private const val TAG = "DashboardActivity"

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {
    /**
     * Assigned first in onCreate; every UI method reads it, so nothing may run before
     * setContentView.
     */
    lateinit var binding: ActivityDashboardBinding

    @Inject
    lateinit var loginPreferences: LoginPreference
    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes and is shared by all observers here.
     */
    val viewModel: DashboardViewModel by viewModels()

    /**
     * Set in onCreate and read by downloadReceiver to look up the finished download's status.
     */
    private lateinit var downloadManager: DownloadManager
    /**
     * Stops a second MyNumberDialog from opening. This class only ever sets it to true, so any
     * reset has to come through this public property.
     */
    var numberDialogShown = false

    /**
     * Last connection state seen by the network observer; it gates the banner click. It starts
     * true, so the banner is clickable before the first report arrives.
     */
    private var isInternet = true

    /**
     * Lets onPause unregister only after onResume actually registered, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var isDownloadReceiverRegistered = false

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before checkConnection, because handleData and the network observer both write
        // to binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        // Also runs handleData, so all one-time setup of the screen starts from this call.
        checkConnection()
        GlobalListener.isDashboardOpen = true
        // Paired with the unregister in onDestroy; any local broadcast with this action closes the
        // dashboard while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver,
            IntentFilter("com.dashboardActivity.FINISH_ACTIVITY")
        )
        // The !! throws at creation if the system service is not available.
        downloadManager = applicationContext.getSystemService(DownloadManager::class.java)!!
        Log.i("DashboardActivity", "onCreate: ")

    }

    override fun onResume() {
        super.onResume()
        val onComplete = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        try {
            // Registered on each resume and paired with the unregister in onPause. If registering
            // throws, the flag stays false and onPause skips the unregister.
            registerReceiver(downloadReceiver, onComplete)
            isDownloadReceiverRegistered = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onPause() {
        super.onPause()
        if (isDownloadReceiverRegistered) {
            unregisterReceiver(downloadReceiver)
            isDownloadReceiverRegistered = false
        }
    }

    override fun onStart() {
        super.onStart()
        Log.i("DashboardActivity", "onStart: ")
        // Checked on every start, including a return from background. If APP_STATUS.IS_APP_ON is
        // false, the app restarts through SplashActivity and this screen closes.
        if (!APP_STATUS.IS_APP_ON) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so other code reading GlobalListener.isDashboardOpen sees that the screen is
        // gone.
        GlobalListener.isDashboardOpen = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
    }

    private fun checkConnection() {
        val connection = NetworkConnection(applicationContext)
        // Runs once, before the observer and whatever the connection state; its
        // connectSocket(true) starts the socket service at creation.
        handleData()
        // The observer is tied to this activity's lifecycle, and each reported state is pushed
        // into GlobalListener first.
        connection.observe(this) { isConnected ->
            val isInternetConnected = isConnected
            GlobalListener.setInternetConnection(isInternetConnected)
            // Offline: the banner turns the error colour with the no-internet text, and isInternet
            // false makes banner taps do nothing.
            if (!isInternetConnected) {
                isInternet = false
                binding.layoutSelectedNumber.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.error_color
                    )
                )
                binding.txtSelectedNumber.setText(R.string.no_internet_connection)
                binding.containerSelectedNumber.setBackgroundResource(R.color.error_color)
                binding.ivNoInternet.visibility = View.VISIBLE
            } else if (this.isInternetConnected) {
                isInternet = true
                binding.ivNoInternet.visibility = View.GONE
                // Re-observing repaints the banner over the error state with the number or call
                // text.
                observeSelectedNumber()
                // Starting an already running service delivers another onStartCommand rather than
                // creating a second instance.
                connectSocket(false)
            }
        }

    }

    private fun handleData() {
        // The intent is handled first so a notification tap opens the chat at once. After that
        // come fetches, permissions, UI, observers, back handling and the socket.
        handleIntents()
        getData()
        handlePermissions()
        handleUIEvents()
        observeData()
        setOnBackPressed()
        connectSocket(true)
    }

    private fun connectSocket(isFromOnCreate: Boolean) {
        val intent = Intent(this, SocketService::class.java)
        startService(intent)
    }

    private fun setOnBackPressed() {
        // Android 13 and later use OnBackInvokedDispatcher at overlay priority. Older versions use
        // OnBackPressedDispatcher, bound to this activity's lifecycle.
        if (BuildCompat.isAtLeastT()) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
            ) {
                doOnBackPressed()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        doOnBackPressed()
                    }
                })
        }
    }

    private fun doOnBackPressed() {
        // The first top-level fragment is taken as the nav host, and the first of its children as
        // the current screen.
        val fragments = supportFragmentManager.fragments
        val firstFragment =
            fragments.first().childFragmentManager.fragments
        if (firstFragment.first() is CallFragment)
            // On CallFragment, back sends the whole task to the background instead of popping, so
            // the app keeps running from its home tab.
            moveTaskToBack(true)
        else
            supportFragmentManager.popBackStackImmediate()
    }

    private fun handleIntents() {
        // A notification tap passes "messageDetails". It is forwarded unchanged to
        // ChatBoxActivity, with the dashboard left underneath.
        val data = intent.extras?.getParcelable<MessagePushNotificationDto>("messageDetails")
        if (data != null) {
            val intent = Intent(this, ChatBoxActivity::class.java)
            intent.putExtra("messageDetails", data)
            startActivity(intent)
        }
    }

    private fun getData() {
        // Each fetch is started on its own. Results come back through the observers in
        // observeData: the workspaces lead to the number list, and init auth leads to FCM
        // registration.
        viewModel.getCountryList()
        viewModel.fetchUserProfile()
        viewModel.getAllContacts()
        viewModel.fetchInitAuth()
        viewModel.getWorkspaces()
    }

    private fun handlePermissions() {
        askNotificationPermission()
    }

    private fun handleUIEvents() {
        setBottomNavBar()
        setClickListeners()
    }

    private fun observeData() {
        // Each of these launches a collector in lifecycleScope that runs until destroy, also while
        // the activity is in the background.
        observeInitAuth()
        observeWorkspaceData()
        observeNumberListData()
        // Every selected-number value, null included, re-registers the banner observer and reloads
        // the four paginated lists for that number.
        viewModel.selectedNumberData.observe(this) {
            observeSelectedNumber()
            viewModel.getCallLogPagination()
            viewModel.getVoicemailPagination()
            viewModel.getMessagePagination()
            viewModel.getContactPagination()
        }
        observeSSE()
    }

    private fun observeNumberListData() {
        lifecycleScope.launch {
            viewModel.numberList.collect { state ->
                when (state) {
                    is ApiResponseEvent.Success -> {
                        val numberItems = state.response
                        // An empty list posts null, so the banner shows the no-registered-number
                        // text.
                        if (numberItems.isNotEmpty()) {
                            // Every item flagged isSelected is posted and connected. With items [A
                            // unselected, B selected], only B is posted and connected. A non-empty
                            // list with nothing selected posts nothing, so the previous value
                            // stays.
                            numberItems.forEach { numberItem ->
                                if (numberItem.isSelected) {
                                    // postValue hands off to the main thread; if several items are
                                    // selected, only the last posted value may reach observers,
                                    // while connectTelnyx still runs for each.
                                    viewModel.selectedNumberData.postValue(numberItem)
                                    viewModel.connectTelnyx(this@DashboardActivity, numberItem.number)
                                }
                            }
                        } else {
                            viewModel.selectedNumberData.postValue(null)
                        }
                    }

                    is ApiResponseEvent.Failure -> {

                    }

                    else -> {}
                }
            }
        }

    }
    private fun observeWorkspaceData() {
        lifecycleScope.launch {
            viewModel.workspaceData.collect { state ->
                when (state) {
                    is ApiResponseEvent.Success -> {
                        Log.i("DashboardActivity", "observeWorkspaceData: ${state.response}")
                        val response = state.response
                        if (response.isNotEmpty()) {
                            // Only the first workspace's id is used to load numbers; an empty list
                            // loads nothing.
                            viewModel.getNumberList(response[0].id)
                        }
                    }

                    is ApiResponseEvent.Failure -> {

                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeInitAuth() {
        lifecycleScope.launch {
            viewModel.initAuth.collect { state ->
                when (state) {
                    is ApiResponseEvent.Success -> {
                        Log.i("DashboardActivity", "observeInitAuth: ${state.response}")
                        // After init auth succeeds, the FCM token is fetched asynchronously and
                        // registered along with the deviceId from the auth response.
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener(OnCompleteListener { task ->
                                if (!task.isSuccessful) {
                                    // On failure the error is only logged and no registration is
                                    // sent; nothing here tries again.
                                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                                    return@OnCompleteListener
                                }
                                val token = task.result
                                viewModel.registerFcm(
                                    FcmRegisterRequest(
                                        state.response.deviceId,
                                        token
                                    )
                                )
                            })
                    }

                    is ApiResponseEvent.Failure -> {

                    }

                    else -> {}
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.layoutSelectedNumber.setOnClickListener {
            // Taps on the banner are ignored while offline.
            if (isInternet)
                showNumberDialog()
        }
    }

    private fun setBottomNavBar() {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        binding.bottomNav.apply {
            // Reaches into the BottomNavigationView children. Child 0 is the menu view, and index
            // 4 is the fifth item, so the menu must have at least five items.
            val menuView = getChildAt(0) as BottomNavigationMenuView
            val accountItemView = menuView.getChildAt(4) as BottomNavigationItemView
            // A custom view showing the user's initials and a status dot, laid over the account
            // item.
            val itemView = LayoutInflater.from(applicationContext).inflate(
                R.layout.item_custom_account_online_unselected, menuView, false
            )
            // The initials follow each user profile change, through getInitial on the full name.
            viewModel.userProfile.observe(this@DashboardActivity) {
                val initials = it?.user?.fullName.getInitial()
                itemView.findViewById<TextView>(R.id.tv_initials)?.text = initials
            }

            lifecycleScope.launch {
                // CREATED keeps collection running from creation until destroy. A true status
                // shows the dot, and false hides it.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.statusState.collect {
                        itemView.findViewById<ImageView>(R.id.iv_status)?.visibility =
                            if (it) View.VISIBLE
                            else View.GONE
                    }
                }
            }

            val layoutParams =
                FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            layoutParams.gravity = Gravity.CENTER
            // The margin is in raw pixels, not dp, so the offset differs between screen densities.
            layoutParams.bottomMargin = 14
            itemView.layoutParams = layoutParams
            accountItemView.addView(itemView)
            val bottomNavigationView = this
            bottomNavigationView.setupWithNavController(navController)
            // A null tint keeps the icons' own colours, so the custom account view is not
            // recoloured.
            itemIconTintList = null
            // This replaces the item listener set by setupWithNavController, which is why
            // navigation is called here explicitly. Reselecting the current tab does nothing, and
            // returning true keeps the item highlighted.
            bottomNavigationView.setOnItemSelectedListener { menu ->
                if (menu.itemId != bottomNavigationView.selectedItemId) {
                    NavigationUI.onNavDestinationSelected(menu, navController)
                }
                true
            }
            // Use addOnDestinationChangedListener to synchronize changes

            navController.addOnDestinationChangedListener { _, destination, _ ->
                val label = destination.label.toString()
                // Matched against destination labels from the nav graph. The bottom bar shows only
                // on these five screens, and "Search country" hides the banner.
                val bottomNavs =
                    setOf("Call and Voicemail", "Message", "Keypad", "Contacts", "My account")
                binding.bottomNav.visibility = if (label in bottomNavs) View.VISIBLE else View.GONE
                binding.layoutSelectedNumber.visibility = if (label == "Search country") View.GONE else View.VISIBLE
                // The banner stays visible on "fragment_chat" but cannot be tapped there.
                binding.layoutSelectedNumber.isClickable = label != "fragment_chat"
            }
        }
    }

    private fun observeSelectedNumber() {
        // Observing Selected Number Container
        viewModel.selectedNumberData.observe(this) { numberItem ->
            if (numberItem != null) {
                // For a non-null number, the banner follows the active call. It is repainted only
                // when the isInternetConnected extension reports a connection, so an offline error
                // banner is left as it is.
                GlobalListener.activeCall.observe(this) { callItem ->
                    Log.i("DashboardActivity", "observeData: active call $callItem")
                    if (isInternetConnected) {
                        binding.layoutSelectedNumber.setBackgroundColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.primary
                            )
                        )
                        // During a call the banner shows the call-in-progress text in white.
                        // showNumberDialog uses that exact text to decide what a tap does.
                        if (callItem.isCalling) {
                            binding.txtSelectedNumber.text =
                                getString(R.string.call_on_progress)
                            binding.containerSelectedNumber.setBackgroundResource(R.color.primary)
                            binding.txtSelectedNumber.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            )
                        } else {
                            binding.containerSelectedNumber.setBackgroundResource(R.color.primary)
                            binding.txtSelectedNumber.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.background
                                )
                            )
                            // When not calling, the banner shows the number's name followed by its
                            // formatted phone number.
                            binding.txtSelectedNumber.text =
                                "${numberItem.number.name} ${formatPhoneNumber(numberItem.number.number,applicationContext)}"
                        }
                    }
                }
            } else {
                // Null means the number list came back empty.
                binding.txtSelectedNumber.text = getString(R.string.no_registered_number)
            }
        }
    }

    private fun askNotificationPermission() {
        // Runs on every creation, with request code 123 and a rationale string. It covers
        // notification, storage, microphone and contact permissions in one request.
        EasyPermissions.requestPermissions(
            this,
            "You need to accept permissions",
            123,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS
        )

    }


    private fun showNumberDialog() {
        // The banner text acts as state here: the call-in-progress text makes a tap reopen the
        // call screen instead of the number picker.
        if (binding.txtSelectedNumber.text == getString(R.string.call_on_progress)) {
            // If the text still says a call is in progress but the call is no longer active, the
            // tap does nothing.
            if (GlobalListener.activeCall.value?.isCalling == true) {
                // GlobalListener.isOutgoing chooses between the outgoing and incoming call
                // screens.
                if (GlobalListener.isOutgoing) {
                    Intent(this, OutgoingCallActivity::class.java).apply {
                        // REORDER_TO_FRONT brings an existing call screen forward instead of
                        // stacking a new one, and SINGLE_TOP avoids a duplicate when that screen
                        // is already on top.
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(this)
                    }
                } else {
                    Intent(this, ReceiveCallActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(this)
                    }
                }

            }
        } else {
            if (!numberDialogShown) {
                numberDialogShown = true
                val dialog = MyNumberDialog()
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }


    /**
     * The action is checked again inside the receiver, so only the finish action closes the
     * screen.
     */
    val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.dashboardActivity.FINISH_ACTIVITY") {
                finish()
            }
        }
    }


    private fun observeSSE() {
        // Server-sent event names select the refresh. "call_create" reloads call logs, the three
        // contact events reload both the paged and the full contact lists, and other names or null
        // do nothing.
        GlobalListener.sseEvent.observe(this) {
            it?.let {
                when (it) {
                    "call_create" -> {
                        viewModel.getCallLogPagination()
                    }
                    "contact_create", "contact_update", "contact_delete" -> {
                        viewModel.getContactPagination()
                        viewModel.getAllContacts()
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only single-pointer events are dispatched. The first finger down has a pointer count of
        // 1 and passes. Once a second finger lands, events with a count of 2 return false and
        // never reach the views. A null event also returns false.
        return if (ev?.pointerCount == 1) {
            super.dispatchTouchEvent(ev)
        } else {
            false // Ignore multi-touch events
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A missing extra gives -1, which matches no download, so the cursor is empty and
                // no toast appears.
                val id = it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val query = DownloadManager.Query().setFilterById(id)
                // The cursor is closed at the end whether or not a row was found.
                val cursor: Cursor = downloadManager.query(query)

                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                    // Only the successful, failed and running statuses show a toast; pending and
                    // paused downloads show nothing.
                    when (cursor.getInt(columnIndex)) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            showCustomToast(
                                "Image successfully downloaded.",
                                this@DashboardActivity,
                                true
                            )
                        }

                        DownloadManager.STATUS_FAILED -> {
                            showCustomToast(
                                "Error while downloading the image.",
                                this@DashboardActivity,
                                false
                            )
                        }

                        DownloadManager.STATUS_RUNNING -> {
                            showCustomToast(
                                "Image downloading...",
                                this@DashboardActivity,
                                true
                            )
                        }

                    }
                }
                cursor.close()
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Whatever the single permission's result, the callback
     * then asks for audio, storage and contact permissions with request code 0.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            ActivityCompat.requestPermissions(
                this@DashboardActivity, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS,
                ), 0
            )
        } else {
            ActivityCompat.requestPermissions(
                this@DashboardActivity, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS,
                ), 0
            )

        }
    }

}
