/*
 * Drives the login screen as a StateViewModel over LoginState. attachView wires each input stream
 * of a LoginStateStore to a request and a result handler, in six flows: password login, fetching
 * challenge methods, selecting a method, submitting a challenge code, sending a two-factor SMS,
 * and confirming a two-factor code. Each flow filters its input, updates state in doOnNext, runs
 * the request through RxKt.mapAsync, maps errors to Failure results, and is disposed with the
 * view's lifecycle via AutoDispose. Later flows read fields such as challengePath, nonceCode,
 * userId and credentials from the current state rather than from their input, so the state must
 * already hold them when their triggers fire. Every successful path ends in completeLogin.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.CrashLogger;
import app.ads.FirebaseAnalyticsTracker;
import app.ads.UserAttribution;
import unnamed.ModelCopier;
import app.util.CharPattern;
import app.ui.common.StateViewModel;
import app.relations.UserRepository;

import feature.main.MainActivity;

import io.karn.insights.R;
import io.karn.instagram.common.Errors;
import io.karn.instagram.exceptions.InstagramAPIException;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

import app.rx.RxKt;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Triple;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class LoginPresenter extends StateViewModel<LoginStateStore, LoginState> {

    /**
     * Analytics sink for all login_* events, fixed to the shared FirebaseAnalyticsTracker
     * instance.
     */
    public final FirebaseAnalyticsTracker eventSource;

    public LoginPresenter() {
        super(new LoginState(false,null,false,
                false,false,null,
                null,null,null,null,
                null,null, false,null,null, 32767));
        this.eventSource = FirebaseAnalyticsTracker.INSTANCE;
    }

    /**
     * Builds and subscribes all six flows for this view. Each subscription ends with the view's
     * lifecycle through AutoDispose, and calling this again subscribes a second, independent set.
     */
    public void attachView(final LoginStateStore view) {

        bindView(view);

        // Flow 1, password login: UsernamePasswordValidator drops pairs when there is no network
        // or a field is blank, showing a message first. Only accepted pairs reach the side effects
        // and the request.
        final Observable validCredentials = view.observeCredentials().
                filter(new UsernamePasswordValidator(view)).
                doOnNext(new Consumer() {
                    // Runs only for validated pairs, before the request starts. It records the
                    // Attempt attribution state and the login_attempt event.
                    @Override public void accept(Object value) {
                        final Pair credentials = (Pair) value;

                        final String username = (String) credentials.getFirst();
                        final String password = (String) credentials.getSecond();
                        // Storing the credentials lets the SMS flow later replace its trigger with
                        // getState().credentials, and lets the confirmation flow take the username
                        // from state.
                        updateState(new SetCredentials(username, password));

                        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.Attempt);

                        eventSource.logEvent(view.getHostContext(), "login_attempt", null);
                    }
                });

        // LoginRequestFunction returns an Auth.Failure instead of throwing from the request call.
        // The error operators below therefore deal only with errors raised outside that call.
        final Observable loginRequest = RxKt.mapAsync(validCredentials, LoginRequestFunction.INSTANCE);

        // doOnError logs first, then onErrorReturn substitutes an Auth.Failure, so the handler
        // below gets a result object instead of an error signal.
        final Observable loginResult = loginRequest
                .doOnError(new FunctionConsumer(ErrorLoggerSelect.INSTANCE))
                .onErrorReturn(LoginFailureMapper.INSTANCE);

        final AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(view);
        // as(autoDisposable) yields an ObservableSubscribeProxy, which is why it is cast before
        // subscribe. The subscription is disposed on the view's matching lifecycle event.
        Object loginSubscription = loginResult.as(AutoDispose.autoDisposable(provider));

        // Routes each Auth result. Success finishes the login. Two-factor and challenge results
        // store data and switch screens. The three failure kinds show a message and apply one of
        // the ModelCopier updates.
        final Consumer loginHandler = new Consumer() {
            @Override public void accept(Object value) {
                // Any Throwable raised inside, such as a JSONException from parsing
                // challenge_context, is rethrown unchanged through sneakyThrow.
                try {
                    final io.karn.instagram.core.SyntheticResponse.Auth result = (io.karn.instagram.core.SyntheticResponse.Auth) value;
                    // Dispatches on the Auth subtype. A subtype matched by no branch throws
                    // NoWhenBranchMatchedException.
                    if(result instanceof io.karn.instagram.core.SyntheticResponse.Auth.Success) {
                        final io.karn.instagram.core.SyntheticResponse.Auth.Success success = (io.karn.instagram.core.SyntheticResponse.Auth.Success)result;
                        completeLogin(view.getHostContext(), success.data);
                        eventSource.logEvent(view.getHostContext(), "login_success", null);
                    }  else if(result instanceof io.karn.instagram.core.SyntheticResponse.Auth.TwoFactorRequired) {
                        final io.karn.instagram.core.SyntheticResponse.Auth.TwoFactorRequired twoFactorResult = (io.karn.instagram.core.SyntheticResponse.Auth.TwoFactorRequired)result;
                        Timber.w("Two factor required -- Response: \n%s", new Object[]{twoFactorResult.data.toString()});
                        // optBoolean gives false for a missing key, so a response without these
                        // flags counts as neither TOTP nor SMS.
                        final boolean totpOn = twoFactorResult.data.optBoolean("totp_two_factor_on");
                        final boolean textOn = twoFactorResult.data.optBoolean("sms_two_factor_on");
                        // "3" is chosen whenever TOTP is on, otherwise "1". For example, totp on
                        // with sms also on still gives "3".
                        final String identifier = totpOn ? "3" : "1";

                        updateState(new TwoFactorRequiredUpdate(totpOn, textOn, identifier, result));
                        view.setStatus(R.id.twoFactorAuthFragment);

                        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.TfaMethodPending);

                        eventSource.logEvent(view.getHostContext(), "login_two_factor", null);
                    } else if(result instanceof io.karn.instagram.core.SyntheticResponse.Auth.ChallengeRequired) {
                        final io.karn.instagram.core.SyntheticResponse.Auth.ChallengeRequired challengeResult = (io.karn.instagram.core.SyntheticResponse.Auth.ChallengeRequired)result;
                        Timber.w("Challenge required -- Response: \n%s", new Object[]{challengeResult.data.toString()});
                        // optString with a default of "" returns an empty string for a missing
                        // key, which takes the else branch below.
                        final String challengeContext = challengeResult.data.optString("challenge_context", "");
                        final JSONObject contextJsonObject;
                        // Non-blank context text is parsed as JSON and may throw a JSONException.
                        // Blank text is reported to CrashLogger with the whole response and
                        // replaced by an empty object, so ChallengeRequiredUpdate never gets null.
                        if (!StringsKt.isBlank((CharSequence) challengeContext)) {
                            contextJsonObject = new JSONObject(challengeContext);
                        } else {
                            CrashLogger.INSTANCE.log(new Exception(challengeResult.data.toString()));
                            contextJsonObject = new JSONObject();
                        }

                        updateState(new ChallengeRequiredUpdate(result, contextJsonObject));
                        view.setStatus(R.id.authChallengeFragment);

                        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.PendingChallengeCode);

                        eventSource.logEvent(view.getHostContext(), "login_challenge_required", null);
                    } else if(result instanceof io.karn.instagram.core.SyntheticResponse.Auth.InvalidCredentials) {
                        final io.karn.instagram.core.SyntheticResponse.Auth.InvalidCredentials message = (io.karn.instagram.core.SyntheticResponse.Auth.InvalidCredentials)result;
                        // Shows the server's message for rejected credentials and applies
                        // ModelCopier.FIRST. No analytics event is logged in this branch.
                        view.showMessage(message.message);
                        updateState(ModelCopier.FIRST);
                    } else if(result instanceof io.karn.instagram.core.SyntheticResponse.Auth.TokenFailure) {
                        final io.karn.instagram.core.SyntheticResponse.Auth.TokenFailure failure = (io.karn.instagram.core.SyntheticResponse.Auth.TokenFailure)result;
                        Timber.w("Token failure -- Status Code: %d,\nResponse: \n%s", new Object[]{failure.statusCode, failure.message});
                        view.showMessage("Unable to attempt authentication. Ensure that you are not connected to a proxy.");
                        // Only status codes other than 408 reach CrashLogger and the
                        // login_token_failure event. A 408 token failure just shows the proxy
                        // message.
                        if(failure.statusCode != 408) {
                            CrashLogger.INSTANCE.log(new Errors.TokenFetchException(failure.message, null, 2));
                            eventSource.logEvent(view.getHostContext(), "login_token_failure", null);
                        }
                        updateState(ModelCopier.SECOND);
                    } else if(result instanceof io.karn.instagram.core.SyntheticResponse.Auth.Failure) {
                        final io.karn.instagram.core.SyntheticResponse.Auth.Failure failure = (io.karn.instagram.core.SyntheticResponse.Auth.Failure)result;
                        Timber.e("Failure -- Status Code: %d,\nResponse: \n%s", new Object[]{failure.error.getStatusCode(), failure.error.getMessage()});

                        final String message = failure.error.getMessage();
                        view.showMessage(message == null ? "An unknown error occurred." : message);
                        // Three reporting cases. A 408, the code this package's request wrappers
                        // give to caught exceptions, is logged only with Timber. A 400 whose
                        // message contains the exact, case-sensitive unknown-username text is also
                        // logged only locally. Anything else goes to CrashLogger as an
                        // AuthenticationException.
                        if(failure.error.getStatusCode() == 408) {
                            Timber.e(failure.error);
                        } else if(failure.error.getStatusCode() == 400 && message != null && StringsKt.contains((CharSequence) message,
                                        (CharSequence) "The username you entered doesn't appear to belong to an account", false)) {
                            Timber.e(failure.error);
                        } else {
                            CrashLogger.INSTANCE.log(new Errors.AuthenticationException(message == null ? "An unknown error occurred." : message));
                        }
                        updateState(ModelCopier.THIRD);

                        // login_failure is logged for every Auth.Failure, whichever of the three
                        // reporting cases applied.
                        eventSource.logEvent(view.getHostContext(), "login_failure", null);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } catch (Throwable throwable) {
                    // sneakyThrow always throws by itself, and the throw keyword here only lets
                    // the catch block end in a throw under Java's flow rules.
                    throw LoginPresenter.<RuntimeException>sneakyThrow(throwable);
                }
            }
        };

        ((ObservableSubscribeProxy)loginSubscription).subscribe(loginHandler);

        // Flow 2, fetching challenge methods: each two-factor event passes only with network
        // (LoginGateFilter mode 1), then SetLoggingInOnly is applied before the request.
        final Observable fetchVerificationMethodsTrigger = view.observeTwoFactor()
                .filter(new LoginGateFilter(1, view)) //check network
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object notUsed) {
                        Timber.d("Attempting to fetch auth challenge parameters. %s", new Object[]{Thread.currentThread().getName()});
                        updateState(SetLoggingInOnly.INSTANCE);
                    }
                });

        // Ignores its input and reads challengePath, nonceCode and userId from state at call time.
        // Any exception becomes a ChallengeMethods.Failure with status 408.
        final class FetchMethodsRequest extends Lambda implements Function1 {
            @Override public Object invoke(Object it) {
                try {
                    return app.client.ApiClient.getInstance().userRequests.getChallengeMethods(
                            getState().challengePath,
                            getState().nonceCode,
                            getState().userId
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public FetchMethodsRequest() {
                super(1);
            }
        }

        final Observable fetchVerificationMethodRequest = RxKt.mapAsync(
                fetchVerificationMethodsTrigger, new FetchMethodsRequest());

        // Same log-then-map pair as the login flow, with FetchMethodErrorMapper producing a
        // ChallengeMethods.Failure.
        final Observable fetchMethodsResult = fetchVerificationMethodRequest
                .doOnError(new FunctionConsumer(ErrorLoggerFetch.INSTANCE))
                .onErrorReturn(FetchMethodErrorMapper.INSTANCE);

        final Object fetchMethodsSubscription = fetchMethodsResult.as(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)));

        final Consumer fetchHandler =  new Consumer() {
            @Override public void accept(Object value) {
                try {
                    final io.karn.instagram.core.SyntheticResponse.ChallengeMethods response = (io.karn.instagram.core.SyntheticResponse.ChallengeMethods) value;
                    Timber.v("Response: %s", new Object[]{response.toString()});

                    // Only Success and Failure are handled, and any other subtype is ignored
                    // without a state change.
                    if(response instanceof io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Success) {
                        final io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Success success = (io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Success)response;

                        // A missing step_data object is reported to CrashLogger and replaced by an
                        // empty object, so ChallengeDataUpdate receives non-null data on both
                        // paths.
                        JSONObject stepDataModel = success.data.optJSONObject("step_data");
                        if (stepDataModel == null) {
                            CrashLogger.INSTANCE.log(new Exception(success.data.toString()));
                            stepDataModel = new JSONObject();
                        }

                        // challenge_context is a string holding JSON and is parsed a second time
                        // here. Blank text is reported and replaced like step_data, while
                        // malformed text throws a JSONException that sneakyThrow rethrows.
                        final String challengeContext = success.data.optString("challenge_context", "");
                        final JSONObject contextJsonObject;
                        if (!StringsKt.isBlank((CharSequence) challengeContext)) {
                            contextJsonObject = new JSONObject(challengeContext);
                        } else {
                            CrashLogger.INSTANCE.log(new Exception(success.data.toString()));
                            contextJsonObject = new JSONObject();
                        }

                        updateState(new ChallengeDataUpdate(stepDataModel, contextJsonObject));

                        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.TfaPending);
                    } else if(response instanceof io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Failure) {
                        final io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Failure failure = (io.karn.instagram.core.SyntheticResponse.ChallengeMethods.Failure)response;

                        final String message = failure.error.getMessage();
                        view.showMessage(message == null ? "An unknown error occurred." : message);
                        updateState(ResetLoginState.INSTANCE);

                        eventSource.logEvent(view.getHostContext(), "login_method_fetch_failure", null);
                    }
                } catch (Throwable throwable) {
                    throw LoginPresenter.<RuntimeException>sneakyThrow(throwable);
                }
            }
        };

        ((ObservableSubscribeProxy)fetchMethodsSubscription).subscribe(fetchHandler);

        // Flow 3, choosing a verification method: observeUserId emissions must pass NonBlankGate
        // mode 0 (network and non-blank text), then ActionConsumer mode 0 applies SetLoggingIn.
        final Observable selectMethodTrigger = view.observeUserId()
                .filter(new NonBlankGate(0, view))
                .doOnNext(new ActionConsumer(0, this));

        final class SelectMethodRequest extends Lambda implements Function1 {
            @Override public Object invoke(Object value) {
                // The emitted string is the method choice, sent as the second argument. The
                // state's userId is sent separately as the last argument.
                final String it = (String) value;
                try {
                    return app.client.ApiClient.getInstance().userRequests.selectChallengeMethod(
                            getState().challengePath,
                            it,
                            getState().nonceCode,
                            getState().userId
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public SelectMethodRequest() {
                super(1);
            }
        }

        final Observable selectMethodRequest = RxKt.mapAsync(selectMethodTrigger, new SelectMethodRequest());

        // SelectMethodErrorMapper yields the same ChallengeCodeRequest.Failure type that
        // SelectMethodRequest returns from its catch, so the handler sees one shape for both.
        final Observable selectMethodResult = selectMethodRequest
                .doOnError(new FunctionConsumer(ErrorLoggerSubmit.INSTANCE))
                .onErrorReturn(SelectMethodErrorMapper.INSTANCE);

        final Object selectSubscription = selectMethodResult.as(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)));

        final Consumer selectHandler = new Consumer() {
            @Override public void accept(Object value) {
                final io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest result = (io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest) value;
                Timber.v("Response: %s", new Object[]{result});

                // Any result that is not a Failure counts as success and moves the view to the
                // code-entry screen.
                if(result instanceof io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest.Failure) {
                    final io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest.Failure failure = (io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest.Failure)result;

                    final String message = failure.error.getMessage();
                    view.showMessage(message == null ? "An unknown error occurred." : message);

                    eventSource.logEvent(view.getHostContext(), "login_method_select_failure", null);
                } else {
                    view.setStatus(R.id.submitAuthCodeFragment);
                    UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.TfaPendingCode);
                }
                // ClearLoggingIn is applied on both paths, after the message or the navigation.
                updateState(ClearLoggingIn.INSTANCE);
            }
        };

        ((ObservableSubscribeProxy)selectSubscription).subscribe(selectHandler);

        // Flow 4, submitting a challenge code: observeDeviceId emissions pass NonBlankGate mode 1
        // and ActionConsumer mode 1, and the emitted string is sent as the code to
        // submitChallengeCode.
        final Observable submitAuthenticationTrigger = view.observeDeviceId()
                .filter(new NonBlankGate(1, view))
                .doOnNext(new ActionConsumer(1, this));

        // Like the other request functions, any exception becomes a failure result with code
        // 408, so the stream stays open for later submissions.
        final class SubmitCodeRequest extends Lambda implements Function1 {
            @Override public Object invoke(Object value) {
                final String code = (String) value;
                try {
                    return app.client.ApiClient.getInstance().userRequests.submitChallengeCode(
                            getState().challengePath,
                            code,
                            getState().nonceCode,
                            getState().userId);
                } catch (Throwable throwable) {
                    // The catch calls SubmitCodeErrorMapper directly, and onErrorReturn below uses
                    // it too, so a thrown exception and a stream error both become the same
                    // ChallengeCodeSubmit.Failure.
                    return SubmitCodeErrorMapper.INSTANCE.apply(throwable);
                }
            }

            public SubmitCodeRequest() {
                super(1);
            }
        }

        // Carries the code-submission requests made by SubmitCodeRequest.
        final Observable loginRequestTrigger = RxKt.mapAsync(
                submitAuthenticationTrigger, new SubmitCodeRequest());

        final Observable submitCodeResult = loginRequestTrigger
                .doOnError(new FunctionConsumer(ErrorLoggerSms.INSTANCE))
                .onErrorReturn(SubmitCodeErrorMapper.INSTANCE);

        final Object submitCodeSubscription = submitCodeResult.as(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)));

        final Consumer submitCodeHandler = new Consumer() {
            @Override public void accept(Object value) {
                 final io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit result = (io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit) value;

                 // A failure sets attribution back to PendingChallengeCode and returns the view to
                 // the login screen, while a success runs completeLogin. ClearChallenge is applied
                 // after either branch and also for any other subtype.
                 if(result instanceof io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Failure) {
                     final io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Failure failure = (io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Failure)result;

                     final String message = failure.error.getMessage();
                     view.showMessage(message == null ? "An unknown error occurred." : message);

                     UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.PendingChallengeCode);
                     view.setStatus(R.id.loginFragment);

                     eventSource.logEvent(view.getHostContext(), "login_challenge_failure", null);
                 } else if(result instanceof io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Success) {
                     final io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Success success = (io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Success)result;
                     view.showMessage("Verification Success");
                     completeLogin(view.getHostContext(), success.data);
                     eventSource.logEvent(view.getHostContext(), "login_challenge_success", null);
                 }
                 updateState(ClearChallenge.INSTANCE);
            }
        };

        ((ObservableSubscribeProxy)submitCodeSubscription).subscribe(submitCodeHandler);

        // Flow 5, sending the two-factor SMS: an observeLoggingIn event passes only when state
        // holds credentials (LoginGateFilter mode 0), and the map below replaces the event with
        // those stored credentials.
        final Observable fetchVerificationMethodsTrigger1 = view.observeLoggingIn()
                .filter(new LoginGateFilter(0, this));

        final Observable loginRequestTrigger1 = fetchVerificationMethodsTrigger1
                .map(new Function() {
                    @Override public Object apply(Object it) {
                        final Pair credentials = getState().credentials;
                        // State is read again at map time, and if credentials are null by then,
                        // throwNpe raises a NullPointerException.
                        if (credentials == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        return credentials;
                    }
                });

        // LoginFieldValidator re-checks network and both fields before MarkLoggingInAgain and the
        // TfaMethodPending attribution are applied.
        final Observable sendSmsRequestTrigger = loginRequestTrigger1
                .filter(new LoginFieldValidator(view))
                .doOnNext(new Consumer() {
                    @Override public void accept(Object it) {
                        updateState(MarkLoggingInAgain.INSTANCE);
                        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.TfaMethodPending);
                    }
                });

        // Only the username is taken from the pair. The two-factor identifier is read from state
        // at call time, and any exception becomes a TwoFactorSms.Failure with status 408.
        final class SendSmsRequest extends Lambda implements Function1 {
            @Override public Object invoke(Object value) {
                final String username = (String) ((Pair) value).getFirst();
                try {
                    return app.client.ApiClient.getInstance().userRequests.sendTwoFactorSms(
                            getState().getTwoFactorIdentifier(),
                            username
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new io.karn.instagram.core.SyntheticResponse.TwoFactorSms.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public SendSmsRequest() {
                super(1);
            }
        }

        final Observable sendSmsRequest = RxKt.mapAsync(
                sendSmsRequestTrigger, new SendSmsRequest());

        // Logs errors, then maps them to TwoFactorSms.Failure through SmsErrorMapper.
        final Observable sendSmsResult = sendSmsRequest
                .doOnError(new FunctionConsumer(ErrorLoggerTfaText.INSTANCE))
                .onErrorReturn(SmsErrorMapper.INSTANCE);

        final Object sendSmsSubscription = sendSmsResult.as(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)));

        final Consumer sendSmsHandler = new Consumer() {
            @Override public void accept(Object value) {
                final io.karn.instagram.core.SyntheticResponse.TwoFactorSms result = (io.karn.instagram.core.SyntheticResponse.TwoFactorSms) value;

                // A failure shows its message, applies ClearTwoFactor and sets TfaPendingCode. A
                // success stores the whole result through TwoFactorIdentifierUpdate. Any other
                // subtype is ignored.
                if(result instanceof io.karn.instagram.core.SyntheticResponse.TwoFactorSms.Failure) {
                    final io.karn.instagram.core.SyntheticResponse.TwoFactorSms.Failure failure = (io.karn.instagram.core.SyntheticResponse.TwoFactorSms.Failure)result;

                    final String message = failure.error.getMessage();
                    view.showMessage(message == null ? "An unknown error occurred." : message);

                    updateState(ClearTwoFactor.INSTANCE);
                    UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.TfaPendingCode);
                    eventSource.logEvent(view.getHostContext(), "login_two_factor_send_sms_failure", null);
                } else if(result instanceof io.karn.instagram.core.SyntheticResponse.TwoFactorSms.Success) {
                    eventSource.logEvent(view.getHostContext(), "login_two_factor_send_sms_success", null);
                    updateState(new TwoFactorIdentifierUpdate(result));
                }
            }
        };

        ((ObservableSubscribeProxy)sendSmsSubscription).subscribe(sendSmsHandler);

        // Flow 6, confirming a two-factor code: each typed code is combined with the stored
        // username and password into a triple. Missing credentials give null members, which
        // TwoFactorInputValidator rejects.
        final Observable confirmResponse = view.observeChallenge()
                .map(new Function() {
                    @Override public Object apply(Object value) {
                        final String it = (String) value;
                        final Pair firstCredentials = getState().credentials;
                        final String first = firstCredentials != null ? (String) firstCredentials.getFirst() : null;
                        final Pair secondCredentials = getState().credentials;
                        final CharPattern second = secondCredentials != null ? (CharPattern) secondCredentials.getSecond() : null;

                        return new Triple<>(first, second, it);
                    }
                });

        final Observable confirmLoginTrigger = confirmResponse
                .filter(new TwoFactorInputValidator(view))
                .doOnNext(new Consumer() {
                    @Override public void accept(Object triple) {
                        // Applies WaterfallIdUpdate with a TwoFactorSubmit bound to this presenter
                        // before the request, which later reads getTwoFactorWaterfallId from
                        // state.
                        updateState(new WaterfallIdUpdate(new LoginStateOwner.TwoFactorSubmit(LoginPresenter.this)));
                        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.PendingAuthentication);
                    }
                });

        // The password in the triple is validated but not sent. The request uses the code, the
        // method and identifier from state, the username and the waterfall id. A null username or
        // waterfall id throws inside the try and ends as a TwoFactorAuth.Failure with status 408.
        final class ConfirmTwoFactorRequest extends Lambda implements Function1 {
            @Override public Object invoke(Object value) {
                final Triple it = (Triple) value;
                final String username = (String) it.getFirst();
                final String twoFactorCode = (String) it.getThird();
                try {
                    final app.client.requests.UserRequests userRequests = app.client.ApiClient.getInstance().userRequests;
                    final String twoFactorMethod = getState().getTwoFactorMethod();
                    final String twoFactorIdentifier = getState().getTwoFactorIdentifier();
                    if (username == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    final String waterfallId = getState().getTwoFactorWaterfallId();
                    if (waterfallId == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    return userRequests.verifyTwoFactor(
                            twoFactorCode,
                            twoFactorMethod,
                            twoFactorIdentifier,
                            username,
                            waterfallId
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public ConfirmTwoFactorRequest() {
                super(1);
            }
        }

        final Observable loginRequestTwoFactor = RxKt.mapAsync(confirmLoginTrigger, new ConfirmTwoFactorRequest());

        final Observable tfaResult = loginRequestTwoFactor
                .doOnError(new FunctionConsumer(ErrorLoggerLogin.INSTANCE))
                .onErrorReturn(LoginErrorMapper.INSTANCE);

        final Object tfaConfirmSubscription = tfaResult.as(
                AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)));

        final Consumer tfaHandler =  new Consumer() {
            @Override public void accept(Object value) {
                final io.karn.instagram.core.SyntheticResponse.TwoFactorAuth result = (io.karn.instagram.core.SyntheticResponse.TwoFactorAuth) value;

                if(result instanceof io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Failure) {
                    final io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Failure failure = (io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Failure)result;

                    final String message = failure.error.getMessage();
                    view.showMessage(message == null ? "An unknown error occurred." : message);

                    // A 408 failure, such as one produced by the catch above, is only logged with
                    // Timber, while any other status goes to CrashLogger.
                    if(failure.error.getStatusCode() == 408) {
                        Timber.e(failure.error);
                    } else {
                        CrashLogger.INSTANCE.log(failure.error);
                    }

                    // ClearAll is applied only on failure. Success leaves state unchanged and
                    // hands off to completeLogin.
                    updateState(ClearAll.INSTANCE);
                    UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.TfaPendingCode);
                } else  if(result instanceof io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Success) {
                    final io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Success success = (io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Success)result;
                    view.showMessage("Verification Success");
                    completeLogin(view.getHostContext(), success.data);
                }
            }
        };

        ((ObservableSubscribeProxy)tfaConfirmSubscription).subscribe(tfaHandler);
    }

    /**
     * Shared end of every successful path (password login, challenge code or two-factor code). It
     * saves the session, starts MainActivity in a fresh task, bumps the login counter and records
     * analytics and attribution.
     */
    public final void completeLogin(Context context, JSONObject response) {

        final JSONObject loggedInUser = response.optJSONObject("logged_in_user");
        final Long userId;
        if (loggedInUser != null) {
            // optLong yields 0 when pk is missing or not numeric, so the id can be 0 as well as
            // null. SessionSaver turns these into the keys "0" and "null".
            userId = loggedInUser.optLong("pk", 0L);
        } else {
            userId = null;
        }

        Timber.d("Found user with id " + userId + ", writing and continuing. ");

        // The SessionSaver function reuses a session tagged with this id or creates one, then
        // stores the response's sdk_data in it.
        UserRepository.write(new SessionSaver(userId, response));

        // NEW_TASK together with CLEAR_TASK clears the existing task, so back navigation cannot
        // return to the login screen. validate is passed as false.
        context.startActivity(new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("validate", false));

        final SharedPreferences prefs = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE);

        // The count defaults to 0 when unset and is incremented before saving. A first login
        // stores 1 and logs "login", and the next stores 2 and logs "relogin". apply writes in the
        // background.
        final int attempts = prefs.getInt("login_count", 0) + 1;
        prefs.edit().putInt("login_count", attempts).apply();

        eventSource.logEvent(context, attempts > 1 ? "relogin" : "login", null);

        UserAttribution.INSTANCE.trackLogin(attempts);

        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.Authenticated);
    }

    // Rethrows checked exceptions (such as JSON parse errors) unchanged from callbacks that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
