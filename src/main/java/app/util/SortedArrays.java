/*
 * Shared empty-array constants plus binary search over a sorted prefix of an int or long array.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortedArrays {
    /**
     * Callers can start empty from these zero-length arrays without allocating.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value, or the bitwise complement of its insertion point
    public static final int binarySearchInts(int[] array, int size, int value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int low = 0;
        // Only indices below size are searched, so size must not exceed array.length and that
        // prefix must be sorted ascending.
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                // Here midValue >= value already holds, so this test is true only on equality.
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // For example, searching 5 in {1,3,7} with size 3 ends with low 2 and returns ~2 = -3, and
        // callers recover the insertion point with ~result.
        return ~low;
    }

    // Returns the index of value, or the bitwise complement of its insertion point
    public static final int binarySearchLongs(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // A negative result always means not found, even for insertion point 0, since ~0 is -1.
        return ~low;
    }
}
