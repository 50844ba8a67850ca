// Stand-in for support-v4's Fragment (not served; ARouter 1.5.2 names it when it builds a fragment route):
// an androidx Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
