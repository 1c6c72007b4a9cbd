/*
 * Shows one row per project time log in a vertical list, with each row's running time and last
 * activity, and keeps running rows ticking. setList rebuilds the rows, stores each ClsProjectLog
 * as its row's tag, then calls resume so the Handler posts runnable every second. Each tick,
 * updateCount advances running rows by one second, redraws them and writes the sum of all rows
 * into txtTotalHour when that label is set. Taps on an enabled save button hand the row's log to
 * onClickChild, and pause and resume stop and restart the shared tick.
 */
package com.rallalia.struqtur.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.activitylog.ClsLog;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class MyProjectHourList extends LinearLayout {

    /**
     * Receives the ClsProjectLog of a row whose save button is tapped while enabled; while it is
     * null, taps do nothing.
     */
    private OnClickChild onClickChild;

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    public MyProjectHourList(Context context) {
        super(context);
        init();
    }

    public MyProjectHourList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyProjectHourList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyProjectHourList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Runs from every constructor: stacks rows top to bottom and creates the Handler with no
     * arguments, so the tick runs on the looper of the thread that builds the view.
     */
    private void init() {

        setOrientation(LinearLayout.VERTICAL);
        handler = new Handler();

    }

    /**
     * Label outside this list that updateCount fills with the sum of all row totals; while it is
     * null the sum is computed but not shown.
     */
    TextView txtTotalHour;

    public TextView getTxtTotalHour() {
        return txtTotalHour;
    }

    public void setTxtTotalHour(TextView txtTotalHour) {
        this.txtTotalHour = txtTotalHour;
    }

    /**
     * Replaces all rows with one per usable entry; entries with no project result or no logs get
     * no row. A null or empty list leaves the view empty and returns before resume, so the tick
     * stays as it was.
     */
    public void setList(ArrayList<ClsProjectLog> list)
    {
        removeAllViews();

        if(list == null || list.size() < 1)
            return;

        for(int i=0;i<list.size();i++)
        {
            ClsProjectLog log = list.get(i);

            if(log == null || log.getClsProjectResult() == null)
                continue;

            if(log.getClsLogs() == null || log.getClsLogs().size() < 1)
                continue;

            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_copy_report,null);
            // updateCount casts each child's tag back to ClsProjectLog, so every row added to this
            // layout must carry one.
            view.setTag(log);

            TextView txtProjectName=  (TextView) view.findViewById(R.id.txtProjectName);
            TextView txtTotalTime=  (TextView) view.findViewById(R.id.txtTotalTime);
            TextView txtActivity=  (TextView) view.findViewById(R.id.txtActivity);


            TextView txtSave=  (TextView) view.findViewById(R.id.txtSave);
            // The listener passes this tag, not the row view, to onClickChild.
            txtSave.setTag(log);
            txtSave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A dimmed save button is disabled
                    if (v.getAlpha() == 0.5f)
                        return;

                    if (onClickChild != null) {
                        onClickChild.onClickChild(v.getTag());
                    }
                }
            });
            txtProjectName.setText(Utility.getProjectName(log.getClsProjectResult()));
            txtTotalTime.setText(Utility.getTimeAsOneCharString(getContext(), log.getTotalMilliseconds()));

            // Only the newest log decides the activity text, the shown time and whether save is
            // enabled.
            ClsLog lastLog = log.getClsLogs().get(log.getClsLogs().size()-1);
            if (lastLog != null) {
                txtActivity.setText(getContext().getString(R.string.label_Activity) + lastLog.getActivity());
            } else {
                txtActivity.setText(getContext().getString(R.string.label_Activity) + getContext().getString(R.string.label_stopp).toLowerCase());
            }
            // A running log's stored total lacks the time since its last start, so that is added
            // and written back into the log; e.g. 60000 ms stored with a start 5000 ms ago becomes
            // 65000 ms, which updateCount then keeps advancing.
            if (lastLog != null && lastLog.getActivity().equalsIgnoreCase("start")) {
                long milliSeconds = log.getTotalMilliseconds() +  (System.currentTimeMillis() - lastLog.getStartTime());
                log.setTotalMilliseconds(milliSeconds);
                txtTotalTime.setText(Utility.getTimeAsOneCharString(getContext(), log.getTotalMilliseconds()));
                // Running and paused rows get a dimmed save button, which the click listener
                // treats as disabled.
                txtSave.setAlpha(0.5f);
            } else if (lastLog != null && lastLog.getActivity().equalsIgnoreCase("paus")) {
                txtSave.setAlpha(0.5f);
            } else {
                // Any other last activity, or a null last log, enables saving.
                txtSave.setAlpha(1.0f);
            }
            addView(view);
        }

        // resume removes any pending tick before posting a new one, so repeated setList calls keep
        // a single one-second loop.
        resume();
    }


    /**
     * For each row it re-reads the tagged log, re-shows the last activity, adds 1000 ms when that
     * activity equals "start" (compared with equals, so case counts here), and sums every row;
     * e.g. a running row at 65000 ms and a stopped one at 30000 ms become 66000 and 30000, giving
     * 96000.
     */
    private  void updateCount()
    {
        long total = 0;
        for(int i=0;i<getChildCount();i++)
        {
            View containerView = (View) getChildAt(i);
            TextView txtTotalTime=  (TextView) containerView.findViewById(R.id.txtTotalTime);
            TextView txtActivity=  (TextView) containerView.findViewById(R.id.txtActivity);

            ClsProjectLog log = (ClsProjectLog) containerView.getTag();

            ClsLog lastLog = log.getClsLogs().get(log.getClsLogs().size()-1);
            if (lastLog != null) {
                txtActivity.setText(getContext().getString(R.string.label_Activity) + lastLog.getActivity());
            } else {
                txtActivity.setText(getContext().getString(R.string.label_Activity) + getContext().getString(R.string.label_stopp).toLowerCase());
            }
            if (lastLog != null && lastLog.getActivity().equals("start")) {
                long milliSeconds = log.getTotalMilliseconds() + 1000;
                log.setTotalMilliseconds(milliSeconds);
                txtTotalTime.setText(Utility.getTimeAsOneCharString(getContext(), log.getTotalMilliseconds()));
            }

            // Rows that are not running still count toward the total.
            total = total + log.getTotalMilliseconds();
        }

        if (txtTotalHour != null) {
            txtTotalHour.setText("Total tid :" + Utility.getTimeAsOneCharString(getContext(), total));
        }
    }



    /**
     * Appends a single row without clearing the list. The row gets no save listener and no
     * dimmed state.
     */
    public void addProject(ClsProjectLog clsProjectLog)
    {
        if(clsProjectLog == null ||clsProjectLog.getClsProjectResult() == null)
            return;

        if(clsProjectLog.getClsLogs() == null || clsProjectLog.getClsLogs().size() < 1)
            return;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_copy_report,null);

        TextView txtProjectName=  (TextView) view.findViewById(R.id.txtProjectName);
        TextView txtTotalTime=  (TextView) view.findViewById(R.id.txtTotalTime);
        TextView txtActivity=  (TextView) view.findViewById(R.id.txtActivity);
        txtProjectName.setText(Utility.getProjectName(clsProjectLog.getClsProjectResult()));
        txtTotalTime.setText(Utility.getTimeAsOneCharString(getContext(), clsProjectLog.getTotalMilliseconds()));

        // As in setList, only the newest log decides the row's state.
        ClsLog lastLog = clsProjectLog.getClsLogs().get(clsProjectLog.getClsLogs().size()-1);
        if (lastLog != null) {
            txtActivity.setText(getContext().getString(R.string.label_Activity) + lastLog.getActivity());
        } else {
            txtActivity.setText(getContext().getString(R.string.label_Activity) + getContext().getString(R.string.label_stopp).toLowerCase());
        }
        if (lastLog != null && lastLog.getActivity().equals("start")) {
            long milliSeconds = clsProjectLog.getTotalMilliseconds() +
                    ((System.currentTimeMillis()) - lastLog.getStartTime());
            clsProjectLog.setTotalMilliseconds(milliSeconds);
            txtTotalTime.setText(Utility.getTimeAsOneCharString(getContext(), clsProjectLog.getTotalMilliseconds()));

            // The log is kept on the time label so the repeating runnable below can read it after
            // this method returns.
            txtTotalTime.setTag(clsProjectLog);
            txtTotalTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ClsProjectLog log = (ClsProjectLog) txtTotalTime.getTag();
                    ClsLog lastLog = log.getClsLogs().get(log.getClsLogs().size()-1);
                    // Shows the stored total, which the shared one-second tick advances. This loop
                    // is never removed by pause().
                    long milliSeconds = log.getTotalMilliseconds();
                    log.setTotalMilliseconds(milliSeconds);
                    txtTotalTime.setText(Utility.getTimeAsOneCharString(getContext(), log.getTotalMilliseconds()));
                    txtTotalTime.postDelayed(this, 1000);
                }
            }, 1000);
        }
        // Tagging the row with its log lets updateCount include it in the shared tick and the
        // total.
        view.setTag(clsProjectLog);
        addView(view);
    }



    // Refreshes the running timers once per second
    private  Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateCount();
            // Reposting itself keeps the loop going until pause removes it.
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Created in init; pause and resume still check for null before using it.
     */
    Handler handler;



    /**
     * Removes the pending tick of runnable; with none pending this does nothing.
     */
    public void pause()
    {
        if(handler != null)
            handler.removeCallbacks(runnable);
    }

    /**
     * Removing first guarantees at most one pending tick, so calling resume twice does not make
     * the timers run at double speed.
     */
    public void resume()
    {
        pause();
        if(handler != null)
            handler.postDelayed(runnable, 1000);

    }

}
