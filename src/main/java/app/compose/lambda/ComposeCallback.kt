/*
 * Packs four unrelated two-argument callbacks into one class: mode chooses the branch, and first,
 * second and flag hold the captured values. Mode 0 and the default branch are gesture callbacks
 * that take two numbers, launch a coroutine in the captured scope and return true. Modes 1 and 2
 * render content with a composer, and mode 3 wraps content in a selected or unselected content
 * color. The secondary constructors fix the mode only for modes 0, 1 and 2, so mode 3 and the
 * default branch are built through the primary constructor.
 */
package app.compose.lambda

import app.charge.StateContent
import app.charge.TextContent
import app.coroutines.Coroutines
import app.foundation.GestureState
import app.foundation.ScrollTask
import app.functions.SuspendFunction2
import app.graphics.ColorValue
import app.input.FieldState
import app.lambdas.ComposableLambdas
import app.material.ContentColors
import app.material.ContentLambda
import app.material.ItemColors
import app.scopes.ContextScope
import app.scroll.ScrollState
import app.snapshot.Composables
import app.snapshot.Composer
import app.snapshot.ComposerImpl
import app.text.TextSpec
import app.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeCallback(
    val mode: Int,
    val first: Any,
    val second: Any,
    val flag: Boolean,
) : Lambda<Any?>(2), SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.mode) {
            0 -> {
                val value = (p1 as Number).toFloat()
                val endPos = (p2 as Number).toFloat()
                // With flag set the scroll uses the second number, otherwise the first: for p1 =
                // 10 and p2 = 40 it scrolls by 40 when flag is true and by 10 when it is false.
                val finalTarget = if (this.flag) endPos else value
                val scope = this.first as ContextScope
                val scrollState = this.second as ScrollState
                // The animation runs in a launched coroutine, so true is returned before the
                // scrolling finishes.
                Coroutines.launch(scope) { AnimationCoroutine(scrollState, finalTarget, 0).run() }
                return true
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val group = this.first as Modifier
                val rowState = this.second as RowState
                val changed = Composables.updateChangedFlags(1)
                StateContent.render(group, rowState, this.flag, composer, changed)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val group = this.first as TextSpec
                val collection = this.second as FieldState
                TextContent.render(this.flag, group, collection, composer, Composables.updateChangedFlags(519))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val bits = (p2 as Number).toInt()
                val group = this.first as ItemColors
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the whole group is skipped and no color is provided.
                if ((bits and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val manager = composer as ComposerImpl
                    manager.startGroup(1426260804)
                    manager.endGroup(false)
                    val contentColor = ContentColors.local
                    manager.startGroup(-1023108655)
                    // The color follows flag and is kept as updated state, so the provided content
                    // color follows the flag of the latest composition.
                    val actionColor = if (this.flag) group.selectedColor else group.unselectedColor
                    val colorState = Composables.rememberUpdatedState(ColorValue(actionColor), manager)
                    manager.endGroup(false)
                    val provided = contentColor.provides(colorState.value)
                    Composables.provide(
                        provided,
                        ComposableLambdas.create(manager, -1728894036, ContentLambda(this.second as SuspendFunction2<*, *, *>, 2)),
                        manager,
                        48
                    )
                }
                return Unit
            }
            else -> {
                val start = (p1 as Number).toFloat()
                val target = (p2 as Number).toFloat()
                val scope = this.first as ContextScope
                val gestureState = this.second as GestureState
                // The task receives the second number before the first, and as in mode 0 the
                // callback returns true without waiting for the task.
                Coroutines.launch(scope, block = ScrollTask(this.flag, gestureState, target, start, null))
                return true
            }
        }
    }

    constructor(group: Modifier, rowState: RowState, flag: Boolean, changed: Int) : this(1, group, rowState, flag)

    constructor(flag: Boolean, scope: ContextScope, scrollState: ScrollState) : this(0, scope, scrollState, flag)

    constructor(flag: Boolean, group: TextSpec, collection: FieldState, changed: Int) : this(2, group, collection, flag)
}
