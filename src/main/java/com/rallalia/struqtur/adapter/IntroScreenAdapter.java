/*
 * Builds the pages of a ViewPager from the app's project settings. The constructor reads the
 * settings once, switches optional screens off and lowers the page count from eight by one for
 * each screen removed. instantiateItem then picks, for each position, the first screen not yet
 * placed in a fixed order: home, time report, attendance, product, contact, visa, skapa, then
 * menu. It uses per-screen flags shared across calls to know what lower positions already hold.
 * Each choice is stored in a position map that getViewId reads, and because the flags carry over
 * between calls, the screen at a position depends on which lower positions were built before it.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.utility.Utility;

import java.util.HashMap;

public class IntroScreenAdapter extends PagerAdapter {
    /**
     * Page count returned by getCount. It starts at 8, one per SCREENCODE value, and only the
     * constructor lowers it, so availability setters called later change flags but not the count.
     */
    private int tabcount=8;

    /**
     * These default to true, so when no settings object is loaded all eight pages appear and no
     * layout parts are hidden.
     */
    private boolean isTimeAvailable=true;
    private boolean isProjectVisaAvailable=true;
    private boolean isProjectSkapaAvailable=true;
    private boolean isProductAvailable=true;
    private boolean isUseAttendance=true;
    private boolean isProductOnTimeSave=true;
    private boolean isCopyReport=true;

    /**
     * Record which optional screens were already placed at a lower position, so later positions
     * skip them; clearSetFlag resets one when its position is rebuilt.
     */
    private boolean isContactSet;
    private boolean isProjectVisaSet;
    private boolean isProjectSkapaSet;
    private boolean isAttendenceSet;
    private boolean isProductSet;

    private String email;
    private boolean isAddMultipleTimereports;

    /**
     * Names the screen a pager position holds; its eight values match the starting page count.
     */
    public enum SCREENCODE{
        HOME,
        TIME_REPORT,
        ATTENDANCE_DAY,
        PRODUCT,
        CONTACT,
        VISA,
        SKAPP,
        MENU
    }

    /**
     * Maps each position to the screen last built there. instantiateItem writes it and getViewId
     * reads it; entries are kept after a page is destroyed.
     */
    private HashMap<Integer, SCREENCODE> map = new HashMap<Integer, SCREENCODE>();

    public IntroScreenAdapter(){
        ClsInitApp mInitApp = Utility.getProjectSettingObject();
        // Without a settings object or its result none of this runs, and the defaults give eight
        // pages.
        if (mInitApp != null && mInitApp.getResult() != null) {
            // set email
            setEmail(mInitApp.getResult().getUser() != null ? mInitApp.getResult().getUser().getUsename() : null);

            //additional reports visibility
            setAddMultipleTimereports(mInitApp.getResult().isAddMultipleTimereports());

            //time report attendance
            if (!mInitApp.getResult().getTimeReport() && !mInitApp.getResult().getUseAttendance()){
                // With neither time report nor attendance, the time, visa, skapa and attendance
                // screens all go. The count drops by four, so 8 becomes 4 before the product check
                // below.
                setTimeAvailable(false);
                setProjectVisaAvailable(false);
                setProjectSkapaAvailable(false);
                setUseAttendance(false);
                tabcount =tabcount-4;
            }else{
                // Only one of the two can be off in this branch. Time report off removes two
                // pages, so 8 becomes 6; attendance off removes one, so 8 becomes 7.
                if (!mInitApp.getResult().getTimeReport()){
                    setTimeAvailable(false);
                    setProjectVisaAvailable(false);
                    tabcount=tabcount-2;
                }
                if (!mInitApp.getResult().getUseAttendance()){
                    setUseAttendance(false);
                    tabcount=tabcount-1;
                }
            }
            // The copy-report hint on the time and attendance pages is hidden when the user time
            // stamp function is off; this does not change the count.
            if(mInitApp != null && !mInitApp.getResult().isUserTimeStampFunction()){
                setCopyReport(false);
            }
            // Users whose type equals "1" lose the skapa page. The availability check comes first
            // so a page already removed above is not subtracted twice; with everything else on, 8
            // becomes 7.
            if (isProjectSkapaAvailable() && mInitApp.getResult().getUser() !=null && mInitApp.getResult().getUser().getType().equals("1")){
                setProjectSkapaAvailable(false);
                tabcount =tabcount-1;
            }
            // With products off, one more page goes, for example 4 becomes 3 when time and
            // attendance are also off.
            if (!mInitApp.getResult().isUseModuleProducts()){
                setProductAvailable(false);
                tabcount =tabcount-1;
            }

            // Decides whether the add-product part of the time report page is shown.
            setProductOnTimeSave(mInitApp.getResult().getAddProductsOnTimeSave());
        }
    }

    public boolean isProductOnTimeSave() {
        return isProductOnTimeSave;
    }

    public void setProductOnTimeSave(boolean productOnTimeSave) {
        isProductOnTimeSave = productOnTimeSave;
    }

    public boolean isAddMultipleTimereports() {
        return isAddMultipleTimereports;
    }

    public void setAddMultipleTimereports(boolean addMultipleTimereports) {
        isAddMultipleTimereports = addMultipleTimereports;
    }

    /**
     * Only PRODUCT, CONTACT, VISA and SKAPP reset a flag here. Null (a position never built),
     * HOME, TIME_REPORT, ATTENDANCE_DAY and MENU change nothing, so isAttendenceSet stays set once
     * position 1 has taken attendance.
     */
    private void clearSetFlag(SCREENCODE code){
        if (code==SCREENCODE.PRODUCT) isProductSet=false;
        else if (code==SCREENCODE.CONTACT) isContactSet=false;
        else if (code==SCREENCODE.VISA) isProjectVisaSet=false;
        else if (code==SCREENCODE.SKAPP) isProjectSkapaSet=false;
    }

    /**
     * Chooses the screen for a position, inflates its layout, hides parts for features that are
     * off, adds the view and returns it as the page key. Trace with time off, attendance, product
     * and skapa on and user type not "1": count 6, giving home, attendance, product, contact,
     * skapa, menu.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // Clears the flag of the screen this position held before, so rebuilding a position after
        // the pager destroyed it can choose the same screen again instead of skipping past it.
        clearSetFlag(map.get(position));
        // Position 0 is always the home page.
        if (position==0){
            map.put(position,SCREENCODE.HOME);
            view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_2, null);
        }else if (position==1){
            // Position 1 takes the first of time report, attendance or product that is available.
            // Otherwise it takes contact, which has no availability flag and is never subtracted
            // from the count.
            if (isTimeAvailable()){
                map.put(position,SCREENCODE.TIME_REPORT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_3, null);
                // Each hint on the time report page is hidden when its feature is off; the
                // multiple-report parts are also set visible when that option is on.
                if(!isCopyReport()){
                    view.findViewById(R.id.txtCopyReportCircle).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCopyReport).setVisibility(View.GONE);
                }
                if(!isProductOnTimeSave()){
                    view.findViewById(R.id.linAddProductContainer).setVisibility(View.GONE);
                }
                if(isAddMultipleTimereports()){
                    view.findViewById(R.id.txtTitle).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.txtLine).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.relAddReport).setVisibility(View.VISIBLE);
                }else{
                    view.findViewById(R.id.relAddReport).setVisibility(View.GONE);
                    view.findViewById(R.id.txtTitle).setVisibility(View.GONE);
                    view.findViewById(R.id.txtLine).setVisibility(View.GONE);
                }
                if (!isUseAttendance()){
                    view.findViewById(R.id.txtAdditional).setVisibility(View.GONE);
                    view.findViewById(R.id.txtAdditionalRing).setVisibility(View.GONE);
                }
            }else if (isUseAttendance()){
                // Marks attendance as placed so position 2 does not show it again; nothing else
                // sets this flag.
                isAttendenceSet=true;
                map.put(position,SCREENCODE.ATTENDANCE_DAY);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_3_1, null);
                if(!isCopyReport()){
                    view.findViewById(R.id.txtCopyReportCircle).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCopyReport).setVisibility(View.GONE);
                }
                if (!isTimeAvailable()){
                    view.findViewById(R.id.txtReportRing).setVisibility(View.GONE);
                    view.findViewById(R.id.txtReport).setVisibility(View.GONE);
                }
            }else if(isProductAvailable()){
                isProductSet=true;
                map.put(position,SCREENCODE.PRODUCT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_4, null);
            } else{
                isContactSet=true;
                map.put(position,SCREENCODE.CONTACT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_5, null);
            }
        }else if (position==2){
            // From position 2 on, each position tries attendance, product, contact, visa and skapa
            // in that order, taking the first one that is available and not yet placed, else the
            // menu. Attendance is still pending here only when position 1 took the time report.
            if (!isAttendenceSet && isUseAttendance()){
                map.put(position,SCREENCODE.ATTENDANCE_DAY);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_3_1, null);
                if(!isCopyReport()){
                    view.findViewById(R.id.txtCopyReportCircle).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCopyReport).setVisibility(View.GONE);
                }
                if (!isTimeAvailable()){
                    view.findViewById(R.id.txtReportRing).setVisibility(View.GONE);
                    view.findViewById(R.id.txtReport).setVisibility(View.GONE);
                }
            }else if (!isProductSet && isProductAvailable()){
                isProductSet=true;
                map.put(position,SCREENCODE.PRODUCT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_4, null);
            } else if(!isContactSet){
                map.put(position,SCREENCODE.CONTACT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_5, null);
                isContactSet=true;
            } else if(!isProjectVisaSet && isProjectVisaAvailable()){
                isProjectVisaSet=true;
                map.put(position,SCREENCODE.VISA);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6, null);
                // The visa page hides its skapa hint when skapa is off; the skapa page hides its
                // visa hint the same way.
                if(!isProjectSkapaAvailable()){
                    view.findViewById(R.id.txtSkapa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleSkapa).setVisibility(View.GONE);
                }
            } else if(!isProjectSkapaSet && isProjectSkapaAvailable()){
                isProjectSkapaSet=true;
                map.put(position,SCREENCODE.SKAPP);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6_1, null);
                if(!isProjectVisaAvailable()){
                    view.findViewById(R.id.txtVisa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleVisa).setVisibility(View.GONE);
                }
            }else {
                map.put(position,SCREENCODE.MENU);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_7, null);
            }
        }else if (position==3){
            // Attendance is not tried from here on, because when available it always lands at
            // position 1 or 2, given that lower positions were built first.
            if (!isProductSet && isProductAvailable()){
                isProductSet=true;
                map.put(position,SCREENCODE.PRODUCT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_4, null);
            } else if(!isContactSet){
                map.put(position,SCREENCODE.CONTACT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_5, null);
                isContactSet=true;
            } else if(!isProjectVisaSet && isProjectVisaAvailable()){
                isProjectVisaSet=true;
                map.put(position,SCREENCODE.VISA);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6, null);
                if(!isProjectSkapaAvailable()){
                    view.findViewById(R.id.txtSkapa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleSkapa).setVisibility(View.GONE);
                }
            } else if(!isProjectSkapaSet && isProjectSkapaAvailable()){
                isProjectSkapaSet=true;
                map.put(position,SCREENCODE.SKAPP);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6_1, null);
                if(!isProjectVisaAvailable()){
                    view.findViewById(R.id.txtVisa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleVisa).setVisibility(View.GONE);
                }
            }else {
                map.put(position,SCREENCODE.MENU);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_7, null);
            }
        }else if (position==4){
            // Product is no longer tried: when available it has taken position 1, 2 or 3.
            if(!isContactSet){
                map.put(position,SCREENCODE.CONTACT);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_5, null);
                isContactSet=true;
            } else if(!isProjectVisaSet && isProjectVisaAvailable()){
                isProjectVisaSet=true;
                map.put(position,SCREENCODE.VISA);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6, null);
                if(!isProjectSkapaAvailable()){
                    view.findViewById(R.id.txtSkapa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleSkapa).setVisibility(View.GONE);
                }
            } else if(!isProjectSkapaSet && isProjectSkapaAvailable()){
                isProjectSkapaSet=true;
                map.put(position,SCREENCODE.SKAPP);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6_1, null);
                if(!isProjectVisaAvailable()){
                    view.findViewById(R.id.txtVisa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleVisa).setVisibility(View.GONE);
                }
            }else {
                map.put(position,SCREENCODE.MENU);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_7, null);
            }
        }else if (position==5){
            // Contact is always placed by position 4, so only visa, skapa and menu remain.
            if(!isProjectVisaSet && isProjectVisaAvailable()){
                isProjectVisaSet=true;
                map.put(position,SCREENCODE.VISA);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6, null);
                if(!isProjectSkapaAvailable()){
                    view.findViewById(R.id.txtSkapa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleSkapa).setVisibility(View.GONE);
                }
            } else if(!isProjectSkapaSet && isProjectSkapaAvailable()){
                isProjectSkapaSet=true;
                map.put(position,SCREENCODE.SKAPP);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6_1, null);
                if(!isProjectVisaAvailable()){
                    view.findViewById(R.id.txtVisa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleVisa).setVisibility(View.GONE);
                }
            }else {
                map.put(position,SCREENCODE.MENU);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_7, null);
            }
        }else if (position==6){
            // Only skapa can still be pending; visa, when available, is placed by position 5.
            if(!isProjectSkapaSet && isProjectSkapaAvailable()){
                isProjectSkapaSet=true;
                map.put(position,SCREENCODE.SKAPP);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_6_1, null);
                if(!isProjectVisaAvailable()){
                    view.findViewById(R.id.txtVisa).setVisibility(View.GONE);
                    view.findViewById(R.id.txtCircleVisa).setVisibility(View.GONE);
                }
            }else {
                map.put(position,SCREENCODE.MENU);
                view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_7, null);
            }
        }else {
            map.put(position,SCREENCODE.MENU);
            view =LayoutInflater.from(container.getContext()).inflate(R.layout.intro_screen_7, null);
        }
        // The view itself is the page key, which isViewFromObject matches by identity.
        container.addView(view);
        return view;
    }
    /**
     * Returns the screen last built at a position, or HOME for a position not yet instantiated.
     */
    public SCREENCODE getViewId(int position){
        if (map.containsKey(position)){
            return map.get(position);
        }else{
            return SCREENCODE.HOME;
        }
    }

    /**
     * The base class forwards this overload to the View one below, which removes the page; the map
     * and placed flags are left unchanged.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Casts the container to ViewPager to remove the page view from it.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return tabcount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    public boolean isTimeAvailable() {
        return isTimeAvailable;
    }

    public boolean isCopyReport() {
        return isCopyReport;
    }

    public void setCopyReport(boolean copyReport) {
        isCopyReport = copyReport;
    }

    public void setTimeAvailable(boolean timeAvailable) {
        isTimeAvailable = timeAvailable;
    }

    public boolean isProjectVisaAvailable() {
        return isProjectVisaAvailable;
    }

    public void setProjectVisaAvailable(boolean projectVisaAvailable) {
        isProjectVisaAvailable = projectVisaAvailable;
    }

    public boolean isProjectSkapaAvailable() {
        return isProjectSkapaAvailable;
    }

    public void setProjectSkapaAvailable(boolean projectSkapaAvailable) {
        isProjectSkapaAvailable = projectSkapaAvailable;
    }

    public boolean isProductAvailable() {
        return isProductAvailable;
    }

    public void setProductAvailable(boolean productAvailable) {
        isProductAvailable = productAvailable;
    }

    public boolean isUseAttendance() {
        return isUseAttendance;
    }

    public void setUseAttendance(boolean useAttendance) {
        isUseAttendance = useAttendance;
    }

    /**
     * instantiateItem reads these placed flags, so setting them from outside changes which screen
     * the next instantiated position gets.
     */
    public boolean isContactSet() {
        return isContactSet;
    }

    public void setContactSet(boolean contactSet) {
        isContactSet = contactSet;
    }

    public boolean isProjectVisaSet() {
        return isProjectVisaSet;
    }

    public void setProjectVisaSet(boolean projectVisaSet) {
        isProjectVisaSet = projectVisaSet;
    }

    public boolean isProjectSkapaSet() {
        return isProjectSkapaSet;
    }

    public void setProjectSkapaSet(boolean projectSkapaSet) {
        isProjectSkapaSet = projectSkapaSet;
    }

    public boolean isProductSet() {
        return isProductSet;
    }

    public void setProductSet(boolean productSet) {
        isProductSet = productSet;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
