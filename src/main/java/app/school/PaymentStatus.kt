package app.school

/** What the school says about a pending order, as the view model reports it. */
enum class PaymentStatus { PAID, PENDING, EXPIRED, ABNORMAL }
