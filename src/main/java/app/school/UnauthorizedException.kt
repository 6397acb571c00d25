package app.school

/** The school answered 401. */
class UnauthorizedException : LoginExpiredException()
