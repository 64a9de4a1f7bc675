/*
 * Realm transaction that moves one user, found by pk, to a new relationship and keeps related
 * records in step. It reads the current relationship from the StoryItem record or, failing that,
 * from the recent unfollow record. It stops when that value already equals the target. When a
 * StoryItem exists, it sets the new relationship and then flags or creates the matching following
 * (UserDetails) record. Finally it adjusts the account's following count and relationship
 * counters, based on the old relationship and the adding flag.
 */
package app.relations;

import io.realm.Realm;
import io.realm.RealmObject;


import java.util.Objects;

import app.model.MediaComment;
import app.model.Profile;
import app.model.StoryConfig;
import app.model.StoryItem;
import app.model.StoryStats;
import app.model.UserDetails;
import app.model.UserSummary;

/**
 * Moves a user to a new relationship and updates the following record and the account counters.
 */
public final class RelationshipUpdate implements Realm.Transaction {
    public final Realm realm;
    public final long userPk;
    public final String relationship;
    public final boolean adding;

    @Override
    public final void execute(Realm innerRealm) {
        // Lookups here use the realm from the constructor, while writes to following records use
        // innerRealm. RelationshipRepository.updateRelationship passes the same realm for both.
        Realm outerRealm = this.realm;
        StoryItem savedModel = outerRealm.where(StoryItem.class).equalTo("pk", Long.valueOf(userPk)).findFirst();
        // An object that is no longer valid is treated as absent.
        if (savedModel != null && !RealmObject.isValid(savedModel)) {
            savedModel = null;
        }
        String oldRelationship;
        if (savedModel == null || (oldRelationship = savedModel.getRelationship()) == null) {
            // Fall back to the recent unfollow record.
            MediaComment unfollow = outerRealm.where(MediaComment.class).equalTo("pk", Long.valueOf(userPk)).findFirst();
            if (unfollow != null && RealmObject.isValid(unfollow)) {
                oldRelationship = unfollow.getRelationship();
            } else {
                oldRelationship = null;
            }
        }
        // Objects.equals also returns early when both values are null, that is, when no record
        // gives a relationship and the target is null.
        if (Objects.equals(oldRelationship, relationship)) {
            return;
        }
        // Without a StoryItem nothing below runs, even if the unfollow record supplied an old
        // relationship.
        if (savedModel != null) {
            savedModel.setRelationship(relationship);
        }
        if (savedModel != null) {
            String message = "Found relationship model, relationship current: " + oldRelationship + ", new: " + relationship;
            Object[] args = new Object[0];
            timber.log.Timber.d(message, args);
            UserDetails following = innerRealm.where(UserDetails.class).equalTo("pk", Long.valueOf(userPk)).findFirst();
            copyFollower: {
                if (following != null) {
                    UserDetails validFollowing;
                    if (RealmObject.isValid(following)) {
                        validFollowing = following;
                    } else {
                        validFollowing = null;
                    }
                    // An existing following record is kept and only flagged: removing sets pending
                    // removal and adding clears it.
                    if (validFollowing != null) {
                        validFollowing.setPendingRemove(!this.adding);
                        break copyFollower;
                    }
                }
                Object[] updateArgs = new Object[0];
                timber.log.Timber.v("Updating the following", updateArgs);
                // Without a valid following record, a follower record with the same pk is copied
                // into a new following record that is not pending removal. If neither record
                // exists, no following record is written.
                UserSummary follower = innerRealm.where(UserSummary.class).equalTo("pk", Long.valueOf(userPk)).findFirst();
                if (follower != null) {
                    Object[] copyArgs = new Object[0];
                    timber.log.Timber.v("Copy the model", copyArgs);
                    Long primaryKey = userPk;
                    UserDetails copy = innerRealm.createObject(UserDetails.class, primaryKey);
                    copy.setProfilePicUrl(follower.getProfilePicUrl());
                    copy.setFullName(follower.getFullName());
                    copy.setVerified(follower.isVerified());
                    copy.setIsPrivate(follower.getIsPrivate());
                    copy.setPendingRemove(false);
                    copy.setUsername(follower.getUsername());
                    copy.setProfilePicId(follower.getProfilePicId());
                    copy.setHasAnonymousProfilePicture(follower.getHasAnonymousProfilePicture());
                    copy.setUpdatedAt(follower.getUpdatedAt());
                }
            }
            boolean adding = this.adding;
            // Without an account record, only the relationship and the following record change.
            StoryConfig account = UserRepository.findConfig(innerRealm);
            if (account != null) {
                Profile profile = account.getProfile();
                if (profile != null) {
                    if (following == null) {
                        profile = null;
                    }
                    if (profile != null) {
                        // Only corrects the count when the pending-remove flag matches the action.
                        if (adding != following.isPendingRemove()) {
                            profile = null;
                        }
                        if (profile != null) {
                            profile.setFollowingCount(profile.getFollowingCount() + (following.isPendingRemove() ? -1 : 1));
                        }
                    }
                }
                // When the old relationship is null, all counter updates are skipped.
                if (oldRelationship == null) {
                    return;
                }
                // Only four transitions touch counters: adding from none or fans, and removing
                // from Unrequited or Mutual. Any other pair leaves the counters unchanged.
                if (adding) {
                    if (oldRelationship.equals("none")) {
                        Profile accountProfile = account.getProfile();
                        if (accountProfile != null) {
                            accountProfile.setFollowingCount(accountProfile.getFollowingCount() + 1L);
                        }
                        StoryStats stats = account.getStats();
                        // A missing stats object ends the update after the following count has
                        // already changed.
                        if (stats == null) {
                            return;
                        }
                        stats.setUnrequitedCount(stats.getUnrequitedCount() + 1);
                    } else if (oldRelationship.equals("fans")) {
                        Profile accountProfile = account.getProfile();
                        if (accountProfile != null) {
                            accountProfile.setFollowingCount(accountProfile.getFollowingCount() + 1L);
                        }
                        StoryStats stats = account.getStats();
                        if (stats == null) {
                            return;
                        }
                        // A fan followed back becomes mutual. For example, mutual 5 and fans 3
                        // become mutual 6 and fans 2, and the following count goes up by one.
                        stats.setMutualCount(stats.getMutualCount() + 1);
                        stats.setFansCount(stats.getFansCount() - 1);
                    }
                } else {
                    if (oldRelationship.equals("Unrequited")) {
                        Profile accountProfile = account.getProfile();
                        if (accountProfile != null) {
                            accountProfile.setFollowingCount(accountProfile.getFollowingCount() - 1L);
                        }
                        StoryStats stats = account.getStats();
                        if (stats == null) {
                            return;
                        }
                        stats.setUnrequitedCount(stats.getUnrequitedCount() - 1);
                    } else if (oldRelationship.equals("Mutual")) {
                        Profile accountProfile = account.getProfile();
                        if (accountProfile != null) {
                            accountProfile.setFollowingCount(accountProfile.getFollowingCount() - 1L);
                        }
                        StoryStats stats = account.getStats();
                        if (stats == null) {
                            return;
                        }
                        // Unfollowing a mutual user turns them into a fan. For example, mutual 5
                        // and fans 3 become 4 and 4, and the following count goes down by one.
                        stats.setMutualCount(stats.getMutualCount() - 1);
                        stats.setFansCount(stats.getFansCount() + 1);
                    }
                }
            }
        }
    }

    public RelationshipUpdate(Realm realm, long userPk, String relationship, boolean adding) {
        this.realm = realm;
        this.userPk = userPk;
        this.relationship = relationship;
        this.adding = adding;
    }
}
