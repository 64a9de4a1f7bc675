/*
 * Holds the login flow's view state, covering progress, credentials, two-factor data and challenge
 * data, as fifteen public fields with copy-based updates. The static copy takes a full argument
 * list and a bit mask choosing which fields keep their current value, then calls the instance
 * copy, which null-checks the string fields and builds a new object. The update classes in this
 * package call the static copy with fixed masks, and equals and hashCode cover every field, so
 * states with equal values compare and hash alike.
 */
package app.login;

import app.util.CharPattern;
import app.ui.common.ViewState;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// tehnically mutable
public final class LoginState implements ViewState {

    /**
     * Each field's mask bit doubles along declaration order: loggingIn 1, credentials 2,
     * twoFactorRequired 4, twoFactorTotp 8, twoFactorSms 16, deviceId 32, twoFactorMethod 64,
     * twoFactorIdentifier 128, twoFactorWaterfallId 256, challengePath 512, nonceCode 1024, userId
     * 2048, challengeRequired 4096, challengeEmail 8192, challengePhone 16384; all bits set is
     * 32767. Every update class in this package clears bit 1, so each one rewrites loggingIn.
     */
    public boolean loggingIn;
    /**
     * May be null, as no check guards it; among this package's updates only SetCredentials clears
     * bit 2 and replaces it.
     */
    public Pair<String, CharPattern> credentials;
    public boolean twoFactorRequired;
    public boolean twoFactorTotp;
    public boolean twoFactorSms;
    /**
     * Non-null, defaulting to the empty string; TwoFactorRequiredUpdate fills it from the server's
     * device_id.
     */
    public String deviceId;
    /**
     * Non-null with default "1"; TwoFactorIdentifierUpdate writes "1" back, while
     * TwoFactorRequiredUpdate stores the method it is given.
     */
    public String twoFactorMethod;
    public String twoFactorIdentifier;
    /**
     * One of two nullable fields, null by default; WaterfallIdUpdate fills it and afterwards keeps
     * reusing the same value.
     */
    public String twoFactorWaterfallId;
    /**
     * challengePath through challengePhone use bits 512 to 16384 and, apart from the boolean, must
     * be non-null; ChallengeDataUpdate and ChallengeRequiredUpdate set them.
     */
    public String challengePath;
    public String nonceCode;
    public String userId;
    public boolean challengeRequired;
    public String challengeEmail;
    public String challengePhone;

    public LoginState(
            boolean loggingIn,
            Pair<String, CharPattern> credentials,
            boolean twoFactorRequired,
            boolean twoFactorTotp,
            boolean twoFactorSms,
            String deviceId,
            String twoFactorMethod,
            String twoFactorIdentifier,
            String twoFactorWaterfallId,
            String challengePath,
            String nonceCode,
            String userId,
            boolean challengeRequired,
            String challengeEmail,
            String challengePhone
    ) {
        // These eight checks throw on null, so credentials and twoFactorWaterfallId are the only
        // reference fields allowed to hold null, and every default for the others is a non-null
        // string.
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(twoFactorMethod, "twoFactorMethod");
        Intrinsics.checkParameterIsNotNull(twoFactorIdentifier, "twoFactorIdentifier");
        Intrinsics.checkParameterIsNotNull(challengePath, "challengePath");
        Intrinsics.checkParameterIsNotNull(nonceCode, "nonceCode");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(challengeEmail, "challengeEmail");
        Intrinsics.checkParameterIsNotNull(challengePhone, "challengePhone");

        this.loggingIn = loggingIn;
        this.credentials = credentials;
        this.twoFactorRequired = twoFactorRequired;
        this.twoFactorTotp = twoFactorTotp;
        this.twoFactorSms = twoFactorSms;
        this.deviceId = deviceId;
        this.twoFactorMethod = twoFactorMethod;
        this.twoFactorIdentifier = twoFactorIdentifier;
        this.twoFactorWaterfallId = twoFactorWaterfallId;
        this.challengePath = challengePath;
        this.nonceCode = nonceCode;
        this.userId = userId;
        this.challengeRequired = challengeRequired;
        this.challengeEmail = challengeEmail;
        this.challengePhone = challengePhone;
    }

