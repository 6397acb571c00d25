/*
 * Runs one of many unrelated UI and background actions against a single object, obj, with the
 * integer flags field choosing the action. Each branch casts obj to the type it needs, so flags
 * and obj must match or run fails with ClassCastException. Most branches act once and return. The
 * scroll branch reposts this same instance on the next animation frame until scrolling stops. The
 * message branch loops until its queue is empty and resubmits this instance to its executor if an
 * event throws. Some branches hold a lock owned by obj while they act.
 */
package app.task

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.emoji2.text.y_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.actionbar.ActionBarMenuHost
import app.actionbar.ToolbarHelper
import app.sheet.SheetSettler
import app.callback.SignOutHandler
import app.connection.ConnectionClient
import app.connection.ConnectionHolder
import app.connection.ResultDispatcher
import app.result.ErrorResult
import app.recycler.AnimationStarter
import app.recycler.ChangeAnimatorListener
import app.recycler.ChangeInfoHolder
import app.recycler.DefaultItemAnimator
import app.recycler.ItemAnimatorState
import app.recycler.ItemViewHolder
import app.recycler.MoveInfoHolder
import app.menu.MenuBuilder
import java.util.logging.Level
import java.util.concurrent.ThreadPoolExecutor
import app.widget.TrackView
import app.viewcompat.ViewAnimationCompat
import app.dispatch.MessageDispatcher
import app.scroll.ScrollController
import app.scroll.ScrollHelper
import app.common.InitTask
import app.common.TraceLogger
import app.common.ZoomController
import app.common.ZoomEventType
import app.drag.DragHelper
import app.post.Dispatcher
import app.executor.MainThreadExecutor

/**
 * flags picks the branch of run and obj is its only input; both are fixed at construction, so
 * reposting an instance repeats the same action on the same object.
 */
