@file:Suppress("ClassName", "FunctionName", "unused")
@file:OptIn(InternalComposeApi::class)

package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ScopeUpdateScope

// Short names of the Compose runtime (R8 package p0) for the app's compiled-form Kotlin callers.

/** Composer. */
typealias l_2 = Composer
/** ComposerImpl (internal): callers cast to it for its members, which are Composer's. */
typealias p = Composer
/** MutableState. */
typealias v0_2<T> = MutableState<T>
/** MutableIntState. */
typealias u0_2 = MutableIntState
/** DisposableEffectScope. */
typealias d0_2 = DisposableEffectScope
/** ProduceStateScope. */
typealias h1_2<T> = ProduceStateScope<T>
/** CompositionLocalMap. */
typealias f1_2 = CompositionLocalMap
/** RecomposeScopeImpl, seen as ScopeUpdateScope. */
typealias k1_2 = ScopeUpdateScope

// ComposerImpl's short member names, on Composer (callers add `import p0.*`).

/** getSkipping. */
fun Composer.D(): Boolean = skipping
/** skipToGroupEnd. */
fun Composer.Q() = skipToGroupEnd()
/** startReplaceableGroup. */
fun Composer.W(key: Int) = startReplaceableGroup(key)
/** startRestartGroup. */
fun Composer.X(key: Int): Composer = startRestartGroup(key)
/** endRestartGroup. */
fun Composer.v(): ScopeUpdateScope? = endRestartGroup()
/** end(isNode): endNode for true, endReplaceableGroup for false. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
/** rememberedValue. */
fun Composer.L(): Any? = rememberedValue()
/** updateRememberedValue. */
fun Composer.i0(value: Any?) = updateRememberedValue(value)
/** changed(Object). */
fun Composer.f(value: Any?): Boolean = changed(value)
/** changedInstance. */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
/** changed(Boolean). */
fun Composer.g(value: Boolean): Boolean = changed(value)
/** changed(Int). */
fun Composer.d(value: Int): Boolean = changed(value)
/** consume. */
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
/** getCurrentCompositionLocalMap. */
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
/** startReusableNode. */
fun Composer.Z() = startReusableNode()
/** createNode. */
fun <T> Composer.m(factory: () -> T) = createNode(factory)
/** useNode. */
fun Composer.l0() = useNode()
/** inserting. */
val Composer.O: Boolean get() = inserting
/** compoundKeyHash. */
val Composer.P: Int get() = compoundKeyHash
/** MutableState.setValue, as the compiled callers call the property's setter. */
fun <T> MutableState<T>.setValue(value: T) { this.value = value }
