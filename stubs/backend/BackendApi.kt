// Stands in for the app's backend server (part 2 of BackendServer.kt): the study, statistics,
// rest-schedule, feedback, notice and helper requests, each answered from the per-user state kept
// here in memory and the fixed lists in catalog.json.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

// ---------------------------------------------------------------- state

/** A clock-in: kind 1 course, 2 self-study, 3 group study, 4 service, 7 daily. */
internal class Clock(val uid: Int, val kind: Int, val time: Long, val seconds: Int, val studyId: String, val extra: Map<String, String>)

internal class Cache(val studyid: String) {
    var typeFc = 0
    var pagetype = 0
    var status = 0
    var sort = 1
    var length = 0
    var acc = 0
    var since = 0L
    fun all() = acc + if (status == 1 && since > 0) (now() - since).toInt() else 0
}

internal class Det(val uid: Int, val pid: String, val score: Int, val level: Int, val type: Int, val time: Long)
internal class Diary(val uid: Int, val date: String) {
    var elementIds = ""
    var events = ""
    var audio = ""
}

internal class Rest(val id: Int, val uid: Int, var start: Long, val templateId: Int = 0) {
    var length = 0
    var type = 0
    var type1 = 0
    var alert = 0
    var note = ""
    var end = 0L
    fun occursOn(d: LocalDate) = d.dayOfWeek == dateOf(start).dayOfWeek && !d.isBefore(dateOf(start)) && (end == 0L || d.isBefore(dateOf(end)))
}

internal class Template(val rw_id: Int, @Transient val uid: Int, var rw_name: String, var rw_content: JsonElement) {
    var rw_status = 0
    val rw_create_at = now().toInt()
}

internal class Feedback(
    val feedback_id: Int, @Transient val uid: Int, val feedback_type: String, val feedback_content: String,
    val feedback_mobile: String, val feedback_image: String, val feedback_tag_id: Int, val feedback_create_at: Long
)

/** feedback_reply_type 1 = staff ("后台回复"), 2 = the user's own. */
internal class Reply(val feedback_id: Int, val feedback_reply_type: Int, val feedback_reply_content: String, val feedback_reply_time: Long)

internal class Message(val msg_id: Int, val user_id: Int, val msg_title: String, val msg_content: String, val msg_tips: String, val msg_type: Int, val feedback_id: Int = 0,
                       val medal_id: Int = 0, val medal_level: Int = 0) {
    val msg_create_at = now().toInt()
    var msg_status = 0
}

internal class ChatRec(val uid: Int, val type: Int, val content: MutableMap<String, Any?>, val time: Long)

private var seq = 1000
private fun nextId() = ++seq
private val clocks = ArrayList<Clock>()
private val caches = HashMap<String, Cache>()
private val studyLogs = ArrayList<Map<String, String>>()
private val accums = ArrayList<Triple<Int, String, Long>>()
private val dets = ArrayList<Det>()
private val testsDone = ArrayList<Triple<Int, Int, Long>>()  // uid, test type (3/4/5), time
private val buCancels = HashSet<String>()
private val diaries = ArrayList<Diary>()
private val litas = HashMap<String, MutableMap<String, String>>()  // "uid:weekStart"
private val rests = ArrayList<Rest>()
private val templates = ArrayList<Template>()
private val feedbacks = ArrayList<Feedback>()
private val replies = ArrayList<Reply>()
private val messages = ArrayList<Message>()
private val chats = ArrayList<ChatRec>()
private val offlineUploads = HashMap<String, Int>()
private val medalsNoticed = HashMap<String, Int>()  // "uid:medal_id" -> the level last announced
private val day = DateTimeFormatter.ofPattern("yyyy-MM-dd")

internal fun welcome(u: User) {
    val w = catalog.getAsJsonObject("welcome_message")
    messages.add(Message(nextId(), u.id, w.str("msg_title"), w.str("msg_content"), w.str("msg_tips"), w.int("msg_type")))
}

/** Answers a feedback as the service staff would: stored as a reply and announced by a notice. */
fun staffReply(feedbackId: Int, text: String) = synchronized(lock) {
    val f = feedbacks.first { it.feedback_id == feedbackId }
    replies.add(Reply(feedbackId, 1, text, now()))
    messages.add(Message(nextId(), f.uid, catalog.str("reply_message_title"), text, "", 4, feedbackId))
}

/** The clock-ins stored for user [uid] (kind 1 course, 2 self-study, 3 group, 4 service, 7 daily; seconds; the extra fields sent). */
fun clockIns(uid: Int): List<Map<String, Any>> = synchronized(lock) { clocks.filter { it.uid == uid }.map { mapOf("kind" to it.kind, "seconds" to it.seconds) + it.extra } }

/** The study-management logs stored for user [uid] (content = the picked positions). */
fun studyLogs(uid: Int): List<Map<String, String>> = synchronized(lock) { studyLogs.filter { it["uid"] == "$uid" } }

/** The days a medal ([m] from catalog.json) counts for [u] (see catalog.json "_medals"). */
private fun medalDays(u: User, m: JsonObject) = when (val rec = m.str("record")) {
    "diary" -> diaries.count { it.uid == u.id }
    "lita" -> litas.keys.count { it.startsWith("${u.id}:") }
    else -> clocksOf(u, rec.toInt()).map { dateOf(it.time) }.distinct().size
}

/** After a record: a msg_type 5 notice for each of [u]'s medals that reached a new level. */
private fun noticeMedals(u: User) {
    val steps = catalog.getAsJsonArray("medal_days").map { it.asInt }
    catList("medals").forEach { m ->
        val days = medalDays(u, m)
        val level = steps.count { days >= it }
        val key = "${u.id}:${m.int("medal_id")}"
        if (level <= (medalsNoticed[key] ?: 0)) return@forEach
        medalsNoticed[key] = level
        messages.add(Message(nextId(), u.id, catalog.str("medal_message_title"), "恭喜你获得${m.str("medal_title")}勋章Lv$level",
            "${m.str("medal_title")}累计${days}天，达到Lv$level", 5, medal_id = m.int("medal_id"), medal_level = level))
    }
}

/** Tests the user still owes, most urgent first: 5 start test, 4 identity test, 3 periodic test. */
internal fun pendingTests(u: User): List<Int> {
    val done = testsDone.filter { it.first == u.id }
    val start = done.lastOrNull { it.second == 5 } ?: return listOf(5)
    val out = ArrayList<Int>()
    if (u.identityChangedAt > (done.lastOrNull { it.second == 4 }?.third ?: start.third)) out.add(4)
    if (now() - done.last { it.second == 3 || it.second == 5 }.third > 28 * 86400) out.add(3)
    return out
}

