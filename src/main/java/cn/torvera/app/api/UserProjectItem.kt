/*
 * Holds a user, project and account ID triple, each defaulting to zero.
 */
package cn.torvera.app.api

data class UserProjectItem(
    val userId: Long = 0,
    val projectId: Long = 0,
    val accountId: Long = 0
)
