/*
 * Maps a list index to the key computed for that item.
 */
package cn.torvera.app.ui

class BillKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = key(items.get(idx))
}
