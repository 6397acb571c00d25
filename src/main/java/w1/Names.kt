@file:Suppress("ClassName", "unused")

package w1

/** ComposeUiNode's constructor type (ComposeUiNode is internal: seen as Any). */
typealias n_2 = () -> Any
/** ComposeUiNode setter type (here SetCompositeKeyHash). */
typealias h = (Any, Int) -> Unit
