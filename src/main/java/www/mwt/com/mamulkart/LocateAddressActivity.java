package www.mwt.com.mamulkart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.SetOptions;
import com.newbiriyanicentre.app.R;

import java.util.HashMap;
import java.util.Map;

import www.mwt.com.mamulkart.fragment.CustomMapFragment;
import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.util.DragTouchLayout;
import www.mwt.com.mamulkart.util.PrefsManager;

/**
 * Delivery address screen, opened from the delivery step's Add/Change: a map and the address
 * fields. Save writes the address to the user's USER document, which BillingFragment listens to.
 */
public class LocateAddressActivity extends AppCompatActivity implements OnMapReadyCallback {
    EditText flatNoEditText, addressEditText, landmarkEditText, pincodeEditText, deliveryNameEditText, contactNoEditText;
    Button saveButton;
    ServiceLocator appData;
    CustomMapFragment mapFragment;
    GoogleMap googleMap;
    // The saved location until a drag on the map ends, then the map centre.
    double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_address);
        appData = ServiceLocator.getInstance(getApplication());
        bindViews();
        loadSavedAddress();
        setupMap();
        setupListeners();
        setupHeader();
    }

    /**
     * Prefs hold "NDF" until BillingFragment has shown a saved address; only then are the fields
     * filled.
     */
    private void loadSavedAddress() {
        PrefsManager prefs = appData.getPrefs();
        latitude = Double.parseDouble(prefs.getLatitude());
        longitude = Double.parseDouble(prefs.getLongitude());
        if (!prefs.getAddress().equals("NDF")) {
            flatNoEditText.setText(prefs.getFlatNo());
            addressEditText.setText(prefs.getAddress());
            landmarkEditText.setText(prefs.getLandmark());
            pincodeEditText.setText(prefs.getPincode());
            deliveryNameEditText.setText(prefs.getDeliveryName());
            contactNoEditText.setText(prefs.getDeliveryContactNo());
        }
    }

    /**
     * Without Google Play services the map fragment shows its own notice and onMapReady is never
     * called; the fields and Save work all the same.
     */
    private void setupMap() {
        mapFragment = new CustomMapFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.map_container, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
        // When the finger is lifted after moving the map, the map centre becomes the location.
        mapFragment.setDragListener(new DragTouchLayout.DragListener() {
            @Override
            public void onDragEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    LatLng target = googleMap.getCameraPosition().target;
                    latitude = target.latitude;
                    longitude = target.longitude;
                }
            }
        });
    }

    /**
     * Flat number, address, pincode, name and contact number are required; the landmark may be
     * empty. Fields are written under the User model's Firestore names.
     */
    private void saveAddress() {
        String flatNo = flatNoEditText.getText().toString();
        String address = addressEditText.getText().toString();
        String landmark = landmarkEditText.getText().toString();
        String pincode = pincodeEditText.getText().toString();
        String deliveryName = deliveryNameEditText.getText().toString();
        String contactNo = contactNoEditText.getText().toString();

        if (TextUtils.isEmpty(flatNo))
            flatNoEditText.setError("Enter Flat No");
        else if (TextUtils.isEmpty(address))
            addressEditText.setError("Enter Address");
        else if (TextUtils.isEmpty(pincode))
            pincodeEditText.setError("Enter Pincode");
        else if (TextUtils.isEmpty(deliveryName))
            deliveryNameEditText.setError("Enter Name");
        else if (TextUtils.isEmpty(contactNo))
            contactNoEditText.setError("Enter Contact No");
        else {
            Map<String, Object> user = new HashMap<>();
            user.put("flat_NO", flatNo);
            user.put("address1", address);
            user.put("landmark", landmark);
            user.put("pincode", pincode);
            user.put("delivery_NAME", deliveryName);
            user.put("delivery_CONTACT_NO", contactNo);
            user.put("location", new GeoPoint(latitude, longitude));
            appData.getFirestore().collection("USER").document(appData.getPrefs().getUserId())
                    .set(user, SetOptions.merge());
            finish();
        }
    }

    private void bindViews() {
        flatNoEditText = findViewById(R.id.edFlatNo);
        addressEditText = findViewById(R.id.edAddress);
        landmarkEditText = findViewById(R.id.edLandmark);
        pincodeEditText = findViewById(R.id.edPincode);
        deliveryNameEditText = findViewById(R.id.edDeliveryName);
        contactNoEditText = findViewById(R.id.edContactNo);
        saveButton = findViewById(R.id.btnSave);
    }

    private void setupListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddress();
            }
        });
    }

    private void setupHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv = findViewById(R.id.tvTitle);
        tv.setText("Delivery Address");
    }
}