private fun weekStart(d: LocalDate, u: User) =
    d.with(TemporalAdjusters.previousOrSame(if (u.workrestType == 1) DayOfWeek.SUNDAY else DayOfWeek.MONDAY))

private fun clocksOf(u: User, kind: Int) = clocks.filter { it.uid == u.id && it.kind == kind }
private fun clocksOn(u: User, kind: Int, from: LocalDate, to: LocalDate) =
    clocksOf(u, kind).filter { val d = dateOf(it.time); !d.isBefore(from) && !d.isAfter(to) }

/** The last 12 weeks (oldest first) or 12 calendar months, as date ranges. */
private fun twelve(u: User, months: Boolean): List<Pair<LocalDate, LocalDate>> = (11 downTo 0).map {
    if (months) today().withDayOfMonth(1).minusMonths(it.toLong()).let { s -> s to s.plusMonths(1).minusDays(1) }
    else weekStart(today(), u).minusWeeks(it.toLong()).let { s -> s to s.plusDays(6) }
}

private fun practices(): List<Pair<JsonObject, JsonObject>> =
    catList("mind_tags").flatMap { t -> t.getAsJsonArray("practices").map { t to it.asJsonObject } }

/** The stage of [score] as LevelNameManager.getLevelEntity reads the table: the first whose bound (score; level for negative practices) reaches it. */
private fun levelOf(score: Int, positive: Boolean): JsonObject? =
    catalog.getAsJsonObject("level_names").getAsJsonArray(if (positive) "list1" else "list2")
        .map { it.asJsonObject }.firstOrNull { score <= it.int(if (positive) "score" else "level") }

/** A practice as BubblesEntity, with this user's counts and detection levels. */
private fun bubble(u: User, tag: JsonObject, p: JsonObject): JsonObject {
    val pid = p.str("mind_practice_id")
    val std = maxOf(1, p.int("mind_standard_score"))
    val mine = accums.filter { it.first == u.id && it.second == pid }
    fun share(days: Int) = mine.count { it.third > now() - days * 86400L }.toFloat() / (std * days / 7f)
    val d = dets.filter { it.uid == u.id && it.pid == pid }
    return p.deepCopy().apply {
        addProperty("mp_tag_id", tag.int("mp_tag_id"))
        addProperty("mp_tag_name", tag.str("mp_tag_name"))
        addProperty("total_num", mine.size)
        addProperty("level", minOf(5, 1 + mine.size / std))
        addProperty("detection_level", d.lastOrNull()?.level ?: 0)
        addProperty("before_detection_level", d.dropLast(1).lastOrNull()?.level ?: 0)
        addProperty("isHas", if (catalog.getAsJsonArray("identity_practices").any { it.asString == pid }) 1 else 2)
        addProperty("percentage", share(7))
        addProperty("percentage2", share(14))
        addProperty("percentage3", share(28))
        addProperty("status", if (d.isNotEmpty()) 1 else 0)
    }
}

/** Practice groups (one per tag) as the bubble, trial and test pages read them. */
private fun groups(u: User, ids: Set<String>? = null): JsonArray = JsonArray().apply {
    catList("mind_tags").forEach { t ->
        val list = t.getAsJsonArray("practices").map { bubble(u, t, it.asJsonObject) }
            .filter { ids == null || it.str("mind_practice_id") in ids }
        if (list.isNotEmpty()) add(JsonObject().apply {
            addProperty("mp_tag_id", t.int("mp_tag_id"))
            addProperty("mp_tag_name", t.str("mp_tag_name"))
            addProperty("mind_practice_short_name", t.str("mp_tag_name"))
            add("mind_practice", JsonArray().also { a -> list.forEach(a::add) })
        })
    }
}

private fun counted(u: User, kind: Int, msg: String): Ok {
    val today = clocksOn(u, kind, today(), today())
    return Ok(listOf(mapOf("count" to today.size, "length" to today.sumOf { it.seconds } / 60)), msg)
}

private fun clockIn(r: Req, kind: Int, lengthKey: String?, vararg extraKeys: String): Ok {
    val seconds = lengthKey?.let { r.int(it) } ?: 0
    if (lengthKey != null && seconds <= 0) throw Fail(1001, "持续时间不能为0")
    val already = clocksOn(r.u, kind, today(), today()).sumOf { it.seconds }
    if (already + seconds > 86400) throw Fail(1001, "今日打卡时长已超过24小时，无法打卡。")
    if (kind == 4 && catList("services").none { it.str("service_id") == r["service_id"] }) throw Fail(1001, "选择服务内容")
    clocks.add(Clock(r.u.id, kind, r.int(if (kind == 7) "user_daily_time" else "user_selfstudy_time", now().toInt()).toLong(),
        seconds, r["study_id"], extraKeys.associateWith { r[it] }))
    noticeMedals(r.u)
    return counted(r.u, kind, "打卡成功")
}

private fun cacheOf(u: User, type: String) = caches.getOrPut("${u.id}:$type") { Cache(nextId().toString()) }

private fun courseName(fc: Int) = catList("course_types").firstOrNull { it.int("wcyx_cache_type_fc") == fc }?.str("name") ?: ""

private fun rows(a: JsonArray) = a.map { it.asJsonObject }

// ---------------------------------------------------------------- study flow