    /**
     * The defaulting constructor: a set bit in mask (bit order as in copy) takes that field's
     * default from the no-argument constructor instead of the argument.
     */
    public LoginState(boolean loggingIn, Pair<String, CharPattern> credentials, boolean twoFactorRequired, boolean twoFactorTotp,
            boolean twoFactorSms, String deviceId, String twoFactorMethod, String twoFactorIdentifier, String twoFactorWaterfallId,
            String challengePath, String nonceCode, String userId, boolean challengeRequired, String challengeEmail,
            String challengePhone, int mask) {
        // Booleans use (mask & bit) == 0 && arg, so a set bit forces false; references take the
        // default on a set bit. Example: mask 33 with loggingIn true and deviceId "x" yields
        // loggingIn false and deviceId "", with the other fields from the arguments.
        this((mask & 1) == 0 && loggingIn, (mask & 2) != 0 ? null : credentials, (mask & 4) == 0 && twoFactorRequired,
                (mask & 8) == 0 && twoFactorTotp, (mask & 16) == 0 && twoFactorSms, (mask & 32) != 0 ? "" : deviceId,
                (mask & 64) != 0 ? "1" : twoFactorMethod, (mask & 128) != 0 ? "" : twoFactorIdentifier,
                (mask & 256) != 0 ? null : twoFactorWaterfallId, (mask & 512) != 0 ? "" : challengePath,
                (mask & 1024) != 0 ? "" : nonceCode, (mask & 2048) != 0 ? "" : userId, (mask & 4096) == 0 && challengeRequired,
                (mask & 8192) != 0 ? "" : challengeEmail, (mask & 16384) != 0 ? "" : challengePhone);
    }

    // includes the credentials
    @Override
    public String toString() {
        // Lists the fields in declaration order, putting credentials through the Pair's own
        // toString.
        return "LoginState(loggingIn=" + loggingIn +
                ", credentials=" + credentials +
                ", twoFactorRequired=" + twoFactorRequired +
                ", twoFactorTotp=" + twoFactorTotp +
                ", twoFactorSms=" + twoFactorSms +
                ", deviceId=" + deviceId +
                ", twoFactorMethod=" + twoFactorMethod +
                ", twoFactorIdentifier=" + twoFactorIdentifier +
                ", twoFactorWaterfallID=" + twoFactorWaterfallId +
                ", challengePath=" + challengePath +
                ", nonceCode=" + nonceCode +
                ", userId=" + userId +
                ", challengeRequired=" + challengeRequired +
                ", challengeEmail=" + challengeEmail +
                ", challengePhone=" + challengePhone +
                ")";
    }

    /**
     * Starting state: all flags false, credentials and the waterfall id null, twoFactorMethod "1",
     * every other string empty; the defaulting constructor uses the same values.
     */
    public LoginState() {
        this(
                false,
                null,
                false,
                false,
                false,
                "",
                "1",
                "",
                null,
                "",
                "",
                "",
                false,
                "",
                ""
        );
    }

    // a set bit in mask keeps the current value of that field
    public static LoginState copy(
            LoginState state,
            boolean loggingIn,
            Pair credentials,
            boolean twoFactorRequired,
            boolean twoFactorTotp,
            boolean twoFactorSms,
            String deviceId,
            String twoFactorMethod,
            String twoFactorIdentifier,
            String twoFactorWaterfallId,
            String challengePath,
            String nonceCode,
            String userId,
            boolean challengeRequired,
            String challengeEmail,
            String challengePhone,
            int mask
    ) {
        // Each field takes state's value when its bit is set and the argument otherwise, so
        // arguments under set bits are never read. Example: mask 32766 with loggingIn true keeps
        // fourteen fields and sets loggingIn to true; mask 0 uses every argument, so a null string
        // argument there throws in the instance copy. Bits above 16384 have no effect.
        return state.copy(
                (mask & 1) != 0 ? state.loggingIn : loggingIn,
                (mask & 2) != 0 ? state.credentials : credentials,
                (mask & 4) != 0 ? state.twoFactorRequired : twoFactorRequired,
                (mask & 8) != 0 ? state.twoFactorTotp : twoFactorTotp,
                (mask & 16) != 0 ? state.twoFactorSms : twoFactorSms,
                (mask & 32) != 0 ? state.deviceId : deviceId,
                (mask & 64) != 0 ? state.twoFactorMethod : twoFactorMethod,
                (mask & 128) != 0 ? state.twoFactorIdentifier : twoFactorIdentifier,
                (mask & 256) != 0 ? state.twoFactorWaterfallId : twoFactorWaterfallId,
                (mask & 512) != 0 ? state.challengePath : challengePath,
                (mask & 1024) != 0 ? state.nonceCode : nonceCode,
                (mask & 2048) != 0 ? state.userId : userId,
                (mask & 4096) != 0 ? state.challengeRequired : challengeRequired,
                (mask & 8192) != 0 ? state.challengeEmail : challengeEmail,
                (mask & 16384) != 0 ? state.challengePhone : challengePhone
        );
    }

    /** The name the Kotlin callers compile the masked copy to; the same as copy. */
    public static LoginState copy$default(LoginState state, boolean loggingIn, Pair credentials, boolean twoFactorRequired,
            boolean twoFactorTotp, boolean twoFactorSms, String deviceId, String twoFactorMethod, String twoFactorIdentifier,
            String twoFactorWaterfallId, String challengePath, String nonceCode, String userId, boolean challengeRequired,
            String challengeEmail, String challengePhone, int mask) {
        // Delegates with the arguments unchanged, so both names read the mask the same way.
        return copy(state, loggingIn, credentials, twoFactorRequired, twoFactorTotp, twoFactorSms, deviceId, twoFactorMethod,
                twoFactorIdentifier, twoFactorWaterfallId, challengePath, nonceCode, userId, challengeRequired, challengeEmail,
                challengePhone, mask);
    }

