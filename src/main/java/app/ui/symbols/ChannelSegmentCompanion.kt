// ChannelSegment is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.symbols

import kotlinx.coroutines.channels.ChannelSegment

/**
 * Owner of the segment creator function, which ChannelSegmentCreator refers to.
 */
internal object ChannelSegmentCompanion {
    /**
     * Placeholder segment with id -1, no previous segment and no channel.
     */
    val segment: ChannelSegment<Any?> = ChannelSegment(-1, null, null, 0)
}
