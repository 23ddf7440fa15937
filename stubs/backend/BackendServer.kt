// Stands in for the app's backend server and its Aliyun OSS bucket, which can't be had: a small
// HTTP server on 127.0.0.1 that answers every request name the app sends, keeps accounts,
// sessions and user data in memory and computes each answer from that state. Fixed catalogues come
// from catalog.json beside this file. Start it with start(port) (0 = any free port) or run main.
package backend

import com.lanvavia.app.u.AESUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/** A business error: answered as the envelope {"code":code,"msg":msg}. */
class Fail(val code: Int, msg: String) : Exception(msg)

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
internal val zone: ZoneId = ZoneId.systemDefault()
/** Seconds added to the server's clock, so a test that lets device time run ahead keeps the server in step. */
var clockShift: Long = 0
internal fun now() = System.currentTimeMillis() / 1000 + clockShift
internal fun today(): LocalDate = LocalDate.now(zone)
internal fun dateOf(sec: Long): LocalDate = Instant.ofEpochSecond(sec).atZone(zone).toLocalDate()
internal fun startOf(d: LocalDate) = d.atStartOfDay(zone).toEpochSecond()

/** One request: its name, GET/POST parameters, headers and (for logged-in requests) the user. */
class Req(val name: String, val p: Map<String, String>, val headers: Map<String, String>, val base: String) {
    var user: User? = null
    val u: User get() = user!!
    operator fun get(key: String) = p[key] ?: ""
    fun int(key: String, def: Int = 0) = p[key]?.trim()?.toIntOrNull() ?: def
    fun need(key: String): String = p[key]?.takeIf { it.isNotBlank() } ?: throw Fail(1001, "缺少参数 $key")
}

/** Answer payload: data goes into "data" (a list for DataListModel, an object for DataModel). */
class Ok(val data: Any?, val msg: String = "success", val code: Int = 0)

private class Route(val auth: Boolean, val handler: (Req) -> Any?)

private val routes = HashMap<String, Route>()
internal fun route(name: String, auth: Boolean = true, handler: (Req) -> Any?) {
    routes[name] = Route(auth, handler)
}

/** The request names this server answers (for the README and tests). */
fun requestNames(): List<String> = routes.keys.sorted()

internal val catalog: JsonObject by lazy {
    val here = runCatching { File(Fail::class.java.protectionDomain.codeSource.location.toURI()) }.getOrNull()
    val candidates = listOfNotNull(
        System.getProperty("backend.catalog"), "stubs/backend/catalog.json",
        here?.parentFile?.parentFile?.let { File(it, "stubs/backend/catalog.json").path }
    )
    val file = candidates.map(::File).firstOrNull { it.isFile } ?: error("catalog.json not found in $candidates")
    JsonParser.parseString(file.readText()).asJsonObject
}

