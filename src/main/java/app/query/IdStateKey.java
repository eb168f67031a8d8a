/*
 * Value key pairing a work spec id with a WorkInfo.State, where two keys are equal only when both
 * parts match.
 */
package app.query;

import androidx.work.WorkInfo;

public final class IdStateKey {
    public String workSpecId;
    public WorkInfo.State state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdStateKey)) {
            return false;
        }
        IdStateKey idStateKey = (IdStateKey) obj;
        // Both fields must be non-null before equals or hashCode runs, because workSpecId.equals
        // and state.hashCode are called directly.
        if (this.state != idStateKey.state) {
            return false;
        }
        return this.workSpecId.equals(idStateKey.workSpecId);
    }

    @Override
    public final int hashCode() {
        // The id hash times 31 plus the state hash, which stays consistent with equals.
        return this.state.hashCode() + (this.workSpecId.hashCode() * 31);
    }
}
