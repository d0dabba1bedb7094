package www.mwt.com.mamulkart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.SetOptions;
import com.newbiriyanicentre.app.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import www.mwt.com.mamulkart.service.ServiceLocator;

/**
 * Name screen reached after sign-in: stores the user in prefs and in the USER document, then goes
 * back to the splash screen.
 */
public class UpdateNameActivity extends AppCompatActivity {
    EditText nameEditText;
    Button continueButton;
    ServiceLocator appData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        appData = ServiceLocator.getInstance(getApplication());
        bindViews();
        setupListeners();
    }

    /**
     * The uid of the signed-in user becomes the stored user id that every USER path uses. The
     * fields carry the User model's Firestore names; an address1 of "NDF" marks a user without a
     * delivery address yet.
     */
    private void saveUser(String name) {
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        appData.getPrefs().setUserId(userId);
        appData.getPrefs().setName(name);

        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("mobile", appData.getPrefs().getMobileNo());
        user.put("userId", userId);
        user.put("created_ON", new Date());
        user.put("address1", "NDF");
        appData.getFirestore().collection("USER").document(userId).set(user, SetOptions.merge());

        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
    }

    private void bindViews() {
        nameEditText = findViewById(R.id.edName);
        continueButton = findViewById(R.id.btnContinue);
    }

    private void setupListeners() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = nameEditText.getText().toString();
                if (TextUtils.isEmpty(name))
                    nameEditText.setError("Enter Name");
                else
                    saveUser(name);
            }
        });
    }
}