internal fun cat(key: String): JsonElement = catalog.get(key)
internal fun catList(key: String): List<JsonObject> = catalog.getAsJsonArray(key).map { it.asJsonObject }
internal fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
internal fun JsonObject.int(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0

// ---------------------------------------------------------------- accounts and sessions

class User(val id: Int, var mobile: String) {
    var password = ""
    var nickname = "用户" + mobile.takeLast(4)
    var identity = 0
    var identityChangedAt = 0L
    var headimage = ""
    var workrestType = 2
    var clockOpen = 2
    var studyStatus = 1
    var closedAt = 0L  // when the study was closed (studyStatus 5)
    var created = now()
    var destroyed = false
}

internal class Session(val token: String, val refresh: String, val user: User, val device: String) {
    var issued = now()
    var revoked = 0  // the code answered to a revoked token: 1012 elsewhere, 1005 replaced, 1013 destroyed
}

internal val lock = Any()
internal val users = ArrayList<User>()
private val sessions = HashMap<String, Session>()
private val codes = HashMap<String, Pair<String, Long>>()  // "purpose:mobile" -> code, expiry
private val captchas = LinkedHashMap<String, Captcha>()
private val stsKeys = HashMap<String, Long>()  // AccessKeyId -> expiry
private val objects = HashMap<String, Pair<String, ByteArray>>()  // OSS key -> content type, bytes
private val issuedLog = LinkedHashMap<String, String>()
private val refreshedTo = HashMap<String, Session>()  // a used refresh token -> the session it was refreshed into
internal var sensorsEvents = 0

/** Seconds a user token lives before requests answer 1002 (token refresh). */
var tokenTtl: Long = System.getProperty("backend.tokenTtl")?.toLongOrNull() ?: 7200

/** The last verification code issued for a phone number or e-mail address (what an SMS would carry). */
fun lastCode(target: String): String? = synchronized(lock) { issuedLog[target] }

/** Registers an account with a password, as an earlier sign-up by code and create-password would leave it. */
fun addUser(mobile: String, password: String, identity: Int = 0): Unit = synchronized(lock) {
    users.add(User(users.size + 1, mobile).also { it.password = password; it.identity = identity; welcome(it) })
}

/** Ages every issued token past its life, as the hours passing would (requests then answer 1002). */
fun expireTokens(): Unit = synchronized(lock) { sessions.values.forEach { it.issued -= tokenTtl + 1 } }

/** The operator publishes a release or a maintenance notice: fields of the record getVersionUpremind answers. */
fun setVersion(vararg fields: Pair<String, Any>): Unit = synchronized(lock) {
    fields.forEach { (k, v) -> catalog.getAsJsonObject("version").add(k, gson.toJsonTree(v)) }
}

/** Where the words of the latest word-click captcha stand in its picture, in the order asked (what a person sees). */
fun captchaWords(): List<Pair<Int, Int>> = synchronized(lock) { captchas.values.last { it.type == "clickWord" }.points }

internal fun userByMobile(m: String) = users.firstOrNull { it.mobile == m && !it.destroyed }

private fun newSession(u: User, device: String): Session {
    sessions.values.filter { it.user === u && it.revoked == 0 }
        .forEach { it.revoked = if (it.device != device) 1012 else 1005 }
    val s = Session(uuid(), uuid(), u, device)
    sessions[s.token] = s
    return s
}

internal fun revokeAll(u: User, code: Int) = sessions.values.filter { it.user === u && it.revoked == 0 }.forEach { it.revoked = code }

private fun uuid() = UUID.randomUUID().toString().replace("-", "")

internal fun identityInfo(identity: Int): Pair<String, String> {
    catList("identities").forEach { g ->
        g.getAsJsonArray("child")?.map { it.asJsonObject }?.firstOrNull { it.int("user_identity") == identity }
            ?.let { return g.str("user_identity_name") to it.str("user_identity_level") }
        if (g.int("user_identity") == identity) return g.str("user_identity_name") to ""
    }
    return "" to ""
}

/** The UserEntity the app reads; tokens only when a session was just issued. */
internal fun userJson(u: User, s: Session? = null): Map<String, Any?> {
    val (name, level) = identityInfo(u.identity)
    return linkedMapOf(
        "user_id" to u.id.toString(), "user_mobile" to u.mobile, "user_nickname" to u.nickname,
        "user_identity" to u.identity, "user_identity_name" to name, "user_identity_level" to level,
        "user_headimage" to u.headimage, "user_workrest_type" to u.workrestType, "user_clock_open" to u.clockOpen,
        "user_status" to if (u.identity == 0) 2 else 1, "is_create" to if (u.password.isEmpty()) 1 else 2,
        "user_study_status" to u.studyStatus, "user_create_at" to u.created.toString(), "status" to 1,
        "close_study_id" to if (u.studyStatus == 5) u.id else 0, "close_study_start_time" to "${u.closedAt}",
        "close_study_remaining_time" to if (u.studyStatus == 5) maxOf(0L, u.closedAt + catalog.str("close_study_days").toLong() * 86400 - now()) * 1000 else 0,
        "is_test" to when (pendingTests(u).firstOrNull()) { 3 -> 1; 5 -> 2; 4 -> 3; else -> 0 },
        "user_token" to (s?.token ?: ""), "refresh_token" to (s?.refresh ?: "")
    )
}

/** Password rule the app shows for code 1016: 6+ characters of digits, letters and !._@#$%^*. */
private fun checkPassword(pwd: String, confirm: String?) {
    if (confirm != null && pwd != confirm) throw Fail(1001, "两次输入的密码不一致")
    if (pwd.length < 6 || !pwd.all { it.isLetterOrDigit() && it.code < 128 || it in "!._@#\$%^*" }) throw Fail(1016, "密码格式不正确")
}

private fun issueCode(purpose: String, mobile: String, email: String) {
    val code = (100000 + Random.nextInt(900000)).toString()
    codes["$purpose:$mobile"] = code to now() + 600
    issuedLog[mobile] = code
    if (email.isNotEmpty()) issuedLog[email] = code
    println("[backend] verification code for $mobile${if (email.isNotEmpty()) " <$email>" else ""} ($purpose): $code")
}

private fun useCode(purpose: String, mobile: String, code: String) {
    val c = codes["$purpose:$mobile"]
    if (c == null || c.second < now() || c.first != code.trim()) throw Fail(1001, "验证码错误或已失效")
    codes.remove("$purpose:$mobile")
}

// ---------------------------------------------------------------- captcha

private class Captcha(val type: String, val points: List<Pair<Int, Int>>) {
    var verified = false
}

private fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

private fun background(w: Int, h: Int): BufferedImage {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    repeat(12) {
        g.color = Color(Random.nextInt(120, 256), Random.nextInt(120, 256), Random.nextInt(120, 256))
        g.fillRect(Random.nextInt(w), Random.nextInt(h), Random.nextInt(40, 160), Random.nextInt(30, 90))
    }
    g.dispose()
    return img
}

private fun newCaptcha(type: String): Map<String, Any?> {
    val w = 310
    val h = 155
    val img = background(w, h)
    val g = img.createGraphics()
    val token = uuid()
    val out = linkedMapOf<String, Any?>("token" to token, "secretKey" to "", "captchaType" to type)
    if (type == "blockPuzzle") {
        val x = Random.nextInt(80, w - 50)
        val y = Random.nextInt(5, h - 52)
        val piece = BufferedImage(47, h, BufferedImage.TYPE_INT_ARGB)
        piece.createGraphics().apply { drawImage(img.getSubimage(x, y, 47, 47), 0, y, null); dispose() }
        g.color = Color(0, 0, 0, 140)
        g.fillRect(x, y, 47, 47)
        captchas[token] = Captcha(type, listOf(x to y))
        out["jigsawImageBase64"] = Base64.getEncoder().encodeToString(png(piece))
        println("[backend] captcha $token blockPuzzle: x=$x")
    } else {
        val pool = "春夏秋冬山水风云日月星花草木石田"
        val chars = pool.toList().shuffled().take(4)
        val points = chars.indices.map { 30 + it * 70 + Random.nextInt(20) to Random.nextInt(40, h - 20) }
        g.font = Font(Font.SERIF, Font.BOLD, 26)
        g.color = Color.DARK_GRAY
        // A machine without fonts still gets a captcha: the answer is kept, only the glyphs are missing.
        runCatching { chars.forEachIndexed { i, c -> g.drawString(c.toString(), points[i].first - 13, points[i].second + 9) } }
        captchas[token] = Captcha(type, points.take(3))
        out["wordList"] = chars.take(3).map { it.toString() }
        println("[backend] captcha $token clickWord: " + chars.take(3).mapIndexed { i, c -> "$c${points[i]}" }.joinToString(" "))
    }
    g.dispose()
    out["originalImageBase64"] = Base64.getEncoder().encodeToString(png(img))
    return out
}

private fun checkCaptcha(r: Req): Captcha {
    val c = captchas[r["token"]] ?: throw Fail(1001, "验证码已失效")
    val pts = runCatching {
        val e = JsonParser.parseString(r["pointJson"])
        (if (e.isJsonArray) e.asJsonArray.toList() else listOf(e)).map { it.asJsonObject.let { o -> o.get("x").asDouble to o.get("y").asDouble } }
    }.getOrNull() ?: throw Fail(1001, "验证失败")
    val ok = if (c.type == "blockPuzzle") pts.size == 1 && Math.abs(pts[0].first - c.points[0].first) <= 5
    else pts.size == c.points.size && pts.zip(c.points).all { (a, b) -> Math.abs(a.first - b.first) <= 20 && Math.abs(a.second - b.second) <= 20 }
    if (!ok) {
        captchas.remove(r["token"])
        throw Fail(1001, "验证失败")
    }
    c.verified = true
    return c
}

/** The verified captcha must come with each code request; it is used up by it. */
private fun sendCode(r: Req, purpose: String) {
    val c = captchas.remove(r["token"])
    if (c == null || !c.verified) throw Fail(1001, "请先完成安全验证")
    issueCode(purpose, r.need("user_mobile"), if (r["send_mode"] == "2") r["user_email"] else "")
}

// ---------------------------------------------------------------- account requests

private fun registerAccountRoutes() {
    route("requestUrl", auth = false) { r ->
        listOf(linkedMapOf(
            "url" to r.base, "urls" to r.base, "websocketurl" to AESUtils.encrypt(r.base.replace("http", "ws")), "accesskey" to "", "accesssecret" to "",
            "sersors_data_base_url" to r.base, "sersors_mem_open" to AESUtils.encrypt("all"), "sersors_token" to AESUtils.encrypt(sensorsToken),
            "flush_bulk_size" to "100", "flush_interval" to "15", "endpoint" to r.base.trimEnd('/'),
            "bucket" to BUCKET, "user_mobile" to "", "close_study_days" to catalog.str("close_study_days"),
            "zhengnian_audio" to AESUtils.encrypt("release/zhengnian_audio"), "litaweek_audio" to AESUtils.encrypt("release/litaweek_audio")
        ))
    }
    route("getCaptcha", auth = false) { r -> listOf(newCaptcha(r["captchaType"].ifEmpty { "clickWord" })) }
    route("checkCaptcha", auth = false) { r ->
        val c = checkCaptcha(r)
        listOf(mapOf("captchaType" to c.type, "token" to r["token"], "result" to true))
    }
    route("getCodeNew", auth = false) { r ->
        val mobile = r.need("user_mobile")
        if (r["send_type"] == "2" && userByMobile(mobile) == null) throw Fail(1001, "该手机号未注册")
        sendCode(r, if (r["send_type"] == "2") "reset" else "login")
        Ok(listOf(mapOf("user_mobile" to mobile)), "验证码已发送")
    }
    route("getChangeCode") { r ->
        val mobile = r.need("user_mobile")
        if (r["send_type"] == "2") {
            if (userByMobile(mobile) != null) throw Fail(1001, "该手机号已被注册")
        } else if (mobile != r.u.mobile) throw Fail(1001, "请输入当前绑定的手机号")
        sendCode(r, if (r["send_type"] == "2") "new" else "old")
        Ok(listOf(mapOf("user_mobile" to mobile)), "验证码已发送")
    }
    route(LOGIN, auth = false) { r ->
        val mobile = r.need("user_mobile")
        useCode("login", mobile, r.need("code"))
        val u = userByMobile(mobile) ?: User(users.size + 1, mobile).also { users.add(it); welcome(it) }
        Ok(listOf(userJson(u, newSession(u, r["device_id"]))), "登录成功")
    }
    route("passwordLogin", auth = false) { r ->
        val u = userByMobile(r.need("user_mobile"))
        if (u == null || u.password.isEmpty() || u.password != r["user_password"]) throw Fail(1001, "账号或密码错误")
        Ok(listOf(userJson(u, newSession(u, r["device_id"]))), "登录成功")
    }
    route("getNewToken", auth = false) { r ->
        // Requests that expired together each refresh with the same token: the live session's current token answers them all.
        var live = refreshedTo[r["refresh_token"]]
        while (live != null && refreshedTo.containsKey(live.refresh)) live = refreshedTo[live.refresh]
        if (live != null && live.revoked == 0 && !live.user.destroyed) return@route listOf(userJson(live.user, live))
        val old = sessions.values.firstOrNull { it.refresh == r["refresh_token"] && it.revoked == 0 && !it.user.destroyed }
            ?: throw Fail(1011, "登录已过期，请重新登录")
        old.issued = now() - tokenTtl - 1  // kept expired: requests still on their way with it answer 1002 (refresh), not 1005
        val s = Session(uuid(), uuid(), old.user, old.device)
        sessions[s.token] = s
        refreshedTo[old.refresh] = s
        listOf(userJson(s.user, s))
    }
    route("getUserTokenOffline", auth = false) { r ->
        val old = r.session?.takeIf { it.revoked == 0 && !it.user.destroyed } ?: throw Fail(1005, "登录失效，请重新登录")
        // A fresh token for this device; the one in use stays valid (the app's requests already on their way carry it).
        val s = Session(uuid(), uuid(), old.user, r["device_id"].ifEmpty { old.device })
        sessions[s.token] = s
        listOf(userJson(old.user, s))
    }
    route("createPassword") { r ->
        if (r.u.password.isNotEmpty()) throw Fail(1001, "已设置过密码")
        checkPassword(r.need("user_password"), r["user_confirm_password"])
        r.u.password = r["user_password"]
        Ok(listOf(userJson(r.u)), "密码设置成功")
    }
    route("resetPassword", auth = false) { r ->
        val u = userByMobile(r.need("user_mobile")) ?: throw Fail(1001, "该手机号未注册")
        checkPassword(r.need("user_password"), r["user_confirm_password"])
        useCode("reset", u.mobile, r.need("code"))
        u.password = r["user_password"]
        revokeAll(u, 1005)
        Ok(listOf(userJson(u)), "重置成功")
    }
    route("changeUserMobile") { r ->
        val old = r.need("user_mobile_old")
        val new = r.need("user_mobile_new")
        if (old != r.u.mobile) throw Fail(1001, "原手机号不正确")
        if (userByMobile(new) != null) throw Fail(1001, "该手机号已被注册")
        useCode("old", old, r.need("code_old"))
        useCode("new", new, r.need("code_new"))
        r.u.mobile = new
        revokeAll(r.u, 1005)
        Ok(listOf(userJson(r.u)), "变更手机号成功")
    }
    route("accountDestroy") { r ->
        r.u.destroyed = true
        revokeAll(r.u, 1013)
        Ok(listOf(mapOf("user_id" to r.u.id.toString())), "账号已注销")
    }
    route("getUserInfo") { r -> listOf(userJson(r.u)) }
    route("editUserInfo") { r ->
        val u = r.u
        r.p["user_nickname"]?.let { if (it.isBlank()) throw Fail(1001, "昵称不能为空"); u.nickname = it.trim() }
        r.p["user_workrest_type"]?.toIntOrNull()?.let { u.workrestType = it }
        r.p["user_headimage"]?.takeIf { it.isNotBlank() }?.let { u.headimage = it }
        r.p["user_clock_open"]?.toIntOrNull()?.let { u.clockOpen = it }
        // The app sends its stored identity back unchanged: 0 while none has been chosen yet.
        r.p["user_identity"]?.toIntOrNull()?.takeIf { it != 0 || u.identity != 0 }?.let {
            if (identityInfo(it).first.isEmpty()) throw Fail(1001, "身份不存在")
            if (it != u.identity) { u.identity = it; u.identityChangedAt = now() }
        }
        Ok(listOf(userJson(u)), "设置成功")
    }
    route("getUserIdentity") { cat("identities") }
    route("getVersionUpremind", auth = false) { listOf(cat("version")) }
    route("getVersionIsUpdate", auth = false) { r ->
        val min = catalog.getAsJsonObject("version").str("min_version")
        val have = r["app_version"].ifEmpty { r["version"] }
        listOf(mapOf("status" to if (have.isNotEmpty() && versionLess(have, min)) 1 else 2))
    }
    route("getSensorsToken", auth = false) { Raw(sensorsToken, "text/plain") }
    route("sa", auth = false) { sensorsEvents++; Raw("", "text/plain") }
}

private val sensorsToken = uuid()

private fun versionLess(a: String, b: String): Boolean {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d < 0
    }
    return false
}

