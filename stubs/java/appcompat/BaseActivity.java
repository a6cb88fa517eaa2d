package appcompat;

import android.app.Activity;

/** Stand-in for AndroidX's AppCompatActivity: the platform activity. */
public class BaseActivity extends Activity {
}
