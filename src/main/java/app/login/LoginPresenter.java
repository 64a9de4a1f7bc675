package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.CrashLogger;
import app.ads.FirebaseAnalyticsTracker;
import analytics.ads.LoginStep;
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

/**
 * Drives the whole login flow. A password login may lead to two-factor or challenge verification.
 * Each step is its own stream, built and subscribed in attachView, and every success ends in
 * completeLogin.
 */
public final class LoginPresenter extends StateViewModel<LoginStateStore, LoginState> {

    public final FirebaseAnalyticsTracker eventSource;

    public LoginPresenter() {
        // Starts with every flag false and every object field null.
        super(new LoginState(false,null,false,
                false,false,null,
                null,null,null,null,
                null,null, false,null,null, 32767));
        this.eventSource = FirebaseAnalyticsTracker.INSTANCE;
    }

    @Override
    public void attachView(final LoginStateStore view) {

        super.attachView(view);

        // Credentials pass only with network, a non-blank username and a non-blank password. They
        // are saved in state before the request because the resend and two-factor steps read them
        // back from there.
        final c0.d.m validCredentials = view.observeCredentials().
                a(new UsernamePasswordValidator(view)).
                d(new c0.d.b0.c() {
                    @Override public void a(Object value) {
                        final e0.d_2 credentials = (e0.d_2) value;

                        final String username = (String) credentials.f;
                        final String password = (String) credentials.g;
                        updateState(new SetCredentials(username, password));

                        UserAttribution.setLoginState(LoginStep.Attempt);

                        x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_attempt", null, 4, null);
                    }
                });

        // The request function catches its own exceptions and returns a failure result, so a
        // network error does not end the stream.
        final c0.d.m loginRequest = x.l.a.z.l_2.a(validCredentials, LoginRequestFunction.INSTANCE);

        // Errors that still reach the stream are logged and then mapped to the same failure type
        // with code 408, so the handler receives a value instead of the subscription terminating.
        final c0.d.m loginResult = loginRequest
                .c(new FunctionConsumer(ErrorLoggerSelect.INSTANCE))
                .c(LoginFailureMapper.INSTANCE);

        final x.m.a.w.a.a provider = x.m.a.w.a.a.a(view);
        Object loginSubscription = loginResult.a(x.l.a.z.l_2.a(provider));

        // Dispatches on the result subtype. Any subtype without a branch throws, so a new result
        // kind needs its own branch here.
        final c0.d.b0.c loginHandler = new c0.d.b0.c() {
            @Override public void a(Object value) {
                try {
                    final c0.b.c.e.d_2.b result = (c0.b.c.e.d_2.b) value;
                    if(result instanceof c0.b.c.e.d_2.b.d_3) {
                        final c0.b.c.e.d_2.b.d_3 success = (c0.b.c.e.d_2.b.d_3)result;
                        completeLogin(view.getHostContext(), success.a_4);
                        x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_success", null, 4, null);
                    }  else if(result instanceof c0.b.c.e.d_2.b.f_2) {
                        final c0.b.c.e.d_2.b.f_2 twoFactorResult = (c0.b.c.e.d_2.b.f_2)result;
                        m0.a.a.d.e("Two factor required -- Response: \n%s", new Object[]{twoFactorResult.a_4.toString()});
                        final boolean totpOn = twoFactorResult.a_4.optBoolean("totp_two_factor_on");
                        final boolean textOn = twoFactorResult.a_4.optBoolean("sms_two_factor_on");
                        // TOTP takes precedence: when both methods are on, the identifier is "3";
                        // the SMS flag alone never changes it.
                        final String identifier = totpOn ? "3" : "1";

                        updateState(new TwoFactorRequiredUpdate(totpOn, textOn, identifier, result));
                        view.setStatus(R.id.twoFactorAuthFragment);

                        UserAttribution.setLoginState(LoginStep.TfaMethodPending);

                        x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_two_factor", null, 4, null);
                    } else if(result instanceof c0.b.c.e.d_2.b.a) {
                        final c0.b.c.e.d_2.b.a challengeResult = (c0.b.c.e.d_2.b.a)result;
                        m0.a.a.d.e("Challenge required -- Response: \n%s", new Object[]{challengeResult.a_4.toString()});
                        // The challenge context is a JSON string nested inside the response. A
                        // blank one is logged and replaced by an empty object so the state update
                        // always gets a non-null object.
                        final String challengeContext = challengeResult.a_4.optString("challenge_context", "");
                        final JSONObject contextJsonObject;
                        if (!e0.r.l_2.b((CharSequence) challengeContext)) {
                            // A non-blank but malformed string throws JSONException here, which
                            // leaves the handler through sneakyThrow.
                            contextJsonObject = new JSONObject(challengeContext);
                        } else {
                            CrashLogger.INSTANCE.log(new Exception(challengeResult.a_4.toString()));
                            contextJsonObject = new JSONObject();
                        }

                        updateState(new ChallengeRequiredUpdate(result, contextJsonObject));
                        view.setStatus(R.id.authChallengeFragment);

                        UserAttribution.setLoginState(LoginStep.PendingChallengeCode);

                        x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_challenge_required", null, 4, null);
                    } else if(result instanceof c0.b.c.e.d_2.b.c) {
                        final c0.b.c.e.d_2.b.c message = (c0.b.c.e.d_2.b.c)result;
                        view.showMessage(message.a_4);
                        updateState(ModelCopier.FIRST);
                    } else if(result instanceof c0.b.c.e.d_2.b.e_2) {
                        final c0.b.c.e.d_2.b.e_2 failure = (c0.b.c.e.d_2.b.e_2)result;
                        m0.a.a.d.e("Token failure -- Status Code: %d,\nResponse: \n%s", new Object[]{failure.a_4, failure.b});
                        view.showMessage("Unable to attempt authentication. Ensure that you are not connected to a proxy.");
                        // 408 is the code this file assigns to failures built from caught
                        // exceptions, so those skip the crash logger and the token-failure event.
                        if(failure.a_4 != 408) {
                            CrashLogger.INSTANCE.log(new Errors.TokenFetchException(failure.b, null, 2));
                            x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_token_failure", null, 4, null);
                        }
                        updateState(ModelCopier.SECOND);
                    } else if(result instanceof c0.b.c.e.d_2.b.b_2) {
                        final c0.b.c.e.d_2.b.b_2 failure = (c0.b.c.e.d_2.b.b_2)result;
                        m0.a.a.d.b("Failure -- Status Code: %d,\nResponse: \n%s", new Object[]{failure.a_4.a(), failure.a_4.getMessage()});

                        final String message = failure.a_4.getMessage();
                        view.showMessage(message == null ? "An unknown error occurred." : message);
                        // A 408 or a 400 whose message matches the unknown-username text is only
                        // logged. Every other failure goes to the crash logger.
                        if(failure.a_4.a() == 408) {
                            m0.a.a.d.b(failure.a_4);
                        } else if(failure.a_4.a() == 400 && message != null && e0.r.l_2.a((CharSequence) message,
                                        (CharSequence) "The username you entered doesn't appear to belong to an account", false, 2)) {
                            m0.a.a.d.b(failure.a_4);
                        } else {
                            CrashLogger.INSTANCE.log(new Errors.AuthenticationException(message == null ? "An unknown error occurred." : message));
                        }
                        updateState(ModelCopier.THIRD);

                        x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_failure", null, 4, null);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } catch (Throwable throwable) {
                    // Rethrows the original throwable without wrapping it, so a checked
                    // JSONException from the parse above keeps its type.
                    throw LoginPresenter.<RuntimeException>sneakyThrow(throwable);
                }
            }
        };

        ((x.m.a.n)loginSubscription).a(loginHandler);

        // A two-factor trigger is dropped with a no-network message when offline. Otherwise the
        // logging-in flag is set before the methods are fetched.
        final c0.d.m fetchVerificationMethodsTrigger = view.observeTwoFactor()
                .a(new LoginGateFilter(1, view)) //check network
                .d(new c0.d.b0.c() {
                    @Override
                    public void a(Object notUsed) {
                        m0.a.a.d.a("Attempting to fetch auth challenge parameters. %s", new Object[]{Thread.currentThread().getName()});
                        updateState(SetLoggingInOnly.INSTANCE);
                    }
                });

        // Reads challengePath, nonceCode and userId from state when the request runs, not when the
        // trigger fired. Any exception becomes a failure result with code 408.
        final class FetchMethodsRequest extends e0.m.c.k implements e0.m.b.l_2 {
            @Override public Object a(Object it) {
                try {
                    return c0.b.c.b.i.a().b_3.b(
                            getState().challengePath,
                            getState().nonceCode,
                            getState().userId
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new c0.b.c.e.d_2.f_2.a(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public FetchMethodsRequest() {
                super(1);
            }
        }

        final c0.d.m fetchVerificationMethodRequest = x.l.a.z.l_2.a(
                fetchVerificationMethodsTrigger, new FetchMethodsRequest());

        final c0.d.m fetchMethodsResult = fetchVerificationMethodRequest
                .c(new FunctionConsumer(ErrorLoggerFetch.INSTANCE))
                .c(FetchMethodErrorMapper.INSTANCE);

        final Object fetchMethodsSubscription = fetchMethodsResult.a(
                x.l.a.z.l_2.a(new x.m.a.w.a.a(view.a(), x.m.a.w.a.a.c)));

        final c0.d.b0.c fetchHandler =  new c0.d.b0.c() {
            @Override public void a(Object value) {
                try {
                    final c0.b.c.e.d_2.f_2 response = (c0.b.c.e.d_2.f_2) value;
                    m0.a.a.d.d("Response: %s", new Object[]{response.toString()});

                    if(response instanceof c0.b.c.e.d_2.f_2.b) {
                        final c0.b.c.e.d_2.f_2.b success = (c0.b.c.e.d_2.f_2.b)response;

                        // A missing step_data is logged and replaced by an empty object, so
                        // ChallengeDataUpdate never receives null.
                        JSONObject stepDataModel = success.a_4.optJSONObject("step_data");
                        if (stepDataModel == null) {
                            CrashLogger.INSTANCE.log(new Exception(success.a_4.toString()));
                            stepDataModel = new JSONObject();
                        }

                        final String challengeContext = success.a_4.optString("challenge_context", "");
                        final JSONObject contextJsonObject;
                        if (!e0.r.l_2.b((CharSequence) challengeContext)) {
                            contextJsonObject = new JSONObject(challengeContext);
                        } else {
                            CrashLogger.INSTANCE.log(new Exception(success.a_4.toString()));
                            contextJsonObject = new JSONObject();
                        }

                        updateState(new ChallengeDataUpdate(stepDataModel, contextJsonObject));

                        UserAttribution.setLoginState(LoginStep.TfaPending);
                    } else if(response instanceof c0.b.c.e.d_2.f_2.a) {
                        final c0.b.c.e.d_2.f_2.a failure = (c0.b.c.e.d_2.f_2.a)response;

                        final String message = failure.a_4.getMessage();
                        view.showMessage(message == null ? "An unknown error occurred." : message);
                        // On failure the login state is reset so the user can start again.
                        updateState(ResetLoginState.INSTANCE);

                        x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_method_fetch_failure", null, 4, null);
                    }
                } catch (Throwable throwable) {
                    throw LoginPresenter.<RuntimeException>sneakyThrow(throwable);
                }
            }
        };

        ((x.m.a.n)fetchMethodsSubscription).a(fetchHandler);

        // Method selection needs network and a non-blank value. ActionConsumer mode 0 then sets
        // the logging-in flag before the request.
        final c0.d.m selectMethodTrigger = view.observeUserId()
                .a(new NonBlankGate(0, view))
                .d(new ActionConsumer(0, this));

        final class SelectMethodRequest extends e0.m.c.k implements e0.m.b.l_2 {
            @Override public Object a(Object value) {
                final String it = (String) value;
                try {
                    return c0.b.c.b.i.a().b_3.a(
                            getState().challengePath,
                            it,
                            getState().nonceCode,
                            getState().userId
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new c0.b.c.e.d_2.c.b(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public SelectMethodRequest() {
                super(1);
            }
        }

        final c0.d.m selectMethodRequest = x.l.a.z.l_2.a(selectMethodTrigger, new SelectMethodRequest());

        final c0.d.m selectMethodResult = selectMethodRequest
                .c(new FunctionConsumer(ErrorLoggerSubmit.INSTANCE))
                .c(SelectMethodErrorMapper.INSTANCE);

        final Object selectSubscription = selectMethodResult.a(
                x.l.a.z.l_2.a(new x.m.a.w.a.a(view.a(), x.m.a.w.a.a.c)));

        // The logging-in flag is cleared after both outcomes. Only a non-failure result moves on
        // to code entry.
        final c0.d.b0.c selectHandler = new c0.d.b0.c() {
            @Override public void a(Object value) {
                final c0.b.c.e.d_2.c result = (c0.b.c.e.d_2.c) value;
                m0.a.a.d.d("Response: %s", new Object[]{result});

                if(result instanceof c0.b.c.e.d_2.c.b) {
                    final c0.b.c.e.d_2.c.b failure = (c0.b.c.e.d_2.c.b)result;

                    final String message = failure.a_4.getMessage();
                    view.showMessage(message == null ? "An unknown error occurred." : message);

                    x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_method_select_failure", null, 4, null);
                } else {
                    view.setStatus(R.id.submitAuthCodeFragment);
                    UserAttribution.setLoginState(LoginStep.TfaPendingCode);
                }
                updateState(ClearLoggingIn.INSTANCE);
            }
        };

        ((x.m.a.n)selectSubscription).a(selectHandler);

        final c0.d.m submitAuthenticationTrigger = view.observeDeviceId()
                .a(new NonBlankGate(1, view))
                .d(new ActionConsumer(1, this));

        // Has no try/catch, unlike the other request functions. Its exceptions take the
        // stream-level path: they are logged, then SubmitCodeErrorMapper turns them into a
        // failure.
        final class SubmitCodeRequest extends e0.m.c.k implements e0.m.b.l_2 {
            @Override public Object a(Object value) {
                final String code = (String) value;
                return c0.b.c.b.i.a().b_3.b(
                        getState().challengePath,
                        code,
                        getState().nonceCode,
                        getState().userId);
            }

            public SubmitCodeRequest() {
                super(1);
            }
        }

        final c0.d.m loginRequestTrigger = x.l.a.z.l_2.a(
                submitAuthenticationTrigger, new SubmitCodeRequest());

        final c0.d.m submitCodeResult = loginRequestTrigger
                .c(new FunctionConsumer(ErrorLoggerSms.INSTANCE))
                .c(SubmitCodeErrorMapper.INSTANCE);

        final Object submitCodeSubscription = submitCodeResult.a(
                x.l.a.z.l_2.a(new x.m.a.w.a.a(view.a(), x.m.a.w.a.a.c)));

        final c0.d.b0.c submitCodeHandler = new c0.d.b0.c() {
            @Override public void a(Object value) {
                 final c0.b.c.e.d_2.e_2 result = (c0.b.c.e.d_2.e_2) value;

                 // A failure returns to the login screen. Challenge state is cleared after either
                 // outcome.
                 if(result instanceof c0.b.c.e.d_2.e_2.a) {
                     final c0.b.c.e.d_2.e_2.a failure = (c0.b.c.e.d_2.e_2.a)result;

                     final String message = failure.a_4.getMessage();
                     view.showMessage(message == null ? "An unknown error occurred." : message);

                     UserAttribution.setLoginState(LoginStep.PendingChallengeCode);
                     view.setStatus(R.id.loginFragment);

                     x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_challenge_failure", null, 4, null);
                 } else if(result instanceof c0.b.c.e.d_2.e_2.b) {
                     final c0.b.c.e.d_2.e_2.b success = (c0.b.c.e.d_2.e_2.b)result;
                     view.showMessage("Verification Success");
                     completeLogin(view.getHostContext(), success.a_4);
                     x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_challenge_success", null, 4, null);
                 }
                 updateState(ClearChallenge.INSTANCE);
            }
        };

        ((x.m.a.n)submitCodeSubscription).a(submitCodeHandler);

        // Resend path. It fires only while the presenter holds credentials (gate mode 0).
        final c0.d.m fetchVerificationMethodsTrigger1 = view.observeLoggingIn()
                .a(new LoginGateFilter(0, this));

        final c0.d.m loginRequestTrigger1 = fetchVerificationMethodsTrigger1
                .b(new c0.d.b0.d_2() {
                    @Override public Object apply(Object it) {
                        // State is read again here. If the credentials were cleared between the
                        // gate and this map, this throws.
                        final e0.d_2 credentials = getState().credentials;
                        if (credentials == null) {
                            e0.m.c.j.a();
                            throw null;
                        }
                        return credentials;
                    }
                });

        final c0.d.m sendSmsRequestTrigger = loginRequestTrigger1
                .a(new LoginFieldValidator(view))
                .d(new c0.d.b0.c() {
                    @Override public void a(Object it) {
                        updateState(MarkLoggingInAgain.INSTANCE);
                        UserAttribution.setLoginState(LoginStep.TfaMethodPending);
                    }
                });

        // Uses the stored two-factor identifier together with the username. Exceptions become a
        // failure result with code 408.
        final class SendSmsRequest extends e0.m.c.k implements e0.m.b.l_2 {
            @Override public Object a(Object value) {
                final String username = (String) ((e0.d_2) value).f;
                try {
                    return c0.b.c.b.i.a().b_3.a(
                            getState().getTwoFactorIdentifier(),
                            username
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new c0.b.c.e.d_2.p_2.a(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public SendSmsRequest() {
                super(1);
            }
        }

        final c0.d.m sendSmsRequest = x.l.a.z.l_2.a(
                sendSmsRequestTrigger, new SendSmsRequest());

        final c0.d.m sendSmsResult = sendSmsRequest
                .c(new FunctionConsumer(ErrorLoggerTfaText.INSTANCE))
                .c(SmsErrorMapper.INSTANCE);

        final Object sendSmsSubscription = sendSmsResult.a(
                x.l.a.z.l_2.a(new x.m.a.w.a.a(view.a(), x.m.a.w.a.a.c)));

        final c0.d.b0.c sendSmsHandler = new c0.d.b0.c() {
            @Override public void a(Object value) {
                final c0.b.c.e.d_2.p_2 result = (c0.b.c.e.d_2.p_2) value;

                if(result instanceof c0.b.c.e.d_2.p_2.a) {
                    final c0.b.c.e.d_2.p_2.a failure = (c0.b.c.e.d_2.p_2.a)result;

                    final String message = failure.a_4.getMessage();
                    view.showMessage(message == null ? "An unknown error occurred." : message);

                    updateState(ClearTwoFactor.INSTANCE);
                    UserAttribution.setLoginState(LoginStep.TfaPendingCode);
                    x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_two_factor_send_sms_failure", null, 4, null);
                } else if(result instanceof c0.b.c.e.d_2.p_2.b) {
                    x.l.a.z.l_2.a(eventSource, view.getHostContext(), "login_two_factor_send_sms_success", null, 4, null);
                    // On success the identifier from the result replaces the stored one.
                    updateState(new TwoFactorIdentifierUpdate(result));
                }
            }
        };

        ((x.m.a.n)sendSmsSubscription).a(sendSmsHandler);

        // Joins the stored username and password with the entered code. Either may be null when no
        // credentials are stored, and TwoFactorInputValidator rejects that case.
        final c0.d.m confirmResponse = view.observeChallenge()
                .b(new c0.d.b0.d_2() {
                    @Override public Object apply(Object value) {
                        final String it = (String) value;
                        final e0.d_2 firstCredentials = getState().credentials;
                        final String first = firstCredentials != null ? (String) firstCredentials.f : null;
                        final e0.d_2 secondCredentials = getState().credentials;
                        final CharPattern second = secondCredentials != null ? (CharPattern) secondCredentials.g : null;

                        return new e0.g_2<>(first, second, it);
                    }
                });

        final c0.d.m confirmLoginTrigger = confirmResponse
                .a(new TwoFactorInputValidator(view))
                .d(new c0.d.b0.c() {
                    @Override public void a(Object triple) {
                        updateState(new NonceCodeUpdate(this));
                        UserAttribution.setLoginState(LoginStep.PendingAuthentication);
                    }
                });

        // Method, identifier and waterfall id come from state. A null username or waterfall id
        // throws inside the try, so it becomes a 408 failure result.
        final class ConfirmTwoFactorRequest extends e0.m.c.k implements e0.m.b.l_2 {
            @Override public Object a(Object value) {
                final e0.g_2 it = (e0.g_2) value;
                final String username = (String) it.f;
                final String twoFactorCode = (String) it.h;
                try {
                    final c0.b.c.f.b userRequests = c0.b.c.b.i.a().b_3;
                    final String twoFactorMethod = getState().getTwoFactorMethod();
                    final String twoFactorIdentifier = getState().getTwoFactorIdentifier();
                    if (username == null) {
                        e0.m.c.j.a();
                        throw null;
                    }
                    final String waterfallId = getState().getTwoFactorWaterfallId();
                    if (waterfallId == null) {
                        e0.m.c.j.a();
                        throw null;
                    }
                    return userRequests.a(
                            twoFactorCode,
                            twoFactorMethod,
                            twoFactorIdentifier,
                            username,
                            waterfallId
                    );
                } catch (Throwable throwable) {
                    final String message = throwable.getMessage();
                    return new c0.b.c.e.d_2.o_2.a(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
                }
            }

            public ConfirmTwoFactorRequest() {
                super(1);
            }
        }

        final c0.d.m loginRequestTwoFactor = x.l.a.z.l_2.a(confirmLoginTrigger, new ConfirmTwoFactorRequest());

        final c0.d.m tfaResult = loginRequestTwoFactor
                .c(new FunctionConsumer(ErrorLoggerLogin.INSTANCE))
                .c(LoginErrorMapper.INSTANCE);

        final Object tfaConfirmSubscription = tfaResult.a(
                x.l.a.z.l_2.a(new x.m.a.w.a.a(view.a(), x.m.a.w.a.a.c)));

        final c0.d.b0.c tfaHandler =  new c0.d.b0.c() {
            @Override public void a(Object value) {
                final c0.b.c.e.d_2.o_2 result = (c0.b.c.e.d_2.o_2) value;

                if(result instanceof c0.b.c.e.d_2.o_2.a) {
                    final c0.b.c.e.d_2.o_2.a failure = (c0.b.c.e.d_2.o_2.a)result;

                    final String message = failure.a_4.getMessage();
                    view.showMessage(message == null ? "An unknown error occurred." : message);

                    // Same 408 rule as the login handler: only the local log, no crash report.
                    if(failure.a_4.a() == 408) {
                        m0.a.a.d.b(failure.a_4);
                    } else {
                        CrashLogger.INSTANCE.log(failure.a_4);
                    }

                    updateState(ClearAll.INSTANCE);
                    UserAttribution.setLoginState(LoginStep.TfaPendingCode);
                } else  if(result instanceof c0.b.c.e.d_2.o_2.b) {
                    final c0.b.c.e.d_2.o_2.b success = (c0.b.c.e.d_2.o_2.b)result;
                    view.showMessage("Verification Success");
                    completeLogin(view.getHostContext(), success.a_4);
                }
            }
        };

        ((x.m.a.n)tfaConfirmSubscription).a(tfaHandler);
    }

    /**
     * Saves the session, then opens MainActivity in a fresh task so Back cannot return to login.
     * Finally it counts logins.
     */
    public final void completeLogin(Context context, JSONObject response) {

        final JSONObject loggedInUser = response.optJSONObject("logged_in_user");
        final Long userId;
        if (loggedInUser != null) {
            // The user id is 0 when pk is missing and null when logged_in_user is missing.
            userId = loggedInUser.optLong("pk", 0L);
        } else {
            userId = null;
        }

        m0.a.a.d.a("Found user with id " + userId + ", writing and continuing. ", new Object[0]);

        UserRepository.write(new SessionSaver(userId, response));

        context.startActivity(new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("validate", false));

        final SharedPreferences prefs = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE);

        // Counter stored in preferences. Example: a stored value of 2 gives attempts 3, which logs
        // "relogin"; only the very first success logs "login".
        final int attempts = prefs.getInt("login_count", 0) + 1;
        prefs.edit().putInt("login_count", attempts).apply();

        x.l.a.z.l_2.a(eventSource, context, attempts > 1 ? "relogin" : "login", null, 4, null);

        UserAttribution.trackLogin(attempts);

        UserAttribution.setLoginState(LoginStep.Authenticated);
    }

    // Rethrows checked exceptions (such as JSON parse errors) unchanged from callbacks that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
