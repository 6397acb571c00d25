/*
 * Holds one bill record as plain strings plus nullable fen and balance values, compared by value.
 */
package app.school

data class Bill(
    val id: String,
    val title: String,
    val time: String,
    val fen: Long?,
    val type: String,
    val typeName: String,
    val merchant: String,
    val payment: String,
    val balance: Long?,
    val direction: String,
    val description: String
)
