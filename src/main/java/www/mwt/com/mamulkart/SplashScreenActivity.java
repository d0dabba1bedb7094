package www.mwt.com.mamulkart;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.newbiriyanicentre.app.R;

import java.util.ArrayList;

import www.mwt.com.mamulkart.model.Category;
import www.mwt.com.mamulkart.service.ServiceLocator;

/**
 * Launcher screen: a signed-out user goes to onboarding, a signed-in user without a stored name to
 * UpdateNameActivity, everyone else to home once the categories are loaded.
 */
public class SplashScreenActivity extends AppCompatActivity {
    ServiceLocator appData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        appData = ServiceLocator.getInstance(getApplication());
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            openScreen(OnBoarding.class);
        } else if (appData.getPrefs().getName().equals("")) {
            openScreen(UpdateNameActivity.class);
        } else {
            loadCategories();
        }
    }

    /**
     * Replaces the stored categories with the CATEGORY collection, each keyed by its document id.
     * The home grid reads them from the category table (status 1, by TAB_POS). On a failed read
     * home opens with the categories stored earlier.
     */
    private void loadCategories() {
        appData.getFirestore().collection("CATEGORY").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            ArrayList<Category> categories = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Category category = document.toObject(Category.class);
                                category.setId(document.getId());
                                categories.add(category);
                            }
                            appData.getDatabase().categoryDao().clear();
                            appData.getDatabase().categoryDao().insertAll(categories);
                        } else {
                            Toast.makeText(SplashScreenActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                        openScreen(HomeActivity.class);
                    }
                });
    }

    private void openScreen(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
