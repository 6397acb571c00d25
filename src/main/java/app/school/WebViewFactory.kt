package app.school

import android.content.Context
import android.webkit.WebView
import cn.torvera.campuscard.SchoolActivity

// Supplies the activity's shared browser to an embedding view.
fun browserFactory(activity: SchoolActivity): (Context) -> WebView = { activity.browser }
