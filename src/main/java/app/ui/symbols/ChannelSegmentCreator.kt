// ChannelSegment is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.symbols

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.ChannelSegment

object ChannelSegmentCreator : FunctionReferenceImpl(
    2,
    ChannelSegmentCompanion::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), (Any?, Any?) -> Any? {
    /**
     * Builds the segment that follows prev, using id as its position.
     */
    override operator fun invoke(id: Any?, prev: Any?): Any? {
        val id = (id as Number).toLong()
        val prev = prev as ChannelSegment<Any?>
        // Throws if prev has no channel; the new segment shares prev's channel.
        return ChannelSegment(id, prev, prev.channel, 0)
    }
}
