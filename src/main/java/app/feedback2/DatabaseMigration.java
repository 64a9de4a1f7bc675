/*
 * Upgrades stored data one schema version at a time, as its log lines say, by walking from the
 * stored oldVersion up to 20 and running the step for each version in turn. Each step looks up
 * models by name through realm.o and chains calls that carry field names and types. Most null
 * lookups quietly end that chain, but a null from a second lookup that a chain needs, such as
 * AccountModel in step 1, makes the step throw. Several steps hand a MigrationStep constant into a
 * chain, and those callbacks read names that earlier steps passed in, so the order of versions
 * matters.
 */
package app.feedback2;

import app.model.proxy.e0_2;
import app.model.proxy.i;
import app.model.proxy.j0_2;
import app.model.proxy.k;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMigration implements e0_2 {
    /**
     * The single shared instance. It keeps no state, so all input arrives through the arguments of
     * a().
     */
    public static final DatabaseMigration instance = new DatabaseMigration();

    /**
     * Runs every step from oldVersion through 20. newVersion is used only in the log lines of
     * steps 1 and 2 and does not bound the loop. Example: oldVersion 18 with newVersion 25 runs
     * iterations 18, 19 and 20 and stops at 21.
     */
    public final void a(i realm, long oldVersion, long newVersion) {
        // A stored version of 21 or more skips both the logging and every step.
        if (oldVersion < 21) {
            Object[] args = new Object[0];
            timber.log.Timber.i("Attempting migration.", args);
            // Applies each schema step in turn, starting from the stored version.
            long version = oldVersion;
            // The bounds keep the int cast below exact and stop the loop after step 20. An
            // oldVersion of 0 or below still logs Attempting migration but fails the first test,
            // so no step runs. Example: oldVersion 14 gives seven iterations, 14 through 20, of
            // which 16 and 18 match no case and do nothing.
            while (version >= 1 && version <= 20) {
                // schema holds the current result of each call chain, and linked holds a second
                // model that a step passes into it. Both are reassigned inside each step, so
                // nothing carries over between iterations.
                j0_2 schema;
                j0_2 linked;
                // Cases exist for 1 to 15, 17, 19 and 20. Versions 16 and 18 match none of them,
                // and the increment below still runs.
                switch ((int) version) {
                    case 1:
                        // Logs oldVersion, not the loop version. With oldVersion 1, both this line
                        // and the one in step 2 run, so the message appears twice.
                        timber.log.Timber.i("Migrating realm from " + oldVersion + " to " + newVersion + ".", new Object[0]);
                        // Throws IllegalArgumentException if realm is null. Every step repeats
                        // this check before touching realm.o, and in steps 1 and 2 it comes after
                        // the log line.
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 1 works on SessionModel. Each result of the chain is tested, and a
                        // null at any point skips the rest of the step without error.
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            // Long.TYPE is the primitive long class, not java.lang.Long. The empty
                            // k array fills the varargs parameter.
                            schema = schema.a("refreshCount", Long.TYPE, new k[0]);
                            if (schema != null) {
                                schema = schema.a("lastRefreshDate", Long.TYPE, new k[0]);
                                if (schema != null) {
                                    // Unlike the SessionModel lookup, a null AccountModel is
                                    // treated as an error: throwNpe throws, so the throw null
                                    // after it is never reached.
                                    linked = realm.o.b("AccountModel");
                                    if (linked == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    schema.b("accountModel", linked);
                                }
                            }
                        }
                        break;
                    case 2:
                        timber.log.Timber.i("Migrating realm from " + oldVersion + " to " + newVersion + ".", new Object[0]);
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // This chain starts from realm.o.a and nothing in it is null-checked, so a
                        // null anywhere along it throws NullPointerException. Integer.TYPE is
                        // primitive int. The last three calls pass String.class with no k array,
                        // which selects a two-argument overload.
                        realm.o.a("RelationshipSummaryModel").a("mutualFollowersCount", Integer.TYPE, new k[0])
                                .a("ghostFollowersCount", Integer.TYPE, new k[0]).a("unrequitedFollowerCount", Integer.TYPE, new k[0])
                                .a("recentUnfollowsCount", Integer.TYPE, new k[0]).a("mutualProfiles", String.class)
                                .a("ghostProfiles", String.class).a("unrequitedProfiles", String.class);
                        // SessionModel goes through the single-argument a call with userPk. After
                        // that, the summary model is passed under relationshipSummaryModel.
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            schema = schema.a("userPk");
                            if (schema != null) {
                                // This looks up the model that the chain above started with
                                // realm.o.a, so it has to follow that chain. A null result throws.
                                linked = realm.o.b("RelationshipSummaryModel");
                                if (linked == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                schema.b("relationshipSummaryModel", linked);
                            }
                        }
                        // This lookup is independent of the SessionModel part above. A missing
                        // AccountModel skips it, while a missing ImageMetaModel throws.
                        schema = realm.o.b("AccountModel");
                        if (schema != null) {
                            linked = realm.o.b("ImageMetaModel");
                            if (linked == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            schema.a("hd_profile_pic_versions", linked);
                        }
                        break;
                    case 3:
                        // Step 3 passes analyticsDisabled with Boolean.TYPE, the primitive boolean
                        // class. A null SessionModel lookup skips the step.
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            schema.a("analyticsDisabled", Boolean.TYPE, new k[0]);
                        }
                        break;
                    case 4:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 4 calls d with the three String names that step 2 passed to
                        // RelationshipSummaryModel, in the same order, and stops quietly at the
                        // first null.
                        schema = realm.o.b("RelationshipSummaryModel");
                        if (schema != null) {
                            schema = schema.d("mutualProfiles");
                            if (schema != null) {
                                schema = schema.d("ghostProfiles");
                                if (schema != null) {
                                    schema.d("unrequitedProfiles");
                                }
                            }
                        }
                        break;
                    case 5:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Like step 2, step 5 chains from realm.o.a with no null checks, so a null
                        // result throws NullPointerException. timestamp is primitive long and
                        // count is primitive int.
                        realm.o.a("RelationshipTrackingModel").a("timestamp", Long.TYPE, new k[0])
                                .a("dateString", String.class, new k[0]).a("count", Integer.TYPE, new k[0])
                                .a("relationship", String.class, new k[0]);
                        break;
                    case 6:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 6 passes backgroundSync as a primitive boolean.
                        // MigrationStep.notifications in step 14 reads this name back.
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            schema.a("backgroundSync", Boolean.TYPE, new k[0]);
                        }
                        break;
                    case 7:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 7 treats the two models separately, so a missing FollowersModel
                        // does not stop the FollowingModel call. Both get updatedAt as primitive
                        // long, which the callbacks of step 15 read.
                        schema = realm.o.b("FollowersModel");
                        if (schema != null) {
                            schema.a("updatedAt", Long.TYPE, new k[0]);
                        }
                        schema = realm.o.b("FollowingModel");
                        if (schema != null) {
                            schema.a("updatedAt", Long.TYPE, new k[0]);
                        }
                        break;
                    case 8:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 8 passes darkModeEnabled as a primitive boolean on SessionModel and
                        // is skipped if the lookup gives null.
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            schema.a("darkModeEnabled", Boolean.TYPE, new k[0]);
                        }
                        break;
                    case 9:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            // Order matters here. cookie_new is passed first, then
                            // MigrationStep.cookie reads each object's cookie value, and only
                            // after that come the d call on cookie and the call that passes
                            // cookie_new together with cookie.
                            schema = schema.a("cookie_new", String.class, new k[0]);
                            if (schema != null) {
                                schema = schema.a(MigrationStep.cookie);
                                if (schema != null) {
                                    schema = schema.d("cookie");
                                    if (schema != null) {
                                        schema.a("cookie_new", "cookie");
                                    }
                                }
                            }
                        }
                        break;
                    case 10:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 10 runs MigrationStep.relationship on RelationshipModel before
                        // passing is_ghost as a primitive boolean. The callback acts only on
                        // objects whose relationship value equals Ghost.
                        schema = realm.o.b("RelationshipModel");
                        if (schema != null) {
                            schema = schema.a(MigrationStep.relationship);
                            if (schema != null) {
                                schema.a("is_ghost", Boolean.TYPE, new k[0]);
                            }
                        }
                        schema = realm.o.b("RelationshipSummaryModel");
                        if (schema != null) {
                            // likesAverage and commentsAverage use Double.TYPE, the primitive
                            // double class. mediaCount and fansCount below are primitive int.
                            schema = schema.a("likesAverage", Double.TYPE, new k[0]);
                            if (schema != null) {
                                schema = schema.a("commentsAverage", Double.TYPE, new k[0]);
                                if (schema != null) {
                                    schema = schema.a("mediaCount", Integer.TYPE, new k[0]);
                                    if (schema != null) {
                                        schema = schema.a("fansCount", Integer.TYPE, new k[0]);
                                        if (schema != null) {
                                            // MigrationStep.fansCount reads ghostFollowersCount.
                                            // It therefore runs after fansCount is passed and
                                            // before the d call on ghostFollowersCount that ends
                                            // this chain.
                                            schema = schema.a(MigrationStep.fansCount);
                                            if (schema != null) {
                                                schema.d("ghostFollowersCount");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 11:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // In step 11, ghostFollowerCount (without the s) is a different name from
                        // the ghostFollowersCount handled in step 10. The two lookups here are
                        // independent, and each is skipped on null.
                        schema = realm.o.b("RelationshipSummaryModel");
                        if (schema != null) {
                            schema.a("ghostFollowerCount", Integer.TYPE, new k[0]);
                        }
                        schema = realm.o.b("AccountModel");
                        if (schema != null) {
                            schema.a("reel_auto_archive", String.class, new k[0]);
                        }
                        break;
                    case 12:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 12 starts three models with realm.o.a. MediaModel and
                        // MediaFeedModel throw if null, while a null TagToMediaModel only skips
                        // its own part.
                        schema = realm.o.a("MediaModel");
                        if (schema == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // After the null check, this chain has no further checks. pk is primitive
                        // long, type is primitive int and height_scale is primitive double.
                        schema.a("pk", Long.TYPE, new k[0]).a("type", Integer.TYPE, new k[0]).a("thumbnail", String.class, new k[0])
                                .a("media_url", String.class, new k[0]).a("height_scale", Double.TYPE, new k[0]);
                        schema = realm.o.a("MediaFeedModel");
                        if (schema == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The MediaFeedModel chain result is kept in schema so that the media call
                        // and the names after it can continue the same chain once the MediaModel
                        // lookup is done.
                        schema = schema.a("id", String.class, new k[0]).a("pk", Long.TYPE, new k[0])
                                .a("username", String.class, new k[0]);
                        // MediaModel is looked up with b only after the a call for it above, and
                        // the result is passed under media. A null result throws.
                        linked = realm.o.b("MediaModel");
                        if (linked == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        schema.a("media", linked).a("likeCount", Long.TYPE, new k[0]).a("commentCount", Long.TYPE, new k[0])
                                .a("text", String.class, new k[0]);
                        schema = realm.o.a("TagToMediaModel");
                        if (schema != null) {
                            schema = schema.a("tag", String.class, new k[0]);
                            if (schema != null) {
                                // TagToMediaModel's media likewise refers to MediaFeedModel, which
                                // was started earlier in this step. A null lookup throws.
                                linked = realm.o.b("MediaFeedModel");
                                if (linked == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                schema.a("media", linked);
                            }
                        }
                        break;
                    case 13:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 13 calls d on AccountModel with 46 names, one per nesting level. A
                        // null at any level skips every later name without error, so each name
                        // late in the list depends on all earlier calls returning non-null.
                        schema = realm.o.b("AccountModel");
                        if (schema != null) {
                            schema = schema.d("page_id");
                            if (schema != null) {
                                schema = schema.d("page_name");
                                if (schema != null) {
                                    schema = schema.d("external_url");
                                    if (schema != null) {
                                        schema = schema.d("external_lynx_url");
                                        if (schema != null) {
                                            schema = schema.d("can_boost_post");
                                            if (schema != null) {
                                                schema = schema.d("can_see_organic_insights");
                                                if (schema != null) {
                                                    schema = schema.d("show_insights_terms");
                                                    if (schema != null) {
                                                        schema = schema.d("can_convert_to_business");
                                                        if (schema != null) {
                                                            schema = schema.d("can_create_sponsor_tags");
                                                            if (schema != null) {
                                                                schema = schema.d("can_be_tagged_as_sponsor");
                                                                if (schema != null) {
                                                                    schema = schema.d("is_profile_action_needed");
                                                                    if (schema != null) {
                                                                        schema = schema.d("user_tag_review_enabled");
                                                                        if (schema != null) {
                                                                            schema = schema.d("is_needy");
                                                                            if (schema != null) {
                                                                                schema = schema.d("has_chaining");
                                                                                if (schema != null) {
                                                                                    // hd_profile_pic_url_info is a separate name from
                                                                                    // the hd_profile_pic_versions passed in step 2.
                                                                                    schema = schema.d("hd_profile_pic_url_info");
                                                                                    if (schema != null) {
                                                                                        schema = schema.d("is_business");
                                                                                        if (schema != null) {
                                                                                            schema = schema.d("public_email");
                                                                                            if (schema != null) {
                                                                                                schema = schema.d("public_phone_number");
                                                                                                if (schema != null) {
                                                                                                    schema = schema.d("public_phone_number_country_code");
                                                                                                    if (schema != null) {
                                                                                                        schema = schema.d("contact_phone_number");
                                                                                                        if (schema != null) {
                                                                                                            schema = schema.d("city_id");
                                                                                                            if (schema != null) {
                                                                                                                schema = schema.d("city_name");
                                                                                                                if (schema != null) {
                                                                                                                    schema = schema.d("zip");
                                                                                                                    if (schema != null) {
                                                                                                                        schema = schema.d("address_street");
                                                                                                                        if (schema != null) {
                                                                                                                            schema = schema.d("direct_messaging");
                                                                                                                            if (schema != null) {
                                                                                                                                schema = schema.d("latitude");
                                                                                                                                if (schema != null) {
                                                                                                                                    schema = schema.d("longitude");
                                                                                                                                    if (schema != null) {
                                                                                                                                        schema = schema.d("category");
                                                                                                                                        if (schema != null) {
                                                                                                                                            schema = schema.d("is_call_to_action_enabled");
                                                                                                                                            if (schema != null) {
                                                                                                                                                schema = schema.d("business_contact_method");
                                                                                                                                                if (schema != null) {
                                                                                                                                                    schema = schema.d("fb_page_call_to_action_id");
                                                                                                                                                    if (schema != null) {
                                                                                                                                                        schema = schema.d("show_shoppable_feed");
                                                                                                                                                        if (schema != null) {
                                                                                                                                                            schema = schema.d("shoppable_posts_count");
                                                                                                                                                            if (schema != null) {
                                                                                                                                                                schema = schema.d("can_be_reported_as_fraud");
                                                                                                                                                                if (schema != null) {
                                                                                                                                                                    schema = schema.d("show_business_conversion_icon");
                                                                                                                                                                    if (schema != null) {
                                                                                                                                                                        schema = schema.d("show_conversation_edit_entry");
                                                                                                                                                                        if (schema != null) {
                                                                                                                                                                            schema = schema.d("biz_feature_notice");
                                                                                                                                                                            if (schema != null) {
                                                                                                                                                                                schema = schema.d("aggregate_promote_engagement");
                                                                                                                                                                                if (schema != null) {
                                                                                                                                                                                    schema = schema.d("allowed_commenter_type");
                                                                                                                                                                                    if (schema != null) {
                                                                                                                                                                                        schema = schema.d("is_video_creator");
                                                                                                                                                                                        if (schema != null) {
                                                                                                                                                                                            schema = schema.d("has_profile_video_feed");
                                                                                                                                                                                            if (schema != null) {
                                                                                                                                                                                                schema = schema.d("include_direct_blacklist_status");
                                                                                                                                                                                                if (schema != null) {
                                                                                                                                                                                                    schema = schema.d("can_follow_hashtag");
                                                                                                                                                                                                    if (schema != null) {
                                                                                                                                                                                                        schema = schema.d("besties_count");
                                                                                                                                                                                                        if (schema != null) {
                                                                                                                                                                                                            schema = schema.d("show_besties_badge");
                                                                                                                                                                                                            if (schema != null) {
                                                                                                                                                                                                                // This is the last of the 46 names, and its result
                                                                                                                                                                                                                // is not used.
                                                                                                                                                                                                                schema.d("auto_expand_chaining");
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
                        break;
                    case 14:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            // Step 14 calls d with token, passes notificationsEnabled as a
                            // primitive boolean, and then runs MigrationStep.notifications. That
                            // callback reads each object's backgroundSync from step 6 and passes
                            // its value under notificationsEnabled, so it must come after that
                            // name is passed.
                            schema = schema.d("token");
                            if (schema != null) {
                                schema = schema.a("notificationsEnabled", Boolean.TYPE, new k[0]);
                                if (schema != null) {
                                    schema.a(MigrationStep.notifications);
                                }
                            }
                        }
                        break;
                    case 15:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 15 repeats one pattern on FollowersModel, FollowingModel and
                        // RelationshipModel. Each gets is_pending_remove as primitive boolean and
                        // updated_at as primitive long, then a callback that passes each object's
                        // updatedAt under updated_at, then a d call on updatedAt. The callback
                        // sits between those calls because it reads the old name and supplies the
                        // new one.
                        schema = realm.o.b("FollowersModel");
                        if (schema != null) {
                            schema = schema.a("is_pending_remove", Boolean.TYPE, new k[0]);
                            if (schema != null) {
                                schema = schema.a("updated_at", Long.TYPE, new k[0]);
                                if (schema != null) {
                                    schema = schema.a(MigrationStep.followersUpdatedAt);
                                    if (schema != null) {
                                        schema.d("updatedAt");
                                    }
                                }
                            }
                        }
                        // Each model has its own lookup and null check, so one missing model does
                        // not skip the others.
                        schema = realm.o.b("FollowingModel");
                        if (schema != null) {
                            schema = schema.a("is_pending_remove", Boolean.TYPE, new k[0]);
                            if (schema != null) {
                                schema = schema.a("updated_at", Long.TYPE, new k[0]);
                                if (schema != null) {
                                    schema = schema.a(MigrationStep.followingUpdatedAt);
                                    if (schema != null) {
                                        schema.d("updatedAt");
                                    }
                                }
                            }
                        }
                        // RelationshipModel follows the same pattern with its own callback
                        // constant, relationshipUpdatedAt.
                        schema = realm.o.b("RelationshipModel");
                        if (schema != null) {
                            schema = schema.a("is_pending_remove", Boolean.TYPE, new k[0]);
                            if (schema != null) {
                                schema = schema.a("updated_at", Long.TYPE, new k[0]);
                                if (schema != null) {
                                    schema = schema.a(MigrationStep.relationshipUpdatedAt);
                                    if (schema != null) {
                                        schema.d("updatedAt");
                                    }
                                }
                            }
                        }
                        // The last part of step 15 passes relationshipManagementEnabled as a
                        // primitive boolean on SessionModel.
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            schema.a("relationshipManagementEnabled", Boolean.TYPE, new k[0]);
                        }
                        break;
                    case 17:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        // Step 17 builds RecentUnfollowModel only when the b lookup gives null. If
                        // the step is reached with that name already found, it does nothing.
                        if (realm.o.b("RecentUnfollowModel") == null) {
                            schema = realm.o.a("RecentUnfollowModel");
                            if (schema != null) {
                                schema = schema.a("pk", Long.TYPE, new k[0]);
                                if (schema != null) {
                                    schema = schema.a("username", String.class, new k[0]);
                                    if (schema != null) {
                                        schema = schema.a("full_name", String.class, new k[0]);
                                        if (schema != null) {
                                            schema = schema.a("updated_at", Long.TYPE, new k[0]);
                                            if (schema != null) {
                                                schema = schema.a("profile_pic_url", String.class, new k[0]);
                                                if (schema != null) {
                                                    schema = schema.a("is_pending_remove", Boolean.TYPE, new k[0]);
                                                    if (schema != null) {
                                                        schema = schema.a("previous_relationship", String.class, new k[0]);
                                                        if (schema != null) {
                                                            // Ends with the single-argument a call on pk, the
                                                            // first name passed in this chain as primitive long.
                                                            schema.a("pk");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case 19:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        schema = realm.o.b("SessionModel");
                        // Step 19 runs its chain only when SessionModel is non-null and c_3.a with
                        // uuid returns -1. A null schema satisfies the outer test but fails the
                        // inner one, so nothing happens. Any other return value, such as 0, also
                        // skips the step.
                        if (schema == null || schema.c_3.a("uuid") == -1L) {
                            if (schema != null) {
                                // uuid is passed as a String, and then d is called with wwwClaim
                                // and mid.
                                schema = schema.a("uuid", String.class, new k[0]);
                                if (schema != null) {
                                    schema = schema.d("wwwClaim");
                                    if (schema != null) {
                                        schema.d("mid");
                                    }
                                }
                            }
                        }
                        break;
                    case 20:
                        Intrinsics.checkParameterIsNotNull((Object) realm, "realm");
                        schema = realm.o.b("SessionModel");
                        if (schema != null) {
                            // Step 20 passes sdkData as a String and calls d with uuid, which step
                            // 19 passed, and with cookie, the name step 9 handled. From oldVersion
                            // 19, both steps run in consecutive iterations.
                            schema = schema.a("sdkData", String.class, new k[0]);
                            if (schema != null) {
                                schema = schema.d("uuid");
                                if (schema != null) {
                                    schema.d("cookie");
                                }
                            }
                        }
                        break;
                }
                // Advances after every iteration, including 16 and 18 where no case matched. The
                // loop ends once version reaches 21.
                version++;
            }
        }
    }
}
