package app.symbols

/**
 * The main screen's tabs in their default order. The key is the tab's title; "custom", "picker" and
 * "\ud83d\udc9c" are drawn by their own screens, the others show their symbols.
 */
enum class AppKind(@JvmField val key: String, val symbols: Array<String>) {
    SHAPES("★●■", arrayOf("★", "☆", "●", "○", "■", "□", "▲", "△", "◆", "◇", "♥", "♡")),
    ARROWS("←→", arrayOf("←", "↑", "→", "↓", "↔", "↕", "⇐", "⇑", "⇒", "⇓", "↩", "↪")),
    MATH("±√∞", arrayOf("±", "×", "÷", "≠", "≈", "≤", "≥", "∞", "√", "∑", "π", "°")),
    CURRENCY("$€¥", arrayOf("$", "€", "£", "¥", "₩", "₹", "₽", "¢")),
    CUSTOM("custom", arrayOf()),
    PICKER("picker", arrayOf()),
    MY_APPS("\ud83d\udc9c", arrayOf()),
}
