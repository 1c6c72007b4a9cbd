/*
 * Lays out the home screen's grid of ClsHomeItem tiles, each with an icon, a name and an optional
 * badge. On each bind, the tile's card height is worked out so the rows fill the space left after
 * the action bar, padding, logo and margins. The row count depends on how many items there are,
 * the screen orientation and whether the device is a tablet. Tile taps go from the Holder to an
 * OnClickView callback with the current adapter position.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.BuildConfig;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.modelclass.ClsHomeItem;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Holder> {

    private Activity activity;

    private List<ClsHomeItem> clsHomeItemList;

    private OnClickView onClickView;

    public HomeAdapter(Activity activity, List<ClsHomeItem> clsHomeItemList) {
        this.activity = activity;
        this.clsHomeItemList = clsHomeItemList;
    }

    public List<ClsHomeItem> getClsHomeItemList() {
        return clsHomeItemList;
    }

    public void setClsHomeItemList(List<ClsHomeItem> clsHomeItemList) {
        this.clsHomeItemList = clsHomeItemList;
    }

    public OnClickView getOnClickView() {
        return onClickView;
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item_new, null);
        Holder holder =  new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder hiddenlist, final int position)  {
        ClsHomeItem clsHomeItem = clsHomeItemList.get(position);

        hiddenlist.image.setImageResource(clsHomeItem.getImageId());
        hiddenlist.tabName.setText(clsHomeItem.getName());

        int actionBarHeight = 0;

        TypedValue tv = new TypedValue();
        // resolveAttribute returns false when the theme lacks actionBarSize, and actionBarHeight
        // then stays 0.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,activity.getResources().getDisplayMetrics());
        }

        int paddingHomeTabItem = 0;

        // Landscape uses the home_tab_item_margin dimension, and portrait uses the 16dp default
        // margin.
        if(Utility.isLandScapeMode(activity))
        {
            paddingHomeTabItem = (int) activity.getResources().getDimension(R.dimen.home_tab_item_margin);
        }
        else
        {
            paddingHomeTabItem = (int) activity.getResources().getDimension(R.dimen.margin_default_16dp);
        }


        paddingHomeTabItem = Utility.dpToPx(paddingHomeTabItem);

        int itemMargin = Utility.dpToPx(30);
        int screenHeight = Utility.getScreenHeight() ;
        int tabletMargin = 0;
        // On tablets, portrait adds another 30dp to itemMargin. Landscape bases the height on the
        // screen width minus 200dp and itemMargin.
        if (Utility.isTablet()){
            tabletMargin  = !(Utility.isLandScapeMode(activity)) ? Utility.dpToPx(30):0;
            itemMargin = itemMargin + tabletMargin;
            if (Utility.isLandScapeMode(activity)){
                screenHeight = Utility.getScreenWidth() - (Utility.dpToPx(200)+itemMargin);
            }else {
                screenHeight = Utility.getScreenHeight() ;
            }

        }

        // In portrait, 20dp is taken off the logo dimension.
        int logoHeight = (int) activity.getResources().getDimension(R.dimen.home_screen_logo_height) - (Utility.isLandScapeMode(activity)?0:Utility.dpToPx(20));
        hiddenlist.card1.setCardElevation(0);

        // The ic_interforum icon gets the extra padding dimension and every other icon gets the
        // standard one. Padding is set in both branches because holders are reused.
        if(clsHomeItem.getImageId()==R.drawable.ic_interforum)
        {
            int padding = (int) activity.getResources().getDimension(R.dimen.home_screen_icon_extra_padding);
            hiddenlist.image.setPadding(padding,padding,padding,padding);
        }
        else
        {
            int padding = (int) activity.getResources().getDimension(R.dimen.home_screen_icon_padding);
            hiddenlist.image.setPadding(padding,padding,padding,padding);
        }

        // itemSize is the number of rows the height is split into. With more than 6 items it is 4,
        // or 2 on a landscape phone. With 6 or fewer it is 3, or 2 on a landscape phone. Tablets
        // always use 4 or 3.
        int itemSize = 4;
        if (clsHomeItemList.size()>6) {

            itemSize = (!Utility.isLandScapeMode(activity)) ? 4 : 2;

            if (Utility.isTablet()){
                itemSize = 4 ;
            }
        }else {
            itemSize = (Utility.isLandScapeMode(activity)) ? 2 : 3;
            if (Utility.isTablet()){
                itemSize = 3 ;
            }
        }

        // For example, screenHeight 1920, action bar 168, padding 48, logo 400 and itemMargin 90
        // leave 1214px. Divided by 4 rows, this gives a 303px tile after integer division.
        int height = (screenHeight - (actionBarHeight + paddingHomeTabItem+ logoHeight + itemMargin)) /itemSize;

        Utility.log("Height ["+position+"] :: "+height +" =="+"Padding "+paddingHomeTabItem+" == actionBarHeight "+actionBarHeight);
        // The card's existing LayoutParams height is changed in place on every bind.
        hiddenlist.card1.getLayoutParams().height = height;
        // The icon is tinted white when IS_FROM is 6 and app_default_yellow otherwise.
        if(BuildConfig.IS_FROM == 6)
        {
            Utility.giveTintEffect(hiddenlist.image, ContextCompat.getColor(hiddenlist.image.getContext(), R.color.white));
        }
        else
        {
            Utility.giveTintEffect(hiddenlist.image, ContextCompat.getColor(hiddenlist.image.getContext(), R.color.app_default_yellow));
        }

        // The badge is set both ways, so a reused tile never keeps a stale badge.
        if(clsHomeItem.isShowBadge())
        {
            hiddenlist.imgBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            hiddenlist.imgBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return clsHomeItemList == null  ? 0 : clsHomeItemList.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView image;

        TextView tabName;

        ImageView imgBadge;

        CardView card1;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this,itemView);

            // The whole tile view is the click target, so a tap anywhere on it reaches onClick.
            v.setOnClickListener(this);
        }


        /**
         * Uses getAdapterPosition so the reported position stays current after list changes; a
         * tap while it is -1 mid-change is ignored.
         */
        @Override
        public void onClick(View view) {
            if (onClickView!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                onClickView.onClick(getAdapterPosition());
            }
        }
    }

}
