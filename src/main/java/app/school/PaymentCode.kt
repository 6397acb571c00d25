/*
 * Carries a payment code value with how many seconds it stays valid.
 */
package app.school

data class PaymentCode(val value: String, val validSeconds: Int)
