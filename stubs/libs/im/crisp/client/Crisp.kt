// Stand-in for the Crisp chat SDK (im.crisp.client), which no registry here serves. Written from
// the app's call sites only: it keeps the configured website and chat identity, and ChatActivity
// shows a plain support-chat screen for that identity.
package im.crisp.client

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView

object Crisp {
    @Volatile var websiteId: String? = null
        private set
    @Volatile var userEmail: String? = null
        private set
    @Volatile var userNickname: String? = null
        private set
    @Volatile var tokenId: String? = null
        private set

    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }

    /** Forgets the chat identity of the previous session. */
    fun resetChatSession(context: Context) {
        userEmail = null
        userNickname = null
        tokenId = null
    }

    fun setUserEmail(email: String) {
        userEmail = email
    }

    fun setUserNickname(nickname: String) {
        userNickname = nickname
    }

    fun setTokenID(tokenId: String) {
        this.tokenId = tokenId
    }
}

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Support chat\n${Crisp.userNickname.orEmpty()}\n${Crisp.userEmail.orEmpty()}"
        })
    }
}
