package app.state

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Index 0 replaces the contents of a snapshot list with the list it is given; index 8 closes the
 * activity it holds, whatever value arrives.
 */
class SnapshotListAction(private val target: Any, private val index: Int) : (Any?) -> Unit {
    constructor(list: SnapshotStateList<String>) : this(list, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (index) {
            8 -> (target as Activity).finish()
            else -> (target as SnapshotStateList<Any?>).run {
                val items = (value as List<Any?>).toList()
                clear()
                addAll(items)
            }
        }
    }
}
