/*
 * Bottom-sheet picker with three linked wheels: dates built from intervalArg, hours and seconds.
 * Selecting a date stores dateIndex and refills both other wheels. Selecting an hour stores
 * hourIndex and refills the second wheel using both indices, so it relies on the date listener
 * having already recorded the current date. The first date gets lists bounded by the current time,
 * the last date gets lists bounded by timeArg, and any date in between gets the full arrays.
 * Confirm joins the three selections into one timestamp string for callback and then dismisses.
 */
package com.quamedex.moduleorder.ui.dialog.sale

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamedex.libbase.base.dialog.QuameDexAppDialogFragment
import com.quamedex.libbase.extension.intArgument
import com.quamedex.libbase.extension.longArgument
import com.quamedex.libbase.extension.singleClick
import com.quamedex.libcommon.extension.slashToDashes
import com.quamedex.libcommon.utils.TimeUtils
import com.quamedex.moduleorder.R
import com.quamedex.moduleorder.databinding.DialogBindTimeBinding
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

class BindTimeDialog : QuameDexAppDialogFragment<DialogBindTimeBinding>() {

    /**
     * Selected date position, written by the date listener and read by the hour listener to decide
     * which second list applies.
     */
    private var dateIndex = 0
    private var hourIndex = 0
    /**
     * Assigned by the host; it receives the raw date, hour and second strings plus the assembled
     * timestamp, and is skipped if never set.
     */
    lateinit var callback: (Triple<String, String, String>, String) -> Unit
    /**
     * Invoked with true when the close button is tapped, just before dismissal.
     */
    lateinit var closeCallback: (Boolean) -> Unit

    /**
     * Passed to TimeUtils.getDateList to build the date wheel's entries.
     */
    private val intervalArg by intArgument("interval")
    /**
     * Formatted with the same patterns as System.currentTimeMillis(), so it is read as a
     * millisecond timestamp that bounds the last date's hours and seconds.
     */
    private val timeArg by longArgument("time")

    /**
     * Loaded lazily because resources are only reachable once the fragment is attached; the full
     * arrays serve every date between the first and the last.
     */
    private val hours: Array<String> by lazy { resources.getStringArray(R.array.hours_array) }
    private val seconds: Array<String> by lazy { resources.getStringArray(R.array.seconds_array) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBindTimeBinding {
        return DialogBindTimeBinding.inflate(inflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        binding.btnConfirm.singleClick {
            // Every wheel is only ever filled with String lists, so these casts hold.
            val date = binding.wheelDate.currentItem as String
            val hour = binding.wheelHour.currentItem as String
            val second = binding.wheelSecond.currentItem as String
            println("TAG     date -> $date  hour -> $hour second -> $second")
            // For hour 09 and second 30 the result is the date after slashToDashes, then
            // T09:30:00, then the time_zone string.
            val dateContent: StringBuilder = date.slashToDashes().append("T")
                .append(hour).append(":")
                .append(second).append(":")
                .append("00")
                .append(resources.getString(R.string.time_zone))
            println("TAG     date -> $date  hour -> $hour second -> $second    dateContent -> $dateContent")
            if (::callback.isInitialized) callback(Triple(date, hour, second), dateContent.toString())
            dismiss()
        }
        binding.btnClose.singleClick {
            if (::closeCallback.isInitialized) closeCallback(true)
            dismiss()
        }

        val dates: List<String> = TimeUtils.getDateList(intervalArg, "dd/MM/yyyy")
        val timeDate: String = TimeUtils.formatTime(timeArg, TimeUtils.hourPattern())
        val timeHour: String = TimeUtils.formatTime(timeArg, TimeUtils.secondPattern())

        // Read once during setup, so the first date's bounds stay fixed while the dialog is open.
        val currentTs = System.currentTimeMillis()
        val currentDate = TimeUtils.formatTime(currentTs, TimeUtils.hourPattern())
        val currentHour = TimeUtils.formatTime(currentTs, TimeUtils.secondPattern())

        val hourList1 = TimeUtils.getTimeRange(timeDate, hours)
        val secondList1 = TimeUtils.getTimeRange(timeHour, seconds)

        // These use the current time with the extra true flag and feed the first date; the timeArg
        // lists above feed the last date.
        val hourList2 = TimeUtils.getTimeRange(currentDate, hours, true)
        val secondList2 = TimeUtils.getTimeRange(currentHour, seconds, true)

        // The first and the last day only offer the hours and seconds within range
        binding.wheelDate.setData(dates)
        binding.wheelDate.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
                Log.i("Marlo", "Listener ->>>  onWheelScrolled ->")
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                Log.i("Marlo", "Listener ->>>  onWheelSelected -> position  $position")
                dateIndex = position
                if (isShowing()) {
                    if (position == 0) {
                        binding.wheelHour.setData(hourList2)
                        binding.wheelSecond.setData(secondList2)
                    } else if (position == dates.size - 1) {
                        binding.wheelHour.setData(hourList1)
                        binding.wheelSecond.setData(secondList1)
                    } else {
                        binding.wheelHour.setData(hours.toList())
                        binding.wheelSecond.setData(seconds.toList())
                    }
                }
            }


            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
                Log.i("Marlo", "Listener ->>>  onWheelScrollStateChanged -> state  $state")
            }

            override fun onWheelLoopFinished(view: WheelView) {
                Log.i("Marlo", "Listener ->>>  onWheelLoopFinished ->")
            }

        })

        // The initial hour and second data match date position 0, where the date wheel starts and
        // dateIndex is 0.
        binding.wheelHour.setData(hourList2)
        binding.wheelHour.setOnWheelChangedListener(object : OnWheelChangedListener {

            override fun onWheelLoopFinished(view: WheelView) {

            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {

            }

            override fun onWheelScrolled(view: WheelView, offset: Int) {


            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                hourIndex = position

                if (isShowing()) {

                    // Only the first hour of the first date, or the last hour of the last date,
                    // needs a bounded second list; for example, date 0 with hour index 2 gets the
                    // full seconds array.
                    if (dateIndex == 0 && hourIndex == 0) {
                        binding.wheelSecond.setData(secondList2)
                    } else if (dateIndex == dates.size - 1 && hourIndex == binding.wheelHour.data.size - 1) {
                        binding.wheelSecond.setData(secondList1)
                    } else {
                        binding.wheelSecond.setData(seconds.toList())
                    }
                }
            }
        })

        binding.wheelSecond.setData(secondList2)
        binding.wheelSecond.setOnWheelChangedListener(object : OnWheelChangedListener {

            override fun onWheelLoopFinished(view: WheelView) {

            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {

            }

            override fun onWheelScrolled(view: WheelView, offset: Int) {

            }

            override fun onWheelSelected(view: WheelView, position: Int) {

            }
        })
    }

    /**
     * Anchors the dialog to the bottom edge with the bottom animation style.
     */
    override fun setupWindow() {
        setGravity(Gravity.BOTTOM)
        setWindowAnimations(R.style.QuameDex_Dialog_Bottom_Anim)
    }

    companion object {

    }

}
