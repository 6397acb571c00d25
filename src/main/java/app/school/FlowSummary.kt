package app.school

/** A month's income and expenses in fen. */
typealias FlowSummary = BillSummary
