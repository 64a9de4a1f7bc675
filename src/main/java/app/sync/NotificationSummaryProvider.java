/*
 * Turns a count of downloaded stories into the summary text of a notification group. The plural
 * form is taken from the resources of the parent StackConfigurer's context.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.karn.insights.R;

public final class NotificationSummaryProvider extends Lambda implements Function1 {
    public final StackConfigurer parent;

    public Object invoke(Object value) {
        int count = ((Number)value).intValue();
        // count is both the plural selector and the format argument; for example, in English 1
        // picks the singular form and 5 the plural, each filled with its number.
        String summary = this.parent.context.getResources().getQuantityString(R.plurals.notification_group_stories_downloaded_summary, count, count);
        Intrinsics.checkExpressionValueIsNotNull((Object)summary, "context.resources.getQua…ed_summary, count, count)");
        return summary;
    }

    public NotificationSummaryProvider(StackConfigurer parent) {
        super(1);
        this.parent = parent;
    }
}
