package feature.main;

/**
 * TEMPORARY, branch w-login only: stands for the first-commit feature/main/MainActivity.kt (w-main)
 * while that file is still on scripts/left-out.txt, so that the login screen compiles and its tests
 * run. Delete this file when MainActivity.kt compiles.
 */
public class MainActivity extends android.app.Activity {
}
