/*
 * When a relationship row is tapped, passes the row user's label to the row's onTitleSelected
 * handler; with no handler set, the tap does nothing.
 */
package ui.relationship;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationshipClickListener implements View.OnClickListener {
    public final RelationshipItem item;

    public final void onClick(View view) {
        Function1 onTitleSelected = item.onTitleSelected;
        if (onTitleSelected != null) {
            Unit result = (Unit)onTitleSelected.invoke(item.user.getLabel());
        }

    }

    public RelationshipClickListener(RelationshipItem item) {
        this.item = item;
    }
}
