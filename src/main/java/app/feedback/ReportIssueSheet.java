/*
 * A bottom sheet that collects an issue report and hands it to LogUploadService. onViewCreated
 * puts the support ID from RemoteConfigController in the subtitle and wires the submit and cancel
 * buttons. Submit refuses blank details; otherwise it runs the upload start through CrashLogger,
 * thanks the user and dismisses the sheet. Views are found through findCachedView, whose cache
 * onDestroyView clears, and onCreateDialog attaches the show and dismiss listeners. show uses its
 * own transaction, so a late commit is logged instead of thrown.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.CrashLogger;
import app.feedback2.RemoteConfigController;

import io.karn.insights.R;

import java.util.HashMap;

import service.LogUploadService;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class ReportIssueSheet extends BottomSheetDialogFragment {
    /**
     * Maps view ids to views already looked up. findCachedView creates it lazily, and it is
     * emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // A null inflater fails fast. The check throws, and throw null guards the fall-through.
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.sheet_report_issue, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            // The subtitle is found through the cache, and the check throws if the layout lacks
            // it.
            TextView subtitle = (TextView) findCachedView(R.id.subtitle);
            Intrinsics.checkExpressionValueIsNotNull(subtitle, "subtitle");
            RemoteConfigController remoteConfigController = RemoteConfigController.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // The HTML shows the support ID in bold and puts a line break before the screenshot
            // hint.
            subtitle.setText(Html.fromHtml(
                "When reaching out to support include the following ID <b>"
                    + remoteConfigController.getSupportId(context)
                    + "</b><br>Taking a screenshot of this screen is recommended!"
            ));
            ((TextView) findCachedView(R.id.report_submit)).setOnClickListener(
                new View.OnClickListener() {
                    @Override public final void onClick(final View it) {
                        // The details are read when the button is pressed, not when the listener
                        // is set, so the text checked is what is there at that moment.
                        EditText feedback = (EditText) findCachedView(R.id.feedback);
                        Intrinsics.checkExpressionValueIsNotNull(feedback, "feedback");
                        Editable editable = feedback.getText();
                        boolean condition;
                        // condition is true when the details text is null or StringsKt.isBlank reports
                        // it. In that case a toast is shown and nothing is submitted.
                        if (editable != null && !StringsKt.isBlank((CharSequence) editable)) {
                            condition = false;
                        } else {
                            condition = true;
                        }
                        if (condition) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            Toast
                                .makeText(
                                    it.getContext(),
                                    "Please provide some details before submitting a report.",
                                    Toast.LENGTH_SHORT
                                )
                                .show();
                            // Returning here keeps the sheet open with the typed email untouched,
                            // so the user can add details and press submit again.
                            return;
                        }

                        // Reads both fields only when invoked. If a field or its text is missing,
                        // its trimmed value stays null, and String.valueOf turns it into the
                        // string "null".
                        class SubmitReportAction extends Lambda implements Function0 {
                            @Override public Object invoke() {
                                LogUploadService.Companion companion = LogUploadService.companion;
                                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                Context context = it.getContext();
                                Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                                Context applicationContext = context.getApplicationContext();
                                Intrinsics.checkExpressionValueIsNotNull(
                                    applicationContext,
                                    "it.context.applicationContext"
                                );
                                EditText feedbackEmail =
                                    (EditText) ReportIssueSheet.this.findCachedView(R.id.feedback_email);
                                CharSequence trim_email = null;
                                CharSequence trim;
                                // trim holds the trimmed feedback_email text and becomes email.
                                if (feedbackEmail != null) {
                                    Editable text = feedbackEmail.getText();
                                    if (text != null) {
                                        trim = StringsKt.trim(text);
                                    } else {
                                        trim = null;
                                    }
                                } else {
                                    trim = null;
                                }
                                String email = String.valueOf(trim);
                                EditText feedback =
                                    (EditText) ReportIssueSheet.this.findCachedView(R.id.feedback);
                                // trim_email receives the trimmed feedback details, which become
                                // the last argument of start.
                                if (feedback != null) {
                                    Editable text2 = feedback.getText();
                                    if (text2 != null) {
                                        trim_email = StringsKt.trim(text2);
                                    }
                                }
                                companion.start(
                                    applicationContext,
                                    email,
                                    String.valueOf(trim_email)
                                );
                                return Unit.INSTANCE;
                            }

                            SubmitReportAction() {
                                super(0);
                            }
                        }
                        // The action is handed to CrashLogger.INSTANCE.run. The thank-you toast
                        // and the dismiss follow once that call returns.
                        CrashLogger.INSTANCE.run(new SubmitReportAction());
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        Toast
                            .makeText(it.getContext(), "Thank you!", Toast.LENGTH_SHORT)
                            .show();
                        dismiss();
                    }
                }
            );
            ((TextView) findCachedView(R.id.report_cancel))
                .setOnClickListener(new View.OnClickListener() {
                    @Override public final void onClick(View view) {
                        dismiss();
                    }
                });
        } else {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }
    }

    /**
     * Adds the sheet with a plain transaction rather than the base show. commit throws
     * IllegalStateException once the manager's state is saved; that exception is caught and
     * logged, and the sheet is then never added.
     */
    @Override public void show(FragmentManager manager, String tag) {
        if (manager != null) {
            try {
                FragmentTransaction transaction = manager.beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(
                    transaction,
                    "manager.beginTransaction()"
                );
                transaction.add(this, tag);
                transaction.commit();
                return;
            } catch (IllegalStateException e) {
                // Only logged, so the caller gets no sign that the sheet was not shown.
                Timber.e(e);
            }
            return;
        } else {
            // A null manager is rejected. The check throws, and throw null guards the
            // fall-through.
            Intrinsics.checkParameterIsNotNull(manager, "manager");
            throw null;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so a later view hierarchy never gets views cached
        // from the old one.
        clearViewCache();
    }

    /**
     * Checks viewCache first, then searches under getView(). With no root view it returns null and
     * caches nothing. A view not found is stored as null, and the next call treats that as a miss
     * and searches again.
     */
    public View findCachedView(int viewId) {
        View view;
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }

        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listeners go on the dialog the base class builds, before it is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        // ReportIssueShowListener adjusts the sheet's layout params when the dialog appears.
        dialog.setOnShowListener(new ReportIssueShowListener(dialog));
        dialog.setOnDismissListener(ReportIssueDismissListener.INSTANCE);
        return dialog;
    }
}
