package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;

import java.util.List;

import d.d.a.b.c_2;
import d.d.a.b.d_2;
import d.d.a.b.e_2;
import www.mwt.com.mamulkart.listener.ResultListener;
import www.mwt.com.mamulkart.model.FilterSubCategory;

/**
 * Lists sub-categories as selectable chips, styled by each item's isClicked flag.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    List<FilterSubCategory> subCategories;
    ResultListener clickListener;
    Context context;
    c_2 imageOptions;

    public SubCategoryAdapter(Context context, List<FilterSubCategory> subCategories, ResultListener clickListener) {
        this.subCategories = subCategories;
        this.clickListener = clickListener;
        this.context = context;


        // Same image options and loader configuration as ProductAdapter, built from the given
        // context.
        c_2.b_2 cacheOptions = new c_2.b_2();
        cacheOptions.c(R.drawable.loading);
        cacheOptions.a(R.drawable.noimage);
        cacheOptions.b(R.drawable.noimage);
        cacheOptions.a(true);
        cacheOptions.b(true);
        cacheOptions.c(true);
        cacheOptions.a(Bitmap.Config.RGB_565);
        this.imageOptions = cacheOptions.a();

        e_2.b_2 config3 = new e_2.b_2(context);
        config3.a(imageOptions);
        config3.a(new d.d.a.a.b.c.c_2());
        config3.a(104857600);
        e_2 config2 = config3.a();

        d_2.b().a(config2);

    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subcategory_item_layout, parent, false);
        SubCategoryViewHolder holder = new SubCategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SubCategoryViewHolder holder, final int position) {

        // Background and text colour are both set on every bind from isClicked, so a recycled row
        // never keeps another item's highlight.
        final FilterSubCategory subCategory = subCategories.get(position);
        holder.name.setText(subCategory.getSUB_CATEGORY());
        holder.name.setBackground(context.getResources().getDrawable(subCategory.isClicked() ? R.drawable.corner_edge2 : R.drawable.corner_edge1));
        holder.name.setTextColor(context.getResources().getColor(subCategory.isClicked() ? R.color.colorWhite : R.color.colorGray));
        // Reports the bound position and item with fixed arguments 0 and "". This adapter never
        // changes isClicked, so the highlight only moves when the data changes and the row is
        // rebound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onResult(position, 0, subCategory, "");
            }
        });



    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        LinearLayout layout;

        public SubCategoryViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.tvSubCategoryName);
            layout = (LinearLayout) v.findViewById(R.id.layout);
            // The root view's listener does nothing; row clicks are handled by the layout child
            // set up in onBindViewHolder.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
