/*
 * Bundles many small helpers into one class whose two untyped slots, primary and secondary, take a
 * different role depending on the constructor used and the type code stored with them. Each method
 * casts those slots to the types it needs, so a method only works on a holder built for its role;
 * on a holder built for another role the casts throw ClassCastException. The roles cover adapting
 * network calls and relaying their results, JSON body conversion, action mode forwarding, record
 * and position bookkeeping for list items, bounds tests on child views, registries keyed by type,
 * text edit batches, span marking and lifecycle dispatch up a parent chain. Several methods change
 * the slots in place, so results depend on earlier calls on the same holder, such as
 * ensureCapacity creating the array that insertGap and removeGap shift, or applyEditCommands
 * reading the FieldValue it stored on the previous call.
 */
package app.compose.lambda

import android.animation.Animator
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import actionmode.Mode
import actionmode.ModeCallback
import api.StatusException
import availability.ApiOptions
import availability.Availability
import client.BodyReader
import client.RawBody
import client.RawCall
import client.RawCallback
import client.RawResponse
import collection.IndexedMap
import collection.SparseLongMap
import collection.SparseMarkers
import config.ConfigOwner
import delegate.CompatDelegate
import delegate.TaggedListener
import events.EventSink
import factories.SpanFactory
import flow.CollectingSink
import flow.DataFlow
import flow.FlowSink
import flow.FlowTransform
import flowinternal.UpstreamFlow
import fonts.FontResult
import holder.HolderInfo
import http.ApiCall
import http.ApiResponse
import http.BodyConverter
import http.CallWrapper
import http.Errors
import http.ExecutorCall
import http.NetworkCall
import http.ResultCallback
import layout.SlotIds
import layout.SlotReusePolicy
import primitives.TargetPrimitive
import ranges.RangePacker
import recycler.BoundsCallback
import recycler.BoundsCheck
import recycler.ItemHolder
import recycler.ItemRecord
import recycler.SpanItem
import registry.FactoryIndex
import registry.PrimitiveFactory
import registry.RegistryBuilder
import runnables.TaggedRunnable
import settings.ConfigValue
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource
import text.Range
import text.RichText
import textinput.EditBuffer
import textinput.EditCommand
import textinput.FieldValue
import vectors.RefVector
import viewsupport.InsetsSupport
import viewsupport.ViewAnimator
import viewsupport.ViewSupport
import wrappers.WrapperFactory

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * type is fixed at construction and is read only by toString, where 22 selects the entry-list
 * format; every other behavior depends on which methods a caller uses. primary and secondary are
 * public mutable fields, so code outside the class may also replace them.
 */
