package app.school

/** The school answered with an error; the message is safe to show. */
class SchoolServiceException(message: String) : java.io.IOException(message)
