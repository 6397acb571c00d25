package app.transport

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.emoji2.text.l_2
import androidx.emoji2.text.u_2
import androidx.emoji2.text.y_2
import com.google.android.gms.common.internal.a_2
import com.google.crypto.tink.shaded.protobuf.d_2
import inject.InstanceProvider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import core.CompletionSignal
import core.PointerEventResult
import emoji.FixedFlag
import emoji.LoadCallback
import viewcompat.ContentBuilderCompat
import viewcompat.ContentCompat
import viewcompat.ContentInfoHelper
import viewcompat.ContentInfoHolder
import viewcompat.ImeController
import viewcompat.ImeShowTask
import runtime.MutableValueState
import runtime.StateFactory
import runtime.StatePolicies
import runtime.ValueState
import accessibility.NodeInfo
import accessibility.NodeProviderBridge
import pool.ConnectionRegistry
import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerSnapshot
import payload.BatchRequest
import payload.BatchResponse
import fling.FlingDecay
import fling.FlingDefaults
import animation.AnimVector
import animation.FloatSpec
import animation.FloatSpecs
import animation.FloatSpring
import animation.VectorSpec
import logging.TransportLog
import v4.ClientCall
import time.TimeSource
import clock.UptimeSource
import provision.ValueHolder
import requests.ServiceRequest
import ipc.ParcelHelper
import ipc.RemoteServiceProxy
import encoding.EncodingFailure
import json.JsonEncoderConfig
import json.JsonObjectWriter
import text.TextUtil
import backend.TransportBackend
import input.RawPointerEvent
import collection.LongSparseMap
import collection.ScatterDefaults
import collection.ScatterHashMap
import collection.ScatterHashSet
import collection.SparseMarkers
import helpers.ArraySearch
import state.StateContainer
import unit.ScreenDensity
import threads.WorkerThreadFactory
import scheduling.TaskScheduler
import spec.ThresholdSpecs

/**
 * Holds an integer kind tag and an untyped value, and picks its behaviour by casting that value to
 * the type each method expects, so a method may only be called on a holder whose constructor
 * stored a matching value; a mismatch surfaces as a ClassCastException at the cast. For example,
 * the ContentInfo getters need kind 4, the builder setters kind 3, the animation methods kind 25,
 * and add, remove and removeScope kind 13.
 */
class ObjectHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?
) : InstanceProvider, ContentBuilderCompat, ContentCompat, FloatSpecs, VectorSpec, ClientCall {

    /**
     * Kind 4 wraps a finished ContentInfo; toString gives this kind its own format.
     */
    constructor(info: ContentInfo) : this(4, info)

    /**
     * Valid only on a kind-4 holder, as made by the ContentInfo constructor or returned from
     * build().
     */
    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Builder setters like this one need the kind-3 holder from the (ClipData, Int) constructor,
     * where value is a ContentInfo.Builder.
     */
    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelper.setExtras(value as ContentInfo.Builder, bundle)
    }

    /**
     * Builds from the held builder and returns a new kind-4 holder inside a ContentInfoHolder;
     * this holder keeps its builder and its kind 3.
     */
    override fun build(): ContentInfoHolder {
        return ContentInfoHolder(ObjectHolder(((value as ContentInfo.Builder)).build()))
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * The animation methods forward their arguments unchanged to the y_2 stored by the (Float,
     * Float, AnimVector?) constructor.
     */
    override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as y_2).e(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (value as y_2).b(initialValue, targetValue, initialVelocity)
    }

    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as y_2).m(initialValue, targetValue, initialVelocity)
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (value as y_2).g(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Unwraps a Context from the ValueHolder stored in value and builds a new u_2 on every call,
     * so repeated calls return distinct instances.
     */
    override fun get(): Any {
        val context = ((value as ValueHolder).value as Context)

        return u_2(
            context,
            TimeSource(5),
            UptimeSource(4),
            27
        )
    }

    override fun isInfinite(): Boolean {
        // The cast only checks that value is a y_2; the result is false whatever it holds.
        value as y_2
        return false
    }

    override fun setFlags(effectTexture: Int) {
        ContentInfoHelper.setFlags(value as ContentInfo.Builder, effectTexture)
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Kind 3 holds the builder that ContentInfoHelper creates from the clip and the given SDK
     * value.
     */
    constructor(clip: ClipData, sdkver: Int) : this(3, ContentInfoHelper.createBuilder(clip, sdkver))

    override fun setLinkUri(coordinates: Uri?) {
        ContentInfoHelper.setLinkUri(value as ContentInfo.Builder, coordinates)
    }

    /**
     * Kind 6. On API 30 and above value is an ImeController whose targetView is the given view;
     * below that, it is a nested kind-5 ObjectHolder around the view, whose showKeyboard and
     * hideKeyboard work on the View directly.
     */
    constructor(structure: View?) : this(
        6, if (Build.VERSION.SDK_INT >= 30) ImeController(5, structure).also {
            it.targetView = structure
        } else ObjectHolder(
            5,
            structure
        )
    )

    /**
     * The kind comes from the first argument and value starts null; the Boolean is not read.
     */
    constructor(EmptyView: Int, b: Boolean) : this(EmptyView, null)

    /**
     * Kind 21 holds a FlingDecay built from the default fling parameters and the given screen
     * density.
     */
    constructor(fact: ScreenDensity) : this(21, FlingDecay(
        FlingDefaults.DEFAULT,
        fact
    ))

    /**
     * Kind 18 holds a cached-style executor: no core threads, no thread limit, and a
     * SynchronousQueue that holds no tasks, so each task goes to an idle thread or starts a new
     * one from the given factory; idle threads end after 60 seconds.
     */
    constructor(mainBackgroundColors: WorkerThreadFactory) : this(
        18,
        ThreadPoolExecutor(
            /* corePoolSize = */ 0, /* maximumPoolSize = */
            Int.MAX_VALUE, /* keepAliveTime = */ 60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            mainBackgroundColors
        )
    )

    /**
     * Kind 25. With a vector, y_2 is built from ThresholdSpecs; with null, from a nested kind-23
     * holder made by the (Float, Float) constructor, which the get(index) method of that holder
     * serves as a FloatSpring.
     */
    constructor(TabRowContentColor: Float, x: Float, contentColorFor: AnimVector?) : this(
        25, y_2(
            if (contentColorFor != null) ThresholdSpecs(TabRowContentColor, x, contentColorFor) else ObjectHolder(
                TabRowContentColor, x
            )
        )
    )

    /**
     * Kind 23 holds a FloatSpring made from the two floats and a fixed third argument of 0.01f.
     */
    constructor(action: Float, y: Float) : this(
        23, FloatSpring(
            action,
            y,
            0.01f
        )
    )

    /**
     * Picks a container from the kind; any kind not listed, including 0, gets a WeakHashMap.
     */
    constructor(kind: Int) : this(kind, null) {
        value = when (kind) {
            7 -> ConnectionRegistry(TaskScheduler.SHARED)
            // Passes this holder in, so the bridge can call back into it.
            9 -> NodeProviderBridge(this)
            11 -> StateContainer()
            12 -> SparseArray<Any?>(10)
            13 -> {
                ScatterDefaults.EMPTY_GROUP
                ScatterHashMap()
            }
            14 -> LongSparseMap(null)
            // The third argument true makes iteration follow access order, so get and put move an
            // entry to the end.
            19 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            20 -> LinkedHashSet<Any?>()
            else -> WeakHashMap<Any?, Any?>()
        }
    }

    /**
     * The index is ignored: every index yields the same spec, read as a FloatSpring for kind 23
     * and as a plain FloatSpec otherwise.
     */
    override fun get(index: Int): FloatSpec {
        return when (kind) {
            23 -> value as FloatSpring
            else -> value as FloatSpec
        }
    }

    /**
     * Does nothing when value is null. A view that is a text editor, or is in edit mode, requests
     * focus and becomes the target; any other view defers to whatever view in its hierarchy has
     * focus, then to the root's content view.
     */
    fun showKeyboard() {
        (value as View?)?.let { view ->
            var focusedView: View? = null

            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focusedView = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focusedView = view
            }

            if (focusedView == null) {
                focusedView = view.rootView.findViewById(android.R.id.content)
            }

            // The show request is only queued when the target's window has focus; posting runs
            // ImeShowTask later on the view's message queue, after the current work is done.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(ImeShowTask(focusedView, 0))
            }
        }
    }

    /**
     * Does nothing when value is null; hiding uses the view's window token, so the view must be
     * attached for the call to find its window.
     */
    fun hideKeyboard() {
        (value as View?)?.let { view ->
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Returns a constant true state when l_2.a().b() reports 1; otherwise returns a new false
     * state and hands it to a LoadCallback registered with g, which receives both the state and
     * this holder.
     */
    fun emojiLoadState(): ValueState {
        val q_ = l_2.a()
        if (q_.b() == 1) {
            return FixedFlag(true)
        }
        // The state starts false and is returned before the callback runs, so readers see false
        // until the callback writes to it.
        val value: MutableValueState = StateFactory.create(
            false,
            StatePolicies.NEVER_EQUAL
        )
        q_.g(
            LoadCallback(
                value,
                this
            )
        )

        return value
    }

    fun performAction(source: Int, flags: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun toString(): String {
        // Kind 4 prints its ContentInfo inside braces; every other kind falls back to the default
        // Object string.
        return when (kind) {
            4 -> {
                "ContentInfoCompat{" + (value as ContentInfo) + "}"
            }

            else -> {
                super.toString()
            }
        }
    }

    fun findFocusNode(i: Int): NodeInfo? {
        return null
    }

    fun createNodeInfo(i: Int): NodeInfo? {
        return null
    }

    /**
     * Treats the kind-13 map as a multimap whose value is either a single scope or a
     * ScatterHashSet of scopes. An absent key stores the scope alone; a key already holding a set
     * gains the scope; a key holding a different instance (compared by identity) is promoted to a
     * new set holding both; the same instance leaves the entry unchanged.
     */
    fun add(key: Any?, scope: Any?) {
        val map = value as ScatterHashMap
        // A result of 0 or more is the slot of an existing key; a negative result is the bitwise
        // complement of the free slot, e.g. slot 5 comes back as -6.
        val index = map.findInsertIndex(key)
        val absent = index < 0
        val existing: Any? = if (absent) null else map.values[index]
        var newValue: Any? = scope
        if (existing != null) {
            if (existing is ScatterHashSet) {
                existing.add(scope)
                newValue = existing
            } else if (existing !== scope) {
                val set = ScatterHashSet()
                set.add(existing)
                set.add(scope)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (absent) {
            // A negative index encodes the insertion slot
            val insertAt = index.inv()
            map.keys[insertAt] = key
            map.values[insertAt] = newValue
            return
        }
        // Existing key: only the value is replaced, which matters when a single scope was promoted
        // to a set.
        map.values[index] = newValue
    }

    /**
     * Returns true only when the scope was present and removed; a missing key returns false.
     * Removing the last scope from a set, or the single matching scope, also removes the key.
     */
    fun remove(key: Any?, scope: Any?): Boolean {
        val map = value as ScatterHashMap
        val existing = map.get(key) ?: return false
        if (existing is ScatterHashSet) {
            // Probe the set's control bytes group by group for the scope
            val hash = (scope?.hashCode() ?: 0) * -862048943
            val mixed = hash xor (hash shl 16)
            val hashLow = mixed and 0x7f
            val capacity = existing.capacity
            var probe = (mixed ushr 7) and capacity
            var step = 0
            while (true) {
                val metadata = existing.metadata
                // Reads the 8 control bytes starting at byte probe, which may straddle two 64-bit
                // words: the sign trick yields all ones when shift is above 0 and zero when shift
                // is 0, so a shift by 64 (which the JVM treats as a shift by 0) never adds the
                // next word's bits.
                val slot = probe shr 3
                val shift = (probe and 7) shl 3
                val low = metadata[slot] ushr shift
                val group = (((-shift.toLong()) shr 63) and (metadata[slot + 1] shl (64 - shift))) or low
                // Turns control bytes that may equal hashLow into flagged candidates; each
                // candidate is confirmed against the elements array below.
                val candidates = hashLow * 72340172838076673L xor group
                var matches = candidates.inv() and (candidates - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
                while (true) {
                    val found: Int
                    if (matches != 0L) {
                        // Trailing zeros divided by 8 give the byte offset of the lowest candidate
                        // in the group; adding probe and masking with capacity wraps it to a real
                        // slot.
                        found = ((matches.countTrailingZeroBits() shr 3) + probe) and capacity
                        // A candidate whose element is not equal to the scope is a hash collision,
                        // so its flag is cleared and the next one is tried.
                        if (existing.elements[found] != scope) {
                            matches = matches and (matches - 1L)
                            continue
                        }
                    } else {
                        // With no candidates left, a group that contains an empty slot proves the
                        // scope is absent and ends with -1; otherwise probing moves on by a step
                        // that grows by 8 each round.
                        if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                            step += 8
                            probe = (probe + step) and capacity
                            break
                        }
                        found = -1
                    }
                    val removed = found >= 0
                    if (removed) {
                        existing.removeElementAt(found)
                    }
                    if (removed && existing.isEmpty()) {
                        map.remove(key)
                    }
                    return removed
                }
            }
        }
        // A single-scope entry is matched with equals here, while add compares by identity.
        if (existing == scope) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes the scope, by identity, from every entry of the kind-13 map: a single-scope entry
     * that is the scope is dropped, and a set entry loses the scope and is dropped only once it is
     * empty.
     */
    fun removeScope(scope: Any?) {
        val map = value as ScatterHashMap
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups with no occupied slots
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // For every group before the last, count is 8; for the last group (i ==
                    // lastIndex) the inverted zero has its sign bit set and count becomes 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A control byte with its high bit clear marks an occupied slot; shifting
                        // by 8 after each slot brings the next byte down.
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = map.keys[index]
                            val entry = map.values[index]
                            val removed: Boolean
                            if (entry is ScatterHashSet) {
                                val elements = entry.elements
                                val setMetadata = entry.metadata
                                val setLastIndex = setMetadata.size - 2
                                if (setLastIndex >= 0) {
                                    var k = 0
                                    while (true) {
                                        var setSlot = setMetadata[k]
                                        // The same group walk runs over the set's own control
                                        // bytes to find every occupied element slot.
                                        if (((setSlot.inv() shl 7) and setSlot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                            val setCount = 8 - ((k - setLastIndex).inv() ushr 31)
                                            for (m in 0 until setCount) {
                                                if ((setSlot and 0xffL) < 128L) {
                                                    val elementIndex = (k shl 3) + m
                                                    if (elements[elementIndex] === scope) {
                                                        entry.removeElementAt(elementIndex)
                                                    }
                                                }
                                                setSlot = setSlot shr 8
                                            }
                                            // Only the last group has fewer than 8 slots, so
                                            // reaching it ends the scan.
                                            if (setCount != 8) {
                                                break
                                            }
                                        }
                                        if (k == setLastIndex) {
                                            break
                                        }
                                        k++
                                    }
                                }
                                // A set that still holds other scopes stays in the map.
                                removed = entry.isEmpty()
                            } else {
                                removed = entry === scope
                            }
                            if (removed) {
                                map.removeValueAt(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * The kind-14 map remembers, per pointer id, the last snapshot seen while down. Each sample
     * becomes a PointerChange that pairs its current data with that snapshot; a pointer with no
     * snapshot uses its own time and position as the previous values and counts as previously up.
     */
    fun produceEvent(event: RawPointerEvent, view: AndroidComposeView): PointerEventResult {
        val previous = value as LongSparseMap
        val changes = event.changes as List<*>
        val result = LongSparseMap(changes.size)
        val size = changes.size
        for (i in 0 until size) {
            val sample = changes[i] as PointerSample
            val id = sample.id
            val last = previous.get(id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (last == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = last.uptime
                previousDown = last.down
                // The stored value is a screen position, so the previous position is passed
                // through view.x before use.
                previousPosition = view.x(last.screenPosition)
            }
            val changeId = sample.id
            result.put(
                changeId,
                PointerChange(
                    changeId, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown,
                    sample.type, sample.historical, sample.scrollDelta, sample.originalPosition
                )
            )
            val down = sample.down
            if (down) {
                // A down pointer's snapshot is overwritten, so the next event compares against
                // this sample.
                previous.put(id, PointerSnapshot(sample.uptime, sample.screenPosition, down))
            } else {
                // Mark the pointer's slot as deleted
                val index = ArraySearch.binarySearch(previous.keys, previous.size, id)
                if (index >= 0) {
                    val values = previous.values
                    val current = values[index]
                    val deleted = SparseMarkers.DELETED
                    if (current !== deleted) {
                        values[index] = deleted
                        previous.garbage = true
                    }
                }
            }
        }
        return PointerEventResult(result, event)
    }

    /**
     * Sends the held ServiceRequest to the remote service from the a_2 with transaction code 1, no
     * reply parcel and flag 1 (one-way). The parcel is recycled even when transact throws; in that
     * case the exception propagates and the completion signal is not set.
     */
    override fun accept(action: Any?, consumer: Any?) {
        val gather = action as a_2
        val stream = consumer as CompletionSignal

        val service = gather.o() as RemoteServiceProxy
        val parcelable = value as ServiceRequest
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.descriptor)
        ParcelHelper.writeParcelable(data, parcelable)

        try {

            service.remote.transact(1, data, null, 1)
        } finally {
            data.recycle()
        }
        stream.setResult(null)
    }

    /**
     * POSTs the batch as gzip-compressed JSON and reports the outcome as a d_2 of status code,
     * redirect URL and next request delay. Failures to connect or resolve the host map to 500,
     * failures while writing the body map to 400; these two network catches come before
     * IOException, which they extend.
     */
    @Throws(IOException::class)
    fun send(request: u_2): d_2 {
        val backendRequest = value as TransportBackend
        val url = request.f as URL
        TransportLog.debug("CctTransportBackend", "Making request to: %s", url)

        val conn = url.openConnection() as HttpURLConnection

        // Connect timeout is fixed at 30000 ms; the read timeout comes from the backend.
        conn.setConnectTimeout(30000)
        conn.setReadTimeout(backendRequest.readTimeout)
        conn.setDoOutput(true)
        // Redirects are not followed here; they are returned to the caller with their Location.
        conn.setInstanceFollowRedirects(false)
        conn.setRequestMethod("POST")
        conn.setRequestProperty("User-Agent", "datatransport/2.3.3 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is only added when the request carries one.
        val apiKey = request.h as String?
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // Closing the GZIP stream before the response is read writes its trailer; both streams
            // are closed by the nested use blocks.
            conn.outputStream.use { output ->
                GZIPOutputStream(output).use { zipInput ->
                    val collection = backendRequest.encoder
                    val iStream = request.g_2 as BatchRequest
                    val writer = BufferedWriter(OutputStreamWriter(zipInput))
                    val config = collection.config as JsonEncoderConfig
                    val jsonWriter = JsonObjectWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    jsonWriter.write(iStream)
                    jsonWriter.finish()
                    // Flushes the buffered writer so all JSON reaches the GZIP stream before it
                    // closes.
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: EncodingFailure) {
            Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        } catch (e: IOException) {
            Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        }

        // Reading the response code happens outside the try, so an IOException here propagates to
        // the caller.
        val responseCode = conn.responseCode
        Log.i("TransportRuntime." + "CctTransportBackend", TextUtil.prefixed(responseCode, "Status Code: "))
        Log.i(
            "TransportRuntime." + "CctTransportBackend",
            "Content-Type: " + conn.getHeaderField("Content-Type")
        )
        Log.i(
            "TransportRuntime." + "CctTransportBackend",
            "Content-Encoding: " + conn.getHeaderField("Content-Encoding")
        )

        // Only 301, 302 and 307 are treated as redirects, returned with a URL built from the
        // Location header.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {

            val header = conn.getHeaderField("Location")

            return d_2(responseCode, URL(header), 0L)
        }

        // Any other non-200 status returns the code with no URL and a delay of 0.
        if (responseCode != 200) {
            return d_2(responseCode, null, 0L)
        }

        val inputStream = conn.inputStream

        return inputStream.use {
            // The body is unzipped only when the response says it is gzip; both the raw and
            // wrapped streams are closed by use.
            val `is` = if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            `is`.use {
                val response = BatchResponse.fromJson(BufferedReader(InputStreamReader(`is`)))

                // The returned delay is the nextRequestMillis parsed from the response JSON.
                d_2(responseCode, null, response.nextRequestMillis)
            }
        }
    }
}
