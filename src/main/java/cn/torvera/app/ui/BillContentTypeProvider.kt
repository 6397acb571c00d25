/*
 * Maps a list index to that item's content type; the index must lie within items.
 */
package cn.torvera.app.ui

class BillContentTypeProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = contentType(items.get(idx))
}
