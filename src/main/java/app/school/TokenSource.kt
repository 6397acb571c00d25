package app.school

/** The school session store under the name the view model and the API client use. */
typealias TokenSource = SessionStore
