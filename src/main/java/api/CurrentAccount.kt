package api

import app.client.ApiClient
import app.model.StoryConfig
import app.relations.UserRepository

/** The signed-in account: the stored session (SessionModel), or null before the first login. */
fun ApiClient.ClientFactory.currentAccount(): StoryConfig? = UserRepository.currentUser()

/** The account's Instagram user id (the session's primary key). */
val StoryConfig.userId: String? get() = userPk
