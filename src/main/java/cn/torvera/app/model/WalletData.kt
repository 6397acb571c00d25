/*
 * Carries real and given money amounts plus a money string.
 */
package cn.torvera.app.model

data class WalletData(
    val accountRealMoney: Double,
    val accountGivenMoney: Double,
    val money: String
)
