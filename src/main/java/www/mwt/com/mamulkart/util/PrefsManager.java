/*
 * Thin wrapper over one private SharedPreferences file. The file stores the user's profile,
 * delivery address, cart totals, token, banner data and assorted flags. Each setter writes through
 * one shared editor and commits synchronously. Each getter supplies its own default for an absent
 * key: "0" for the user id, "NDF" for address fields, "-" for token, key and slot time, and empty
 * text for others. Callers compare against these defaults.
 */
package www.mwt.com.mamulkart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
	private Context context;
	private SharedPreferences prefs;
	/**
	 * One editor serves every write. Each setter commits right after its puts, so the values are
	 * stored by the time the setter returns.
	 */
	private SharedPreferences.Editor editor;
	private int mode = Context.MODE_PRIVATE;

	public PrefsManager(Context context) {
		this.context = context;

		// Every instance opens the same named file, so values written through one PrefsManager are
		// seen by any other.
		prefs = this.context.getSharedPreferences("MamulKartPref", mode);
		editor = prefs.edit();
	}

	/**
	 * Reads the address that saveDeliveryAddress stores under "address1"; "NDF" means none has
	 * been saved.
	 */
	public String getAddress() {
		return this.prefs.getString("address1", "NDF");
	}

	public void setFcmKey(String fcmKey) {
		this.editor.putString("fcm_key", fcmKey);
		this.editor.commit();
	}

	public void setMobileNo(String mobileNo) {
		this.editor.putString("MobileNo", mobileNo);
		this.editor.commit();
	}

	public void setUserId(String userId) {
		this.editor.putString("UserId", userId);
		this.editor.commit();
	}

	public void setVeg(Boolean isVeg){
		this.editor.putBoolean("isVeg",isVeg);
		this.editor.commit();
	}

	/**
	 * Quantity and subtotal go into one commit, so they are stored together.
	 */
	public void saveCartTotals(int totalQty, Float subTotal) {
		this.editor.putInt("TOTAL_QTY", totalQty);
		this.editor.putFloat("TOTAL_SUB_TOTAL", subTotal);
		this.editor.commit();
	}
	public void saveDeliveryAddress(String flatNo, String address, String landmark, String pincode, Double latitude, Double longitude, String deliveryName, String deliveryContactNo) {
		this.editor.putString("flat_NO", flatNo);
		this.editor.putString("address1", address);
		this.editor.putString("landmark", landmark);
		this.editor.putString("pincode", pincode);
		// Coordinates are kept as strings, and getLatitude and getLongitude return "0.0" when
		// unset. A null latitude or longitude is unboxed here and throws NullPointerException.
		this.editor.putString("LATITUDE", Double.toString(latitude));
		this.editor.putString("LONGTITUDE", Double.toString(longitude));
		this.editor.putString("delivery_NAME", deliveryName);
		this.editor.putString("delivery_CONTACT_NO", deliveryContactNo);
		this.editor.commit();
	}

	/**
	 * Generic boolean store; getFlag returns false for any key that was never saved.
	 */
	public void saveFlag(String key, boolean value) {
		this.editor.putBoolean(key, value);
		this.editor.commit();
	}

	public boolean getFlag(String key) {
		return this.prefs.getBoolean(key, false);
	}

	/**
	 * Empty text means no cart date has been saved.
	 */
	public String getCartAddedDt() {
		return this.prefs.getString("cartAddedDt", "");
	}

	public String getDeliveryContactNo() {
		return this.prefs.getString("delivery_CONTACT_NO", "NDF");
	}

	public String getDeliveryName() {
		return this.prefs.getString("delivery_NAME", "NDF");
	}

	public String getEmail() {
		return this.prefs.getString("email", "");
	}

	public String getFcmKey() {
		return this.prefs.getString("fcm_key", "-");
	}

	public String getFlatNo() {
		return this.prefs.getString("flat_NO", "NDF");
	}

	public String getLandmark() {
		return this.prefs.getString("landmark", "NDF");
	}

	public String getLatitude() {
		return this.prefs.getString("LATITUDE", "0.0");
	}

	public String getLongitude() {
		return this.prefs.getString("LONGTITUDE", "0.0");
	}

	public String getMobileNo() {
		return this.prefs.getString("MobileNo", "");
	}

	public String getName() {
		return this.prefs.getString("Name", "");
	}

	public String getPincode() {
		return this.prefs.getString("pincode", "NDF");
	}

	public String getPincodes() {
		return this.prefs.getString("pincodes", "");
	}

	public String getRkey() {
		return this.prefs.getString("rkey", "-");
	}

	public String getRoute() {
		return this.prefs.getString("route", "R");
	}

	public String getToken() {
		return this.prefs.getString("token", "-");
	}

	public String getSliderImg() {
		// The default holds one banner entry and is returned until setSliderImg stores another
		// value.
		return this.prefs.getString("SliderImg", "{'slider':['https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/BannerImg%2Fbanner.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN']}");
	}

	public String getSlotTime() {
		return this.prefs.getString("SLOT_TIME", "-");
	}

	public String getStoreId() {
		return this.prefs.getString("storeId", "");
	}

	/**
	 * 0 until saveCartTotals has run.
	 */
	public int getTotalQty() {
		return this.prefs.getInt("TOTAL_QTY", 0);
	}

	/**
	 * Returns a boxed Boolean, false when the value was never set.
	 */
	public Boolean isVeg(){
		return  this.prefs.getBoolean("isVeg",false);
	}

	/**
	 * Returns "0" when no user id has been saved; the messaging service skips its Firestore write
	 * on this value.
	 */
	public String getUserId() {
		return this.prefs.getString("UserId", "0");
	}


	public void setToken(String token) {
		this.editor.putString("token", token);
		this.editor.commit();
	}

	public void setRoute(String route) {
		this.editor.putString("route", route);
		this.editor.commit();
	}

	public void setPincodes(String pincode) {
		this.editor.putString("pincodes", pincode);
		this.editor.commit();
	}

	public void setSliderImg(String sliderImg) {
		this.editor.putString("SliderImg", sliderImg);
		this.editor.commit();
	}

	public void setCartAddedDt(String cartAddedDt) {
		this.editor.putString("cartAddedDt", cartAddedDt);
		this.editor.commit();
	}

	public void setName(String name) {
		this.editor.putString("Name", name);
		this.editor.commit();
	}
}
