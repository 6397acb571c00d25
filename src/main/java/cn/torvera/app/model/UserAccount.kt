/*
 * Account fields: ids, name, real money, optional ID card number.
 */
package cn.torvera.app.model

data class UserAccount(
    val accountId: Long,
    val name: String,
    val projectId: Long,
    val accountRealMoney: Double,
    val idCardNumber: String? = null
)