class TaggedHolder (
    @JvmField val type: Int,
    @JvmField var secondary: Any?,
    @JvmField var primary: Any?,
    flag: Boolean) : SlotReusePolicy,
    androidx.emoji2.text.q,
    CallWrapper,
    ResultCallback,
    RawCallback,
    BodyConverter,
    ModeCallback,
    CompletionListener,
    DataFlow
{
    // Leaves both slots null, which is the starting state ensureCapacity expects before it creates
    // a fresh position array.
    constructor(type: Int, flag: Boolean) : this(type, null, null, flag)

    // Watch the argument order: the first argument becomes primary and the third becomes
    // secondary, while the primary constructor takes secondary first.
    constructor(primary: Any?, type: Int, secondary: Any?) : this(type, secondary, primary, false)

    // Starts the type-22 entry list that addEntry fills and toString prints; the owner is used
    // only for its simple class name.
    constructor(owner: Any?) : this(22, owner, ArrayList<String>(), false)

    // The name goes in secondary and the sink in primary under type 13.
    constructor(name: String, sink: EventSink, options: ApiOptions?) : this(13, name, sink, false)

    // Builds an empty pair of containers for the given type code; any code not listed below gets a
    // 16-slot reference vector together with a reference queue.
    constructor(type: Int) : this(type, null, null, false) {
        when (type) {
            15 -> {
                // Both maps are synchronized wrappers because notifyCallbacks copies them while
                // holding each map's lock; the weak keys let an entry drop out once its key is no
                // longer referenced elsewhere.
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            17 -> {
                primary = SpanFactory(19)
                secondary = androidx.emoji2.text.t_2()
            }

            18 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }

            21 -> {
                // Pairs the record map used by consumeFlaggedInfo, setFlaggedInfo, clearFlag and
                // removeItemInfo with the SparseLongMap that removeItemInfo scans.
                primary = IndexedMap(0)
                secondary = SparseLongMap(null)
            }

            23 -> {
                val availability = Availability.instance
                primary = SparseIntArray()
                secondary = availability
            }

            29 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }

            else -> {
                primary = RefVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
        }
    }

    // Copies both maps from the builder, so later changes to the builder do not reach this
    // registry; factories go to primary and wrappers to secondary, matching
    // registerPrimitiveConstructor and registerPrimitiveWrapper.
    constructor(builder: RegistryBuilder) : this(
        29,
        HashMap<Any?, Any?>(builder.wrappers),
        HashMap<Any?, Any?>(builder.factories),
        false
    )

    // The manager goes in secondary and an empty listener list in primary; a CopyOnWriteArrayList
    // lets the dispatch methods iterate while other code edits the list.
    constructor(manager: androidx.fragment.app.f0_2) : this(4, manager, CopyOnWriteArrayList<Any?>(), false)

    constructor(owner: ConfigOwner) : this(26, owner, null, false) {
        // Assigned in the body because a delegating constructor call cannot pass this as an
        // argument.
        primary = TaggedCallback(24, this)
    }

    // primary holds the factory that areCompatible and retainSlots ask for content types, and
    // secondary holds the per-type count map that retainSlots clears and refills.
    constructor(factory: ItemContentFactory) : this(0, LinkedHashMap<Any?, Any?>(), factory, false)

    constructor(callback: BoundsCallback) : this(20, null, callback, false) {
        // Starts with no flags set; isViewFullyVisible and findViewInRange set the flags before
        // every test.
        val check = BoundsCheck()
        check.flags = 0
        secondary = check
    }

    // The Animation goes to primary, while the Animator overload below puts its value in
    // secondary, so either slot may be the one that is null.
    constructor(animation: Animation) : this(3, null, animation, false)

    constructor(animator: Animator) : this(3, animator, null, false)

    // Hands back the stored response type; primary must hold a java.lang.reflect.Type or the cast
    // throws.
    override fun responseType(): Type {
        return primary as Type
    }

    // Two slots may be swapped only when the factory maps both ids to equal content types; the ==
    // comparison is null-safe, so two null content types also count as equal.
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = primary as ItemContentFactory
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
    }

    override fun onActionItemClicked(mode: Mode, item: MenuItem): Boolean {
        return (primary as ModeCallback).onActionItemClicked(mode, item)
    }

    // The wrapped callback is told first; afterwards the delegate's pending popup show is dropped,
    // its action mode view fades out, and the mode reference is cleared.
    override fun onDestroyActionMode(mode: Mode) {
        (primary as ModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            // Removes the queued show runnable so the popup is not shown after the mode has ended.
            delegate.window.decorView.removeCallbacks(delegate.showPopupRunnable)
        }
        if (delegate.actionModeView != null) {
            val running = delegate.fadeAnimator
            // A running fade is cancelled before the new one replaces it in fadeAnimator, so two
            // fades never drive the same view at once.
            running?.cancel()
            val fade: ViewAnimator = ViewSupport.animate(delegate.actionModeView)
            fade.alpha(0.0f)
            delegate.fadeAnimator = fade
            fade.setListener(TaggedListener(2, this))
        }
        // Cleared before the insets request and the back callback update, so both of those run
        // with no mode set.
        delegate.actionMode = null
        val subDecor: ViewGroup = delegate.subDecor
        val animators = ViewSupport.animatorMap
        InsetsSupport.requestApplyInsets(subDecor)
        delegate.updateBackCallback()
    }

    // Returns the spannable that g builds, or null when g has not yet added a span.
    override fun e(): Any? {
        return primary as androidx.emoji2.text.e0_2?
    }

    // Reads one JSON value from the response body using the stored Gson and TypeAdapter, and
    // closes the body whether the read succeeds or throws.
    override fun convert(value: Any?): Any? {
        val body = value as RawBody
        val gson = primary as Gson
        var bodyReader = body.reader
        // The reader is created once per body and cached on it, so a later read of the same body
        // reuses it instead of opening a second reader on the source.
        if (bodyReader == null) {
            bodyReader = BodyReader(body.source(), body.charset())
            body.reader = bodyReader
        }
        val reader: JsonReader = gson.newJsonReader(bodyReader)
        val result: Any?
        try {
            val typeAdapter = secondary as TypeAdapter<*>
            result = typeAdapter.read(reader)
            // Content left after the value, such as a second object, makes the conversion fail
            // instead of being ignored.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    // Always returns true, whether or not a span was added; when (rasterizer.c and 4) is nonzero
    // it returns before touching primary.
    override fun g(sequence: CharSequence, start: Int, end: Int, rasterizer: androidx.emoji2.text.b0_2): Boolean {
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        // Built once, on first use: a Spannable input is wrapped directly and any other
        // CharSequence is first copied into a SpannableString. Later calls add their spans to this
        // same object even when a different sequence is passed.
        if (primary as androidx.emoji2.text.e0_2? == null) {
            primary = androidx.emoji2.text.e0_2(
                if (sequence is Spannable) sequence else SpannableString(
                    sequence
                )
            )
        }
        secondary as SpanFactory // null-check
        val span = androidx.emoji2.text.c0_2(rasterizer)
        (primary as androidx.emoji2.text.e0_2).setSpan(span, start, end, 33)
        return true
    }

    // Walks the ids in order and counts them per content type in the map held in secondary; for
    // example, nine ids of one type keep the first seven and remove the last two from slotIds.ids
    // through the iterator.
    override fun retainSlots(slotIds: SlotIds) {
        val counts = secondary as LinkedHashMap<Any?, Any?>
        // Counts restart at zero on every call, so the limit never carries over from an earlier
        // call.
        counts.clear()
        val iterator: MutableIterator<Any?> = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (primary as ItemContentFactory).contentTypeOf(slotId)
            val stored = counts[contentType] as Int?
            var count: Int = stored ?: 0
            // at most seven slots are kept per content type
            if (count == 7) {
                iterator.remove()
            } else {
                count++
                counts[contentType] = count
            }
        }
    }

    // Without an executor the call is returned unchanged; otherwise ExecutorCall wraps it together
    // with that executor.
    override fun adapt(call: NetworkCall): Any {
        val executor = secondary as Executor?
        return executor?.let { ExecutorCall(it, call) }
            ?: call
    }

    // Insets are requested on the delegate's sub-decor before the wrapped callback prepares the
    // menu.
    override fun onPrepareActionMode(mode: Mode, menu: Menu): Boolean {
        val subDecor: ViewGroup = (secondary as CompatDelegate).subDecor
        val animators = ViewSupport.animatorMap
        InsetsSupport.requestApplyInsets(subDecor)
        return (primary as ModeCallback).onPrepareActionMode(mode, menu)
    }

    // Wraps the collector in a CollectingSink that carries the transform from secondary, then
    // collects the upstream flow held in primary through it.
    override fun collect(collector: FlowSink, continuation: Continuation<Any?>): Any? {
        val ref = kotlin.jvm.internal.p()
        val result: Any? = (primary as UpstreamFlow).collect(
            CollectingSink(
                ref,
                collector,
                secondary as FlowTransform,
                0
            ), continuation
        )
        // COROUTINE_SUSPENDED must be passed back unchanged so that the caller suspends; any other
        // result completes with Unit.
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    override fun onCreateActionMode(mode: Mode, menu: Menu): Boolean {
        return (primary as ModeCallback).onCreateActionMode(mode, menu)
    }

    // Drops the finished task's source from the map of the holder in secondary; in a type-15
    // holder that is the map notifyCallbacks fails sources from, so a completed source is not
    // failed later.
    override fun onComplete(task: PendingTask) {
        (((secondary) as TaggedHolder).secondary as MutableMap<Any?, Any?>).remove(primary as TaskSource)
    }

    // Reports the IO failure against the NetworkCall held in secondary rather than against the raw
    // call; exceptions from the callback are swallowed after Errors.throwIfFatal, so they do not
    // propagate to the caller.
    override fun onFailure(rawCall: RawCall, e: IOException) {
        try {
            (primary as ResultCallback).onFailure(secondary as NetworkCall, e)
        } catch (e2: Throwable) {
            Errors.throwIfFatal(e2)
            e2.printStackTrace()
        }
    }

    // Parses the raw response first; a parse failure is reported through onFailure and returns, so
    // onResponse is only ever called with a parsed response.
    override fun onResponse(rawCall: RawCall, rawResponse: RawResponse) {
        val callback = primary as ResultCallback
        val networkCall = secondary as NetworkCall
        val response: ApiResponse
        try {
            response = networkCall.parseResponse(rawResponse)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            try {
                callback.onFailure(networkCall, e)
            } catch (e2: Throwable) {
                Errors.throwIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }
        // Callback errors are printed, not rethrown, apart from the ones Errors.throwIfFatal
        // rethrows.
        try {
            callback.onResponse(networkCall, response)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    // Runs the callback on the ExecutorCall's callback executor rather than on the thread that
    // reported the failure.
    override fun onFailure(call: ApiCall, e: Throwable) {
        val executor = (secondary as ExecutorCall).callbackExecutor
        val callback = primary as ResultCallback
        executor.execute(
            androidx.camera.core.processing.c_2(
                this,
                callback,
                e,
                8
            )
        )
    }

    // Makes the same executor hop as onFailure, this time carrying the response.
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val executor = (secondary as ExecutorCall).callbackExecutor
        val callback = primary as ResultCallback
        executor.execute(
            androidx.camera.core.processing.c_2(
                this,
                callback,
                response,
                7
            )
        )
    }

    // Status 0 posts the typeface to the callback, and any other status posts the status code
    // instead; both go through the handler, so the callback runs on the handler's thread.
    fun onFontLoaded(result: FontResult) {
        val handler = secondary as Handler
        val callback = primary as TaggedCallback
        val status = result.status
        if (status == 0) {
            val typeface: Typeface = result.typeface
            handler.post(TaggedRunnable(callback, 16, typeface))
        } else {
            handler.post(androidx.emoji2.text.j_2(status, 3, callback))
        }
    }

    // Returns the pre info for flag 4 or the post info for flag 8 and clears that bit; it returns
    // null when the holder has no record or the bit was not set. For example, flags 12 with flag 4
    // leave flags at 8 and return preInfo; a later call with flag 8 leaves 0 and removes the
    // record.
    fun consumeFlaggedInfo(holder: ItemHolder, flag: Int): HolderInfo? {
        val records = primary as IndexedMap
        val index = records.indexOfKey(holder)
        if (index >= 0) {
            val record = records.valueAt(index) as ItemRecord?
            if (record != null) {
                val oldFlags = record.flags
                if ((oldFlags and flag) != 0) {
                    val newFlags = (oldFlags and flag.inv())
                    record.flags = newFlags
                    // Only flags 4 and 8 have stored info; any other value throws.
                    val info: HolderInfo? = if ((flag == 4)) {
                        record.preInfo
                    } else if ((flag == 8)) {
                        record.postInfo
                    } else {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    // 12 is 4 or 8; once neither bit remains the record holds nothing, so it is
                    // removed, reset and returned to the pool for reuse.
                    if ((newFlags and 12) == 0) {
                        records.removeAt(index)
                        record.flags = 0
                        record.preInfo = null
                        record.postInfo = null
                        ItemRecord.pool.release(record)
                    }
                    return info
                }
            }
        }
        return null
    }

    // Registers a factory keyed by its key type and TargetPrimitive; registering an equal factory
    // again does nothing, while a non-equal factory for the same key throws.
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(factory: PrimitiveFactory) {
        val factories = primary as HashMap<Any?, Any?>
        val index = FactoryIndex(factory.keyType, TargetPrimitive::class.java)
        if (factories.containsKey(index)) {
            val existing = factories[index] as PrimitiveFactory
            // Equality is checked in both directions, so a repeat registration is accepted only
            // when the equals of both objects agree.
            if ((existing != factory) || (factory != existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index
                )
            }
            return
        }
        factories[index] = factory
    }

    // Applies the same rule keyed by the wrapper's input type, and a null wrapper is rejected
    // before the map is read.
    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveWrapper(wrapper: WrapperFactory?) {
        val wrappers = secondary as HashMap<Any?, Any?>
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputType = wrapper.inputType()
        if (wrappers.containsKey(inputType)) {
            val existing = wrappers[inputType] as WrapperFactory
            if ((existing != wrapper) || (wrapper != existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputType
                )
            }
            return
        }
        wrappers[inputType] = wrapper
    }

    // Makes sure position is a valid index into the array in primary, with new cells set to -1. A
    // fresh array gets max(position, 10) + 1 cells, for example 11 for position 3; an existing
    // array doubles until it is longer than position, for example from 11 to 22 to 44 for position
    // 30.
    fun ensureCapacity(position: Int) {
        val data = primary as IntArray?
        if (data == null) {
            val created = IntArray(
                Math.max(
                    position,
                    10
                ) + 1
            )
            primary = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= data.size) {
            var length = data.size
            // Doubling starts from the old length, so the new length is always the old length
            // times a power of two.
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            System.arraycopy(
                data,
                0,
                grown,
                0,
                data.size
            )
            primary = grown
            // Only the new tail is filled; the copied cells keep their values.
            Arrays.fill(
                grown,
                data.size,
                grown.size,
                -1
            )
        }
    }

    // Loads the parent and child bounds into the shared BoundsCheck in secondary and tests them
    // against a fixed flag set; those fields stay set after the call returns.
    fun isViewFullyVisible(view: View): Boolean {
        val check = secondary as BoundsCheck
        val callback = primary as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        check.parentStart = parentStart
        check.parentEnd = parentEnd
        check.childStart = childStart
        check.childEnd = childEnd
        check.flags = 24579
        return check.matches()
    }

    // Walks the children from fromIndex toward toIndex, with toIndex excluded, in whichever
    // direction toIndex lies. The first child that matches preferredFlags is returned at once;
    // otherwise the last child that matched acceptableFlags is returned, or null. Equal indexes
    // return null without checking any child.
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val check = secondary as BoundsCheck
        val callback = primary as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var pos = fromIndex
        while (pos != toIndex) {
            val child: View = callback.layoutManager.childAt(pos)
            val childStart: Int = callback.childStart(child)
            val childEnd: Int = callback.childEnd(child)
            check.parentStart = parentStart
            check.parentEnd = parentEnd
            check.childStart = childStart
            check.childEnd = childEnd
            // A zero flag set skips that test, so passing 0 for both flag sets always yields null.
            if (preferredFlags != 0) {
                check.flags = preferredFlags
                if (check.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                check.flags = acceptableFlags
                if (check.matches()) {
                    // Later matches overwrite earlier ones, so the acceptable child nearest
                    // toIndex is the one returned.
                    acceptable = child
                }
            }
            pos += step
        }
        return acceptable
    }

    // Clears bit 1 of the holder's record flags and leaves the other bits alone, for example 13
    // becomes 12; a holder with no record is ignored.
    fun clearFlag(holder: ItemHolder) {
        val record = (primary as IndexedMap)[holder] as ItemRecord?
            ?: return
        val oldFlags: Int = record.flags
        val cleared = (oldFlags and 1)
        record.flags = (oldFlags and cleared.inv())
    }

    // A null value is written as text, so addEntry("size", null) adds "size=null".
    fun addEntry(name: String, value: Any?) {
        val entry = "$name=$value"
        (primary as ArrayList<String>).add(entry)
    }

    override fun toString(): String {
        when (type) {
            // For example, an owner of class Foo with entries a=1 and b=2 prints as Foo{a=1, b=2};
            // all other types fall back to the default toString.
            22 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<String>
                val size = entries.size
                for (index in 0 until size) {
                    builder.append(entries[index])
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}')
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    // Removes the holder from both structures: the old-holders map in secondary and the record map
    // in primary.
    fun removeItemInfo(holder: ItemHolder) {
        val oldHolders = secondary as SparseLongMap
        var index = oldHolders.size() - 1
        // Scans from the end and stops at the first value identical to the holder; that slot is
        // marked DELETED and garbage is set, instead of shifting the entries here.
        while (index >= 0) {
            if (holder !== oldHolders.valueAt(index)) {
                index--
                continue
            }
            val values: Array<Any?> = oldHolders.values
            val current = values[index]
            val deleted = SparseMarkers.DELETED
            if (current !== deleted) {
                values[index] = deleted
                oldHolders.garbage = true
            }
            break
        }
        // The record is reset and returned to the pool, as in consumeFlaggedInfo, so no stale info
        // stays attached to the holder.
        val record = (primary as IndexedMap).remove(holder) as ItemRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ItemRecord.pool.release(record)
        }
    }

    // Creates a pooled record on first use, then stores info as post info and sets bit 8, which
    // consumeFlaggedInfo reads back when given flag 8.
    fun setFlaggedInfo(holder: ItemHolder, info: HolderInfo) {
        val records = primary as IndexedMap
        var record = records[holder] as ItemRecord?
        if (record == null) {
            record = ItemRecord.obtain()
            records[holder] = record
        }
        record.postInfo = info
        record.flags = (record.flags or 8)
    }

    // Deletes count positions starting at start from the array in primary, shifting later cells
    // down and setting the freed tail to -1. For example, start 2 and count 3 move cell 5 to cell
    // 2; span items at 2 to 4 are dropped, and those at 5 or more move down by 3.
    fun removeGap(start: Int, count: Int) {
        val data = primary as IntArray?
        if (data == null) {
            // With no array, or with the gap wholly past the array's end, there is nothing to
            // shift and the span items stay untouched.
            return
        }
        if (start >= data.size) {
            return
        }
        val end = start + count
        // Grows the array so that index end exists; the copy length below is computed from the
        // grown size.
        ensureCapacity(end)
        // Read again after ensureCapacity, which may have replaced the array.
        val grown = primary as IntArray
        System.arraycopy(
            grown,
            end,
            grown,
            start,
            grown.size - start - count
        )
        val shifted = primary as IntArray
        Arrays.fill(
            shifted,
            shifted.size - count,
            shifted.size,
            -1
        )
        val items = secondary as ArrayList<SpanItem>?
        if (items == null) {
            return
        }
        // Walks backward so that removeAt does not shift items that have not been visited yet.
        for (index in items.size - 1 downTo 0) {
            val item = (secondary as ArrayList<SpanItem>)[index]
            val position = item.position
            if (position < start) {
                continue
            } else if (position < end) {
                (secondary as ArrayList<SpanItem>).removeAt(index)
            } else {
                item.position = position - count
            }
        }
    }

    // Opens count cells at start, moving the later cells up by count and setting the opened cells
    // to -1; span items at or after start move up by count, for example start 4 and count 2 move
    // an item at 6 to 8. Cells pushed past the end of the array are dropped.
    fun insertGap(start: Int, count: Int) {
        val data = primary as IntArray?
        if (data == null) {
            return
        }
        if (start >= data.size) {
            return
        }
        val end = start + count
        ensureCapacity(end)
        val grown = primary as IntArray
        System.arraycopy(
            grown,
            start,
            grown,
            end,
            grown.size - start - count
        )
        Arrays.fill(primary as IntArray, start, end, -1)
        val items = secondary as ArrayList<SpanItem>?
        if (items == null) {
            return
        }
        for (index in items.size - 1 downTo 0) {
            val item = (secondary as ArrayList<SpanItem>)[index]
            val position = item.position
            if (position >= start) {
                item.position = position + count
            }
        }
    }

    // These three read and write through the ConfigOwner in secondary, so the holder must come
    // from the ConfigOwner constructor.
    fun getConfig(): ConfigValue {
        val owner: ConfigOwner =
            secondary as ConfigOwner
        return owner.state.config
    }

    fun getDelay(): Long {
        val owner: ConfigOwner =
            secondary as ConfigOwner
        return owner.state.delay
    }

    fun setDelay(delay: Long) {
        val owner: ConfigOwner =
            secondary as ConfigOwner
        // Writes straight into owner.state; this holder keeps no copy of the delay.
        owner.state.delay = delay
    }

    // Snapshots both maps, each under its own lock, then works only on the copies, so no lock is
    // held while sources are failed and concurrent edits cannot disturb the loops.
    fun notifyCallbacks(force: Boolean, status: Status) {
        val pending: HashMap<Any?, Any?>
        synchronized(primary as Map<*, *>) {
            pending = HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val sources: HashMap<Any?, Any?>
        synchronized(secondary as Map<*, *>) {
            sources = HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        for (entry in pending.entries) {
            if (force || entry.value as Boolean) {
                entry.key!!.javaClass
                throw ClassCastException()
            }
        }
        // With force every source fails; otherwise only sources whose map value is true fail, each
        // with a StatusException that carries status.
        for (entry in sources.entries) {
            if (!force && !(entry.value as Boolean)) {
                continue
            }
            val source: TaskSource =
                entry.key as TaskSource
            source.failWith(StatusException(status))
        }
    }

    // Applies the commands in list order to the buffer in secondary, then builds a new FieldValue
    // from the buffer and stores it in primary, where the next call reads it.
    fun applyEditCommands(commands: List<*>): FieldValue {
        var keptSelection: Range? = null
        var failedCommand: EditCommand? = null
        try {
            val size = commands.size
            failedCommand = null
            for (index in 0 until size) {
                // failedCommand always holds the command currently being applied, so after a throw
                // it names the one that failed.
                failedCommand = commands[index] as EditCommand
                failedCommand.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            // The message records the buffer's length, composition and selection at the moment of
            // failure, then lists every command through a CommandDescriber that is given the
            // failed command; the original exception is kept as the cause.
            val builder = StringBuilder()
            val length = (secondary as EditBuffer).text.length()
            val composition = (secondary as EditBuffer).composition().toString()
            val buffer = secondary as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + Range.describe(
                    RangePacker.pack(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            commands.joinTo(builder, transform = CommandDescriber(failedCommand, this))
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        val richText = RichText((secondary as EditBuffer).text.toString(), null, 6)
        val buffer = secondary as EditBuffer
        val packed = RangePacker.pack(buffer.selectionStart, buffer.selectionEnd)
        val range = Range(packed)
        // a collapsed previous selection gets the new one in start-to-end order
        if (!Range.isCollapsed((primary as FieldValue).selection)) {
            keptSelection = range
        }
        // For example, a buffer selection running from 7 back to 3 is kept as 7 to 3 when the
        // previous selection was not collapsed.
        val selection = keptSelection?.packed
            ?: RangePacker.pack(Range.minOf(packed), Range.maxOf(packed))
        val composition = (secondary as EditBuffer).composition()
        val value = FieldValue(richText, selection, composition)
        primary = value
        return value
    }

    // Empties only the SparseIntArray in primary; secondary is not touched.
    fun clearFlags() {
        (primary as SparseIntArray).clear()
    }

    // Runs the same dispatch on the parent chain first, always passing true, before checking this
    // manager's listener list.
    fun dispatchPreCreated(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchPreCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    // Follows the same order as dispatchPreCreated: the parent chain first, then the local list.
    fun dispatchPreAttached(onlyRecursive: Boolean) {
        val manager = secondary as androidx.fragment.app.f0_2
        val hostContext = manager.n.f
        val parent = manager.p
        if (parent != null) {
            parent.f().k.dispatchPreAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchCreated(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchActivityCreated(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchActivityCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewCreated(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchViewCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    // The parent dispatch again precedes the local list, so an ancestor's listeners see the start
    // before this manager's do.
    fun dispatchStarted(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchStarted(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchAttached(onlyRecursive: Boolean) {
        val manager = secondary as androidx.fragment.app.f0_2
        val hostContext = manager.n.f
        val parent = manager.p
        if (parent != null) {
            parent.f().k.dispatchAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResumed(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchResumed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPaused(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchPaused(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStopped(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchStopped(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchSaveInstanceState(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchSaveInstanceState(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchViewDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    // Like every dispatch method here, it passes true to the parent no matter what onlyRecursive
    // this call received.
    fun dispatchDetached(onlyRecursive: Boolean) {
        val parent = (secondary as androidx.fragment.app.f0_2).p
        if (parent != null) {
            parent.f().k.dispatchDetached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    companion object {
        @JvmStatic
        fun countSpans(itemCount: Int, spanCount: Int): Int {
            var index = 0
            var filled = 0
            var rows = 0
            while (index < itemCount) {
                filled++
                if (filled == spanCount) {
                    filled = 0
                    rows++
                } else if (filled > spanCount) {
                    rows++
                    filled = 1
                }
                index++
            }
            // With a positive spanCount, filled is always below spanCount after the loop, so this
            // adds a row only when spanCount is zero or less; for example, spanCount 0 with 2
            // items gives 3.
            return if (filled + 1 > spanCount) {
                rows + 1
            } else rows
        }
    }
}
