/*
 * Pairs archived records with the epoch-millisecond time they were saved.
 */
package app.school

data class BillArchive(val records: List<Any?>, val savedAt: Long)
