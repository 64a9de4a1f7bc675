/*
 * Gives each sync step a fixed case number from 1 to 5, indexed by the step's ordinal, so a switch
 * over steps can look up its case here.
 */
package app.main;

import sync.SyncState;

/** Case numbers for switching over the sync steps. */
public final class ResultTypeSwitchMap {
    /**
     * The array is sized to the number of steps, and any step not set below keeps the default case
     * 0.
     */
    public static final int[] $SwitchMap$sync$SyncState$Step = new int[SyncState.Step.values().length];

    static {
        $SwitchMap$sync$SyncState$Step[SyncState.Step.ACCOUNT.ordinal()] = 1;
        $SwitchMap$sync$SyncState$Step[SyncState.Step.RELATIONSHIPS.ordinal()] = 2;
        $SwitchMap$sync$SyncState$Step[SyncState.Step.GHOSTS.ordinal()] = 3;
        $SwitchMap$sync$SyncState$Step[SyncState.Step.SUCCESS.ordinal()] = 4;
        $SwitchMap$sync$SyncState$Step[SyncState.Step.ERROR.ordinal()] = 5;
    }
}
