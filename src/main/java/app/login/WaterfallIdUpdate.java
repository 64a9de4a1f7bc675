/*
 * Prepares a two-factor submission: invoke marks the state as logging in and fills
 * twoFactorWaterfallId, reusing an existing id or creating a random UUID string, so repeated
 * submits share one id.
 */
package app.login;

import java.util.UUID;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WaterfallIdUpdate extends Lambda implements Function1 {
    public final LoginStateOwner.TwoFactorSubmit owner;

    public WaterfallIdUpdate(LoginStateOwner.TwoFactorSubmit owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // The old id comes from the owner's current state via this$0.getState(), not from the
        // receiver passed to invoke; it may be null.
        String oldId2FA = ((LoginState) this.owner.this$0.getState()).getTwoFactorWaterfallId();
        // keep the current waterfall id, or start a new one
        String newId2FA = oldId2FA == null ? UUID.randomUUID().toString() : oldId2FA;
        // Mask 32510 is 32767 minus 1 and 256, so only loggingIn and twoFactorWaterfallId change.
        return LoginState.copy(loginState, true, null, false, false, false, null, null, null, newId2FA, null, null, null, false, null, null, 32510);
    }
}