class SwitchRunnable(
    val flags: Int,
    val obj: Any
) : Runnable {
    /**
     * The holder argument is not stored; only helper is kept, as obj, with flags 7.
     */
    constructor(holder: ConnectionHolder, helper: ToolbarHelper) : this(7, helper)

    override fun run() {
        // Any flags value without its own branch, including negatives and values above 17, falls
        // to else.
        when (flags) {
            0 -> {
                // The listener is cast and notified inside synchronized(task.lock), so onCanceled
                // runs while that lock is held.
                val task = obj as TaskDispatcher<*>
                synchronized(task.lock) { (task.listener as CancellationListener).onCanceled() }
            }
            1 -> {
                try {
                    // Only two failures are swallowed, each matched by exact message text through
                    // TextUtils.equals; the same exception types with any other message, or with a
                    // null message, are rethrown.
                    ComponentActivity.`access$001`(obj as ComponentActivity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (TextUtils.equals(e.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        // This known failure is ignored.
                    } else {
                        throw e
                    }
                }
            }
            2 -> {
                val host = obj as ActionBarMenuHost
                val callback = host.callback
                val menu = host.menu()
                val builder = if (menu is MenuBuilder) menu else null
                // Item-change dispatch is suspended while the menu is rebuilt, and the finally
                // block resumes it even if a callback throws; when the menu is not a MenuBuilder,
                // both steps are skipped.
                if (builder != null) builder.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // onPreparePanel is only called when onCreatePanelMenu returned true; if
                    // either returns false, the menu is cleared again, so a refused panel is left
                    // empty rather than half built.
                    if (!callback.onCreatePanelMenu(0, menu) ||
                        !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    if (builder != null) builder.startDispatchingItemsChanged()
                }
            }
            3 -> {
                val sheetSettler = obj as SheetSettler
                // The flag is cleared at the start of every run, whichever branch follows.
                sheetSettler.scheduled = false
                val behavior = sheetSettler.sheet as BottomSheetBehavior<*>
                val viewDragHelper = behavior.M
                // While the drag helper is still settling, it is advanced one step and settling is
                // repeated toward the target state.
                if ((viewDragHelper != null) && viewDragHelper.continueSettling(true)) {
                    sheetSettler.settle(sheetSettler.targetState)
                } else if (behavior.L == 2) {
                    behavior.C(sheetSettler.targetState)
                }
            }
            4 -> {
                val client = obj as ConnectionClient
                client.disconnect()
            }
            5 -> {
                val handler = obj as SignOutHandler
                // The client comes from the handler's target, not from obj directly.
                val client = handler.target as ConnectionClient
                val logger = client.logger
                // The message is the logger's class name plus fixed text, written before the
                // disconnect.
                logger.log(logger.javaClass.name + " disconnecting because it was signed out.")
                client.disconnect()
            }
            6 -> {
                val dispatcher = obj as ResultDispatcher
                dispatcher.results.deliver(
                    ErrorResult(4))
            }
            7 -> {
                throw NullPointerException()
            }
            8 -> {
                val animatorState = obj as ItemAnimatorState
                val valueAnimator = animatorState.animator
                val state = animatorState.state
                // State 1 cancels the running animator before fading, state 2 fades from where the
                // animator is, and any other state returns with nothing changed.
                if (state != 1) {
                    if (state != 2) {
                        return
                    }
                } else {
                    valueAnimator.cancel()
                }
                animatorState.state = 3
                // The fade starts from the current animated value, so a value of 0.8 animates from
                // 0.8 to 0 over 500 ms instead of jumping; state is set to 3 before the animator
                // restarts.
                valueAnimator.setFloatValues(
                    valueAnimator.animatedValue as Float, 0.0f)
                valueAnimator.duration = 500
                valueAnimator.start()
            }
            9 -> {
                val recyclerView = obj as RecyclerView
                val itemAnimator = recyclerView.L

                // With no item animator, the pending lists are not touched and only the flag at
                // the end of this branch is set.
                if (itemAnimator != null) {
                    val changeItems = itemAnimator as DefaultItemAnimator
                    val longDuration = changeItems.addDuration
                    val additions = changeItems.pendingAdditions
                    // Each is...Pending flag is true when its list is empty, so a false value
                    // means that kind of work is waiting.
                    val isAdditionsPending = additions.isEmpty()
                    val changes = changeItems.pendingChanges
                    val isChangePending = changes.isEmpty()
                    val moves = changeItems.pendingMoves
                    val isMovesPending = moves.isEmpty()
                    val removals = changeItems.pendingRemovals
                    val isRemovalsPending = removals.isEmpty()

                    if (isAdditionsPending && isChangePending && isRemovalsPending && isMovesPending) {
                        // Nothing pending.
                    } else {
                        // Every pending addition has its view animated to alpha 0 over addDuration
                        // and is recorded in addAnimations before starting.
                        val it: Iterator<ItemViewHolder> = additions.iterator()
                        while (it.hasNext()) {
                            val holder = it.next()
                            val view = holder.view
                            val viewAnimator = view.animate()
                            changeItems.addAnimations.add(holder)
                            viewAnimator.setDuration(longDuration).alpha(0f)
                                .setListener(ChangeAnimatorListener(changeItems, holder, viewAnimator, view)).start()
                        }
                        additions.clear()
                        if (!isChangePending) {
                            // Pending changes are copied into a fresh batch before the shared list
                            // is cleared, so the batch handed to AnimationStarter keeps its items
                            // after the clear.
                            val changeList = ArrayList<Any>()
                            changeList.addAll(changes)
                            changeItems.changeAnimations.add(changeList)
                            changes.clear()
                            val addAnimations = AnimationStarter(changeItems, changeList, 0)
                            // Changes wait addDuration when additions were pending, posted on the
                            // first change's view; index 0 exists because this block only runs
                            // when the list was nonempty.
                            if (!isAdditionsPending) {
                                ViewAnimationCompat.postOnAnimationDelayed(
                                    (changeList[0] as ChangeInfoHolder).holder.view,
                                    addAnimations,
                                    longDuration)
                            } else {
                                addAnimations.run()
                            }
                        }
                        if (!isMovesPending) {
                            val moveList = ArrayList<Any>()
                            moveList.addAll(moves)
                            changeItems.moveAnimations.add(moveList)
                            moves.clear()

                            // Moves follow the same rule as changes: they are delayed by
                            // addDuration when additions were pending and started at once
                            // otherwise.
                            val moveStarter = AnimationStarter(changeItems, moveList, 1)
                            if (!isAdditionsPending) {
                                ViewAnimationCompat.postOnAnimationDelayed(
                                    (moveList[0] as MoveInfoHolder).holder.view,
                                    moveStarter,
                                    longDuration)
                            } else {
                                moveStarter.run()
                            }
                        }
                        if (!isRemovalsPending) {
                            val removalList = ArrayList<ItemViewHolder>()
                            removalList.addAll(removals)
                            changeItems.removeAnimations.add(removalList)
                            removals.clear()
                            val removeStarter = AnimationStarter(changeItems, removalList, 2)
                            // Removals wait for the other kinds. The delay is addDuration if
                            // additions were pending, plus the longer of changeDuration and
                            // moveDuration among those pending. Example: add 120, change 250 and
                            // move 200 give 120 + 250 = 370 ms; with only moves of 200 pending,
                            // the delay is 0 + 200.
                            if (!isAdditionsPending || !isChangePending || !isMovesPending) {
                                ViewAnimationCompat.postOnAnimationDelayed(
                                    (removalList[0] as ItemViewHolder).view,
                                    removeStarter,
                                    (if (!isAdditionsPending) longDuration else 0.toLong()) + Math.max(
                                        if (!isChangePending) changeItems.changeDuration else 0.toLong(),
                                        if (!isMovesPending) changeItems.moveDuration else 0.toLong()))
                            } else {
                                removeStarter.run()
                            }
                        }
                    }
                }
                // This assignment runs on every path of this branch, whether or not anything was
                // pending.
                recyclerView.m0 = false
            }
            10 -> {
                val manager = obj as StaggeredGridLayoutManager
                manager.x0()
            }
            11 -> {
                val crossBarView = obj as TrackView
                // The overlay is cleared before drawableStateChanged, so the refresh runs without
                // it.
                crossBarView.overlay = null
                crossBarView.drawableStateChanged()
            }
            12 -> {
                val nhToolbar = obj as Toolbar
                nhToolbar.v()
            }
            13 -> {
                while (true) {
                    val dispatcher = obj as MessageDispatcher
                    // Only takeNext runs under the dispatcher's monitor; the event itself runs
                    // outside it. A null result ends both the loop and the run.
                    val event = synchronized(dispatcher) {
                        dispatcher.takeNext()
                    } ?: return
                    val eventTarget = event.eventTarget!!
                    val eventTargetDispatcher = obj as MessageDispatcher
                    // Timing and trace lines are produced only when FINE logging is on; otherwise
                    // startTime stays -1 and is never read.
                    val isLoggable = MessageDispatcher.logger.isLoggable(Level.FINE)
                    var startTime: Long = -1
                    if (isLoggable) {
                        startTime = System.nanoTime()
                        TraceLogger.log(event, eventTarget, "starting")
                    }
                    try {
                        MessageDispatcher.runEvent(eventTargetDispatcher, event)
                    } catch (e: Throwable) {
                        try {
                            // On failure, this same runnable is submitted to the executor again
                            // before the throwable is rethrown, so events still queued are drained
                            // by a new run; the failure trace is written in finally either way.
                            val threadPoolExecutor = eventTargetDispatcher.dispatcher.executor as ThreadPoolExecutor
                            threadPoolExecutor.execute(this)
                            throw e
                        } finally {
                            if (isLoggable) {
                                TraceLogger.log(event, eventTarget,
                                    "failed a run in " + TraceLogger.formatDuration(
                                        System.nanoTime() - startTime))
                            }
                        }
                    }
                    if (isLoggable) {
                        TraceLogger.log(event, eventTarget, "finished run in " + TraceLogger.formatDuration(System.nanoTime() - startTime))
                    }
                }
            }
            14 -> {
                val controller = obj as ScrollController
                val alphaView = controller.track
                val scrollAnimator = controller.animator
                if (controller.scrolling) {
                    // On the first frame of a scroll, the start, last and stop times are set; a
                    // stopTime of -1 keeps the stop test below false until stopTime becomes
                    // positive.
                    if (controller.needsInit) {
                        controller.needsInit = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scrollAnimator.startTime = startTime
                        scrollAnimator.stopTime = -1L
                        scrollAnimator.lastTime = startTime
                        scrollAnimator.stopValue = 0.5f
                    }
                    // && binds tighter than ||, so scrolling ends either when a positive stopTime
                    // plus rampDownDuration has passed or whenever canScroll returns false.
                    if (scrollAnimator.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scrollAnimator.stopTime + scrollAnimator.rampDownDuration ||
                        !controller.canScroll()) {
                        controller.scrolling = false
                    } else {
                        // A single cancel event (action 3, ACTION_CANCEL) is sent to the track
                        // view once per scroll, then recycled because MotionEvent.obtain takes it
                        // from a pool.
                        if (controller.needsTouchCancel) {
                            controller.needsTouchCancel = false

                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            alphaView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // A lastTime of 0 is treated as never started and aborts the run with
                        // RuntimeException.
                        if (scrollAnimator.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val curveY = scrollAnimator.interpolate(currentAnimationTimeMillis)
                        val deltaTimeSinceLastFrameMs =
                            currentAnimationTimeMillis - scrollAnimator.lastTime
                        scrollAnimator.lastTime = currentAnimationTimeMillis
                        // The amount scrolled is elapsed ms times 4y(1 - y) times distanceScale,
                        // truncated to Int. The factor is 0 at y = 0 or y = 1 and peaks at 1 when
                        // y = 0.5. Example: 16 ms, y = 0.25 and distanceScale 2 give 16 * 0.75 * 2
                        // = 24.
                        val scrollSpeedPxPerMs =
                            (deltaTimeSinceLastFrameMs * (
                                    curveY * 4.0f + -4.0f * curveY * curveY
                                    ) * scrollAnimator.distanceScale).toInt()

                        ScrollHelper.scrollBy(controller.scrollTarget, scrollSpeedPxPerMs)
                        // Reposting this instance on the next animation frame keeps the loop
                        // going; the stop branch above does not repost, which ends it.
                        ViewAnimationCompat.postOnAnimation(alphaView, this)
                    }
                }
            }
            15 -> {
                // Exceptions from the wrapped runnable are logged and dropped; Errors are not
                // caught and still propagate.
                try {
                    (obj as Runnable).run()
                } catch (e: Exception) {
                    Log.e("TransportRuntime." + "Executor", "Background execution failure.", e)
                }
            }
            16 -> {
                val zoomController = obj as ZoomController
                // All checks and the zoom reset happen while zoomController.lock is held.
                synchronized(zoomController.lock) {
                    if (zoomController.state != 2 || zoomController.cancelled.get()) {
                        // No-op.
                    } else if (zoomController.autoZoomTask == null || zoomController.autoZoomTask?.isCancelled == true) {
                        // No-op.
                    } else if (!(zoomController.zoomLevel > 1.0f && zoomController.currentZoom() >= zoomController.config.resetThreshold)) {
                        // No-op.
                    } else {
                        ZoomController.logger.d("AutoZoom", "Reset zoom = 1")
                        zoomController.applyZoom(
                            1.0f,
                            ZoomEventType.SCANNER_AUTO_ZOOM_AUTO_RESET,
                            null
                        )
                    }
                }
            }
            17 -> {
                val viewDragHelper = obj as DragHelper
                // Sets state 0 on every run, whatever the current state.
                viewDragHelper.setState(0)
            }
            else -> {
                // Every obj reaching this branch must be a y_2; the posted task carries that same
                // object.
                val emojiHelper = obj as y_2
                ((emojiHelper.h as MainThreadExecutor) as Dispatcher).post(InitTask(6, emojiHelper))
            }
        }

    }
}
