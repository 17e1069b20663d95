// Stand-in for the app's backend: its REST API (ApiInterface, DeviceApiInterface), its websocket and its
// server-sent events, served from memory on a loopback port so that runs and tests need no outside server.
// The state starts from seed.json (beside this file) or a seed a run passes in; nothing here is the app's code.
package com.torronia.stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.random.Random

// Seed and state records. Every parameter has a default, so Gson builds them through the no-argument constructor.
class Account(val id: String = "", val profileId: String = "", val email: String = "", val name: List<String> = listOf("", ""), val role: String = "owner", val status: String = "active")
class Workspace(val id: String = "", val name: String = "", val status: String = "active", val createdAt: String = "", val modifiedAt: String = "")
class Num(val id: String = "", val itemId: String = "", val name: String = "", val number: String = "", val provider: String = "twilio", var selected: Boolean = false, val sipUsername: String = "", val sipPassword: String = "")
class Country(val iso2: String = "", val name: String = "", val dialingCode: String = "")
class Contact(val id: String = "", var firstName: String = "", var lastName: String? = null, var number: String = "", var email: String? = null, var organization: String? = null, var address: String = "", val createdAt: String = "", var modifiedAt: String = "")
class CallLog(val id: String = "", val fromNumber: String = "", val toNumber: String = "", val isOutgoing: Boolean = false, val isMissed: Boolean = false, val duration: Double = 0.0, val createdAt: String = "")
class Voicemail(val id: String = "", val fromNumber: String = "", val toNumber: String = "", val duration: Double = 0.0, val createdAt: String = "")
class Media(val path: String = "", val contentType: String = "", val fileName: String = "")
class Message(val id: String = "", val fromNumber: String = "", val toNumber: String = "", val text: String? = null, val isOutgoing: Boolean = false, var isRead: Boolean = false, val createdAt: String = "", var readAt: String? = null, val media: List<Media> = emptyList(), val sid: String = "SM" + UUID.randomUUID().toString().replace("-", ""))
class Block(val id: String = "", val acquiredNumberId: String = "", val number: String = "", val createdAt: String = "")
class Device(val deviceId: String = "", val code: String = "", val token: String = "", val accessToken: String? = null, val refreshToken: String? = null, var fcm: String? = null, var retired: Boolean = false)
class Subscription(val id: String = "", val subscriptionId: String = "", val planId: String = "", val planName: String = "", val trialDays: Int = 14, val priceId: String = "", val price: Double = 0.0, val frequency: String = "monthly", val startDate: String = "", val endDate: String = "", val autoRenew: Boolean = true)
class Seed(
    val account: Account = Account(), val workspace: Workspace = Workspace(), val numbers: List<Num> = emptyList(),
    val countries: List<Country> = emptyList(), val contacts: List<Contact> = emptyList(), val callLogs: List<CallLog> = emptyList(),
    val voicemails: List<Voicemail> = emptyList(), val messages: List<Message> = emptyList(), val blocked: List<Block> = emptyList(),
    val qrTokens: List<String> = emptyList(), val devices: List<Device> = emptyList(), val subscription: Subscription = Subscription()
)

fun defaultSeed(): String = File(System.getProperty("user.dir"), "stubs/backend/seed.json").readText()

/**
 * The backend: start(port) binds 127.0.0.1; url() is the REST base URL (for torronia.base_url) and socketUrl() the
 * websocket URL (for torronia.socket_url). deliverMessage/deliverCall (or POST stub/inbound-message, stub/inbound-call)
 * bring something in for the account. GET events/ answers one batch of server-sent events per request: it holds
 * the request until an event newer than the request (or than its Last-Event-ID) exists, or sseWaitMillis pass.
 */
class StubBackend(seedJson: String = defaultSeed()) {
    /** The account is on the free trial; only test code sets this, no seed field or setting reaches it. */
    @Volatile var paid = false
    @Volatile var sseWaitMillis = 25_000L

    private val gson = GsonBuilder().serializeNulls().create()
    private val seed = gson.fromJson(resolveTimes(JsonParser.parseString(seedJson)), Seed::class.java)
    private val account = seed.account
    private val workspace = seed.workspace
    private val numbers = seed.numbers
    private val contactList = seed.contacts.toMutableList()
    private val calls = seed.callLogs.toMutableList()
    private val vms = seed.voicemails.toMutableList()
    private val msgs = seed.messages.toMutableList()
    private val blocks = seed.blocked.toMutableList()
    private val devs = seed.devices.toMutableList()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val commIds = HashMap<String, String>()
    private val tickets = HashMap<String, String>()

