/*
 * Holds the whole main-screen view state: account details, follower statistics, settings toggles,
 * tag and sync lists, search results, the queried profile with its media and stories, and a few
 * flags. New states come from three paths. The full constructor rejects seven null references. The
 * flag-mask constructor swaps in defaults, reading five toggles and recentUnfollowsType from
 * UserRepository.currentUser(). copy uses a mask to keep chosen fields of an existing state and
 * routes the result through copyWith. The 38 fields map to bits in declaration order: bits 0 to 31
 * of flags_1 run from title to isPrivateProfile, and bits 0 to 5 of flags_2 run from media to
 * isRewardedLoadMoreEnabled.
 */
package app.main;

import app.relations.UserRepository;
import app.model.MediaCollection;
import app.model.Profile;
import app.model.StoryConfig;
import app.model.StoryInfo;
import app.model.StoryItem;
import app.model.StoryModel;
import app.ui.common.ViewState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class MainState implements ViewState {
  public String title;
  public String subtitle;
  /**
   * syncing, searching and logout are the only final fields. Every other field is public and
   * mutable, so a state can change after construction, and its equals and hashCode results change
   * with it.
   */
  public final boolean syncing;
  public final boolean searching;
  public final boolean logout;
  public String accountProfilePicture;
  public String accountFullName;
  public String accountUsername;
  public int accountFollowingCount;
  public int accountFollowerCount;
  public int mutualFollowersCount;
  public int fansCount;
  public int unrequitedFollowerCount;
  public int recentUnfollowsCount;
  public double statsLikesAverage;
  public double statsCommentsAverage;
  public int statsMediaCount;
  public int statsGhostFollowerCount;
  public String filter;
  public List<? extends StoryInfo> relationshipList;
  public boolean analyticsDisabled;
  public boolean relationshipManagementEnabled;
  public boolean backgroundSync;
  public boolean notificationsEnabled;
  public boolean darkModeEnabled;
  /**
   * Non-null after construction; the default path yields the stored setting or seven_days.
   */
  public String recentUnfollowsType;
  /**
   * These four lists, media and nextMaxId are non-null after construction. copy passes kept list
   * references straight through, so the old and new state share one instance, and mutating it
   * through either state changes both.
   */
  public ArrayList<String> analysisPhotoTags;
  public ArrayList<String> selectedTags;
  public ArrayList<Long> syncList;
  public ArrayList<StoryItem> usersSearchResult;
  /**
   * Nullable; the flag-mask constructor defaults it to null, and equals compares it through
   * Profile's own equals.
   */
  public Profile queriedProfile;
  public boolean isPrivateProfile;
  public ArrayList<MediaCollection> media;
  /**
   * Defaults to the empty string, not null, in the flag-mask constructor.
   */
  public String nextMaxId;
  public List<StoryModel> stories;
  /**
   * MediaStateUpdate sets this to the size of the media list it carries.
   */
  public int profilePostCount;
  /**
   * Nullable pair of floats, defaulting to null; it takes part in equals and hashCode through
   * Pair's own methods.
   */
  public Pair<Float, Float> prediction;
  public boolean isRewardedLoadMoreEnabled;

  /**
   * Seven arguments must be non-null: recentUnfollowsType, the four tag, sync and search lists,
   * media and nextMaxId. A null one is passed by name to Intrinsics.checkParameterIsNotNull. If that returns, "throw null" still
   * fails construction with a NullPointerException. All other references, including title, the
   * account strings, relationshipList, stories and prediction, may be null.
   */
  public MainState(String title, String subtitle, boolean syncing, boolean searching, boolean logout, String accountProfilePicture, String accountFullName, String accountUsername, int accountFollowingCount, int accountFollowerCount, int mutualFollowersCount, int fansCount, int unrequitedFollowerCount, int recentUnfollowsCount, double statsLikesAverage, double statsCommentsAverage, int statsMediaCount, int statsGhostFollowerCount, String filter, List<? extends StoryInfo> relationshipList, boolean analyticsDisabled, boolean relationshipManagementEnabled, boolean backgroundSync, boolean notificationsEnabled, boolean darkModeEnabled, String recentUnfollowsType, ArrayList<String> analysisPhotoTags, ArrayList<String> selectedTags, ArrayList<Long> syncList, ArrayList<StoryItem> usersSearchResult, Profile queriedProfile, boolean isPrivateProfile, ArrayList<MediaCollection> media, String nextMaxId, List<StoryModel> stories, int profilePostCount, Pair<Float, Float> prediction, boolean isRewardedLoadMoreEnabled) {
    // The checks run in parameter order, so when several are null the first reported is the
    // earliest, recentUnfollowsType first. No field is assigned until all seven pass.
    if (recentUnfollowsType == null) {
      Intrinsics.checkParameterIsNotNull(recentUnfollowsType, "recentUnfollowsType");
      throw null;
    }
    if (analysisPhotoTags == null) {
      Intrinsics.checkParameterIsNotNull(analysisPhotoTags, "analysisPhotoTags");
      throw null;
    }
    if (selectedTags == null) {
      Intrinsics.checkParameterIsNotNull(selectedTags, "selectedTags");
      throw null;
    }
    if (syncList == null) {
      Intrinsics.checkParameterIsNotNull(syncList, "syncList");
      throw null;
    }
    if (usersSearchResult == null) {
      Intrinsics.checkParameterIsNotNull(usersSearchResult, "usersSearchResult");
      throw null;
    }
    if (media == null) {
      Intrinsics.checkParameterIsNotNull(media, "media");
      throw null;
    }
    if (nextMaxId == null) {
      Intrinsics.checkParameterIsNotNull(nextMaxId, "nextMaxId");
      throw null;
    }
    // Every argument is stored by reference. Lists are not duplicated, so the caller and the state
    // hold the same instances.
    this.title = title;
    this.subtitle = subtitle;
    this.syncing = syncing;
    this.searching = searching;
    this.logout = logout;
    this.accountProfilePicture = accountProfilePicture;
    this.accountFullName = accountFullName;
    this.accountUsername = accountUsername;
    this.accountFollowingCount = accountFollowingCount;
    this.accountFollowerCount = accountFollowerCount;
    this.mutualFollowersCount = mutualFollowersCount;
    this.fansCount = fansCount;
    this.unrequitedFollowerCount = unrequitedFollowerCount;
    this.recentUnfollowsCount = recentUnfollowsCount;
    this.statsLikesAverage = statsLikesAverage;
    this.statsCommentsAverage = statsCommentsAverage;
    this.statsMediaCount = statsMediaCount;
    this.statsGhostFollowerCount = statsGhostFollowerCount;
    this.filter = filter;
    this.relationshipList = relationshipList;
    this.analyticsDisabled = analyticsDisabled;
    this.relationshipManagementEnabled = relationshipManagementEnabled;
    this.backgroundSync = backgroundSync;
    this.notificationsEnabled = notificationsEnabled;
    this.darkModeEnabled = darkModeEnabled;
    this.recentUnfollowsType = recentUnfollowsType;
    this.analysisPhotoTags = analysisPhotoTags;
    this.selectedTags = selectedTags;
    this.syncList = syncList;
    this.usersSearchResult = usersSearchResult;
    this.queriedProfile = queriedProfile;
    this.isPrivateProfile = isPrivateProfile;
    this.media = media;
    this.nextMaxId = nextMaxId;
    this.stories = stories;
    this.profilePostCount = profilePostCount;
    this.prediction = prediction;
    this.isRewardedLoadMoreEnabled = isRewardedLoadMoreEnabled;
  }

  /**
   * Builds a fresh MainState from all 38 values, with no defaults and without reading this
   * instance's fields. copy is the usual way to reach it with some fields taken from an existing
   * state. It repeats the constructor's seven null checks, with the same parameter names, so a bad
   * argument fails before construction starts.
   */
  public final MainState copyWith(String title, String subtitle, boolean syncing, boolean searching, boolean logout, String accountProfilePicture, String accountFullName, String accountUsername, int accountFollowingCount, int accountFollowerCount, int mutualFollowersCount, int fansCount, int unrequitedFollowerCount, int recentUnfollowsCount, double statsLikesAverage, double statsCommentsAverage, int statsMediaCount, int statsGhostFollowerCount, String filter, List<? extends StoryInfo> relationshipList, boolean analyticsDisabled, boolean relationshipManagementEnabled, boolean backgroundSync, boolean notificationsEnabled, boolean darkModeEnabled, String recentUnfollowsType, ArrayList<String> analysisPhotoTags, ArrayList<String> selectedTags, ArrayList<Long> syncList, ArrayList<StoryItem> usersSearchResult, Profile queriedProfile, boolean isPrivateProfile, ArrayList<MediaCollection> media, String nextMaxId, List<StoryModel> stories, int profilePostCount, Pair<Float, Float> prediction, boolean isRewardedLoadMoreEnabled) {
    if (recentUnfollowsType == null) {
      Intrinsics.checkParameterIsNotNull(recentUnfollowsType, "recentUnfollowsType");
      throw null;
    }
    if (analysisPhotoTags == null) {
      Intrinsics.checkParameterIsNotNull(analysisPhotoTags, "analysisPhotoTags");
      throw null;
    }
    if (selectedTags == null) {
      Intrinsics.checkParameterIsNotNull(selectedTags, "selectedTags");
      throw null;
    }
    if (syncList == null) {
      Intrinsics.checkParameterIsNotNull(syncList, "syncList");
      throw null;
    }
    if (usersSearchResult == null) {
      Intrinsics.checkParameterIsNotNull(usersSearchResult, "usersSearchResult");
      throw null;
    }
    if (media == null) {
      Intrinsics.checkParameterIsNotNull(media, "media");
      throw null;
    }
    if (nextMaxId == null) {
      Intrinsics.checkParameterIsNotNull(nextMaxId, "nextMaxId");
      throw null;
    }
    // Argument order must match the constructor exactly. Many neighbouring parameters share a type
    // (ints, booleans, ArrayLists), so swapping two of them would still compile.
    return new MainState(title, subtitle, syncing, searching, logout, accountProfilePicture, accountFullName, accountUsername, accountFollowingCount, accountFollowerCount, mutualFollowersCount, fansCount, unrequitedFollowerCount, recentUnfollowsCount, statsLikesAverage, statsCommentsAverage, statsMediaCount, statsGhostFollowerCount, filter, relationshipList, analyticsDisabled, relationshipManagementEnabled, backgroundSync, notificationsEnabled, darkModeEnabled, recentUnfollowsType, analysisPhotoTags, selectedTags, syncList, usersSearchResult, queriedProfile, isPrivateProfile, media, nextMaxId, stories, profilePostCount, prediction, isRewardedLoadMoreEnabled);
  }

  // Each bit set in flags_1 / flags_2 replaces the matching argument by its default value.
  public MainState(String title, String subtitle, boolean syncing, boolean searching, boolean logout, String accountProfilePicture, String accountFullName, String accountUsername, int accountFollowingCount, int accountFollowerCount, int mutualFollowersCount, int fansCount, int unrequitedFollowerCount, int recentUnfollowsCount, double statsLikesAverage, double statsCommentsAverage, int statsMediaCount, int statsGhostFollowerCount, String filter, List relationshipList, boolean analyticsDisabled, boolean relationshipManagementEnabled, boolean backgroundSync, boolean notificationsEnabled, boolean darkModeEnabled, String recentUnfollowsType, ArrayList analysisPhotoTags, ArrayList selectedTags, ArrayList syncList, ArrayList usersSearchResult, Profile queriedProfile, boolean isPrivateProfile, ArrayList media, String nextMaxId, List stories, int profilePostCount, Pair prediction, boolean isRewardedLoadMoreEnabled, int flags_1, int flags_2) {
    // Bit positions follow parameter order, from title (0x1) to isPrivateProfile (0x80000000) in
    // flags_1, then media (0x1) to isRewardedLoadMoreEnabled (0x20) in flags_2. Seven references
    // default to null: title, subtitle, filter, relationshipList, queriedProfile, stories and
    // prediction. The three account strings and nextMaxId default to empty strings, plain values
    // to false or zero, and the five lists to new ArrayLists. Every default for a checked
    // parameter is non-null, so a defaulted value always passes the delegated constructor's
    // checks. Example: flags_1 = 0x20 with a null accountProfilePicture stores an empty string.
    this((flags_1 & 1) != 0 ? null : title,
        (flags_1 & 2) != 0 ? null : subtitle,
        (flags_1 & 4) != 0 ? false : syncing,
        (flags_1 & 8) != 0 ? false : searching,
        (flags_1 & 0x10) != 0 ? false : logout,
        (flags_1 & 0x20) != 0 ? "" : accountProfilePicture,
        (flags_1 & 0x40) != 0 ? "" : accountFullName,
        (flags_1 & 0x80) != 0 ? "" : accountUsername,
        (flags_1 & 0x100) != 0 ? 0 : accountFollowingCount,
        (flags_1 & 0x200) != 0 ? 0 : accountFollowerCount,
        (flags_1 & 0x400) != 0 ? 0 : mutualFollowersCount,
        (flags_1 & 0x800) != 0 ? 0 : fansCount,
        (flags_1 & 0x1000) != 0 ? 0 : unrequitedFollowerCount,
        (flags_1 & 0x2000) != 0 ? 0 : recentUnfollowsCount,
        (flags_1 & 0x4000) != 0 ? 0.0 : statsLikesAverage,
        (flags_1 & 0x8000) != 0 ? 0.0 : statsCommentsAverage,
        (flags_1 & 0x10000) != 0 ? 0 : statsMediaCount,
        (flags_1 & 0x20000) != 0 ? 0 : statsGhostFollowerCount,
        (flags_1 & 0x40000) != 0 ? null : filter,
        (flags_1 & 0x80000) != 0 ? null : relationshipList,
        (flags_1 & 0x100000) != 0 ? defaultAnalyticsDisabled() : analyticsDisabled,
        (flags_1 & 0x200000) != 0 ? defaultRelationshipManagementEnabled() : relationshipManagementEnabled,
        (flags_1 & 0x400000) != 0 ? defaultBackgroundSync() : backgroundSync,
        (flags_1 & 0x800000) != 0 ? defaultNotificationsEnabled() : notificationsEnabled,
        (flags_1 & 0x1000000) != 0 ? defaultDarkModeEnabled() : darkModeEnabled,
        (flags_1 & 0x2000000) != 0 ? defaultRecentUnfollowsType() : recentUnfollowsType,
        (flags_1 & 0x4000000) != 0 ? new ArrayList() : analysisPhotoTags,
        (flags_1 & 0x8000000) != 0 ? new ArrayList() : selectedTags,
        (flags_1 & 0x10000000) != 0 ? new ArrayList() : syncList,
        (flags_1 & 0x20000000) != 0 ? new ArrayList() : usersSearchResult,
        (flags_1 & 0x40000000) != 0 ? null : queriedProfile,
        (flags_1 & 0x80000000) != 0 ? false : isPrivateProfile,
        (flags_2 & 1) != 0 ? new ArrayList() : media,
        (flags_2 & 2) != 0 ? "" : nextMaxId,
        (flags_2 & 4) != 0 ? null : stories,
        (flags_2 & 8) != 0 ? 0 : profilePostCount,
        (flags_2 & 0x10) != 0 ? null : prediction,
        (flags_2 & 0x20) != 0 ? false : isRewardedLoadMoreEnabled);
  }

  /**
   * Reads the current user's settings from UserRepository on every call. Each default method below
   * calls it separately, and the constructor above evaluates a default only when its bit is set. A
   * fully defaulted state therefore does six lookups, and a null result selects the hard-coded
   * fallbacks.
   */
  private static StoryConfig storyConfig() {
    return UserRepository.currentUser();
  }

  // Defaults taken from the stored settings, with fallbacks when none are stored.
  private static boolean defaultAnalyticsDisabled() {
    StoryConfig config = storyConfig();
    return config != null ? config.isAnalyticsDisabled() : false;
  }

  private static boolean defaultRelationshipManagementEnabled() {
    StoryConfig config = storyConfig();
    return config != null ? config.isRelationshipManagementEnabled() : false;
  }

  private static boolean defaultBackgroundSync() {
    StoryConfig config = storyConfig();
    // Background sync here, and notifications below, fall back to true when no settings exist.
    // Analytics-disabled, relationship management and dark mode fall back to false.
    return config != null ? config.isBackgroundSync() : true;
  }

  private static boolean defaultNotificationsEnabled() {
    StoryConfig config = storyConfig();
    return config != null ? config.isNotificationsEnabled() : true;
  }

  private static boolean defaultDarkModeEnabled() {
    StoryConfig config = storyConfig();
    return config != null ? config.isDarkModeEnabled() : false;
  }

  private static String defaultRecentUnfollowsType() {
    StoryConfig config = storyConfig();
    // Two cases lead to seven_days: no stored settings, or settings whose recentUnfollowsType is
    // null. The method therefore never returns null, and the constructor's check on that parameter
    // always passes on the default path.
    if (config != null) {
      String type = config.getRecentUnfollowsType();
      if (type != null) {
        return type;
      }
    }
    return "seven_days";
  }

  /**
   * flags_1 = -1 sets all 32 bits and flags_2 = 63 sets all six, so every argument passed here is
   * ignored and each field takes its default. For example, title is null, accountUsername and
   * nextMaxId are empty, and the five toggles come from the stored settings. The nulls passed for
   * checked parameters never reach the checks, because the defaults replace them first.
   */
  public MainState() {
    this(null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -1, 63);
  }

  /**
   * The mask works the opposite way from the flag-mask constructor: a set bit keeps the field of
   * state, and a clear bit takes the argument. Bit positions are the same in both. Kept references
   * go through unchanged, so they are shared with state. The merged values then pass through
   * copyWith, so a clear bit paired with a null argument for one of the seven checked fields
   * throws there.
   */
  public static MainState copy(MainState state, String title, String subtitle, boolean syncing, boolean searching, boolean logout, String accountProfilePicture, String accountFullName, String accountUsername, int accountFollowingCount, int accountFollowerCount, int mutualFollowersCount, int fansCount, int unrequitedFollowerCount, int recentUnfollowsCount, double statsLikesAverage, double statsCommentsAverage, int statsMediaCount, int statsGhostFollowerCount, String filter, List relationshipList, boolean analyticsDisabled, boolean relationshipManagementEnabled, boolean backgroundSync, boolean notificationsEnabled, boolean darkModeEnabled, String recentUnfollowsType, ArrayList analysisPhotoTags, ArrayList selectedTags, ArrayList syncList, ArrayList usersSearchResult, Profile queriedProfile, boolean isPrivateProfile, ArrayList media, String nextMaxId, List stories, int profilePostCount, Pair prediction, boolean isRewardedLoadMoreEnabled, int flags_1, int flags_2) {
    // Example: flags_1 = -9 (0xFFFFFFF7) with flags_2 = 63 keeps every field except searching, bit
    // 0x8, which takes the fourth argument. Integer.MIN_VALUE stands for bit 0x80000000,
    // isPrivateProfile.
    return state.copyWith((flags_1 & 1) != 0 ? state.title : title, (flags_1 & 2) != 0 ? state.subtitle : subtitle, (flags_1 & 4) != 0 ? state.syncing : syncing, (flags_1 & 8) != 0 ? state.searching : searching, (flags_1 & 16) != 0 ? state.logout : logout, (flags_1 & 32) != 0 ? state.accountProfilePicture : accountProfilePicture, (flags_1 & 64) != 0 ? state.accountFullName : accountFullName, (flags_1 & 128) != 0 ? state.accountUsername : accountUsername, (flags_1 & 256) != 0 ? state.accountFollowingCount : accountFollowingCount, (flags_1 & 512) != 0 ? state.accountFollowerCount : accountFollowerCount, (flags_1 & 1024) != 0 ? state.mutualFollowersCount : mutualFollowersCount, (flags_1 & 2048) != 0 ? state.fansCount : fansCount, (flags_1 & 4096) != 0 ? state.unrequitedFollowerCount : unrequitedFollowerCount, (flags_1 & 8192) != 0 ? state.recentUnfollowsCount : recentUnfollowsCount, (flags_1 & 16384) != 0 ? state.statsLikesAverage : statsLikesAverage, (flags_1 & 32768) != 0 ? state.statsCommentsAverage : statsCommentsAverage, (flags_1 & 65536) != 0 ? state.statsMediaCount : statsMediaCount, (flags_1 & 131072) != 0 ? state.statsGhostFollowerCount : statsGhostFollowerCount, (flags_1 & 262144) != 0 ? state.filter : filter, (flags_1 & 524288) != 0 ? state.relationshipList : relationshipList, (flags_1 & 1048576) != 0 ? state.analyticsDisabled : analyticsDisabled, (flags_1 & 2097152) != 0 ? state.relationshipManagementEnabled : relationshipManagementEnabled, (flags_1 & 4194304) != 0 ? state.backgroundSync : backgroundSync, (flags_1 & 8388608) != 0 ? state.notificationsEnabled : notificationsEnabled, (flags_1 & 16777216) != 0 ? state.darkModeEnabled : darkModeEnabled, (flags_1 & 33554432) != 0 ? state.recentUnfollowsType : recentUnfollowsType, (flags_1 & 67108864) != 0 ? state.analysisPhotoTags : analysisPhotoTags, (flags_1 & 134217728) != 0 ? state.selectedTags : selectedTags, (flags_1 & 268435456) != 0 ? state.syncList : syncList, (flags_1 & 536870912) != 0 ? state.usersSearchResult : usersSearchResult, (flags_1 & 1073741824) != 0 ? state.queriedProfile : queriedProfile, (flags_1 & Integer.MIN_VALUE) != 0 ? state.isPrivateProfile : isPrivateProfile, (flags_2 & 1) != 0 ? state.media : media, (flags_2 & 2) != 0 ? state.nextMaxId : nextMaxId, (flags_2 & 4) != 0 ? state.stories : stories, (flags_2 & 8) != 0 ? state.profilePostCount : profilePostCount, (flags_2 & 16) != 0 ? state.prediction : prediction, (flags_2 & 32) != 0 ? state.isRewardedLoadMoreEnabled : isRewardedLoadMoreEnabled);
  }

  public final int getAccountFollowingCount() {
    return this.accountFollowingCount;
  }

  public final int getFansCount() {
    return this.fansCount;
  }

  public final int getMutualFollowersCount() {
    return this.mutualFollowersCount;
  }

  /**
   * Returns the stored reference itself, null included, through an unchecked cast from the
   * wildcard type. Callers therefore see and can mutate the state's own list.
   */
  public final List<StoryInfo> getRelationshipList() {
    return (List<StoryInfo>) this.relationshipList;
  }

  public final int getUnrequitedFollowerCount() {
    return this.unrequitedFollowerCount;
  }

  @Override
  public boolean equals(Object obj) {
    // Identity returns true at once. Otherwise obj must be a MainState and all 38 fields must
    // match, tested in declaration order, and the first mismatch falls through to the final false.
    if (this != obj) {
      if (obj instanceof MainState) {
        MainState state = (MainState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so lists compare by contents and order.
        if (Intrinsics.areEqual(this.title, state.title) && Intrinsics.areEqual(this.subtitle, state.subtitle)) {
          if (this.syncing == state.syncing) {
            if (this.searching == state.searching) {
              if ((this.logout == state.logout) && Intrinsics.areEqual(this.accountProfilePicture, state.accountProfilePicture) && Intrinsics.areEqual(this.accountFullName, state.accountFullName) && Intrinsics.areEqual(this.accountUsername, state.accountUsername)) {
                if (this.accountFollowingCount == state.accountFollowingCount) {
                  if (this.accountFollowerCount == state.accountFollowerCount) {
                    if (this.mutualFollowersCount == state.mutualFollowersCount) {
                      if (this.fansCount == state.fansCount) {
                        if (this.unrequitedFollowerCount == state.unrequitedFollowerCount) {
                          if (this.recentUnfollowsCount == state.recentUnfollowsCount) {
                            // Double.compare treats NaN as equal to itself and tells 0.0 apart
                            // from -0.0. This matches Double.hashCode, which hashes the same bit
                            // pattern, so equal states keep equal hashes.
                            if (Double.compare(this.statsLikesAverage, state.statsLikesAverage) == 0) {
                              if (Double.compare(this.statsCommentsAverage, state.statsCommentsAverage) == 0) {
                                if (this.statsMediaCount == state.statsMediaCount) {
                                  if ((this.statsGhostFollowerCount == state.statsGhostFollowerCount) && Intrinsics.areEqual(this.filter, state.filter) && Intrinsics.areEqual(this.relationshipList, state.relationshipList)) {
                                    if (this.analyticsDisabled == state.analyticsDisabled) {
                                      if (this.relationshipManagementEnabled == state.relationshipManagementEnabled) {
                                        if (this.backgroundSync == state.backgroundSync) {
                                          if (this.notificationsEnabled == state.notificationsEnabled) {
                                            // The negated != test on booleans is the same test as
                                            // ==.
                                            if (!(this.darkModeEnabled != state.darkModeEnabled) && Intrinsics.areEqual(this.recentUnfollowsType, state.recentUnfollowsType) && Intrinsics.areEqual(this.analysisPhotoTags, state.analysisPhotoTags) && Intrinsics.areEqual(this.selectedTags, state.selectedTags) && Intrinsics.areEqual(this.syncList, state.syncList) && Intrinsics.areEqual(this.usersSearchResult, state.usersSearchResult) && Intrinsics.areEqual(this.queriedProfile, state.queriedProfile)) {
                                              if (!(this.isPrivateProfile != state.isPrivateProfile) && Intrinsics.areEqual(this.media, state.media) && Intrinsics.areEqual(this.nextMaxId, state.nextMaxId) && Intrinsics.areEqual(this.stories, state.stories)) {
                                                if ((this.profilePostCount == state.profilePostCount) && Intrinsics.areEqual(this.prediction, state.prediction)) {
                                                  if (!(this.isRewardedLoadMoreEnabled != state.isRewardedLoadMoreEnabled)) {
                                                    return true;
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached when obj is not a MainState or any field differs.
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier fold over all 38 fields in declaration order. Null references add 0,
    // booleans add 1 or 0, and overflow wraps silently. With three fields a, b and c it yields
    // (h(a) * 31 + h(b)) * 31 + h(c). Because lists hash by contents, mutating a list held by a
    // state changes that state's hash.
    int result = (this.title != null ? this.title.hashCode() : 0) * 31;
    result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
    result = (result + (this.syncing ? 1 : 0)) * 31;
    result = (result + (this.searching ? 1 : 0)) * 31;
    result = (result + (this.logout ? 1 : 0)) * 31;
    result = (result + (this.accountProfilePicture != null ? this.accountProfilePicture.hashCode() : 0)) * 31;
    result = (result + (this.accountFullName != null ? this.accountFullName.hashCode() : 0)) * 31;
    result = (result + (this.accountUsername != null ? this.accountUsername.hashCode() : 0)) * 31;
    // Integer.hashCode returns the value itself, so a count of 5 adds exactly 5 at this step.
    result = (result + Integer.hashCode(this.accountFollowingCount)) * 31;
    result = (result + Integer.hashCode(this.accountFollowerCount)) * 31;
    result = (result + Integer.hashCode(this.mutualFollowersCount)) * 31;
    result = (result + Integer.hashCode(this.fansCount)) * 31;
    result = (result + Integer.hashCode(this.unrequitedFollowerCount)) * 31;
    result = (result + Integer.hashCode(this.recentUnfollowsCount)) * 31;
    // Double.hashCode XORs the high and low 32 bits of the value's 64-bit pattern.
    result = (result + Double.hashCode(this.statsLikesAverage)) * 31;
    result = (result + Double.hashCode(this.statsCommentsAverage)) * 31;
    result = (result + Integer.hashCode(this.statsMediaCount)) * 31;
    result = (result + Integer.hashCode(this.statsGhostFollowerCount)) * 31;
    result = (result + (this.filter != null ? this.filter.hashCode() : 0)) * 31;
    result = (result + (this.relationshipList != null ? this.relationshipList.hashCode() : 0)) * 31;
    result = (result + (this.analyticsDisabled ? 1 : 0)) * 31;
    result = (result + (this.relationshipManagementEnabled ? 1 : 0)) * 31;
    result = (result + (this.backgroundSync ? 1 : 0)) * 31;
    result = (result + (this.notificationsEnabled ? 1 : 0)) * 31;
    result = (result + (this.darkModeEnabled ? 1 : 0)) * 31;
    result = (result + (this.recentUnfollowsType != null ? this.recentUnfollowsType.hashCode() : 0)) * 31;
    result = (result + (this.analysisPhotoTags != null ? this.analysisPhotoTags.hashCode() : 0)) * 31;
    result = (result + (this.selectedTags != null ? this.selectedTags.hashCode() : 0)) * 31;
    result = (result + (this.syncList != null ? this.syncList.hashCode() : 0)) * 31;
    result = (result + (this.usersSearchResult != null ? this.usersSearchResult.hashCode() : 0)) * 31;
    result = (result + (this.queriedProfile != null ? this.queriedProfile.hashCode() : 0)) * 31;
    result = (result + (this.isPrivateProfile ? 1 : 0)) * 31;
    result = (result + (this.media != null ? this.media.hashCode() : 0)) * 31;
    result = (result + (this.nextMaxId != null ? this.nextMaxId.hashCode() : 0)) * 31;
    result = (result + (this.stories != null ? this.stories.hashCode() : 0)) * 31;
    result = (result + Integer.hashCode(this.profilePostCount)) * 31;
    result = (result + (this.prediction != null ? this.prediction.hashCode() : 0)) * 31;
    // The last field is added without a further multiply, which closes the fold.
    return result + (this.isRewardedLoadMoreEnabled ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints every field in declaration order as name=value. Lists appear through their own
    // toString, and null references print as null.
    StringBuilder builder = new StringBuilder("MainState(title=");
    builder.append(this.title);
    builder.append(", subtitle=");
    builder.append(this.subtitle);
    builder.append(", syncing=");
    builder.append(this.syncing);
    builder.append(", searching=");
    builder.append(this.searching);
    // The logout field appears under the label logging_out, so searches of this output must use
    // that name.
    builder.append(", logging_out=");
    builder.append(this.logout);
    builder.append(", accountProfilePicture=");
    builder.append(this.accountProfilePicture);
    builder.append(", accountFullName=");
    builder.append(this.accountFullName);
    builder.append(", accountUsername=");
    builder.append(this.accountUsername);
    builder.append(", accountFollowingCount=");
    builder.append(this.accountFollowingCount);
    builder.append(", accountFollowerCount=");
    builder.append(this.accountFollowerCount);
    builder.append(", mutualFollowersCount=");
    builder.append(this.mutualFollowersCount);
    builder.append(", fansCount=");
    builder.append(this.fansCount);
    builder.append(", unrequitedFollowerCount=");
    builder.append(this.unrequitedFollowerCount);
    builder.append(", recentUnfollowsCount=");
    builder.append(this.recentUnfollowsCount);
    builder.append(", statsLikesAverage=");
    builder.append(this.statsLikesAverage);
    builder.append(", statsCommentsAverage=");
    builder.append(this.statsCommentsAverage);
    builder.append(", statsMediaCount=");
    builder.append(this.statsMediaCount);
    builder.append(", statsGhostFollowerCount=");
    builder.append(this.statsGhostFollowerCount);
    builder.append(", filter=");
    builder.append(this.filter);
    builder.append(", relationshipList=");
    builder.append(this.relationshipList);
    builder.append(", analyticsDisabled=");
    builder.append(this.analyticsDisabled);
    builder.append(", relationshipManagementEnabled=");
    builder.append(this.relationshipManagementEnabled);
    builder.append(", backgroundSync=");
    builder.append(this.backgroundSync);
    builder.append(", notificationsEnabled=");
    builder.append(this.notificationsEnabled);
    builder.append(", darkModeEnabled=");
    builder.append(this.darkModeEnabled);
    builder.append(", recentUnfollowsType=");
    builder.append(this.recentUnfollowsType);
    builder.append(", analysisPhotoTags=");
    builder.append(this.analysisPhotoTags);
    builder.append(", selectedTags=");
    builder.append(this.selectedTags);
    builder.append(", syncList=");
    builder.append(this.syncList);
    builder.append(", usersSearchResult=");
    builder.append(this.usersSearchResult);
    builder.append(", queriedProfile=");
    builder.append(this.queriedProfile);
    builder.append(", isPrivateProfile=");
    builder.append(this.isPrivateProfile);
    builder.append(", media=");
    builder.append(this.media);
    builder.append(", nextMaxId=");
    builder.append(this.nextMaxId);
    builder.append(", stories=");
    builder.append(this.stories);
    builder.append(", profilePostCount=");
    builder.append(this.profilePostCount);
    builder.append(", prediction=");
    builder.append(this.prediction);
    builder.append(", isRewardedLoadMoreEnabled=");
    builder.append(this.isRewardedLoadMoreEnabled);
    builder.append(")");
    return builder.toString();
  }

  /** MainState.copy under the name Java callers use. */
  public static MainState copy$default(MainState state, String title, String subtitle, boolean syncing, boolean searching, boolean logout, String accountProfilePicture, String accountFullName, String accountUsername, int accountFollowingCount, int accountFollowerCount, int mutualFollowersCount, int fansCount, int unrequitedFollowerCount, int recentUnfollowsCount, double statsLikesAverage, double statsCommentsAverage, int statsMediaCount, int statsGhostFollowerCount, String filter, List relationshipList, boolean analyticsDisabled, boolean relationshipManagementEnabled, boolean backgroundSync, boolean notificationsEnabled, boolean darkModeEnabled, String recentUnfollowsType, ArrayList analysisPhotoTags, ArrayList selectedTags, ArrayList syncList, ArrayList usersSearchResult, Profile queriedProfile, boolean isPrivateProfile, ArrayList media, String nextMaxId, List stories, int profilePostCount, Pair prediction, boolean isRewardedLoadMoreEnabled, int flags_1, int flags_2) {
    // Passes all 40 arguments after state through unchanged, so the masks and copyWith's checks
    // behave exactly as in copy.
    return copy(state, title, subtitle, syncing, searching, logout, accountProfilePicture, accountFullName, accountUsername, accountFollowingCount, accountFollowerCount, mutualFollowersCount, fansCount, unrequitedFollowerCount, recentUnfollowsCount, statsLikesAverage, statsCommentsAverage, statsMediaCount, statsGhostFollowerCount, filter, relationshipList, analyticsDisabled, relationshipManagementEnabled, backgroundSync, notificationsEnabled, darkModeEnabled, recentUnfollowsType, analysisPhotoTags, selectedTags, syncList, usersSearchResult, queriedProfile, isPrivateProfile, media, nextMaxId, stories, profilePostCount, prediction, isRewardedLoadMoreEnabled, flags_1, flags_2);
  }
}
