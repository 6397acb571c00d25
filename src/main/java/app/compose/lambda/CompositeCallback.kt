/*
 * Gathers many small listener and callback implementations into one class that works from a kind
 * and a single target object set at construction. Each interface method casts target to the type
 * it needs, such as a CountDownLatch, CoordinatorLayout, MenuPresenter, CascadingPopup or stored
 * suspend block. Only the methods matching the constructed target can therefore run without a
 * ClassCastException. Task outcomes release a latch, inset and menu events are forwarded to the
 * target view or presenter, and the transform helpers change a drawing layer's size, translation,
 * scale and rotation.
 */
package app.compose.lambda

import accessibility.ViewCommand
import actionbar.ToolbarMenuListener
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.y0_2
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.ChangeListener
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.ObjectEquality
import coordinator.ChildLayoutParams
import flow.ValueCollector
import flow.ValueFlow
import flowimpl.SafeValueCollector
import geometry.Offset
import geometry.Size
import graphics.DrawHolder
import java.util.Optional
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext
import legacy.CompatStore
import mapping.ValueMapper
import menu.CascadingPopup
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuInfo
import menu.MenuItemEntry
import menu.NestedMenu
import menu.PresenterCallback
import menu.SubmenuOpenRunnable
import model.Item
import platform.ModernStore
import profile.DiagnosticsListener
import support.SizeMath
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import app.task.TaskCompletionSource
import viewcompat.FitsSystemWindowsCompat
import viewcompat.Insets
import viewcompat.InsetsListener
import viewcompat.LayoutDirectionCompat
import viewmodel.Extras
import viewmodel.InitializerEntry
import widget.HoverListener
import widget.MenuPresenter
import widget.StateListener
import widget.ToolbarMenuClickListener

 open class CompositeCallback : SuccessListener, FailureListener, CancelListener, InsetsListener, y0_2,
    ValueMapper, ViewCommand, DiagnosticsListener, ChangeListener, ValueFlow, StateListener, PresenterCallback,
    MenuCallback, HoverListener
{
    // kind is fixed at construction. It picks the target built by the one-argument constructor and
    // the branch taken in onSuccess.
    @JvmField val kind: Int
    // target is the only state. Every callback reads it with an unchecked cast, so calling a
    // method whose type does not match the constructor used fails at runtime.
    @JvmField var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    // Builds the target from kind: 16 gives a DrawHolder, and 19 gives ModernStore(16) from API 28
    // on or CompatStore(16) below it. Any other kind gets a latch with count 1 for the task
    // listeners.
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            16 -> DrawHolder()
            19 -> {
                if (Build.VERSION.SDK_INT >= 28) ModernStore(16)
                else CompatStore(16)
            }
            else -> CountDownLatch(1)
        }
    }

    // Fixes kind at 5 and keeps the initializer table that a searches.
    constructor(createFrom: Array<InitializerEntry>) {
        kind = 5
        target = createFrom
    }

    // Fixes kind at 21 and keeps the suspend block that runWithScope runs.
    constructor(block: suspend (ValueCollector) -> Unit) {
        kind = 21
        target = block
    }

    // Scans every entry without stopping, so when several entries share the requested class the
    // last match wins. If none matches, an IllegalArgumentException names the class.
    override fun a(modelClass: Class<*>, extras: Extras): androidx.lifecycle.v0_2 {
        val initializers = target as Array<InitializerEntry>
        var viewModel: androidx.lifecycle.s0_2? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer(extras) as androidx.lifecycle.s0_2
            }
        }
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    // Turns the code into a name; 9 and unknown codes give an empty string. Codes 6, 7 and 8 are
    // logged as errors with o as the throwable, the rest at debug level. The code is then recorded
    // on the ProfileInstallReceiver held in target.
    override fun reportResult(resultCode: Int, o: Any?) {
        when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }.also {
            when (resultCode) {
                6, 7, 8 -> Log.e("ProfileInstaller", it, o as Throwable?)
                else -> Log.d("ProfileInstaller", it)
            }
        }.also {
            (target as ProfileInstallReceiver).resultCode = resultCode
        }
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Slides the view out towards the side it is dismissed to and hides it.
    override fun onSwipeDismiss(view: View): Boolean = with(target as SwipeDismissBehavior<View>) bh@{
        // If r(view) is false, the view is left untouched and false is returned.
        if (!r(view)) return false

        val isRtl = LayoutDirectionCompat.get(view) == View.LAYOUT_DIRECTION_RTL

        // The offset is negative, moving the view left, when d is 0 in RTL or 1 in LTR. For
        // example, a 300-pixel-wide view with d 1 in LTR moves by -300; otherwise it moves by
        // +300.
        val offset = if (this@bh.d == 0 && isRtl || this@bh.d == 1 && !isRtl) -(view.width) else view.width
        view.offsetLeftAndRight((offset))
        view.alpha = 0f
        return true
    }

    // The item is handed to the ValueMapper in target, and the result is wrapped with
    // Optional.ofNullable, so a null result becomes an empty Optional.
    override fun toOptional(o: Any?): Optional<Any?> = (o as Item).let {
        Optional.ofNullable((this@CompositeCallback.target as ValueMapper).toOptional(it))
    }

    override fun onStateChanged(state: Int) {

    }

    override fun onLayoutChanged(state: Int) {

    }

    // kind 1 reaches through a nested CompositeCallback to complete its TaskCompletionSource.
    // Every other kind counts down the latch in target.
    override fun onSuccess(o: Any?) {
        when (kind) {
            1 -> ((this@CompositeCallback.target as CompositeCallback).target as TaskCompletionSource).task.complete()
            else -> (this@CompositeCallback.target as CountDownLatch).countDown()
        }
    }

    // Cancel, failure and, for every kind but 1, success all count down the same latch of count 1.
    // A thread waiting on it is released by whichever outcome arrives first.
    override fun onCanceled() = (this@CompositeCallback.target as CountDownLatch).countDown()

    override fun onFailure( e: Exception) {
        (this@CompositeCallback.target as CountDownLatch).countDown()
    }

    // Forwards the item to the action bar's window callback when the menu view has a click
    // listener and that listener's toolbar has an item listener. Returns false when either is
    // missing or when the window callback declines.
    override fun dispatchMenuItemSelected(subMenu: MenuBuilder?, item: MenuItem?): Boolean {
        val clickListener = (target as ActionMenuView).E
        if (clickListener != null) {
            val toolbar = (clickListener as ToolbarMenuClickListener).toolbar
            val iterator = toolbar.K.menuProviders.iterator()
            if (iterator.hasNext()) {
                throw androidx.activity.b_2.i(iterator)
            }
            val itemListener = toolbar.M
            if (itemListener != null && (itemListener as ToolbarMenuListener).actionBar.windowCallback.onMenuItemSelected(0, item)) {
                return true
            }
        }
        return false
    }

    override fun onMenuItemHovered(menu: MenuBuilder?) {
        (target as ActionMenuView).z?.onMenuItemHovered(menu)
    }

    // For a nested menu, the whole tree from its parent's root menu is closed with false first.
    // The presenter's callback, if any, is then notified in every case.
    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        if (menu is NestedMenu) menu.parentMenu.rootMenu().close(false)
        (target as MenuPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    // Does its work only when the insets differ from those last seen, so repeated identical insets
    // cause no dispatch and no relayout. The incoming insets are returned either way.
    override fun onApplyWindowInsets(v: View?, insets: Insets): Insets {
        val impl = insets.impl
        with(target as CoordinatorLayout) coordinator@{
            if (!ObjectEquality.areEqual(this@coordinator.r, insets)) {
                this@coordinator.r = insets

                // Any positive top inset turns background drawing on. The view skips drawing only
                // when there is no such inset and no background.
                val drawStatusBarBackground = insets.topInset() > 0
                this@coordinator.s = drawStatusBarBackground
                this@coordinator.setWillNotDraw(!drawStatusBarBackground && this@coordinator.background == null)

                // Nothing is passed to the children when the incoming insets are already consumed.
                if (!impl.isConsumed()) {
                    var dispatched = insets
                    for (i in 0 until this@coordinator.childCount) {
                        val child = this@coordinator.getChildAt(i)
                        val behavior = (child.layoutParams as ChildLayoutParams).behavior
                        // Each fitting child with a behavior gets the insets the one before it left;
                        // the loop stops early once a behavior consumes them.
                        if (FitsSystemWindowsCompat.get(child) && behavior != null) {
                            dispatched = behavior.onApplyWindowInsets(this@coordinator, child, dispatched)
                            if (dispatched.impl.isConsumed()) break
                        }
                    }
                }

                this@coordinator.requestLayout()
            }
        }
        return insets
    }

    // Refuses to open the presenter's own menu as a submenu. Otherwise the callback decides, and a
    // missing callback means false.
    override fun shouldOpenSubmenu(subMenu: MenuBuilder?): Boolean = with(target as MenuPresenter) {
        if (subMenu === this@with.menu) {
            return@with false
        }
        this@with.callback?.shouldOpenSubmenu(subMenu) ?: false
    }

    // Clears every pending callback and message on the handler, then schedules opening for the
    // menu shown after the given one, 200 ms ahead.
    override fun scheduleSubmenuOpen(menu: MenuBuilder?, item: MenuItemEntry?) {
        with(target as CascadingPopup) {
            this@with.handler.removeCallbacksAndMessages(null)
            val menusSize = this@with.showingMenus.size
            var i = 0
            // Linear search for menu by identity. If it is absent, i reaches the size and nothing
            // is scheduled, although pending posts were already cleared.
            while (i < menusSize) {
                if (menu === (this@with.showingMenus[i] as MenuInfo).menu) break
                i++
            }
            if (i == menusSize) return@with
            // The entry after the match is passed on, or null when the match is last. For example,
            // with three showing menus a match at index 1 passes index 2, while a match at index 2
            // gives null.
            val nextInfo: MenuInfo? = if (++i < this@with.showingMenus.size) {
                this@with.showingMenus[i] as MenuInfo
            } else {
                null
            }
            // menu serves as the token, which lets cancelSubmenuOpen drop only the posts for that
            // menu.
            this@with.handler.postAtTime(
                SubmenuOpenRunnable(
                    this@CompositeCallback,
                    nextInfo,
                    item,
                    menu
                ), menu, SystemClock.uptimeMillis() + 200
            )
        }
    }

    override fun cancelSubmenuOpen(menu: MenuBuilder?, item: MenuItem?) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    // Wraps the collector with the current coroutine context before running the stored block. The
    // finally step releases it even when the block throws or is cancelled.
    override suspend fun runWithScope(e: ValueCollector) {
        val collector = SafeValueCollector(e, coroutineContext)
        try {
            (target as suspend (ValueCollector) -> Unit).invoke(collector)
        } finally {
            collector.releaseIntercepted()
        }
    }

    // Shrinks the layer by f1+f3 across and f2+f4 down, then shifts it by (f1, f2). For example, a
    // 100x80 size with 10, 5, 20, 15 becomes 70x60 shifted by (10, 5). A negative result throws
    // before anything is changed.
    fun resizeBounds(f1: Float, f2: Float, f3: Float, f4: Float) {
        val e = target as LayerDrawer
        val fPortUnitSize = e.currentTransform()
        val fUnscaledUnitTileSize = e.currentSize()
        val fRestLeft = Size.width(fUnscaledUnitTileSize) - (f3 + f1)
        val fRestTop = Size.height(fUnscaledUnitTileSize) - (f4 + f2)
        val newSize = if (fRestLeft >= 0.0f && fRestTop >= 0.0f)
            SizeMath.pack(fRestLeft, fRestTop)
        else
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        e.resize(newSize)
        fPortUnitSize.translate(f1, f2)
    }

    // Moves to the pivot packed in l1, scales by dx and dy, then moves back, so the scaling
    // happens about l1 rather than the origin.
    fun translateAround( dx: Float, dy: Float, l1: Long) {
        val fGraphicsLayer = (target as LayerDrawer).currentTransform()
        fGraphicsLayer.translate(Offset.x(l1), Offset.y(l1))
        fGraphicsLayer.scale(dx, dy)
        fGraphicsLayer.translate(-Offset.x(l1), -Offset.y(l1))
    }

    // Uses the same pivot pattern as translateAround: the rotation by degrees turns about the
    // point packed in l1.
    fun rotateAround( degrees: Float, l1: Long) {
        val f1 = (target as LayerDrawer).currentTransform()
        f1.translate(Offset.x(l1), Offset.y(l1))
        f1.rotate(degrees)
        f1.translate(-Offset.x(l1), -Offset.y(l1))
    }

    fun onReset() {

    }
}