private fun registerStudyRoutes() {
    route("getTimeInterval") { r -> listOf(cat("time_interval").asJsonObject.deepCopy().apply { addProperty("user_clock_open", r.u.clockOpen) }) }
    route("indexBounced") { r ->
        val t = today()
        fun owed(type: Int, done: Boolean) = mapOf("remind_type" to type, "remind_status" to if (done) 0 else 1)
        // 1-4 the clock-in of that mode, 8 the daily clock-in, 9 the diary: not yet today; 10 the journal: not yet this week; 7 a timer still running.
        listOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 8 to 7).map { (type, k) -> owed(type, clocksOn(r.u, k, t, t).isNotEmpty()) } +
            owed(9, diaries.any { it.uid == r.u.id && it.date == t.format(day) }) + owed(10, litas.containsKey("${r.u.id}:${weekStart(t, r.u)}")) +
            owed(7, caches.filterKeys { it.startsWith("${r.u.id}:") }.values.none { it.status == 1 })
    }
    route("getWcyxTimeLength") { r ->
        fun len(k: Int) = clocksOn(r.u, k, today(), today()).sumOf { it.seconds }.toLong()
        val daily = diaries.firstOrNull { it.uid == r.u.id && it.date == today().format(day) }?.let { d ->
            runCatching { JsonParser.parseString(d.events).asJsonArray.sumOf { it.asJsonObject.int("study_event_length") } * 60L }.getOrDefault(0L)
        } ?: 0L
        val m = linkedMapOf("user_fixedcourse_length" to len(1), "user_selfstudy_length" to len(2), "user_allstudy_length" to len(3),
            "user_service_length" to len(4), "user_daily_length" to daily)
        listOf(m + ("all_length" to m.values.sum()))
    }
    route("userDetectionList") { r ->
        val texts = catalog.getAsJsonObject("detection_texts")
        val out = ArrayList<Map<String, Any?>>()
        pendingTests(r.u).forEach { out.add(mapOf("user_mp_detection_type" to it, "content" to texts.str("$it"), "indexContent" to texts.str("$it"))) }
        messages.lastOrNull { it.user_id == r.u.id && it.msg_status == 0 }?.let {
            out.add(mapOf("user_mp_detection_type" to 6, "new_msg_id" to it.msg_id, "content" to it.msg_title, "indexContent" to it.msg_content))
        }
        out
    }
    route("setIndexMessageRead") { r ->
        messages.filter { it.user_id == r.u.id && (r.int("new_msg_id") == 0 || it.msg_id == r.int("new_msg_id")) }.forEach { it.msg_status = 1 }
        listOf(userJson(r.u))
    }
    route("getFixedcourseType") { r ->
        val age = (now() - r.u.created) / 86400
        catList("course_types").map { mapOf("name" to it.str("name"), "wcyx_cache_type_fc" to it.int("wcyx_cache_type_fc"), "isclock" to if (age >= it.int("stage_day")) "1" else "2") }
    }
    route("getWcyxCache") { r ->
        val c = cacheOf(r.u, r.need("wcyx_cache_type"))
        listOf(mapOf("wcyx_cache_studyid" to c.studyid, "wcyx_cache_type_fc" to c.typeFc, "wcyx_cache_type_fc_name" to courseName(c.typeFc),
            "wcyx_cache_pagetype" to c.pagetype, "wcyx_cache_all_length" to c.all(), "wcyx_cache_sort" to c.sort,
            "wcyx_cache_length" to c.length, "wcyx_cache_status" to c.status))
    }
    route("setWcyxCache") { r ->
        val c = cacheOf(r.u, r.need("wcyx_cache_type"))
        r.p["wcyx_cache_pagetype"]?.toIntOrNull()?.let { c.pagetype = it }
        r.p["wcyx_cache_type_fc"]?.toIntOrNull()?.let { c.typeFc = it }
        r.p["wcyx_cache_sort"]?.toIntOrNull()?.let { c.sort = it }
        r.p["wcyx_cache_length"]?.toIntOrNull()?.let { c.length = it }
        r.p["wcyx_cache_status"]?.toIntOrNull()?.takeIf { it != c.status }?.let {
            if (c.status == 1) c.acc = c.all()
            c.since = if (it == 1) now() else 0
            c.status = it
        }
        listOf(userJson(r.u))
    }
    route("clearWcyxTimelength") { r ->
        caches["${r.u.id}:${r.need("wcyx_cache_type")}"] = Cache(nextId().toString())
        listOf(userJson(r.u))
    }
    route("setStudyLog") { r ->
        studyLogs.add(mapOf("uid" to "${r.u.id}", "study_id" to r["study_id"], "type" to r["type"], "content" to r["content"], "element_ids" to r["element_ids"]))
        listOf(userJson(r.u))
    }
    route("getUserMpDetection") { r -> listOf(userJson(r.u) + ("is_open" to if (accums.any { it.first == r.u.id }) 1 else 0)) }
    route("getUserBuclickStatus") { r ->
        val kind = if (r["type"] == "1") 1 else 2
        val y = today().minusDays(1)
        val owes = clocksOf(r.u, kind).any { dateOf(it.time).isBefore(y) } && clocksOn(r.u, kind, y, y).isEmpty() && "${r.u.id}:$kind:$y" !in buCancels
        listOf(mapOf("status" to if (owes) 1 else 2))
    }
    for ((name, kind) in listOf("fixedcourseClockinBu" to 1, "selfstudyClockinBu" to 2)) route(name) { r ->
        val y = today().minusDays(1)
        if (clocksOn(r.u, kind, y, y).isNotEmpty()) throw Fail(1001, "昨天已打卡")
        clocks.add(Clock(r.u.id, kind, startOf(y) + 43200, 0, "", mapOf("bu" to "1")))
        noticeMedals(r.u)
        Ok(listOf(userJson(r.u)), "补打卡成功")
    }
    route("cancelClockinBu") { r ->
        buCancels.add("${r.u.id}:${if (r["type"] == "1") 1 else 2}:${today().minusDays(1)}")
        listOf(userJson(r.u))
    }
    route("selfStudyClockIn") { r -> clockIn(r, 2, "user_selfstudy_length") }
    route("fixedCourseClockIn") { r -> clockIn(r, 1, "user_fixedcourse_length", "wcyx_cache_type_fc") }
    route("allStudyClockIn") { r -> clockIn(r, 3, "user_allstudy_length", "user_allstudy_islate") }
    route("serviceClockIn") { r -> clockIn(r, 4, "user_service_length", "service_id", "user_service_note") }
    route("dailyClockIn") { r -> clockIn(r, 7, null, "user_daily_type") }
    route("clearHelpsDaka") { r -> counted(r.u, 2, "success") }
    route("getServiceList") { cat("services") }
    route("getStudyElementList") { r -> cat("study_elements").asJsonObject.get(r["study_element_type"].ifEmpty { "1" }) ?: JsonArray() }
    route("getStudyEventList") { cat("study_events") }
    route("getStudyMethodList") { cat("study_methods") }
    route("getTodayZhengnianLog") { r ->
        val d = diaries.firstOrNull { it.uid == r.u.id && it.date == today().format(day) }
        listOf(mapOf("zhengnian_log_create_de" to today().format(day), "element_ids" to (d?.elementIds ?: ""),
            "event_content" to shown(d?.events, r.base), "zhengnian_log_audio" to audioList(d?.audio, r.base)))
    }
    route("setTodayZhengnianLog") { r ->
        val date = r["zhengnian_log_create_de"].ifEmpty { today().format(day) }
        val d = diaries.firstOrNull { it.uid == r.u.id && it.date == date } ?: Diary(r.u.id, date).also(diaries::add)
        d.elementIds = r["element_ids"]
        d.events = r["event_content"]
        d.audio = r["zhengnian_log_audio"]
        noticeMedals(r.u)
        Ok(listOf(mapOf("zhengnian_log_create_de" to date, "element_ids" to d.elementIds, "event_content" to d.events)), "保存成功")
    }
    route("getWeekLitaLog") { r -> listOfNotNull(litaJson(r.u, weekStart(today(), r.u), r.base)) }
    route("setWeekLitaLog") { r ->
        val ws = weekStart(today(), r.u)
        litas["${r.u.id}:$ws"] = listOf("element_ids", "method_ids", "study_object1", "study_object2", "study_object3", "study_object4",
            "lita_week_intro", "lita_week_log_audio").associateWith { r[it] }.toMutableMap()
        noticeMedals(r.u)
        Ok(listOf(litaJson(r.u, ws, r.base)), "保存成功")
    }
    route("getLitaMindList") { r -> rows(groups(r.u)).flatMap { rows(it.getAsJsonArray("mind_practice")) }.mapIndexed { i, b -> b.apply { addProperty("study_element_index", i % 2) } } }
    route("getMindPromptList") { r -> listOf(prompt(r["type"].ifEmpty { "1" })) }
    route("getMindPromptListOffline") { catalog.getAsJsonObject("prompts").keySet().map { mapOf("type" to it.toInt(), "prompts" to listOf(prompt(it))) } }
    route("fixedCourse") { r -> groups(r.u) }
    route("getMindPracticeAll") { r -> groups(r.u) }
    route("getMindAccumulateCurve") { r -> groups(r.u) }
    route("getMpEmphasisTest") { r ->
        val weakest = practices().minByOrNull { (t, p) -> bubble(r.u, t, p).int("total_num") } ?: return@route listOf<Any>()
        listOf(mapOf("content" to catalog.str("emphasis_text").format(weakest.second.str("mind_practice_short_name")),
            "mind_practice_id" to weakest.second.str("mind_practice_id"), "status" to if (accums.any { it.first == r.u.id }) 1 else 2))
    }
    route("setUserAccumulate") { r ->
        val ids = r.need("mind_practice_ids").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val known = practices().map { it.second.str("mind_practice_id") }.toSet()
        if (!known.containsAll(ids)) throw Fail(1001, "心理实践不存在")
        ids.forEach { accums.add(Triple(r.u.id, it, now())) }
        Ok(listOf<Any>(), "积累成功")
    }
    route("getMpTestList") { r ->
        val ids = r["mind_practice_ids"].split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val tag = r.int("mp_tag_id")
        val chosen = practices().filter { (t, p) -> (ids.isEmpty() || p.str("mind_practice_id") in ids) && (tag == 0 || t.int("mp_tag_id") == tag) }
        val children = chosen.map { (t, p) ->
            val last = dets.lastOrNull { it.uid == r.u.id && it.pid == p.str("mind_practice_id") }
            mapOf("mind_practice_id" to p.str("mind_practice_id").toInt(), "mind_practice_short_name" to p.str("mind_practice_short_name"),
                "mind_practice_intro" to p.str("mind_practice_intro"), "mind_practice_exam" to catalog.str("exam_text").format(p.str("mind_practice_short_name")),
                "mind_iscan_detection" to 1, "mind_practice_type" to 1, "mp_tag_id" to t.int("mp_tag_id"), "scoreInfo" to cat(if (t.int("mp_tag_id") < 4) "score_scale" else "score_scale_negative"),
                "detection_score" to (last?.score ?: -1), "mind_standard_score" to p.int("mind_standard_score"), "mind_standard_open" to 2,
                "detection_level" to (last?.level ?: 0), "score" to "${last?.score ?: 0}", "level_note" to p.str("mind_practice_intro"))
        }
        listOf((children.firstOrNull() ?: mapOf()) + mapOf("mind_practice_type" to if (children.size == 1) 1 else 2, "mp_tag_id" to (chosen.firstOrNull()?.first?.int("mp_tag_id") ?: tag), "mind_children" to children))
    }
    route("setUserMpDetection") { r ->
        val type = r.int("user_mp_detection_type", 1)
        val items = runCatching { JsonParser.parseString(r.need("detection_content")).asJsonArray.map { it.asJsonObject } }.getOrNull()
            ?: throw Fail(1001, "检测数据格式错误")
        val known = practices().associate { it.second.str("mind_practice_id") to it.first }
        val out = items.map { o ->
            val pid = o.str("mind_practice_id")
            val tag = known[pid] ?: throw Fail(1001, "心理实践不存在")
            val score = o.str("score").toIntOrNull() ?: 0
            val level = levelOf(score, tag.int("mp_tag_id") < 4)?.int("level") ?: 0
            dets.add(Det(r.u.id, pid, score, level, type, now()))
            mapOf("mind_practice_id" to pid.toInt(), "score" to "$score", "detection_level" to level, "level" to "$level")
        }
        if (r["is_end"] == "1" && type >= 3) testsDone.add(Triple(r.u.id, type, now()))
        Ok(out, "提交成功")
    }
    route("getDycMindLevel") { r ->
        practices().mapNotNull { (t, p) ->
            val d = dets.lastOrNull { it.uid == r.u.id && it.pid == p.str("mind_practice_id") } ?: return@mapNotNull null
            mapOf("mind_practice_id" to p.str("mind_practice_id").toInt(), "mind_practice_short_name" to p.str("mind_practice_short_name"),
                "mp_tag_id" to t.int("mp_tag_id"), "score" to "${d.score}", "level" to "${d.level}",
                "level_name" to (levelOf(d.score, t.int("mp_tag_id") < 4)?.str("level_name") ?: ""))
        }
    }
    route("getStudyExplainAll") { r ->
        // The guide's heads read "<identity name><tag><end>"; the start test asks for identity 1's.
        cat("study_explain").asJsonObject.deepCopy().apply { addProperty("user_identity", identityInfo(r.int("user_identity", r.u.identity)).first) }
    }
    route("getStudyExplainOne") { r ->
        rows(catalog.getAsJsonObject("study_explain").getAsJsonArray("intros")).firstOrNull { it.int("tag_id") == r.int("mind_practice_type") }
            ?: throw Fail(1001, "暂无说明")
    }
    route("getDetectionList") { r ->
        catList("detections").map { mapOf("detection_id" to it.int("detection_id"), "detection_name" to it.str("detection_name"), "detection_url" to r.base + "media/" + it.str("detection_path")) }
    }
    route("getMindLevelName") { listOf(cat("level_names")) }
    route("getMindSixDetection") { r ->
        val (tag, p) = practices().firstOrNull { it.second.str("mind_practice_id") == r["mind_practice_id"] } ?: throw Fail(1001, "心理实践不存在")
        // Newest first: HeartLineData rings the first point and HeartLineText reads detection_score as the current one.
        val last6 = dets.filter { it.uid == r.u.id && it.pid == p.str("mind_practice_id") }.takeLast(6).map { it.score }.reversed()
        val e = linkedMapOf<String, Any?>("mind_practice_short_name" to p.str("mind_practice_short_name"), "mind_practice_intro" to p.str("mind_practice_intro"),
            "mp_tag_id" to tag.int("mp_tag_id"), "mind_standard_score" to p.int("mind_standard_score"), "mind_iscan_detection" to 1,
            "score" to (last6.firstOrNull() ?: 0), "level" to (last6.firstOrNull()?.let { levelOf(it, tag.int("mp_tag_id") < 4)?.int("level") } ?: 0))
        (0 until 6).forEach { e["detection_score" + if (it == 0) "" else "${it + 1}"] = last6.getOrElse(it) { -1 } }
        listOf(e)
    }
    route("getLifeOceanVideo") { r ->
        val videos = catalog.getAsJsonArray("life_ocean_videos").map { it.asString }
        val levels = dets.filter { it.uid == r.u.id }.groupBy { it.pid }.values.map { it.last().level }
        val name = videos[minOf(videos.size - 1, if (levels.isEmpty()) 0 else levels.average().toInt() * videos.size / 5)]
        listOf(mapOf("lifeOceanVideoUrl" to r.base + "media/video/" + name, "lifeOceanVideoName" to name))
    }
    route("setCourseOverStatus") { r ->
        r.u.studyStatus = r.int("user_study_status", r.u.studyStatus)
        if (r.u.studyStatus == 5) r.u.closedAt = now()
        Ok(listOf(userJson(r.u)), "设置成功")
    }
    // The user centre's medals and equipment, from the user's records (see catalog.json).
    route("getUserMedalList") { r ->
        val steps = catalog.getAsJsonArray("medal_days").map { it.asInt }
        catList("medals").map { m ->
            val days = medalDays(r.u, m)
            mapOf("medal_id" to m.int("medal_id"), "medal_title" to m.str("medal_title"), "user_medal_running_days" to days,
                "user_medal_level" to steps.count { days >= it }, "user_medal_level_num" to days / steps.last(),
                "medal_detail" to steps.mapIndexed { i, d ->
                    mapOf("medal_info_level" to i + 1, "medal_info_title" to "Lv${i + 1}", "medal_info_intro" to "${m.str("medal_title")}累计${d}天")
                })
        }
    }
    route("getUserBoatList") { r ->
        val total = clocks.count { it.uid == r.u.id }
        catList("boats").map { b -> mapOf("boat_title" to b.str("boat_title"), "boat_intro" to b.str("boat_intro"), "ishas" to if (total >= b.int("need")) "1" else "2") }
    }
}

