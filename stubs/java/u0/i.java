package u0;

/** Stand-in for ViewPager2's page change callback under the short name the app uses. */
public abstract class i {
    public void c(int position) {
    }
}