/** The bytes stored in the OSS bucket under [key] (null if none). */
fun ossObject(key: String): ByteArray? = synchronized(lock) { objects[key]?.second }

/** A non-envelope answer (plain text, bytes). */
class Raw(val body: Any, val type: String, val status: Int = 200)

// ---------------------------------------------------------------- OSS (object storage)

const val BUCKET = "app-bucket"
private const val LOGIN = "login"

private fun registerOssRoutes() {
    route("getStsToken") {
        val id = "STS." + uuid().take(16)
        stsKeys[id] = now() + 3600
        listOf(mapOf("AccessKeyId" to id, "AccessKeySecret" to uuid(), "SecurityToken" to uuid(),
            "Expiration" to Instant.ofEpochSecond(now() + 3600).toString(), "bucket" to BUCKET))
    }
}

/** Path-style (/bucket/key, what the SDK uses for an IP endpoint) or host-style (bucket.host/key). */
private fun handleOss(ex: HttpExchange, key: String) {
    val q = parseQuery(ex.requestURI.rawQuery)
    val auth = ex.requestHeaders.getFirst("Authorization")
    val keyId = q["OSSAccessKeyId"] ?: auth?.removePrefix("OSS ")?.substringBefore(':')
    // Only checks that the access key id came from getStsToken and has not expired; the request
    // signature and security token are never verified in this stub, unlike OSS, which rejects a
    // request whose signature does not match.
    val valid = synchronized(lock) { keyId != null && (stsKeys[keyId] ?: 0) > now() }
    if (!valid) return ossError(ex, 403, "AccessDenied")
    when (ex.requestMethod) {
        "PUT", "POST" -> {
            // A POST is stored like a PUT, with the whole request body becoming the object. OSS
            // differs: PostObject reads a multipart form and takes the file from one of its
            // fields, and AppendObject adds to an existing object instead of replacing it.
            val bytes = ex.requestBody.readBytes()
            synchronized(lock) { objects[key] = (ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") to bytes }
            val etag = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
            ex.responseHeaders.add("ETag", "\"$etag\"")
            ex.responseHeaders.add("x-oss-request-id", uuid())
            send(ex, 200, ByteArray(0), "text/plain")
        }
        "DELETE" -> {
            synchronized(lock) { objects.remove(key) }
            send(ex, 204, ByteArray(0), "text/plain")
        }
        else -> {
            // Any Range header is ignored here, so the whole object always comes back with status
            // 200; OSS answers a ranged GET with 206 and only the requested bytes.
            val o = synchronized(lock) { objects[key] } ?: return ossError(ex, 404, "NoSuchKey")
            // On reads, the ETag is the object's byte count in quotes, not the MD5 digest that the
            // PUT answer gave. OSS returns the same ETag for an object on upload and on later
            // reads.
            ex.responseHeaders.add("ETag", "\"${o.second.size}\"")
            send(ex, 200, if (ex.requestMethod == "HEAD") ByteArray(0) else o.second, o.first, o.second.size.toLong())
        }
    }
}

private fun ossError(ex: HttpExchange, status: Int, code: String) {
    ex.responseHeaders.add("x-oss-request-id", uuid())
    send(ex, status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$code</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>".toByteArray(), "application/xml")
}

/** Media the catalogue names (lexicon pictures, story audio, the ocean video): an uploaded object
 * under the same key if there is one, otherwise a generated placeholder of the right kind. */
private fun media(path: String): Pair<String, ByteArray> {
    synchronized(lock) { objects[path] }?.let { return it }
    return when (path.substringAfterLast('.')) {
        "png", "jpg" -> "image/png" to png(background(320, 480).also {
            it.createGraphics().apply { color = Color.DARK_GRAY; font = Font(Font.SERIF, Font.BOLD, 40); runCatching { drawString(path.substringAfterLast('/'), 20, 240) }; dispose() }
        })
        // 40 silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each): about one second.
        "mp3" -> "audio/mpeg" to ByteArray(417 * 40).also { b ->
            for (f in 0 until 40) { b[f * 417] = 0xFF.toByte(); b[f * 417 + 1] = 0xFB.toByte(); b[f * 417 + 2] = 0x90.toByte(); b[f * 417 + 3] = 0x64 }
        }
        else -> "video/mp4" to silentMp4()
    }
}

private fun u32(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
private fun box(type: String, vararg body: ByteArray) = body.fold(ByteArray(0)) { a, b -> a + b }.let { u32(8 + it.size) + type.toByteArray() + it }

/** A one-second MP4 movie whose only track is silent 16-bit PCM sound (8 kHz mono): it plays without decoders. */
private fun silentMp4(): ByteArray {
    val matrix = listOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).fold(ByteArray(0)) { a, v -> a + u32(v) }
    fun moov(offset: Int) = box("moov",
        box("mvhd", u32(0), u32(0), u32(0), u32(1000), u32(1000), u32(0x10000), byteArrayOf(1, 0), ByteArray(10), matrix, ByteArray(24), u32(2)),
        box("trak", box("tkhd", u32(7), u32(0), u32(0), u32(1), u32(0), u32(1000), ByteArray(12), byteArrayOf(1, 0, 0, 0), matrix, u32(0), u32(0)),
            box("mdia", box("mdhd", u32(0), u32(0), u32(0), u32(8000), u32(8000), u32(0x55c40000)),
                box("hdlr", u32(0), u32(0), "soun".toByteArray(), ByteArray(13)),
                box("minf", box("smhd", u32(0), u32(0)), box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1)))),
                    box("stbl", box("stsd", u32(0), u32(1), box("sowt", ByteArray(6), byteArrayOf(0, 1), ByteArray(8), byteArrayOf(0, 1, 0, 16), u32(0), u32(8000 shl 16))),
                        box("stts", u32(0), u32(1), u32(8000), u32(1)), box("stsc", u32(0), u32(1), u32(1), u32(8000), u32(1)),
                        box("stsz", u32(0), u32(2), u32(8000)), box("stco", u32(0), u32(1), u32(offset)))))))
    val ftyp = box("ftyp", "isom".toByteArray(), u32(0x200), "isommp41".toByteArray())
    return ftyp + moov(ftyp.size + moov(0).size + 8) + box("mdat", ByteArray(16000))
}

