/*
 * Adapts MainState and the two stored records to Kotlin names. copy funnels every alias into one
 * positional copyWith call and may then run a CountsStateUpdate. The other extensions are
 * read-only views or getter/setter pairs over existing members, so none of them keeps state of its
 * own.
 */
package app.main

import app.model.MediaCollection
import app.model.Profile
import app.model.StoryConfig
import app.model.StoryInfo
import app.model.StoryItem
import app.model.StoryModel
import app.model.StoryStats

/*
 * MainState as its Kotlin callers use it: a copy with named arguments (the presenter's names among
 * them) and the names the screens read. The presenter's names map onto MainState's fields:
 * refreshing and interceptTouchEvent are syncing; loading, isLoading and the other loading flags are
 * searching (the progress bar); logging_out and loggingOut are logout; query is filter;
 * relationships is relationshipList; account is queriedProfile; searchResults is
 * usersSearchResult; feedItems is media (every post fetched for the profile so far), to which the
 * presenter adds each batch, so feed (the batch alone) is not kept; joinedAt is nextMaxId;
 * accountStats applies CountsStateUpdate.
 */
fun MainState.copy(
    title: String? = this.title, subtitle: String? = this.subtitle,
    syncing: Boolean = this.syncing, refreshing: Boolean = syncing,
    searching: Boolean = this.searching, loading: Boolean = searching, isLoading: Boolean = loading,
    loadingProfile: Boolean = isLoading, loadingFeed: Boolean = loadingProfile,
    loadingStories: Boolean = loadingFeed, updatingRelationship: Boolean = loadingStories,
    logout: Boolean = this.logout, loggingOut: Boolean = logout, logging_out: Boolean = loggingOut,
    accountProfilePicture: String? = this.accountProfilePicture,
    accountFullName: String? = this.accountFullName, accountUsername: String? = this.accountUsername,
    followingCount: Int = accountFollowingCount, followerCount: Int = accountFollowerCount,
    filter: String? = this.filter, query: String? = filter,
    relationshipList: List<StoryInfo>? = this.getRelationshipList(),
    relationships: List<StoryInfo>? = relationshipList,
    analyticsDisabled: Boolean = this.analyticsDisabled,
    relationshipManagementEnabled: Boolean = this.relationshipManagementEnabled,
    backgroundSync: Boolean = this.backgroundSync, notificationsEnabled: Boolean = this.notificationsEnabled,
    darkModeEnabled: Boolean = this.darkModeEnabled, recentUnfollowsType: String = this.recentUnfollowsType,
    analysisPhotoTags: ArrayList<String> = this.analysisPhotoTags, selectedTags: ArrayList<String> = this.selectedTags,
    usersSearchResult: ArrayList<StoryItem> = this.usersSearchResult,
    searchResults: List<StoryItem> = usersSearchResult,
    queriedProfile: Profile? = this.queriedProfile, account: Profile? = queriedProfile,
    isPrivateProfile: Boolean = this.isPrivateProfile, privateProfile: Boolean = isPrivateProfile,
    media: List<MediaCollection> = this.media, feed: List<MediaCollection>? = null,
    nextMaxId: String = this.nextMaxId, joinedAt: String = nextMaxId,
    stories: List<StoryModel>? = this.stories, profilePostCount: Int = this.profilePostCount,
    prediction: Pair<Float?, Float?>? = this.prediction,
    isRewardedLoadMoreEnabled: Boolean = this.isRewardedLoadMoreEnabled,
    accountStats: StoryStats? = null
): MainState {
    // Only the last name in each alias chain reaches copyWith, and each earlier name serves as
    // that name's default. Passing loading = true alone turns on isLoading, every loading flag and
    // finally updatingRelationship. Passing searching = true with loadingFeed = false sends false,
    // because loadingFeed's value replaces what flows down from searching. In the same way
    // refreshing beats syncing, logging_out beats logout, query beats filter and account beats
    // queriedProfile. Fields with no parameter, such as fansCount and syncList, come from the
    // receiver. searchResults and media go in as new ArrayLists.
    val copied = copyWith(title, subtitle, refreshing, updatingRelationship, logging_out, accountProfilePicture,
            accountFullName, accountUsername, followingCount, followerCount, mutualFollowersCount, fansCount,
            unrequitedFollowerCount, recentUnfollowsCount, statsLikesAverage, statsCommentsAverage, statsMediaCount,
            statsGhostFollowerCount, query, relationships, analyticsDisabled, relationshipManagementEnabled,
            backgroundSync, notificationsEnabled, darkModeEnabled, recentUnfollowsType, analysisPhotoTags,
            selectedTags, syncList, ArrayList(searchResults), account, privateProfile, ArrayList(media), joinedAt,
            stories, profilePostCount, prediction as Pair<Float, Float>?, isRewardedLoadMoreEnabled)
    // CountsStateUpdate runs on the finished copy, and its result is cast back to MainState;
    // without accountStats, the copy is returned as it is.
    return if (accountStats == null) copied else CountsStateUpdate(accountStats).invoke(copied) as MainState
}

/**
 * Each alias reads the state's own field on every access; none of them can be assigned.
 */
val MainState.query: String? get() = filter
val MainState.loggingOut: Boolean get() = logout
val MainState.isLoading: Boolean get() = searching
val MainState.interceptTouchEvent: Boolean get() = syncing
val MainState.sampleSize: Int get() = statsMediaCount
fun MainState.relationshipItems(): List<StoryInfo>? = getRelationshipList()

/** The times of the syncs run from the main screen (the repeat-sync guard reads them). */
val MainState.refreshTimestamps: ArrayList<Long> get() = syncList
val MainState.feedItems: ArrayList<MediaCollection> get() = media

/* The stored session (StoryConfig, the SessionModel record) under the names the presenter uses. */
val StoryConfig.lastRefreshed: Long get() = M()
val StoryConfig.account: Profile? get() = T()
/** The account's username; before the first sync stores the account, the session's user id. */
val StoryConfig.username: String? get() = T()?.username ?: tag
/**
 * Unlike the read-only aliases above, these four are var, so Kotlin callers can assign the
 * switches directly.
 */
var StoryConfig.darkModeEnabled: Boolean
    get() = j0()
    set(value) = k(value)
var StoryConfig.analyticsDisabled: Boolean
    get() = D()
    set(value) = d(value)
var StoryConfig.notificationsEnabled: Boolean
    get() = R()
    set(value) = i(value)
var StoryConfig.relationshipManagementEnabled: Boolean
    get() = z()
    set(value) = j(value)

/* The account (Profile, the AccountModel record) under its column names. */
val Profile.pk: Long? get() = e()
val Profile.username: String? get() = f()
val Profile.fullName: String? get() = h()
val Profile.isPrivate: Boolean get() = t()
val Profile.profilePicUrl: String? get() = g()
val Profile.isVerified: Boolean get() = p()
val Profile.mediaCount: Int get() = d0()
/**
 * The follower and following counts are Long while mediaCount and tagCount are Int, each matching
 * the accessor it calls.
 */
val Profile.followerCount: Long get() = C()
val Profile.followingCount: Long get() = p0()
val Profile.biography: String? get() = f0()
val Profile.tagCount: Int get() = V()
/** AccountModel stores no category and no business flag. */
val Profile.category: String? get() = null
val Profile.isBusiness: Boolean get() = false
