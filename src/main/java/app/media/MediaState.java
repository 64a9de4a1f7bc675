/*
 * View state for a media screen: a title, a subtitle, a syncing flag and the MediaCollection
 * shown. It has data-class style equals, hashCode, toString and copy. The masked constructor and
 * copyWithDefaults let callers supply only some of the fields.
 */
package app.media;

import app.model.MediaCollection;

import app.ui.common.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class MediaState implements ViewState {
    public String title;
    public String subtitle;
    public final boolean syncing;
    public final MediaCollection model;

    // Each set bit in mask replaces the matching argument with its default value.
    public MediaState(String title, String subtitle, boolean syncing, MediaCollection model, int mask) {
        // Bits are 1 for title, 2 for subtitle, 4 for syncing and 8 for model. The defaults are
        // null, null, false and null.
        String titleValue = (mask & 1) != 0 ? null : title;
        String subtitleValue = (mask & 2) != 0 ? null : subtitle;
        boolean syncingValue = (mask & 4) != 0 ? false : syncing;
        MediaCollection modelValue = (mask & 8) != 0 ? null : model;
        this.title = titleValue;
        this.subtitle = subtitleValue;
        this.syncing = syncingValue;
        this.model = modelValue;
    }

    public MediaState() {
        // Mask 15 sets all four bits, so every argument is ignored and the state is empty and not
        // syncing.
        this(null, null, false, null, 15);
    }

    public MediaState(String title, String subtitle, boolean syncing, MediaCollection model) {
        this.title = title;
        this.subtitle = subtitle;
        this.syncing = syncing;
        this.model = model;
    }

    // Each set bit in mask keeps the matching value of the given state.
    public static MediaState copyWithDefaults(MediaState state, String str, String str2, boolean syncing, MediaCollection mediaCollection, int mask) {
        // Uses the same bits as the masked constructor. For example, mask 13 (1+4+8) keeps title,
        // syncing and model from state and takes only str2 as the new subtitle.
        return state.copy((mask & 1) != 0 ? state.title : str, (mask & 2) != 0 ? state.subtitle : str2,
                (mask & 4) != 0 ? state.syncing : syncing, (mask & 8) != 0 ? state.model : mediaCollection);
    }

    public final MediaState copy(String str, String str2, boolean syncing, MediaCollection mediaCollection) {
        return new MediaState(str, str2, syncing, mediaCollection);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same object, or another MediaState whose four fields all match,
        // with null matching null.
        if (this != obj) {
            if (obj instanceof MediaState) {
                MediaState mediaState = (MediaState) obj;
                if (Intrinsics.areEqual(this.title, mediaState.title) && Intrinsics.areEqual(this.subtitle, mediaState.subtitle)
                        && this.syncing == mediaState.syncing && Intrinsics.areEqual(this.model, mediaState.model)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        String str2 = this.subtitle;
        MediaCollection mediaCollection = this.model;
        // Folds the four field hashes with multiplier 31; nulls count as 0 and syncing counts as 1
        // or 0. This uses exactly the fields that equals compares.
        return ((((((str != null ? str.hashCode() : 0) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.syncing ? 1 : 0)) * 31) + (mediaCollection != null ? mediaCollection.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MediaState(title=" + this.title + ", subtitle=" + this.subtitle + ", syncing=" + this.syncing + ", model=" + this.model + ")";
    }
}
