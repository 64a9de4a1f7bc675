package app.sync;

import e0.m.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import e0.m.c.k;

import io.karn.insights.R;

/**
 * Summary line for the grouped downloaded-stories notification.
 */
public final class NotificationSummaryProvider extends k implements l_2 {
    public final StackConfigurer parent;

    public Object a(Object value) {
        int count = ((Number)value).intValue();
        // count both picks the plural form and fills the format argument, so 1 and 5 can read
        // differently.
        String summary = this.parent.context.getResources().getQuantityString(R.plurals.notification_group_stories_downloaded_summary, count, count);
        Intrinsics.checkExpressionValueIsNotNull((Object)summary, "context.resources.getQua…ed_summary, count, count)");
        return summary;
    }

    public NotificationSummaryProvider(StackConfigurer parent) {
        super(1);
        this.parent = parent;
    }
}
