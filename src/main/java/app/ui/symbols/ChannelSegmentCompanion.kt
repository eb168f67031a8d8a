package app.ui.symbols

/**
 * Owner of the segment creator function, which ChannelSegmentCreator refers to.
 */
internal object ChannelSegmentCompanion