private fun prompt(type: String) = catalog.getAsJsonObject("prompts").getAsJsonObject(type) ?: throw Fail(1001, "暂无提示")

/** Stored audio entries as the app plays them: audio_url_show is where the stored object (audio_url) is served. */
private fun audioList(json: String?, base: String): JsonArray =
    (runCatching { JsonParser.parseString(json).asJsonArray }.getOrNull() ?: JsonArray()).onEach { e ->
        val o = e.asJsonObject
        val url = o.str("audio_url")
        if (url.isNotBlank() && o.str("audio_url_show").isEmpty()) o.addProperty("audio_url_show", if (url.startsWith("http")) url else base + "media/" + url)
    }

/** A diary's event list (JSON text) with each event's audio made playable, or the text as stored. */
private fun shown(events: String?, base: String): String =
    if (events?.trimStart()?.startsWith("[") == true) gson.toJson(audioList(events, base)) else events ?: ""

private fun litaJson(u: User, ws: LocalDate, base: String): Map<String, Any?>? {
    val l = litas["${u.id}:$ws"] ?: return null
    fun names(key: String, list: String, id: String, name: String) = l[key].orEmpty().split(',').mapNotNull { x ->
        rows(if (list == "methods") cat("study_methods").asJsonArray else cat("study_elements").asJsonObject.getAsJsonArray("3"))
            .firstOrNull { it.str(id) == x.trim() }?.str(name)
    }.joinToString(",")
    return l + mapOf("lita_week_log_audio" to audioList(l["lita_week_log_audio"], base), "start_time" to ws.format(day), "end_time" to ws.plusDays(6).format(day),
        "element_names" to names("element_ids", "elements", "study_element_id", "study_element_name"),
        "method_titles" to names("method_ids", "methods", "study_method_id", "study_method_title"))
}

