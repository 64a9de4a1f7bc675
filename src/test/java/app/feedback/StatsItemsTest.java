/*
 * Builds the statistics items around a bare fragment whose view model holds a MainState, then sets
 * stats fields on that state. Each item is bound to a freshly inflated number container and the
 * text it shows is compared. Items get the state through the fragment passed to StatsAdapter or
 * TrendsHolder, so fields are set before the item is built and bound.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import app.feedback2.RemoteConfigController;
import app.main.MainState;
import app.ui.common.StateView;
import app.ui.common.StateViewModel;
import common.base.BaseFragment;
import common.widget.NumberFocusContainer;
import io.karn.insights.R;

import com.google.firebase.FirebaseApp;
import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The statistics screen's numbers, as its items show them from the stored stats in MainState. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsItemsTest {
    private MainState state;

    @Before
    public void newState() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        RemoteConfigController.INSTANCE.init(app);
        Realm.init(app);
        state = new MainState();
    }

    /** The screen as the items see it: a fragment whose view model holds {@link #state}. */
    public static final class Host extends BaseFragment<MainState, StateViewModel<StateView<MainState>, MainState>> {
        private final StateViewModel<StateView<MainState>, MainState> viewModel;

        Host(MainState state) {
            // An empty anonymous subclass is enough to wrap the state; each Host gets its own view
            // model over the shared test state.
            viewModel = new StateViewModel<StateView<MainState>, MainState>(state) { };
        }

        @Override public StateViewModel<StateView<MainState>, MainState> getViewModel() {
            return viewModel;
        }

        /**
         * Nothing is rendered here, because show() binds the items directly.
         */
        @Override public void render(MainState state) { }
    }

    @Test
    public void averagesShowThreeDecimalsAndThousandsAsK() {
        state.statsLikesAverage = 12.5;
        state.statsCommentsAverage = 12345.0;

        // 12.5 shows with three decimals; 12345 is divided by 1000 and shown as 12.345 with a k.
        assertEquals("12.500", show(new AverageLikesItem(R.layout.epoxy_number_focus_container, new StatsAdapter(new Host(state)))));
        assertEquals("12.345k", show(new AverageCommentsItem(R.layout.epoxy_number_focus_container, new StatsAdapter(new Host(state)))));
    }

    @Test
    public void engagementIsTheShareOfFollowersWhoAreNotGhosts() {
        state.accountFollowerCount = 200;
        state.statsGhostFollowerCount = 50;
        // 150 of the 200 followers are not ghosts, which is 75 percent, shown with three decimals.
        assertEquals("75.000", show(new EngagementScoreItem(R.layout.epoxy_number_focus_container, new TrendsHolder(new Host(state)))));

        // With no ghosts counted yet there is no score.
        state.statsGhostFollowerCount = 0;
        // A new item is built so that it reads the changed ghost count.
        assertEquals("0.000", show(new EngagementScoreItem(R.layout.epoxy_number_focus_container, new TrendsHolder(new Host(state)))));
    }

    /**
     * The item is a raw EpoxyModel, so binding it to the view is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    private static String show(com.airbnb.epoxy.EpoxyModel item) {
        // The layout is inflated through an AppTheme wrapper so its themed attributes resolve
        // outside an activity.
        NumberFocusContainer view = (NumberFocusContainer) LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.epoxy_number_focus_container, null, false);
        item.bind(view);
        return view.getNumber().toString();
    }
}
