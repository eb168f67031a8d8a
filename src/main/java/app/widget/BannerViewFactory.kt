package app.widget

import android.content.Context
import android.view.View

/** Makes the view under the pager that runs [onClick] when tapped. */
class BannerViewFactory(private val onClick: () -> Unit) : (Context) -> View {
    override fun invoke(context: Context): View = View(context).apply { setOnClickListener { onClick() } }
}