// ---------------------------------------------------------------- person model statistics

private fun registerStatsRoutes() {
    route("getFcWeekLog") { r ->
        val ws = weekStart(today(), r.u)
        val month = today().withDayOfMonth(1)
        val days = (0 until today().dayOfMonth).map { month.plusDays(it.toLong()) }
            // 1 is a day with a course clock-in: CalendarAdapter draws 1 on bg_calendar_true, which the legend names 已完成.
            .map { d -> clocksOn(r.u, 1, d, d).size.let { n -> mapOf("week_day" to d.format(day), "is_fixedcourse" to if (n == 0) 2 else 1, "fixedcourse_num" to n) } }
        listOf(mapOf("fc_week_num" to "${clocksOn(r.u, 1, ws, ws.plusDays(6)).size}", "fixedcourse_num" to catalog.int("fixedcourse_num"), "week_days" to days))
    }
    for ((name, months) in listOf("getFcTwelveWeek" to false, "getFcTwelveMonth" to true)) route(name) { r ->
        twelve(r.u, months).map { (a, b) -> mapOf("fc_week_num" to "${clocksOn(r.u, 1, a, b).size}", "week_day" to a.format(day)) }
    }
    route("getSelfStudyWeek") { r ->
        val ws = weekStart(today(), r.u)
        val days = (0..6).map { ws.plusDays(it.toLong()) }.filter { !it.isAfter(today()) }
            .map { d -> mapOf("week_day" to d.format(day), "selfstudy_week_length" to clocksOn(r.u, 2, d, d).sumOf { it.seconds } / 60) }
        listOf(mapOf("selfstudy_week_num" to clocksOn(r.u, 2, ws, ws.plusDays(6)).sumOf { it.seconds } / 60,
            "standard_times" to catalog.int("standard_times"), "week_days" to days))
    }
    for ((name, months) in listOf("getSelfStudyTwelveWeek" to false, "getSelfStudyTwelveMonth" to true)) route(name) { r ->
        twelve(r.u, months).map { (a, b) -> mapOf("selfstudy_week_num" to clocksOn(r.u, 2, a, b).sumOf { it.seconds } / 60, "week_day" to a.format(day)) }
    }
    route("getAllStudyLog") { r ->
        val ws = weekStart(today(), r.u)
        listOf(mapOf("allstudy_week_num" to "${clocksOn(r.u, 3, ws, ws.plusDays(6)).size}"))
    }
    route("getServiceWeekLog") { r ->
        val ws = weekStart(today(), r.u)
        listOf(mapOf("service_week_num" to clocksOn(r.u, 4, ws, ws.plusDays(6)).size, "lita_week_num" to litas.keys.count { it.startsWith("${r.u.id}:") }))
    }
    for ((name, months) in listOf("getServiceTwelveWeek" to false, "getServiceTwelveMonth" to true)) route(name) { r ->
        twelve(r.u, months).map { (a, b) -> mapOf("service_week_num" to clocksOn(r.u, 4, a, b).size) }
    }
    route("getUserServiceList") { r ->
        clocksOf(r.u, 4).sortedByDescending { it.time }.map { c ->
            mapOf("service_id" to c.extra["service_id"], "service_name" to (catList("services").firstOrNull { it.str("service_id") == c.extra["service_id"] }?.str("service_name") ?: ""),
                "user_service_time" to "${c.time}", "user_service_note" to c.extra["user_service_note"], "service_date" to dateOf(c.time).year.toString() + "年")
        }
    }
    route("getRgmxLitaWeekLog") { r ->
        // One page is four weeks, newest last; prev_week_day on the last entry pages further back.
        val end = r["prev_week_day"].takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it) } ?: weekStart(today(), r.u)
        val weeks = (3 downTo 0).map { end.minusWeeks(it.toLong()) }
        weeks.map { ws ->
            val log = litaJson(r.u, ws, r.base)
            mapOf("start_time" to ws.format(day), "end_time" to ws.plusDays(6).format(day), "is_now" to if (ws == weekStart(today(), r.u)) 1 else 2,
                "lita_week_log" to listOfNotNull(log), "prev_week_day" to weeks.first().minusWeeks(1).format(day))
        }
    }
    route("getDailyWeeklog") { r ->
        val ws = weekStart(today(), r.u)
        val events = diaries.filter { it.uid == r.u.id && LocalDate.parse(it.date).let { d -> !d.isBefore(ws) && !d.isAfter(ws.plusDays(6)) } }
            .flatMap { d -> runCatching { rows(JsonParser.parseString(d.events).asJsonArray) }.getOrDefault(listOf()) }
        listOf(mapOf("click_num_daily3" to "${clocksOn(r.u, 7, ws, ws.plusDays(6)).size}",
            "study_event_length" to events.sumOf { it.int("study_event_length") }, "study_event_xzlength" to events.sumOf { it.int("study_event_xzlength") }))
    }
    route("getRgmxZhengnianLog") { r ->
        // One week a page (Sunday first); prev_week_day is the Sunday of the week before.
        val ws = r["prev_week_day"].takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it) } ?: today().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        val days = (0..6).map { ws.plusDays(it.toLong()) }.map { d ->
            val diary = diaries.firstOrNull { it.uid == r.u.id && it.date == d.format(day) }
            val ev = runCatching { rows(JsonParser.parseString(diary?.events).asJsonArray) }.getOrDefault(listOf())
            mapOf("week_day" to d.format(day), "is_has" to if (diary != null) 1 else 2, "is_today" to if (d == today()) 1 else 2,
                "event_content" to shown(diary?.events, r.base), "study_event_length" to ev.sumOf { it.int("study_event_length") },
                "study_event_xzlength" to ev.sumOf { it.int("study_event_xzlength") })
        }
        listOf(mapOf("start_time" to ws.format(day), "end_time" to ws.plusDays(6).format(day), "prev_week_day" to ws.minusWeeks(1).format(day), "week_days" to days))
    }
}

