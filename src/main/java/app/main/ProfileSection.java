/*
 * Names the nine sections a profile screen can show, from main and settings through the follower
 * lists.
 */
package app.main;

public enum ProfileSection {
    Main,
    Settings,
    Followers,
    Following,
    Mutual,
    Fans,
    Unrequited,
    RecentUnfollows,
    Ghosts
}
