/*
 * Holds a bill summary's income and expenses, each a nullable Long.
 */
package app.school

data class BillSummary(val income: Long?, val expenses: Long?)