// ---------------------------------------------------------------- rest schedule

private fun restJson(x: Rest, d: LocalDate): Map<String, Any?> {
    val time = startOf(d) + (x.start - startOf(dateOf(x.start)))
    return mapOf("workrest_id" to x.id, "workrest_time" to time, "workrest_starttime" to x.start, "workrest_length" to x.length,
        "workrest_type" to x.type, "workrest_type1" to x.type1, "workrest_alert" to x.alert, "workrest_note" to x.note,
        "workrest_weeks" to "${d.dayOfWeek.value}", "workrest_cycle" to if (x.type > 3) 2 else 1, "rw_id" to x.templateId)
}

private fun fill(x: Rest, r: Req): Rest {
    x.start = r.need("workrest_starttime").toLong().let { if (it > 100000000000L) it / 1000 else it }
    x.length = r.int("workrest_length")
    if (x.length <= 0) throw Fail(1001, "请设置时长")
    x.type = r.int("workrest_type")
    x.type1 = r.int("workrest_type1")
    x.alert = r.int("workrest_alert")
    x.note = r["workrest_note"]
    return x
}

private fun restOf(r: Req) = rests.firstOrNull { it.id == r.int("workrest_id") && it.uid == r.u.id } ?: throw Fail(1001, "作息不存在")
private fun templateOf(r: Req) = templates.firstOrNull { it.rw_id == r.int("rw_id") && it.uid == r.u.id } ?: throw Fail(1001, "模板不存在")

/** The template's week grid becomes the schedule from this week on, replacing other template items. */
private fun applyTemplate(t: Template, u: User) {
    rests.removeAll { it.uid == u.id && it.templateId != 0 }
    templates.filter { it.uid == u.id }.forEach { it.rw_status = 0 }
    val monday = today().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    t.rw_content.asJsonArray.flatMap { it.asJsonArray.map { e -> e.asJsonObject } }.filter { it.get("workrest_time")?.asDouble ?: 0.0 > 0 }.forEach { e ->
        val wd = (e.str("workrest_weeks").toIntOrNull() ?: dateOf(e.get("workrest_time").asDouble.toLong()).dayOfWeek.value).let { if (it == 0) 7 else it }
        val tod = e.get("workrest_time").asDouble.toLong().let { it - startOf(dateOf(it)) }
        rests.add(Rest(nextId(), u.id, startOf(monday.plusDays(wd - 1L)) + tod, t.rw_id).apply {
            length = e.int("workrest_length"); type = e.int("workrest_type"); type1 = e.int("workrest_type1")
            alert = e.int("workrest_alert"); note = e.str("workrest_note")
        })
    }
    t.rw_status = 1
}

