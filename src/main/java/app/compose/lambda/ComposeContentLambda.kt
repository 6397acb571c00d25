/*
 * Packs several composable bodies into one two-argument function object that picks its body by
 * caseId. In every case the three captured values are cast to the types that case needs. Most
 * cases pass them straight to a render function along with a fixed changed mask. Cases 1, 4 and 6
 * first check whether they can skip. Cases 4 and 6 then build their layout node inline: they open
 * groups, create or reuse the node, apply its setters, run the content and close every group in
 * reverse order.
 */
package app.compose.lambda

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.p1_2
import composable.ComposableBlock
import composehelpers.ComposeHelpers
import drawing.BackgroundDraw
import editing.TextFieldHost
import geometry.Size
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.ColumnScopes
import layouts.PaddingSpec
import material.PanelState
import material.Panels
import material.Spacing
import measure.LayoutInfo
import measure.ModifierMaterializer
import modifiers.Boxes
import modifiers.ScrollModifiers
import node.NodeSetters
import node.RootOwner
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import runtime.SkippableUpdater
import runtime.StateValue
import scrolling.ScrollPosition
import support.ScreenContent
import textstate.TextState
import ui.Alignments
import ui.BaseModifier
import ui.Placement
import ui.UiModifier

 class ComposeContentLambda : Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Selects which branch of invoke runs. It is set once in either constructor and never changes,
     * so a given instance always renders the same body.
     */
    @JvmField val caseId : Int
    /**
     * The three captured values have no fixed type. invoke casts them according to caseId, so a
     * value of the wrong type for its case fails with ClassCastException when invoked, not when
     * constructed.
     */
    @JvmField val initFirst : Any?
    @JvmField val initSecond : Any?
    @JvmField val initThird : Any?

    constructor(
        initFirst: Any?,
        initSecond: Any?,
        initThird: Any?,
        flags: Int,
        caseId: Int,
    ) : super(2) {
        this.caseId = caseId
        this.initFirst = initFirst
        this.initSecond = initSecond
        this.initThird = initThird
    }

    /**
     * Same as the first constructor, but it requires the third value to be a two-argument
     * function, which is what cases 1 and 2 cast it to.
     */
    constructor(
        initFirst: Any?,
        initSecond: Any?,
        initThird: Function2<*, *, *>,
        caseId: Int,
    ) : super(2) {
        this.caseId = caseId
        this.initFirst = initFirst
        this.initSecond = initSecond
        this.initThird = initThird
    }

    /**
     * composerArg is the active Composer and changedArg is the caller's changed mask. Only cases
     * 1, 4 and 6 read changedArg.
     */
    override operator fun invoke(composerArg: Any?, changedArg: Any?) {
        when (caseId) {
            // Each forwarding case passes the three captured values and the composer. The number
            // given to updateChangedFlags is fixed per case, and the incoming changedArg is
            // ignored.
            0 -> ScreenContent.render(
                initFirst as CompositeCallback,
                initSecond as PanelModel,
                initThird as LayoutInfo,
                composerArg as Composer,
                RuntimeHelpers.updateChangedFlags(577)
            )
            1 -> {
                val composer = composerArg as Composer
                // Case 1 masks changedArg with 0xb rather than 3. The group is skipped only when
                // the result is exactly 2 and the composer is skipping; otherwise p1_2.a runs with
                // the captured values.
                if (((changedArg as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    // Nothing changed: skip the whole group.
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                p1_2.a(initFirst as AndroidComposeView, initSecond as e1_2, initThird as Function2<*, *, *>, composer, 72)
            }
            2 -> p1_2.a(
                initFirst as RootOwner,
                initSecond as e1_2,
                initThird as Function2<*, *, *>,
                composerArg as Composer,
                RuntimeHelpers.updateChangedFlags(73)
            )
            3 -> TextFieldHost.render(
                initFirst as UiModifier,
                initSecond as TextState,
                initThird as ComposableBlock,
                composerArg as Composer,
                RuntimeHelpers.updateChangedFlags(449)
            )
            4 -> {
                val composer = composerArg as Composer
                // Skips only when the masked bits equal 2 and the composer reports skipping. For
                // example, changedArg 6 masks to 2 and may skip, while 7 masks to 3 and always
                // runs the body.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The captured modifier is wrapped by a_2.k and a_2.m first. The scroll behaviour,
                // bound to the captured ScrollPosition, is added last.
                val modifier = ScrollModifiers.scrollable(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.k(initFirst as UiModifier, 0.0f, Spacing.vertical, 1)
                    ),
                    initSecond as ScrollPosition
                )
                val content = initThird as ComposableBlock
                val impl = composer as ComposerImpl
                // Emits a column node: top arrangement, start alignment.
                impl.startGroup(-483455358)
                // The policy is computed before the node is started and is written into the node
                // through measurePolicySetter once the node exists.
                val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, impl)
                impl.startGroup(-1323940314)
                // Key hash, local map and the materialized modifier are all captured before
                // startNode and pushed into the node afterwards.
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = NodeSetters.nodeFactory
                val materialized = ModifierMaterializer.of(modifier)
                impl.startNode()
                // While inserting, a node is created from the factory. Otherwise the node already
                // at this position is reused, and the setters below update it in place.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.applyUpdate(policy, impl, NodeSetters.measurePolicySetter)
                RuntimeHelpers.applyUpdate(localMap, impl, NodeSetters.localMapSetter)
                val keyHashSetter = NodeSetters.keyHashSetter
                // The key hash is written only while inserting or when the remembered value
                // differs, so recomposing with an unchanged hash does no work here.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                }
                // The materialized modifier is handed over through a SkippableUpdater over the
                // same composer, ahead of the content call.
                ComposeHelpers.materializeContent(0, materialized, SkippableUpdater(impl), impl, 2058660585)
                // The content runs with the column scope as its receiver, so its children are laid
                // out by the top/start column policy built above.
                content.invoke(ColumnScopes.instance, impl, 6)
                // These four closes mirror the opening calls above in reverse. Adding or removing
                // a start call above needs a matching change here, or the composer's groups go out
                // of balance.
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
            }
            5 -> Panels.content(
                initFirst as PanelState,
                initSecond as UiModifier,
                initThird as Function3<*, *, *, *>,
                composerArg as Composer,
                RuntimeHelpers.updateChangedFlags(7)
            )
            6 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = androidx.compose.ui.layout.a_2.c(BaseModifier.instance, "Container")
                // The size is read from the StateValue each time this body runs. It is kept in
                // packed form and given to BackgroundDraw together with the captured padding.
                val size = ((initFirst as StateValue).value as Size).packed
                val padding = initSecond as PaddingSpec
                val drawModifier = androidx.compose.ui.draw.a_2.c(modifier, BackgroundDraw(size, padding))
                val content = initThird as ComposableBlock
                val impl = composer as ComposerImpl
                // Emits a box node aligned to the top start.
                impl.startGroup(733328855)
                // The box policy uses top-start alignment with true as its second argument. As in
                // case 4, it reaches the node through measurePolicySetter after the node exists.
                val policy = BoxPolicies.boxPolicy(Alignments.topStart, true, impl)
                impl.startGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentLocalMap()
                val factory = NodeSetters.nodeFactory
                val materialized = ModifierMaterializer.of(drawModifier)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.applyUpdate(policy, impl, NodeSetters.measurePolicySetter)
                RuntimeHelpers.applyUpdate(localMap, impl, NodeSetters.localMapSetter)
                val keyHashSetter = NodeSetters.keyHashSetter
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, impl, keyHash, keyHashSetter)
                }
                // Unlike case 4, this case uses materializeWith, and the content is called with
                // only the composer and 0, without a scope receiver.
                ComposeHelpers.materializeWith(impl, materialized, impl, 0, 2058660585)
                content.invoke(impl, 0)
                impl.endGroup(false)
                impl.endGroup(true)
                impl.endGroup(false)
                impl.endGroup(false)
            }
            else -> Boxes.content(
                initFirst as UiModifier,
                initSecond as Placement,
                initThird as ComposableBlock,
                composerArg as Composer,
                RuntimeHelpers.updateChangedFlags(3073)
            )
        }
    }
}
