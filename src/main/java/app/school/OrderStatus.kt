package app.school

/** The state of one order in the school's order list. */
enum class OrderStatus { AWAITING, PAID, TIMED_OUT, UNKNOWN }