private fun registerRestRoutes() {
    route("getUserWorkRestList") { r ->
        val ws = weekStart(runCatching { LocalDate.parse(r["dates"]) }.getOrDefault(today()), r.u)
        (0..6).map { ws.plusDays(it.toLong()) }.map { d ->
            mapOf("dates" to d.format(day), "workrest_time" to startOf(d),
                "workrestList" to rests.filter { it.uid == r.u.id && it.occursOn(d) }.sortedBy { it.start - startOf(dateOf(it.start)) }.map { restJson(it, d) })
        }
    }
    route("setWorkRest") { r ->
        val x = fill(Rest(nextId(), r.u.id, 0), r)
        rests.add(x)
        Ok(listOf(restJson(x, dateOf(x.start))), "添加成功")
    }
    route("editUserWorkRest") { r ->
        val x = fill(restOf(r), r)
        Ok(listOf(restJson(x, dateOf(x.start))), "修改成功")
    }
    route("delUserWorkRest") { r ->
        val x = restOf(r)
        x.end = startOf(dateOf(r.need("workrest_endtime").toLong().let { if (it > 100000000000L) it / 1000 else it }))
        if (x.end <= startOf(dateOf(x.start))) rests.remove(x)
        Ok(listOf<Any>(), "删除成功")
    }
    route("getWorkRestTemplate") { r -> templates.filter { it.uid == r.u.id } }
    route("getWorkRestTemplateInfo") { r -> listOf(templateOf(r)) }
    route("setWorkRestTemplate") { r ->
        val content = runCatching { JsonParser.parseString(r.need("rw_content")).asJsonArray }.getOrNull()?.takeIf { it.size() == 7 }
            ?: throw Fail(1001, "模板内容格式错误")
        val name = r.need("rw_name")
        val t = if (r.int("rw_id") != 0) templateOf(r).also { it.rw_name = name; it.rw_content = content }
        else Template(nextId(), r.u.id, name, content).also(templates::add)
        if (r["rw_type"] == "2" || t.rw_status == 1) applyTemplate(t, r.u)
        Ok(listOf(t), "保存成功")
    }
    route("delWorkRestTemplate") { r ->
        val t = templateOf(r)
        templates.remove(t)
        if (t.rw_status == 1) rests.removeAll { it.templateId == t.rw_id }
        Ok(listOf<Any>(), "模板已删除")
    }
    route("setWorkRestByTemplate") { r -> templateOf(r).let { applyTemplate(it, r.u); Ok(listOf(it), "应用成功") } }
    route("cancelWorkrestTemplate") { r ->
        val t = templateOf(r)
        t.rw_status = 0
        rests.removeAll { it.templateId == t.rw_id }
        Ok(listOf(t), "取消成功")
    }
}

// ---------------------------------------------------------------- feedback and notices

private fun page(r: Req, size: Int) = maxOf(1, r.int("page", 1)).let { (it - 1) * r.int("pageSize", size) } to r.int("pageSize", size)
private fun <T> List<T>.paged(p: Pair<Int, Int>) = drop(p.first).take(p.second)

private fun registerFeedbackRoutes() {
    route("setFeedback") { r ->
        if (r["feedback_content"].isBlank() || r["feedback_mobile"].isBlank()) throw Fail(1001, "请填写反馈内容和联系方式")
        feedbacks.add(Feedback(nextId(), r.u.id, r["feedback_type"], r["feedback_content"], r["feedback_mobile"], r["feedback_image"], r.int("feedback_tag_id"), now()))
        Ok(listOf(userJson(r.u)), "提交成功，感谢您的反馈")
    }
    route("getFeedbackList") { r -> feedbacks.filter { it.uid == r.u.id }.reversed().paged(page(r, 10)) }
    fun mine(r: Req) = feedbacks.firstOrNull { it.feedback_id == r.int("feedback_id") && it.uid == r.u.id } ?: throw Fail(1001, "反馈不存在")
    route("feedbackDetail") { r -> listOf(mine(r)) }
    route("getFeedbackReplyList") { r -> mine(r).let { f -> replies.filter { it.feedback_id == f.feedback_id } } }
    route("feedBackReply") { r ->
        val f = mine(r)
        if (r["feedback_reply_content"].isBlank()) throw Fail(1001, "请输入回复内容")
        replies.add(Reply(f.feedback_id, 2, r["feedback_reply_content"], now()))
        Ok(replies.filter { it.feedback_id == f.feedback_id }, "回复成功")
    }
    fun selected(r: Req) = messages.filter { it.user_id == r.u.id && (r.int("msg_id") == 0 || it.msg_id == r.int("msg_id")) }
    route("getMessageList") { r -> messages.filter { it.user_id == r.u.id }.reversed().paged(page(r, 20)) }
    route("setMessageRead") { r -> selected(r).forEach { it.msg_status = 1 }; listOf(userJson(r.u)) }
    route("delUserMessage") { r -> messages.removeAll(selected(r).toSet()); listOf(userJson(r.u)) }
    route("getUserMessageUnread") { r -> listOf(mapOf("count" to messages.count { it.user_id == r.u.id && it.msg_status == 0 })) }
}

// ---------------------------------------------------------------- helper (lexicon, stories, chatbot)


private fun robot(): JsonObject = catalog.getAsJsonObject("robot")
private fun knowledges() = rows(robot().getAsJsonArray("knowledges"))
private fun findCategory(list: JsonArray?, id: Int): JsonObject? {
    list?.map { it.asJsonObject }?.forEach { c -> if (c.int("category_id") == id) return c; findCategory(c.getAsJsonArray("categorys"), id)?.let { return it } }
    return null
}

private fun knowledgeRows(list: List<JsonObject>) = list.map { mapOf("knowledge_id" to it.int("knowledge_id"), "knowledge_name" to it.str("knowledge_name")) }

/** Stores the user's question and the robot's answer in the chat history and returns the answer. */
private fun say(r: Req, question: String?, answer: MutableMap<String, Any?>): List<Map<String, Any?>> {
    // qiyu_session_type 1 = the user's message (the app shows it on the user's side), 2 = the robot's.
    if (question != null) chats.add(ChatRec(r.u.id, 1, mutableMapOf("text" to question, "interface_type" to 0), now()))
    answer["qiyu_session_id"] = nextId().toString()
    answer["checksum"] = r["checksum"]
    answer["time"] = "${now()}"
    chats.add(ChatRec(r.u.id, 2, answer, now()))
    return listOf(answer)
}