// ---------------------------------------------------------------- HTTP plumbing

private var server: HttpServer? = null

private fun parseQuery(q: String?): MutableMap<String, String> {
    val m = LinkedHashMap<String, String>()
    q?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        m[k] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
    return m
}

private fun send(ex: HttpExchange, status: Int, body: ByteArray, type: String, length: Long = body.size.toLong()) {
    ex.responseHeaders.set("Content-Type", if (type.startsWith("text") || type.contains("json")) "$type; charset=utf-8" else type)
    ex.responseHeaders.set("Connection", "close") // no idle connection the server may drop under a client's next request
    ex.sendResponseHeaders(status, if (body.isEmpty() && length == 0L) -1 else if (ex.requestMethod == "HEAD") -1 else length)
    if (body.isNotEmpty()) ex.responseBody.write(body)
    ex.close()
}

private fun envelope(code: Int, msg: String, data: Any?) = gson.toJson(linkedMapOf("code" to code, "msg" to msg, "data" to data))

internal val Req.session: Session? get() = sessionOf(this)
private fun sessionOf(r: Req): Session? {
    val h = r.headers
    val token = h["token"] ?: h["user_token"] ?: h["authorization"]?.removePrefix("Bearer ")?.trim()
        ?: r.p["user_token"] ?: r.p["token"]?.takeIf { sessions.containsKey(it) }
    return token?.let { sessions[it] }
}

