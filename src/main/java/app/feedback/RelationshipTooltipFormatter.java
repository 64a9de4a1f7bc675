/*
 * A one-argument Kotlin function that renders label/number pairs as HTML into the TrendsFragment's
 * relationship tooltip. It returns Unit, so it is called only for that effect.
 */
package app.feedback;

import android.text.Html;
import android.widget.TextView;

import feature.main.navigation.TrendsFragment;

import io.karn.insights.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RelationshipTooltipFormatter extends Lambda implements Function1 {
    public final TrendsFragment fragment;

    @Override
    public Object invoke(Object o) {
        List it = (List)o;
        String str = "";
        // Each pair adds "label: <b>value</b>" and a newline, with the number as a float.
        // ("Followers", 12) gives "Followers: <b>12.0</b>\n", and an empty list clears the
        // tooltip.
        for (Pair pair : (List<Pair>) it) {
            str = str + (String) pair.getFirst();
            str = str + ": <b>";
            str = str + ((Number) pair.getSecond()).floatValue();
            str = str + "</b>\n";
        }
        TextView textView = (TextView)fragment.findCachedViewById(R.id.relationship_tooltip);
        TextView textView2 = textView;
        textView2.setText(Html.fromHtml(str));
        return Unit.INSTANCE;
    }

    public RelationshipTooltipFormatter(TrendsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
