package app.school

/** The account detail shown as the electronic student card. */
typealias AccountDetail = StudentIdentity
