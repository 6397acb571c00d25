package app.school

/** The school session is no longer accepted. */
open class LoginExpiredException : RuntimeException("学校会话需要更新")
