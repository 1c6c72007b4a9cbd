/*
 * Runs a paged introduction tour with a panel that slides in from each side. A ViewPager fed by
 * IntroScreenAdapter holds the pages, and onPageSelected sets the highlighted tab, title and
 * description for each one. Next and Previous, swipes on the panels and drags past the first or
 * last page all move through the pages and open or close the panels. The left panel starts open.
 * Next on the open right panel records that the intro was shown and starts the following activity.
 * isFilterOpen and isFilterOpenRight hold the panel state that the navigation methods check first.
 */
package com.rallalia.struqtur.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.IntroScreenAdapter;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.utility.OnSwipeTouchListener;
import com.rallalia.struqtur.utility.Utility;

public class IntroscreenActivity extends BaseActivity implements KeyInterface, ViewPager.OnPageChangeListener{

    /**
     * onPageScrollStateChanged sets both flags when a drag begins. onPageScrolled then clears
     * checkDirection on its next call, so only the first scroll step of each drag is examined.
     */
    private boolean scrollStarted, checkDirection;

    protected ImageView imgSetting;

    protected RelativeLayout linPopupMenu;

    protected TextView txtEmail;

    protected RelativeLayout mainLayout;

    protected RelativeLayout relLeftSide;

    protected RelativeLayout relRightSide;

    protected RelativeLayout relTabHome = null, relTabTime = null, relTabImage = null, relTabProduct = null, relTabProject = null;

    protected ImageView imgTabHome = null, imgTabTime = null, imgTabAddDocument = null, imgTabProduct = null, imgTabProject = null;

    protected ViewPager viewPager;

    protected TextView txtbarHome;
    protected TextView txtbarTime;
    protected TextView txtbarAddDocument;
    protected TextView txtbarProduct;
    protected TextView txtbarTabProject;

    protected TextView txtTitle;

    protected ImageView imgPrevious;
    protected ImageView imgNext;
    protected TextView txtDescription;
    protected LinearLayout linDummy;
    protected LinearLayout linPrevious;
    protected LinearLayout linNext;

    protected TextView txtPrevious;
    protected TextView txtNext;

    /**
     * Written on every page selection but read only in init, where it still holds 0, so the tour
     * starts on the first page.
     */
    private int currentItem;
    /**
     * True while the matching side panel is shown. onClickNext and onClickPrevious test these
     * before they look at the pager position.
     */
    private boolean isFilterOpen;
    private boolean isFilterOpenRight;
    /**
     * The icon and strip of the highlighted tab, kept so that setTabImage can return them to
     * normal when another tab is chosen.
     */
    private TextView txtPrevoiusStrip;
    private IntroScreenAdapter adapter = null;
    /**
     * In milliseconds. It serves both as each panel's slide duration and as the delay for the
     * steps posted after a slide, so those steps run about when the slide ends.
     */
    private int ANIMATION_TIME = 200;
    private ImageView previousImageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because null is passed, the base class gets no saved state, and every creation starts
        // again with the left panel open on page 0.
        super.onCreate(null);

        setContentView(R.layout.activity_work_through_main);

        ButterKnife.bind(this);

        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Zero-duration animators snap the views into place. mainLayout returns to 0. A closed
        // panel is moved a full screen width off its side, -width for the left one and +width for
        // the right, and an open panel sits at 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(mainLayout, "translationX", mainLayout.getWidth(), 0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(0);
        animation.start();