private fun handle(ex: HttpExchange) {
    try {
        val path = ex.requestURI.rawPath.trim('/')
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1"
        if (host.startsWith("$BUCKET.")) return handleOss(ex, URLDecoder.decode(path, "UTF-8"))
        if (path.startsWith("$BUCKET/")) return handleOss(ex, URLDecoder.decode(path.removePrefix("$BUCKET/"), "UTF-8"))
        if (path.startsWith("media/")) return media(URLDecoder.decode(path.removePrefix("media/"), "UTF-8")).let { send(ex, 200, it.second, it.first) }
        val params = parseQuery(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val ctype = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (ctype.contains("json") && body.isNotBlank()) {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        } else if (body.isNotBlank()) params.putAll(parseQuery(body))
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val name = path.substringAfterLast('/').substringBefore('?')
        val r = Req(name, params, headers, "http://$host/")
        val out: String = synchronized(lock) { answer(r) }.let { res ->
            if (res is Raw) return (res.body as? ByteArray ?: res.body.toString().toByteArray()).let { send(ex, res.status, it, res.type) }
            res as String
        }
        send(ex, 200, out.toByteArray(), "application/json")
    } catch (e: Exception) {
        e.printStackTrace()
        runCatching { send(ex, 500, envelope(500, e.toString(), null).toByteArray(), "application/json") }
    }
}

private fun answer(r: Req): Any {
    val rt = routes[r.name] ?: return Raw(envelope(404, "接口不存在: ${r.name}", null), "application/json", 404)
    return try {
        if (rt.auth) {
            val s = sessionOf(r) ?: throw Fail(1005, "登录失效，请重新登录")
            when {
                s.user.destroyed -> throw Fail(1013, "账号已注销")
                s.revoked == 1012 -> throw Fail(1012, "此账号已在其他设备上登录")
                s.revoked != 0 -> throw Fail(s.revoked, "登录失效，请重新登录")
                now() - s.issued > tokenTtl -> throw Fail(1002, "token已过期")
            }
            r.user = s.user
        }
        when (val res = rt.handler(r)) {
            is Raw -> res
            is Ok -> envelope(res.code, res.msg, res.data)
            else -> envelope(0, "success", res)
        }
    } catch (f: Fail) {
        envelope(f.code, f.message ?: "", listOf<Any>())
    }
}

/** Starts the server on 127.0.0.1 (port 0 = any free port) and returns the bound port. */
fun start(port: Int = 0): Int {
    stop()
    System.setProperty("java.awt.headless", "true")
    catalog
    if (routes.isEmpty()) {
        registerAccountRoutes()
        registerOssRoutes()
        registerApiRoutes()
    }
    val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    s.createContext("/") { handle(it) }
    s.executor = Executors.newCachedThreadPool() // a slow reader (a player, a download) holds one thread, not the server
    s.start()
    server = s
    return s.address.port
}

fun stop() {
    server?.stop(0)
    server = null
}

fun main(args: Array<String>) {
    val port = start(args.firstOrNull()?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 8866)
    println("[backend] listening on http://127.0.0.1:$port/ (${requestNames().size} request names)")
}
