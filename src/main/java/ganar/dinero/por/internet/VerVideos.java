/*
 * Plays rewarded video ads from two networks, Google Mobile Ads through mAd and Appodeal through
 * static calls, and records the results in Firebase. Both networks follow the same path. When an
 * ad opens or is shown, users/<key>/anunciosvideos goes up by 1. When a reward is granted,
 * users/<key>/puntaje goes up by 5, and this activity restarts itself so a fresh instance loads a
 * new ad. The key is the saved e-mail with dots removed, matching Redeem. mAd is created and
 * loaded in onCreate and receives the activity's resume, pause and destroy calls.
 */
package ganar.dinero.por.internet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The activity is its own Google rewarded-video listener, and it is registered on mAd in onCreate.
 */
public class VerVideos extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mAd;
    private Button opcion1, opcion2, opcion3;
    private TextView TextoVideos;
    private ImageView atras;
    private int puntajito;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Esta linea esconde la barra de titulo de la app.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ver_videos);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadRewardedVideoAd, so the load result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad on this activity.
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        opcion1 = findViewById(R.id.opcion1);
        opcion2 = findViewById(R.id.opcion2);
        opcion3 = findViewById(R.id.opcion3);
        atras = findViewById(R.id.atras);
        TextoVideos = findViewById(R.id.textoVideos);
        // Both fonts are loaded from assets, and createFromAsset throws if a file is missing. Only
        // typeface2 is applied to the views below.
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/vtks Deja Vu.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Anders.ttf");
        opcion1.setTypeface(typeface2);
        opcion2.setTypeface(typeface2);
        opcion3.setTypeface(typeface2);
        TextoVideos.setTypeface(typeface2);
        SharedPreferences settings = getSharedPreferences("frekingis", Context.MODE_PRIVATE);
        // Read from the "frekingis" preferences with 20 as the default when the key is absent.
        puntajito = settings.getInt("hjkwqasdftg", 20);
            opcion1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // opcion1 prefers a loaded Google ad, falls back to a loaded Appodeal ad, and
                    // shows a toast when neither network has one ready.
                    if (mAd.isLoaded()) {
                        mAd.show();

                    } else if(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                        Appodeal.show(VerVideos.this, Appodeal.REWARDED_VIDEO);
                    } else  {
                        Toast.makeText(VerVideos.this,"No videos available", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            opcion2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // opcion2 and opcion3 call show directly, without the readiness check or the
                    // Appodeal fallback used by opcion1.
                    mAd.show();
                }
            });
            opcion3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mAd.show();
                }
            });

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VerVideos.this, Principal.class);
                startActivity(i);
                finish();
            }
        });
        // These Appodeal callbacks do the same work as the Google listener methods further down,
        // so a change to the reward or counting rules has to be made in both places.
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded() {
                Log.d("Appodeal", "onRewardedVideoLoaded");
                // Called when rewarded video is loaded
            }

            @Override
            public void onRewardedVideoFailedToLoad() {
                Log.d("Appodeal", "onRewardedVideoFailedToLoad");
                // Called when rewarded video failed to load
            }

            @Override
            public void onRewardedVideoShown() {
                final String correofinal;
                // The Firebase key is rebuilt from preferences on every callback instead of being
                // kept in a field.
                SharedPreferences settings = getSharedPreferences("frekingis", Context.MODE_PRIVATE);
                String correo = settings.getString("email", "por_defecto@email.com");
                correofinal = correo.replace(".","");
                final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                        .getReference("users/" + correofinal + "/anunciosvideos");
                currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The count is read and then written back as value + 1. For example, 3
                        // becomes 4. The sum unboxes ads, so the node must already hold an
                        // integer.
                        Long ads =  (Long) dataSnapshot.getValue();
                        currenUserDB.setValue(ads+1);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
                // Called when video is opened inside your application
            }

            @Override
            public void onRewardedVideoFinished(int amount, String reward) {
                // Starting a new VerVideos and finishing this one gives a fresh instance whose
                // onCreate loads another ad.
                Intent i = new Intent(VerVideos.this, VerVideos.class);
                startActivity(i);
                finish();
                Toast.makeText(VerVideos.this, "premiado", Toast.LENGTH_SHORT).show();
                final String correofinal2;
                SharedPreferences settings2 = getSharedPreferences("frekingis", Context.MODE_PRIVATE);
                String correo2 = settings2.getString("email", "por_defecto@email.com");
                correofinal2 = correo2.replace(".","");
                final DatabaseReference currenUserDB2 = FirebaseDatabase.getInstance()
                        .getReference("users/" + correofinal2 + "/puntaje");
                currenUserDB2.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {


                            Long puntos =  (Long) dataSnapshot.getValue();
                            // Each completed Appodeal video adds 5 points. For example, 120
                            // becomes 125, and Redeem's first tier at 9999 points is reached after
                            // about 2000 videos from zero.
                            currenUserDB2.setValue(puntos+5);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(VerVideos.this, "No se pudo leer tu puntaje", Toast.LENGTH_SHORT).show();

                    }
                });
                // The video is finished, reward the user
            }

            @Override
            public void onRewardedVideoClosed(boolean finished) {
                // The activity restarts whether or not the video finished, so a new ad is loaded
                // after every close.
                Intent i = new Intent(VerVideos.this, VerVideos.class);
                startActivity(i);
                finish();
                // Called when rewarded video is closed
            }
        });
    }

    /**
     * The Google reward path credits the same fixed 5 points as Appodeal. The amount carried in
     * RewardItem is not used.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Restarting here is what reloads mAd for the next video. onRewardedVideoAdClosed does
        // nothing for that.
        Intent i = new Intent(this, VerVideos.class);
        startActivity(i);
        finish();
        Toast.makeText(this, "premiado", Toast.LENGTH_SHORT).show();
        final String correofinal2;
        SharedPreferences settings2 = getSharedPreferences("frekingis", Context.MODE_PRIVATE);
        String correo2 = settings2.getString("email", "por_defecto@email.com");
        correofinal2 = correo2.replace(".","");
        final DatabaseReference currenUserDB2 = FirebaseDatabase.getInstance()
                .getReference("users/" + correofinal2 + "/puntaje");
        currenUserDB2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                Long puntos =  (Long) dataSnapshot.getValue();
                // Read-then-write increment. For example, a stored 0 becomes 5.
                currenUserDB2.setValue(puntos+5);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(VerVideos.this, "No se pudo leer tu puntaje", Toast.LENGTH_SHORT).show();

            }
        });
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shown each time mAd finishes loading, which happens once per activity instance because
        // each reward restarts the screen.
        Toast.makeText(this, "videos loaded",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Same counting as onRewardedVideoShown, so each Google ad that opens also adds 1 to
        // anunciosvideos.
        final String correofinal;
        SharedPreferences settings = getSharedPreferences("frekingis", Context.MODE_PRIVATE);
        String correo = settings.getString("email", "por_defecto@email.com");
        correofinal = correo.replace(".","");
        final DatabaseReference currenUserDB = FirebaseDatabase.getInstance()
                .getReference("users/" + correofinal + "/anunciosvideos");
        currenUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Long ads =  (Long) dataSnapshot.getValue();
                currenUserDB.setValue(ads+1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    @Override
    public void onRewardedVideoStarted() {
    }

    private void loadRewardedVideoAd() {
        // Loads into mAd with a default AdRequest, and the result comes back through this
        // activity's listener methods.
        mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }
    /**
     * The empty body disables the system back button, so the only way out is the atras button.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onResume() {
        // Forwards the activity lifecycle to mAd, as the Mobile Ads rewarded-video API expects,
        // before the superclass handles it.
        mAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases mAd's resources for this context before the activity itself is destroyed.
        mAd.destroy(this);
        super.onDestroy();
    }
}
