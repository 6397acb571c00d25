package app.school

/** One level of the dorm picker, as the fee-item query returns it. */
typealias OptionResult = ElectricResult
