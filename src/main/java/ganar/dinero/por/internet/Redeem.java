/*
 * Lets the user trade points stored in Firebase for one of four payout tiers. Each of the four
 * buttons reads the user's score once from users/<key>/puntaje, where the key is the saved e-mail
 * with its dots removed. It compares the score with that tier's threshold and either shows a
 * confirmation dialog or a "not enough money" toast. Confirming writes a lowered score back, opens
 * the correo activity and finishes this one. The field puntaje is shared by all four handlers and
 * is overwritten on every read, so a dialog's subtraction uses whatever value was read last.
 */
package ganar.dinero.por.internet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Redeem extends AppCompatActivity {
    /**
     * Last score read from Firebase. It is a boxed Long because integer values in a DataSnapshot
     * come back as Long. Each confirm listener subtracts from this field, not from a local copy
     * taken when its dialog opened.
     */
    Long puntaje;
    int puntajito;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_redeem);
        final Button pago1 = findViewById(R.id.pago1);
        final Button pago2 = findViewById(R.id.pago2);
        final Button pago3 = findViewById(R.id.pago3);
        final Button pago4 = findViewById(R.id.pago4);
        ImageView atras = findViewById(R.id.atras);
        // Same preferences file and "email" key that VerVideos reads, so both screens address the
        // same Firebase user node. If no e-mail is stored, a fixed fallback address is used, and
        // every such user then shares one node.
        SharedPreferences settings= getSharedPreferences("frekingis",Context.MODE_PRIVATE);
        String correo = settings.getString("email","por_defecto@email.com");
        // Firebase keys may not contain '.', so the dots are stripped from the e-mail
        final String correofinal = correo.replace(".","");
        pago1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reference is built inside the click, so every tap reads the score as it is
                // now rather than a value cached when the screen opened.
                final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                        .getReference("users/" + correofinal + "/puntaje");
                // A single-value listener fires once with the current data and then detaches, so a
                // later score change never reopens the dialog.
                currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The comparison below unboxes this value, so the node is expected to hold
                        // an integer.
                        puntaje =  (Long) dataSnapshot.getValue();

                        // Tier 1 needs at least 9999 points. For example, a score of 12000 passes
                        // and becomes 7000 after confirming, while 9998 only shows the toast.
                        if(puntaje >= 9999){
                            // The first setPositiveButton call with a null listener is replaced by
                            // the second one, so only the listener below runs when "Reclamar" is
                            // tapped.
                            new AlertDialog.Builder(Redeem.this).setIcon(R.drawable.time).setTitle("Cobrar 1$")
                                    .setMessage("Deseas hacer el pago ").setPositiveButton("Reclamar", null).
                                    setPositiveButton("Reclamar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The new total is written as a plain value, replacing
                                            // the node. Nothing re-reads the score between the
                                            // check and this write.
                                            puntaje = puntaje-5000;
                                            currenUserDB.setValue(puntaje);
                                            // Opens the correo activity, where the toast asks the
                                            // user to fill in the payout details.
                                            Intent i = new Intent(Redeem.this, correo.class);
                                            startActivity(i);
                                            Toast.makeText(Redeem.this, "Por favor llena los siguientes datos",Toast.LENGTH_SHORT).show();
                                            // Finishing removes this screen from the back stack,
                                            // so the user cannot return to it and redeem again
                                            // from the same instance.
                                            finish();
                                        }
                                    }).show();
                        }
                        else{
                            Toast.makeText(Redeem.this, "No tienes el suficiente dinero",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Runs when the read is refused or cancelled. The user only sees a toast,
                        // and the score is left untouched.
                        Toast.makeText(Redeem.this, "No se pudo leer tu puntaje",Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });
        pago2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                        .getReference("users/" + correofinal + "/puntaje");
                currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        puntaje =  (Long) dataSnapshot.getValue();

                        // Tier 2 needs at least 19999 points and deducts 10000. For example, 25000
                        // becomes 15000.
                        if(puntaje >= 19999){
                            new AlertDialog.Builder(Redeem.this).setIcon(R.drawable.time).setTitle("Cobrar 2.5$")
                                    .setMessage("Deseas hacer el pago ").setPositiveButton("Reclamar", null).
                                    setPositiveButton("Reclamar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Same shared field as tier 1, so the value subtracted
                                            // from is the one read by the most recent button tap.
                                            puntaje = puntaje-10000;
                                            currenUserDB.setValue(puntaje);
                                            Intent i = new Intent(Redeem.this, correo.class);
                                            startActivity(i);
                                            Toast.makeText(Redeem.this, "Por favor llena los siguientes datos",Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }).show();
                        }
                        else{
                            Toast.makeText(Redeem.this, "No tienes el suficiente dinero",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(Redeem.this, "No se pudo leer tu puntaje",Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
        pago3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                        .getReference("users/" + correofinal + "/puntaje");
                currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        puntaje =  (Long) dataSnapshot.getValue();

                        // Tier 3 needs at least 39999 points and deducts 20000. For example, 40000
                        // becomes 20000.
                        if(puntaje >= 39999){
                            new AlertDialog.Builder(Redeem.this).setIcon(R.drawable.time).setTitle("Cobrar 6$")
                                    .setMessage("Deseas hacer el pago ").setPositiveButton("Reclamar", null).
                                    setPositiveButton("Reclamar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            puntaje = puntaje-20000;
                                            currenUserDB.setValue(puntaje);
                                            Intent i = new Intent(Redeem.this, correo.class);
                                            startActivity(i);
                                            Toast.makeText(Redeem.this, "Por favor llena los siguientes datos",Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }).show();
                        }
                        else{
                            Toast.makeText(Redeem.this, "No tienes el suficiente dinero",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(Redeem.this, "No se pudo leer tu puntaje",Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
        pago4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                        .getReference("users/" + correofinal + "/puntaje");
                currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        puntaje =  (Long) dataSnapshot.getValue();

                        // Tier 4 needs at least 59999 points but deducts 49999. For example, 60000
                        // becomes 10001 after confirming.
                        if(puntaje >= 59999){
                            new AlertDialog.Builder(Redeem.this).setIcon(R.drawable.time).setTitle("Cobrar 10$")
                                    .setMessage("Deseas hacer el pago ").setPositiveButton("Reclamar", null).
                                    setPositiveButton("Reclamar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The deduction here differs from the threshold above,
                                            // unlike tiers 1 to 3, where the deduction is about
                                            // half the threshold.
                                            puntaje = puntaje-49999;
                                            currenUserDB.setValue(puntaje);
                                            Intent i = new Intent(Redeem.this, correo.class);
                                            startActivity(i);
                                            Toast.makeText(Redeem.this, "Por favor llena los siguientes datos",Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }).show();
                        }
                        else{
                            Toast.makeText(Redeem.this, "No tienes el suficiente dinero",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(Redeem.this, "No se pudo leer tu puntaje",Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
        // The back arrow starts a new Principal and finishes this activity. It and a confirmed
        // redemption are the only ways to leave this screen.
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Redeem.this, Principal.class);
                startActivity(i);
                finish();
            }
        });
    }
    /**
     * The empty body swallows the system back button, so the activity stays open until atras or a
     * payout closes it.
     */
    @Override
    public void onBackPressed() {

    }


}
