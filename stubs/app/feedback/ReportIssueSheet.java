package app.feedback;

/**
 * TEMPORARY, branch w-login only: stands for the first-commit app/feedback/ReportIssueSheet.java
 * (w-internals) while it is still on scripts/left-out.txt, so that LoginActivity compiles. Delete
 * this file when ReportIssueSheet.java compiles.
 */
public class ReportIssueSheet extends androidx.fragment.app.DialogFragment {
}
