// Stand-in for the app's backend (Config.BASE_URL / BASE_WS_URL), not the real service: a small in-memory
// server on 127.0.0.1 for the tests and the start command. It answers the endpoints of ../shared/API.md from the
// word list the app ships (src/main/assets/words.json) and keeps the paywall: everyone starts a non-member with
// free_words_num free words, no payment ever completes, every redeem code is refused, and membership changes
// only through setMember(), called by a test. SMS codes go to System.out (stand-in for the SMS gateway).
package com.cymezo.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Random
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class Backend @JvmOverloads constructor(
    httpPort: Int = 0, wsPort: Int = 0,
    wordsFile: File = File(System.getProperty("literacy.words", "src/main/assets/words.json")),
    private val mediaDir: File = File(System.getProperty("literacy.media", "stubs/media"))
) {
    class User(val id: String, var privacy: Int) {
        var phone: String? = null; var token: String? = null; var name: String? = null
        var member = false; var memberType: String? = null; var expire = ""
        var skip = false; var disableSms = false; var route = 1; var usingTime = 0L
        /** Per route (index route - 1): word id -> 1 learned, 2 skipped over. */
        val done = arrayOf(TreeMap<Int, Int>(), TreeMap<Int, Int>())
        /** Per route: learned words not yet reviewed, in the order learned. */
        val review = arrayOf(LinkedHashSet<Int>(), LinkedHashSet<Int>())
    }

    private class Fail(val http: Int, val code: Int, msg: String) : Exception(msg)

    private val gson = Gson()
    private val rnd = Random()
    private val data = JsonParser.parseString(wordsFile.readText()).asJsonObject
    private val words = data.getAsJsonArray("words").map { it.asJsonObject }
    private val byId = words.associateBy { id(it) }
    val freeWords = data["free_words_num"]?.asInt ?: 10

    private val users = HashMap<String, User>() // virtual user_id -> user; after login several ids share an account
    private val tokens = HashMap<String, User>()
    private val phones = HashMap<String, User>()
    private val sms = HashMap<String, String>()
    val orders = LinkedHashMap<String, JsonObject>()
    val feedback = ArrayList<JsonObject>()
    val uploads = ArrayList<JsonObject>()
    val events = ArrayList<JsonObject>()
    /** Server settings a test may change; reset() restores them. */
    var release = 0; var forceUpdate = false; var privacyVersion = 0; var parentalControl = 0; var skippingPopup = 1
    var activities = JsonArray()
    private var seq = 0

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", httpPort), 0)
    private val ws = object : WebSocketServer(InetSocketAddress("127.0.0.1", wsPort)) {
        val started = CountDownLatch(1)
        override fun onStart() = started.countDown()
        override fun onOpen(c: WebSocket, h: ClientHandshake) {
            val uri = URI(h.resourceDescriptor)
            if (uri.path != "/ws/tts") return c.close(1008, "unknown path")
            val w = query(uri.rawQuery)["word_id"]?.toIntOrNull()?.let { byId[it] }
            c.setAttachment(Recite(if (w != null && POEM.any { s(w, "word") in it }) POEM else emptyList()))
        }
        override fun onMessage(c: WebSocket, msg: String) {
            val r = c.getAttachment<Recite>() ?: return
            val f = JsonParser.parseString(msg).asJsonObject
            if (f["state"]?.asInt == 1) {
                r.frames++
                if (loud(f["audio"]?.asString ?: "")) { r.heard++; r.lastSound = System.currentTimeMillis() }
                // like a real scorer: done once every line was heard, timed out after 10 s without sound
                c.send(when {
                    r.lines.isNotEmpty() && r.heard >= r.lines.size -> recite(r, "finish", true)
                    System.currentTimeMillis() - r.lastSound > 10_000 -> j("code" to 200, "state" to "time out", "task_id" to r.task)
                    else -> recite(r, "recognizing", false)
                }.toString())
            } else c.send((if (r.frames == 0) j("code" to 200, "state" to "time out", "task_id" to r.task) else recite(r, "finish", true)).toString())
        }
        override fun onClose(c: WebSocket, code: Int, reason: String?, remote: Boolean) {}
        override fun onError(c: WebSocket?, e: Exception) = e.printStackTrace()
    }

    val port get() = http.address.port
    val wsPort get() = ws.port
    val baseUrl get() = "http://127.0.0.1:$port/"
    val wsUrl get() = "ws://127.0.0.1:$wsPort/ws/tts"

    fun start(): Backend {
        http.createContext("/") { handle(it) }
        http.start()
        ws.isReuseAddr = true
        ws.start()
        check(ws.started.await(10, TimeUnit.SECONDS)) { "websocket server did not start" }
        return this
    }

    fun stop() {
        http.stop(0); ws.stop(1000)
    }

    /** The last SMS code sent to [phone] and not yet used. */
    @Synchronized fun smsCode(phone: String): String? = sms[phone]

    /** The only way membership changes: [who] is a phone number or a user_id. */
    @JvmOverloads @Synchronized
    fun setMember(who: String, member: Boolean, type: String = "年卡", expire: String = "") {
        val u = user(who) ?: error("no user $who")
        u.member = member; u.memberType = if (member) type else null; u.expire = if (member) expire else ""
        if (!member) u.skip = false
    }

    /** A user by phone number or user_id, to inspect progress (done, review) or settings. */
    @Synchronized fun user(who: String): User? = phones[who] ?: users[who]

    /** Forget every user, code, order, feedback and upload and restore the settings. */
    @Synchronized fun reset() {
        listOf(users, tokens, phones, sms, orders).forEach { it.clear() }
        listOf(feedback, uploads, events).forEach { it.clear() }
        defaults()
    }

    private fun defaults() {
        release = 0; forceUpdate = false; privacyVersion = 0; parentalControl = 0; skippingPopup = 1
        activities = JsonArray().apply {
            add(j("type" to "bonus", "activities" to listOf(j("id" to 1, "name" to "识字卡片", "icon" to media("act/icon.png"),
                "shop" to media("act/shop.png"))), "activity_detail" to media("act/detail.png"), "check_button" to media("act/check.png"),
                "popup" to media("act/popup.png"), "close_icon" to media("act/close.png"), "confirm_icon" to media("act/confirm.png"), "expire_stamp" to 0))
        }
    }

    private inner class Req(val ex: HttpExchange) {
        val q = query(ex.requestURI.rawQuery)
        val body = JsonObject()

        init {
            val raw = ex.requestBody.readBytes()
            val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
            if (ct.startsWith("multipart/")) {
                String(raw, Charsets.ISO_8859_1).split("--" + ct.substringAfter("boundary=").trim('"')).forEach { part ->
                    val head = part.substringBefore("\r\n\r\n", "")
                    val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                    val v = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                    if ("filename=" in head) body.addProperty(name + "_bytes", v.length)
                    else body.addProperty(name, String(v.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
                }
            } else runCatching {
                var e = JsonParser.parseString(String(raw, Charsets.UTF_8))
                if (e.isJsonPrimitive) e = JsonParser.parseString(e.asString) // a JSON text sent as a string
                e.asJsonObject.entrySet().forEach { (k, v) -> body.add(k, v) }
            }
        }

        fun p(k: String): String? = q[k] ?: body[k]?.takeIf { it.isJsonPrimitive }?.asString
        fun int(k: String) = p(k)?.toIntOrNull()
        fun token() = ex.requestHeaders.getFirst("token")?.takeIf { it.isNotEmpty() }
        fun account() = token()?.let { tokens[it] } ?: throw Fail(401, 401, "身份信息已过期，请重新登录！")
        fun user(missing: Int = 410) = if (token() != null) account() else users[p("user_id") ?: ""] ?: throw Fail(200, missing, "用户不存在")
        fun route(u: User) = (int("route") ?: u.route).also { if (it !in 1..2) throw Fail(200, 400, "学习路线错误") }
        fun word() = int("id")?.let { byId[it] } ?: words.firstOrNull { s(it, "word") == p("word") } ?: throw Fail(200, 404, "没有这个字")
        fun order() = p("order_id")?.takeIf { it in orders } ?: throw Fail(200, 400, "订单不存在")
    }

    @Synchronized private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim()
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            if (path.startsWith("/media/")) file(path).let { type = it.first; it.second }
            else Req(ex).answer("${ex.requestMethod} $path").toString().toByteArray()
        } catch (e: Exception) {
            if (e !is Fail) e.printStackTrace()
            status = (e as? Fail)?.http ?: 500
            j("code" to ((e as? Fail)?.code ?: 500), "msg" to e.message).toString().toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun Req.answer(key: String): JsonObject = when (key) {
        "GET /index/userid" -> ok(j("user_id" to newUser().id))
        "GET /v2/route" -> user().let { ok(null, "route" to it.route, "type" to 0) }
        "POST /v2/route" -> user().let { it.route = route(it); ok(null, "route" to it.route, "type" to 0) }
        "GET /index/words", "GET /indivi/learning/state" -> user(411).let { ok(wordsData(it, route(it))) }
        "POST /main/literacy" -> { val u = user(); val w = word(); gate(u, route(u), id(w)); ok(lesson(w)) }
        "POST /index/word/achieve" -> {
            val u = user(); val r = route(u); val id = id(word())
            gate(u, r, id)
            val d = u.done[r - 1]
            if (d[id] != 1) u.review[r - 1].add(id)
            d[id] = 1
            if (u.member && u.skip) (1 until id).forEach { d.putIfAbsent(it, 2) }
            ok()
        }
        // a review holds REVIEW words (the app counts 100 / REVIEW % a word): offered once that many wait
        "POST /main/review" -> user().let { u ->
            ok(u.review[route(u) - 1].takeIf { it.size >= REVIEW }?.take(REVIEW)?.map { lesson(byId.getValue(it)) } ?: emptyList<Any>())
        }
        "POST /main/review/done" -> user().let { u -> u.review[route(u) - 1].run { removeAll(take(REVIEW).toSet()) }; ok() }
        "GET /v2/report" -> {
            val u = user(); val d = u.done[route(u) - 1]
            ok(words.groupBy { s(it, "grade") }.map { (g, ws) ->
                j("grade" to g, "learn_num" to ws.count { d[id(it)] == 1 }, "range" to "${id(ws.first())}-${id(ws.last())}")
            }, "date" to SimpleDateFormat("yyyy-MM-dd").format(Date()), "name" to (u.name ?: "小朋友"))
        }
        "GET /main/image/link" -> ok(j("new_word_image" to media("img/${id(word())}.png")))
        "GET /index/privacy/version" -> {
            val u = users[p("user_id") ?: ""]
            ok(null, "is_popup" to (u != null && u.privacy < privacyVersion)).also { u?.privacy = privacyVersion }
        }
        "GET /index/captcha" -> {
            val phone = p("phone") ?: ""
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(200, 400, "手机号格式错误")
            val code = "%06d".format(rnd.nextInt(1000000))
            sms[phone] = code
            println("[backend] SMS captcha for $phone: $code")
            ok()
        }
        "POST /index/v2/login" -> {
            val phone = p("phone") ?: ""
            if (sms[phone] == null || sms[phone] != p("captcha")) throw Fail(200, 400, "验证码错误")
            sms.remove(phone)
            val v = users[p("user_id") ?: ""]
            val u = phones[phone] ?: (v?.takeIf { it.phone == null } ?: newUser()).also {
                it.phone = phone; it.name = "用户" + phone.takeLast(4); phones[phone] = it
            }
            if (v != null) users[p("user_id")!!] = u // this device's virtual id now stands for the account
            u.token?.let { tokens.remove(it) }
            u.token = UUID.randomUUID().toString().also { tokens[it] = u }
            ok(login(u))
        }
        "POST /index/one_key/login/android" -> throw Fail(200, 400, "一键登录不可用，请使用验证码登录")
        "POST /main/user_info" -> ok(login(user()))
        "GET /index/user/info" -> ok(login(account()))
        "POST /indivi/nickname" -> {
            val n = p("nickname")?.trim()
            if (n.isNullOrEmpty()) throw Fail(200, 400, "昵称不能为空")
            account().name = n
            ok(j("nickname" to n))
        }
        "POST /indivi/sms/state" -> { account().disableSms = int("state") == 0; ok() }
        "POST /indivi/word/skipping" -> account().let {
            if (!it.member) throw Fail(200, 416, "开通会员后才能跳字学习")
            it.skip = true; ok()
        }
        "POST /indivi/logout" -> user().let { u -> // deregisters the account
            users.values.removeIf { it === u }; tokens.values.removeIf { it === u }; u.phone?.let { phones.remove(it) }; ok()
        }
        "GET /indivi/redeem/state", "POST /indivi/exchange/member" -> throw Fail(200, 1001, "兑换码不存在")
        "GET /main/purchase/store" -> ok(STORE.map { s ->
            fun price(v: Any, k: String) = j("price" to v, "default_price" to media("store/${s[0]}-$k.png"), "selected_price" to media("store/${s[0]}-$k-selected.png"))
            j("id" to s[0], "name" to s[1], "product_type" to s[2], "advertising" to s[5], "description" to s[6], "description_color" to s[7],
                "default_background" to media("store/${s[0]}-bg.png"), "selected_background" to media("store/${s[0]}-bg-selected.png"),
                "original" to price(s[3], "original"), "discount" to price(s[4], "discount"))
        })
        "POST /main/order/gen" -> {
            val t = p("product_type")
            if (STORE.none { it[2] == t }) throw Fail(200, 400, "商品不存在")
            val id = "LQ%06d".format(++seq)
            orders[id] = j("order_id" to id, "product_type" to t, "activity_type" to p("activity_type"), "user_id" to token()?.let { tokens[it]?.id }, "state" to "unpaid")
            ok(j("order_id" to id))
        }
        "POST /payment/v3/wechat_app_pay" -> order().let {
            ok(j("appid" to "wx_stand_in", "partnerid" to "stand_in", "prepayid" to "prepay_$it", "noncestr" to UUID.randomUUID().toString(),
                "timestamp" to (Date().time / 1000).toString(), "sign" to "unsigned"))
        }
        "POST /payment/v3/alipay_app_pay" -> order().let { ok("app_id=stand_in&method=alipay.trade.app.pay&out_trade_no=$it&sign=unsigned") }
        "GET /index/activities/detail" -> ok(activities, "isPlay" to 0)
        "GET /index/switch" -> ok(null, "parental_control" to parentalControl, "skipping_popup" to skippingPopup)
        "GET /index/v2/login/privileges" -> ok(PRIVILEGES.mapIndexed { i, d -> j("description" to d, "tag" to media("privilege/$i.png")) })
        "GET /index/service/qrcode" -> ok(j("description" to "扫码添加客服微信", "qr_code" to media("qrcode.png")))
        "GET /index/avatar" -> ok(j("avatar" to media("avatar.png")))
        "GET /main/sharing" -> ok(null, "title" to "一起来识字", "description" to "每天几分钟，轻松认汉字", "page" to media("share.html"))
        "GET /main/version/release" -> ok(j("apk" to media("literacy.apk"), "android_app_url" to media("literacy.apk"), "version" to release,
            "is_force" to forceUpdate, "release_note" to "修复已知问题"))
        "GET /indivi/feedback/labels/quit_buy" -> ok(j("labels" to QUIT_LABELS, "content" to "还有什么想告诉我们的吗？"))
        "GET /indivi/feedback/labels/suggestion" -> ok(j("labels" to SUGGEST_LABELS, "content" to "请描述您遇到的问题或建议"))
        "GET /indivi/feedback/checking" -> ok(j("is_feedback" to feedback.any { it["kind"].asString == "quit_buy" && it["user_id"]?.asString == p("user_id") }))
        "POST /indivi/problem/feedback/quit_buy", "POST /indivi/problem/feedback/suggestion" -> {
            val label = body["label"]?.takeIf { !it.isJsonNull && !(it.isJsonArray && it.asJsonArray.size() == 0) }
            if (label == null && p("content").isNullOrBlank()) throw Fail(200, 400, "请选择或填写反馈内容")
            feedback.add(j("kind" to key.substringAfterLast('/'), "user_id" to p("user_id"), "label" to label, "content" to p("content")))
            ok()
        }
        "POST /indivi/writing/upload" -> {
            val u = user()
            val size = body["file_bytes"]?.asInt ?: throw Fail(200, 400, "没有文件")
            uploads.add(j("user_id" to u.id, "word" to p("word"), "bytes" to size)); ok()
        }
        "POST /index/obt/device", "POST /data/behavior/purchase", "POST /data/store/clicks", "POST /data/learning/duration" -> {
            events.add(j("path" to key.substringAfter(' '), "body" to body))
            p("using_time")?.toLongOrNull()?.let { t -> users[p("user_id") ?: ""]?.let { it.usingTime += t } }
            ok()
        }
        else -> throw Fail(404, 404, "没有这个接口: $key")
    }

    private fun newUser() = User("u%d%03d".format(++seq, rnd.nextInt(1000)), privacyVersion).also { users[it.id] = it }

    private fun gate(u: User, r: Int, id: Int) {
        val d = u.done[r - 1]
        if (!u.member && id > freeWords) throw Fail(200, 416, "非会员仅可免费学习前${freeWords}个字")
        if (id > 1 && d[id] == null && d[id - 1] == null && !(u.member && u.skip)) throw Fail(200, 413, "请按顺序学习")
    }

    private fun wordsData(u: User, r: Int): JsonObject {
        val d = u.done[r - 1]
        val learned = d.values.count { it == 1 }
        return j("flag" to (if (d.isEmpty()) 0 else d.lastKey()), "free_words_num" to freeWords, "total_words_num" to words.size,
            "unlearned_num" to words.size - learned, "has_learn_num" to learned,
            "words" to words.map { w ->
                w.deepCopy().apply { val st = d[id(w)] ?: 0; addProperty("state", st); addProperty("is_learn", st == 1); addProperty("useid", u.id) }
            })
    }

    /** What /main/literacy and /main/review tell about a word; media are the server's placeholders. */
    private fun lesson(w: JsonObject): JsonObject {
        val c = s(w, "word"); val id = id(w)
        val combine = COMBINE.split(' ').firstOrNull { it.startsWith(c) }?.let { listOf(it.substring(1, 3), it.substring(3, 5)) } ?: listOf("${c}字", "写$c")
        val similar = (words.filter { s(it, "text") == s(w, "text") } + words).map { s(it, "word") }.filter { it != c }.distinct().take(3)
        val poem = if (POEM.none { c in it }) null else j(
            "part1" to j("dynasty" to "唐", "poet" to "王维", "title" to "画", "tdp_audio" to media("poem/title.wav")),
            "part2" to j("content" to POEM, "content_audio" to POEM.indices.map { media("poem/$it.wav") }))
        return j("word" to c, "new_word_image" to media("img/$id.png"), "word_image" to media("img/$id.png"), "similar_words" to similar,
            "word_audio" to media("audio/$id.wav"), "new_combine_words" to combine, "combine_words" to combine,
            "new_words_audio" to listOf(media("audio/$id-1.wav"), media("audio/$id-2.wav")), "pure_video" to media("video/$id.mp4"),
            "word_video" to media("video/$id.mp4"), "video_recording" to media("audio/$id-r.wav"), "write_image" to "", "poem" to poem)
    }

    private fun login(u: User) = j("phone" to u.phone, "member_type" to u.memberType, "is_member" to u.member, "has_purchase" to false,
        "token" to u.token, "name" to u.name, "expire_time" to u.expire, "is_skip" to u.skip, "disable_sms" to u.disableSms)

    /** One recitation over the websocket: a frame with sound moves on one line of the poem. */
    private class Recite(val lines: List<String>) {
        var frames = 0; var heard = 0; var lastSound = System.currentTimeMillis(); val task = UUID.randomUUID().toString()
    }

    private fun recite(r: Recite, state: String, end: Boolean) = j("code" to 200, "msg" to "ok", "state" to state, "task_id" to r.task,
        "result" to r.lines.indices.filter { end || it < r.heard }.map { i ->
            val all = r.lines[i].indices.toList()
            if (i < r.heard) j("paragraph" to i, "correct_index" to all, "incorrect_index" to emptyList<Int>())
            else j("paragraph" to i, "correct_index" to emptyList<Int>(), "incorrect_index" to all)
        })

    /** 16-bit little-endian PCM louder than silence. */
    private fun loud(b64: String): Boolean {
        val b = runCatching { Base64.getMimeDecoder().decode(b64) }.getOrElse { return false }
        return (0 until b.size / 2).any { Math.abs((b[2 * it].toInt() and 0xff) or (b[2 * it + 1].toInt() shl 8)) > 500 }
    }

    /** A placeholder of stubs/media (the card names and prices, offers, QR code) where there is one, else a blank one. */
    private fun file(path: String): Pair<String, ByteArray> = when (path.substringAfterLast('.')) {
        "wav" -> "audio/wav" to WAV
        "png" -> "image/png" to (File(mediaDir, path.removePrefix("/media/")).takeIf { it.isFile }?.readBytes() ?: PNG)
        "mp4" -> "video/mp4" to MP4
        "html" -> "text/html; charset=utf-8" to "<html><body><h1>一起来识字</h1></body></html>".toByteArray()
        else -> "application/octet-stream" to ByteArray(64)
    }

    private fun media(p: String) = "${baseUrl}media/$p"
    private fun ok(d: Any? = null, vararg top: Pair<String, Any?>) = j("code" to 200, "msg" to "ok", "data" to d, *top)
    private fun j(vararg kv: Pair<String, Any?>): JsonObject = gson.toJsonTree(linkedMapOf(*kv)).asJsonObject
    private fun s(w: JsonObject, k: String) = w[k].asString
    private fun id(w: JsonObject) = w["id"].asInt
    private fun query(q: String?) = q?.split('&')?.filter { it.isNotEmpty() }?.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    } ?: emptyMap()

    init {
        defaults()
    }

    companion object {
        private const val REVIEW = 5
        private val POEM = listOf("远看山有色", "近听水无声", "春去花还在", "人来鸟不惊")
        /** Each word with two words made from it. */
        private const val COMBINE = "天天地天上 地大地地上 人大人人口 你你们你好 我我们自我 他他们其他 一一天一人 二二月十二 三三月三天 " +
            "四四月四方 五五月五天 上上下天上 下下雨上下 口人口口水 耳耳目木耳 目目光耳目 手手足小手 足手足足球 站站立车站 坐坐下请坐 " +
            "日日月生日 月月亮日月 水水果口水 火火山大火 山山石火山 石石头山石 田田地水田 禾禾苗田禾 对对子不对 云白云云朵 雨下雨雨水 " +
            "风大风风雨 花花朵红花 鸟小鸟鸟儿 虫虫子小虫 大大小大人 小小手大小 多多少很多 少多少少年 牛牛奶小牛"
        private val PRIVILEGES = listOf("解锁全部汉字", "古诗词拓展", "自由跳字学习")
        private val QUIT_LABELS = listOf("价格太贵", "还在考虑", "孩子不喜欢", "担心学习效果")
        private val SUGGEST_LABELS = listOf("功能建议", "内容有误", "播放问题", "其他")
        /** id, name, product_type, original price, discount price, advertising, description, description colour */
        private val STORE = listOf(
            listOf(1, "永久卡", "permanent_2", 118, 118, "终身会员，畅享权益！", "终身有效", "D16600"),
            listOf(2, "永久卡", "permanent_2", 118, 88, "终身会员，畅享权益！", "终身有效", "D16600"),
            listOf(3, "年卡", "year_2", 68, 68, "两杯奶茶，搞定识字！", "低至￥0.1/天", "6F7D9E"),
            listOf(4, "季卡", "season", 30, 30, "新版尝鲜，欢迎比价！", "", "6588BF"),
            listOf(5, "月卡", "month_auto", 12, 12, "新客尝鲜，自动续订，可随时退订", "", "B87435"))
        /** 0.1 s of silence, 8 kHz mono 16-bit. */
        private val WAV = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + 1600); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(8000); putInt(16000); putShort(2); putShort(16); put("data".toByteArray()); putInt(1600)
        }.array()
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mO4++IrAAVgArsGvwWPAAAAAElFTkSuQmCC")
        private val MP4 = ByteBuffer.allocate(24).putInt(24).put("ftypisom".toByteArray()).putInt(512).put("isommp41".toByteArray()).array()

        private var shared: Backend? = null

        /**
         * The server of this JVM (Config reads its URLs once): started on free ports the first time, with the
         * system properties literacy.base_url / literacy.ws_url pointing the app at it.
         */
        @JvmStatic @Synchronized
        fun shared(): Backend = shared ?: Backend().start().also {
            shared = it
            System.setProperty("literacy.base_url", it.baseUrl)
            System.setProperty("literacy.ws_url", it.wsUrl)
        }

        /** Standalone: `Backend [httpPort [wsPort]]` (defaults 8080 and httpPort + 1; 0 = a free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val b = Backend(port, args.getOrNull(1)?.toInt() ?: if (port == 0) 0 else port + 1).start()
            println("[backend] stand-in backend on ${b.baseUrl} and ${b.wsUrl}")
        }
    }
}
