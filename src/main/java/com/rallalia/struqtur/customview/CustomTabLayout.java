/*
 * A TabLayout that builds one tab per home item, with a home entry always put first, and gives
 * each tab an inflated custom view showing the item's icon. setItemList copies the list, inserts
 * the home item at index 0 and calls initilizeTabBar, which adds the tabs and highlights tab 0.
 * From then on, tab position i matches itemList index i. selectMyTab keeps one highlighted tab in
 * previousSelectedTab: it tints that tab's icon and shows its strip, and resets the tab
 * highlighted before it. The lookup methods and showBadge read itemList, so they throw a
 * NullPointerException until setItemList has run with a non-null list.
 */
package com.rallalia.struqtur.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.ClsHomeItem;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CustomTabLayout extends TabLayout{
    /**
     * The tab that is currently highlighted; selectMyTab returns early when asked for this same
     * tab.
     */
    private TabLayout.Tab previousSelectedTab;
    /**
     * Copy of the caller's list with the home item at index 0, so index i is the item shown by tab
     * i.
     */
    private List<ClsHomeItem> itemList;
    private Context context;
    public CustomTabLayout(Context context) {
        super(context);
        this.context=context;
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    public List<ClsHomeItem> getItemList() {
        return itemList;
    }
    /**
     * Returns the index of the first item whose name equals the internforum label string, or -1
     * when no item matches.
     */
    public int getInternForumPositionFromList(){
        for(int i=0;i<itemList.size();i++){
            if(itemList.get(i).getName().equals(context.getString(R.string.label_internforum))){
                return i;
            }
        }
        return -1;
    }
    public void setItemList(List<ClsHomeItem> itemList,Activity activity) {
        if(itemList==null){
            return;
        }
        // Copying keeps the insert below from changing the caller's list.
        this.itemList = new ArrayList<>(itemList);

        ClsHomeItem clsHomeItem=new ClsHomeItem();
        clsHomeItem.setImageId(R.drawable.ic_tab_home);
        clsHomeItem.setName(getContext().getString(R.string.label_home));
        clsHomeItem.setFragment(BaseFragment.newInstance());
        // For example, a caller list of 3 items yields 4 tabs, with home at position 0.
        this.itemList.add(0,clsHomeItem);
        initilizeTabBar(activity);
    }
    private void initilizeTabBar(Activity activity){
        if(itemList==null){
            return;
        }
        for (int i=0;i<itemList.size();i++){
            ClsHomeItem clsHomeItem=itemList.get(i);
            // Passing false for attachToRoot only returns the view; setCustomView below places it
            // in the tab.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_layout_home, this, false);
            clsHomeItem.setView(tabView);
            ImageView imgTabImage =  tabView.findViewById(R.id.imgTabImage);
            imgTabImage.setImageResource(clsHomeItem.getImageId());
            // The text is empty because the custom view carries the icon.
            Tab tab=newTab().setText("");
            addTab(tab, i);
            getTabAt(i).setCustomView(tabView);

        }
        // On the first build previousSelectedTab is still null, so this highlights tab 0 without
        // resetting any other tab.
        selectMyTab(getTabAt(0));
        if(getTabCount()>0){
            previousSelectedTab=getTabAt(0);

        }
    }
    /**
     * Highlights the given tab, then resets the previously highlighted tab. It finds the previous
     * tab's view by position among the children of this layout's first child. It returns early for
     * the same tab, or for a tab without a custom view.
     */
    public void selectMyTab(Tab tab){
        if(tab==previousSelectedTab){
            return;
        }
        View customTabView = tab.getCustomView();
        if(customTabView==null){
            return;
        }
        ImageView imgTabImage =  (ImageView) customTabView.findViewById(R.id.imgTabImage);
        Utility.giveTintEffect(imgTabImage,Utility.getColor(getContext(),R.color.main_title_tab_icon_color_selected));
       View strip=customTabView.findViewById(R.id.strip);
       strip.setVisibility(VISIBLE);

        if(previousSelectedTab!=null) {
            // The first child is cast to LinearLayout; its child at a tab's position is that tab's
            // view.
            LinearLayout parent = (LinearLayout) getChildAt(0);
         View view=  parent.getChildAt(previousSelectedTab.getPosition());
         ImageView prevImage=view.findViewById(R.id.imgTabImage);
            Utility.giveTintEffect(prevImage,Utility.getColor(getContext(),R.color.main_title_tab_icon_color_normal));
            strip=view.findViewById(R.id.strip);
            strip.setVisibility(INVISIBLE);
        }
         previousSelectedTab=tab;
    }

    /**
     * Shows or hides imgBadge on tab 0 and on the tab whose fragment class is HomeFragment. When
     * no item matches, getTabIndex returns 0, so both calls then act on tab 0.
     */
    public void showBadge( boolean show){
        if(show){
            ((ImageView)((LinearLayout) getChildAt(0)).getChildAt(0).findViewById(R.id.imgBadge)).setVisibility(VISIBLE);
            ((ImageView)((LinearLayout) getChildAt(0)).getChildAt(getTabIndex("HomeFragment")).findViewById(R.id.imgBadge)).setVisibility(VISIBLE);
        }else{
            ((ImageView)((LinearLayout) getChildAt(0)).getChildAt(0).findViewById(R.id.imgBadge)).setVisibility(GONE);
            ((ImageView)((LinearLayout) getChildAt(0)).getChildAt(getTabIndex("HomeFragment")).findViewById(R.id.imgBadge)).setVisibility(GONE);
        }
    }
    /**
     * Compares each item fragment's simple class name with fragmentName. It falls back to 0 (the
     * home tab), not -1.
     */
    public int getTabIndex(String fragmentName){
        for (int i=0;i<itemList.size();i++){
            if(itemList.get(i).getFragment().getClass().getSimpleName().equals(fragmentName))
                return i;
        }
        return 0;
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside itemList.
     */
    public int getImageId(int index) {
        return itemList.get(index).getImageId();
    }

}
