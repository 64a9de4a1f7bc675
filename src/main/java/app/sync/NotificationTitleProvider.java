/*
 * Supplies the fixed title of the stories-downloaded notification group; the count it receives
 * does not change the text.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.karn.insights.R;

public final class NotificationTitleProvider extends Lambda implements Function1 {
    public final StackConfigurer parent;


    /**
     * The argument is cast to Number even though its value is unused, so a non-numeric argument
     * throws ClassCastException.
     */
    public Object invoke(Object count) {
        ((Number)count).intValue();
        String title = this.parent.context.getResources().getString(R.string.notification_group_stories_downloaded_title);
        Intrinsics.checkExpressionValueIsNotNull((Object)title, "context.resources.getStr…stories_downloaded_title)");
        return title;
    }

    public NotificationTitleProvider(StackConfigurer parent)   {
        super(1);
        this.parent = parent;
    }
}
