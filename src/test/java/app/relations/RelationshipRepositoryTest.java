/*
 * Exercises the app's relationship storage against an in-memory Realm that each test reopens
 * empty. One test writes a session record through UserRepository, updates it and reads it back.
 * Another feeds JSON user arrays through the sync helper, which is a fixed chain of Realm
 * transactions, then reads relationship lists by name and search text. A third checks that
 * StoryInfo records of different subclasses collapse in a HashSet when they share a key. The order
 * inside sync matters: the followers array goes to AlertsSaver, and the stats step compares
 * against the previous followers list.
 */
package app.relations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.model.StoryConfig;
import app.model.StoryInfo;
import app.model.StoryItem;
import app.model.UserDetails;
import app.model.UserSummary;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored session and the relationship lists, through the app's repositories on the Realm stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelationshipRepositoryTest {
    /**
     * Opened in openRealm and used by sync, the list helpers and the query assertions.
     */
    private Realm realm;

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Naming the configuration after this test object, and deleting it first, gives each test
        // an empty database.
        RealmConfiguration config = new RealmConfiguration.Builder().name(toString()).inMemory().build();
        Realm.deleteRealm(config);
        // The session test passes no Realm to UserRepository, so it relies on this default
        // configuration.
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void sessionIsSavedAndReadBack() {
        // Creates the session with primary key "42" and a JSON caption, which the test reads back
        // through getTag and getCaptionCopy.
        UserRepository.write((realm, config) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "42");
            session.applyCaption("{\"cookie\":\"x\"}");
            return session;
        });
        // The lambda returns Unit.INSTANCE because it implements a Kotlin function type from Java.
        UserRepository.update(config -> {
            config.setMuted(true);
            return Unit.INSTANCE;
        });

        StoryConfig stored = UserRepository.currentUser();
        assertEquals("42", stored.getTag());
        assertEquals("{\"cookie\":\"x\"}", stored.getCaptionCopy());
        assertTrue(stored.isMuted());
    }

    @Test
    public void syncedFollowersAndFollowingFillTheRelationshipLists() throws Exception {
        // Followers are bob, alice and carol, and following is alice and dave; the empty previous
        // list means the first sync has nothing to compare against.
        sync(users("bob", 1, "alice", 2, "carol", 3), users("alice", 2, "dave", 4), new ArrayList<>());

        // Followers go in as bob, alice, carol and come back as alice, bob, carol, so the lists
        // are ordered by name rather than by input order.
        assertEquals(List.of("alice", "bob", "carol"), list("followers", null));
        assertEquals(List.of("alice", "dave"), list("following", null));
        // Fans are followers not followed back (bob and carol); Unrequited is the reverse (dave);
        // the search "car" matches only carol.
        assertEquals(List.of("bob", "carol"), labels(RelationshipRepository.INSTANCE.fansQuery(realm).findAll()));
        assertEquals(List.of("dave"), list("Unrequited", null));
        assertEquals(List.of("carol"), list("followers", "car"));

        // The next sync keeps detached copies of the old lists, then carol stops following.
        List<StoryInfo> previous = new ArrayList<>(realm.copyFromRealm(RelationshipRepository.INSTANCE.followersQuery(realm).findAll()));
        // carol is missing from the new followers but present in previous, so she becomes the one
        // recent unfollow.
        sync(users("bob", 1, "alice", 2), users("alice", 2, "dave", 4), previous);

        assertEquals(List.of("alice", "bob"), list("followers", null));
        assertEquals(List.of("carol"), list("recent_unfollows", null));
        // Each of the two syncs wrote stats with a current timestamp, so both entries come back
        // for the range starting at 0.
        assertEquals(2, RelationshipRepository.INSTANCE.getTrendsSince(realm, "followers", 0L).size());
    }

    @Test
    public void recordsWithTheSameKeyAreOneEntryInAHashSet() {
        UserSummary follower = new UserSummary();
        follower.b(7L);
        UserDetails following = new UserDetails();
        following.b(7L);
        StoryItem story = new StoryItem();
        story.b(7L);
        // Three different subclasses given the same value through b count as one element, so
        // equality and hashing depend on that value and not on the class.
        assertEquals(1, new HashSet<StoryInfo>(Arrays.asList(follower, following, story)).size());
    }

    private void sync(JSONArray followers, JSONArray following, List<StoryInfo> previous) {
        realm.executeTransaction(RealmModelRegistrar.INSTANCE);
        realm.executeTransaction(new FollowingSaver(following));
        realm.executeTransaction(new AlertsSaver(followers));
        realm.executeTransaction(RelationshipModelRegistrar.INSTANCE);
        realm.executeTransaction(new FollowerStatsWriter(System.currentTimeMillis(), previous, new JSONObject()));
    }

    private List<String> list(String relationship, String search) {
        // blockingFirst waits for the first list the query stream emits and returns it.
        return labels(RelationshipRepository.INSTANCE.getUsersByRelationship(realm, relationship, search).blockingFirst());
    }

    private static List<String> labels(List<? extends StoryInfo> users) {
        List<String> labels = new ArrayList<>();
        for (StoryInfo user : users) {
            labels.add(user.getLabel());
        }
        return labels;
    }

    /**
     * Arguments come in name, pk pairs; for example users("bob", 1) yields one object with pk 1,
     * username bob and full_name "bob Doe". An odd count fails at nameAndPk[i + 1].
     */
    private static JSONArray users(Object... nameAndPk) throws Exception {
        JSONArray array = new JSONArray();
        for (int i = 0; i < nameAndPk.length; i += 2) {
            array.put(new JSONObject().put("pk", nameAndPk[i + 1]).put("username", nameAndPk[i])
                    .put("full_name", nameAndPk[i] + " Doe").put("is_private", false).put("is_verified", true));
        }
        return array;
    }
}
