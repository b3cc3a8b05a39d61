/*
 * Main menu: derives the user's database key from the saved email, creates the puntaje and
 * anunciosvideos fields at 0 when they are missing, starts the rewarded-video ad SDK and opens
 * VerVideos or Redeem from its two buttons. Fields that already hold a value are left alone, so
 * reopening the menu never resets a count.
 */
package ganar.dinero.por.internet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Principal extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        Button verVideos = findViewById(R.id.verVideos);
        Button redeem = findViewById(R.id.redeem);
        SharedPreferences settings = getSharedPreferences("frekingis", Context.MODE_PRIVATE);
        String correo = settings.getString("email", "por_defecto@email.com");
        // Realtime Database keys may not contain '.', so dots are dropped: the default address
        // becomes por_defecto@emailcom.
        final String correofinal = correo.replace(".", "");
        // both screens unbox these values, so the user's record starts at 0
        for (String campo : new String[]{"puntaje", "anunciosvideos"}) {
            final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                    .getReference("users/" + correofinal + "/" + campo);
            currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Written only when absent, so a stored 7 stays 7; the new value is a Long 0,
                    // not an Integer.
                    if (dataSnapshot.getValue() == null) {
                        currenUserDB.setValue(0L);
                    }
                }

                // If the read is cancelled, nothing is written and the field stays unset.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        Appodeal.initialize(this, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", Appodeal.REWARDED_VIDEO);
        // The menu is not finished, so it stays below the screens it starts.
        verVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Principal.this, VerVideos.class));
            }
        });
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Principal.this, Redeem.class));
            }
        });
    }
}
