package app.school

/** What the school says about a pending order, as SchoolActivity reports it. */
enum class PaymentState { PAID, VERIFYING, TIMED_OUT, UNKNOWN }