        if (!isFilterOpen) {
            animation = ObjectAnimator.ofFloat(relLeftSide, "translationX", 0, -Utility.getScreenWidth());
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(0);
            animation.start();
        }
        else {
            animation = ObjectAnimator.ofFloat(relLeftSide, "translationX", -relLeftSide.getWidth(),0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(0);
            animation.start();
        }

        if (!isFilterOpenRight) {
            animation = ObjectAnimator.ofFloat(relRightSide, "translationX", 0, Utility.getScreenWidth());
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(0);
            animation.start();
        }
        else {
            animation = ObjectAnimator.ofFloat(relRightSide, "translationX", relRightSide.getWidth(),0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(0);
            animation.start();
        }
    }

    /**
     * Clears the drag and panel flags and forgets the highlighted tab. Nothing is moved, and the
     * next setTabImage cannot un-tint the tab highlighted before, because the reference is gone.
     */
    public void resetAll() {
        scrollStarted = false;
        checkDirection = false;
        previousImageView = null;
        txtPrevoiusStrip = null;
        isFilterOpen = false;
        isFilterOpenRight = false;
    }

    public void init() {
        Utility.giveTintEffect(imgNext, Color.WHITE);
        Utility.giveTintEffect(imgPrevious, Color.WHITE);

        // Home counts as highlighted at the start, so the first setTabImage call un-tints it and
        // hides its strip.
        previousImageView = imgTabHome;
        txtPrevoiusStrip = txtbarHome;

        adapter = new IntroScreenAdapter();

        viewPager.setAdapter(adapter);

        // Every page stays attached instead of the default one neighbour on each side; with 8
        // pages, all 8 are kept.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        viewPager.addOnPageChangeListener(this);

        // Hidden because setLeftLayout opens the left panel at start. openOrCloseLeftSide shows it
        // again once that panel closes.
        linPrevious.setVisibility(View.GONE);

        viewPager.setCurrentItem(currentItem);

        // A tab is hidden only when no page that would use it is available: time needs time
        // reports or attendance, and project needs either project flag.
        if (!adapter.isTimeAvailable() && !adapter.isUseAttendance()) {
            relTabTime.setVisibility(View.GONE);

        }
        if (!adapter.isProjectSkapaAvailable() && !adapter.isProjectVisaAvailable()) {
            relTabProject.setVisibility(View.GONE);

        }
        if (!adapter.isProductAvailable()) {
            relTabProduct.setVisibility(View.GONE);
        }

        // Swallows all touches on the dummy overlay
        linDummy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        setLeftLayout();
        setRightLayout();

        // replaceAll reads "!" as a regular expression with no special meaning, so each "!"
        // becomes a space, and the email is appended with no separator.
        txtEmail.setText(getString(R.string.v_lkommen).replaceAll("!", " ") + adapter.getEmail());

        relRightSide.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeTop() {

            }

            @Override
            public void onSwipeRight() {
                onClickPrevious();
            }

            @Override
            public void onSwipeLeft() {

            }

            @Override
            public void onSwipeBottom() {

            }
        });

        // A left swipe here calls onClickPrevious, which toggles the left panel when the pager is
        // on page 0. A right swipe on the right panel closes that panel the same way whenever
        // isFilterOpenRight is set.
        relLeftSide.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeTop() {

            }

            @Override
            public void onSwipeRight() {

            }

            @Override
            public void onSwipeLeft() {
                onClickPrevious();
            }

