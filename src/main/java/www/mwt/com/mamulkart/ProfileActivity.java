/*
 * Lets the signed-in user view and edit their profile name and email. onCreate binds the views,
 * gets the ServiceLocator, wires the update button, starts a snapshot listener and sets up the
 * header. The listener on USER/{Firebase Auth uid} keeps the shared `user` field and all three
 * edit texts in step with Firestore. Pressing update copies the typed name and email into that
 * object and writes it to USER/{prefs user id}, closing the screen on success. onDestroy removes
 * the listener registration.
 */
package www.mwt.com.mamulkart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.newbiriyanicentre.app.R;

import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.model.User;

/**
 * Profile Screen for User
 */
public class ProfileActivity extends BaseActivity {
    EditText nameEditText, mobileEditText, emailEditText;
    Button updateButton;
    /**
     * The last user read from the snapshot listener, set to null on a listener error or when the
     * document does not exist.
     */
    User user;
    Context context;
    ServiceLocator dataManager;
    /**
     * Kept so onDestroy can detach the snapshot listener.
     */
    ListenerRegistration userListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        context = this;
        bindViews();
        // Has to be assigned before loadUser, which reaches Firestore through it at once.
        dataManager = ServiceLocator.getInstance(this.getApplication());
        setupListeners();
        loadUser();
        setupHeader();
    }

    /**
     * Only name and email are copied into the passed user. The mobile field's text is never saved.
     * Until a USER document has been read there is no user to write, and nothing is written.
     */
    private void updateUser(User user, String name, String email, String userId) {
        if (user == null) {
            Toast.makeText(context, "Profile not loaded yet. Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress("Updating...");
        user.setNAME(name);
        user.setEMAIL(email);
        // set() without merge options replaces the whole document with this object, so fields read
        // earlier from the snapshot are written back as they were.
        Task<Void> task = dataManager.getFirestore().collection("USER")
                .document(userId).set(user);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                hideProgress();
                Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();
                // Closes the screen only after Firestore reports the write succeeded; on failure
                // the user stays here to retry.
                finish();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                hideProgress();
                hideKeyboard();
                Toast.makeText(ProfileActivity.this, "ERROR" + e.toString(), Toast.LENGTH_SHORT).show();
                Log.d("TAG", e.toString());
            }
        });
    }

    private void loadUser() {
        // getCurrentUser() is null when nobody is signed in, so this screen requires a signed-in
        // Firebase user.
        userListener = dataManager.getFirestore().collection("USER")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot documentSnapshot,
                                FirebaseFirestoreException e) {
                // A listener error clears the user, so updateUser refuses to write until a later
                // snapshot succeeds.
                if (e != null) {
                    user = null;
                    return;
                }

                // Only labels the log line. hasPendingWrites is true when the snapshot includes
                // local writes not yet confirmed by the server.
                String source = documentSnapshot != null && documentSnapshot.getMetadata().hasPendingWrites()
                        ? "Local" : "Server";

                if (documentSnapshot != null && documentSnapshot.exists()) {
                    Log.d("TAG", source + " data: " + documentSnapshot.getData());
                    // Every snapshot rewrites all three fields, so edits typed before a later
                    // snapshot arrives are replaced by the stored values.
                    user = documentSnapshot.toObject(User.class);
                    nameEditText.setText(user.getNAME());
                    mobileEditText.setText(user.getMOBILE());
                    emailEditText.setText(user.getEMAIL());
                } else {
                    user = null;
                    Log.d("TAG", source + " data: null");
                }
            }
        });
    }

    private void bindViews() {
        nameEditText = findViewById(R.id.edName);
        mobileEditText = findViewById(R.id.edMobileNo);
        emailEditText = findViewById(R.id.edEmail);
        updateButton = findViewById(R.id.btnUpdate);
    }

    private void setupListeners() {
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEditText.getText().toString();
                String email = emailEditText.getText().toString();
                // Only an empty name blocks the update; the email text is passed on unchecked.
                if (TextUtils.isEmpty(name))
                    nameEditText.setError("Enter Name");
                else {
                    nameEditText.setError(null);
                    updateUser(user, name, email, dataManager.getPrefs().getUserId());
                }
            }
        });
    }

    private void setupHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView tv = findViewById(R.id.tvTitle);
        tv.setText("Profile");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops snapshot callbacks from reaching this activity's
        // views after it is gone.
        userListener.remove();
        super.onDestroy();
    }


}
