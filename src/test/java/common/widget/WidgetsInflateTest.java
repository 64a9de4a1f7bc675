/*
 * Inflates the app's layouts and builds custom views from hand-made attribute sets, then checks
 * their text, visibility, drawables, click callbacks and measured size. Every inflation and
 * constructor call shares one context themed with AppTheme. The inflate helper attaches nothing to
 * a parent, so each view stands alone. The last test binds a generated item model into the layout
 * the model names.
 */
package common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.model.TwoLineItemModel_;

import io.karn.insights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The custom views inflate from the app's layouts and read their attributes by index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsInflateTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes referenced by the layouts and
     * custom views resolve.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // With no root and attachToRoot false, the returned view is the layout's own root.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void layoutsShowTheirAttributes() {
        View tools = inflate(R.layout.fragment_profile_tools);
        assertEquals("Stories", ((TextView) tools.findViewById(R.id.header)).getText().toString());
        NoteView faq = tools.findViewById(R.id.faq_container);
        // A non-null drawable shows that the NoteView applied its icon attribute from the layout.
        assertNotNull(((ImageView) faq.findViewById(R.id.view_icon)).getDrawable());

        View hashtags = inflate(R.layout.fragment_hashtag_recomendations);
        QuickFeedbackView feedback = hashtags.findViewById(R.id.quick_feedback);
        assertEquals("Are these hashtags useful?", feedback.getTitle().toString());
        // The feedback view sets no content text, so its content row stays hidden.
        assertEquals(View.GONE, feedback.findViewById(R.id.item_content).getVisibility());
        String[] answer = new String[1];
        // A one-element array is used because the lambda can only capture an effectively final
        // local, but it still needs to record the clicked kind.
        feedback.setFeedbackClickHandler(kind -> {
            answer[0] = kind;
            return kotlin.Unit.INSTANCE;
        });
        feedback.findViewById(R.id.quick_feedback_negative).performClick();
        assertEquals("negative", answer[0]);

        // story_item: width-based, scale 1.78 (a float, so 100 x 1.78 truncates to 177)
        AspectRatioLayout story = inflate(R.layout.story_item).findViewById(R.id.story_item_container);
        // An unspecified height lets the layout derive its height from the exact 100-pixel width
        // alone.
        story.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(177, story.getMeasuredHeight());

        ItemContainerRounded row = inflate(R.layout.list_relationship).findViewById(R.id.relationship_container);
        row.setTitle("someone");
        // Content that is only whitespace counts as empty and hides the content row.
        row.setContent(" ");
        assertEquals("someone", row.getTitle().toString());
        assertEquals(View.GONE, row.findViewById(R.id.item_content).getVisibility());
    }

    @Test
    public void attributesAreReadInStyleableOrder() {
        // The four attributes are supplied in the order the view's styleable declares them,
        // matching the test's name.
        NumberFocusContainer number = new NumberFocusContainer(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.number, "12")
                .addAttribute(R.attr.numberColor, "#ff0000")
                .addAttribute(R.attr.title, "Followers")
                .addAttribute(R.attr.content, "Accounts that follow you")
                .build());
        assertEquals("12", ((TextView) number.findViewById(R.id.item_number)).getText().toString());
        // "#ff0000" has no alpha digits, so it parses as fully opaque red, 0xffff0000.
        assertEquals(0xffff0000, ((TextView) number.findViewById(R.id.item_number)).getCurrentTextColor());
        assertEquals("Followers", ((TextView) number.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Accounts that follow you", number.getContent().toString());

        // With only an icon and a title supplied, the icon shows and the content row stays hidden.
        ItemContainer item = new ItemContainer(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.icon, "@drawable/ic_star")
                .addAttribute(R.attr.title, "Trends")
                .build());
        assertEquals("Trends", item.getTitle().toString());
        assertEquals(View.GONE, item.findViewById(R.id.item_content).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_icon).getVisibility());
    }

    @Test
    public void twoLineItemModelBindsIntoItsLayout() {
        // A null content should hide the content row once the model is bound.
        TwoLineItemModel_ model = new TwoLineItemModel_().setTitle("Average likes: 4").setContent(null);
        TwoLineItem view = (TwoLineItem) LayoutInflater.from(context)
                .inflate(model.getDefaultLayout(), (ViewGroup) null, false);
        // bind pushes the model's title and content into the inflated view. The layout has no
        // item_icon, so that lookup returns null.
        model.bind(view);
        assertEquals("Average likes: 4", view.getTitle().toString());
        assertEquals(View.GONE, view.findViewById(R.id.item_content).getVisibility());
        assertNull(view.findViewById(R.id.item_icon));
    }
}