            @Override
            public void onSwipeBottom() {

            }
        });
    }

    /**
     * Posted so that it runs after layout, when getWidth returns measured sizes. With duration 0
     * it places the left panel at 0, pushes mainLayout right by its own width (a 1080-pixel layout
     * ends at translationX 1080) and marks the panel open.
     */
    private void setLeftLayout() {
        relLeftSide.post(new Runnable() {
            @Override
            public void run() {
                isFilterOpen = true;

                ObjectAnimator animation = ObjectAnimator.ofFloat(relLeftSide, "translationX",
                        -relLeftSide.getWidth(),
                        0);
                animation.setDuration(0);
                animation.start();

                animation = ObjectAnimator.ofFloat(mainLayout, "translationX",
                        mainLayout.getX(),
                        mainLayout.getWidth());
                animation.setDuration(0);
                animation.start();
            }
        });
    }

    /**
     * Also waits for layout, then parks the right panel one panel width to the right, off screen.
     * isFilterOpenRight stays false.
     */
    private void setRightLayout() {
        relRightSide.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animation = ObjectAnimator.ofFloat(relRightSide, "translationX",
                        0,
                        relRightSide.getWidth());
                animation.setDuration(0);
                animation.start();
            }
        });
    }

    /**
     * Toggles by isFilterOpen. Opening slides mainLayout to +width and the panel from -width to 0,
     * and hides Previous at once. Closing reverses both slides and shows Previous only after
     * ANIMATION_TIME. The flag flips as soon as the slides start, so a second call during a slide
     * already takes the other branch.
     */
    public void openOrCloseLeftSide() {
        if (!isFilterOpen) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(mainLayout, "translationX",
                    mainLayout.getX(),
                    mainLayout.getWidth());
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            animation = ObjectAnimator.ofFloat(relLeftSide, "translationX",
                    -relLeftSide.getWidth(),
                    0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            isFilterOpen = true;
            linPrevious.setVisibility(View.GONE);
        }
        else {
            ObjectAnimator animation = ObjectAnimator.ofFloat(mainLayout, "translationX",
                    mainLayout.getWidth(),
                    0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            animation = ObjectAnimator.ofFloat(relLeftSide, "translationX",
                    0,
                    -relLeftSide.getWidth());
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            isFilterOpen = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    linPrevious.setVisibility(View.VISIBLE);
                }
            }, ANIMATION_TIME);
        }
    }

    /**
     * Mirrors the left side with negative offsets: opening sends mainLayout to -width and slides
     * the panel in from +width. Opening changes the Next label at once and, after ANIMATION_TIME,
     * jumps to the last page (index 7 of 8). Closing restores the label only after that delay.
     */
    public void openOrCloseRightSide() {
        if (!isFilterOpenRight) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(mainLayout, "translationX",
                    mainLayout.getX(),
                    -mainLayout.getWidth());
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            animation = ObjectAnimator.ofFloat(relRightSide, "translationX",
                    relRightSide.getWidth(),
                    0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            isFilterOpenRight = true;
            txtNext.setText(R.string.kor_igang_);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                }
            }, ANIMATION_TIME);
        }
        else {
            ObjectAnimator animation = ObjectAnimator.ofFloat(mainLayout, "translationX",
                    -mainLayout.getWidth(),
                    0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            animation = ObjectAnimator.ofFloat(relRightSide, "translationX",
                    0,
                    relRightSide.getWidth());
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(ANIMATION_TIME);
            animation.start();

            isFilterOpenRight = false;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txtNext.setText(R.string.n_sta);
                }
            }, ANIMATION_TIME);
        }
    }

    // Dragging past the first or last page opens the matching side panel
    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Zero offset and zero pixels on position 0 mean the first page did not move, which leads
        // to Previous. The same reading on the last index (4 of 5 pages) leads to Next.
        if (checkDirection) {
            if (i2 == 0 && v == 0 && i == 0) {
                onClickPrevious();
            }
            else if (i2 == 0 && v == 0 && i == adapter.getCount() - 1) {
                onClickNext();
            }

            // Cleared whether or not a case matched, so the rest of the drag is ignored.
            checkDirection = false;
        }
    }

    /**
     * Checked in a fixed order: an open left panel closes, an open right panel leaves the tour,
     * the last page opens the right panel, and any other page advances by one. From the last page
     * it takes two presses to leave, one to open the panel and one to start the next screen.
     */
    public void onClickNext() {
        if (isFilterOpen) {
            openOrCloseLeftSide();
        }
        else if (isFilterOpenRight) {
            Intent intent;
            if (Utility.isLockAttendance()) {
                intent = new Intent(this, StampalActivity.class);
            }
            else {
                intent = new Intent(this, TabActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This preference is written only on this path, after the right panel has been opened.
            StruqturApp.preferenceData.setBooleanValue("is_main_intro_shown", true);
            startActivity(intent);
            finish();
        }
        else if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
            openOrCloseRightSide();
        }
        else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Uses the reverse order: an open right panel closes, page 0 toggles the left panel, and any
     * other page steps back by one. The left flag is not checked, so on page 0 with the left panel
     * open, this call closes it.
     */
    public void onClickPrevious() {
        if (isFilterOpenRight) {
            openOrCloseRightSide();
        }
        else if (viewPager.getCurrentItem() == 0) {
            openOrCloseLeftSide();
        }
        else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageSelected(int i) {
        currentItem = i;
        // Each branch sets the title and description. Every branch except MENU resets the settings
        // icon and hides the popup menu, while MENU highlights the icon, clears the tab highlight
        // and shows the menu. A code that no case handles leaves the screen as it was.
        IntroScreenAdapter.SCREENCODE adapterResult = adapter.getViewId(i);
        switch (adapterResult) {
            case SKAPP:
                imgSetting.setBackgroundResource(0);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);
                setTabImage(imgTabProject, txtbarTabProject);
                txtTitle.setText(R.string.label_project);
                txtDescription.setText(R.string.label_intro_project_2);
                break;
            case VISA:
                imgSetting.setBackgroundResource(0);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);

                setTabImage(imgTabProject, txtbarTabProject);
                txtTitle.setText(R.string.label_project);
                txtDescription.setText(R.string.label_intro_project_1);
                break;
            case CONTACT:
                imgSetting.setBackgroundResource(0);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);
                setTabImage(imgTabAddDocument, txtbarAddDocument);
                txtTitle.setText(R.string.label_contact);
                txtDescription.setText(getString(R.string.label_intro_contact) + " " + getString(R.string.app_name) + ".");
                break;
            case PRODUCT:
                imgSetting.setBackgroundResource(0);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);
                setTabImage(imgTabProduct, txtbarProduct);
                txtTitle.setText(R.string.label_produkter);
                txtDescription.setText(R.string.label_intro_product);
                break;
            case ATTENDANCE_DAY:
                imgSetting.setBackgroundResource(0);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);
                setTabImage(imgTabTime, txtbarTime);
                txtTitle.setText(R.string.label_time_report);
                txtDescription.setText("Här stämplar Du in och ut på ett projekt som använder " + getString(R.string.app_name) + " personalliggare.");
                break;
            case HOME:
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);
                txtTitle.setText(R.string.label_forum);
                setTabImage(imgTabHome, txtbarHome);
                txtDescription.setText(R.string.label_intro_home);
                imgSetting.setBackgroundResource(0);
                break;
            case TIME_REPORT:
                imgSetting.setBackgroundResource(0);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_normal));
                linPopupMenu.setVisibility(View.GONE);
                setTabImage(imgTabTime, txtbarTime);
                txtTitle.setText(R.string.label_time_report);
                // Two adapter flags pick one of four texts. Multiple reports picks a
                // _multiple_report_1 text and a single report a label_intro_time_1 text, and the
                // product flag chooses the plain one or the _2 one within each pair.
                if (adapter.isAddMultipleTimereports()) {
                    if (adapter.isProductOnTimeSave()) {
                        txtDescription.setText(R.string.label_intro_time_with_multiple_report_1);
                    }
                    else {
                        txtDescription.setText(R.string.label_intro_time_with_multiple_report_1_2);
                    }
                }
                else {
                    if (adapter.isProductOnTimeSave()) {
                        txtDescription.setText(R.string.label_intro_time_1);
                    }
                    else {
                        txtDescription.setText(R.string.label_intro_time_1_2);
                    }
                }

                break;
            case MENU:
                imgSetting.setBackgroundResource(R.drawable.red_oval);
                Utility.giveTintEffect(imgSetting, Utility.getColor(IntroscreenActivity.this, R.color.menu_icon_select));
                // With both arguments null, setTabImage only un-highlights the previous tab and
                // stores nothing new.
                setTabImage(null, null);
                linPopupMenu.setVisibility(View.VISIBLE);
                txtTitle.setText(R.string.label_ovrigt);
                txtDescription.setText(R.string.label_intro_menu);
                break;
        }
    }

    /**
     * Un-tints the remembered icon and hides its strip, then tints and shows the new pair and
     * remembers it. Callers pass both or neither. When both are null the old references are kept,
     * so a later call un-tints that same tab again, which changes nothing.
     */
    private void setTabImage(ImageView setNewImage, TextView setNewStrip) {
        if (previousImageView != null) {
            Utility.setTintColor(
                    previousImageView,
                    (getResources().getColor(R.color.main_title_tab_icon_color_normal))
            );
        }
        if (txtPrevoiusStrip != null) {
            txtPrevoiusStrip.setVisibility(View.INVISIBLE);
        }
        if (setNewImage == null && setNewStrip == null) {
            return;
        }
        Utility.setTintColor(
                setNewImage,
                (getResources().getColor(R.color.main_title_tab_icon_color_selected))
        );
        previousImageView = setNewImage;
        txtPrevoiusStrip = setNewStrip;
        txtPrevoiusStrip.setVisibility(View.VISIBLE);
    }

    public void handleConfigChange() {}

    @Override
    public void onPageScrollStateChanged(int i) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Starting a drag arms the check once. Any
        // other state, including a repeated drag start, resets scrollStarted so the next drag can
        // arm it, while checkDirection is left for onPageScrolled to clear.
        if (!scrollStarted && i == 1) {
            scrollStarted = true;
            checkDirection = true;
        }
        else {
            scrollStarted = false;
        }
    }
}
