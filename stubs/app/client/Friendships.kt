// Stand-in for the maker's Instagram client library: the follower and following lists, every page
// merged into one array (a failure is thrown as InstagramAPIException).
package app.client

import app.client.requests.ProfileRequests
import org.json.JSONArray

fun ProfileRequests.getAllFollowers(primaryKey: String): JSONArray = getAllUsers("followers", primaryKey)

fun ProfileRequests.getAllFollowing(primaryKey: String): JSONArray = getAllUsers("following", primaryKey)
