package ui.relationship;

import android.view.View;

import e0.i;
import e0.m.b.l_2;

/**
 * Tapping the row passes the user's label to onTitleSelected. It does nothing when no handler is
 * set.
 */
public final class RelationshipClickListener implements View.OnClickListener {
    public final RelationshipItem item;

    public final void onClick(View view) {
        l_2 onTitleSelected = item.onTitleSelected;
        if (onTitleSelected != null) {
            i result = (i)onTitleSelected.a(item.user.getLabel());
        }

    }

    public RelationshipClickListener(RelationshipItem item) {
        this.item = item;
    }
}
