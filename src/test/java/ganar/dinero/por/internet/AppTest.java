/*
 * Shared helpers for the Robolectric tests: start launches the manifest's launcher screen, next
 * follows the intent a screen started, and put and read write and read one field of the default
 * user's record in the database.
 */
package ganar.dinero.por.internet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as Android would: from the manifest's launcher, then from each intent a screen starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Matches the key Principal builds from its default address with dots removed, so the tests
     * need no email saved in preferences.
     */
    static final String USER = "users/por_defecto@emailcom/";

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // An intent without a component fails with NullPointerException, and a non-Activity class
        // fails with ClassCastException; setup() runs create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Principal start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return (Principal) launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen that the given one asked for last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // Robolectric consumes the intent it returns, so each started screen is followed once;
        // with none pending, launch fails on null.
        return launch(shadowOf(from).getNextStartedActivity());
    }

    static void put(String field, Long value) {
        // Storing null makes read and Principal see the field as never set.
        FirebaseDatabase.getInstance().getReference(USER + field).setValue(value);
    }

    static Object read(String field) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(USER + field).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Filled only because the in-memory database calls the listener before
        // addListenerForSingleValueEvent returns.
        return value[0];
    }
}
