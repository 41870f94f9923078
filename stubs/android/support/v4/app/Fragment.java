/*
 * Stand-in for the Android support library's Fragment: the app adds it with the framework's
 * FragmentManager, which takes only the framework's Fragment, so that one does the work.
 */
package android.support.v4.app;

/**
 * Extends the framework Fragment, unlike the support library's Fragment, which extends Object.
 */
public class Fragment extends android.app.Fragment {
}
