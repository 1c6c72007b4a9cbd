/*
 * Supplies the tab fragments for a pager, choosing the fragment at each position from two flags
 * set once in the constructor: isUserAttendanceID06 from the project settings, and userType3 from
 * the activity or the settings' user type. Fragments are created lazily and cached in public
 * fields, so repeated getItem calls return the same instance and callers can reach the fragments
 * directly; reset, for example, goes to the Out tab. Positions 0 and 1 always hold In and Out, and
 * getCount must agree with how getItem fills the later positions.
 */
package com.rallalia.struqtur.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rallalia.struqtur.BuildConfig;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.ui.activity.StampalActivity;
import com.rallalia.struqtur.ui.fragment.FragmentAddPerson;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentDelning;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentIn;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentOut;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentReportList;
import com.rallalia.struqtur.utility.Utility;

public class StampleFragmentPagerAdapter extends FragmentPagerAdapter {

    public Fragment fragmentAddPerson;
    public Fragment fragmentThird;
    public Fragment fragmentFourth;
    public Fragment fragmentFifth;
    public Fragment fragmentIn;
    public Fragment fragmentOut;
    public Fragment fragmentReportList;
    /**
     * Both flags stay false when the settings or their result are missing.
     */
    boolean isUserAttendanceID06 = false;
    boolean userType3 = false;

    public StampleFragmentPagerAdapter(FragmentManager fm, StampalActivity stampalActivity) {
        super(fm);
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();

        if (clsInitApp != null && clsInitApp.getResult() != null) {
            isUserAttendanceID06 = clsInitApp.getResult().getUseAttendanceId06();
        }

        if (stampalActivity != null) {
            userType3 = stampalActivity.isUserType3(clsInitApp);
        } else {
            // Without an activity, user types "3" and "2" both count as userType3; a missing result
            // or user type leaves it false.
            if (clsInitApp != null && clsInitApp.getResult() != null
                    && clsInitApp.getResult().getUser() != null
                    && ("3".equals(clsInitApp.getResult().getUser().getType())
                    || "2".equals(clsInitApp.getResult().getUser().getType()))) {
                userType3 = true;
            } else {
                userType3 = false;
            }
        }

        // A BuildConfig.IS_FROM of 5 forces userType3 to false whatever was found above, so such
        // builds get only the three- or four-tab layouts without FragmentDelning.
        if(BuildConfig.IS_FROM==5){
            userType3 = false;
        }

    }

    @Override
    public Fragment getItem(int position) {
        // return fragment based on the position

        switch (position) {

            case 0:
                if (fragmentIn == null) {
                    fragmentIn = FragmentIn.newInstance();
                }
                return fragmentIn;
            case 1:
                if (fragmentOut == null) {
                    fragmentOut = FragmentOut.newInstance();
                }
                return fragmentOut;
            case 2:
                // Position 2 holds FragmentAddPerson when ID06 is on, also kept in
                // fragmentAddPerson; otherwise it holds the report list.
                if (isUserAttendanceID06) {
                    if (fragmentThird == null) {
                        fragmentThird = FragmentAddPerson.newInstance(true);
                        fragmentAddPerson = fragmentThird;
                    }
                    return fragmentThird;
                } else {
                    if (fragmentFourth == null) {
                        fragmentFourth = FragmentReportList.newInstance();
                        fragmentReportList = fragmentFourth;
                    }
                    return fragmentFourth;

                }

            case 3:
                // Position 3 is the report list when ID06 is on (AddPerson took position 2) or
                // when userType3 is off; only ID06 off with userType3 on puts FragmentDelning
                // here.
                if (isUserAttendanceID06 || !userType3) {
                    if (fragmentFourth == null) {
                        fragmentFourth = FragmentReportList.newInstance();
                        fragmentReportList = fragmentFourth;
                    }
                    return fragmentFourth;
                } else {
                    if (fragmentFifth == null) {
                        fragmentFifth = FragmentDelning.newInstance();
                    }
                    return fragmentFifth;
                }
            // Reached only when getCount is 5, that is when both flags are true.
            case 4:
                if (fragmentFifth == null) {
                    fragmentFifth = FragmentDelning.newInstance();
                }
                return fragmentFifth;
        }
        // Any position outside 0 to 4 falls back to the cached FragmentIn.
        if(fragmentIn==null)
        {
            fragmentIn=FragmentIn.newInstance();
        }
        return fragmentIn;


    }

    /**
     * Does nothing until the Out tab has been created; getItem only ever stores a FragmentOut in
     * fragmentOut, so the cast holds.
     */
    public void reset()
    {
        if(fragmentOut!=null)
        {
            ((FragmentOut)fragmentOut).reset();
        }
    }

    /**
     * For example, ID06 on with userType3 off gives 4 tabs: In, Out, AddPerson and the report
     * list. Both flags on gives 5, adding FragmentDelning at position 4.
     */
    @Override
    public int getCount() {
        // get item count - equal to number of tabs

        if (isUserAttendanceID06 && userType3) {
            return 5;
        } else if ((isUserAttendanceID06 && !userType3)
                || (!isUserAttendanceID06 && userType3)) {
            return 4;
        } else {
            return 3;
        }

    }

}