    /**
     * Returns a new instance and leaves this one untouched, so a state already handed out stays as
     * it was; no argument is optional.
     */
    public final LoginState copy(
            boolean loggingIn,
            Pair<String, CharPattern> credentials,
            boolean twoFactorRequired,
            boolean twoFactorTotp,
            boolean twoFactorSms,
            String deviceId,
            String twoFactorMethod,
            String twoFactorIdentifier,
            String twoFactorWaterfallId,
            String challengePath,
            String nonceCode,
            String userId,
            boolean challengeRequired,
            String challengeEmail,
            String challengePhone
    ) {
        // The same eight null checks as the constructor, so a bad update fails here before
        // construction starts.
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(twoFactorMethod, "twoFactorMethod");
        Intrinsics.checkParameterIsNotNull(twoFactorIdentifier, "twoFactorIdentifier");
        Intrinsics.checkParameterIsNotNull(challengePath, "challengePath");
        Intrinsics.checkParameterIsNotNull(nonceCode, "nonceCode");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(challengeEmail, "challengeEmail");
        Intrinsics.checkParameterIsNotNull(challengePhone, "challengePhone");
        return new LoginState(
                loggingIn,
                credentials,
                twoFactorRequired,
                twoFactorTotp,
                twoFactorSms,
                deviceId,
                twoFactorMethod,
                twoFactorIdentifier,
                twoFactorWaterfallId,
                challengePath,
                nonceCode,
                userId,
                challengeRequired,
                challengeEmail,
                challengePhone
        );
    }

    public final String getTwoFactorIdentifier() {
        return twoFactorIdentifier;
    }

    public final String getTwoFactorMethod() {
        return twoFactorMethod;
    }

    /**
     * Nullable, unlike the other two getters; WaterfallIdUpdate reads it to decide whether to
     * create a new id.
     */
    public final String getTwoFactorWaterfallId() {
        return twoFactorWaterfallId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginState)) return false;
        LoginState other = (LoginState) o;
        // Compares all fifteen fields; Intrinsics.areEqual treats two nulls as equal and otherwise
        // calls equals on the first value.
        return loggingIn == other.loggingIn
                && Intrinsics.areEqual(credentials, other.credentials)
                && twoFactorRequired == other.twoFactorRequired
                && twoFactorTotp == other.twoFactorTotp
                && twoFactorSms == other.twoFactorSms
                && Intrinsics.areEqual(deviceId, other.deviceId)
                && Intrinsics.areEqual(twoFactorMethod, other.twoFactorMethod)
                && Intrinsics.areEqual(twoFactorIdentifier, other.twoFactorIdentifier)
                && Intrinsics.areEqual(twoFactorWaterfallId, other.twoFactorWaterfallId)
                && Intrinsics.areEqual(challengePath, other.challengePath)
                && Intrinsics.areEqual(nonceCode, other.nonceCode)
                && Intrinsics.areEqual(userId, other.userId)
                && challengeRequired == other.challengeRequired
                && Intrinsics.areEqual(challengeEmail, other.challengeEmail)
                && Intrinsics.areEqual(challengePhone, other.challengePhone);
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order as result = (result + h) * 31, with booleans as 1 or 0
        // and null as 0; int overflow simply wraps. Example: loggingIn true gives 31 before
        // credentials are added, and the last field is added without a multiply.
        int result = (loggingIn ? 1 : 0) * 31;
        result = (result + (credentials != null ? credentials.hashCode() : 0)) * 31;
        result = (result + (twoFactorRequired ? 1 : 0)) * 31;
        result = (result + (twoFactorTotp ? 1 : 0)) * 31;
        result = (result + (twoFactorSms ? 1 : 0)) * 31;
        result = (result + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        result = (result + (twoFactorMethod != null ? twoFactorMethod.hashCode() : 0)) * 31;
        result = (result + (twoFactorIdentifier != null ? twoFactorIdentifier.hashCode() : 0)) * 31;
        result = (result + (twoFactorWaterfallId != null ? twoFactorWaterfallId.hashCode() : 0)) * 31;
        result = (result + (challengePath != null ? challengePath.hashCode() : 0)) * 31;
        result = (result + (nonceCode != null ? nonceCode.hashCode() : 0)) * 31;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        result = (result + (challengeRequired ? 1 : 0)) * 31;
        result = (result + (challengeEmail != null ? challengeEmail.hashCode() : 0)) * 31;
        return result + (challengePhone != null ? challengePhone.hashCode() : 0);
    }
}
