package android.support.v4.media.session;

/**
 * Stand-in for the insets controllers' common base under the short name the app uses: K(boolean)
 * is the light-status-bars switch.
 */
public abstract class b_2 {
    public abstract void K(boolean light);
}
