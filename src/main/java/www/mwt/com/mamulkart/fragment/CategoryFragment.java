/*
 * Shows an auto-cycling image slider above a two-column grid of categories, inside HomeActivity,
 * whose appServices supply prefs and the local database. The slider images come from a JSON string
 * in prefs whose "slider" array is handed to ImageSliderAdapter. A missing or unparsable string
 * leaves an empty array instead. Both the slider and the grid are rebuilt on every onResume, so
 * changes to prefs or to the category table show up on returning to the screen.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.newbiriyanicentre.app.R;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.mwt.com.mamulkart.HomeActivity;
import www.mwt.com.mamulkart.adapter.CategoryAdapter;
import www.mwt.com.mamulkart.adapter.ImageSliderAdapter;
import www.mwt.com.mamulkart.model.Category;

public class CategoryFragment extends Fragment {
    List<Category> categories;
    private CategoryAdapter categoryAdapter;
    private RecyclerView recyclerView;
    /**
     * Set in onAttach. Every prefs and database read in this class goes through its appServices.
     */
    HomeActivity homeActivity;
    SliderView imageSlider;
    ImageSliderAdapter sliderAdapter;

    public CategoryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_fragment, container, false);
        this.bindViews(rootView);
        this.setupPlaceholder();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setupSlider();
        this.setupCategoryList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context, so a host other than HomeActivity throws ClassCastException here.
        this.homeActivity = (HomeActivity)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void bindViews(View rootView) {
        this.recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        JSONObject json_data = null;
        JSONArray jArray = new JSONArray();

        // The parsed array is used here only for the log line, and setupSlider parses the prefs
        // string again. Any JSONException is only printed, including one from getString(0) on an
        // empty array.
        try {
            json_data = new JSONObject(this.homeActivity.appServices.getPrefs().getSliderImg());
            jArray = json_data.getJSONArray("slider");
            System.out.println("json arrya " + jArray.getString(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.imageSlider = (SliderView)rootView.findViewById(R.id.imageSlider);
    }

    private void setupPlaceholder() {
    }

    /**
     * Category rows are read synchronously. Any exception is sent to Crashlytics and leaves the
     * grid as it was.
     */
    private void setupCategoryList() {
        try {
            categories = homeActivity.appServices.getDatabase().categoryDao().getAll();
            categoryAdapter = new CategoryAdapter(categories, getActivity());

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            this.recyclerView.setLayoutManager(mLayoutManager);
            this.recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setAdapter(this.categoryAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setupSlider() {
        JSONObject json_data = null;
        // Starting from an empty array means the adapter still gets a valid list when parsing
        // fails, for example when the stored JSON has no slider key.
        JSONArray jArray = new JSONArray();

        try {
            json_data = new JSONObject(this.homeActivity.appServices.getPrefs().getSliderImg());
            jArray = json_data.getJSONArray("slider");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new adapter is set and auto-cycling restarted on every resume, changing images every 4
        // seconds.
        this.sliderAdapter = new ImageSliderAdapter(this.getActivity(), jArray);
        this.imageSlider.setSliderAdapter(this.sliderAdapter);
        this.imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
        this.imageSlider.setSliderTransformAnimation(SliderAnimations.HORIZONTALFLIPTRANSFORMATION);
        this.imageSlider.setAutoCycleDirection(2);
        this.imageSlider.setIndicatorSelectedColor(Color.WHITE);
        this.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        this.imageSlider.setScrollTimeInSec(4);
        this.imageSlider.startAutoCycle();
    }
}