    private class Session(val deviceId: String)
    private val access = HashMap<String, Session>()
    private val refresh = HashMap<String, Session>()
    private val sockets = CopyOnWriteArrayList<Pair<String, WebSocket>>()
    private val events = ArrayList<String>()
    private val evLock = ReentrantLock()
    private val evCond = evLock.newCondition()
    @Volatile private var closed = false
    private var held = 0
    private var seq = 1000

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
    }

    init {
        devs.filter { it.accessToken != null && it.refreshToken != null }.forEach { d ->
            Session(d.deviceId).let { access[d.accessToken!!] = it; refresh[d.refreshToken!!] = it }
        }
    }

    val contacts: List<Contact> get() = synchronized(this) { contactList.toList() }
    val messages: List<Message> get() = synchronized(this) { msgs.toList() }
    val callLogs: List<CallLog> get() = synchronized(this) { calls.toList() }
    val voicemails: List<Voicemail> get() = synchronized(this) { vms.toList() }
    val blocked: List<Block> get() = synchronized(this) { blocks.toList() }
    /** The devices whose websocket is open and has presented its ticket. */
    val socketDevices: List<String> get() = sockets.map { it.first }
    /** How many GET events/ requests are being held for their next event now. */
    val eventListeners: Int get() = evLock.withLock { held }

    fun start(port: Int = 0) = server.start(InetAddress.getByName("127.0.0.1"), port)
    fun url() = "http://127.0.0.1:${server.port}/"
    fun socketUrl() = "ws://127.0.0.1:${server.port}/ws/"
    fun shutdown() {
        evLock.withLock { closed = true; evCond.signalAll() }
        sockets.forEach { it.second.close(1001, "Server shutting down") }
        server.shutdown()
    }

    /** An SMS from [fromNumber] to one of the account's numbers (the selected one when null), pushed on the websocket. */
    fun deliverMessage(fromNumber: String, text: String, toNumber: String? = null): Message = synchronized(this) {
        val to = num(toNumber) ?: error("Not a number of this account: $toNumber")
        val m = Message(id("msg"), fromNumber, to.number, text, false, false, now()).also { msgs += it }
        val frame = gson.toJson(mapOf("domain" to "incoming_message", "data" to msgJson(m)))
        sockets.forEach { it.second.send(frame) }
        m
    }

    /** Cuts every open websocket's connection, as a lost network does; the app sees a failure. */
    fun dropSockets() = sockets.toList().forEach { (_, ws) ->
        sockets.removeIf { it.second === ws }
        // MockWebServer gives no handle on the connection; closing the websocket's input closes its socket
        (RealWebSocket::class.java.getDeclaredField("streams").apply { isAccessible = true }.get(ws) as RealWebSocket.Streams).source.close()
    }

    /** An incoming call from [fromNumber]: recorded as a call log (missed when it lasted 0 s) and announced as call_create. */
    fun deliverCall(fromNumber: String, toNumber: String? = null, duration: Double = 0.0, missed: Boolean = duration == 0.0): CallLog = synchronized(this) {
        val to = num(toNumber) ?: error("Not a number of this account: $toNumber")
        CallLog(id("call"), fromNumber, to.number, false, missed, duration, now()).also { calls += it; emit("call_create") }
    }

    private fun handle(r: RecordedRequest): MockResponse = try {
        val seg = r.requestUrl!!.pathSegments.filter { it.isNotEmpty() }
        val p = seg.joinToString("/")
        when {
            r.getHeader("Upgrade").equals("websocket", true) -> MockResponse().withWebSocketUpgrade(SocketListener())
            r.method == "GET" && p == "events" -> if (synchronized(this) { caller(r) } == null) unauthorized() else events(r)
            else -> synchronized(this) { route(r, r.method!!, seg, p) }
        }
    } catch (e: Exception) {
        fail(400, e.message ?: "Bad request")
    }

    private fun route(r: RecordedRequest, m: String, seg: List<String>, p: String): MockResponse {
        val q = { k: String -> r.requestUrl!!.queryParameter(k) }
        when ("$m $p") {
            "POST devices/register" -> return register(body(r))
            "POST devices/login" -> {
                val b = body(r)
                val d = devs.find { !it.retired && it.deviceId == b.s("device") && it.code == b.s("code") }
                return if (d == null) hive(400, "Invalid device or code", null, 400) else hive(200, "Logged in", open(d))
            }
            "POST auth/obtain-device-code" -> return devs.find { !it.retired && it.code == body(r).s("code") }?.let { ok(open(it)) } ?: fail(400, "Invalid code")
            "POST auth/token/refresh" -> {
                val s = refresh.remove(body(r).s("refreshToken")) ?: return unauthorized()
                val t = mapOf("accessToken" to tok("acc"), "refreshToken" to tok("ref"))
                access[t.getValue("accessToken")] = s; refresh[t.getValue("refreshToken")] = s
                return ok(t)
            }
            "POST auth/logout" -> {
                val s = refresh[body(r).s("refreshToken")] ?: access[bearer(r)] ?: return unauthorized()
                revoke { it === s }
                return ok(null, "Logged out")
            }
            "POST stub/inbound-message" -> body(r).let { return ok(msgJson(deliverMessage(it.s("fromNumber")!!, it.s("text") ?: "", it.s("toNumber")))) }
            "POST stub/inbound-call" -> body(r).let { b ->
                val d = b.get("duration")?.asDouble ?: 0.0
                return ok(callJson(deliverCall(b.s("fromNumber")!!, b.s("toNumber"), d, b.get("isMissed")?.asBoolean ?: (d == 0.0))))
            }
        }
        if (m == "GET" && seg.firstOrNull() == "media") return media(seg)
        val me = caller(r) ?: return unauthorized()
        return when {
            p == "contacts" && m == "GET" -> page(r, contactList.filter { hit(q("search"), it.number, fullName(it), it.email, it.organization) }
                .sortedBy { fullName(it).lowercase() }.map(::contactJson))
            p == "contacts" && m == "POST" -> saveContact(null, body(r))
            p == "contacts/bulk-insert" && m == "POST" -> {
                val list = body(r).get("contacts")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
                val created = list.count { e -> fill(null, e.asJsonObject) != null }
                if (created > 0) emit("contact_create")
                ok(mapOf("created" to created, "skipped" to list.size() - created))
            }
            seg.size == 2 && seg[0] == "contacts" -> {
                val c = contactBy(seg[1])
                when {
                    c == null -> fail(404, "Contact not found")
                    m == "GET" -> ok(contactJson(c))
                    m == "PUT" -> saveContact(c, body(r))
                    m == "DELETE" -> { contactList.remove(c); emit("contact_delete"); ok(null, "Contact deleted") }
                    else -> notFound(m, p)
                }
            }
            p == "contact/list" && m == "GET" -> ok(mapOf("count" to contactList.size, "data" to contactList.sortedBy { fullName(it).lowercase() }.map(::contactJson),
                "communication_number" to numbers.map { it.number }, "contact_details" to mapOf("id" to account.id, "name" to account.name.joinToString(" ")), "id" to workspace.id))
            p == "communication/logs" && m == "POST" -> {
                val b = body(r)
                val other = listOf("phone_number", "phoneNumber", "threadNumber", "number").firstNotNullOfOrNull { b.s(it) } ?: return fail(400, "phone_number is required")
                val mine = b.get("connection")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asString?.let(::num) ?: num(null)!!
                val c = contactBy(other)
                ok(mapOf("id" to commIds.getOrPut(mine.number + "|" + digits(other)) { id("comm") }, "communication_number" to listOf(mine.number, other),
                    "contact_details" to mapOf("id" to c?.id, "name" to c?.let(::fullName))))
            }
            p == "workspaces" && m == "GET" -> ok(listOf(mapOf("createdAt" to workspace.createdAt, "id" to workspace.id, "modifiedAt" to workspace.modifiedAt, "name" to workspace.name, "status" to workspace.status)))
            p == "numbers" && m == "GET" -> when (q("workspaceId")) {
                null -> fail(400, "workspaceId is required")
                workspace.id -> ok(numbers.map(::itemJson))
                else -> fail(404, "Workspace not found")
            }
            p == "numbers/select" && m == "POST" -> {
                val n = body(r).s("number")?.takeIf { it.isNotBlank() }?.let(::num) ?: return fail(404, "Number not found")
                numbers.forEach { it.selected = it === n }
                ok(itemJson(n), "Number selected")
            }
            p == "numbers/country" && m == "POST" -> country(body(r).s("number").orEmpty())?.let { ok(mapOf("iso2Code" to it.iso2, "countryCode" to it.dialingCode)) }
                ?: fail(404, "Country not found for this number")
            p == "subscription/info" && m == "GET" -> ok(listOf(subscriptionJson()))
            p == "communication/voice/call-logs" && m == "GET" -> own(q("numbers")).let { own ->
                page(r, calls.filter { ownOf(it) in own && hit(q("search"), counter(it)) }.newest { it.createdAt }.map(::callJson))
            }
            p == "communication/voice/call-logs/dialer" && m == "GET" -> own(q("number")).let { own ->
                page(r, calls.filter { ownOf(it) in own && same(counter(it), q("threadNumber")) }.newest { it.createdAt }.map { c ->
                    mapOf("id" to c.id, "toNumber" to c.toNumber, "fromNumber" to c.fromNumber, "duration" to c.duration, "isOutgoing" to c.isOutgoing,
                        "createdAt" to c.createdAt, "contact" to contactBy(counter(c))?.let(::contactJson))
                })
            }
            p == "communication/voicemails" && m == "GET" -> own(q("numbers")).let { own ->
                page(r, vms.filter { it.toNumber in own && hit(q("search"), it.fromNumber) }.newest { it.createdAt }.map(::vmJson))
            }
            p == "communication/block" && m == "POST" -> {
                val b = body(r)
                val n = num(b.s("acquiredNumberId") ?: "") ?: return fail(404, "Number not found")
                val other = b.s("contactNumber")?.replace(" ", "")?.takeIf { it.isNotEmpty() } ?: return fail(400, "contactNumber is required")
                if (blockOf(n.number, other) != null) return fail(400, "This number is already blocked")
                val k = Block(id("blk"), n.id, other, now()).also { blocks += it }
                ok(mapOf("id" to k.id, "blockedContact" to mapOf("id" to k.id, "blockedNumber" to k.number, "name" to contactBy(k.number)?.let(::fullName)),
                    "acquiredNumber" to mapOf("id" to n.id, "number" to n.number),
                    "blockedBy" to mapOf("id" to account.id, "firstName" to account.name.getOrElse(0) { "" }, "lastName" to account.name.getOrElse(1) { "" })), "Number blocked")
            }
            p == "communication/unblock" && m == "DELETE" -> {
                val ids = body(r).entrySet().mapNotNull { it.value.takeIf { v -> v.isJsonPrimitive }?.asString }
                val gone = blocks.filter { it.id in ids }
                if (gone.isEmpty()) fail(404, "Block not found") else { blocks -= gone.toSet(); ok(gone.map { mapOf("id" to it.id) }, "Number unblocked") }
            }
            // A search naming one of the account's numbers lists that number's blocks (the app sends its selected number)
            p == "communication/blocked-list" && m == "GET" -> q("search")?.takeIf { it.isNotBlank() }?.let(::num).let { own ->
                page(r, blocks.filter { k -> if (own != null) k.acquiredNumberId == own.id else hit(q("search"), k.number) }.newest { it.createdAt }.map { k ->
                    val n = numbers.find { it.id == k.acquiredNumberId }
                    mapOf("id" to k.id, "createdAt" to k.createdAt, "blockedNumber" to mapOf("id" to k.id, "number" to k.number, "name" to contactBy(k.number)?.let(::fullName)),
                        "acquiredNumber" to mapOf("id" to n?.id, "number" to n?.number, "name" to n?.name), "blockedBy" to mapOf("id" to account.id, "name" to account.name))
                })
            }
            seg.size == 5 && seg[0] == "communication" && seg[1] == "check" && seg[3] == "has-blocked" && m == "GET" ->
                ok(mapOf("id" to num(seg[2])?.let { blockOf(it.number, seg[4]) }?.id))
            p == "communication/messages/dial" && m == "GET" -> {
                val s = q("search")
                page(r, msgs.filter { ownOf(it) in own(q("number")) }.groupBy { ownOf(it) + "|" + digits(counter(it)) }.values
                    .filter { t -> hit(s, counter(t[0])) || (!s.isNullOrBlank() && t.any { it.text.orEmpty().contains(s, true) }) }
                    .map { t -> t.newest { it.createdAt }.first() to t.count { !it.isOutgoing && !it.isRead } }
                    .newest { it.first.createdAt }.map { (last, unread) -> msgJson(last) + ("unreadCount" to unread) })
            }
            p == "communication/messages/thread" && m == "GET" -> own(q("number")).let { own ->
                page(r, msgs.filter { ownOf(it) in own && same(counter(it), q("threadNumber")) }.newest { it.createdAt }.map(::msgJson))
            }
            p == "communication/messages" && m == "POST" -> send(r)
            p == "communication/messages/seen" && m == "PATCH" -> {
                val b = body(r)
                val n = msgs.filter { !it.isOutgoing && !it.isRead && it.toNumber in own(b.s("number")) && same(it.fromNumber, b.s("threadNumber")) }
                    .onEach { it.isRead = true; it.readAt = now() }.size
                ok(mapOf("updated" to n), "Messages marked as seen")
            }
            p == "auth/init" && m == "GET" -> ok(mapOf("deviceId" to me.deviceId, "email" to account.email, "hasAuth" to true, "hasSubscription" to true, "id" to account.id,
                "isNumberReserved" to false, "isTrial" to !paid, "name" to account.name, "reservationId" to "", "reservedNumber" to "", "role" to account.role))
            (p == "user/profile" || p == "user/isauthenticated") && m == "GET" ->
                ok(mapOf("id" to account.profileId, "status" to account.status, "user" to mapOf("email" to account.email, "name" to account.name)))
            p == "websocket/ticket" && m == "GET" -> tok("tkt").let { tickets[it] = me.deviceId; ok(mapOf("ticket" to it)) }
            p == "communication/voice/mobile-credentials" && m == "POST" -> {
                val n = num(body(r).s("fromNumber") ?: "") ?: return fail(400, "fromNumber is not a number of this account")
                val twilio = n.provider == "twilio"
                ok(mapOf("accessToken" to if (twilio) tok("voice") else "", "password" to if (twilio) "" else n.sipPassword, "provider" to n.provider,
                    "username" to if (twilio) account.id else n.sipUsername, "fcm" to (me.fcm ?: ""), "error" to ""))
            }
            (p == "sip_profile" && m == "GET") || (p == "refresh/sip_profile" && m == "POST") -> {
                val n = (listOfNotNull(num(null)) + numbers).firstOrNull { it.provider == "telnyx" } ?: return fail(404, "No SIP profile for this account")
                ok(mapOf("username" to n.sipUsername, "access_token" to tok("sip"), "id" to n.id, "password" to n.sipPassword, "provider" to "telnyx", "call_id" to null, "fcm" to me.fcm))
            }
            p == "devices/fcm" && m == "POST" -> {
                me.fcm = body(r).s("registrationToken") ?: return fail(400, "registrationToken is required")
                ok(mapOf("deviceId" to me.deviceId, "registrationToken" to me.fcm))
            }
            else -> notFound(m, p)
        }
    }

    // devices/register: 206 in the body while the token is signed in on another device (unless reRegister, which
    // signs that device out); otherwise the token's device that is not signed in, or a new one.
    private fun register(b: JsonObject): MockResponse {
        val token = b.s("token")
        if (token == null || token !in seed.qrTokens) return hive(400, "Invalid QR code", null, 400)
        val mine = devs.filter { it.token == token && !it.retired }
        val live = mine.filter { d -> access.values.any { it.deviceId == d.deviceId } }
        if (live.isNotEmpty()) {
            if (b.get("reRegister")?.asBoolean != true) return hive(206, "This account is signed in on another device", null)
            live.forEach { d -> d.retired = true; revoke { it.deviceId == d.deviceId } }
        }
        val d = mine.lastOrNull { !it.retired } ?: Device(id("dev"), "%06d".format(Random.nextInt(1_000_000)), token).also { devs += it }
        return hive(200, "Device registered", mapOf("deviceId" to d.deviceId, "code" to d.code))
    }

    private fun send(r: RecordedRequest): MockResponse {
        val fields = HashMap<String, String>()
        val media = ArrayList<Media>()
        val type = r.getHeader("Content-Type").orEmpty()
        if (type.startsWith("multipart/")) {
            val reader = MultipartReader(r.body, type.substringAfter("boundary=").trim('"'))
            while (true) {
                val part = reader.nextPart() ?: break
                val cd = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1).orEmpty()
                val fileName = Regex("filename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (fileName == null) fields[name] = String(bytes) else {
                    val path = "media/files/${id("file")}/${fileName.ifEmpty { "file" }}"
                    val ct = part.headers["Content-Type"] ?: "application/octet-stream"
                    files[path] = ct to bytes
                    media += Media(path, ct, fileName)
                }
            }
        } else r.body.readUtf8().split("&").filter { it.contains("=") }.forEach {
            fields[URLDecoder.decode(it.substringBefore("="), "UTF-8")] = URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val from = num(fields["fromNumber"] ?: "") ?: return fail(400, "fromNumber is not a number of this account")
        val to = fields["toNumber"]?.takeIf { it.isNotBlank() } ?: return fail(400, "toNumber is required")
        if (fields["text"].isNullOrEmpty() && media.isEmpty()) return fail(400, "A message needs text or a file")
        val m = Message(id("msg"), from.number, to, fields["text"], true, true, now(), null, media).also { msgs += it }
        return ok(msgJson(m), "Message sent")
    }

    private fun saveContact(c: Contact?, b: JsonObject): MockResponse {
        if (b.s("firstName").isNullOrBlank() || b.s("number").isNullOrBlank()) return fail(400, "firstName and number are required")
        val t = fill(c, b) ?: return fail(400, "A contact with this number already exists")
        emit(if (c == null) "contact_create" else "contact_update")
        return ok(contactJson(t), if (c == null) "Contact created" else "Contact updated")
    }

    /** Writes an AddEditContactRequest body into [c] (a new contact when null); null when it is invalid or the number is taken. */
    private fun fill(c: Contact?, b: JsonObject): Contact? {
        val number = b.s("number")?.replace(" ", "").orEmpty()
        if (b.s("firstName").isNullOrBlank() || number.isEmpty() || contactList.any { it !== c && same(it.number, number) }) return null
        val t = c ?: Contact(id("ct"), createdAt = now()).also { contactList += it }
        t.firstName = b.s("firstName")!!.trim(); t.lastName = b.s("lastName"); t.number = number; t.email = b.s("email")
        t.organization = b.s("organization"); t.address = b.s("address").orEmpty(); t.modifiedAt = now()
        return t
    }

    private fun events(r: RecordedRequest): MockResponse {
        val text = evLock.withLock {
            val from = r.getHeader("Last-Event-ID")?.toIntOrNull() ?: events.size
            var left = sseWaitMillis * 1_000_000
            held++
            while (events.size <= from && !closed && left > 0) left = evCond.awaitNanos(left)
            held--
            events.drop(from).mapIndexed { i, e -> "id: ${from + i + 1}\ndata: $e\n\n" }.joinToString("")
        }
        return MockResponse().setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache").setBody(text.ifEmpty { ": no event\n\n" })
    }

    private fun emit(type: String) = evLock.withLock {
        events += gson.toJson(mapOf("event_type" to type, "user_id" to account.id)); evCond.signalAll()
    }

    private fun media(seg: List<String>): MockResponse {
        if (seg.size == 3 && seg[1] == "voicemails") {
            val v = vms.find { "${it.id}.wav" == seg[2] } ?: return fail(404, "Recording not found")
            val n = (8000 * v.duration).toInt().coerceAtLeast(1) // silent 8 kHz 8-bit mono WAV as long as the voicemail
            val wav = Buffer().writeUtf8("RIFF").writeIntLe(36 + n).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
                .writeIntLe(8000).writeIntLe(8000).writeShortLe(1).writeShortLe(8).writeUtf8("data").writeIntLe(n)
            repeat(n) { wav.writeByte(128) }
            return MockResponse().setHeader("Content-Type", "audio/wav").setBody(wav)
        }
        val f = files[seg.joinToString("/")] ?: return fail(404, "File not found")
        return MockResponse().setHeader("Content-Type", f.first).setBody(Buffer().write(f.second))
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            if (sockets.any { it.second === webSocket }) return
            val device = synchronized(this@StubBackend) { tickets.remove(text) } ?: return run { webSocket.close(4001, "Invalid ticket") }
            sockets += device to webSocket
            webSocket.send("Connection successful")
        }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets.removeIf { it.second === webSocket }; webSocket.close(1000, null)
        }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.removeIf { it.second === webSocket } }
    }

    // ---- sessions ----
    private fun open(d: Device): Map<String, String> {
        val s = Session(d.deviceId)
        return mapOf("accessToken" to tok("acc"), "refreshToken" to tok("ref")).also { access[it.getValue("accessToken")] = s; refresh[it.getValue("refreshToken")] = s }
    }
    private fun revoke(which: (Session) -> Boolean) {
        val gone = access.values.filter(which).map { it.deviceId }.toSet()
        access.values.removeIf(which); refresh.values.removeIf(which)
        gone.filter { id -> access.values.none { it.deviceId == id } }.forEach { id -> sockets.filter { it.first == id }.forEach { it.second.close(4000, "Signed out") } }
    }
    private fun bearer(r: RecordedRequest) = r.getHeader("Authorization")?.trim()?.substringAfterLast(' ')
    private fun caller(r: RecordedRequest) = access[bearer(r)]?.let { s -> devs.find { it.deviceId == s.deviceId } }

    // ---- lookups ----
    private fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }
    private fun same(a: String?, b: String?) = digits(a).isNotEmpty() && digits(a) == digits(b)
    private fun num(ref: String?): Num? = if (ref.isNullOrBlank()) numbers.firstOrNull { it.selected } ?: numbers.firstOrNull()
        else numbers.find { it.id == ref || it.itemId == ref || same(it.number, ref) }
    /** The account's own numbers a query names (ids or numbers, comma-separated); all of them when it names none. */
    private fun own(ref: String?): Set<String> = if (ref.isNullOrBlank()) numbers.map { it.number }.toSet() else ref.split(",").mapNotNull { num(it.trim())?.number }.toSet()
    private fun ownOf(c: CallLog) = if (c.isOutgoing) c.fromNumber else c.toNumber
    private fun counter(c: CallLog) = if (c.isOutgoing) c.toNumber else c.fromNumber
    private fun ownOf(m: Message) = if (m.isOutgoing) m.fromNumber else m.toNumber
    private fun counter(m: Message) = if (m.isOutgoing) m.toNumber else m.fromNumber
    /** Newest first; of equal times, the later recorded first. */
    private fun <T> List<T>.newest(time: (T) -> String) = asReversed().sortedByDescending(time)
    private fun contactBy(ref: String?) = contactList.find { it.id == ref || same(it.number, ref) }
    private fun fullName(c: Contact) = listOfNotNull(c.firstName, c.lastName?.takeIf { it.isNotBlank() }).joinToString(" ")
    private fun blockOf(own: String, other: String?) = blocks.find { b -> numbers.find { it.id == b.acquiredNumberId }?.number == own && same(b.number, other) }
    private fun country(n: String) = if (!n.trim().startsWith("+")) null else seed.countries.filter { digits(n).startsWith(digits(it.dialingCode)) }.maxByOrNull { it.dialingCode.length }
    private fun hit(search: String?, number: String, vararg text: String?) = search.isNullOrBlank() ||
        (digits(search).isNotEmpty() && digits(number).contains(digits(search))) || (contactBy(number)?.let(::fullName)?.contains(search, true) == true) ||
        text.any { it?.contains(search, true) == true }

    // ---- JSON as the app's DTOs read it ----
    private fun numberJson(n: Num) = mapOf("country" to country(n.number)?.let { listOf(it.iso2, it.name) }, "id" to n.id, "name" to n.name, "number" to n.number)
    private fun itemJson(n: Num) = mapOf("id" to n.itemId, "isSelected" to n.selected, "number" to numberJson(n))
    private fun userJson(number: String) = contactBy(number)?.let { mapOf("id" to it.id, "fullName" to fullName(it)) }
    private fun contactJson(c: Contact) = mapOf("id" to c.id, "firstName" to c.firstName, "lastName" to c.lastName, "fullName" to fullName(c), "email" to c.email,
        "organization" to c.organization, "address" to c.address, "createdAt" to c.createdAt, "modifiedAt" to c.modifiedAt,
        "number" to mapOf("number" to c.number, "country" to (country(c.number)?.let { listOf(it.iso2, it.name) } ?: listOf("", ""))))
    private fun callJson(c: CallLog) = mapOf("id" to c.id, "toNumber" to c.toNumber, "fromNumber" to c.fromNumber, "number" to numbers.find { it.number == ownOf(c) }?.let(::numberJson),
        "contact" to userJson(counter(c)), "callState" to if (c.isMissed) "missed" else "completed", "duration" to c.duration, "isOutgoing" to c.isOutgoing,
        "isMissed" to c.isMissed, "createdAt" to c.createdAt, "modifiedAt" to c.createdAt, "blockedId" to blockOf(ownOf(c), counter(c))?.id)
    private fun vmJson(v: Voicemail) = mapOf("id" to v.id, "duration" to v.duration, "createdAt" to v.createdAt,
        "call" to mapOf("fromNumber" to v.fromNumber, "toNumber" to v.toNumber, "isOutgoing" to false), "contact" to userJson(v.fromNumber),
        "url" to url() + "media/voicemails/${v.id}.wav", "blockedId" to blockOf(v.toNumber, v.fromNumber)?.id)
    private fun msgJson(m: Message) = mapOf("id" to m.id, "messageText" to m.text, "fromNumber" to m.fromNumber, "toNumber" to m.toNumber, "createdAt" to m.createdAt,
        "deliveredAt" to m.createdAt, "readAt" to m.readAt, "messageType" to if (m.media.isEmpty()) "sms" else "mms", "messageState" to if (m.isOutgoing) "delivered" else "received",
        "messageSid" to m.sid, "isRead" to (m.isOutgoing || m.isRead), "isDelivered" to true, "isOutgoing" to m.isOutgoing, "contact" to userJson(counter(m)),
        "blockedId" to blockOf(ownOf(m), counter(m))?.id, "messageMediaUrls" to m.media.map { mapOf("mediaUrl" to url() + it.path, "thumbnailUrl" to url() + it.path, "contentType" to it.contentType, "fileName" to it.fileName) })
    private fun subscriptionJson() = seed.subscription.let { s ->
        mapOf("status" to if (paid) "active" else "trialing", "id" to s.id, "auto_renew" to s.autoRenew, "is_active" to true,
            "plan" to mapOf("id" to s.planId, "plan_name" to s.planName, "plan_type" to if (paid) "paid" else "trial", "trial_days" to s.trialDays),
            "plan_price" to mapOf("frequency" to s.frequency, "id" to s.priceId, "price" to s.price), "start_date" to s.startDate, "end_date" to s.endDate,
            "numbers" to numbers.map(::numberJson), "subscriber" to mapOf("id" to account.id, "name" to account.name.joinToString(" "), "email" to account.email), "subscription_id" to s.subscriptionId)
    }

    // ---- envelopes ----
    private fun json(code: Int, body: Any?) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    private fun ok(data: Any?, msg: String = "Success") = json(200, mapOf("data" to data, "msg" to msg, "status" to 200, "meta" to null))
    private fun page(r: RecordedRequest, items: List<Any>): MockResponse {
        val n = r.requestUrl!!.queryParameter("pageNumber")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = r.requestUrl!!.queryParameter("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: 50
        return json(200, mapOf("data" to items.drop((n - 1) * size).take(size), "msg" to "Success", "status" to 200,
            "meta" to mapOf("totalCount" to items.size, "pageNumber" to n, "pageSize" to size)))
    }
    private fun hive(status: Int, message: String, data: Any?, http: Int = 200) =
        json(http, mapOf("status" to status, "message" to message, "data" to data, "error" to if (status == 200) null else mapOf("message" to message)))
    private fun fail(code: Int, message: String) =
        json(code, mapOf("status" to code, "msg" to message, "message" to message, "data" to null, "error" to mapOf("message" to message, "detail" to message, "code" to "$code")))
    private fun unauthorized() = fail(401, "Authentication credentials were not provided or are not valid")
    private fun notFound(m: String, p: String) = fail(404, "No endpoint $m /$p/")

    private fun body(r: RecordedRequest) = r.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString
    private fun id(prefix: String) = "$prefix-${++seq}"
    private fun tok(prefix: String) = prefix + "_" + UUID.randomUUID().toString().replace("-", "")
    private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

    /** Seed times may be relative to now: "-40m", "-3h", "-2d", "+11d". */
    private fun resolveTimes(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolveTimes(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolveTimes(it)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && Regex("[+-]\\d+[mhd]").matches(e.asString) -> e.asString.let { s ->
            val unit = mapOf('m' to 60L, 'h' to 3600L, 'd' to 86400L).getValue(s.last())
            JsonPrimitive(Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(s.dropLast(1).toLong() * unit).toString())
        }
        else -> e
    }
}

/** Runs the stand-in alone. Args: [port (0 = any)] [seed file]. */
fun main(args: Array<String>) {
    val backend = StubBackend(args.getOrNull(1)?.let { File(it).readText() } ?: defaultSeed())
    backend.start(args.getOrNull(0)?.toInt() ?: 0)
    println("Stand-in backend: ${backend.url()}\nWebsocket: ${backend.socketUrl()}")
    println("App settings: -Dtorronia.base_url=${backend.url()} -Dtorronia.socket_url=${backend.socketUrl()}")
    Runtime.getRuntime().addShutdownHook(Thread { backend.shutdown() })
    Thread.currentThread().join()
}
