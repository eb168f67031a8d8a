package app.symbols

import androidx.compose.runtime.MutableState

// mode 0 replaces the value; any other mode toggles the input in the stored set
class FilterSelector(private val state: MutableState<Any>, private val mode: Int) : ((String) -> Unit) {
    /**
     * Mode 0 stores the raw string, so the state may hold a String or a Set<String> depending on
     * the mode.
     */
    override fun invoke(input: String) {
        when (mode) {
            0 -> state.value = input
            else -> {
                @Suppress("UNCHECKED_CAST")
                val current = state.value as Set<String>
                state.value = if (current.contains(input)) current.minus(input) else current.plus(input)
            }
        }
    }
}
