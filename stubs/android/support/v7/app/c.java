package android.support.v7.app;

/** Stand-in for the support library's AppCompatActivity (obfuscated name): a plain Activity. */
public class c extends android.app.Activity {
}
