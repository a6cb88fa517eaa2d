package c1;

/** Stand-in for ImageSlider's SlideModel under the short name the app uses: one slide's image. */
public class a_2 {
    public final String imageUrl;

    public a_2(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