private fun answerFor(k: JsonObject) = mutableMapOf<String, Any?>("interface_type" to 4, "text" to k.str("knowledge_name"),
    "knowledge_answer" to k.str("answer"), "isEvaluation" to "")  // "" = not rated yet; msgEvaluation stores the choice

private fun registerHelperRoutes() {
    route("getHelpTypeList") { r ->
        val kw = r["keywords"].trim()
        catList("lexicon").filter { kw.isEmpty() || it.str("mind_practice_short_name").contains(kw) || it.str("mind_practice_intro").contains(kw) }
            .map { it.deepCopy().apply {
                // The card shows the picture named by mind_practice_intro; the full-size page and the download use _url.
                addProperty("mind_practice_intro", r.base + "media/" + it.str("image"))
                addProperty("mind_practice_intro_url", r.base + "media/" + it.str("image")); remove("image")
            } }
    }
    route("getHelpList") { r ->
        val list = catList("helps").filter { it.str("help_type") == r["help_type"].ifEmpty { "1" } }
        if (list.isEmpty()) throw Fail(1001, "暂无内容")
        val next = list.firstOrNull { it.int("help_id") > r.int("help_id") } ?: list.first()
        listOf(next.deepCopy().apply { addProperty("help_url", r.base + "media/" + next.str("file")); remove("file") })
    }
    route("getMsgEvaluationSetting") { cat("evaluations") }
    route("createRobot") { r ->
        say(r, null, mutableMapOf("interface_type" to 1, "welcome" to robot().str("welcome"), "text" to robot().str("title"),
            "categorys" to robot().getAsJsonArray("categories")))
    }
    route("getCategoryKnowledge") { r ->
        val c = findCategory(robot().getAsJsonArray("categories"), r.int("category_id")) ?: throw Fail(1001, "分类不存在")
        val head = c.deepCopy()
        val answer = if (c.getAsJsonArray("categorys")?.size() ?: 0 > 0) mutableMapOf<String, Any?>("interface_type" to 2, "categorys" to listOf(head))
        else mutableMapOf<String, Any?>("interface_type" to 3, "categorys" to listOf(head.apply {
            add("knowledges", gson.toJsonTree(knowledgeRows(knowledges().filter { it.int("category_id") == c.int("category_id") })))
        }))
        say(r, c.str("category_name"), answer.apply { put("text", c.str("category_name")) })
    }
    route("getZizhuKnowledgeAnswer") { r ->
        val k = knowledges().firstOrNull { it.int("knowledge_id") == r.int("knowledge_id") } ?: throw Fail(1001, "问题不存在")
        say(r, k.str("knowledge_name"), answerFor(k))
    }
    route("getShuruKnowledgeAnswer") { r ->
        val q = r.need("knowledge_name").trim()
        val exact = knowledges().firstOrNull { it.str("knowledge_name") == q }
        val similar = knowledges().filter { k -> q.any { ch -> !ch.isWhitespace() && k.str("knowledge_name").contains(ch) } }
            .sortedByDescending { k -> q.count { k.str("knowledge_name").contains(it) } }.take(5)
        say(r, q, when {
            exact != null -> answerFor(exact)
            similar.isNotEmpty() -> mutableMapOf("interface_type" to 5, "text" to q, "knowledge_answer" to robot().str("similar"), "knowledges" to knowledgeRows(similar))
            else -> mutableMapOf("interface_type" to 7, "text" to q, "knowledge_answer" to robot().str("unknown"))
        })
    }
    route("msgEvaluation") { r ->
        val c = chats.firstOrNull { it.uid == r.u.id && it.content["qiyu_session_id"] == r["qiyu_session_id"] } ?: throw Fail(1001, "消息不存在")
        if (rows(cat("evaluations").asJsonArray).none { it.str("evaluation") == r["evaluation"] }) throw Fail(1001, "评价无效")
        c.content["isEvaluation"] = r["evaluation"]
        c.content["evaluate"] = true
        Ok(listOf<Any>(), "感谢您的评价")
    }
    route("getSessionHistory") { r ->
        val mine = chats.filter { it.uid == r.u.id }
        val (skip, size) = page(r, 10)
        val chunk = mine.dropLast(skip).takeLast(size)
        chunk.map { c ->
            val first = mine.firstOrNull { dateOf(it.time) == dateOf(c.time) } === c
            mapOf("qiyu_session_content" to listOf(c.content), "qiyu_session_isfirst" to if (first) 1 else 0, "qiyu_session_type" to c.type,
                "qiyu_session_create_time" to "${c.time}",  // seconds: ChatAdapter shows it through handleDate(time * 1000)
                "checksum" to (c.content["checksum"] ?: ""))
        }
    }
}

// ---------------------------------------------------------------- offline uploads (raw answers, code 1 = accepted)

private fun registerOfflineRoutes() {
    val names = mapOf("selfstudyClockinOffline" to 2, "allstudyClockinOffline" to 3, "fixedcourseClockinOffline" to 1,
        "dailyClockinOffline" to 7, "serviceClockinOffline" to 4, "setZhengnianLogOffline" to 0, "setWeekLitaLogOffline" to -1)
    for ((name, kind) in names) route(name) { r ->
        val rowsIn = runCatching { rows(JsonParser.parseString(r.need("data_json")).asJsonArray) }.getOrNull() ?: throw Fail(1001, "数据格式错误")
        rowsIn.forEach { o ->
            val t = o.str("dakatime").toLongOrNull() ?: now()
            when (kind) {
                0 -> (diaries.firstOrNull { it.uid == r.u.id && it.date == dateOf(t).format(day) } ?: Diary(r.u.id, dateOf(t).format(day)).also(diaries::add))
                    .apply { elementIds = o.str("element_ids"); events = o.str("event_content") }
                -1 -> litas["${r.u.id}:${weekStart(dateOf(t), r.u)}"] = o.entrySet().associate { it.key to it.value.asString }.toMutableMap()
                else -> clocks.add(Clock(r.u.id, kind, t, o.str("time_length").toIntOrNull() ?: 0, "",
                    o.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString } + ("offline" to "1")))
            }
        }
        noticeMedals(r.u)
        offlineUploads[name] = (offlineUploads[name] ?: 0) + rowsIn.size
        Ok(listOf(mapOf("count" to rowsIn.size)), "上传成功", code = 1)
    }
}

internal fun registerApiRoutes() {
    registerStudyRoutes()
    registerStatsRoutes()
    registerRestRoutes()
    registerFeedbackRoutes()
    registerHelperRoutes()
    registerOfflineRoutes()
}
